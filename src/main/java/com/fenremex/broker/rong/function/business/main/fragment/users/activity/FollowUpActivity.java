/*
 * Shows a user's follow-up records. onCreate sets the header and requests the trails for the id
 * passed in the "userUid" intent extra. When a result passes the isFunc1Success filter, the list
 * is filled through a FollowUpAdapter. If the extra is absent, getStringExtra returns null and
 * that null is sent as the uid.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.main.fragment.users.adapter.FollowUpAdapter;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserTrailsInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class FollowUpActivity extends SwipeBackActivity {


    @Bind(R.id.followup_list)
    ListView list;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_followup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("跟进记录");
        try {
            // The try block only covers building and subscribing; failures of the request itself
            // arrive later through the subscriber, not in this catch.
            App.getInstance().getKuaiGeApi()
                    .getUserTrails(RequestParameter.getUserTrails(ParamsUtil.getDeviceId(),
                            ParamsUtil.getUidRsa(), getIntent().getStringExtra("userUid")))
                    .compose(App.getInstance().<UserTrailsInfo>applySchedulers())
                    .filter(new isFunc1Success<UserTrailsInfo>(this))
                    .subscribe(new MySubscriber<UserTrailsInfo>(this) {
                        @Override
                        protected void onMyNext(UserTrailsInfo o) {
                            // A new adapter is built from the whole response object and set on the
                            // list each time a filtered result arrives.
                            list.setAdapter(new FollowUpAdapter(FollowUpActivity.this, o));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
