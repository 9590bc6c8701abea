/*
 * Draws up to three centred icons whose visibility depends on a state value. The state packs a
 * display choice in its low 4 bits and a fade flag in its high 4 bits. While the fade flag is set
 * and a fade animation is running, the first icon is drawn with the animation's alpha, and the
 * view keeps redrawing itself. When an animation this view listens to ends, the state becomes
 * "show second icon".
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class IncallTrigerView extends View implements Animation.AnimationListener {
	

	Paint paint;

	private Transformation transformation = new Transformation();
	
	/**
	 * 初始状态,不绘制图标
	 */
	private static final int INIT_STATE= 0x1;
	
	/**
	 * 显示第二个图标
	 */
	private static final int SHOW_SECOND = 0x3;
	
	/**
	 * 显示第三个图标
	 */
	private static final int SHOW_THIRD = 0x4;
	
	/**
	 * 显示渐变的状态
	 */
	private static final int ALPHA_MSG = 0x10;
	
	private Context context;
	private BitmapDrawable firstIcon;
	private BitmapDrawable secondIcon;
	private BitmapDrawable thirdIcon;
	private int viewWidth = -1;
	private int viewHeight = -1;
	
	/**
	 * The low nibble holds `INIT_STATE`, `SHOW_SECOND` or `SHOW_THIRD`, and the high nibble holds
	 * `ALPHA_MSG`. For example, 0x13 means fading while showing the second icon.
	 */
	private int state = INIT_STATE;
	
	
	private AlphaAnimation fadeAnimation;

	public IncallTrigerView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public IncallTrigerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	
	private void init(Context context){
		this.context = context;
		paint = new Paint();
	}
	
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Replaces the whole state, which also clears any fade flag, so only the second icon is
		// drawn from then on.
		state = SHOW_SECOND ;
		
	}

	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		long now = 0;
		// Bounds are computed once, on the first draw, after the view has a size.
		if(viewWidth <= 0){
			viewWidth = getWidth();
			viewHeight = getHeight();
			
			// All three icons are positioned together whenever the first one exists, so the second
			// and third must be set whenever the first is.
			if(firstIcon !=null){
				int iconWidth = firstIcon.getBitmap().getWidth();
				int iconHeight = firstIcon.getBitmap().getHeight();
				int iconLeft = (viewWidth-iconWidth)/2;
				int iconTop = (viewHeight-iconHeight)/2;
				firstIcon.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
				
			
				iconWidth = secondIcon.getBitmap().getWidth();
				iconHeight = secondIcon.getBitmap().getHeight();
				iconLeft = (viewWidth-iconWidth)/2;
				iconTop = (viewHeight-iconHeight)/2;
				secondIcon.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
				
				iconWidth = thirdIcon.getBitmap().getWidth();
				iconHeight = thirdIcon.getBitmap().getHeight();
				iconLeft = (viewWidth - iconWidth) / 2;
				iconTop = (viewHeight - iconHeight) / 2;
				thirdIcon.setBounds(iconLeft, iconTop, iconLeft + iconWidth,
						iconTop + iconHeight);
			}
		}
		// Only the high nibble is tested, so the fade applies whatever the low nibble holds.
		if((state & 0xf0) == ALPHA_MSG){
			now  = SystemClock.uptimeMillis();
			if (fadeAnimation != null
					&& fadeAnimation
							.getTransformation(now, transformation)) {
				
				// The fade alpha is scaled to a paint alpha from 0 to 255. For example, 0.5 gives
				// 127 after the cast truncates.
				int alpha = (int) (transformation
						.getAlpha() * 255.0f);
				paint.setAlpha(alpha);
				Rect bounds = firstIcon.getBounds();
				canvas.drawBitmap(firstIcon.getBitmap(), bounds.left, bounds.top, paint);
				invalidate();
			}
		}
		// With the low nibble at `INIT_STATE` nothing more is drawn. So 0x11 shows only the fading
		// first icon, while 0x13 shows the fading first icon plus the second one.
		if((state&0xf) != INIT_STATE){
			if((state&0xf0) == (ALPHA_MSG)){
				secondIcon.draw(canvas);
			}else if( (state&0xf )== SHOW_SECOND){
				secondIcon.draw(canvas);
			}else if((state&0xf) == SHOW_THIRD){
				thirdIcon.draw(canvas);
			}
		}
	
	}

}
