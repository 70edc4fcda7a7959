/*
 * Base activity for the business screens: onCreate inflates the layout a subclass names through
 * getLayoutResID, tints the status bar, binds views with ButterKnife, then stores itself in mAct,
 * which the wait-dialog and network callbacks use. Request code shows the wait dialog before a
 * request, then passes the outcome to call or faildResponse, and both close the dialog first. One
 * progress dialog is built lazily and reused for every show. initHeader wires a three-part header
 * whose left button closes the screen through onClick.
 */
package com.fenremex.broker.rong.function.business.base;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.utils.StatusBarUtil;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ToastUtil;
import com.fenremex.broker.rong.utils.ZPLog;

import java.net.SocketTimeoutException;

/**
 * main界面的基础Activity，主要采用网络请求相关方法部分的基类集合
 * 包含了toast提示框，网络请求错误，网络请求成功
 */
public abstract class BasePskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 界面进度进度条
     */
    private com.fenremex.broker.rong.widget.BaseDialog waitDialog;
    /**
     * activity Object
     */
    public BasePskActivity mAct;

    /**
     * 设置布局、状态栏并绑定控件
     * @param savedInstanceState       保存的恢复配置
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 or below skips inflation, the status bar and binding, so such a
        // subclass gets no content view from here; mAct is still set either way.
        if (getLayoutResID() > 0) {
            setContentView(getLayoutResID());
            initStatusBar();
            ButterKnife.bind(this);
        }
        mAct = this;
    }

    @Override
    public void finish() {
        // Runs before super.finish, while the focused view can still supply a window token.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * 消息提示
     * @param text                          提示消息内容
     */
    public void showToast(String text){
        ToastUtil.toast(text);
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // API 23 (M) and above get a white bar, older versions a light grey one; setLightMode
        // afterwards switches the bar text to the dark style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, getCusStatusColor(R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, getCusStatusColor(R.color.color_ececec), 0);
        }

        //设置状态栏字体为深色
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Resolves a color resource id to its ARGB value; subclasses can override it to change the
     * color that initStatusBar passes on.
     */
    protected int getCusStatusColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale is anything other than 1 (for example 1.15), the Resources
        // are updated with a default Configuration whose fontScale is 1, so text sizes here do not
        // follow the system font-size setting.
        if (res.getConfiguration().fontScale != 1)

        {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 用于跳转还是会退，设置简单标题
     * @param title                         提示消息内容
     * @return                              标题结构(左，中，右边内容)
     */
    public TextView[] initHeader(String title) {
        // The current layout must contain header_parent, title, left and right; the returned array
        // is always ordered left, title, right.
        TextView[] mText = new TextView[3];
        View view = findViewById(R.id.header_parent);
        TextView mTitle = (TextView) view.findViewById(R.id.title);
        // Long titles are cut: a 20-character title keeps its first 15 characters plus "...", 18
        // characters in all.
        if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        mTitle.setText(title);
        TextView left = (TextView) view.findViewById(R.id.left);
        // Clicks on the left view reach onClick below, which finishes the activity.
        left.setOnClickListener(this);
        TextView right = (TextView) view.findViewById(R.id.right);
        mText[0] = left;
        mText[1] = mTitle;
        mText[2] = right;
        return mText;
    }

    /**
     * 用于跳转还是会退，设置简单标题
     * @param title                         顶层标题
     * @param color                         顶档颜色6位代码
     * @return                              标题结构(左，中，右边内容)
     */
    public TextView[] initHeader(String title, String color) {
        TextView[] mText = initHeader(title);
        // The left view's parent is taken as the header; color must be in a format
        // Color.parseColor accepts, such as "#FF8800", or it throws IllegalArgumentException.
        View p = (View) mText[0].getParent();
        p.setBackgroundColor(Color.parseColor(color));
        return mText;
    }

    /**
     * 用于跳转还是会退，设置简单标题
     * @param title                         顶层标题
     * @param drawableId                    顶档右按钮的资源路径
     * @return                              标题结构(左，中，右边内容)
     */
    public TextView[] initHeader(String title, int drawableId) {
        TextView[] mText = initHeader(title);
        // The drawable goes to the left of the right view's text, and the view is made visible
        // because plain initHeader leaves its visibility as the layout sets it.
        mText[2].setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, drawableId), null, null, null);
        mText[2].setVisibility(View.VISIBLE);
        return mText;
    }

    @Override
    public void onClick(View v) {
        // Only the left header button is handled; a subclass that overrides this should keep the
        // R.id.left case or call super so that the button still closes the screen.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示请求加载的进度提示框
     */
    public void showWaitDialog() {
        // The dialog is built once with mAct, so this needs onCreate to have run; later calls
        // reuse the same instance.
        if (waitDialog == null) {
            waitDialog = new com.fenremex.broker.rong.widget.BaseDialog(mAct);
        }
        // The content is set again on every call, which replaces any message layout that
        // showWaitDialog(String) installed earlier.
        waitDialog.setContentView(R.layout.dialog_progress);
        waitDialog.show();
    }

    public TextView showWaitDialog(String title) {
        if (waitDialog == null) {
            waitDialog = new com.fenremex.broker.rong.widget.BaseDialog(mAct);
        }
        // A new copy of the progress layout is inflated each time so its text view can be shown
        // and filled; the returned TextView lets the caller change the text while the dialog is
        // open.
        View view = LayoutInflater.from(mAct).inflate(R.layout.dialog_progress, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_progress_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(title);
        waitDialog.setContentView(view);
        // Returning true consumes every key, back included, so keys cannot close the dialog; this
        // listener stays on the reused dialog because no method here clears it.
        waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        waitDialog.show();
        return tv;
    }

    /**
     * 当前等待框取消显示
     */
    public void dismissWaitDialog() {
        // Does nothing when no dialog was ever created or it is not showing, so callbacks can call
        // it unconditionally.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 当网络请求失败后统一提示
     * @param throwable                     异常信息，返回值
     */
    public void faildResponse(Throwable throwable) {
        // The dialog is closed in both cases; a SocketTimeoutException gets the timeout message,
        // and any other throwable gets the generic network message plus a debug log of its
        // message.
        mAct.dismissWaitDialog();
        if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(this, "网络链接超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
            ZPLog.getInstance().debug("TAG", throwable.getMessage());
        }
    }

    /**
     * 网络请求成功码的基类检测
     * @param result                        返回结果
     * @return                              是否请求成功
     */
    public Object call(Object result) {
        mAct.dismissWaitDialog();
        // result must be a BaseResutInfo or the cast throws ClassCastException; the return value
        // is a Boolean boxed as Object, true only when ResultCode.isSuccess accepts the code, and
        // unlike the fragment version nothing is shown on failure.
        if (ResultCode.isSuccess(((BaseResutInfo) result).code)) {
            return true;
        }
        return false;
    }

    /**
     * 返回界面布局的Id
     *
     * @return                              布局id
     */
    protected abstract int getLayoutResID();

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Each check guards the next step: there must be an active input method, a focused view
        // and that view's window token before hiding is attempted.
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    protected String getUnNullString(String msg) {
        // Delegates to StringUtil; the two-argument overload also passes result on to it.
        return StringUtil.getUnNullString(msg);
    }

    protected String getUnNullString(String msg, String result) {
        return StringUtil.getUnNullString(msg, result);
    }
}
