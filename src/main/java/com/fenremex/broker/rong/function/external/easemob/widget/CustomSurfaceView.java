/*
 * Shows an image file scaled and centered on a SurfaceView and lets the user draw freehand strokes
 * over it, undo them and export the result at the image's own size. Strokes are kept in image
 * coordinates. surfaceChanged builds an image-to-view matrix and its inverse; touches are mapped
 * back through the inverse, and redraw maps everything forward again. Drawing only happens while
 * state equals STATE_PAINT and the view is not read-only, and state starts at 0.
 */
package com.fenremex.broker.rong.function.external.easemob.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片涂鸦：显示一张图片，在画笔状态下手指划过即画线，可撤销，getBitmap 得到画好的图片
 */
public class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /** 画笔状态：触摸时画线 */
    public static final int STATE_PAINT = 3;

    private Bitmap mSource;
    private final boolean readOnly;
    private int state;
    private int paintColor = Color.RED;
    private int paintWidth = 5;
    // 线条以图片坐标保存，显示时按 mMatrix 缩放到控件内
    private final List<Path> paths = new ArrayList<>();
    /**
     * Holds each stroke's paint at the same index as paths; every add and remove touches both
     * lists together.
     */
    private final List<Paint> paints = new ArrayList<>();
    private final Matrix mMatrix = new Matrix();
    /**
     * Maps view coordinates back to image coordinates and stays identity until surfaceChanged
     * runs.
     */
    private final Matrix mInverse = new Matrix();

    public CustomSurfaceView(Context context, String imagePath, boolean readOnly) {
        super(context);
        this.readOnly = readOnly;
        mSource = BitmapFactory.decodeFile(imagePath);
        getHolder().addCallback(this);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /**
     * 撤销最后一笔
     */
    public void revocation() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            redraw();
        }
    }

    /**
     * The picture at its own size with every line drawn on it; null when the image could not be read.
     */
    public Bitmap getBitmap() {
        if (mSource == null) {
            return null;
        }
        // Draws on a mutable ARGB_8888 copy, so the shown source stays unmarked. Stroke widths are
        // in image pixels: width 5 stays 5 pixels here, even though it shows as 2.5 on a view
        // scaled by 0.5.
        Bitmap result = mSource.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly || state != STATE_PAINT || mSource == null) {
            return super.onTouchEvent(event);
        }
        float[] pt = {event.getX(), event.getY()};
        // With a 1000x500 image in a 500x500 view, the scale is 0.5 and the image sits 125 pixels
        // down, so a touch at (250, 250) becomes image point (500, 250).
        mInverse.mapPoints(pt);
        switch (event.getAction()) {
            // Each down event starts a new stroke with its own paint, so later color or width
            // changes leave earlier strokes as they were.
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(pt[0], pt[1]);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(paintColor);
                paint.setStrokeWidth(paintWidth);
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(pt[0], pt[1]);
                }
                break;
        }
        redraw();
        // Consuming the down event is what makes the view receive the move and up events of the
        // same gesture.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mSource != null) {
            mMatrix.setRectToRect(new RectF(0, 0, mSource.getWidth(), mSource.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            mMatrix.invert(mInverse);
        }
        redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void redraw() {
        Canvas canvas = getHolder().lockCanvas();
        // The canvas is null when the surface is not ready, and that frame is then skipped.
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        canvas.concat(mMatrix);
        if (mSource != null) {
            canvas.drawBitmap(mSource, 0, 0, null);
        }
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        getHolder().unlockCanvasAndPost(canvas);
    }
}
