/*
 * Fragment for the review-mode message tab whose only job is to host the conversation list as a
 * child fragment inside its container. The root is inflated without a parent, and the child is
 * added in onViewCreated, once the container view exists.
 */
package com.fenremex.broker.rong.function.business.mainfake.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.external.easemob.fragment.ZPConversationListFrg;

/**
 * @Description 审核模式的消息页：内嵌会话列表
 */
public class FakeConversationFrg extends BasePskFragment {

    /**
     * Takes no arguments; each call returns a new instance with no arguments set.
     */
    public static FakeConversationFrg create() {
        FakeConversationFrg fm = new FakeConversationFrg();
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fake_fragment_conversation, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 重建时子fragment由系统恢复，不再重复加入
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_container) == null) {
            // commit is asynchronous, so the child is attached after this method returns.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_container, ZPConversationListFrg.createFrg())
                    .commit();
        }
    }
}
