/*
 * Filters a three-level tag tree, passed in by the caller, by the keyword typed in the search box,
 * and lets the user check leaf tags. Each edit prunes the tree into resultTags, redraws the
 * sections and then restores the tree. Each check or uncheck updates selectedTags and asks the
 * server how many products match, and the ensure button shows that count. Both cancel and ensure
 * finish with selectedTags as the result, and only the result code tells them apart.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.IntegerResultInfo;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选条件搜索
 */
public class SearchProductTagActivity extends SwipeBackActivity {

    /**************************************************** Variable start *****************************************************/
    //产品类型（传入）
    public static final String EXTRA_PRODUCT_TYPE = "extra_product_type";
    /**
     * Defaults to -1 when the caller sent none; it is only forwarded to the count request.
     */
    private int productType;
    //授信机构（传入）
    public static final String EXTRA_LOAN_AGENCY_IDS = "extra_loan_agency_ids";
    private String loanAgencyIds;
    //产品id（传入）
    public static final String EXTRA_PRODUCT_IDS = "extra_product_ids";
    private String productIds;
    //产品数量（传入）
    public static final String EXTRA_PRODUCT_COUNT = "extra_product_count";
    //设置标签（传入）
    public static final String EXTRA_ORIGINAL_TAGS = "extra_original_tags";
    /**
     * Top-level tags whose children are second-level tags, whose children are the selectable
     * leaves. While a search runs, their child lists are briefly swapped for filtered ones.
     */
    private ArrayList<Tag> originalTags;
    //选中标签（传入）
    public static final String EXTRA_SELECTED_TAGS = "extra_selected_tags";
    /**
     * Leaf tags the user has checked, matched by id rather than by reference. This list is
     * returned as the result, even on cancel.
     */
    private ArrayList<Tag> selectedTags;
    //借款金额
    public static final String EXTRA_LOAN_AMOUNT = "extra_loan_amount";
    /**
     * Defaults to -1 when the caller sent none, and is passed unchanged to the count request.
     */
    private double loanAmount;
    //借款周期（传入）
    public static final String EXTRA_LOAN_PERIOD = "extra_loan_period";
    private int loanPeriod;
    //搜索关键字（传入）
    public static final String EXTRA_KEYWORD = "extra_keyword";
    private String keyword;

    //本地搜索结果
    private ArrayList<Tag> resultTags;
    /**
     * Maps each shown leaf's name to its checkbox view. It is cleared on every redraw, and a later
     * leaf with the same name replaces an earlier one.
     */
    private Map<String, CheckedTextView> checkViewMap = new HashMap<>();
    /**************************************************** Variable end *****************************************************/

