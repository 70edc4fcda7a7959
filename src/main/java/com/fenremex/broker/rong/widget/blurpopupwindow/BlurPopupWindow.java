/*
 * Shows a full-screen popup whose background is a blurred capture of the calling activity, with a
 * caller-supplied content view centred or pinned to the bottom. The nested Builder gathers the
 * settings, and build() passes them to the constructor, which does all setup at once. That setup
 * wraps the content in a full-screen RelativeLayout inside a PopupWindow, captures and blurs the
 * screen, and wires touch and optional key handling. show() and dismiss() then act on that
 * prepared PopupWindow, so the blur shows the screen as it was at build time, not at show time.
 */
package com.fenremex.broker.rong.widget.blurpopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenremex.broker.rong.R;

/**
 * @name BlurPopupWindow
 */
public class BlurPopupWindow {
    /**
     * Compared with equals against showAtLocationType; Builder.setShowAtLocationType maps 0 and 1
     * to these two values.
     */
    public final static String GRAVITY_CENTER = "CENTER";//从中间显示
    public final static String GRAVITY_BOTTOM = "BOTTOM";//从底部显示

    /**
     * rootview
     */
    private RelativeLayout rootView;
    private PopupWindow popupWindow;
    private Bitmap localBit;
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP, so the dismiss decision uses where
     * the finger went down, not where it lifted.
     */
    private float touchY;//获取Touch点的Y轴坐标
    /**
     * Blur radius for FastBlur; initBlurPopWin fills it in before taking the screenshot.
     */
    private int radius;
    private Builder builder;
    /**
     * initBlurPopWin returns this, so builder.mBlurPopupWindow points at this same instance, and
     * show() and dismiss() reach the PopupWindow through it.
     */
    public BlurPopupWindow(Builder builder){
        this.builder=builder;
        builder.mBlurPopupWindow=initBlurPopWin(builder);
    }
    /**
     * 显示弹窗
     * @param parent
     */
    @UiThread
    public void show(View parent) {
        // The popup fills the screen, so Gravity.CENTER with no offset just covers the parent's
        // window; the content's vertical place comes from the RelativeLayout rules set in
        // initBlurPopWin.
        builder.mBlurPopupWindow.popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹窗消失
     */
    @UiThread
    public void dismiss() {
        if (builder==null||builder.mBlurPopupWindow==null) return;
        builder.mBlurPopupWindow.popupWindow.dismiss();
    }

    /**
     * 获取模糊处理后的截图（不含状态栏）
     *
     * @return bitmap
     */
    @Nullable
    private Bitmap getScreenShoot() {
        View self = builder.activity.getWindow().getDecorView();
        self.setDrawingCacheEnabled(true);
        self.buildDrawingCache();
        Bitmap bitmap = self.getDrawingCache();
        Rect frame = new Rect();
        builder.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height. For example, a
        // display 1920 px tall with frame.top 60 gives a crop that starts at y 60 and is 1860 px
        // high.
        int statusBarHeight = frame.top;
        int width = builder.activity.getWindowManager()
                .getDefaultDisplay().getWidth();
        int height = builder.activity.getWindowManager()
                .getDefaultDisplay().getHeight() - statusBarHeight;
        // Width and height come from the display, not from the cached bitmap, so the crop must fit
        // inside that bitmap or createBitmap throws IllegalArgumentException.
        Bitmap screenShoot = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                width, height);
        self.destroyDrawingCache();
        // Uses the radius field, so initBlurPopWin has to set it before calling this.
        screenShoot = FastBlur.fastBlur(screenShoot,radius);
        return screenShoot == null ?  null : screenShoot;
    }

    @UiThread
    private BlurPopupWindow initBlurPopWin(Builder builder) {
        if(builder==null){
            throw new NullPointerException("---> BlurPopupWindow ---> initBlurPopWin --->builder=null");
        }
            rootView = new RelativeLayout(builder.activity);
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // The final true makes the PopupWindow focusable, so it takes focus from the activity
            // while shown.
            popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
            popupWindow.setAnimationStyle(R.style.dialog_anim);
        if(builder.contentView==null){
            throw new NullPointerException("---> BlurPopupWindow ---> initBlurPopWin --->contentView=null");
        }
            // Adding the content first makes RelativeLayout give it RelativeLayout.LayoutParams,
            // generating or converting them as needed, which the cast further down relies on.
            rootView.removeAllViews();
            rootView.addView(builder.contentView);
            // A radius of 0, the Builder default when setRadius is never called, falls back to 5.
            if(builder.radius!=0){
                 radius = builder.radius;
            }else{
                 radius =5;
            }
        if(builder.contentView!=null){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) builder.contentView.getLayoutParams();
                // Any type other than CENTER gets the bottom rule; either way the content is also
                // centred horizontally.
                if(builder.showAtLocationType.equals(GRAVITY_CENTER)){
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                }else{
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                }
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                builder.contentView.setLayoutParams(layoutParams);
            }
            // initBlurPopWin runs only from the constructor, so localBit is still null here and
            // each build() captures the screen anew.
            if(localBit==null){
                localBit = getScreenShoot();
            }
            rootView.setBackground(new BitmapDrawable(localBit));

