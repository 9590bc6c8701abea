/*
 * Floating bubble shown in its own window through WindowManager; tapping it expands it to show
 * three action icons and collapses it again. The expanded flag drives everything. handleTap and
 * collapse flip it first, then computeSnapLayout shifts the window so the bubble stays put on
 * screen, and applyIconVisibility re-adds the window. After that, onMeasure and onLayout size the
 * view and place the icons from expanded, snapCorner and animProgress. While isContactEnabled is
 * true, the icons stack above the bubble; otherwise they fan out toward the screen centre from the
 * bubble's quadrant.
 */
package com.misato.activity.SmsChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.misato.R;
import com.misato.activity.SmsChatActivity;
import com.misato.util.SoundManager;

/**
 * 浮動的增值功能按鈕
 */
public class SmsValueAddedView extends ViewGroup {

	/**
	 * Public and static, so every instance shares it; each constructor call overwrites it with the
	 * bubble bitmap's width.
	 */
	public static int iconSize = 48;
	
	// 快貼停靠的範圍
	private static int snapThreshold = 200;
	/**
	 * A value of 0 means the screen has not been measured yet; computeSnapLayout fills this field
	 * and quadrantSplitY once.
	 */
	private int screenHalfWidth = 0;
	/**
	 * A bubble centre at or above this Y counts as an upper quadrant (1 or 3).
	 */
	private int quadrantSplitY = 0;
	// 相關圖示影像
	private ImageView bubble;
	/**
	 * The three icons share one ButtonClickListener and are shown or hidden together.
	 */
	ImageView actionIcon1;
	ImageView actionIcon2;
	ImageView actionIcon3;
	// 容器, 伸展中與保持不動時的狀態
	private boolean expanded = false;
	// 點擊範圍
	private Rect hitRect = new Rect();
	// 紀錄移到鍵盤後,儲存鍵盤上方的座標
	private int savedY = 0;

	
	/**
	 * Every call casts getLayoutParams to WindowManager.LayoutParams, so this view must be added
	 * to this window manager with that type before any method here runs.
	 */
	private WindowManager windowManager;
	/**
	 * Scales how far the icons travel in onLayout, from 0 (all on the bubble) to 1 (fully spread).
	 * It starts at 0, handleTap and collapse set it to 1, and taps are handled only at exactly 0
	 * or 1.
	 */
	private float animProgress;
	SmsChatActivity activity;
	// 參數與伸展版面設定
	private int bitmapWidth, bitmapHeight, expandedWidth, expandedHeight, expandOffset;
	// 快貼停靠位置
	private int snapCorner;
	
	public SmsValueAddedView(Context context, SmsChatActivity activity) {
		super(context);
		this.activity = activity;
		this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// 設定圖示
		bubble = new ImageView(context);
		// The collapsed bitmap sets every size unit: bitmapWidth and bitmapHeight size the
		// collapsed view and each icon cell.
		Bitmap bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sms_value_added_icon_origin_small);
		bitmapWidth = bubbleBitmap.getWidth();
		bitmapHeight = bubbleBitmap.getHeight();
		iconSize = bitmapWidth;

		// calculate sizes for expanded mode
		expandedWidth = (int) (bitmapWidth * 2.5f);
		// With a 48×48 bitmap, expandedWidth and expandedHeight are both 120, the fan square.
		// expandOffset is 192, four cells: the bubble plus three stacked icons.
		expandedHeight = (int) (bitmapHeight * 2.5f);
		expandOffset = (int) (bitmapHeight * 4);
		bubble.setImageBitmap(bubbleBitmap);
		
		actionIcon1 = new ImageView(context);
		actionIcon1.setImageResource(R.drawable.sms_value_added_photo);
		actionIcon2 = new ImageView(context);
		actionIcon2.setImageResource(R.drawable.sms_value_added_file);
		actionIcon3 = new ImageView(context);
		actionIcon3.setImageResource(R.drawable.sms_value_added_event);

		// 先加入3張影像,然後才加入主圖示
		addView(actionIcon1);
		addView(actionIcon2);
		addView(actionIcon3);
		// Later children draw over earlier ones, so the bubble, added last, covers any icon that
		// overlaps it.
		addView(bubble);

		// The bubble gets no click listener; taps on it are hit-tested in handleTap instead.
		ButtonClickListener listener = new ButtonClickListener(this);
		actionIcon1.setOnClickListener(listener);
		actionIcon2.setOnClickListener(listener);
		actionIcon3.setOnClickListener(listener);
		
