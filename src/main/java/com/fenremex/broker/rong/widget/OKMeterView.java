/*
 * Draws a gauge with a thin outer arc, a thick translucent band, small and large ticks across the
 * band, and a progress arc that ends in a shaded dot. The constructor reads colors, tick counts,
 * band spacing, angles and semicircle mode from styled attributes, and init then builds the paints
 * from them. onSizeChanged computes the center and bounding rectangles, and onDraw paints the
 * layers from back to front. Callers set a value range with setNumberScope and turn a value into
 * an angle with notifyProgressChange. startAnim can then replay the sweep from zero over two
 * seconds, redrawing each frame.
 */
package com.fenremex.broker.rong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenremex.broker.rong.R;

public class OKMeterView extends View {


    //直径
    private int diameter;
    /**
     * Fallback size, set to 200dp in init, that onMeasure uses when the parent leaves the size
     * open or allows more.
     */
    private int defaultSize;
    private int height;
    private int width;
    /**
     * 圆心坐标
     */
    private int centerX;
    /**
     * In semicircle mode this becomes the view height, so the ticks rotate around the
     * bottom-center point.
     */
    private int centerY;
    /**
     * 最外层弧形矩形
     */
    private RectF mOuterRect;
    private Paint mOuterArcPaint;
    private int mOuterArcColor;
    /**
     * 中间内层实心弧形矩形
     */
    private RectF mInnerRect;
    private Paint mInnerArcPaint;
    private int mInnerArcColor;
    /**
     * 弧形内大刻度画笔
     */
    private Paint mCalibrationPaint;
    private int mCalibrationColor;
    /**
     * 弧形内小刻度画笔
     */
    private Paint mSmallCalibrationPaint;
    private int mSmallCalibrationColor;
    /**
     * 最表面进度圆弧矩形
     */
    private RectF mProgressRect;
    private Paint mArcProgressPaint;
    private int mProgressArcColor;
    /**
     * 绘制进度的小圆点的画笔
     */
    private float[] pos;
    private float[] tan;
    private Matrix matrix;
    private Paint mCirclePaint;
    /**
     * 大刻度个数
     */
    private int mCalibrationSlices;
    /**
     * 小刻度个数
     */
    private int mSmallCalibrationSlices;
    /**
     * 外层弧与内层弧之间的距离
     */
    private int arcDistance;
    /**
     * 最小值
     */
    private long mMinNum = 0;
    /**
     * 最大值
     */
    private long mMaxNum = 180;
    /**
     * 开始绘制的角度
     */
    private float mStartAngle;
    /**
     * 扫过的角度范围
     */
    private float mSweepAngle;
    /**
     * 当前角度
     */
    private float mCurrentAngle = 0;

    /**
     * 默认扫过角度
     */
    private static final float defaultSweepAngle = 180;
    /**
     * 默认开始角度
     */
    private static final float defaultStartAngle = 180;
    /**
     * 默认空白间距
     */
    private static final int defaultPadding = 20;

    /**
     * Target angle from notifyProgressChange, kept between 0 and mSweepAngle; mCurrentAngle is
     * what gets drawn, and startAnim animates it up to this value.
     */
    private float mProgressAngle;

    /**
     * When true, onSizeChanged replaces every rectangle with one sized from the width alone.
     */
    private boolean isSemicircle;

    public OKMeterView(Context context) {
        this(context, null);
    }

