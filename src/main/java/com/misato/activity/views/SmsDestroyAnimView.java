/*
 * Draws a centred stack of bitmap layers chosen by an integer state from 0 to 4; states 3 and 4
 * also animate one layer. The bitmaps are static, so every instance shares them and the bounds
 * that onDraw sets on them. Callers pick a state with setState, then start an AlphaAnimation with
 * fadeIn or animateFrom. The animation's alpha is read each frame as a 0–1 progress value rather
 * than as opacity. When it ends, onAnimationEnd clears it, the redraw loop stops, and isFinished
 * reports true.
 */
package com.misato.activity.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.misato.R;

public class SmsDestroyAnimView extends View implements Animation.AnimationListener {
	
	/**
	 * Shared by all instances; loadResources decodes a layer again only when it is null, has no
	 * bitmap or its bitmap was recycled.
	 */
	private static BitmapDrawable backdrop;
	private static BitmapDrawable textLayer;
	private static BitmapDrawable sideLayer;
	private static BitmapDrawable leftPiece;
	private static BitmapDrawable rightPiece;
	private static BitmapDrawable centerPiece;
	private static BitmapDrawable stripe;

	private AlphaAnimation animation;
	/**
	 * A width of -1 means the layer bounds are not placed yet; onDraw places them on the first
	 * draw where this is not positive.
	 */
	private int viewWidth = -1;
	private int viewHeight = -1;

	private int bitmapWidth = -1;
	private int bitmapHeight = -1;
	/**
	 * Top edge of the centred composition, the base line that the state 3 text bounce offsets
	 * from.
	 */
	private int offsetY;
	/**
	 * Starts as 2 dp and becomes pixels in loadResources, e.g. 3 px at density 1.5; it is the
	 * largest downward shift of the bouncing text.
	 */
	private float pixelScale = 2;
	
	/**
	 * START_ON_FIRST_FRAME makes the clock start at the first getTransformation call, so the
	 * animation begins on the first draw in state 3 or 4, not when it is created.
	 */
	private static AlphaAnimation createFadeAnimation(float from, float to, long duration, Animation.AnimationListener l) {
		AlphaAnimation a = new AlphaAnimation(from, to);
		a.setStartTime(Animation.START_ON_FIRST_FRAME);
		a.setDuration(duration);
		if(l != null)
			a.setAnimationListener(l);
		return a;
	}

	/**
	 * 0 draws only the stripe, 1 and 2 draw the text with the left or right piece, 3 bounces the
	 * text, 4 spins the centre piece; any other value draws nothing.
	 */
	private int state = 1;

	public SmsDestroyAnimView(Context context) {
		super(context);
		loadResources(context);
	}

