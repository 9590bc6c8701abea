/*
 * Draws a centred ring and head image for an incoming-call screen, in one of three display states.
 * Drawable bounds are worked out on the first draw, once the view has a size. While a fade
 * animation runs, its current alpha is turned into a rotation angle, so the ring swings back and
 * forth. `onAnimationRepeat` flips and shrinks that angle on each cycle until it reaches zero,
 * then restarts it. In the showing state the ring is drawn slightly scaled down inside a
 * translucent layer clipped to the head's bounds.
 */
package com.misato.activity.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.misato.R;

public class IncallHeadView extends View implements Animation.AnimationListener {
	
	/**
	 * 静态显示
	 */
	private static final int STATE_INIT  = 0x1;
	
	/**
	 * 旋转显示
	 */
	private static final int STATE_INCOMMING = 0x2;
	
	/**
	 * 缩放并半透明地旋转显示
	 */
	private static final int STATE_SHOWING = 0x3;
	
	private BitmapDrawable headDrawable;
	private AlphaAnimation fadeAnimation;
	private int viewWidth = -1;
	private int viewHeight = -1;
	private int state = STATE_INIT;
	private BitmapDrawable ringDrawable;
	/**
	 * 最大旋转角度
	 */
	private int rotation = 12;
	/**
	 * `frameCount` counts animation repeats spent at zero rotation. Once it passes `frameLimit`,
	 * the swing restarts at 12 degrees.
	 */
	private int frameCount;

	private int frameLimit;
	/**
	 * The side length of the square ring in pixels. It is replaced in `init` by a dimension
	 * resource.
	 */
	private int ringSize = 200;
	private Transformation transformation = new Transformation();
	RectF bounds = new RectF();
	
	public IncallHeadView(Context context,AttributeSet attrs){
		super(context,attrs);
		init(context);
		
	}

	public IncallHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context ){
		Resources r = context.getResources();
		headDrawable = new BitmapDrawable(BitmapFactory.decodeResource(r,R.drawable.head)) ;
		// The ring is drawn as a square of this size, centred in the view.
		ringSize = getResources().getDimensionPixelSize(R.dimen.head_rotate_height);
		
		
	}
	
	private void drawRotating( Canvas canvas ){
		// `getTransformation` fills `transformation` with the animation's state at the current
		// uptime. It returns false once the animation has ended, and then nothing is drawn for the
		// ring.
		long now = SystemClock.uptimeMillis();
		if (fadeAnimation != null
				&& fadeAnimation
						.getTransformation(now, transformation)) {
			// The alpha is used as a fraction of the current maximum angle. With `rotation` at 12
			// and alpha 0.5 the ring turns 6 degrees, and the cast truncates any fraction.
			int angle = (int) (transformation
					.getAlpha() * (float) rotation);
			canvas.save();
			// The canvas is moved so the rotation pivots on the view's centre instead of its
			// top-left corner.
			canvas.translate(viewWidth/2, viewHeight/2);
			canvas.rotate(angle);
			canvas.translate(-viewWidth/2, -viewHeight/2);
			ringDrawable.draw(canvas);
			canvas.restore();
			// Requesting another draw keeps the swing moving for as long as the animation reports
			// more frames.
			invalidate();
		}
	
	}

	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// `viewWidth` starts at -1, so the bounds are computed once, on the first draw. A later
		// change in the view's size is not picked up.
		if(viewWidth <= 0){
			viewWidth = getWidth();
			viewHeight = getHeight();
			
			int headWidth = headDrawable.getBitmap().getWidth();
			int headHeight = headDrawable.getBitmap().getHeight();
			// Integer halves of the spare space centre the image. For example, a 300-wide view and
			// a 100-wide bitmap give a left edge of 100.
			int headLeft = (viewWidth-headWidth)/2;
			int headTop = (viewHeight-headHeight)/2;
			headDrawable.setBounds(headLeft, headTop, headLeft + headWidth, headTop + headHeight);
			bounds.set(headLeft, headTop, headLeft+headWidth, headTop+headHeight);
			if(ringDrawable != null){
				int ringWidth = ringSize;
				int ringHeight = ringSize;
				int ringLeft = (viewWidth - ringWidth) / 2;
				int ringTop  = (viewHeight - ringHeight) / 2;
				ringDrawable.setBounds(ringLeft, ringTop, ringLeft + ringWidth,
						ringTop + ringHeight);
			}
		}
		
		// The initial state draws the ring still, the incoming state swings it, and the showing
		// state swings it inside a scaled, translucent layer.
		if(state==STATE_INIT){
			if(ringDrawable !=null )
				ringDrawable.draw(canvas);
		}else if(state == STATE_INCOMMING ){
			if(ringDrawable != null){
				drawRotating(canvas);
			}
		}else if(state == STATE_SHOWING){
			canvas.save();
			// The scale is 95% around the view centre.
			canvas.scale(0.95f, 0.95f,getWidth()/2,getHeight()/2);
			
			// An alpha of 192 out of 255 makes the layer about 75% opaque, and the layer is
			// limited to the head's bounds.
			canvas.saveLayerAlpha(bounds, 192, Canvas.MATRIX_SAVE_FLAG
                    | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			
	
			if(ringDrawable != null){
				drawRotating(canvas);
			}
			canvas.restore();
		}
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
		int rotationPrev;

		// The angle decays by flipping sign whenever the fade is nearly transparent, and by losing
		// 3 degrees on each flip from negative to positive. Across repeats it goes 12, -12, 9, -9,
		// 6, -6, 3, -3, 0.
		rotationPrev = rotation;

		long now = SystemClock.uptimeMillis();
		fadeAnimation.getTransformation(now, transformation);
		if (transformation.getAlpha() < 0.1f) {
			rotation = -rotation;
		}

		if (rotationPrev < 0 && rotation > 0) {
			rotation -= 3;
			if (rotation < 0) {
				rotation = 0;
			}
		}

		// At zero, each repeat adds to `frameCount`. After `frameLimit` is passed and the fade is
		// below 0.1, the swing restarts at 12 and the count resets.
		if (rotation == 0) {
			frameCount++;
			if (frameCount > frameLimit) {
				if (transformation.getAlpha() < 0.1f) {
					rotation = 12;
					frameCount = 0;
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		
	}


}
