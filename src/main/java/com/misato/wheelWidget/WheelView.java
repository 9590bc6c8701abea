/*
 * A vertical picker that shows the adapter's items around a current index as a scrolling wheel.
 * onMeasure and onDraw fill an off-screen vertical LinearLayout with item views from the adapter,
 * reusing views through ItemsRecycler. onDraw then translates the canvas so the current item sits
 * centred, shifted by scrollOffset. Scroll deltas go to doScroll, which moves currentItem by whole
 * rows and keeps the rest as a pixel offset. In cyclic mode indexes wrap around the item count;
 * otherwise they stop at the ends, and changes of currentItem are reported to the changing
 * listeners.
 */
package com.misato.wheelWidget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.wheelWidget.adapters.WheelAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

    private static final int[] SHADOW_COLORS = new int[]{0xff111111, 0x00aaaaaa, 0x00aaaaaa};

    /**
     * Adapter index of the item drawn at the centre.
     */
    int currentItem = 0;

    WheelScroller scroller;
    boolean scrolling;
    /**
     * Pixel shift not yet turned into whole rows; onDraw adds it to the vertical translation, so
     * positive values move the items down.
     */
    int scrollOffset;
    /**
     * Rows requested in onMeasure, also used to guess the item height before any item view has a
     * height.
     */
    private int visibleItems = 5;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /**
     * Cached row height; 0 means no item view has been measured yet.
     */
    private int itemHeight = 0;
    private Drawable centerDrawable;
    boolean cyclic = false;


    private String label;

    private int itemTextSize;

    private float centerTextSize;

    private float sideTextSize;

    private int firstTextViewId;

    private int secondTextViewId;

    WheelAdapter adapter;

    private LinearLayout itemsLayout;

    private ItemsRecycler recycler = new ItemsRecycler(this);
    /**
     * Unwrapped index of the first child in itemsLayout; in cyclic mode it may be negative or past
     * the count, as wrapping is done only when the view is fetched.
     */
    private int firstItem;
    private Paint textPaint = new Paint();

    private List changingListeners = new LinkedList();

    private List scrollingListeners = new LinkedList();

    private List clickingListeners = new LinkedList();

    OnWheelScrollListener scrollListener = new ScrollHandler(this);

    private DataSetObserver dataObserver = new DataObserver(this);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    /**
     * In cyclic mode an out-of-range index wraps, e.g. with 10 items -3 becomes 7 and 12 becomes
     * 2; otherwise it is ignored. A change zeroes scrollOffset, which doScroll restores
     * afterwards.
     */
    private void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0)
            return;
        if (index < 0 || index >= adapter.getItemsCount())
            if (!cyclic) {
                return;
            } else {
                for (; index < 0; index += adapter.getItemsCount())
                    ;
                index %= adapter.getItemsCount();
            }
        if (index != currentItem) {
            scrollOffset = 0;
            int pos = currentItem;
            currentItem = index;
            // Each changing listener gets the old and the new index.
            for (Iterator iterator = changingListeners.iterator(); iterator.hasNext(); ((OnWheelChangedListener) iterator
                    .next()).onChanged(this, pos, currentItem))
                ;
            invalidate();
        }
    }

    private void initData(Context context) {
        scroller = new WheelScroller(getContext(), scrollListener);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        itemTextSize = getResources().getDimensionPixelSize(2131296261);
        // The centre row uses the full text size and the other rows 90 percent of it.
        textPaint.setTextSize(itemTextSize * 1.0f);
        centerTextSize = itemTextSize * 1.0f;
        sideTextSize = itemTextSize * 0.9f;
    }

    // Adds the scroll delta and moves the current item by the whole rows it covers;
    // the rest stays in scrollOffset.
    void doScroll(int delta) {
        scrollOffset += delta;
        int height = getItemHeight();
        int count = scrollOffset / height;
        int pos = currentItem - count;
        int itemCount = adapter.getItemsCount();
        // The remainder rounds to a further row once it passes half a row, e.g. height 60 and
        // offset 100 give count 1 and remainder 40, so pos moves one more row, count becomes 2 and
        // the offset left is 100 - 120 = -20.
        int fixPos = scrollOffset % height;
        if (Math.abs(fixPos) <= height / 2)
            fixPos = 0;
        if (cyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            for (; pos < 0; pos += itemCount)
                ;
            pos %= itemCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // Saved because setCurrentItem zeroes scrollOffset.
        int offset = scrollOffset;
        if (pos != currentItem)
            setCurrentItem(pos, false);
        else
            invalidate();
        scrollOffset = offset - count * height;
        // Folds a large offset back to between one and two view heights, e.g. height 300 and
        // offset 700 give 400.
        if (scrollOffset > getHeight())
            scrollOffset = scrollOffset % getHeight() + getHeight();
    }

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    /**
     * Lazily creates the drawables, measures the items without limit, and adds 20 px for the 10 px
     * margin each side used by onDraw and layoutItems. Under AT_MOST the wanted width is taken
     * only if it fits; the items are then measured again at exactly the width minus 20.
     */
    private int calculateWidth(int widthSize, int widthMode) {
        if (centerDrawable == null)
            centerDrawable = getContext().getResources().getDrawable(R.drawable.letterbg);
        if (topShadow == null)
            topShadow = new GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
        if (bottomShadow == null)
            bottomShadow = new GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
        setBackgroundResource(R.drawable.left_button);
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemsLayout.measure(android.view.View.MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemWidth = itemsLayout.getMeasuredWidth();
        if (widthMode != MeasureSpec.EXACTLY) {
            int width = Math.max(itemWidth + 20, getSuggestedMinimumWidth());
            if (widthMode != MeasureSpec.AT_MOST || widthSize >= width)
                widthSize = width;
        }
        itemsLayout.measure(android.view.View.MeasureSpec
                .makeMeasureSpec(widthSize - 20, MeasureSpec.EXACTLY), android.view.View.MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return widthSize;
    }

    private boolean isValidItem(int index) {
        // In cyclic mode any index is valid once the adapter has items.
        return adapter != null && adapter.getItemsCount() > 0
                && (cyclic || index >= 0 && index < adapter.getItemsCount());
    }

    /**
     * Invalid indexes get the adapter's empty item, valid ones are wrapped into range first;
     * first=true prepends the view. Returns false when no view was produced, including when there
     * is no adapter or it is empty.
     */
    private boolean addItemView(int index, boolean first) {
        View view = null;
        if (adapter != null && adapter.getItemsCount() != 0) {
            int count = adapter.getItemsCount();
            if (!isValidItem(index)) {
                view = adapter.getEmptyItem(recycler.getEmptyItem(), itemsLayout);
            } else {
                for (; index < 0; index += count)
                    ;
                index %= count;
                view = adapter.getItem(index, recycler.getItem(), itemsLayout);
            }
        }
        if (view != null) {
            if (first)
                itemsLayout.addView(view, 0);
            else
                itemsLayout.addView(view);
            return true;
        }
        return false;
    }

    private void layoutItems(int width, int height) {
        itemsLayout.layout(0, 0, width - 20, height);
    }

    /**
     * Falls back to the view height split over visibleItems, e.g. 300 / 5 = 60, until a child has
     * a height; the fallback is not cached.
     */
    final int getItemHeight() {
        if (itemHeight != 0)
            return itemHeight;
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        } else {
            return getHeight() / visibleItems;
        }
    }

    private void createLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    // The ids are fixed; the arguments are not used.
    public final void setTextViewIds(int id1, int id2) {
        firstTextViewId = 2131493094;
        secondTextViewId = 2131493093;
    }

    public final void setAdapter(WheelAdapter adapter) {
        // The data observer moves from the old adapter to the new one before all cached views are
        // dropped.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(dataObserver);
        this.adapter = adapter;
        if (this.adapter != null)
            this.adapter.registerDataSetObserver(dataObserver);
        rebuildItems(true);
    }

    public final void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems(false);
    }

    protected final void notifyScrollingListenersStarted() {
        for (Iterator iterator = scrollingListeners.iterator(); iterator.hasNext(); iterator.next())
            ;
    }

    /**
     * With clearCache all recycled and laid-out views go and the offset resets; otherwise the
     * recycler takes back the current children against a default-constructed ItemRange.
     */
    public final void rebuildItems(boolean clearCache) {
        if (clearCache) {
            recycler.clearAll();
            if (itemsLayout != null)
                itemsLayout.removeAllViews();
            scrollOffset = 0;
        } else if (itemsLayout != null) {
            recycler.recycleItems(itemsLayout, firstItem, new ItemRange());
        }
        invalidate();
    }

    protected final void notifyScrollingListenersStopped() {
        for (Iterator iterator = scrollingListeners.iterator(); iterator.hasNext(); iterator.next())
            ;
    }

    public final boolean isCyclic() {
        return cyclic;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() <= 0)
            return;
        ItemRange rr = null;
        ItemRange range = null;
        if (getItemHeight() == 0) {
            rr = null;
        } else {
            // Grows the range two rows at a time, one above and one below, until it covers the
            // height, e.g. height 300 and rows of 60 give 5 rows starting at currentItem - 2.
            int first = currentItem;
            int i = 1;
            for (; i * getItemHeight() < getHeight(); ) {
                i += 2;
                first--;
            }

            // While scrolled, the range moves by the whole rows in the offset and gains one row
            // plus one per such row; a positive offset adds the row above.
            if (scrollOffset != 0) {
                if (scrollOffset > 0)
                    first--;
                int offset = scrollOffset / getItemHeight();
                rr = new ItemRange(first - offset,
                        (int) (i + 1 + Math.abs(offset)));
            } else {
                rr = new ItemRange(first, i);
            }
        }
        range = rr;
        boolean updated;
        int newFirstItem;
        if (itemsLayout != null) {

            // Views outside the range go back to the recycler; a changed first index means the
            // layout must be redone.
            newFirstItem = recycler.recycleItems(itemsLayout, firstItem, range);
            updated = firstItem != newFirstItem;
            firstItem = newFirstItem;
        } else {
            createLayout();
            updated = true;
        }
        if (!updated) {
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }
        // If the current first child lies inside the range, missing rows are prepended up to the
        // range start or until no view comes; otherwise filling restarts at the range start.
        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (newFirstItem = firstItem - 1; newFirstItem >= range.getFirst()
                    && addItemView(newFirstItem, true); newFirstItem--)
                firstItem = newFirstItem;
        } else {
            firstItem = range.getFirst();
        }
        newFirstItem = firstItem;
        int childCount = itemsLayout.getChildCount();
        // Appends rows below until the count is reached; while nothing can be added and the layout
        // is empty, the first index moves down.
        while (childCount < range.getCount()) {
            if (!addItemView(firstItem + childCount, false)
                    && itemsLayout.getChildCount() == 0)
                newFirstItem++;
            childCount++;
        }
        firstItem = newFirstItem;
        // Measuring and layout run only when the children changed.
        if (updated) {
            calculateWidth(getWidth(), MeasureSpec.EXACTLY);
            layoutItems(getWidth(), getHeight());
        }
        canvas.save();
        // Places the current child centred, e.g. height 300, rows of 60, current child 2: -(120 +
        // (60 - 300) / 2) = 0, so its top is at 120; scrollOffset then shifts it.
        canvas.translate(10,
                -((currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2)
                        + scrollOffset);
        int childrenCount = itemsLayout.getChildCount();
        // The middle child gets the larger size and opaque white; the outermost rows are faintest,
        // the next ones less faint.
        for (int index = 0; index < itemsLayout.getChildCount(); index++) {
            View itemView = itemsLayout.getChildAt(index);
            if (itemView instanceof TextView) {
                if (index == childrenCount / 2)
                    ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            centerTextSize);
                else
                    ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            sideTextSize);
                if (index == 0 || index == childrenCount - 1)
                    ((TextView) itemView).setTextColor(0x30FFFFFF);
                else if (index == 1 || index == childrenCount - 2)
                    ((TextView) itemView).setTextColor(0x70FFFFFF);
                else
                    ((TextView) itemView).setTextColor(0xFFFFFFFF);
            } else if (itemView instanceof ViewGroup) {
                TextView text1 = null;
                TextView text2 = null;
                if (firstTextViewId > 0)
                    text1 = (TextView) itemView.findViewById(firstTextViewId);
                if (firstTextViewId > 0)
                    text2 = (TextView) itemView.findViewById(secondTextViewId);
                if (index == childrenCount / 2) {
                    if (text1 != null) {
                        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
                        text1.setTextColor(0xFFFFFFFF);
                    }
                    if (text2 != null) {
                        text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
                        text2.setTextColor(0xFFFFFFFF);
                    }
                } else {
                    if (text1 != null)
                        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sideTextSize);
                    if (text2 != null)
                        text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sideTextSize);
                    if (index == 0 || index == childrenCount - 1) {
                        if (text1 != null)
                            text1.setTextColor(0x30FFFFFF);
                        if (text2 != null)
                            text2.setTextColor(0x30FFFFFF);
                    } else if (index == 1 || index == childrenCount - 2) {
                        if (text1 != null)
                            text1.setTextColor(0x70FFFFFF);
                        if (text2 != null)
                            text2.setTextColor(0x70FFFFFF);
                    }
                }
            }
        }

        itemsLayout.draw(canvas);
        canvas.restore();
        // 标签
        if (label != null) {
            int center_y = getHeight() / 2;
            // Label sits right of the items and near the vertical centre, e.g. text size 40 gives
            // x 90 and baseline centre + 13.
            canvas.drawText(label, itemTextSize * 9 / 4, center_y + itemTextSize / 3, textPaint);
        }
        // 中间背景图片
        int center = getHeight() / 2;
        // The centre band is 1.2 rows tall, e.g. rows of 60 give 36 px above and below the centre.
        int offset = (int) (getItemHeight() / 2 * 1.2);
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
            centerDrawable.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (itemsLayout != null) {
            // Old children go back to the recycler before the visible rows are rebuilt.
            recycler.recycleItems(itemsLayout, firstItem, new ItemRange());
        } else {
            createLayout();
        }
        int count = visibleItems;
        int i = currentItem - count / 2;
        // Prepends from the bottom row up so children end in order; firstItem becomes the lowest
        // index that produced a view, e.g. currentItem 0 and 5 rows try indexes 2 down to -2.
        for (int index = currentItem + count / 2; index >= i; index--)
            if (addItemView(index, true))
                firstItem = index;
        widthSize = calculateWidth(widthSize, widthMode);
        if (heightMode != MeasureSpec.EXACTLY) {
            int height;
            if (itemsLayout != null && itemsLayout.getChildAt(0) != null)
                itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            // Five rows of 60 minus a fifth of a row give 300 - 12 = 288, but never less than the
            // suggested minimum.
            height = Math.max(itemHeight * visibleItems - (itemHeight * 10) / 50,
                    getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
            heightSize = height;
        }
        setMeasuredDimension(widthSize,
                heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && adapter != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (!scrolling) {
                        // Distance of the tap from the centre, rounded to the nearest row, e.g.
                        // height 300, rows of 60, y 250: (100 + 30) / 60 = 2 rows below.
                        int pos = (int) event.getY() - getHeight() / 2;
                        if (pos > 0) {
                            pos += getItemHeight() / 2;
                        } else {
                            pos -= getItemHeight() / 2;
                        }
                        pos /= getItemHeight();
                        if (pos != 0 && isValidItem(pos + currentItem)) {
                            int old = currentItem;
                            for (Iterator iterator1 = clickingListeners.iterator(); iterator1.hasNext(); iterator1.next())
                                ;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Keeps the parent from taking over a drag on the wheel.
                    if (getParent() != null)
                        getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }

            // Every event also goes to the scroller, whose result is returned.
            return scroller.onTouchEvent(event);
        }
        // Touches are consumed even when the wheel is disabled or has no adapter.
        return true;
    }
}
