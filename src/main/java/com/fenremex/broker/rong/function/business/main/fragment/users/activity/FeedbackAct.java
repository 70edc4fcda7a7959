/*
 * Feedback screen: the user types text, a live counter shows its length, and submit sends the
 * trimmed text to the server. The activity is itself the text watcher on mEdContent, so
 * afterTextChanged keeps mTvCount current. A submission shows the wait dialog and passes results
 * through the isFunc1Success filter; on success it closes the screen with a toast.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class FeedbackAct extends SwipeBackActivity implements TextWatcher {

    @Bind(R.id.tv_header_title)
    TextView headerTitle;
    @Bind(R.id.ed_feedback_content)
    EditText mEdContent;
    @Bind(R.id.tv_feedback_count)
    TextView mTvCount;


    @Override
    protected int getLayoutResID() {
        return R.layout.act_feedback;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerTitle.setText("意见反馈");
        headerTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3a3a3a));
        // Registering this activity as the watcher is what drives the counter; afterTextChanged is
        // the only place mTvCount is updated.
        mEdContent.addTextChangedListener(this);
    }

    @Override
    @OnClick({R.id.tv_header_back, R.id.bt_feedback_submit})
    public void onClick(View v) {
        // The base class sees the click first; the switch then handles the two bound ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.bt_feedback_submit:
                // Input of only whitespace trims to empty and is rejected with a toast before any
                // request is made.
                String content = mEdContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    SubmitFeedBack(content);
                } else {
                    showToast("未填写内容");
                }
                break;
        }
    }

    public void SubmitFeedBack(String content) {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().userFeedback(RequestParameter.userFeedback(content))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<BaseResutInfo>(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this) {
                    @Override
                    protected void onMyNext(BaseResutInfo o) {
                        dismissWaitDialog();
                        finish();
                        showToast("意见反馈成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character of the current text, spaces included: 37 characters gives
        // "37/200". The 200 is only written into the label; this method does not shorten the text.
        mTvCount.setText(s.length() + "/200");
    }
}
