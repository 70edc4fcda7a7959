/*
 * Draws an animated circular start button and drives its animation. The three-argument constructor
 * sets up the paints and an AnimatorSet that runs two endless animators together: one turns the
 * segmented rings and one makes the centre button "breathe" by scaling its radius. Each measure
 * pass stores the size and has initVar recompute every rectangle, line endpoint and gradient from
 * the shorter side. onDraw then layers the background bitmap, two counter-rotating rings, the
 * glowing button and two text lines, using the angle and radius factor that the animators last
 * wrote. playAnim, pause, resume and cancel control the set and keep two status flags.
 */
package com.fenremex.broker.rong.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenremex.broker.rong.R;

public class OKLoanButton extends View {

    //大圈内外环的圆心位置坐标
    int centerX, centerY;

    //宽高
    private int width, height;

    //轮子旋转角度
    private float ringStartAngle = 0;

    //画环线段的起止坐标，Px,Py是旋转中心
    private float largeRingLineStartX, largeRingLineStartY, largeRingLineEndX, largeRingLineEndY, largeRingPx, largeRingPy, smallRingLineStartX, smallRingLineStartY, smallRingLineEndX, smallRingLineEndY, smallRingPx, smallRingPy;

    //呼吸的半径系数
    private float breathRadiusRate = 1f;

    //圈的大小
    private float largeRingDiameterRate = 0.66f;
    private float smallRingDiameterRate = 0.46f;

    //大按钮直径
    private float buttonBackgroundDiameterRate = 0.3f;

    //小按钮直径
    private float buttonForefrontDiameterRate = 0.3f;

    /**
     * Gap between the blurred shadow circle and the gradient circle drawn on top of it; set to 5
     * dp in initVar.
     */
    private float offsetBetweenHaloAndBackground;
    private float smallHaloDiameter;
    private float smallHaloRadius;
    private float largeHaloDiameter;
    private float largeHaloRadius;
    private RectF largeRingInnerRectF;
    private RectF largeRingOuterRectF;
    private RectF smallRingInnerRectF;
    private RectF smallRingOuterRectF;

    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private Paint mButtonBackgroundShadowPaint;
    private Paint mButtonBackgroundPaint;
    private Paint mButtonForefrontPaint;
    private Paint mLargeRingPaint;
    private Paint mSmallRingPaint;
    private Shader shaderOfLargeHalo;
    private Shader shaderOfSmallHalo;