            // Returning true consumes every touch that reaches the root. Only the vertical
            // position is checked, so a tap beside the content but within its height keeps the
            // popup open. For example, in centre mode with content spanning y 800 to 1200, a tap
            // at y 500 or 1300 dismisses and one at y 900 does not.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            if (builder.isBackgroundClose) {
                                if (builder.showAtLocationType.equals(GRAVITY_CENTER)) {
                                    //Touch点在内容区域上方或下方时关闭对话框
                                    if (touchY < builder.contentView.getTop() || touchY > builder.contentView.getBottom()) {
                                        popupWindow.dismiss();
                                    }
                                } else if (builder.showAtLocationType.equals(GRAVITY_BOTTOM)) {
                                    // The content sits on the parent's bottom edge, so no touch
                                    // can land below it.
                                    if (touchY < builder.contentView.getTop()) { //只需要判断上边界
                                        popupWindow.dismiss();
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            touchY = event.getY();//获取Touch点的Y轴坐标：
                            break;
                    }
                    return true;
                }
            });
            // The root is made focusable and given focus so that its OnKeyListener receives key
            // events at all.
            if(builder.interceptKeyEvent){ //拦截按键事件
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                rootView.setFocusable(true);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        //拦截顺便实现回调
                        if(builder.interceptKeyCallback!=null){
                            builder.interceptKeyCallback.onKey(v, keyCode, event);
                        }
                        // Back never gets here: the popup closes on it itself. Every other key
                        // is consumed; the callback is optional and is only notified.
                        return true;
                    }
                });
            }
        return this;
    }
    /**
     * Collects settings; each setter returns the Builder for chaining, and nothing is created
     * until build() or show(View).
     */
    public static class Builder{
         protected Activity activity;
         protected Context context;
         protected boolean isCancelable;
         protected BlurPopupWindow mBlurPopupWindow;
                  protected int radius;
                 protected View contentView;
                 protected boolean isBackgroundClose=true;
                protected boolean interceptKeyEvent=false;
                protected InterceptKeyCallback interceptKeyCallback;
        protected String showAtLocationType=GRAVITY_CENTER;
        /**
         * The context must be an Activity, because it is cast here and its window is used for the
         * screenshot; any other Context throws ClassCastException.
         */
        public Builder(@NonNull Context context){
            this.activity=(Activity) context;
            this.context=context;
            isCancelable=true;
        }
        public Builder setRadius(int radius){
            this.radius=radius;
            return this;
        }
        public Builder setContent(View contentView){
            this.contentView=contentView;
            return this;
        }
        /**
         * 0 selects centre and 1 bottom; any other value keeps the current type, which is CENTER
         * by default.
         */
        public Builder setShowAtLocationType(int type){
            if(type==0){
                this.showAtLocationType=GRAVITY_CENTER;
            }else if(type==1){
                this.showAtLocationType=GRAVITY_BOTTOM;
            }
            return this;
        }
        /**
         * When false, the touch listener never dismisses the popup.
         */
        public Builder setOutSideClickable (@NonNull boolean cancel){
            this.isBackgroundClose=cancel;
            return this;
        }
        /**
         * 是否拦截按键事件
         */
        public Builder setInterceptKeyEvent(boolean interceptKeyEvent){
            this.interceptKeyEvent=interceptKeyEvent;
            return this;
        }
        /**
         * 按键拦截回调
         */
        public Builder setInterceptKeyCallback(InterceptKeyCallback interceptKeyCallback){
            this.interceptKeyCallback=interceptKeyCallback;
            return this;
        }
        /**
         * Builder的创建最后都要调用，这样才能获得mBlurPopupWindow实例
         */
        @UiThread
        public BlurPopupWindow build(){
            // Each call creates a new popup with a new screenshot, and the Builder's
            // mBlurPopupWindow then points at the newest one.
            return new BlurPopupWindow(this);
        }

        /**
         * 链式调用显示弹窗
         * @param view
         */
        @UiThread
        public BlurPopupWindow show(View view) {
            BlurPopupWindow blurPopupWindow=build();
            blurPopupWindow.show(view);
            return blurPopupWindow;
        }
    }
    /**
     * Lets a caller watch keys while interceptKeyEvent is on; it returns void, so it cannot change
     * whether the key is consumed.
     */
    public interface InterceptKeyCallback {
        /**
         * 按键拦截回调
         * @param v
         * @param keyCode
         * @param event
         */
        void onKey(View v, int keyCode, KeyEvent event);
    }

}
