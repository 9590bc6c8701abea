/*
 * Draws its image rotated by a set angle about its centre, with a scale tied to that same angle.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
	private int rotateDegree = 0;
	private float scale = 0.0f;

	public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setRotateDegree(int degree) {
		this.rotateDegree = degree;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.rotate(rotateDegree % 360, getWidth() / 2, getHeight() / 2);
		// The scale falls linearly from 1.0 at 0 degrees to 0.25 at 360, then climbs back to 1.0
		// at 720. For example, 180 and 540 degrees both give 0.625.
		if (rotateDegree <= 360) {
			scale = 1.0f - rotateDegree * 0.75f / 360;
		} else {
			scale = 0.25f + (rotateDegree - 360) * 0.75f / 360;
		}
		canvas.scale(scale, scale, getWidth()/2, getHeight()/2);
		// The drawable is stretched to the full view on every draw, instead of using the
		// `ImageView` scale type. A drawable must be set before the first draw.
		getDrawable().setBounds(0, 0, getWidth(), getHeight());
		getDrawable().draw(canvas);
		canvas.restore();
	}
}
