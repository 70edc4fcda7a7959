/*
 * Base fragment for the same screens: onAttach keeps the host as a BaseActivity in mAct,
 * onCreateView takes the root view from the subclass's initRootView, stores it in mView and binds
 * it with ButterKnife, and onDestroyView unbinds it. The header helpers search mView, so they work
 * only after onCreateView. A progress dialog tied to mAct is built lazily and shown before
 * requests. dismissWaitDialog, call and faildResponse close it, and call also shows the server
 * message when a request fails.
 */
package com.fenremex.broker.rong.function.business.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;

import java.net.SocketTimeoutException;

/**
 * main界面的基础Fragment，主要采用网络请求相关方法部的的基类集合
 */
public abstract class BasePskFragment extends BaseFragment implements View.OnClickListener {
    /**
     * fragment的根布局view
     */
    private View mView;
    /**
     * 所依附的activity
     */
    protected BaseActivity mAct;
    /**
     * 界面进度进度条
     */
    private com.fenremex.broker.rong.widget.BaseDialog waitDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity or this cast throws ClassCastException; mAct then serves
        // as the context for the toast and the wait dialog.
        mAct = (BaseActivity) activity;
    }

    /**
     * 创建Fragment的图形渲染
     * @param inflater                      布局管理器（渲染控件）
     * @param container                     容器信息
     * @param savedInstanceState            保存的数
     * @return                              view
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in mView because initHeader and onDestroyView read it.
        mView = initRootView(inflater);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife Unbinder
        if (mView != null) {
            // Releases the bindings made on mView in onCreateView.
            ButterKnife.unbind(mView);
        }
    }

    /**
     * fragment内toast提示框
     * @param text                          提示内容
     */
    public void showToast(String text){
        // Relies on mAct, which onAttach sets.
        Toast.makeText(mAct, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * fragment内显示系统等待框
     */
    public void showWaitDialog() {
        // Built once with mAct and reused; each call sets the plain progress layout again,
        // replacing any message layout from showWaitDialog(String).
        if (waitDialog == null) {
            waitDialog = new com.fenremex.broker.rong.widget.BaseDialog(mAct);
        }
        waitDialog.setContentView(R.layout.dialog_progress);
        // Consuming every key, back included, keeps the dialog up until dismissWaitDialog is
        // called.
        waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        waitDialog.show();
    }

    /**
     * 用于跳转还是会退，设置简单标题
     * @param title                         顶层标题
     * @return                              标题结构(左，中，右边内容)
     */
    public TextView[] initHeader(String title) {
        TextView[] mText = new TextView[3];
        mView.findViewById(R.id.header_parent);
        TextView mTitle = (TextView) mView.findViewById(R.id.title);
        // Unlike the activity version, long titles are not shortened here.
        mTitle.setText(title);
        TextView left = (TextView) mView.findViewById(R.id.left);
        left.setOnClickListener(this);
        TextView right = (TextView) mView.findViewById(R.id.right);
        mText[0] = left;
        mText[1] = mTitle;
        mText[2] = right;
        return mText;
    }

    /**
     * 用于跳转还是会退，设置简单标题
     * @param title                         顶层标题
     * @param visiblity                     左按钮的可见性
     * @return                              标题结构(左，中，右边内容)
     */
    public TextView[] initHeader(String title, int visiblity) {
        TextView[] mText = new TextView[3];
        mView.findViewById(R.id.header_parent);
        TextView mTitle = (TextView) mView.findViewById(R.id.title);
        mTitle.setText(title);
        TextView left = (TextView) mView.findViewById(R.id.left);
        left.setOnClickListener(this);
        // visiblity takes View.VISIBLE, View.INVISIBLE or View.GONE; View.GONE, for example,
        // removes the back button from the header.
        left.setVisibility(visiblity);
        TextView right = (TextView) mView.findViewById(R.id.right);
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
        // The left view's parent is taken as the header; color must be in Color.parseColor format
        // such as "#FF8800", and a malformed string throws IllegalArgumentException.
        View p = (View) mText[0].getParent();
        p.setBackgroundColor(Color.parseColor(color));
        return mText;
    }

    /**
     * 完成首次view绘制结果
     * @param inflater                      布局管理器（渲染控件）
     * @return                              view
     */
    protected abstract View initRootView(LayoutInflater inflater);

    /**
     * 显示内容提示的进度条
     * @param message                   提示消息
     */
    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new com.fenremex.broker.rong.widget.BaseDialog(mAct);
        }
        // The layout is inflated again each time so its text view can be made visible and given
        // the message.
        View view = LayoutInflater.from(mAct).inflate(R.layout.dialog_progress, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_progress_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(message);
        waitDialog.setContentView(view);
        // Every key, back included, is consumed, so only dismissWaitDialog closes this dialog.
        waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        waitDialog.show();
    }

    /**
     * 取消当前显示进度框
     */
    public void dismissWaitDialog() {
        // Does nothing when no dialog exists or it is hidden, so call and faildResponse can call
        // it unconditionally.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * The left header view sends its clicks here, but no id is handled, so subclasses override
     * this to react to it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 当网络请求失败后统一提示
     * @param throwable                         异常信息，返回值
     */
    public void faildResponse(Throwable throwable) {
        // The dialog is closed first; a timeout gets its own toast, and any other error gets a
        // generic one and is logged.
        dismissWaitDialog();
        if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "网络链接超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
            // String.valueOf turns a null exception message into "null" before it reaches Log.d.
            Log.d("TAG", String.valueOf(throwable.getMessage()));
        }
    }

    /**
     * 网络请求成功码的基类检测，失败时提示返回的消息
     * @param result                        返回结果
     * @return                              是否请求成功
     */
    public Object call(Object result) {
        dismissWaitDialog();
        // result must be a BaseResutInfo; the Boolean is true only when ResultCode.isSuccess
        // accepts its code.
        if (ResultCode.isSuccess(((BaseResutInfo) result).code)) {
            return true;
        } else {
            // On failure the server's msg field is shown as a toast before the method returns
            // false.
            Toast.makeText(getActivity(), ((BaseResutInfo) result).msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
