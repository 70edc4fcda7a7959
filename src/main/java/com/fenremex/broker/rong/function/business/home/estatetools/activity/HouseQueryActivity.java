/*
 * Collects a property selection, a purchase term, a building area and optional prices, checks
 * them, and submits a price inquiry; on success it opens the detail screen for the returned
 * inquiry id. onClick sends the property and term pickers out through startActivityForResult, and
 * onActivityResult writes their answers back into mPropertyList and mTvTerm. The radio groups show
 * or hide the price sections. SubmitQuearyHouse then uses those visibilities to decide which price
 * fields are required. The request itself carries the first three property entries and the area.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.FunctionListActivity;
import com.fenremex.broker.rong.function.business.home.bank.SearchPropertyActivity;
import com.fenremex.broker.rong.function.business.home.bank.request.PropertyInfo;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseQueryHouseInfo;
import com.fenremex.broker.rong.request.bean.HouseQueryInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 房产询价页面
 */
@Deprecated
public class HouseQueryActivity extends SwipeBackActivity {

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.tv_house_query_property)
    TextView mTvProperty;

    @Bind(R.id.ll_house_query_isexpand)
    LinearLayout mLlIsexpand;
    @Bind(R.id.ll_house_query_cprice)
    LinearLayout mLlcPrice;

    @Bind(R.id.tv_house_query_term)
    TextView mTvTerm;
    @Bind(R.id.ed_house_query_area)
    EditText mEdArea;
    @Bind(R.id.ed_house_query_price)
    EditText mEdPrice;
    @Bind(R.id.ed_house_query_cprice)
    EditText mEdcPrice;
    @Bind(R.id.rg_house_query_taxation)
    RadioGroup mRgTaxation;
    @Bind(R.id.rg_house_query_obligee)
    RadioGroup mRgObligee;
    @Bind(R.id.rg_house_query_isloan)
    RadioGroup mRgIsLoan;
    @Bind(R.id.title)
    TextView tvTitle;

    private PropertyInfo.DataEntity mPropertyInfo;
    /**
     * Filled from the property picker's result. SubmitQuearyHouse reads index 0 as the project,
     * index 1 as the building and index 2 as the house.
     */
    private List<PropertyInfo.DataEntity> mPropertyList;
    private BaseQueryHouseInfo mBankInfo;
    /**
     * Request codes for startActivityForResult. onActivityResult handles only HOUSEQUERYPROPERTY
     * and HOUSEQUERYTERM, so a result under any other code is ignored.
     */
    private final int HOUSEQUERYESTIMATE = 1;//估价
    private final int HOUSEQUERYBANK = 2;//银行类型
    private final int HOUSEQUERYPROPERTY = 3;//物业一级
    private final int HOUSEQUERYBUILDING = 4;//楼栋
    private final int HOUSEQUERYHOUSE = 5;//房号
    private final int HOUSEQUERYTERM = 6;//期限
    private final int HOUSEQUERYOBLIGEE = 7;//权属
    private String BankId = "3";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_house_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after super.onCreate, which relies on the base class having
        // inflated getLayoutResID's layout and bound the fields.
        super.onCreate(savedInstanceState);
        tvTitle.setText("房产询价");
        abAction.setText("记录");
        abAction.setVisibility(View.VISIBLE);
        initView();
    }


    /**
     * The defaults are checked before any listener is attached, so the listeners do not fire for
     * them and the two sections keep their layout-defined visibility until the user changes a
     * choice. Every radio button needs a non-null tag, because each listener compares it with "1".
     */
    public void initView() {
        ((RadioButton) mRgTaxation.getChildAt(1)).setChecked(true);
        ((RadioButton) mRgObligee.getChildAt(0)).setChecked(true);
        ((RadioButton) mRgIsLoan.getChildAt(1)).setChecked(true);
        // A taxation button tagged "1" shows the section holding the registered and deal price
        // rows. Any other tag hides the section, and the submit check then skips both prices.
        mRgTaxation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton mRb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                if (mRb.getTag().equals("1")) {
                    mLlIsexpand.setVisibility(View.VISIBLE);
                } else {
                    mLlIsexpand.setVisibility(View.GONE);
                }
            }
        });

        // Records the owner type as a label on the group's own tag: individual for tag "1",
        // organization otherwise.
        mRgObligee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton mRb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                if (mRb.getTag().equals("1")) {
                    mRgObligee.setTag("个人");
                } else {
                    mRgObligee.setTag("单位");
                }
            }
        });

        // A loan button tagged "1" hides the deal price row, which also removes the deal price
        // from the submit checks.
        mRgIsLoan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton mRb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                if (mRb.getTag().equals("1")) {
                    mLlcPrice.setVisibility(View.GONE);
                } else {
                    mLlcPrice.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.tool_bar_btn_back, R.id.ll_house_query_property, R.id.ll_house_query_term,
            R.id.ab_action, R.id.bt_house_query_confirm})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the switch acts on the view id.
        super.onClick(v);
        List<String> mList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ll_house_query_property:
                // The request code is passed as an extra and also used as the real request code,
                // so the result comes back under HOUSEQUERYPROPERTY.
                Intent intent = new Intent(mAct, SearchPropertyActivity.class);
                intent.putExtra("type", SearchPropertyActivity.REDEEM);
                intent.putExtra("requestCode", HOUSEQUERYPROPERTY);
                startActivityForResult(intent, HOUSEQUERYPROPERTY);
                break;
            case R.id.ll_house_query_term:
                // Offers two term choices, under two years and two full years. The current text is
                // passed as indexName, and single choice is requested.
                mList.clear();
                mList.add("未满两年");
                mList.add("满两年");
                StartResultActivity(HOUSEQUERYTERM, "选择购房期限", mTvTerm.getText().toString(), false, mList);
                break;
            case R.id.ab_action:
                startActivity(new Intent(mAct, InquiryRecordActivity.class));
                break;
            case R.id.bt_house_query_confirm:
                SubmitQuearyHouse();
                break;
            default:
                break;
        }
    }

    /**
     * Generic list picker launcher, with its result returned under requestCode. The cast to
     * Serializable holds for the ArrayList built in onClick, but a List that isn't Serializable
     * would throw ClassCastException here.
     */
    public void StartResultActivity(int requestCode, String title, String indexName, boolean isMultiple, List<String> mList) {
        Intent intent = new Intent(mAct, FunctionListActivity.class);
        intent.putExtra("request", requestCode);
        intent.putExtra("title", title);
        intent.putExtra("list", (Serializable) mList);
        intent.putExtra("multiple", isMultiple);
        intent.putExtra("indexName", indexName);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled picker that returns no intent is skipped only by
        // the null checks on data.
        switch (requestCode) {
            case HOUSEQUERYPROPERTY:
                if (data != null) {
                    mPropertyList = (List<PropertyInfo.DataEntity>) data.getSerializableExtra("Data");
                    String str = "";
                    // Joins the project names with no separator, so entries A, B and C show as
                    // "ABC".
                    for (int i = 0; i < mPropertyList.size(); i++) {
                        str = str + mPropertyList.get(i).getProjectName();
                    }
                    mTvProperty.setText(str);
                    // With two or more entries, the area comes from the last entry. For a
                    // three-entry list that is index 2, the house. The cursor then moves to the
                    // end of the area text.
                    if (mPropertyList.size() > 1) {
                        mEdArea.setText("" + mPropertyList.get(mPropertyList.size() - 1).getBuildArea());
                    }
                    mEdArea.setSelection(mEdArea.getText().toString().length());
                }
                break;
            case HOUSEQUERYTERM:
                if (data != null) {
                    mTvTerm.setText(data.getStringExtra("content"));
                }
                break;
        }

    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops the submit.
     * The area must parse to a whole number from 1 to 9999: "0" and "10000" both fail. The
     * registered price is required only while its section is visible. The deal price is required
     * only when its row and the section are both visible.
     */
    public void SubmitQuearyHouse() {
        if (StringUtil.isEmptyOrNull(mTvProperty.getText().toString().trim())) {
            showToast("请选择物业名称");
        } else if (StringUtil.isEmptyOrNull(mEdArea.getText().toString().trim())) {
            showToast("请输入建筑面积");
        } else if (Integer.parseInt(mEdArea.getText().toString().trim()) <= 0) {
            showToast("建筑面积不能为0");
        } else if (Integer.parseInt(mEdArea.getText().toString().trim()) >= 10000) {
            showToast("建筑面积不能大于一万平米");
        } else if (StringUtil.isEmptyOrNull(mEdPrice.getText().toString().trim()) && mLlIsexpand.getVisibility() == View.VISIBLE) {
            showToast("请输入登记价格");
        } else if (StringUtil.isEmptyOrNull(mEdcPrice.getText().toString().trim()) && mLlcPrice.getVisibility() == View.VISIBLE && mLlIsexpand.getVisibility() == View.VISIBLE) {
            showToast("请输入成交价格");
        } else {
            // The wait dialog is dismissed in onMyNext once a response passes the filter.
            showWaitDialog();
            Map<String, Object> map = ParamsUtil.getCommonParams();
            // Requires mPropertyList to hold at least three entries, in the order project,
            // building, house.
            map.put("projectName", mPropertyList.get(0).getProjectName());
            map.put("projectId", mPropertyList.get(0).getProjectId());
            map.put("buildingName", mPropertyList.get(1).getProjectName());
            map.put("buildingId", mPropertyList.get(1).getProjectId());
            map.put("houseName", mPropertyList.get(2).getProjectName());
            map.put("houseId", mPropertyList.get(2).getProjectId());
            // Area is sent trimmed, as the checks above read it.
            map.put("buildArea", mEdArea.getText().toString().trim());
            // The request runs on the schedulers App supplies. Each response must pass
            // isFunc1Success before it reaches onMyNext.
            App.getInstance().getKuaiGeApi().queryHouse(RequestParameter.RxQueryHouse(map))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<HouseQueryInfo>() {
                        @Override
                        protected void onMyNext(HouseQueryInfo houseQueryInfo) {
                            dismissWaitDialog();
                            // The detail screen reads enquiryId with getIntExtra and a default of
                            // -1, so the returned data has to be put as an int.
                            if (ResultCode.isSuccess(houseQueryInfo.code)) {
                                Intent intent = new Intent(mAct, HouseQueryDetailActivity.class);
                                intent.putExtra("enquiryId", houseQueryInfo.getData());
                                intent.putExtra("mark", 0);
                                startActivity(intent);
                            } else {
                                showToast(houseQueryInfo.msg);
                            }
                        }
                    });
        }
    }

    /**
     * Maps a comma-separated list of names to a type code. Two or more parts give "1,2", a single
     * part equal to one specific name gives "2", and anything else gives "1". Trailing empty parts
     * are dropped by split, so "X," counts as one part, and an empty string yields "1".
     */
    public String getType(String str) {
        String[] strs = str.split(",");
        if (strs.length > 1) {
            return "1,2";
        } else if (strs[0].equals("同致诚")) {
            return "2";
        } else {
            return "1";
        }
    }

}
