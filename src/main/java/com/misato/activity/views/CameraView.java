/*
 * A SurfaceView that shows a camera preview through the shared CameraSizeFinder instance, driven
 * by the surface callbacks. surfaceCreated opens the camera and keeps its parameters.
 * surfaceChanged applies a preview size found for the target width and height, starts the preview
 * and notifies the listener. surfaceDestroyed and release hand the camera back. If the preview
 * fails to start, a toast is shown and a broadcast with action com.misato.fatal.error is sent.
 */
package com.misato.activity.views;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.misato.activity.CameraListener;
import com.misato.util.CameraSizeFinder;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private int targetWidth;

    private int targetHeight;

    private SurfaceHolder holder;

    private CameraSizeFinder cameraManager;

    private Context context;

    private Camera.Parameters cameraParams;

    int orientation = 0;

    int displayRotation = 0;

    private CameraListener readyListener = null;

    public CameraView(Context context, int width, int height, CameraListener listener) {
        super(context);

        holder = getHolder();
        holder.addCallback(this);

        this.context = context;

        targetWidth = width;
        targetHeight = height;
        this.readyListener = listener;

        // Push buffers were required for camera preview surfaces on early Android versions; newer
        // versions ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        cameraManager = CameraSizeFinder.getInstance();

    }

    public final void release() {
        if (cameraManager != null) {
            cameraManager.release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Parameters kept from surfaceCreated are reused; they are fetched again only when open
        // returned none.
        if (cameraParams == null) {
            cameraParams = cameraManager.getParameters();
        }
        if (cameraParams != null) {
            try {
                Camera.Size s = CameraSizeFinder.getInstance().findPreviewSize(targetWidth, targetHeight);
                // With no size found, the parameters keep their current preview size.
                if (s != null) {
                    cameraParams.setPreviewSize(s.width, s.height);
                }
                cameraManager.setParameters(cameraParams);
            } catch (Exception err) {
                // If the parameters cannot be applied they are dropped, and the preview is still
                // attempted with null parameters.
                cameraParams = null;
            }
        }

        try {
            cameraManager.startPreview(cameraParams, context);
            if (readyListener != null) {
                readyListener.onReady(1L);
            }
        } catch (Exception err) {
            Toast.makeText(context, 2131362073, Toast.LENGTH_SHORT).show();
            context.sendBroadcast(new Intent("com.misato.fatal.error"));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraParams = cameraManager.open(holder, context);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the surface goes away, even if release() is
        // never called.
        if (cameraManager != null) {
            cameraManager.release();
        }
    }
}
