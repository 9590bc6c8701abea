/*
 * Draws a recording dial: background layers chosen by volume level, a progress arc that sweeps 360
 * degrees per minute of duration, a centre image, and then a pause icon, a stop icon or the
 * elapsed time with a label. Bitmaps, strings, text sizes and ring radii are static and are loaded
 * once for all instances. Callers push setDurationMillis and setVolume from recording code;
 * postInvalidate lets those calls come from any thread. The volume level changes at most once per
 * 300 ms of recorded duration.
 */
package com.misato.activity.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.misato.R;

public class VoiceProgressView extends ImageView {
	
	/**
	 * Half the widths of the inner and outer circle bitmaps; the arc uses their difference as its
	 * stroke width and their average as its radius, so it fills the ring between them.
	 */
	private static float innerRadius = 0.0f;
	
	private static float outerRadius = 0.0f; 
	
	private static BitmapDrawable dialBase;
	private static BitmapDrawable dialRing;
	private static BitmapDrawable dialTicks;
	private static BitmapDrawable dialCenter;
	
	private static BitmapDrawable pauseIcon;
	private static BitmapDrawable stopIcon;

	Paint textPaint = new Paint();
	Paint arcPaint = new Paint();
	
	private static String label;
	private static String hint;
	
	private static int timeTextSize;
	private static int labelTextSize;
	
	private int volumeLevel = 1;
	/**
	 * 2 shows the pause icon, 3 the stop icon, and any other value the time text.
	 */
	private int iconMode = 1;
	
	private String timeText = "00:00";
	private long durationMillis = 0L;
	
	private int cachedWidth = -1;
	/**
	 * -1 marks the margin as not yet read from resources.
	 */
	private int bottomMargin = -1;
	
	private RectF arcBounds = new RectF();
	
	private void initResources(Context context) {
		
		// Both bitmaps are fully decoded only to read their widths and are recycled at once;
		// integer division rounds down, so a width of 101 gives a radius of 50.
		if(innerRadius == 0 || outerRadius == 0){
			BitmapFactory.Options opt = new BitmapFactory.Options(); 
			opt.inJustDecodeBounds = false;
			
			Bitmap inner = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_inner_circle,opt);
			innerRadius = inner.getWidth()/2;
			
			Bitmap outer = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_outer_circle,opt);
			outerRadius = outer.getWidth()/2;
			
