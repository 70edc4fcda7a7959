/*
 * Runs a three-step customer qualification flow (basic info, personal assets, credit report)
 * inside one screen. Three CustomerAssetFragment instances, indexed 0 to 2, are stacked in
 * layout_frame, and only the current one is visible. The header marks every step up to the current
 * one as checked and shows an indicator under the current step. The public showNext and the back
 * key or toolbar back move through the steps, and leaving the first step finishes the activity.
 * The fragments' per-step results are kept in this activity through plain getters and setters.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.smart.fragment.CustomerAssetFragment;
import com.fenremex.broker.rong.utils.AnalyticsUtil;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerAssetAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView textCommonHint;
    @Bind(R.id.view_first)
    CheckedTextView viewFirst;
    @Bind(R.id.view_second)
    CheckedTextView viewSecond;
    @Bind(R.id.view_third)
    CheckedTextView viewThird;
    @Bind(R.id.view_indicator_first)
    View viewIndicatorFirst;
    @Bind(R.id.view_indicator_second)
    View viewIndicatorSecond;
    @Bind(R.id.view_indicator_third)
    View viewIndicatorThird;
    @Bind(R.id.layout_frame)
    FrameLayout layoutFrame;


    /**
     * These constants double as indexes into frgList, nodeList and viewList, so their values must
     * stay 0, 1 and 2.
     */
    private final int BASE_PAGE = 0;//基本信息
    private final int ASSET_PAGE = 1;//个人资产
    private final int CREDIT_PAGE = 2;//征信报告

    /**
     * Stays between BASE_PAGE and CREDIT_PAGE because showBefore stops at 0 and showNext stops at
     * frgList.size() - 1.
     */
    private int currentPage = BASE_PAGE;
    private List<BasePskFragment> frgList = new ArrayList<>();
    private int productType;

    private int baseSize = 0;
    private String baseProductIds;
    private Map<String, Object> baseMap = null;

    private int assetSize = 0;
    private String assetProductIds;
    private Map<String, Object> assetMap = null;

    private int creditSize = 0;
    private String creditProductIds;
    private Map<String, Object> creditMap = null;

    private Map<String, Object> finalMap = null;

    private String matchNo = "";
    private String resultProductIds;
    private List<CheckedTextView> nodeList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();

    private boolean baseNeedRequest = true;
    private boolean assetNeedRequest = true;
    private boolean creditNeedRequest = true;
    private boolean isReAsset = false;

    /**
     * Only product types 0, 1 and 2 launch the screen. For example, a productType of 3 shows a
     * toast and starts nothing. The reasset extra is false here, so the record action stays
     * visible.
     */
    public static void startAct(Context context, int productType, String matchNo) {
        Intent intent = new Intent(context, CustomerAssetAct.class);
        if (productType >= 0 && productType <= 2) {
            intent.putExtra("productType", productType);
            intent.putExtra("matchNo", matchNo);
            intent.putExtra("reasset",false);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "产品类型不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check as startAct, but reasset is true, which switches the title, hides the record
     * action and enables the exit analytics in onPause.
     */
    public static void startActFromReAsset(Context context, int productType, String matchNo) {
        Intent intent = new Intent(context, CustomerAssetAct.class);
        if (productType >= 0 && productType <= 2) {
            intent.putExtra("productType", productType);
            intent.putExtra("matchNo", matchNo);
            intent.putExtra("reasset",true);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "产品类型不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A fresh launch that reaches this existing instance resets to the first step and rebuilds all
     * three fragments from scratch. A missing productType extra reads as -1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        matchNo = intent.getStringExtra("matchNo");
        productType = intent.getIntExtra("productType", -1);
        currentPage = BASE_PAGE;
        initView(true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_asset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);

        // Must run first, since isReAsset decides the title and whether the record action is
        // shown.
        initVar();
        if(isReAsset){
            title.setText(getString(R.string.label_smart_match_reasset));
            setTitle(R.string.label_smart_match_reasset);
        }else{
            title.setText(getString(R.string.title_activity_customer_asset_info));
            setTitle(R.string.title_activity_customer_asset_info);
        }
        textCommonHint.setText("根据客户资质智能评估，精准推荐贷款方案");
        Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.icon_customer_asset_record_black);
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have zero size and not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        if(isReAsset){
            abAction.setVisibility(View.GONE);
        }else{
            abAction.setCompoundDrawables(null, null, drawableRight, null);
            abAction.setVisibility(View.VISIBLE);
        }

        initView(false);

    }

    @Override
    protected void onPause() {
        // The exit event is counted only when the screen is really closing (not merely paused), in
        // reassess mode, and while isNeedAnalytic is set. notifyIsAnalyticed is called before
        // counting.
        if(isFinishing()&& isReAsset&&isNeedAnalytic){
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this,"SmartMatch","跳出");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.iv_common_hint_close,R.id.ab_action})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                showBefore();
                break;
            case R.id.iv_common_hint_close:
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.ab_action:
                // Opens the record list. This case can only fire when the action is visible, which
                // happens outside reassess mode.
                CustomerAssetRecordAct.startAct(mAct);
                break;
            default:
                break;
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        productType = intent.getIntExtra("productType", -1);
        matchNo = intent.getStringExtra("matchNo");
        isReAsset = intent.getBooleanExtra("reasset", false);
    }

    /**
     * fromNewIntent is true only on a relaunch. In that case the old fragments are removed first,
     * so the new set is not added on top of them in layout_frame.
     */
    private void initView(boolean fromNewIntent) {

        if (fromNewIntent) {
            if (frgList != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment frag : frgList) {
                    if (frag.isAdded()) {
                        transaction.remove(frag);
                    }
                }
                transaction.commit();
            }
        }

        // Clearing the lists keeps each one at exactly three entries, which showNode and
        // showFragment rely on when they index 0 to 2.
        frgList.clear();
        nodeList.clear();
        viewList.clear();

        for (int i = 0; i < 3; i++) {
            CustomerAssetFragment fragment = new CustomerAssetFragment();
            Bundle args = new Bundle();
            // Each fragment learns which step it represents through the "index" argument, which
            // matches its position in frgList.
            args.putInt("index", i);
            fragment.setArguments(args);
            frgList.add(fragment);
        }

        nodeList.add(viewFirst);
        nodeList.add(viewSecond);
        nodeList.add(viewThird);

        viewList.add(viewIndicatorFirst);
        viewList.add(viewIndicatorSecond);
        viewList.add(viewIndicatorThird);

        showNode(currentPage);
    }

    /**
     * For position 1, nodes 0 and 1 are checked and node 2 is not. Only indicator 1 is VISIBLE,
     * and the others are INVISIBLE, so they keep their space and the header does not shift.
     */
    private void showNode(int position) {
        for (int i = 0; i < 3; i++) {
            if (i > position) {
                nodeList.get(i).setChecked(false);
            } else {
                nodeList.get(i).setChecked(true);
            }

            if (i == position) {
                viewList.get(i).setVisibility(View.VISIBLE);
            } else {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }

        }
        currentPage = position;
        showFragment(currentPage);
    }

    /**
     * All three fragments are added on first use, every visible one is hidden, and then only the
     * requested one is shown. All of this happens in one commit, so the step never flashes two
     * pages at once.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment frg : frgList) {
            if (!frg.isAdded()) {
                transaction.add(R.id.layout_frame, frg, "");
            }
            if (!frg.isHidden()) {
                transaction.hide(frg);
            }
        }
        // position must be 0 to 2, otherwise get throws.
        transaction.show(frgList.get(position));
        transaction.commit();
    }

    /**
     * The back key is consumed (returns true), so it steps back a page instead of closing the
     * screen at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showBefore();
                flag = true;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    private void showBefore() {
        // Finishes on the first step, or when no fragments exist. Otherwise it moves back one
        // step, for example from 2 to 1.
        if (frgList == null || frgList.size() < 1 || currentPage == BASE_PAGE) {
            finish();

        } else {
            currentPage--;
            showNode(currentPage);

        }

    }

    /**
     * On the last step (currentPage 2 with three fragments) this does nothing. Otherwise it
     * advances one step and redraws the header and fragment.
     */
    public void showNext() {
        if (currentPage >= frgList.size() - 1) {

        } else {
            currentPage++;
            showNode(currentPage);
        }
    }


    public int getProductType() {
        return productType;
    }

    public String getMatchNo() {
        return matchNo;
    }

    /**
     * These accessors only store and return values. Nothing in this class reads or computes the
     * product ids, sizes or maps.
     */
    public String getBaseProductIds() {
        return baseProductIds;
    }

    public void setBaseProductIds(String baseProductIds) {
        this.baseProductIds = baseProductIds;
    }

    public String getAssetProductIds() {
        return assetProductIds;
    }

    public void setAssetProductIds(String assetProductIds) {
        this.assetProductIds = assetProductIds;
    }

    public String getCreditProductIds() {
        return creditProductIds;
    }

    public void setCreditProductIds(String creditProductIds) {
        this.creditProductIds = creditProductIds;
    }

    public String getResultProductIds() {
        return resultProductIds;
    }

    public void setResultProductIds(String resultProductIds) {
        this.resultProductIds = resultProductIds;
    }

    public int getBaseSize() {
        return baseSize;
    }

    public void setBaseSize(int baseSize) {
        this.baseSize = baseSize;
    }

    public Map<String, Object> getBaseMap() {
        return baseMap;
    }

    public void setBaseMap(Map<String, Object> baseMap) {
        this.baseMap = baseMap;
    }

    public int getAssetSize() {
        return assetSize;
    }

    public void setAssetSize(int assetSize) {
        this.assetSize = assetSize;
    }

    public Map<String, Object> getAssetMap() {
        return assetMap;
    }

    public void setAssetMap(Map<String, Object> assetMap) {
        this.assetMap = assetMap;
    }

    public int getCreditSize() {
        return creditSize;
    }

    public void setCreditSize(int creditSize) {
        this.creditSize = creditSize;
    }

    public Map<String, Object> getCreditMap() {
        return creditMap;
    }

    public void setCreditMap(Map<String, Object> creditMap) {
        this.creditMap = creditMap;
    }

    public Map<String, Object> getFinalMap() {
        return finalMap;
    }

    public void setFinalMap(Map<String, Object> finalMap) {
        this.finalMap = finalMap;
    }

}
