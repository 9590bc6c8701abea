/*
 * A TextView that, while animating, covers its text with a grid of square cells in shades from a
 * fixed palette. Without snapshot mode, each cell gets a random palette bitmap on every draw. In
 * snapshot mode, a posted task first captures the view into a bitmap. Each cell of that bitmap is
 * then filled with its top-left pixel's colour, or a random palette colour where that pixel is not
 * opaque, and the result is drawn over the text. A change of size discards the snapshot so that a
 * new one is captured.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class SmsTextView extends TextView {
	private Paint paint;


	/**
	 * 12 dp, converted to pixels once per instance in initView, e.g. 24 px at density 2.
	 */
	int cellSize = 12;

    public SmsTextView(Context context) {
        super(context);
        initView(context);
    }

    public SmsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Six opaque colours; each one fills one cell bitmap, and in snapshot mode each can be written
     * straight into cells.
     */
    private static final int[] colors = new int[] {
    	0xfff5f6f7,
    	0xffe4e8eb,
    	0xffe0e3e5,
    	0xffd5d9db,
    	0xffb3b7ba,
    	0xffa9adb1
    };
    
    private static Random random = new Random();
    /**
     * Static, so they are filled once at the first instance's cellSize and rebuilt only when the
     * first entry is null or recycled.
     */
    private static Bitmap[] cellBitmaps = new Bitmap[colors.length];

    /**
     * One canvas is retargeted with setBitmap both for filling the cells and for capturing the
     * view.
     */
    Canvas canvas;
	private void initView(Context context) {
		this.paint = new Paint();
		paint.setAntiAlias(false);
		paint.setFilterBitmap(false);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		cellSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cellSize, metrics);
		canvas = new Canvas();
		
	    if(cellBitmaps[0] == null || cellBitmaps[0].isRecycled()) {
			for(int i=0; i < colors.length; i++) {
				cellBitmaps[i] = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(cellBitmaps[i]);
				// The channels come out by shifting, e.g. 0xffe4e8eb gives red 0xe4, green 0xe8
				// and blue 0xeb.
				canvas.drawARGB(0xff, (colors[i] >> 16) & 0xff, (colors[i] >> 8) & 0xff, colors[i] & 0xff);
			}
		}
	}

	// renders the given view into a new bitmap
	private Bitmap captureView(View view) {
		// The bitmap matches the view's current size, so the view must already be laid out;
		// createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
		canvas.setBitmap(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	
	private boolean animating = false;
	
	public final void setAnimating(boolean animating) {
		this.animating = animating;
		invalidate();
	}


	
	private boolean snapshotMode = false;
	/**
	 * No invalidate here, so the mode takes effect on the next draw.
	 */
	public final void setSnapshotMode(boolean snapshotMode) {
		this.snapshotMode = snapshotMode;
	}
	
	Bitmap snapshot = null;
	
	private int lastWidth = 0;
	private int lastHeight = 0;
	
	private Runnable snapshotTask = new Runnable() {
		@Override
		public void run() {
			// Draws before the first run, and the capture's own draw, post it again; only the
			// first run captures.
			if (snapshot == null)
				snapshot = captureView(SmsTextView.this);
		}
	};
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		if(animating) {
			if(snapshotMode) {
				// On a resize the old snapshot is recycled and a new capture is posted.
				if(lastWidth != getWidth() || lastHeight != getHeight()) {
					if(snapshot != null && !snapshot.isRecycled())
						snapshot.recycle();
					snapshot = null;
				}
				if(snapshot == null) {
					post(snapshotTask);
				}
			}
			
			// Cells are drawn when snapshot mode is off, or when it is on and the snapshot already
			// exists.
			if((snapshotMode && snapshot != null) || !snapshotMode) {
				int width = getWidth();
				int height = getHeight();
				
				// The grid starts at the top of the first text line; getLayout() is non-null only
				// once the text is laid out.
				final int top = this.getLayout().getLineTop(0);
				
				// x steps by one, but only multiples of cellSize start a cell, e.g. width 100 with
				// 24 px cells starts cells at 0, 24, 48, 72 and 96.
				for(int y = top; y < height; y += cellSize) {
					for(int x = 0; x < width; x++) {
						//fill one cell
						if(x % cellSize == 0 && x < width && y < height) {
							if(!snapshotMode) {
								// A new random pick on each draw makes the cells change on every
								// redraw.
								int pos = random.nextInt(cellBitmaps.length);
								canvas.drawBitmap(cellBitmaps[pos], x, y, null);
							} else {
								// Cells already filled by an earlier pass keep their colour,
								// because their top-left pixel is opaque, so the pixelated image
								// stays the same across draws.
								int color = snapshot.getPixel(x, y);
								int alpha = (color >> 24) & 0xff;
								if(alpha < 0xff) {
									int pos = random.nextInt(cellBitmaps.length);
									color = colors[pos];
								}
								// The bounds check stops edge cells from writing outside the
								// bitmap, where setPixel would throw.
								for(int cy0 = y; cy0 < y + cellSize; cy0++)
									for(int cx0 = x; cx0 < x + cellSize; cx0++)
										if(cy0 < height && cx0 < width)
											snapshot.setPixel(cx0, cy0, color);
							}
						}
					}
				}
			}
			
			// The pixelated snapshot covers the normal text; the size is recorded to detect the
			// next resize.
			if(snapshotMode) {
				if(snapshot != null)
					canvas.drawBitmap(snapshot, 0, 0, null);
				lastWidth = getWidth();
				lastHeight = getHeight();
			}
		}
	}
}
