/*
 * Adds a pull-down header, holding a hint area, a loading area and a search box, to the top of an
 * animated list view. The header is measured once in the constructor and hidden behind a negative
 * top padding of its own height. `onTouchEvent` uses the list position that `onScroll` reports to
 * decide when a drag at the top should pull the header down, and whether a release should hold it
 * open or hide it again. A tap outside an open header hides it unless the search box has text and
 * the adapter has rows. `animateVisibleChildren` collects the child views that `animateChildren`
 * later hands to `ListItemAnimator` on each frame.
 */
package com.misato.activity.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.misato.R;
import com.misato.fragment.ListDataAdapter;

import java.util.ArrayList;

public class DownAnimListView extends AnimListView implements AbsListView.OnScrollListener{
	

	private LayoutInflater inflater;
	/**
	 * The width is only recorded, while `measuredHeight` is used both as the hidden offset and as
	 * the pull and tap thresholds in `onTouchEvent`.
	 */
	private int measuredWidth;
	int measuredHeight;
	private static final int MARGIN_TOP = 0;
	private int firstVisibleItem;
	/**
	 * Set only while the list is scrolled to its first item, so a drag that starts further down
	 * does not move the header.
	 */
	private int touchStartY;

	/**
	 * After `animateVisibleChildren` runs it always holds exactly 10 entries, one per child index
	 * from 0 to 9, with null where no child exists.
	 */
	private ArrayList childViews2 = new ArrayList(10);

	LinearLayout headerLayout = null;
	private ImageView arrowImage = null;
	private LinearLayout hintLayout = null;
	RelativeLayout loadingLayout = null;

	private EditText searchEdit = null;

	private ListDataAdapter adapter;

	private AlphaAnimation hideAnimation;

	private int touchState = TOUCH_STATE_UP;
	private static final int TOUCH_STATE_UP = 1;
	
	/**
	 * 标示当前下拉操作被阻塞
	 */
	private boolean blockPull = false;
	
	/**
	 * True after a release that fully opened the header. The next down or pointer-down event then
	 * skips resetting the hint and loading areas, and clears the flag.
	 */
	boolean headerHeld=false;
	
	public DownAnimListView(Context context) {
		super(context);
		initView(context);
	}

	public DownAnimListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DownAnimListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(R.layout.header2, null);
		loadingLayout = (RelativeLayout)headerLayout.findViewById(R.id.headerLoading);
		arrowImage =(ImageView) headerLayout.findViewById(R.id.arrownew);
		arrowImage.setOnClickListener(new HeaderClickListener(this,context));

