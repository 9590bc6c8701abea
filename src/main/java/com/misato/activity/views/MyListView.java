/*
 * Adds a pull-to-refresh header to a list, and draws a cropped background bitmap behind the rows.
 * Touch events at the top of the list drive an integer state machine: a drag shows the header in
 * proportion to one third of the drag, and a long enough drag arms a refresh. Releasing while
 * armed calls the refresh listener and blocks further touches until `finishRefresh` runs. A
 * refresh counter is checked against a maximum, so pulls beyond the limit show a disabled message
 * and end at once instead of calling the listener.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misato.R;
import com.misato.util.Logger;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private LayoutInflater inflater;
	private LinearLayout headerLayout;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView timeText;
	private TextView tipText;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private boolean touching;
	private int headerWidth;
	private int headerHeight;
	private int touchStartY;
	private int firstVisibleItem;
	/**
	 * The states are: 0 for release-to-refresh, 1 for pull-to-refresh, 2 for refreshing, 3 for
	 * done with the header hidden, and 5 for limit reached. State 4 is tested in `onTouchEvent`,
	 * but nothing shown here sets it.
	 */
	private int state;
	private OnRefreshListener listener;
	private boolean hasListener;
	/**
	 * While true, `onTouchEvent` returns false at once. It is set when the listener is called and
	 * cleared only by `finishRefresh`.
	 */
	private boolean refreshing = false;
	private boolean needRotate;
	private Rect rect;
	private RectF rectF;

	private Paint paint;

	private int refreshCount = 0;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(R.layout.listviewheader, null);
		arrowImage = (ImageView) headerLayout.findViewById(R.id.arrow);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		arrowImage.setVisibility(View.GONE);
		progressBar = (ProgressBar) headerLayout.findViewById(R.id.progress_listview_header);
		tipText = (TextView) headerLayout.findViewById(R.id.last_updated_text);
		timeText = (TextView) headerLayout.findViewById(R.id.listview_header_tip);
		timeText.setVisibility(View.INVISIBLE);

		final View c = headerLayout;
		ViewGroup.LayoutParams p = c.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int lpWidth = p.width;
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				lpWidth);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		c.measure(childWidthSpec, childHeightSpec);

		// The header is measured before it is attached, to learn its height. That height is both
		// the hidden offset and the unit for the pull threshold.
		headerHeight = headerLayout.getMeasuredHeight();
		headerWidth = headerLayout.getMeasuredWidth();
		headerLayout.setPadding(0, headerHeight * -1, 0, 0);
		headerLayout.invalidate();
		Logger.debug("size", "width:" + headerWidth + " height:" + headerHeight);
		addHeaderView(headerLayout, null, false);
		setOnScrollListener(this);
		// Half-turn rotations around the arrow's centre. `setFillAfter` keeps the arrow at its
		// final angle after each one.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
		// The list starts in the done state, with the header hidden.
		state = 3;

		hasListener = false;

		rect = new Rect();
		rectF = new RectF();
		paint = new Paint();
	}

	private void updateHeader() {
		// Applies the visuals for the current state. Only states 2, 3 and 5 move the header
		// themselves, and during a drag `onTouchEvent` sets the padding.
		switch (state) {
		case 0:
			arrowImage.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			tipText.setText(R.string.pull_refresh);
			Logger.debug("listview", "当前状态，松开刷新");
			break;
		case 1:
			tipText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			if (needRotate) {
				needRotate = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
			}
			tipText.setText(R.string.pull_down_refresh);
			Logger.debug("listview", "当前状态，下拉刷新");
			break;
		case 2:
			headerLayout.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setText(R.string.loading);
			Logger.debug("listview", "当前状态,正在刷新...");
			break;
		case 3:
			headerLayout.setPadding(0, headerHeight * -1, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.pulltorefresh);
			tipText.setText(R.string.pull_down_refresh);
			// Posts a `DelayedReset` on this view to run 100 ms later.
			this.postDelayed(new DelayedReset(this), 100);
			Logger.debug("listview", "当前状态，done");
			break;
		case 5:
			headerLayout.setPadding(0, headerHeight * -1, 0, 0);
			arrowImage.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			tipText.setText(R.string.pull_down_refresh_disable);
			// State 5 only shows the disabled text and then becomes state 0. A release then still
			// goes through the refresh path, where the counter is exceeded and `finishRefresh`
			// closes the header.
			state = 0;
			break;
		}

	}

	public final int getRefreshCount() {
		return refreshCount ;
	}
	
	private int maxRefreshCount = 0;
	public final void setMaxRefreshCount(int maxCount) {
		maxRefreshCount = maxCount ;
	}
	
	public final void bindAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
		hasListener = true;
	}

	/**
	 * This must be called after a listener-driven refresh, or the list keeps ignoring all touch
	 * events.
	 */
	public final void finishRefresh() {
		state = 3;
		refreshing = false;
		updateHeader();
	}

	private int maxHeight;

	public final void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The background must be a `BitmapDrawable`. The bitmap is cropped to the view's aspect
		// ratio and stretched over the whole view before the rows are drawn.
		BitmapDrawable background = (BitmapDrawable) getBackground();
		int sBottom = getHeight();

		int _width = background.getBitmap().getWidth();
		int _height = background.getBitmap().getHeight();
		int sTop = 0;
		// 列表高度较小时,从背景图的 30% 处开始截取
		if (sBottom < maxHeight * 0.4) {
			sTop = (int) (_height * 0.3);
		}
		// The source height is scaled by the bitmap-to-view width ratio. In the example above, 300
		// * 720 / 480 + 360 = 810, so the crop runs from 360 to 810, keeping the 480:300 ratio.
		sBottom = sBottom * _width / getWidth() + sTop;

		rect.set(0, sTop, _width, sBottom);
		rectF.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(background.getBitmap(), rect, rectF, paint);
		super.onDraw(canvas);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public boolean pullEnabled = true;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		 // With no listener, no adapter, an empty adapter or a refresh in progress, super is not
		 // called either, so the list does not scroll in those cases.
		 if(refreshing||!hasListener|| getAdapter() == null
				|| getAdapter().getCount() <= 0) {
			return false;
		}
		if (hasListener) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (firstVisibleItem == 0 && !touching) {
					touching = true;
					touchStartY = (int) ev.getY();
					Logger.debug("listview", "在down时候记录当前位置：" + firstVisibleItem);
					// The spinner is hidden once the refresh count has passed its maximum.
					if(refreshCount > maxRefreshCount){
						progressBar.setVisibility(View.GONE);
					}else{
						progressBar.setVisibility(View.VISIBLE);
						progressBar.invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (state == 2 || state == 4) {
					/**
					 * 正在刷新,不进行任何动作
					 */
				} else {
					// The checks run in sequence. State 1 moves to 3 before state 0 is checked, so
					// a single release never does both.
					int oldState = state;
					if (state == 1) {
						state = 3;
						updateHeader();
						Logger.debug("listview", "由下拉刷新状态，到done状态");
					}
					if (state == 0) {
						state = 2;
						// The counter is pre-incremented, so with a maximum of 2 the first and
						// second refreshes call the listener, and a third release finishes
						// immediately.
						if(++refreshCount > maxRefreshCount){
							finishRefresh(); 
						}else{
							updateHeader();
							if (listener != null && !refreshing) {
								refreshing = true;
								listener.onRefresh();
							}
						}
						Logger.debug("listview", "由松开刷新状态，到done状态");
					}
					
				}
				touching = false;

				needRotate = false;
				break;
			case MotionEvent.ACTION_MOVE:
				final int currentY = (int) ev.getY();
				// A drag that began below the top starts being tracked on the first move event
				// after the list reaches item 0.
				if (!touching && firstVisibleItem == 0) {
					Logger.debug("listview", "在move时候记录下位置");
					touching = true;
					touchStartY = currentY;
				}
				if (state == 2) {
					break;
				}
				if (touching) {
					if (state == 4) {
						break;
					}
					// A drag back down to, or above, the start point hides the header, while a
					// shorter drag returns to pull-to-refresh.
					if (state == 0) {
						if (((currentY - touchStartY) / 3) < headerHeight
								&& (currentY - touchStartY) > 0) {
							state = 1;
							updateHeader();
							Logger.debug("listview", "由松开刷新状态转变到下拉刷新状态");
						} else if ((currentY - touchStartY) <= 0) {// 由松开刷新状态转变到done状态

							state = 3;
							updateHeader();
							Logger.debug("listview", "由松开刷新状态转变到done状态");
						}
					}
					if (state == 1) {
						// The arm threshold is three header heights. With a header 90 px tall, a
						// 270 px drag gives 270 / 3 = 90 >= 90 and arms the refresh.
						if (((currentY - touchStartY) / 3 >= headerHeight)) {

							state = 0;
							needRotate = true;
							// Counted once the release starts the refresh, not per crossing of the
							// threshold.
							if(refreshCount + 1 > maxRefreshCount){
								state = 5;
								Logger.debug("listview", "无可用的数据更新:"+refreshCount+"最大次数："+maxRefreshCount);
							}	
								updateHeader();
								Logger.debug("listview", "由done或者下拉刷新状态转变到松开刷新");
				
						} else if ((currentY - touchStartY) <= 0) {
							// 由done或者下拉刷新状态转变到done状态

							state = 3;
							updateHeader();
							Logger.debug("listview", "由DOne或者下拉刷新状态转变到done状态");
						}

					}

					// From done, any downward movement starts a new pull. The switch to state 0
					// can only happen on a later move event, because state 1 has already been
					// checked in this pass.
					if (state == 3) {
						if ((currentY - touchStartY) > 0) {
							state = 1;
							updateHeader();
						}
					}
					// The header shows one third of the drag. With a header 90 px tall, a 150 px
					// drag gives -90 + 50 = -40, and a 270 px drag brings the padding to 0.
					if (state == 1) {
						headerLayout
								.setPadding(0, headerHeight * -1
										+ (currentY - touchStartY) / 3, 0, 0);
					}
					if (state == 0) {
						headerLayout.setPadding(0, (currentY - touchStartY) / 3
								- headerHeight, 0, 0);
					}
				}
				break;
			}

		}
		return super.onTouchEvent(ev);
	}

}
