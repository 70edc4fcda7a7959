package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Back-camera preview for the ID card scan. start() opens the camera (the preview begins once the
 * surface exists), stop() releases it; the activity calls them from onResume and onPause.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    private boolean hasSurface;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void start() {
        if (mCamera == null) {
            try {
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                // No camera, or another app holds it: the screen stays without a preview.
                return;
            }
        }
        if (hasSurface) {
            startPreview(getHolder());
        }
    }

    public void stop() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** After a picture is taken the preview is frozen until it is started again. */
    public void restartPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    /** Turns the torch on or off; false when there is no camera or the mode is not supported. */
    public boolean switchFlashMode(boolean on) {
        if (mCamera == null) {
            return false;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            mCamera.takePicture(null, null, callback);
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (Exception e) {
            stop();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
