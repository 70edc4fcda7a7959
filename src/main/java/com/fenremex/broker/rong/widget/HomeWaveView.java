/*
 * Draws a ring and, inside it, a filled circle segment whose flat top is replaced by a moving
 * cosine wave at the fill fraction rate. init recomputes all geometry on every onMeasure. onDraw
 * strokes the ring, fills path1 and posts NextFrameAction 4 ms later; that action shifts the phase
 * w, rebuilds the paths and calls invalidate, so drawing and rebuilding alternate.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class HomeWaveView extends View {
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private Path path;
    private Path path1;
    int w = 0;
    private float degree;
    private RectF rectF;
    private float rate = 0.9f;
    private NextFrameAction nextFrameAction;

    private int offset;
    int width, height;
    int waveAmplitude;
    int highLevel;
    int waveRange;
    double startTime;

    public HomeWaveView(Context context) {
        super(context);
    }

    public HomeWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        nextFrameAction = new NextFrameAction();
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        this.waveRange = width * 1;
        rectF = new RectF(5, 5, width - 5, height - 5);
        paint = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ff9052"));
        paint3.setAntiAlias(true);
        paint3.setColor(Color.parseColor("#FF650E"));
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setColor(0xFFFF0000);
        path = new Path();
        path1 = new Path();
        startTime = System.currentTimeMillis();
        waveAmplitude = 8;
        // Half-angle of the arc, measured from the circle's bottom, that puts the arc ends at rate
        // of the diameter: rate 0.9 gives acos(-0.8) ≈ 143.13°, which is 0.8 radius above the
        // centre.
        degree = (float) Math.toDegrees(Math.acos(1 - 2 * rate));
        // Inset of the arc ends from each side, where the wave runs: sin 143.13° = 0.6, so a 100
        // px view gives 20 px; it uses height, so it matches the chord only when width equals
        // height.
        offset = (int) (height * (1d - Math.sin(Math.PI * degree / 180)) / 2);
        // Wave centre line: the fill level from the top plus the amplitude, e.g. 100 × 0.1 + 8 =
        // 18 px.
        highLevel = (int) (height * (1 - rate) + waveAmplitude);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(width / 2, height / 2, width / 2 - 5, paint2);
        canvas.drawPath(path1, paint3);
        postDelayed(nextFrameAction, 4);
    }

    protected class NextFrameAction implements Runnable {
        @Override
        public void run() {
            path.reset();
            path1.reset();
            // 弧线+封闭处理
            path.addArc(rectF, 90 - degree, degree * 2);
            path1.addArc(rectF, 90 - degree, degree * 2);
            w += 5;
            // The cosine has period 2 × (width − 5) in i + w, so wrapping here restarts the phase
            // without a jump.
            if (w >= (width - 5) * 2) {
                w = 0;
            }
            for (int i = offset + 5; i < width - offset - 5; i++) {
                path.lineTo(i, (float) (highLevel + waveAmplitude * Math.cos((i + w) / (float) (width - 5) * Math.PI)));
                path1.lineTo(i, (float) (highLevel - waveAmplitude * Math.cos((i + w) / (float) (width - 5) * Math.PI)));
            }
            path.close();
            path1.close();
            invalidate();
        }
    }
}
