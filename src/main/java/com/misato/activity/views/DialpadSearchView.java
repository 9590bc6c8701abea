/*
 * Draws the dialpad_input_bg bitmap stretched over the whole view behind its children, cropped
 * from its top-left corner to the view's aspect ratio. Both rectangles use a left edge of -1 to
 * mark them as not yet computed. They are filled on the first draw and kept after that, even if
 * the view's size later changes.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.misato.R;

public class DialpadSearchView extends LinearLayout {
	private Bitmap background;
	private Rect srcRect = new Rect(-1, 0, 0, 0);
	private Rect dstRect = new Rect(-1, 0, 0, 0);

	public DialpadSearchView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		init(context);	
	}

	public DialpadSearchView(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);	
	}

	public DialpadSearchView(Context context) {
		super(context);
		init(context);	
	}
	
	private void init(Context context){
		// The bitmap is decoded once per view, from whichever constructor runs.
		background = BitmapFactory.decodeResource(getResources(), R.drawable.dialpad_input_bg);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		
		if (dstRect.left == -1) {
			dstRect.set(0, 0, getWidth(), getHeight());
		}

		// The crop keeps the full length of the bitmap side whose ratio to the view is smaller.
		// Example: an 800 x 100 bitmap in a 400 x 100 view gives ratios 2 and 1, so the crop is
		// 400 x 100. A 400 x 200 bitmap in the same view gives ratios 1 and 2, so the crop is also
		// 400 x 100.
		if (srcRect.left == -1) {
			// Crop the bitmap to the view's aspect ratio
			float widthRatio = background.getWidth() * 1.0f / getWidth();
			float heightRatio = background.getHeight() * 1.0f / getHeight();
			int cropWidth = (widthRatio>heightRatio) ? getWidth() * background.getHeight()/ getHeight() : background.getWidth() ;
			int cropHeight = (widthRatio>heightRatio) ? background.getHeight() : getHeight()* background.getWidth() / getWidth() ;
			srcRect.set(0, 0, cropWidth,  cropHeight);
		}

		// Drawn before super.dispatchDraw, so the children paint on top of it.
		canvas.drawBitmap(this.background, this.srcRect, this.dstRect, null);
		super.dispatchDraw(canvas);
	}

}