	public SmsDestroyAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadResources(context);
	}

	public SmsDestroyAnimView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadResources(context);
	}
	
	private void loadResources(Context context) {
		Resources r = context.getResources();
		if(backdrop == null || backdrop.getBitmap() == null || backdrop.getBitmap().isRecycled())
			backdrop = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_bg));
		if(textLayer == null || textLayer.getBitmap() == null || textLayer.getBitmap().isRecycled())
			textLayer = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_text));
		if(sideLayer == null || sideLayer.getBitmap() == null || sideLayer.getBitmap().isRecycled())
			sideLayer = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_bg2));


		if(leftPiece == null || leftPiece.getBitmap() == null || leftPiece.getBitmap().isRecycled())
			leftPiece = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_l));
		if(rightPiece == null || rightPiece.getBitmap() == null || rightPiece.getBitmap().isRecycled())
			rightPiece = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_r));
		if(centerPiece == null || centerPiece.getBitmap() == null || centerPiece.getBitmap().isRecycled())
			centerPiece = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_b));
		
		if(stripe == null || stripe.getBitmap() == null || stripe.getBitmap().isRecycled())
			stripe = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_sms_destroyed_bar));
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		pixelScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelScale, metrics);
	}
	
	public final int getState() {
		return state;
	}
	
	/**
	 * Any running animation is cancelled first, so only one animation drives the view at a time.
	 */
	public final void fadeIn(float from, float to, long duration) {
		if(animation != null)
			animation.cancel();
		animation = createFadeAnimation(from, to, duration, this);
		invalidate();
	}
	
	public final void setState(int state) {
		this.state = state;
		invalidate();
	}
	
	/**
	 * State 3 moves the top and left of the Rect that textLayer.getBounds() returns, which is the
	 * drawable's own bounds, so copying the backdrop's bounds back puts the text layer at its
	 * centred place again.
	 */
	public final void animateFrom(float from, float to, long duration) {
		if(animation != null)
			animation.cancel();
		animation = createFadeAnimation(from, to, duration, this);
		invalidate();
		
		Rect b = backdrop.getBounds();
		textLayer.setBounds(b);
	}
	
	public final boolean isFinished() {
		return animation == null;
	}
	
	/**
	 * The state falls back to 1 only when an animation was actually pending.
	 */
	public final void cancelAnimation() {
		if(animation != null) {
			animation.cancel();
			animation = null;
			state = 1;
		}
	}
	
	/**
	 * Reused on every frame so that drawing allocates no Transformation.
	 */
	private Transformation transformation = new Transformation();

	@Override
	public void onAnimationEnd(Animation animation) {
		// After this runs, getTransformation is no longer reached, and the invalidate loops in
		// onDraw stop.
		this.animation = null;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	
  @Override
  protected void onDraw(Canvas canvas) {
    if(viewWidth <= 0) {
      	viewWidth = getWidth();
      	viewHeight = getHeight();
      	
      	bitmapWidth = backdrop.getBitmap().getWidth();
      	bitmapHeight = backdrop.getBitmap().getHeight();
      	// Centring example: a 480x800 view with a 300x200 backdrop gives x = 90 and y = 300, and
      	// all six layers share that rectangle.
      	int x = (viewWidth - bitmapWidth) / 2;
      	int y = (viewHeight - bitmapHeight) / 2;
      	backdrop.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
  		textLayer.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
  		sideLayer.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
  		
  		leftPiece.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
  		rightPiece.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
  		centerPiece.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);

  		offsetY = y;
  		
      	int w = stripe.getBitmap().getWidth();
    	int h = stripe.getBitmap().getHeight();
      	// The stripe sits at four fifths of the spare width, e.g. (480 - 100) * 4 / 5 = 304 for a
      	// 100 px stripe.
      	x = (viewWidth - w) * 4 / 5;
      	y = (viewHeight - h) / 2;
      	stripe.setBounds(x, y, x + w, y + h);
    }
    
    if(state == 0) {
    	stripe.draw(canvas);
    } else if(state == 1) {
    	backdrop.draw(canvas);
    	textLayer.draw(canvas);
    	leftPiece.draw(canvas);
    } else if(state == 2) {
    	backdrop.draw(canvas);
    	textLayer.draw(canvas);
    	rightPiece.draw(canvas);
    } else if(state == 3) {
    	backdrop.draw(canvas);
    	sideLayer.draw(canvas);
    	centerPiece.draw(canvas);
    	// In state 3 the text appears only while the animation runs, because textLayer is not
    	// drawn through its bounds here.
    	long now = SystemClock.uptimeMillis();
    	if(animation != null && animation.getTransformation(now, transformation)) {
    		float a = transformation.getAlpha();
    		Rect b = textLayer.getBounds();
    		// Triangular bounce: with pixelScale 3, alpha 0.25 gives 1 px, 0.5 gives 3 px and 0.75
    		// gives 1 px, so the text dips and returns.
    		if(a <= 0.5f)
    			b.top = offsetY + (int)(pixelScale * a / 0.5f);
    		else
    			b.top = offsetY + (int)(pixelScale * (1.0f - a) / 0.5f);
    		b.left = (viewWidth - bitmapWidth) / 2;
    		canvas.drawBitmap(textLayer.getBitmap(), b.left, b.top, null);

    		// Each frame asks for the next one until getTransformation returns false.
    		invalidate();
    	}
    } else if(state == 4) {
    	backdrop.draw(canvas);
    	textLayer.draw(canvas);
    	sideLayer.draw(canvas);

    	long now = SystemClock.uptimeMillis();
    	if(animation != null && animation.getTransformation(now, transformation)) {
    		// Alpha from 0 to 1 maps to one full turn, e.g. 0.25 becomes 90 degrees.
    		int angle = (int)(360.0f * transformation.getAlpha());
    		
    		// Rotation is about the view centre, and save/restore keeps it from affecting later
    		// draws; the centre piece is drawn only while the animation runs.
    		canvas.save();
    		canvas.translate(viewWidth / 2, viewHeight / 2);
    		canvas.rotate(angle);
    		canvas.translate(-viewWidth / 2, -viewHeight / 2);
    		centerPiece.draw(canvas);
    		canvas.restore();

    		invalidate();
    	}
    }
  }
}
