package com.fenremex.broker.rong.function.business.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;

import com.fenremex.broker.rong.R;

/**
 * 基础弹窗类
 * <p>
 *      全局使用的统一弹窗，负责整体的菜单提示弹窗使用，可以直接继承使用
 *
 */

public abstract class BaseDialog extends Dialog {

    /**
     * 基础提示弹窗
     * @param context                   上下文
     */
    public BaseDialog(@NonNull Context context) {
        // The window attributes are set before init() because requestWindowFeature must come
        // before setContentView. The abstract hooks run from this constructor, before subclass
        // field initializers, so they must not depend on those fields.
        super(context);
        initAttribute();
        init();
    }

    /**
     * 设置dialog属性
     */
    private void initAttribute() {
        // 设置点击返回键和其他区域属性，默认为true可以取消显示
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 去掉标题栏，需在设置内容之前声明
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // 设置出现位置和透明背景
        window.setGravity(Gravity.CENTER);
        // A transparent window background leaves only the layout's own background around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_anim);
    }

    /**
     *  初始化内容区
     */
    private void init() {
        // 设置布局内容
        setContentView(getLayoutRes());
        // 找到创建view的埋点
        findView(this);
        // 设置内部控件
        setupView();
    }

    /**
     * 编写显示内容部分，设置内部框架
     * <p>
     *     在获取公共控件后编写自己内部特表方法，如按钮点击
     */
    protected abstract void setupView();

    /**
     * 获取内部view，获取到创建view的埋点
     * @param parent                    设置内部控件
     */
    protected abstract void findView( Dialog parent);

    /**
     * 新增属性接口，获取窗口的id
     * @return                          窗口id
     */
    protected abstract int getLayoutRes();

}