			inner.recycle();
			outer.recycle();
		}
		
		// Only dialBase is checked, so all six images, both strings and both sizes are reloaded
		// together.
		if(dialBase == null || dialBase.getBitmap().isRecycled()) {
			Resources r = context.getResources();
			dialBase = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_bkg));
			dialRing = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_item));
			dialTicks = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_item1));
			dialCenter = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_speech));
			pauseIcon = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_stop2));
			stopIcon = new BitmapDrawable(BitmapFactory.decodeResource(r, R.drawable.ic_speak_stop3));
			label = r.getString(R.string.voice_mms_time_hint);
			hint = r.getString(R.string.voice_mms_text_hint);
			timeTextSize = r.getDimensionPixelSize(R.dimen.voice_mms_time_text_size);
		    labelTextSize = r.getDimensionPixelSize(R.dimen.voice_mms_label_text_size);
		}
		
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setARGB(0xff, 0x5c, 0xae, 0xed);
		arcPaint.setStrokeWidth(outerRadius-innerRadius);
		
		//space kept free below the dial
		if(bottomMargin == -1)
			bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.voice_mms_bottom_margin);
	}
	
	public VoiceProgressView(Context context) {
		super(context);
		initResources(context);
	}

	public VoiceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
		initResources(context);
	}

	public VoiceProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		initResources(context);
	}

	public final long getDurationMillis() {
		return durationMillis;
	}
	
	public final void resetLevel(int volume) {
		// Level 1 draws the base layer alone.
		volumeLevel = 1;
		this.postInvalidate();
	}
	
	public final void setDurationMillis(long durationMillis) {
		// Seconds and tenths, e.g. 12345 ms becomes "12.3" and 5050 ms becomes "5.0".
		timeText = (durationMillis / 1000L) + "." + ((durationMillis % 1000L) / 100L);
		this.durationMillis = durationMillis;
		this.postInvalidate();
	}
	
	private int lastSecondBucket = 0;
	
	public final void setVolume(int value) {
		int oldLevel = volumeLevel;
		int level;
		
		// Level 0 for values up to 10, 1 up to 60, 2 up to 90, and 3 above that.
		if(value <= 10) {
			level = 0;
		} else if(value <= 60) {
			level = 1;
		} else if(value <= 90) {
			level = 2;
		} else {
			level = 3;
		}
		
		// A new level applies only when the duration has entered another 300 ms bucket, e.g. 900
		// ms is bucket 3; other calls in the same bucket are dropped.
		int bucket = (int)durationMillis / 300;
		if(bucket != lastSecondBucket) {
			volumeLevel = level;
			this.postInvalidate();
			lastSecondBucket = bucket;
		}
	}
	
	public final void setIconMode(int iconMode) {
		this.iconMode = iconMode;
		this.postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		//compute the drawable bounds once
		if(cachedWidth <= 0){
			cachedWidth = getWidth();
			dialBase.setBounds(0, 0, cachedWidth, cachedWidth);
			dialRing.setBounds(0, 0, cachedWidth, cachedWidth);
			dialTicks.setBounds(0, 0, cachedWidth, cachedWidth);
			dialCenter.setBounds(0, 0, cachedWidth, cachedWidth);
			
			int w = pauseIcon.getBitmap().getWidth();
			int h = pauseIcon.getBitmap().getHeight();
			
			int x = (cachedWidth - w)/2;
			int y = (cachedWidth - h)/2;
			
			pauseIcon.setBounds(x, y,x+w, y+h);
			stopIcon.setBounds(x, y,x+w, y+h);
			
			// Example: inner 50 and outer 70 give radius 60 with a 20 px stroke; a 500 px height
			// with a 60 px margin centres the arc at y = 220.
			float radius = (innerRadius+outerRadius)/2;
			float left = this.getWidth()/2 - radius;
			float top = (this.getHeight() - bottomMargin)/2 - radius;
			float right = this.getWidth()/2 + radius;
			float bottom = radius + (this.getHeight() - bottomMargin)/2;
			
			arcBounds.set(left, top, right, bottom);
		}

		//draw the volume level layers
		if(volumeLevel == 1) {
			dialBase.draw(canvas);
		} else if(volumeLevel == 2) {
			dialBase.draw(canvas);
			dialRing.draw(canvas);
		} else if(volumeLevel == 3) {
			dialBase.draw(canvas);
			dialRing.draw(canvas);
			dialTicks.draw(canvas);
		}
		
		//draw the visual progress bar
		float sweep = 360L * durationMillis / 60000L;

		if(sweep > 300){
			arcPaint.setARGB(0xff, 0xed, 0x8c, 0x5c);
		}else{
			arcPaint.setARGB(0xff, 0x5c, 0xae, 0xed);
		}
		
		// -90 starts the arc at the top, and a positive sweep runs clockwise.
		canvas.drawArc(arcBounds, -90, sweep, false, arcPaint);
			
		dialCenter.draw(canvas);
		
		if(iconMode == 2) {
			//draw the pause button
			pauseIcon.draw(canvas);
		} else if(iconMode == 3) {
			//draw the stop button
			stopIcon.draw(canvas);
		} else {
			//draw the time
			textPaint.setColor(0xff5caeed);
			textPaint.setTextSize(timeTextSize);
			textPaint.setAntiAlias(true);
			// The text is centred horizontally; vertically, the font box is centred above the
			// margin, then leading minus the negative ascent moves y down to the baseline.
			float x = (getWidth() - textPaint.measureText(timeText)) / 2;
			float y = (getHeight() - bottomMargin - com.misato.util.PaintUtil.getFontHeight(textPaint)) / 2;
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			y += fm.leading - fm.ascent;
			canvas.drawText(timeText, x, y, textPaint);
			//draw the label below the time
			float timeHeight = com.misato.util.PaintUtil.getFontHeight(textPaint);
			textPaint.setColor(0xffadb4b9);
			textPaint.setTextSize(labelTextSize);
			x = (getWidth() - textPaint.measureText(label)) / 2;
			canvas.drawText(label, x, timeHeight * 4.0f / 5.0f + y, textPaint);
		}
	}
}