    /**
     * Decoded from this field initializer during construction, which works because the View
     * superclass constructor has already supplied the resources.
     */
    private Bitmap mBitmapBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.ok_loan_button_bg);

    private AnimatorSet set;

    /**
     * Both flags change only through the control methods below and are not updated when the
     * animator set ends by itself.
     */
    private boolean isPaused;//是否暂停

    private boolean isPlaying;//动画是否执行


    /**
     * Starts both animators from the beginning. It does nothing until init has created the set.
     */
    public void playAnim() {
        if (set != null) {
            set.start();
            isPlaying = true;
            isPaused = !isPlaying;
        }
    }

    /**
     * On API 19 and later this resumes only a set that is actually paused. Older versions cannot
     * pause, so the set restarts from zero degrees and a radius factor of 1.
     */
    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (set.isPaused()) {
                set.resume();
                isPlaying = true;
                isPaused = !isPlaying;
            }
        } else {
            set.start();//从头执行
            isPlaying = true;
        }
    }

    public void pause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (set.isRunning()) {
                set.pause();
                isPaused = true;
                isPlaying = !isPaused;
            }
        } else {//4.4以下的版本没有pause()
            set.cancel();
            isPaused = true;
            isPlaying = !isPaused;
        }
    }

    /**
     * Stops the set and clears isPlaying but leaves isPaused unchanged.
     */
    public void cancel() {
        if (set != null) {
            set.cancel();
            isPlaying = false;
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPaused() {
        return isPaused;
    }


    public OKLoanButton(Context context) {
        this(context, null);
    }

    public OKLoanButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor path reaches here, so paints and animators exist before the first measure
     * or draw.
     */
    public OKLoanButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a 300 px EXACTLY spec the width is 300. AT_MOST 300 is capped to the default of
        // 100, and UNSPECIFIED gives 100.
        width = resolveMeasure(widthMeasureSpec, 100);
        height = resolveMeasure(heightMeasureSpec, 100);
        setMeasuredDimension(width, height);
        // Geometry depends on the measured size, so it is rebuilt on every measure pass, and
        // onDraw relies on at least one pass having run.
        initVar();
    }

    //设置view大小
    private int resolveMeasure(int measureSpec, int defaultSize) {
        // Only EXACTLY honours the parent's size; any other mode falls back to defaultSize or
        // less.
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        int result;
        switch (measureMode) {
            case MeasureSpec.EXACTLY:
                result = measureSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(measureSize, defaultSize);
                break;
            default:
                result = defaultSize;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order is the stacking order: the background comes first and the text is drawn last,
        // on top of the halos.
        drawBackground(canvas);
        drawLargeRing(canvas);
        drawSmallRing(canvas);
        drawLargeHalo(canvas);
        drawSmallHalo(canvas);
        drawText(canvas);
    }

    private void init() {
        int ringColor = Color.rgb(254, 217, 190);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //大圈paint
        mLargeRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLargeRingPaint.setStyle(Paint.Style.STROKE);
        // At density 2 this is (int)(0.5 + 2) = 2 px, so half a stroke (1 px) is later inset from
        // each ring edge.
        mLargeRingPaint.setStrokeWidth(dp2px(1));
        mLargeRingPaint.setStrokeCap(Paint.Cap.SQUARE);
        mLargeRingPaint.setColor(ringColor);

        //小圈paint
        mSmallRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallRingPaint.setStyle(Paint.Style.STROKE);
        mSmallRingPaint.setStrokeWidth(dp2px(1));
        mLargeRingPaint.setStrokeCap(Paint.Cap.SQUARE);
        mSmallRingPaint.setColor(ringColor);

        mButtonBackgroundShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The 16 dp blur spreads the shadow colour beyond the circle's edge to form a glow.
        mButtonBackgroundShadowPaint.setMaskFilter(new BlurMaskFilter(dp2px(16), BlurMaskFilter.Blur.NORMAL));
        mButtonBackgroundShadowPaint.setColor(Color.parseColor("#ee621e"));

        mButtonBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mButtonBackgroundPaint.setStyle(Paint.Style.FILL);

        mButtonForefrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mButtonForefrontPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(dp2px(1.5f));
        mTextPaint.setColor(Color.WHITE);

        // Software rendering is needed because BlurMaskFilter is not supported on a
        // hardware-accelerated canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //轮子旋转动画
        ValueAnimator ringAnim = ValueAnimator.ofFloat(0, 360);
        // 360 degrees per 24 s, linear and endless, turns the rings at 15 degrees per second.
        ringAnim.setDuration(24000);
        ringAnim.setRepeatCount(ValueAnimator.INFINITE);
        ringAnim.setInterpolator(new LinearInterpolator());
        ringAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // No invalidate here; the new angle is picked up on the next redraw, which the
                // breath animator requests.
                ringStartAngle = (float) (animation.getAnimatedValue());
            }
        });

        //呼吸动画
        ValueAnimator breathAnim = ValueAnimator.ofFloat(1f, 1.2f);
        // 1 to 1.2 over 3 s, then back again because of REVERSE, giving a 6 s breathing cycle.
        breathAnim.setDuration(3000);
        breathAnim.setInterpolator(new LinearInterpolator());
        breathAnim.setRepeatCount(ValueAnimator.INFINITE);
        breathAnim.setRepeatMode(ValueAnimator.REVERSE);
        breathAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                breathRadiusRate = (float) (animation.getAnimatedValue());
                // This is the only invalidate in the class, so both animations redraw at the
                // breath animator's frame rate.
                invalidate();
            }
        });

        set = new AnimatorSet();
        // playTogether starts both animators at once, so the start, pause and cancel calls act on
        // the rings and the breathing together.
        set.playTogether(ringAnim, breathAnim);//同时执行
    }

    private void initVar() {
    /*
    画环的方案:1.确定起始点
                2.确定边长
                3.把外环画好，然后向里面，就能得到内环的坐标，然后呢就形成了大环
                4.存放好画线的起始点，方便之后画内，外环的时候进行使用
     */
        centerX = width / 2;
        centerY = height / 2;

        float largeStrokeWidth = mLargeRingPaint.getStrokeWidth();
        float largePadding = largeStrokeWidth / 2;

        //大圈初始化
        float largeLeft;
        // Example: width 400, height 300, density 2. The diameter is 300 × 0.66 = 198, so left =
        // (400 − 198) / 2 + 1 = 102, top = 52, right = 298 and bottom = 248.
        float largeRingDiameter = ((width > height) ? height : width) * largeRingDiameterRate;//大圈直径求得
        largeLeft = 0 + (width - largeRingDiameter) / 2 + largePadding;//大圈左边坐标，加上padding是因为画笔的宽度会把坐标推出去
        float largeTop = 0 + (height - largeRingDiameter) / 2 + largePadding;//同上
        float largeRight = width - (width - largeRingDiameter) / 2 - largePadding;//同上
        float largeBottom = height - (height - largeRingDiameter) / 2 - largePadding;//同上
        // With that example, 15 dp (30 px) insets the inner arc to 132, 82, 268, 218.
        float largeInnerPadding = dp2px(15);//大圈外环和内环的间距
        largeRingOuterRectF = new RectF(largeLeft, largeTop, largeRight, largeBottom);//大圈外环坐标
        largeRingInnerRectF = new RectF(largeLeft + largeInnerPadding, largeTop + largeInnerPadding, largeRight - largeInnerPadding, largeBottom - largeInnerPadding);//大圈内环坐标
        // The cap line runs from x 298 to 268 at y 150, which bridges the outer and inner arcs at
        // 0 degrees.
        largeRingLineStartX = width - (width - largeRingDiameter) / 2 - largePadding;
        largeRingLineStartY = height / 2;
        largeRingLineEndX = largeRingLineStartX - largeInnerPadding;
        largeRingLineEndY = largeRingLineStartY;
        largeRingPx = width / 2;
        largeRingPy = height / 2;

        float smallStrokeWidth = mSmallRingPaint.getStrokeWidth();
        float smallPadding = smallStrokeWidth / 2;

        // The small ring's two arcs are 5 dp apart, against 15 dp for the large ring.
        float smallInnerPadding = dp2px(5);

        //小圈初始化
        float smallLeft;

        // Same centring as the large ring. In the example, 300 × 0.46 = 138 gives left 132 and
        // right 268.
        float smallRingDiameter = ((width > height) ? height : width) * smallRingDiameterRate;//小圈直径求得
        smallLeft = 0 + (width - smallRingDiameter) / 2 + smallPadding;
        float smallTop = 0 + (height - smallRingDiameter) / 2 + smallPadding;
        float smallRight = width - (width - smallRingDiameter) / 2 - smallPadding;
        float smallBottom = height - (height - smallRingDiameter) / 2 - smallPadding;

        smallRingOuterRectF = new RectF(smallLeft, smallTop, smallRight, smallBottom);
        smallRingInnerRectF = new RectF(smallLeft + smallInnerPadding, smallTop + smallInnerPadding, smallRight - smallInnerPadding, smallBottom - smallInnerPadding);

        smallRingLineStartX = width - (width - smallRingDiameter) / 2 - smallPadding;
        smallRingLineStartY = height / 2;
        smallRingLineEndX = smallRingLineStartX - smallInnerPadding;
        smallRingLineEndY = smallRingLineStartY;

        smallRingPx = width / 2;
        smallRingPy = height / 2;

        //大圈的按钮初始化 线性渐变
        largeHaloDiameter = ((width > height) ? height : width) * buttonBackgroundDiameterRate;//大按钮直径
        largeHaloRadius = largeHaloDiameter / 2;
        // The vertical gradient spans exactly the button's unscaled diameter, for example y 105 to
        // 195 for a 90 px button. Radii grown by breathing take the clamped end colours beyond
        // that span.
        shaderOfLargeHalo = new LinearGradient(centerX,
                (height / 2 - largeHaloRadius),
                centerX,
                (height / 2 - largeHaloRadius) + largeHaloDiameter,
                Color.argb(255, 245, 168, 54),
                Color.argb(255, 237, 98, 44),
                Shader.TileMode.CLAMP);
        // At the peak factor of 1.2 with radius 45 px, the shadow circle is 54 px and the gradient
        // circle is 54 − 10 = 44 px.
        offsetBetweenHaloAndBackground = dp2px(5);

        //小圈的按钮初始化 线性渐变
        smallHaloDiameter = ((width > height) ? height : width) * buttonForefrontDiameterRate;//小按钮直径
        smallHaloRadius = smallHaloDiameter / 2;
        // The fore button uses the same 0.3 rate, so it starts with the same 90 px diameter as the
        // background button in the example.
        shaderOfSmallHalo = new LinearGradient(centerX,
                (height - smallHaloDiameter) / 2,
                centerX,
                (height - smallHaloDiameter) / 2 + smallHaloDiameter,
                Color.rgb(245, 168, 54),
                Color.rgb(237, 98, 44),
                Shader.TileMode.CLAMP);
    }

    //背景
    private void drawBackground(Canvas canvas) {
        Rect rect = new Rect(0, 0, width, height);
        // A null source rectangle scales the whole bitmap to fill the view.
        canvas.drawBitmap(mBitmapBackground, null, rect, mBackgroundPaint);
    }

    //绘制大圈轮子
    private void drawLargeRing(Canvas canvas) {
        float startAngle = ringStartAngle;
        // Six 48-degree arcs with gaps alternating 8 and 16 degrees: 6 × 48 + 3 × 8 + 3 × 16 =
        // 360, so the pattern closes exactly.
        int outerSweepAngle = 48;//外环画的长度
        int outerNoSweepAngle_s = 8;//外环空的间距
        int outerNoSweepAngle_b = 16;
        for (int i = 0; i < 6; i++) {
            canvas.drawArc(largeRingOuterRectF, startAngle, outerSweepAngle, false, mLargeRingPaint);//画大圈外环
            canvas.drawArc(largeRingInnerRectF, startAngle, outerSweepAngle, false, mLargeRingPaint);//画大圈内环
            startAngle = startAngle + outerSweepAngle;
            if (i % 2 == 0) {
                startAngle = startAngle + outerNoSweepAngle_s;
            } else {
                startAngle = startAngle + outerNoSweepAngle_b;
            }
        }
        startAngle = ringStartAngle;
        // The second pass walks the same angles and draws a cap at each segment's start and end,
        // turning every arc pair into a closed outline.
        for (int i = 0; i < 6; i++) {
            canvas.save();
            // save and restore around each pair keep these rotations from adding up across
            // iterations.
            canvas.rotate(startAngle, largeRingPx, largeRingPy);
            canvas.drawLine(largeRingLineStartX, largeRingLineStartY, largeRingLineEndX, largeRingLineEndY, mLargeRingPaint);
            canvas.rotate(outerSweepAngle, largeRingPx, largeRingPy);
            canvas.drawLine(largeRingLineStartX, largeRingLineStartY, largeRingLineEndX, largeRingLineEndY, mLargeRingPaint);
            startAngle = startAngle + outerSweepAngle;
            if (i % 2 == 0) {
                startAngle = startAngle + outerNoSweepAngle_s;
            } else {
                startAngle = startAngle + outerNoSweepAngle_b;
            }
            canvas.restore();
        }
    }

    private void drawSmallRing(Canvas canvas) {
        // The angle is negated, so this ring turns against the large ring.
        float startAngle = -ringStartAngle;
        // Three 104-degree segments with 16-degree gaps: 3 × (104 + 16) = 360.
        int innerSweepAngle = 104;
        int innerNoSweepAngle = 16;
        for (int i = 0; i < 3; i++) {
            canvas.drawArc(smallRingOuterRectF, startAngle, innerSweepAngle, false, mLargeRingPaint);
            canvas.drawArc(smallRingInnerRectF, startAngle, innerSweepAngle, false, mLargeRingPaint);
            startAngle = startAngle + innerSweepAngle;
            startAngle = startAngle + innerNoSweepAngle;
        }
        startAngle = -ringStartAngle;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.rotate(startAngle, smallRingPx, smallRingPy);
            canvas.drawLine(smallRingLineStartX, smallRingLineStartY, smallRingLineEndX, smallRingLineEndY, mLargeRingPaint);
            canvas.rotate(innerSweepAngle, smallRingPx, smallRingPy);
            canvas.drawLine(smallRingLineStartX, smallRingLineStartY, smallRingLineEndX, smallRingLineEndY, mLargeRingPaint);
            startAngle = startAngle + innerSweepAngle;
            startAngle = startAngle + innerNoSweepAngle;
            canvas.restore();
        }
    }

    private void drawLargeHalo(Canvas canvas) {
        // The blurred shadow circle is drawn first at the full breathing radius, and the gradient
        // circle covers it except for the outer glow.
        canvas.drawCircle(
                centerX,
                centerY,
                largeHaloRadius * breathRadiusRate,
                mButtonBackgroundShadowPaint);

        mButtonBackgroundPaint.setShader(shaderOfLargeHalo);
        canvas.drawCircle(
                centerX,
                centerY,
                largeHaloRadius * breathRadiusRate - offsetBetweenHaloAndBackground,
                mButtonBackgroundPaint);
    }

    private void drawSmallHalo(Canvas canvas) {
        float resizeRadius = breathRadiusRate;
        // The fore button grows at most 5 percent while the background grows up to 20 percent.
        // With radius 45 it reaches 47.25 px at the peak.
        if (resizeRadius > 1.05f) {
            resizeRadius = 1.05f;
        } else if (resizeRadius < 1f) {
            resizeRadius = 1f;
        }
        mButtonForefrontPaint.setShader(shaderOfSmallHalo);
        canvas.drawCircle(
                centerX,
                centerY,
                smallHaloRadius * (resizeRadius),
                mButtonForefrontPaint);
    }

    private void drawText(Canvas canvas) {
        // Text settings are reapplied on each draw because the colour changes between the two
        // lines.
        mTextPaint.setTextSize(dp2px(20));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.rgb(244, 201, 153));
        mTextPaint.setFakeBoldText(true);
        // With CENTER alignment, x is the horizontal middle of the text. The two baselines sit 16
        // dp above and below the centre.
        canvas.drawText("START", centerX, centerY - dp2px(16), mTextPaint);
        mTextPaint.setColor(Color.WHITE);
        canvas.drawText("开始贷款", centerX, centerY + dp2px(16), mTextPaint);
    }

    private float getDensity() {
        // System display metrics are used, not the view's own context.
        return Resources.getSystem().getDisplayMetrics().density;
    }


    public int dp2px(float dpValue) {
        // Adding 0.5 before truncation rounds positive results: 1.5 dp at density 3 gives
        // (int)(4.5 + 0.5) = 5.
        return (int) (0.5f + dpValue * getDensity());
    }

    /**
     * px转dip
     */
    public float px2dp(float pxValue) {
        // Plain division without rounding, so 5 px at density 2 gives 2.5.
        return pxValue / getDensity();
    }

    /**
     * dip转pix
     */
    public int dip2px(float dpValue) {
        return (int) (0.5f + dpValue * getDensity());
    }

    /**
     * px转dip
     */
    public float px2dip(float pxValue) {
        return pxValue / getDensity();
    }
}
