/*
 * A dialog, built through BaseDialog's layout, findView and setupView hooks, that shows a reward
 * mission and can open its detail page. Tapping the parent area or the close icon dismisses it.
 * The browse button opens RewardDetailActivity for the stored mission id and then dismisses.
 */
package com.fenremex.broker.rong.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseDialog;
import com.fenremex.broker.rong.function.business.reward.activity.RewardDetailActivity;

/**
 * 任务展示的弹出框
 */

public class RewardMissionDialog extends BaseDialog {
    private long missionId;

    private View parentView;
    private CheckedTextView btnBrowseMission;
    private ImageView btnClose;

    public RewardMissionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Call this before the browse button can be tapped; otherwise the detail page opens with the
     * default id 0.
     */
    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_reward_mission;
    }

    @Override
    protected void findView(Dialog dialog) {
        parentView = dialog.findViewById(R.id.cl_layout_parent);
        btnBrowseMission = (CheckedTextView) dialog.findViewById(R.id.btn_browse_mission);
        btnClose = (ImageView) dialog.findViewById(R.id.iv_close);
    }

    @Override
    protected void setupView() {
        // The whole parent area closes the dialog, not just the close icon.
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnBrowseMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToRewardMissionDetail();
                dismiss();
            }
        });
    }

    private void jumpToRewardMissionDetail() {
        RewardDetailActivity.startAct(getContext(), missionId);
    }
}
