/*
 * Screen where the user types a question about one product and submits it, returning RESULT_OK to
 * the caller on success. The caller passes an agency name and a product id through
 * startActForResult. onCreate reads them back, fills the header and agency label, and installs a
 * text watcher. The watcher switches the commit button on or off and shows the trimmed character
 * count. A click on commit sends the trimmed text with the product id; a click on back just
 * finishes.
 */
package com.fenremex.broker.rong.function.business.common.issue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class AddIssueActivity extends SwipeBackActivity {

    /**
     * These keys must match between startActForResult and onCreate, which reads the extras back.
     */
    private static final String EXTRA_AGENCY_NAME = "extra_agency_name";
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_agency_name)
    TextView tvAgencyName;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.btn_commit)
    CheckedTextView btnCommit;

    /**
     * These defaults hold only until onCreate, where getStringExtra yields null if the extra is
     * absent and productId falls back to -1.
     */
    private String agencyName = "";
    private long productId = -1;

    /**
     * 启动活动页面
     *
     * @param activity   activity
     * @param requestCode activity requestCode
     * @param agencyName agencyName
     * @param id         id
     */
    public static void startActForResult(Activity activity, int requestCode, String agencyName, long id) {
        Intent intent = new Intent(activity, AddIssueActivity.class);
        intent.putExtra(EXTRA_AGENCY_NAME, agencyName);
        intent.putExtra(EXTRA_PRODUCT_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_issue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agencyName = getIntent().getStringExtra(EXTRA_AGENCY_NAME);
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, -1);
        initWidget();
        initListener();
    }

    private void initWidget() {
        tvHeaderTitle.setText("提问");
        tvAgencyName.setText(agencyName);
    }

    private void initListener() {
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty. For example, "
                // " keeps commit off and shows 0, while " ab " shows 2.
                String content = etQuestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Enabled and checked are switched together, so the button is never clickable
                    // while unchecked or the reverse.
                    btnCommit.setEnabled(false);
                    btnCommit.setChecked(false);
                    tvTip.setText("0");
                } else {
                    btnCommit.setEnabled(true);
                    btnCommit.setChecked(true);
                    int textCount = content.length();
                    tvTip.setText(textCount + "");
                }
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.tv_header_back})
    @Override
    public void onClick(View v) {
        // super.onClick runs for every click first; the switch then acts only on these two ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                commitQuestion();
                break;
            case R.id.tv_header_back:
                finish();
                break;
        }
    }

    private void commitQuestion() {
        String content = etQuestion.getText().toString().trim();
        // This repeats the empty check because the watcher sets the button state only after an
        // edit. Commit may therefore be reachable before any text change.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入问题描述");
            return;
        }

        // The call goes through applySchedulers and then the isFunc1Success filter, so onMyNext
        // only sees results that the filter passes.
        JSONObject params = RequestParameter.submitAgentLoanProductNewIssue(productId, content);
        App.getInstance().getKuaiGeApi().submitAgentLoanProductNewIssue(params)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // Only a code of exactly "SUCCESS" closes the screen. Any other code that
                        // gets past the filter leaves it open with no message.
                        if (TextUtils.equals(baseResutInfo.code, "SUCCESS")) {
                            showToast("提交成功");
                            // setResult must come before finish; IssueListActivity's
                            // onActivityResult reloads page 1 only on RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open with the typed text intact, so the user
                        // can press commit again.
                        super.onError(e);
                        showToast("提交失败");
                    }
                });

    }

}
