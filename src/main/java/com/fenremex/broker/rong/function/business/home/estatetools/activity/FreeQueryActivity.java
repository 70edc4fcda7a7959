/*
 * Collects a free property archive query: the user picks a query type, a title type and, for one
 * title type, a year from three choice dialogs, then types a number and an id. Each dialog option
 * is a typeClickListener whose fixed item id records the choice into type, estateType or yearNo
 * and updates the matching label. query checks the choices and inputs in order, builds the request
 * with RequestParameter.freeQueryRx, sends it through the app's Rx API and either shows a queue
 * message or opens FreeQueryDetailActivity with the returned ids. The right header entry opens the
 * query record list.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.FreeChadangInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class FreeQueryActivity extends SwipeBackActivity {
    @Bind(R.id.text_query_type)
    TextView textQueryType;
    @Bind(R.id.text_book_type)
    TextView textBookType;
    @Bind(R.id.text_query_year)
    TextView textQueryYear;
    @Bind(R.id.layout_query_year)
    RelativeLayout layoutQueryYear;
    @Bind(R.id.edit_query_number)
    EditText queryNumber;
    @Bind(R.id.edit_query_id)
    EditText queryId;
    private Dialog typeDialog;
    private Dialog bookDialog;
    private Dialog yearDialog;
    /**
     * Each list holds listeners in the same order as the option labels handed to
     * AlertUtils.typeDialog in onCreate.
     */
    private List<View.OnClickListener> typeListener = new ArrayList<>();
    private List<View.OnClickListener> bookListener = new ArrayList<>();
    private List<View.OnClickListener> yearListener = new ArrayList<>();
    private int type = -1;  //  查档类型/查档方式
    private int estateType = -1;  //  产权类型
    /**
     * Empty until a year option is chosen; it is sent only when estateType is 1.
     */
    private String yearNo = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_freequery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView[] mTexts = initHeader("房产查档");
        // The third header TextView returned by initHeader is made visible and labelled as the
        // entry to the record list.
        mTexts[2].setVisibility(View.VISIBLE);
        mTexts[2].setText("记录");
        // Item ids 1 and 2 belong to the query-type dialog, 3 and 4 to the title-type dialog and 5
        // to 7 to the year dialog; typeClickListener's switch depends on these exact numbers.
        typeListener.add(new typeClickListener(1));
        typeListener.add(new typeClickListener(2));
        bookListener.add(new typeClickListener(3));
        bookListener.add(new typeClickListener(4));
        yearListener.add(new typeClickListener(5));
        yearListener.add(new typeClickListener(6));
        yearListener.add(new typeClickListener(7));
        // Dialogs are built once here and reused; the form rows only show them.
        typeDialog = AlertUtils.typeDialog(this, new String[]{"分户", "分栋"}, typeListener);
        bookDialog = AlertUtils.typeDialog(this, new String[]{"房地产权", "不动产权"}, bookListener);
        yearDialog = AlertUtils.typeDialog(this, new String[]{"粤2015", "粤2016", "粤2017"}, yearListener);
    }


    @OnClick({R.id.right, R.id.layout_query_type, R.id.layout_book_type, R.id.btn_query, R.id.layout_query_year})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_query:
                query();
                break;
            case R.id.layout_book_type:
                bookDialog.show();
                break;
            case R.id.layout_query_type:
                typeDialog.show();
                break;
            case R.id.layout_query_year:
                yearDialog.show();
                break;
            case R.id.right:
                startActivity(new Intent(mAct, ChaDangRecordActivity.class));
                break;
        }
    }

    //  提交查档
    public void query() {
        // A choice counts as missing if its label still shows the prompt text or its stored value
        // is still -1; the else-if chain reports only the first missing item.
        if (TextUtils.equals(getString(R.string.prompt_free_query_type), textQueryType.getText().toString().trim()) || -1 == type) {
            showToast(getString(R.string.prompt_free_query_type));
        } else if (TextUtils.equals(getString(R.string.prompt_book_type), textBookType.getText().toString().trim()) || -1 == estateType) {
            showToast(getString(R.string.prompt_book_type));
        } else if (1 == estateType && TextUtils.equals(getString(R.string.prompt_query_year), textQueryYear.getText().toString().trim())) {
            showToast(getString(R.string.prompt_query_year));
        } else {
            String number = queryNumber.getText().toString().trim();
            String id = queryId.getText().toString().trim();
            // Both text boxes are trimmed first, so input made only of spaces counts as empty.
            if (StringUtil.isEmptyOrNull(number) || StringUtil.isEmptyOrNull(id)) {
                showToast("请把资料填写完整");
            } else {
                showWaitDialog();
                JSONObject params;
                // For the other title type an empty year is sent, so a year picked before
                // switching types is not sent; e.g. choosing 2016 and then the first title type
                // sends "".
                if (estateType == 1) {
                    params = RequestParameter.freeQueryRx(estateType, type, id, number, yearNo);
                } else {
                    params = RequestParameter.freeQueryRx(estateType, type, id, number, "");
                }
                // applySchedulers and isFunc1Success come from the app; a response that reaches
                // onMyNext has passed that filter.
                App.getInstance().getKuaiGeApi().freeQuery(params)
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success<FreeChadangInfo>(mAct))
                        .subscribe(new MySubscriber<FreeChadangInfo>(mAct) {
                            @Override
                            protected void onMyNext(FreeChadangInfo freeChadangInfo) {
                                // The wait dialog is closed before either outcome is shown.
                                dismissWaitDialog();
                                // A response whose message equals this exact queue notice has no
                                // result to show yet, so only the message is displayed; any other
                                // message is treated as a finished query.
                                if (TextUtils.equals(freeChadangInfo.msg, "抱歉!由于当前查档人数较多,您正处于排队中,请稍后前往[我的]-[查档详情]查看结果,感谢您的关注与支持.")) {
                                    showToast(freeChadangInfo.msg);
                                } else {
                                    // The detail screen receives the archive id, an eggshell URL
                                    // and a winner id from the response data under the keys "id",
                                    // "eggsurl" and "eggsid".
                                    Intent intent = new Intent(mAct, FreeQueryDetailActivity.class);
                                    intent.putExtra("id", freeChadangInfo.getData().getArchiveId());
                                    intent.putExtra("eggsurl", freeChadangInfo.getData().getEggshellurl());
                                    intent.putExtra("eggsid", freeChadangInfo.getData().getWinnerId());
                                    startActivity(intent);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Dialog option handler; there is one instance per option, told apart by the item id set in
     * its constructor.
     */
    private class typeClickListener implements View.OnClickListener {
        private int itemId;

        public typeClickListener(int id) {
            this.itemId = id;
        }

        @Override
        public void onClick(View v) {
            switch (itemId) {
                case 1:
                    type = 1;
                    textQueryType.setText("分户");
                    typeDialog.dismiss();
                    break;
                case 2:
                    type = 2;
                    textQueryType.setText("分栋");
                    typeDialog.dismiss();
                    break;
                // Choosing the first title type hides the year row but keeps yearNo; query ignores
                // yearNo for this type.
                case 3:
                    estateType = 0;
                    textBookType.setText("房地产权");
                    layoutQueryYear.setVisibility(View.GONE);
                    bookDialog.dismiss();
                    break;
                // The second title type shows the year row, and query then requires a year to be
                // chosen.
                case 4:
                    estateType = 1;
                    textBookType.setText("不动产权");
                    layoutQueryYear.setVisibility(View.VISIBLE);
                    bookDialog.dismiss();
                    break;
                // The stored yearNo is the bare year while the label carries the displayed prefix,
                // so the request gets e.g. "2015".
                case 5:
                    yearNo = "2015";
                    textQueryYear.setText("粤2015");
                    yearDialog.dismiss();
                    break;
                case 6:
                    yearNo = "2016";
                    textQueryYear.setText("粤2016");
                    yearDialog.dismiss();
                    break;
                case 7:
                    yearNo = "2017";
                    textQueryYear.setText("粤2017");
                    yearDialog.dismiss();
                    break;

            }
        }
    }
}
