/*
 * TranslateAnimation subclass whose applyTransformation changes the target view's layout width and
 * applies no translation. The width moves from width down by (fromXDelta - toXDelta) as
 * interpolatedTime goes from 0 to 1, so it grows instead when toXDelta is larger. setRange lets
 * FaceRelativeLayout reuse one instance with new endpoints before reset. The view's parent must be
 * a LinearLayout, because its params are cast to LinearLayout.LayoutParams.
 */
package com.misato.emoji;

import android.view.View;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class WidthAnimation extends TranslateAnimation {
	final FaceRelativeLayout layout;

	private View view;
    private int width;
    LinearLayout.LayoutParams params;
    private float fromXDelta, toXDelta, fromYDelta, toYDelta;

    public WidthAnimation(FaceRelativeLayout playout, View view, int width, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
		super(fromXDelta, toXDelta, fromYDelta, toYDelta);
		this.layout = playout;
        this.view = view;
        this.fromXDelta = fromXDelta;
        this.toXDelta = toXDelta;
        this.fromYDelta = fromYDelta;
        this.toYDelta = toYDelta;
        this.width = width;
        // The same params object is changed on every frame and set back on the view, which
        // requests a new layout each time.
        params = (LinearLayout.LayoutParams)view.getLayoutParams();
    }
    
    /**
     * Changes only the fields read by applyTransformation; the values passed to the
     * TranslateAnimation constructor stay as they were.
     */
    public final void setRange(int width, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        this.width = width;
        this.fromXDelta = fromXDelta;
        this.toXDelta = toXDelta;
        this.fromYDelta = fromYDelta;
        this.toYDelta = toYDelta;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // 只改变宽度，不做平移
        params.width = this.width - (int)(interpolatedTime * (fromXDelta - toXDelta));
        view.setLayoutParams(params);
    }
}