    public OKMeterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 可在这里设置外层弧颜色和内弧颜色
     */
    public OKMeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the one-argument constructor attrs is null, and every read below falls back to its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OKMeterView);
        mOuterArcColor = typedArray.getColor(R.styleable.OKMeterView_outer_arc_color, Color.BLACK);
        mInnerArcColor = typedArray.getColor(R.styleable.OKMeterView_inner_arc_color, Color.BLACK);
        mCalibrationColor = typedArray.getColor(R.styleable.OKMeterView_calibration_color, Color.BLACK);
        mSmallCalibrationColor = typedArray.getColor(R.styleable.OKMeterView_small_calibration_color, Color.BLACK);
        mProgressArcColor = typedArray.getColor(R.styleable.OKMeterView_progress_arc_color, Color.RED);
        mCalibrationSlices = typedArray.getInt(R.styleable.OKMeterView_calibration_slices, 1);
        mSmallCalibrationSlices = typedArray.getInt(R.styleable.OKMeterView_small_calibration_slices, 1);
        // getDimension returns pixels; dp2px can be called here because the super constructor has
        // already run.
        arcDistance = (int) typedArray.getDimension(R.styleable.OKMeterView_arc_distance, dp2px(8));
        mStartAngle = typedArray.getFloat(R.styleable.OKMeterView_start_angle, defaultStartAngle);
        mSweepAngle = typedArray.getFloat(R.styleable.OKMeterView_sweep_angle, defaultSweepAngle);
        isSemicircle = typedArray.getBoolean(R.styleable.OKMeterView_is_semicircle,false);
        isEnableProgressGradient = typedArray.getBoolean(R.styleable.OKMeterView_is_progress_gradient,false);
        // Both gradient ends default to the plain progress color, so turning the gradient on
        // without setting them still draws a single color.
        mProgressArcGradientColorStart = typedArray.getColor(R.styleable.OKMeterView_progress_arc_gradient_color_start, mProgressArcColor);
        mProgressArcGradientColorEnd = typedArray.getColor(R.styleable.OKMeterView_progress_arc_gradient_color_end, mProgressArcColor);
        // Recycled only after the last read.
        typedArray.recycle();
        // Must come after the attribute reads because the paints copy the colors read above.
        init();
    }

    /**
     * 初始化画笔等绘制对象
     * */
    private void init() {
        //默认宽高
        defaultSize = dp2px(200);
        //最面积外层弧形（粗细为1）
        mOuterArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterArcPaint.setStrokeWidth(dp2px(1));
        mOuterArcPaint.setColor(mOuterArcColor);
        mOuterArcPaint.setStyle(Paint.Style.STROKE);
        // setColor also sets alpha from the color, so this later call overrides any alpha given in
        // the attribute; 255 is fully opaque.
        mOuterArcPaint.setAlpha(255);

        //中间层实心弧形
        mInnerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerArcPaint.setStrokeWidth(dp2px(16));
        mInnerArcPaint.setColor(mInnerArcColor);
        // Alpha 120 of 255 leaves the band about half transparent, so the layers behind it show
        // through.
        mInnerArcPaint.setAlpha(120);
        mInnerArcPaint.setStyle(Paint.Style.STROKE);

        //内层大刻度
        mCalibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCalibrationPaint.setStrokeWidth(dp2px(2));
        mCalibrationPaint.setColor(mCalibrationColor);
        mCalibrationPaint.setStyle(Paint.Style.STROKE);
        mCalibrationPaint.setAlpha(240);

        //内层小刻度
        mSmallCalibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCalibrationPaint.setStrokeWidth(dp2px(1));
        mSmallCalibrationPaint.setColor(mSmallCalibrationColor);
        mSmallCalibrationPaint.setStyle(Paint.Style.STROKE);
        mSmallCalibrationPaint.setAlpha(240);

        //最表面的进度圆弧线
        mArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcProgressPaint.setStrokeWidth(dp2px(2));
        mArcProgressPaint.setColor(mProgressArcColor);
        mArcProgressPaint.setStyle(Paint.Style.STROKE);
        mArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        //进度点
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Reused on every draw to receive the progress end point from getPosTan.
        pos = new float[2];
        tan = new float[2];
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: AT_MOST 300px with a 200dp default at density 2 (400px) resolves to 300px.
        int widthSize = resolveMeasure(widthMeasureSpec, defaultSize);
        int heightSize = resolveMeasure(heightMeasureSpec, defaultSize);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 切换屏幕重新运行的回调方法onSizeChanged()，因为此时获取到了View的大小，所以初始化矩形
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The smaller side minus 20px on each side; a 600x400 view gives a diameter of 360.
        if (width >= height) {
            diameter = height - defaultPadding * 2;
        } else {
            diameter = width - defaultPadding * 2;
        }
        centerX = width / 2;
        centerY = height / 2;

        //外层大矩形
        mOuterRect = new RectF(defaultPadding + (width - diameter) / 2, defaultPadding + (height - diameter) / 2, width - defaultPadding - (width - diameter) / 2, height - defaultPadding - (height - diameter) / 2);

        //内层小矩形
        mInnerRect = new RectF(defaultPadding + (width - diameter) / 2 + arcDistance, defaultPadding + (height - diameter) / 2 + arcDistance, width - defaultPadding - arcDistance - (width - diameter) / 2, height - defaultPadding - arcDistance - (height - diameter) / 2);

        //最外侧进度圆弧线矩形
        mProgressRect = new RectF(defaultPadding + (width - diameter) / 2, defaultPadding + (height - diameter) / 2, width - defaultPadding - (width - diameter) / 2, height - defaultPadding - (height - diameter) / 2);

        if(isSemicircle){
            //重写模版配置（半圆形）
            diameter = width - defaultPadding * 2;
            centerX = width / 2;
            centerY = height;
            mOuterRect = new RectF(defaultPadding, defaultPadding, width-defaultPadding, diameter + defaultPadding);
            // Diameter of the inner circle after removing the padding, the outer stroke width and
            // arcDistance on both sides.
            int innerRectDiameter = (int)(width - 2*defaultPadding - mOuterArcPaint.getStrokeWidth() - 2*arcDistance);
            // Inset by arcDistance plus half the outer stroke, so the band clears the outer line's
            // thickness.
            mInnerRect = new RectF(defaultPadding + arcDistance + mOuterArcPaint.getStrokeWidth()/2, defaultPadding +arcDistance + mOuterArcPaint.getStrokeWidth()/2, width  - defaultPadding - arcDistance - mOuterArcPaint.getStrokeWidth()/2, innerRectDiameter + defaultPadding+arcDistance + mOuterArcPaint.getStrokeWidth()/2);
            mProgressRect = new RectF(defaultPadding, defaultPadding, width-defaultPadding, diameter + defaultPadding);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //从最大的开始画
        drawOuterArc(canvas);
        drawInnerArc(canvas);
        drawSmallCalibration(canvas);
        drawCalibration(canvas);
        drawRingProgress(canvas);
    }


    /**
     * 计算宽度的数值，分精确和非精确数值
     */
    private int resolveMeasure(int measureSpec, int defaultSize) {
        // Also the result for any mode the switch does not match.
        int result = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }


    /**
     * 画最外层的投影大弧线
     */
    private void drawOuterArc(Canvas canvas) {
        // useCenter false draws only the stroked curve. Angles are in degrees, clockwise from
        // three o'clock.
        canvas.drawArc(mOuterRect, mStartAngle, mSweepAngle, false, mOuterArcPaint);
    }

    /**
     * 画内层实心弧线
     */
    private void drawInnerArc(Canvas canvas) {
        canvas.drawArc(mInnerRect, mStartAngle, mSweepAngle, false, mInnerArcPaint);
    }

    /**
     * 画实心弧形内部的小刻度
     */
    private void drawSmallCalibration(Canvas canvas) {
        // save/restore keeps the rotations below from affecting the layers drawn after the ticks.
        canvas.save();
        //逆时针旋转90度
        canvas.rotate(-90, centerX, centerY);
        // The inner rectangle's top edge minus half the band stroke is the band's outer edge, and
        // y1 is one stroke width further in, so y0..y1 spans the band.
        int y0 = (int) (defaultPadding + (height - diameter) /2 + arcDistance - mInnerArcPaint.getStrokeWidth()/2 - 1);
        int y1 = (int) (y0 + mInnerArcPaint.getStrokeWidth());
        if(isSemicircle){
            y0 = (int) (defaultPadding + arcDistance - mInnerArcPaint.getStrokeWidth()/2 + mOuterArcPaint.getStrokeWidth()/2);
            y1 = (int) (y0 + mInnerArcPaint.getStrokeWidth());
        }
        // Moves the tick's outer end 40% into the band, so small ticks cover only its inner part.
        // A 32px stroke shifts y0 by 12px (12.8 truncated).
        y0 += (int) ((y1 - y0) * 0.4);
        // Fractional degrees. With 7 slices the step is about 25.7, so the last of 8 ticks lands
        // at 180.
        float angle = mSweepAngle / mSmallCalibrationSlices;
        // Runs slices + 1 times so both ends of the sweep get a tick.
        for (int i = 0; i <= mSmallCalibrationSlices; i++) {
            canvas.drawLine(centerX, y0, centerX, y1, mSmallCalibrationPaint);
            canvas.rotate(angle, centerX, centerY);
        }
        canvas.restore();
    }

    /**
     * 画实心弧形内部的大刻度
     */
    private void drawCalibration(Canvas canvas) {
        canvas.save();
        //逆时针旋转90度
        canvas.rotate(-90, centerX, centerY);
        int y0 = (int) (defaultPadding + (height - diameter) / 2 + arcDistance - mInnerArcPaint.getStrokeWidth()/2 - 1);
        int y1 = (int) (y0 + mInnerArcPaint.getStrokeWidth());
        if(isSemicircle){
            y0 = (int) (defaultPadding + arcDistance - mInnerArcPaint.getStrokeWidth()/2 + mOuterArcPaint.getStrokeWidth()/2);
            y1 = (int) (y0 + mInnerArcPaint.getStrokeWidth());
        }
        // Large ticks keep the full y0..y1 span, so they cross the whole band.
        float angle = mSweepAngle / mCalibrationSlices;
        for (int i = 0; i <= mCalibrationSlices; i++) {
            canvas.drawLine(centerX, y0, centerX, y1, mCalibrationPaint);
            canvas.rotate(angle, centerX, centerY);
        }
        canvas.restore();
    }

    //是否有渐变效果
    private boolean isEnableProgressGradient;
    //进度的渐变颜色
    private int mProgressArcGradientColorStart;
    private int mProgressArcGradientColorEnd;

    /**
     * 画出实心走动的进度弧线
     */
    private void drawRingProgress(Canvas canvas) {
        // Rebuilt from mCurrentAngle on every draw; with angle 0 the path has zero length.
        Path path = new Path();
        path.addArc(mProgressRect, mStartAngle, mCurrentAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Sampling at the full length puts the arc's end point into pos, which is where the dot is
        // drawn.
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f, pos, tan);
        matrix.reset();
        int dotRadius = dp2px(4);
        //平移到某点，4为圆点的半径
        matrix.postTranslate(pos[0] - dotRadius, pos[1] - dotRadius);
        if(isEnableProgressGradient){
            //设置扫描渐变色
            Shader sweepGradient = new SweepGradient(centerX,centerY,mProgressArcGradientColorStart,mProgressArcGradientColorEnd);
            mArcProgressPaint.setShader(sweepGradient);
        }
        canvas.drawPath(path, mArcProgressPaint);

        //画进度圆点
        if (mCurrentAngle != 0) {
            //圆点的径向渐变：中心点x,中心点y,渐变半径,起止颜色
            Shader dotShader = new RadialGradient(pos[0], pos[1], dotRadius * 2, Color.WHITE, Color.parseColor("#ff643a"), Shader.TileMode.CLAMP);
            mCirclePaint.setShader(dotShader);

            //画圆
            canvas.drawCircle(pos[0], pos[1], dp2px(4), mCirclePaint);
        }
    }

    /**
     * 设置数值范围
     */
    public void setNumberScope(long min, long max) {
        // Reversed bounds are swapped, so (180, 0) becomes 0..180. Equal bounds are kept as given.
        if (min > max) {
            long temp = min;
            min = max;
            max = temp;
        }
        mMinNum = min;
        mMaxNum = max;

    }

    /**
     * 根据数值更新进度角度，需先调用setNumberScope()
     */
    public void notifyProgressChange(long progress) {

        // Values at or below the minimum draw nothing, and values at or above the maximum fill the
        // whole sweep.
        if (progress <= mMinNum) {
            mProgressAngle = 0;
        } else if (progress >= mMaxNum) {
            mProgressAngle = mSweepAngle;
        } else {
            double range = (mMaxNum - mMinNum) * 1.0;
            // If the offset from mMinNum exceeds the range width, the ratio would pass 1, so the
            // angle is capped at the full sweep.
            if (range <= 0 || range < progress - mMinNum) {
                mProgressAngle = mSweepAngle;

            } else {
                // The ratio uses progress - mMinNum. With the defaults
                // (0..180, sweep 180), progress 45 gives 45 / 180 * 180 = 45 degrees.
                double ratio = ((progress - mMinNum) / range);
                mProgressAngle = (float) (mSweepAngle * ratio);
            }
        }
        // Applies the angle at once, with no animation; calling startAnim afterwards replays it
        // from zero.
        mCurrentAngle = mProgressAngle;
        // postInvalidate can be called from any thread.
        postInvalidate();
    }

    /**
     * 进度动画
     */
    public void startAnim() {
        // Starts from empty. If notifyProgressChange was never called, mProgressAngle is 0 and the
        // animation stays at zero.
        mCurrentAngle = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(mCurrentAngle, mProgressAngle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the drawn angle and schedules a redraw, so onDraw follows the
                // animator.
                mCurrentAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    /**
     * 单位转换，dp转成px
     */
    public int dp2px(int values) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 200dp at density 1.5 is 300.5,
        // which gives 300.
        return (int) (values * density + 0.5f);
    }

}