    /**************************************************** View start *****************************************************/
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.layout_container)
    LinearLayout layoutContainer;
    @Bind(R.id.btn_ensure)
    CheckedTextView btnEnsure;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    /**************************************************** View end *****************************************************/



    /**************************************************** life cycle *****************************************************/
    public static void startActForResult(Activity context, int reqCode, int type, ArrayList<Tag> original, ArrayList<Tag> selected,
                                         String agencyIds, String productIds, int count, double amount, int period, String key) {
        // A null tag list is left out of the extras, and initVar turns a missing list into an
        // empty one.
        Intent i = new Intent(context, SearchProductTagActivity.class);
        i.putExtra(EXTRA_PRODUCT_TYPE, type);
        if (original != null) {
            i.putParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS, original);
        }
        if (selected != null) {
            i.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selected);
        }
        i.putExtra(EXTRA_LOAN_AGENCY_IDS, agencyIds);
        i.putExtra(EXTRA_PRODUCT_IDS, productIds);
        i.putExtra(EXTRA_PRODUCT_COUNT, count);
        i.putExtra(EXTRA_LOAN_AMOUNT, amount);
        i.putExtra(EXTRA_LOAN_PERIOD, period);
        i.putExtra(EXTRA_KEYWORD, key);
        // The result comes back with code 1 after cancel or 2 after ensure, and both carry
        // EXTRA_SELECTED_TAGS.
        context.startActivityForResult(i, reqCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_product_tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar writes to btnEnsure, so it needs the views bound by the time super.onCreate
        // returns. registerListener must come last so that no search runs before the lists exist.
        initVar();
        initView();
        registerListener();
    }

    @Override
    @OnClick({R.id.ab_action, R.id.btn_ensure})
    public void onClick(View v) {
        // Neither code equals RESULT_OK, so the caller must test for 1 and 2 itself.
        switch (v.getId()) {
            case R.id.ab_action:    //取消
                setDataAndFinish(1);
                break;
            case R.id.btn_ensure:
                setDataAndFinish(2);
                break;
        }
    }
    /**************************************** life cycle end ******************************************/


    /****************************************  init start ******************************************/
    private void initVar() {
        Intent i = getIntent();
        // Missing numeric extras become -1, while a missing product count becomes 0.
        productType = i.getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        loanAgencyIds = i.getStringExtra(EXTRA_LOAN_AGENCY_IDS);
        productIds = i.getStringExtra(EXTRA_PRODUCT_IDS);
        originalTags = i.getParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS);
        if (originalTags==null) {
            originalTags = new ArrayList<>();
        }
        selectedTags = i.getParcelableArrayListExtra(EXTRA_SELECTED_TAGS);
        if (selectedTags==null) {
            selectedTags = new ArrayList<>();
        }
        loanAmount = i.getDoubleExtra(EXTRA_LOAN_AMOUNT, -1);
        loanPeriod = i.getIntExtra(EXTRA_LOAN_PERIOD, -1);
        keyword = i.getStringExtra(EXTRA_KEYWORD);
        int productCount = i.getIntExtra(EXTRA_PRODUCT_COUNT, 0);
        // The caller's count is shown until the first server response replaces it.
        btnEnsure.setText(String.format(
                getString(R.string.prompt_loan_product_count), productCount));

        resultTags = new ArrayList<>();
    }

    private void initView() {
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);
        etSearch.requestFocus();
        // The keyboard opens on entry. The tag area stays empty until the user types, because no
        // search runs beforehand.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void registerListener() {
        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a whitespace-only entry counts as empty and clears the
                // tag area.
                String str = etSearch.getText().toString().trim();
                searchLocalTag(str);
            }
        });
    }
    /**************************************** init end ******************************************/


    /****************************************** search local start ****************************************/
    /**
     * 本地筛选匹配
     */
    private void searchLocalTag(String key) {
        // resultTags is cleared first, so an empty key draws nothing.
        resultTags.clear();
        if (originalTags==null||TextUtils.isEmpty(key)) {
            initCondition();
        } else {
            // The map is keyed by identity, so each tag gets back its own original child list
            // whatever Tag's equals and hashCode do.
            Map<Tag, List<Tag>> prunedChildren = new IdentityHashMap<>();
            for (Tag tagOne : originalTags) {
                if (tagOne.getChildren()!=null) {
                    List<Tag> secondResult = new ArrayList<>();
                    for (Tag tagTwo : tagOne.getChildren()) {
                        if (tagTwo.getChildren() != null) {
                            List<Tag> thirdResult = new ArrayList<>();
                            for (Tag tagThree : tagTwo.getChildren()) {
                                //如果包含关键字，添加到thirdResult
                                if (tagThree.getTagName().contains(key)) {
                                    thirdResult.add(tagThree);
                                }
                            }
                            //更新向上递归
                            if (thirdResult.size() > 0) {
                                // The full child list is saved before it is replaced, so the tree
                                // can be restored after drawing.
                                prunedChildren.put(tagTwo, tagTwo.getChildren());
                                tagTwo.setChildren(thirdResult);
                                secondResult.add(tagTwo);
                            }
                        }
                    }
                    //更新向上递归，添加到最终结果
                    if (secondResult.size() > 0) {
                        // For example, with top tag A holding B (leaves "x1", "y1") and C (leaf
                        // "y2") and the key "x", B keeps only "x1", C is dropped, A keeps only B,
                        // and resultTags becomes [A].
                        prunedChildren.put(tagOne, tagOne.getChildren());
                        tagOne.setChildren(secondResult);
                        resultTags.add(tagOne);
                    }
                }
            }
            // Drawing must happen while the children are still pruned, because initCondition reads
            // the tags' child lists.
            initCondition();
            for (Map.Entry<Tag, List<Tag>> entry : prunedChildren.entrySet()) {
                // The full lists are put back so the next keystroke searches the whole tree.
                // resultTags still refers to these same objects, which now hold their full
                // children again.
                entry.getKey().setChildren(entry.getValue());
            }
        }
    }
    /****************************************** search local end ****************************************/



    /****************************************** condition ****************************************/
    /**
     * 根据搜索结果生成标签
     */
    private void initCondition() {
        // Every call rebuilds the tag area from scratch, along with the name-to-view map.
        layoutContainer.removeAllViews();
        checkViewMap.clear();
        for (Tag tagOne : resultTags) {
            if (tagOne.getChildren() != null
                    && tagOne.getChildren().size() > 0) {
                // Each second-level tag becomes one section titled with its name. A section is
                // only added when that tag's children are non-null.
                for (final Tag tagTwo : tagOne.getChildren()) {
                    View view = LayoutInflater.from(this).inflate(
                            R.layout.item_mc_select, layoutContainer, false);
                    //标题
                    TextView itemTitle = (TextView) view.findViewById(R.id.item_title);
                    itemTitle.setText(tagTwo.getTagName());
                    if (tagTwo.getChildren() != null) {
                        GridLayout gridLayout = (GridLayout) view.findViewById(R.id.item_layout_children);
                        // Leaf checkboxes are laid out four per row.
                        gridLayout.setColumnCount(4);
                        gridLayout.removeAllViews();
                        for (final Tag tagThree : tagTwo.getChildren()) {
                            View itemView = LayoutInflater.from(this).inflate(
                                    R.layout.item_mc_select_child, gridLayout, false);
                            final CheckedTextView itemChild = (CheckedTextView) itemView.findViewById(R.id.item_child);
                            itemChild.setText(tagThree.getTagName());
                            //缓存旧的ChildView
                            checkViewMap.put(tagThree.getTagName(), itemChild);
                            //如果本地选择过，默认为选中
                            if (isContains(selectedTags, tagThree)) {
                                itemChild.setChecked(true);
                            }
                            //添加点击事件
                            itemChild.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The state is flipped first, and then the new state decides
                                    // whether the tag is added or removed.
                                    itemChild.setChecked(!itemChild.isChecked());
                                    if (itemChild.isChecked()) {
                                        addTag(tagThree);
                                    } else {
                                        deleteTag(tagThree);
                                    }
                                }
                            });
                            gridLayout.addView(itemView);
                        }
                        layoutContainer.addView(view);
                    }
                }
            }
        }
    }

    /**
     * 添加Tag
     */
    private void addTag(Tag newTag) {
        if (newTag == null) {
            return;
        }
        // Adding is deduplicated by id. The count is requested again even when the tag was already
        // selected.
        if (!isContains(selectedTags, newTag)) {
            selectedTags.add(newTag);
        }
        requestCount();
    }
    /**
     * 删除Tag
     */
    private void deleteTag(Tag deleteTag) {
        if (deleteTag == null) {
            return;
        }
        // Only the first selected entry with the same id is removed.
        Tag target = findTagById(selectedTags, deleteTag.getTagId());
        if (target != null) {
            selectedTags.remove(target);
        }
        requestCount();
    }
    /**
     * 判断容器中是否已经包含某Tag
     */
    private boolean isContains(List<Tag> tags, Tag tag) {
        if (tags == null || tag == null) return false;
        for (int i = 0; i < tags.size(); i++) {
            // An id of 0 never matches here. A tag with id 0 is therefore never drawn as checked,
            // and each check appends it again.
            if (tag.getTagId()==tags.get(i).getTagId()&&tag.getTagId()!=0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 在容器中寻找Tag
     */
    private Tag findTagById(List<Tag> tags, long id) {
        if (tags == null) return null;
        for (Tag tag : tags) {
            // Unlike isContains, this search also matches an id of 0.
            if (tag.getTagId()==id) {
                return tag;
            }
        }
        return null;
    }
    /**
     * 获取格式化的标签ids
     * @return "pTagId-tagId,pTagId-tagId"
     */
    private String getFormattedTagIds(List<Tag> tags) {
        if (tags==null) {
            return "";
        }
        // For example, selected tags (pTagId 3, tagId 12) and (3, 15) give "3-12,3-15", and an
        // empty list gives "".
        StringBuffer ids = new StringBuffer();
        int i = 0;
        for (Tag t : tags) {
            // The counter puts a comma before every entry except the first.
            if (i>0) {
                ids.append(",");
            }
            ids.append(t.getPTagId()).append("-").append(t.getTagId());
            i++;
        }

        return ids.toString().trim();
    }
    /**
     * 请求详细产品数量，无论调整啥条件，都会请求一次
     */
    private void requestCount() {
        // The whole current selection is sent each time, together with the filters the caller
        // passed in.
        final String tagIds = getFormattedTagIds(selectedTags);
        JSONObject params = RequestParameter.getCoincideProductCount(String.valueOf(productType), tagIds, loanAgencyIds, productIds, loanAmount, loanPeriod, keyword);
        App.getInstance().getKuaiGeApi().getCoincideProductCount(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo object) {
                        // A response with null data is treated as zero matching products.
                        Integer productCount = object.getData()==null?0:object.getData();
                        btnEnsure.setText(String.format(
                                getString(R.string.prompt_loan_product_count), productCount));
                        dismissWaitDialog();
                        // The zero count is also written to the button before the toast explains
                        // it.
                        if (productCount == 0) {
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //发生错误展现为，等为搜索到匹配条件
                        btnEnsure.setText(String.format(
                                getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }
    /****************************************** condition end ****************************************/



    /**************************************** 返回数据 start *********************************/
    /**
     * 返回用户选中条件
     */
    private void setDataAndFinish(int resultCode) {
        Intent data = new Intent();
        // The current selection goes back with either result code, so a cancel also returns any
        // changes the user made.
        data.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selectedTags);
        setResult(resultCode, data);
        finish();
    }
    /**************************************** 返回数据 end *********************************/
}
