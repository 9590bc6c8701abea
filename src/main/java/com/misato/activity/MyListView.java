/*
 * Adds pull-to-refresh to a ListView. A header is measured once, hidden by a negative top padding
 * equal to its height, and revealed as the user drags down from the first row. onScroll records
 * the first visible position, and onTouchEvent moves a state machine between pause, pull, release
 * and loading while updateHeaderView sets the arrow, progress bar and text for each state. A
 * release past the threshold calls the registered ActionCallback, and touches are ignored until
 * the owner calls finishRefresh. A static limit shared by all instances caps how many refreshes
 * reach the callback.
 */
package com.misato.activity;

import android.content.Context;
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

/**
 * 实现下拉刷新功能的listview
 * 
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Static, so one setMaxRefreshCount call applies to every instance; at the default of 0, no
	 * release ever reaches the callback.
	 */
	private static int maxRefreshCount = 0; // 最大刷新次数

	private LinearLayout headerView; // 列表头部区域
	private TextView headerText; // 头部信息文字显示
	private TextView hintText; // 提示信息
	private ImageView arrowImage; // 箭头显示区域（上下转换用）
	private RotateAnimation rotateUp; // 图片翻转动画
	private RotateAnimation rotateDown; // 图片翻转动画

	/**
	 * 刷新状态
	 */
	private static final int STATE_RELEASE = 0; // 释放更新状态
	private static final int STATE_PULL = 1;  // 下拉刷新状态
	private static final int STATE_LOADING = 2; // 加载更新状态
	private static final int STATE_PAUSE = 3;  // 无刷新状态
	private static final int STATE_LOCKED = 4;  // 锁定时无法刷新状态
	private static final int STATE_REACHLIMIT = 5; // 刷新次数到达最大值
	private int state; // 当前刷新状态

	private ProgressBar headerProgress; // 列表头部滚动条

	private int downY; // 按下时的纵坐标
	private boolean isTouching; // 是否按下
	private boolean flipped; // 图片是否翻转
	private int firstVisible; // 第一行的位置
	private int headerWidth; // 列表头部宽度
	private int headerHeight; // 列表头部高度
	private ActionCallback refreshListener;  // 拉动刷新事件监听器
	private boolean hasListener; // 是否注册拉动刷新事件监听器
	private LayoutInflater inflater;  // 装载布局管理器

	private int refreshCount = 0; // 刷新次数
	private boolean loading = false; // 是否正在更新

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public MyListView(Context context) {
		super(context);
		initHeader(context); // 初始化头部区域
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context); // 初始化头部区域
	}

	public static void setMaxRefreshCount(int max){
		maxRefreshCount = max;
	}

	/**
	 * 初始化头部
	 * 
	 * @param context
	 */
	private void initHeader(Context context) {
		this.inflater = LayoutInflater.from(context); // 绑定布局管理器
		// 获取列表头部布局文件
		this.headerView = (LinearLayout) this.inflater.inflate(
				R.layout.list_header, null);
		this.arrowImage = (ImageView) this.headerView
				.findViewById(R.id.arrowImage);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		headerProgress = (ProgressBar) this.headerView
				.findViewById(R.id.headerProgress);
		headerText = (TextView) this.headerView.findViewById(R.id.headerText);
		hintText = (TextView) this.headerView.findViewById(R.id.headerHint);
		hintText.setVisibility(View.INVISIBLE);

		// 获取头部布局文件的大小
		ViewGroup.LayoutParams lp = this.headerView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Measures the unattached header with an unspecified width and, unless a fixed height is
		// set, an unspecified height, so headerHeight is its natural height.
		int widthSpec = ViewGroup.getChildMeasureSpec(
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				0, lp.width);
		int height = lp.height;
		int heightSpec;
		if (height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		headerView.measure(widthSpec, heightSpec);
		this.headerHeight = headerView.getMeasuredHeight(); // 取到头部大小
		headerWidth = headerView.getMeasuredWidth();

		// A negative top padding of the full height hides the header above the first row; the pull
		// code adds drag distance to this offset.
		headerView.setPadding(0, this.headerHeight * -1, 0, 0); // 重设偏移量
		headerView.invalidate();

		String width = "width:" + this.headerWidth + " height:"
				+ this.headerHeight;
		addHeaderView(headerView, null, false); // 增加到头部区域

		setOnScrollListener(this); // 绑定滚动事件监听器

		// 图片旋转动画
		this.rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		this.rotateUp.setInterpolator(new LinearInterpolator());
		this.rotateUp.setDuration(250);
		// fillAfter keeps the arrow at its final angle after the animation ends.
		this.rotateUp.setFillAfter(true);

		this.rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		this.rotateDown.setInterpolator(new LinearInterpolator());
		this.rotateDown.setDuration(200);
		this.rotateDown.setFillAfter(true);

		state = STATE_PAUSE;
		hasListener = false;
	}

	/**
	 * 更新头部状态和信息
	 */
	private void updateHeaderView() {
		switch (state) {
		case STATE_RELEASE: // 释放更新状态
			arrowImage.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			headerText.setText(R.string.listview_release_to_refresh);
			break;
		case STATE_PULL: // 下拉刷新状态
			headerProgress.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);

			if (flipped) {
				flipped = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
			}

			headerText.setText(R.string.listview_pull_to_refresh);
			break;
		case STATE_LOADING: // 加载更新状态
			// Zero padding shows the whole header while loading.
			headerView.setPadding(0, 0, 0, 0); // 使能正常显示进度条
			headerProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headerText.setText(R.string.listview_inprogress);
			break;
		case STATE_REACHLIMIT: // 刷新次数到达最大值
			headerView.setPadding(0, headerHeight * -1, 0, 0);
			arrowImage.setVisibility(View.VISIBLE); // 使能箭头正常显示
			headerProgress.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			headerText.setText(R.string.listview_only_cache);
			// Shows the limit text and then switches to RELEASE, so later moves scale the header
			// as RELEASE does and the release on ACTION_UP is still counted.
			state = STATE_RELEASE;
			break;
		case STATE_PAUSE: // 无更新状态
			headerView.setPadding(0, this.headerHeight * -1, 0, 0);
			headerProgress.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.touch_arrow);
			headerText.setText(R.string.listview_pull_to_refresh);
			// The header is hidden, and ResetSelectionRunnable runs on the UI thread 100 ms later.
			postDelayed(new ResetSelectionRunnable(this), 100);
			break;
		}
	}

	/**
	 * 获取刷新次数
	 * @return 刷新次数
	 */
	public final int getRefreshCount() {
		return refreshCount;
	}

	/**
	 * 重设Adapter
	 */
	public final void setContentAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * 绑定拉动刷新事件监听器
	 * @param refreshListener 刷新事件监听器
	 */
	public final void setOnRefreshListener(ActionCallback refreshListener) {
		// Until this is called, onTouchEvent returns false for every event, so the list does not
		// respond to touch.
		this.refreshListener = refreshListener;
		hasListener = true;
	}

	/**
	 * 完成刷新操作
	 */
	public final void finishRefresh() {
		// The owner must call this when a refresh ends; until then loading stays true and every
		// touch is refused.
		state = STATE_PAUSE;
		loading = false;
		updateHeaderView();
	}

	/**
	 * 滚动回调方法,获取当前位置
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// A pull can start only while the first visible position is 0, the header row.
		this.firstVisible = firstVisibleItem;
	}

	/**
	 * 滚动回调方法,滚动条状态监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 触摸事件监听
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/**
		 * 锁定时列表不可移动
		 * 数据未刷新时不可移动
		 */
		if (loading || !hasListener) return false;

		if (hasListener) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts only when the list is already at the top; the move branch below
				// also starts it if the top is reached mid-gesture.
				if (firstVisible == 0 && !isTouching) {
					isTouching = true;
					downY = (int) event.getY();
					String info = "在down时候记录当前位置：" + firstVisible;
				}
				break;

			case MotionEvent.ACTION_UP:
				if (state != STATE_LOADING && state != STATE_LOCKED ) {
					// A pull that never passed the threshold just hides the header again.
					if (state == STATE_PULL) {
						state = STATE_PAUSE;
						updateHeaderView();
					}
					if (state == STATE_RELEASE) {
						state = STATE_LOADING;
						// refreshCount rises on every release past the threshold. Once it exceeds
						// maxRefreshCount, the refresh ends at once without the callback; with the
						// default limit of 0, the first release gives 1 > 0 and finishes
						// immediately.
						if (++refreshCount > maxRefreshCount) {
							finishRefresh();
						} else {
							updateHeaderView();
							// 触发拉动刷新事件回调方法
							if (refreshListener != null && !loading) {
								// loading is set before onComplete, so touches are refused until
								// finishRefresh.
								loading = true;
								refreshListener.onComplete();

							}
						}
					}
				}
				isTouching = false;
				flipped = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int y = (int) event.getY();
				if (!isTouching && this.firstVisible == 0) {
					isTouching = true;
					this.downY = y;
				}

				if (state != STATE_LOADING && isTouching && state != STATE_LOCKED) {
					if (state == STATE_RELEASE) {
						setSelection(0);

						// 0 < Down / 3 < the size of HEADER_VIEW
						if (((y - downY) / 3 < this.headerHeight)
								&& (y - downY) > 0) {
							state = STATE_PULL;
							updateHeaderView();

						} else if (y - downY <= 0) {
							//取消刷新
							state = STATE_PAUSE;
							updateHeaderView();
						}
					}

					if (state == STATE_PULL) {
						setSelection(0);

						// Down / 3 >= the size of HEADER_VIEW
						if (((y - downY) / 3 >= this.headerHeight)) {
							state = STATE_RELEASE;
							flipped = true;
							// counted once the release starts the refresh, not per crossing
							if (refreshCount + 1 > maxRefreshCount) {
								state = STATE_REACHLIMIT;
								String info = "无可用的数据更新:" + refreshCount + "最大次数：" + maxRefreshCount;
							}
							updateHeaderView();

						} else if (y - downY <= 0) {

							state = STATE_PAUSE;
							updateHeaderView();
							//PAUSE is responsible for hide the progress
						}
					}
					/**
					 * 离开顶部后
					 */
					if (state == STATE_PAUSE && y - downY > 0) {
						state = STATE_PULL;
						updateHeaderView();
					}

					if (state == STATE_PULL) {
						// The header's top padding follows a third of the drag: with headerHeight
						// 60 and a 90 px drag it is -60 + 30 = -30, so half the header shows.
						headerView.setPadding(0, -1 * headerHeight
								+ (y - downY) / 3, 0, 0);
					}

					if (state == STATE_RELEASE) {

						// Same offset as in PULL; past the threshold it turns positive, pushing
						// the header below its natural position.
						headerView.setPadding(0, (y - downY) / 3 - this.headerHeight,
								0, 0);
					}
				}
				break;
			}
		}
		// Passes the event on to ListView, so normal scrolling still happens alongside the pull.
		return super.onTouchEvent(event);
	}

}
