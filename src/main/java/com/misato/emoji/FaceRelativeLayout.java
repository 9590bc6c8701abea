/*
 * Hosts an edit field, a toggleable emoji panel, a pager of emoji grids with page dots, and a tip
 * image whose width animates. onFinishInflate builds the pager from EmojiManager.pages, so
 * loadEmojis must have run before inflation, and it places the grid pages between two blank views
 * that the pager bounces off. FacePageChangeListener, FaceAnimationListener and WidthAnimation
 * work directly on the package-private fields here. Tapping an emoji appends its image span to the
 * edit field; tapping the delete key removes one character or a whole bracketed name before the
 * cursor.
 */
package com.misato.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misato.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Resized by WidthAnimation and pulsed by FaceAnimationListener.
     */
    ImageView tipImage;
    ViewPager pager;
    /**
     * Index into gridAdapters, one less than the pager position because of the leading blank page.
     */
    int currentPage = 0;
    /**
     * One dot per pager page, including the hidden dots of the two blank end pages.
     */
    ArrayList dotViews;
    private EditText editText;
    private LinearLayout dotContainer;
    private View facePanel;
    private FaceSource faceSource;
    private List faceGroups;
    private ArrayList pageViews;
    private List gridAdapters;
    /**
     * Size in pixels of inserted emojis, computed on the first tap as screen width / 15, e.g. 1080
     * gives 72.
     */
    private int faceSize = 0;
    /**
     * Read by FaceAnimationListener to reach the application object.
     */
    Context context;

    public FaceRelativeLayout(final Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.context = context;
    }

    public FaceRelativeLayout(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.context = context;
    }

    /**
     * Builds one 8 × 8 dot per page; the first and last dots are hidden because their pages are
     * blank, and dot 1 starts selected to match the initial page.
     */
    private void createDots() {
        this.dotViews = new ArrayList();
        for (int i = 0; i < this.pageViews.size(); ++i) {
            final ImageView imageView = new ImageView(this.context);
            imageView.setBackgroundResource(R.drawable.face_panel_dot_normal);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            this.dotContainer.addView(imageView, layoutParams);
            if (i == 0) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.face_panel_dot_select);
            }
            if (i == this.pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            this.dotViews.add(imageView);
        }
    }

    /**
     * Starts at 1 because dot 0 belongs to the blank first page; the dot at position is selected
     * and all others are reset.
     */
    public final void updateDots(final int position) {
        for (int i = 1; i < this.dotViews.size(); ++i) {
            if (position == i) {
                ((ImageView)this.dotViews.get(i)).setBackgroundResource(R.drawable.face_panel_dot_select);
            } else {
                ((ImageView)this.dotViews.get(i)).setBackgroundResource(R.drawable.face_panel_dot_normal);
            }
        }
    }

    /**
     * Always stops the pulse and hides the tip. When cancelMove is true, it also cancels the width
     * animation that runs on the edit text.
     */
    public final void hideTip(final int visibility, final boolean cancelMove) {
        if (this.pulseAnimation != null) {
            this.pulseAnimation.cancel();
        }
        this.tipImage.clearAnimation();
        this.tipImage.setVisibility(View.INVISIBLE);
        if (cancelMove) {
            if (this.moveAnimation != null) {
                this.moveAnimation.cancel();
            }
            this.editText.clearAnimation();
        }
    }

    /**
     * Created lazily by FaceAnimationListener and reused; hideTip cancels it.
     */
    ScaleAnimation pulseAnimation;
    /**
     * Created on the first showTip and retargeted with setRange afterwards.
     */
    private WidthAnimation moveAnimation;

    /**
     * The tip's width shrinks from its current width by (right - targetPosition) over 450 ms, e.g.
     * width 300, right 500 and target 400 end at width 200.
     */
    public final void showTip(int targetPosition) {
        this.targetPosition = targetPosition;
        this.tipImage.setVisibility(View.VISIBLE);
        if (this.moveAnimation == null) {
            this.moveAnimation = new WidthAnimation(this, this.tipImage, this.tipImage.getWidth(), this.tipImage.getRight(), targetPosition, this.editText.getTop(), this.editText.getTop());
            this.moveAnimation.setDuration(450L);
            this.moveAnimation.setAnimationListener(new FaceAnimationListener(this));
        } else {
            this.moveAnimation.setRange(this.tipImage.getWidth(), this.tipImage.getRight(), targetPosition, this.editText.getTop(), this.editText.getTop());
            this.moveAnimation.setDuration(450L);
        }
        this.moveAnimation.reset();
        // The animation runs on the edit text but resizes tipImage, so clearing the edit text's
        // animation stops the resize; hideTip relies on this.
        this.editText.startAnimation(this.moveAnimation);
    }

    /**
     * Read by FaceAnimationListener when the animation ends; 0 means hide the tip, anything else
     * starts the pulse.
     */
    int targetPosition;

    @Override
    public void onClick(final View view) {
        // imageView1 toggles the panel, while a tap in the edit field only closes it and never
        // opens it.
        switch (view.getId()) {
            case R.id.imageView1:
                if (this.facePanel.getVisibility() == View.VISIBLE) {
                    this.facePanel.setVisibility(View.GONE);
                    return;
                }
                this.facePanel.setVisibility(View.VISIBLE);
                return;
            case R.id.editText1:
                if (this.facePanel.getVisibility() == View.VISIBLE) {
                    this.facePanel.setVisibility(View.GONE);
                    return;
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Shares the manager's list, which must already be filled because each grid adapter takes
        // its count at construction.
        this.faceGroups = EmojiManager.getInstance().pages;
        this.pager = (ViewPager) this.findViewById(R.id.viewPager1);
        this.editText = (EditText) this.findViewById(R.id.editText1);
        this.tipImage = (ImageView) this.findViewById(R.id.imageView);
        this.dotContainer = (LinearLayout) this.findViewById(R.id.linearLayout1);
        this.editText.setOnClickListener(this);
        this.findViewById(R.id.imageView1).setOnClickListener(this);
        this.facePanel = this.findViewById(R.id.faceLayout1);
        this.pageViews = new ArrayList();
        // Leading blank page, which puts pager positions one ahead of faceGroups indexes.
        final View view = new View(this.context);
        view.setBackgroundColor(Color.TRANSPARENT);
        this.pageViews.add(view);
        this.gridAdapters = new ArrayList();
        for (int i = 0; i < this.faceGroups.size(); ++i) {
            final GridView gridView = new GridView(this.context);
            final EmojiGridAdapter gridAdapter = new EmojiGridAdapter(this.context, (List) this.faceGroups.get(i));
            gridView.setAdapter(gridAdapter);
            this.gridAdapters.add(gridAdapter);
            gridView.setOnItemClickListener(this);
            // Seven columns over the 21 items of a page give three rows.
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(Color.TRANSPARENT);
            gridView.setPadding(5, 0, 5, 0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            this.pageViews.add(gridView);
        }
        // Trailing blank page, matching the hidden last dot.
        final View view2 = new View(this.context);
        view2.setBackgroundColor(Color.TRANSPARENT);
        this.pageViews.add(view2);
        this.createDots();
        this.pager.setAdapter(new ViewPagerAdapter(this.pageViews));
        // Starts on the first emoji page, which is gridAdapters index 0.
        this.pager.setCurrentItem(1);
        this.currentPage = 0;
        // Set after setCurrentItem, so the initial selection does not go through the listener.
        this.pager.setOnPageChangeListener(new FacePageChangeListener(this));
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // The item is taken from the selected page's adapter rather than from adapterView.
        final EmojiItem emojiItem = (EmojiItem) ((EmojiGridAdapter) this.gridAdapters.get(this.currentPage)).getItem(position);
        if (emojiItem.getResId() == R.drawable.face_del_icon_selector) {
            final int selectionStart = this.editText.getSelectionStart();
            final String text = this.editText.getText().toString();
            if (selectionStart > 0) {
                // a "]" right before the cursor closes an emoji: remove it as a whole
                if ("]".equals(text.substring(selectionStart - 1, selectionStart))) {
                    // Deletes back to the nearest "[", e.g. "hi[smile]" with the cursor at 9
                    // removes 2 to 9; with no "[" only one character goes.
                    final int start = text.lastIndexOf("[", selectionStart - 1);
                    if (start >= 0) {
                        this.editText.getText().delete(start, selectionStart);
                        return;
                    }
                }
                // A cursor at 0 leaves the text unchanged.
                this.editText.getText().delete(selectionStart - 1, selectionStart);
            }
        }
        // The delete key has no name, so after a deletion nothing is inserted.
        if (!TextUtils.isEmpty(emojiItem.getName())) {
            if (this.faceSource != null) {
                final FaceSource source = this.faceSource;
            }
            if (this.faceSize == 0) {
                final Resources resources = this.context.getResources();
                this.faceSize = resources.getDisplayMetrics().widthPixels / 15;
            }
            this.getClass().getName();
            final String string2 = "facewh = " + this.faceSize;
            // The span's text is the emoji name, so the field's string keeps the name and the
            // delete key can remove it by its brackets.
            final SpannableString imageSpan = EmojiManager.getInstance().createImageSpan(this.getContext(), emojiItem.getResId(), emojiItem.getName(), this.faceSize, this.faceSize);
            this.editText.append(imageSpan);
        }
    }
}
