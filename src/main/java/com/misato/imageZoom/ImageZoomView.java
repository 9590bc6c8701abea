/*
 * Draws a bitmap scaled and panned by a shared ZoomTarget. setZoomTarget subscribes the view to
 * the target. Each notifyObservers on the target reaches update, which only invalidates, so onDraw
 * reads the scale and centre again on the next frame. Nothing is drawn until both a bitmap and a
 * target are set.
 */
package com.misato.imageZoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws a bitmap as its ZoomTarget says: fitted to the view at scale 1, with the point (x, y) of
 * the image at the centre of the view.
 */
public final class ImageZoomView extends View implements Observer {
    private Bitmap bitmap;
    private ZoomTarget zoomTarget;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setZoomTarget(ZoomTarget zoomTarget) {
        this.zoomTarget = zoomTarget;
        zoomTarget.addObserver(this);
        invalidate();
    }

    @Override
    public void update(Observable observable, Object data) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || zoomTarget == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        // The fit factor makes scale 1 show the whole image. Example: a 1000x500 view and a
        // 2000x500 bitmap give fit = min(0.5, 1.0) = 0.5. At scale 2 the drawn image is 2000x500,
        // and x = 0.5 puts left at 500 - 1000 = -500 and top at 250 - 250 = 0.
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * fit * zoomTarget.getScale();
        float height = bitmap.getHeight() * fit * zoomTarget.getScale();
        float left = getWidth() / 2f - zoomTarget.getX() * width;
        float top = getHeight() / 2f - zoomTarget.getY() * height;
        dst.set(left, top, left + width, top + height);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