		// 載入按鈕事件的音效
		SoundManager.getInstance().load(activity, R.raw.sound1);
		// Both clips are loaded here so that setExpanded can play one on each toggle.
		SoundManager.getInstance().load(activity, R.raw.sound2);
	}

	/**
	 * 重新加入視窗並設定功能圖示的顯示狀態
	 */
	private void applyIconVisibility(WindowManager.LayoutParams lp, int visibility) {
		// Removing and re-adding the view, rather than calling updateViewLayout, creates the
		// window again with lp and the toast window animation.
		windowManager.removeView(this);
		lp.windowAnimations = android.R.style.Animation_Toast;
		windowManager.addView(this, lp);
		actionIcon1.setVisibility(visibility);
		actionIcon2.setVisibility(visibility);
		actionIcon3.setVisibility(visibility);
	}

	/**
	 * Swaps the bubble image and plays a sound for the new state. Only the expand path reads lp,
	 * so callers may pass null when collapsing.
	 */
	private void setExpanded(WindowManager.LayoutParams lp, boolean isExpand) {
		if (isExpand) {
			applyIconVisibility(lp, View.VISIBLE);
			bubble.setImageResource(R.drawable.sms_value_added_icon_expand_small);
			// 播放按鈕事件的音效
			SoundManager.getInstance().play(activity, R.raw.sound2);
		} else {
			bubble.setImageResource(R.drawable.sms_value_added_icon_origin_small);
			// 播放按鈕事件的音效
			SoundManager.getInstance().play(activity, R.raw.sound1);
		}
	}

	/**
	 * 依停靠的象限調整視窗座標
	 * @return 調整後的視窗版面參數
	 */
	private WindowManager.LayoutParams computeSnapLayout() {
		// Measured once, on first use. quadrantSplitY is the content
		// centre Y plus expandedHeight.
		if (screenHalfWidth == 0) {
			// obtain screen size
			DisplayMetrics metrix = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrix);
			// Half the display width splits the left quadrants (1, 2) from the right ones (3, 4);
			// a centre exactly on the split counts as left.
			screenHalfWidth = metrix.widthPixels / 2;
			quadrantSplitY = activity.getListTop() + expandedHeight;
		}

		// Edited in place; the returned object is this view's own params, which callers hand back
		// to the window manager.
		WindowManager.LayoutParams slp = (WindowManager.LayoutParams) getLayoutParams();
		// 算出快貼中心點
		int relativeX = slp.x + bitmapWidth / 2;
		int relativeY = slp.y + bitmapHeight / 2;

		// 鍵盤叫出來時只調整y軸
		if (activity.isContactEnabled()) {
			// expanded already holds the new state, because callers flip it before calling.
			// Expanding grows the view upward to expandOffset while the bubble's bottom stays
			// fixed: with a 48-px bitmap, y = 800 becomes 800 − 192 + 48 = 656, and the bottom
			// stays at 848. snapCorner is left unchanged in this branch.
			if (expanded) {
				slp.y = slp.y - expandOffset + bitmapHeight;
			} else {
				slp.y = slp.y  + expandOffset - bitmapHeight;
			}
		} else {
			// When collapsing from a fan, the window must shrink onto the bubble, so the centre is
			// taken from the bubble's offset inside this view.
			if (!expanded) {
	
				// calculate center of bubble, not whole view
				if (bubble.getLeft() > 0) {
					relativeX = slp.x + bubble.getLeft() + bitmapWidth / 2;
				}
				if (bubble.getTop() > 0) {
					relativeY = slp.y + bubble.getTop() + bitmapHeight / 2;
				}
			} 

			// 算出停靠的四個象限
			int corner;
			// The quadrants are 1 upper-left, 2 lower-left, 3 upper-right and 4 lower-right.
			if (relativeX <= screenHalfWidth) {
				if (relativeY <= quadrantSplitY) {
					corner = 1;
				} else {
					corner = 2;
				}
			} else {
				if (relativeY <= quadrantSplitY) {
					corner = 3;
				} else {
					corner = 4;
				}
			}
	
			// When expanding, the window shifts so the bubble, laid out in the matching corner by
			// onLayout, stays at the same place on screen. When collapsing, the window moves onto
			// the bubble. Example for corner 4, a 48-px bitmap at (500, 800): x = 500 + 48 − 120 =
			// 428 and y = 728, so the 120-px square ends at 548 and 848, the bubble's old edges.
			// Corner 1 anchors top-left and needs no shift.
			switch (corner) {
			case 1:
				break;
			case 2:
				if (expanded) {
					slp.y = slp.y + bitmapHeight - expandedHeight;
				} else {
					slp.y += bubble.getTop();
				}
				break;
			case 3:
				if (expanded) {
					slp.x = slp.x + bitmapWidth - expandedWidth;
				} else {
					slp.x += bubble.getLeft();
				}
				break;
			case 4:
				if (expanded) {
					slp.x = slp.x + bitmapWidth - expandedWidth;
					slp.y = slp.y + bitmapHeight - expandedHeight;
				} else {
					slp.x += bubble.getLeft();
					slp.y += bubble.getTop();
				}
				break;
			}
	
			// 停靠在四個象限的哪個位置
			snapCorner = corner;
		}
		
		return slp;
		
	}

	private Handler handler = new RelayoutHandler(this);

	/**
	 * Keeps the window's bottom at or above softKeyboardTopSpace and restores it once there is
	 * room, with getBottom() serving as the height; savedY is 0 when nothing is saved. Example,
	 * height 48: y = 880 with a limit of 900 gives a bottom of 928 > 900, so savedY becomes 928
	 * and y becomes 852. The savedY test keeps it pinned while the limit stays below 928. A later
	 * limit of 1800 moves it back to 928 − 48 = 880 and clears savedY.
	 */
	public final void limitBottom(int softKeyboardTopSpace) {
		
		WindowManager.LayoutParams slp = (WindowManager.LayoutParams) getLayoutParams();
		
		// 如果目前位置,已經在鍵盤叫出來的範圍以下了,或者原始記錄的鍵盤上緣在底線以下,再把他拉回視線範圍
		if (((slp.y + getBottom() > softKeyboardTopSpace) || (savedY > softKeyboardTopSpace))) {
			// 第一次會滑到鍵盤之下,記錄原始座標值
			if (savedY == 0) {
				savedY = slp.y + getBottom();
			}
			slp.y = softKeyboardTopSpace - getBottom();
			moveTo(slp.x, slp.y);
		} else {
			if (savedY > 0) {
				slp.y = savedY - getBottom();
				moveTo(slp.x, slp.y);
			}
			savedY = 0;
		}
	}

	/**
	 * 偵測主圖示範圍中是否有被點選
	 * @param x
	 * @param y
	 */
	public final void handleTap(int x, int y) {
		// x and y are in this view's coordinates, since they are tested against the bubble's
		// bounds within it.
		if (animProgress == 0 || animProgress == 1) {
			// handle tap - toggle extra icons
			hitRect.set(bubble.getLeft(), bubble.getTop(), bubble.getRight(), bubble.getBottom());
			if (hitRect.contains(x, y)) {
				// The flip must come before computeSnapLayout, which reads expanded as the target
				// state.
				expanded = !expanded;
				WindowManager.LayoutParams lp = computeSnapLayout();
				animProgress = 1f;

				if (expanded) {
					setExpanded(lp, true);
				} else {
					// The collapse branch of setExpanded does not touch visibility, so the icons
					// are hidden here.
					applyIconVisibility(lp, View.INVISIBLE);
					setExpanded(lp, false);
				}
			}
		}
	}

	/**
	 * Centres the bubble in the given rectangle, nudged right by bitmapWidth/15: left 0, width 480
	 * and a 48-px bitmap give x = 216 + 3 = 219. When expanded, y rises by expandOffset −
	 * bitmapHeight, the same lift computeSnapLayout uses for the stacked layout, so the bubble at
	 * the bottom is what gets centred.
	 */
	public final void placeAtCenter(int left, int top, int width, int height) {
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();

		lp.x = left + (width-bitmapWidth)/2 + bitmapWidth/15;
		if (!this.expanded) {
			lp.y = top + (height-bitmapHeight)/2;
		} else {
			lp.y = top + (height-bitmapHeight)/2 - expandOffset + bitmapHeight;
		}
		
		moveTo(lp.x, lp.y);
	}

	public final boolean isExpanded() {
		return expanded;
	}

	/**
	 * close value added panel
	 */
	public final void collapse() {
		// Uses the same gate and order as a tap that collapses; setExpanded gets null because its
		// collapse branch never reads lp.
		if (expanded && (animProgress == 0 || animProgress == 1)) {
			expanded = !expanded;
			animProgress = 1f;
			WindowManager.LayoutParams lp = computeSnapLayout();
			applyIconVisibility(lp, View.INVISIBLE);
			setExpanded(null, false);
		}
	}

	/**
	 * 移動視窗並更新版面
	 * @param x x 或 y 為負數時不改變座標
	 * @param y x 或 y 為負數時不改變座標
	 */
	public final void moveTo(int x, int y) {
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
		// Even when the position is kept, the update still runs, so it also pushes any other lp
		// changes the caller made.
		if (x >= 0 && y >= 0) {
			lp.x = x;
			lp.y = y;
		}
		windowManager.updateViewLayout(this, lp);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas); 
	}
	
	
	/**
	 * Places the children from state alone and ignores l, t, r and b. When collapsed, the bubble
	 * fills the view. When stacked, the bubble takes the bottom cell and the icons rise by one,
	 * two and three cells times animProgress. In a fan, the bubble takes the snapCorner corner and
	 * the icons spread toward the opposite one.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (expanded) {
			if (activity.isContactEnabled()) {
				bubble.layout(getLeft(), getBottom() - bitmapHeight, getRight(), getBottom());
				
				// layout animation
				int offset1 =  (int) (animProgress * bitmapHeight);
				// With animProgress 1 and a 48-px bitmap in the 192-px view, the bubble spans
				// 144–192 and icons 1–3 start at 96, 48 and 0, which fills the view exactly.
				int y1 = bubble.getTop() - offset1;
				actionIcon1.layout(getLeft(), y1, getRight(), y1 + bitmapHeight);

				int offset2 =  (int) (animProgress * 2* bitmapHeight);
				int y2 = bubble.getTop() - offset2;
				actionIcon2.layout(getLeft(), y2, getRight(), y2 + bitmapHeight);
	
				int offset3 =  (int) (animProgress * 3* bitmapHeight);
				int y3 = bubble.getTop() - offset3;				
				actionIcon3.layout(getLeft(), y3, getRight(), y3 + bitmapHeight);
				
			} else {
				// In corners 1 and 3, icon 1 runs along the vertical edge and icon 3 along the
				// horizontal one; in corners 2 and 4 they swap. Icon 2 takes the diagonal in every
				// corner.
				switch (snapCorner) {
				case 1:
					bubble.layout(getLeft(), getTop(), getLeft() + bitmapWidth, getTop() + bitmapHeight);
	
					// layout actionIcons 1,2,3
					// top - vertical container from bubble to top edge
					int y = (int) (animProgress * (expandedHeight-bitmapHeight)) + bubble.getTop();
	
					actionIcon1.layout(getLeft(), y, getLeft() + bitmapWidth, y + bitmapHeight);
	
					// diagonal
					double side = 0.7853981633974483;
					// The diagonal target is the view size times the cosine and sine of one angle
					// constant, minus half an icon, and is then scaled by animProgress.
					int cx = (int) (getLeft() + getWidth() * Math.cos(side) - bitmapWidth / 2);
					int cy = (int) (getTop() + getHeight() * Math.sin(side) - bitmapHeight / 2);
					int x = (int) (cx * animProgress) + bubble.getLeft();
					int y1 = (int) (cy * animProgress) + bubble.getTop();
	
					actionIcon2.layout(x, y1, x + bitmapWidth, y1 + bitmapHeight);
	
					x = (int) (animProgress * (expandedWidth - bitmapWidth)) + bubble.getLeft();
	
					actionIcon3.layout(x, getTop(), x + bitmapWidth,	getTop() + bitmapHeight);
					break;
	
				case 2:
					bubble.layout(getLeft(),
							getBottom() - bitmapHeight,
							getLeft() + bitmapWidth,
							getBottom());
	
					// horizontal container
					x = (int) (animProgress * (expandedWidth-bitmapWidth)) + bubble.getLeft();
					actionIcon1.layout(x, getBottom() - bitmapHeight, x + bitmapWidth, getBottom());
	
					// diagonal
					side = 0.7853981633974483;
					cx = (int) (getLeft() + getWidth() * Math.cos(side) - bitmapWidth / 2);
					// Using 1 − sin measures from the bottom edge, because this bubble sits
					// bottom-left and icon 2 moves up, away from it.
					cy = (int) (getTop() + getHeight() * (1 - Math.sin(side)) - bitmapHeight / 2);
					x = (int) (cx * animProgress) + bubble.getLeft();
					y = (int) ((expandedHeight - bitmapHeight - cy) * animProgress);
					y1 = bubble.getTop() - y;
					actionIcon2.layout(x, y1, x + bitmapWidth, y1 + bitmapHeight);
	
					y =  (int) (animProgress * (expandedHeight-bitmapHeight));
					y1 = bubble.getTop() - y;
					actionIcon3.layout(getLeft(), y1, getLeft() + bitmapWidth, y1 + bitmapHeight);
					break;
	
				case 3:
					bubble.layout(getRight() - bitmapWidth,
							getTop(),
							getRight(),
							getTop() + bitmapHeight);
	
					// top - vertical container
					y = (int) (animProgress * (expandedHeight-bitmapHeight)) + bubble.getTop();
					actionIcon1.layout(getRight() - bitmapWidth, y, getRight(), y + bitmapHeight);
	
					// diagonal
					side = 0.7853981633974483;
					// Using 1 − cos mirrors the diagonal for a right-side bubble, so icon 2 moves
					// left by (expandedWidth − bitmapWidth − cx) × animProgress.
					cx = (int) (getLeft() + getWidth() * (1 - Math.cos(side)) - bitmapWidth / 2);
					cy = (int) (getTop() + getHeight() * (1 - Math.sin(side)) + bitmapHeight / 2);
					x = (int) ((expandedWidth - bitmapWidth - cx) * animProgress);
					x =  bubble.getLeft() - x;
					y = (int) (cy * animProgress) + bubble.getTop();
					actionIcon2.layout(x, y, x + bitmapWidth, y + bitmapHeight);
	
					x =  (int) (animProgress * (expandedWidth - bitmapWidth));
					x = bubble.getLeft() - x;
					actionIcon3.layout(x, getTop(), x + bitmapWidth, getTop() + bitmapHeight);
					break;
	
				case 4:
					// The bubble sits bottom-right, so every icon moves up or left, away from it,
					// using the mirrored terms of both corners 2 and 3.
					bubble.layout(getRight() - bitmapWidth,
							getBottom() - bitmapHeight,
							getRight(),
							getBottom());
	
					// horizontal container
					x = (int) (animProgress * (expandedWidth - bitmapWidth));
					x = bubble.getLeft() - x;
					actionIcon1.layout(x, getBottom() - bitmapHeight, x + bitmapWidth, getBottom());
	
					// diagonal
					side = 0.7853981633974483;
					cx = (int) (getLeft() + getWidth() * (1 - Math.cos(side)) - bitmapWidth / 2);
					cy = (int) (getTop() + getHeight() * (1 - Math.sin(side)) - bitmapHeight / 2);
					x = (int) ((expandedWidth - bitmapWidth - cx) * animProgress);
					x =  bubble.getLeft() - x;
					y = (int) ((expandedHeight - bitmapHeight - cy) * animProgress);
					y = bubble.getTop() - y;
					actionIcon2.layout(x, y, x + bitmapWidth, y + bitmapHeight);
	
					// vertical
					y =  (int) (animProgress * (expandedHeight - bitmapHeight));
					y = bubble.getTop() - y;
					actionIcon3.layout(getRight() - bitmapWidth, y, getRight(), y + bitmapHeight);
					break;
				}
			}

		}	else {
			// as usual, just layout bubble in center
			bubble.layout(getLeft(), getTop(), getRight(), getBottom());
		}
	}

	/**
	 * Ignores the parent's measure specs, so the size follows state alone. Stacked and expanded it
	 * is bitmapWidth × expandOffset (48 × 192); in a fan it is expandedWidth × expandedHeight (120
	 * × 120); collapsed it is the bitmap size. These sizes must match the window shifts in
	 * computeSnapLayout, or the bubble jumps on each toggle.
	 */
	@Override
	protected void onMeasure(int availableWidth, int availableHeight) {
		if (expanded) {
			if (activity.isContactEnabled()) {
				setMeasuredDimension(bitmapWidth, expandOffset);
			} else {
				setMeasuredDimension(expandedWidth, expandedHeight);
			}
		} else {
			setMeasuredDimension(bitmapWidth, bitmapHeight);
		}
	}
	
	
	
}
