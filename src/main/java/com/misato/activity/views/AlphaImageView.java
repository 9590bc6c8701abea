/*
 * An ImageView that draws either its normal image or a tinted bitmap captured from itself, then
 * adds a shared badge bitmap at its top-right corner when the application has badges enabled.
 * setUseSnapshot switches modes. In snapshot mode onDraw posts snapshotTask, which captures the
 * view once through createSnapshot and then invalidates, so a later draw paints the capture. The
 * badge bitmap and paint are static and shared by every instance.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.misato.R;
import com.misato.util.ContactApplications;

public class AlphaImageView extends ImageView {
	
	/**
	 * Semi-transparent white in SRC_ATOP mode, so the snapshot is lightened only where it already
	 * has pixels.
	 */
	static PorterDuffColorFilter badgeTintFilter = new PorterDuffColorFilter(0x90FFFFFF , PorterDuff.Mode.SRC_ATOP);
	
    /**
     * Shared by all instances and reconfigured inside onDraw, so each draw sets its colour filter
     * right before use.
     */
    private static final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static Bitmap badgeBitmap;

    /**
     * Per view, as views differ in width. -1 means not yet set; the view's first draw fixes its
     * badge spot.
     */
    private int badgeX = -1;

    private int badgeY = -1;

    private ContactApplications app;

    public AlphaImageView(Context context) {
        super(context);
        initResources(context);
    }

    public AlphaImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initResources(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context);
    }

    private void initResources(Context context) {
        app = (ContactApplications) context.getApplicationContext();
        // The static bitmap is decoded only when it is missing or has been recycled; otherwise
        // every new view reuses it.
        if (badgeBitmap == null || badgeBitmap.isRecycled()) {
            badgeBitmap =
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ic_launcher_96);
        }
    }
    
    /**
     * When true, onDraw paints the captured snapshot instead of calling the ImageView drawing.
     */
    boolean useSnapshot = false;
    
    /**
     * Null until snapshotTask runs. Nothing in this class clears it, so switching the mode off and
     * on again reuses the first capture.
     */
    Bitmap snapshot = null;
    
    Canvas snapshotCanvas = new Canvas();
    
    public final void setUseSnapshot(boolean shouldUseSnapshot){
    	useSnapshot = shouldUseSnapshot;
    	invalidate();
    }

    // Renders the given view into a new bitmap with the snapshot mode switched off meanwhile
    private Bitmap createSnapshot(View source) {
    	Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    	snapshotCanvas.setBitmap(bitmap);
    	// With the flag off, the nested draw takes the super.onDraw branch, so the capture holds
    	// the plain image and does not try to draw a snapshot of itself. The badge is drawn into
    	// it too when enabled.
    	useSnapshot = false;
    	source.draw(snapshotCanvas);
    	useSnapshot = true;
    	return bitmap;
    }
    
    private Runnable snapshotTask = new Runnable(){
    	
    	public void run(){
    		// Only the first of the tasks posted before it ran takes the snapshot.
    		if (snapshot == null)
    			snapshot = createSnapshot(AlphaImageView.this);
    		// Forces a redraw, which now finds snapshot set and paints it.
    		invalidate();
    	}
    };

    @Override
    protected void onDraw(Canvas canvas) {
    	if(useSnapshot){
    		badgePaint.setColorFilter(badgeTintFilter);
        	if(snapshot == null){
        		// The capture runs later from the view's message queue. Until then this frame
        		// shows no image, only the badge if it is enabled.
        		post(snapshotTask);
        	}
        	if(snapshot != null){
        		canvas.drawBitmap(snapshot, 0, 0, badgePaint);
        	}
    	}else{
    		super.onDraw(canvas);
    	}
        if (app.isBadgeEnabled()) {
            // The view with this id never gets a badge.
            if (getId() != R.id.contactdetails_tab) {
                // Fixed once, from the width at the first badged draw. For example, a 200 px wide
                // view with a 40 px wide badge gives badgeX = 160, flush with the right edge.
                if (badgeX == -1) {
                    badgeX = this.getWidth() - badgeBitmap.getWidth();
                    badgeY = 0;
                }
                // Clears the tint set by the snapshot branch so the badge draws in its own
                // colours.
                badgePaint.setColorFilter(null);
                canvas.drawBitmap(badgeBitmap, badgeX, badgeY, badgePaint);
            }
        }
    }

}
