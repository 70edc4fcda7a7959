/*
 * Answers role and membership questions about the logged-in user by reading the current values
 * from UserAccountManager on every call and comparing them with AppConstant.USER codes. The
 * combined role code 3 is counted by both privilege checks, so code that gates a feature should
 * use hasPartnerPrivilege or hasChannelPrivilege rather than the single-role tests.
 * isVipWithDialog is the only method with a side effect: it shows an upgrade prompt to users who
 * are not VIP.
 */
package com.fenremex.broker.rong.function.addition;

import android.content.Context;

import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

/**
 * 描述：用户角色类型帮助类
 */

public class RoleHelper {

    /**
     * 描述：判断是否是VIP用户
     * @return 是否是VIP用户
     */
    public static boolean isVip() {
        // Compares with the literal 1, the same value as AppConstant.USER.GRADE_ROLE_VIP.
        return UserAccountManager.getInstance().getAgentGrade() == 1;
    }


    /**
     * 描述：VIP鉴权，告诉用户开通VIP会员
     * @param context 上下文
     * @return 是否已经是VIP
     */
    public static boolean isVipWithDialog(final Context context) {
        if (isVip()) {
            return true;
        }
        // The dialog is shown and false is returned at once, without waiting for the user;
        // confirming opens the pay page in WebActivity with the title 会员中心.
        new AskDialog.Builder(context).title("VIP会员可直联资方客户经理，尊享一对一贷款服务").cancelText("以后再说")
                .ensureText("马上开通").addEnsureListener(new AskDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                WebActivity.startToPay(context, "会员中心", RequestParameter.getPayToUpgradeUrl());
            }
        }).show();
        return false;
    }

    /**
     * 描述：判断是否是普通经纪人
     * @return 是否是普通经纪人
     */
    public static boolean isAgentRole() {
        return UserAccountManager.getInstance().getRole() == AppConstant.USER.ROLE_AGENT;
    }

    /**
     * 描述：是否是合伙人
     * @return 是否是合伙人
     */
    public static boolean isPartnerRole() {
        // True only for code 1; a user with code 3 gets false here but true from
        // hasPartnerPrivilege.
        return AppConstant.USER.ROLE_PARTNER == UserAccountManager.getInstance().getRole();
    }

    /**
     * 描述：是否为渠道经理
     * @return 是否是渠道经理
     */
    public static boolean isChannelRole() {
        return AppConstant.USER.ROLE_CHANNEL == UserAccountManager.getInstance().getRole();
    }

    /**
     * 描述：是否是渠道合伙人角色
     * @return 是否是渠道合伙人
     */
    public static boolean isChannelAndPartnerRole() {
        return AppConstant.USER.ROLE_CHANNEL_PARTNER == UserAccountManager.getInstance()
                .getRole();
    }

    /**
     * 描述：判断用户是否具备审核员角色
     * @return 是否是审核员
     */
    public static boolean isReviewer() {
        // A missing account record counts as not a reviewer instead of failing.
        return UserAccountManager.getInstance().getData() == null ? false :
                UserAccountManager.getInstance().getData().isIage();
    }

    /**
     * 描述：是否具备合伙人权限,渠道合伙人是合伙人超集
     * @return 是否具备合伙人角色权限
     */
    public static boolean hasPartnerPrivilege() {
        return isPartnerRole() || isChannelAndPartnerRole();
    }

    /**
     * 描述：是否具备有渠道经理的权限
     * @return 是否具备有渠道经理的权限
     */
    public static boolean hasChannelPrivilege() {
        return isChannelRole() || isChannelAndPartnerRole();
    }

    /**
     * 描述：渠道经理或者渠道合伙人开启代理人版
     * @return 是否开启代理人版
     */
    public static boolean isChannelManagerEnableAgentVersion() {
        // Checks only the saved view version, not the role, so pair it with a role check where the
        // role matters.
        int channelViewVersion = UserAccountManager.getInstance().getChannelViewVersion();
        return AppConstant.USER.CHANNEL_VIEW_NORMAL == channelViewVersion;
    }

    /**
     * 描述：获取角色信息
     * @return 角色信息
     */
    public static String getRoleString() {
        int role = UserAccountManager.getInstance().getRole();
        String roleName;
        switch (role) {
            case AppConstant.USER.ROLE_AGENT:
                roleName = "经纪人";
                break;
            case AppConstant.USER.ROLE_PARTNER:
                roleName = "合伙人";
                break;
            case AppConstant.USER.ROLE_CHANNEL:
                roleName = "客户经理";
                break;
            case AppConstant.USER.ROLE_CHANNEL_PARTNER:
                roleName = "合伙人及客户经理";
                break;
            // Any unknown role code falls back to the agent label, so the result is never null.
            default:
                roleName = "经纪人";
        }
        return roleName;
    }
}