		hintLayout = (LinearLayout) headerLayout.findViewById(R.id.findBorderIndicateLayout);
		searchEdit = (EditText)headerLayout.findViewById(R.id.header_sms_search_edit);
		final View view = headerLayout;
		// The header is measured before it has a parent, so its natural height is known before the
		// first layout. A missing LayoutParams is treated as match-parent width and wrap-content
		// height.
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 
							ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int lpWidth = p.width;
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lpWidth);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) { 
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, 
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
		
		measuredHeight = headerLayout.getMeasuredHeight() ;
		measuredWidth=headerLayout.getMeasuredWidth();
		// Negative top padding equal to the measured height pushes the whole header above the
		// list's top edge. A padding of 0 or more is what the rest of the class reads as "header
		// shown".
		headerLayout.setPadding(MARGIN_TOP, measuredHeight * -1, 0, MARGIN_TOP);

		headerLayout.invalidate();

		// The header is added as a selectable header row, so it takes adapter position 0 ahead of
		// the data rows.
		addHeaderView(headerLayout, null, true);

		setOnScrollListener(this);
		hideAnimation = new HeaderAnimation(this, 1f, 1f);
		hideAnimation.setDuration(300);
		
	}

	/**
	 * Switches between the two resting positions, fully shown at 0 padding or fully hidden at
	 * minus the measured height.
	 */
	private void setHeaderShown(boolean isShown) {
		if (isShown) {
			headerLayout.setPadding(MARGIN_TOP, 0, 0, MARGIN_TOP);
		} else {
			headerLayout.setPadding(MARGIN_TOP, measuredHeight * -1, 0, MARGIN_TOP);
		}
	}
	
	public final EditText getSearchEdit() {
		return searchEdit ;
	}
	

	@Override
	public final void animateChildren(float progress,int startFrame, int endFrame) {
		ListItemAnimator.animateItems(progress, startFrame, endFrame, childViews2);
	}

	@Override
	public final void animateVisibleChildren(int currentFrame,
			int initDirection) {
		// The list is rebuilt on every call from the children present right now.
		// `ViewGroup.getChildAt` returns null past the last child, so fewer than 10 visible rows
		// leave null slots, and `childCount` counts only the real ones.
		childViews2.clear();
		int childCount = 0;
		for (int i = 0; i < 10; i++) {
			int child = i + 0;
			if (getChildAt(child) != null) {
				childCount++;
				childViews2.add(getChildAt(child));
			} else {
				childViews2.add(null);
			}
		}
		ListItemAnimator.setupItems(currentFrame, childViews2,
				childCount, initDirection);
	}

	public final void setDataAdapter(ListDataAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * @param forceHide 为 true 时以动画隐藏头部,否则直接隐藏
	 */
	public final void resetHeader(boolean forceHide,boolean resetLayout) {
		// Acts only when the hint area is visible and the header is fully open. Otherwise the call
		// does nothing and the search text is kept.
		if (hintLayout.getVisibility() == View.VISIBLE
				&& headerLayout.getPaddingTop() >= MARGIN_TOP
				&& headerLayout.getPaddingTop() >= MARGIN_TOP) {
			searchEdit.setText("");
			if(forceHide){
				headerLayout.startAnimation(hideAnimation);
			}else{
				
				headerLayout.setPadding(MARGIN_TOP, -measuredHeight, 0, 0);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isHandled = false;
		// Masking the action separates the pointer-down and pointer-up events of a second finger
		// from the plain down and up events.
		switch (ev.getAction() & MotionEvent.ACTION_MASK ) {
		case MotionEvent.ACTION_DOWN:
			blockPull = false;
			if(!headerHeld){
				hintLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				headerLayout.invalidate();
			}
			headerHeld = false;
			headerLayout.invalidate();
			// The start point is captured only at the top of the list. A down event elsewhere
			// keeps the previous value, but move and up events also ignore it unless the first
			// visible item is 0.
			if (firstVisibleItem == 0 ) {
				touchStartY = (int) ev.getY();
			}

			// 如果正在列表加载中,不让下拉和上拉的操作有效
			if (adapter != null && adapter.isLoading()) {
				// `isHandled` is still false here and super is never called. The list therefore
				// declines a down event while the adapter reports loading, and no pull can start.
				return isHandled;
			}

			// `MARGIN_TOP` is 0, so this test means the header is currently fully open.
			if (headerLayout.getPaddingTop() >= MARGIN_TOP) {
				// 头部已显示时,如果点击在头部区域内,则阻塞当前的下拉操作
				// 否则隐藏头部
				if (measuredHeight > ev.getY()) {
					blockPull = true;
				} else {

					// 加载布局显示时,以动画隐藏头部
					if (loadingLayout.getVisibility() == View.VISIBLE) {

						headerLayout.startAnimation(hideAnimation);
						return isHandled;
					}

					final Editable editable = searchEdit.getText();
					final CharSequence c;
					// The header closes when there is no search text or the adapter has no rows.
					// With text and at least one row, the pull is blocked instead and the header
					// stays open.
					if (editable == null || (c = editable.toString()) == null
							|| c.length() <= 0 || adapter.getCount() <= 0) {
						resetHeader(true,true);
						return isHandled;
					} else {
						blockPull = true;
					}
				}
			}

			break;
		// A second finger switches the header to its loading area, unless it is being held, and
		// closes an open header with the hide animation.
		case MotionEvent.ACTION_POINTER_DOWN: {
			if (blockPull){
				break;
			}
			if(!headerHeld){
				hintLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				headerLayout.invalidate();
			}
			headerHeld = false;
			if (firstVisibleItem == 0) {
				touchStartY = (int) ev.getY();
			}
			if (adapter != null && adapter.isLoading()) {
				return isHandled;
			}
			if (headerLayout.getPaddingTop() >= MARGIN_TOP) {
				headerLayout.startAnimation(hideAnimation);
				return isHandled;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (blockPull){
				break;
			}
			final int currentY = (int) ev.getY();
			if (firstVisibleItem == 0) {
				// The header follows a quarter of the drag. With a measured height of 120, a drag
				// of 240 px gives a top padding of -120 + 60 = -60, so half the header is visible.
				headerLayout.setPadding(MARGIN_TOP, measuredHeight * -1 + (currentY - touchStartY) / 4, 0,
						MARGIN_TOP);
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP: {
			if(blockPull){
				break;
			}
			touchState = TOUCH_STATE_UP;
			final int currentY = (int) ev.getY();
			if (firstVisibleItem == 0) {
					// The threshold uses half the drag, so the drag must exceed twice the header
					// height. With a height of 120, a 300 px drag gives 150 > 120 and the header
					// opens, while 240 px gives exactly 120 and the header hides.
					if ((currentY - touchStartY)/ 2 > measuredHeight) {
						// 显示头部并做一次平移动画
						// The slide starts where the drag left the header.
						int dragTop = headerLayout.getPaddingTop();
						setHeaderShown(true);
						// The slide runs from the padding the drag reached up to 0. For example, a
						// drag that left the padding at -45 produces a 45 px slide into place.
						Animation show = new TranslateAnimation(0.0f, 0.0f,
								dragTop, 0.0f);
						show.setDuration(300);
						headerLayout.startAnimation(show);
						// The same animation also runs on the list itself, so the rows slide
						// together with the header.
						startAnimation(show);
						headerHeld = true;
					} else {
						setHeaderShown(false);
					}
				
			}
			break;
		}
		}
		
		// Every branch that falls through reaches here with `isHandled` false, so normal list
		// scrolling always runs after the header logic. Only the early returns skip it.
		if(!isHandled){
			isHandled = super.onTouchEvent(ev);
		}
		return isHandled;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Kept so that touch handling can tell whether the list sits at its top before it moves
		// the header.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
