/*
 * Lets the user build a product filter from a server-provided tag tree, plus an agency, loan
 * amount, period and keyword passed in by the caller. Each choice is shown as a removable chip,
 * and the next button shows how many products match. onCreate reads the extras, getMoreConditions
 * loads the tree, and initConditions builds a left column of group tabs and a right scrolling list
 * of sub-groups with checkable leaf tags. addTag and deleteTag keep the chips and the selection
 * lists in step and can trigger requestCount. The selection goes back to the caller through
 * setDataAndFinish, or closeBeforePage when the fromProductHome extra is set.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.ProductListCloseEvent;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.IntegerResultInfo;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.ProductConditionInfo;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.request.bean.TypeBean;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoreConditionActivity extends SwipeBackActivity {

    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.divider_below_tags)
    View dividerBelowTags;
    @Bind(R.id.fbl_tag_container)
    FlexboxLayout fblTagContainer;
    @Bind(R.id.layout_condition_group)
    LinearLayout layoutConditionGroup;
    @Bind(R.id.layout_condition)
    LinearLayout layoutCondition;
    @Bind(R.id.btn_next)
    CheckedTextView btnNext;

    // 滚动相关
    @Bind(R.id.scrollview_of_condition_tab)
    NestedScrollView scrollViewOfConditionTab;
    @Bind(R.id.scrollview_of_condition)
    NestedScrollView scrollViewOfCondition;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    private ArrayList<Tag> selectedTags;        // 上个页面传过来的标签
    private LoanAgency loanAgency;
    private double loanAmount;
    private int loanPeriod;
    private String keyword;
    private boolean isFromProductHome; // 是否是从产品首页进来的 true 是 false 不是

    /**
     * A single handler serves all four bound ids. The back button behaves like the back key, the
     * action text and next button reset or return the filter, and the search bar opens the tag
     * search screen.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action, R.id.stv_search, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                if(isFromProductHome) {
                    closeBeforePage();
                }else{
                    setDataAndFinish();
                }
                break;
            case R.id.ab_action:    // 重置
                clearCondition();
                break;
            case R.id.stv_search:   // 搜索栏
                // An empty string stands in for the agency id when no agency is chosen.
                String agencyId = loanAgency == null ? "" : String.valueOf(loanAgency.getAgencyId());
                // The cast requires the list parsed from the response to be an ArrayList or null;
                // before the tree has loaded it passes null.
                ArrayList<Tag> originalTags = (ArrayList<Tag>) productTags;
                // The full tree, the current selection and the last count are passed along, and
                // onActivityResult recognises the reply by REQUEST_CODE_SEARCH_TAG.
                SearchProductTagActivity.startActForResult(this, REQUEST_CODE_SEARCH_TAG, productType, originalTags, selectedTags, agencyId, "", productCount, loanAmount, loanPeriod, keyword);
                break;
            case R.id.btn_next:     // 返回并搜索
                setDataAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_more_condition;
    }

    /**
     * onActivityResult uses this code to tell search-screen results apart; any other request code
     * with result code 1 is treated as an agency pick.
     */
    private static final int REQUEST_CODE_SEARCH_TAG = 0x1001;

    /**
     * @param context
     * @param productType    产品类型
     * @param selectedTags   标签列表
     * @param loanAgency     机构选择
     * @param keyword        搜索关键字
     * @param loanAmount     借款金额
     * @param loanPeriod     借款期限
     */
    public static void startActForResult(Activity context, int productType, ArrayList<Tag> selectedTags, LoanAgency loanAgency, double loanAmount, int loanPeriod, String keyword) {
        // Null tags or agency are left out of the extras, and onCreate then falls back to an empty
        // list and null. The fromProductHome extra is never set here, so screens opened through
        // this method take the setDataAndFinish path on back. The request code is 1, and
        // setDataAndFinish replies with result code 1.
        Intent intent = new Intent(context, MoreConditionActivity.class);
        intent.putExtra("productType", productType);
        if (selectedTags != null) {
            intent.putExtra("selectedTags", selectedTags);
        }
        if (loanAgency != null) {
            intent.putExtra("loanAgency", loanAgency);
        }
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);

        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // When absent, productType is -1, and that value is sent as-is to both the condition and
        // count requests.
        productType = i.getIntExtra("productType", -1);
        selectedTags = i.getParcelableArrayListExtra("selectedTags");
        if ( null == selectedTags) {
            selectedTags = new ArrayList<>();
        } else {
            // Chips for the incoming tags are added before the tree loads, so selectTagIds is
            // already filled when initConditions pre-checks the matching grid items.
            // findTagByTagIds finds nothing in the still-empty productAllTags, but each tag is
            // already in selectedTags. needRefresh is false because the load's success path
            // requests the count once.
            for (Tag tag : selectedTags) {
                addTag(tag.getTagName(), TAG_TAG, String.valueOf(tag.getTagId()), false);
            }
        }

        loanAgency = i.getParcelableExtra("loanAgency");
        // The value -1 marks a field as not set. Amount and period chips are shown only for values
        // above 0, and clearCondition and deleteTag restore -1.
        loanAmount = i.getDoubleExtra("loanAmount", -1);
        loanPeriod = i.getIntExtra("loanPeriod", -1);
        keyword = i.getStringExtra("keyword");
        // This flag decides whether back closes the previous page through an event or returns a
        // result.
        isFromProductHome = i.getBooleanExtra("fromProductHome", false);

        initView();
        registerListener();
    }

    private void initView() {
        // 重置
        tvAction.setText("重置");
        tvAction.setVisibility(View.VISIBLE);

        // The lists, the remaining chips and the first count request are all built only once this
        // load succeeds.
        getMoreConditions(productType);
    }

    private List<Tag> productTags;//产品标签

    private void getMoreConditions(int productType) {
        // The status view covers the page until the response arrives; on failure it switches to a
        // retry view.
        mStatusView.showLoading();
        JSONObject params = RequestParameter.getMoreCondition460(productType);
        App.getInstance().getKuaiGeApi().getMoreConditions(params)
                .compose(App.getInstance().<ProductConditionInfo>applySchedulers())
                .filter(new isFunc1Success<ProductConditionInfo>(this))
                .subscribe(new MySubscriber<ProductConditionInfo>() {
                    @Override
                    protected void onMyNext(ProductConditionInfo productConditionInfo) {
                        mStatusView.hide();
                        // data is kept because setDataAndFinish returns it to the caller as JSON.
                        data = productConditionInfo.getData();
                        loanAgencyTypes = data.getLoanAgencyTypes();
                        productTags = data.getProductTags();

                        // initConditions adds its chips without refreshing, so the one
                        // requestCount call after it covers the whole initial selection.
                        initConditions();
                        requestCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                        // With no tree loaded, the button shows zero matches.
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {

            // 重试的点击事件
            @Override
            public void onClick() {
                // A retry reloads the same product type through the same path.
                getMoreConditions(productType);
            }
        });
    }

    /**
     * Offsets are read in global layout listeners because getTop only holds real values after
     * layout. These listeners fire on every layout pass, so the maps are rewritten whenever the
     * lists change.
     */
    private void registerListener() {
        // 获取高度，以把各个Group的距离父节点的距离记录下来
        layoutConditionGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                calcEachTabDistance2Top();
            }
        });
        layoutCondition.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first sub-group of each group is measured, one entry per tab position.
                calcEachGroupFirstItemDistance2Top(); // 只会计算每个组的第一个子项
            }
        });

        // 获取系统当前滚动了的高度，当滑动时，均会触发scroll事件
        scrollViewOfCondition.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // yScrollItem sums the deltas, so it tracks the right list's scrollY as long as
                // both start at 0.
                int dy = scrollY - oldScrollY;
                yScrollItem += dy;
                // While a tab tap drives the scroll, this sync is skipped so the tapped tab is not
                // replaced.
                if (!isTabClicking) {
                    int pos = 0;
                    // The loop picks the last group whose start is at or above the scrolled
                    // distance. For example, with offsets 0, 400 and 900 and a scroll of 650, the
                    // loop selects tab 1. With no offsets recorded, tab 0 is chosen.
                    for (int i = 0; i < itemPos2Distance.size(); i++) {
                        int distance = itemPos2Distance.get(i);
                        if (yScrollItem >= distance) {
                            pos = i;
                        }
                    }
                    selectTab(pos);
                }
            }
        });
    }

    /**
     * 切换到第 pos 个 Tab，并把左边的分类列表滚动到该 Tab 的位置
     *
     * @param pos 下标
     */
    private void selectTab(int pos) {
        // Out-of-range positions are ignored. tabViews must already exist, which is only true
        // after a successful load.
        if (pos < 0 || pos >= tabViews.size()) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            CheckedTextView ctvBg = (CheckedTextView) view.findViewById(R.id.ctv_bg);
            ctvBg.setChecked(i == pos);
        }
        // SparseIntArray.get returns 0 for a position not yet measured, so before layout the tab
        // column scrolls to its top.
        int distance2Top = tabPos2Distance.get(pos);
        scrollViewOfConditionTab.scrollTo(0, distance2Top);
    }

    /**
     * 切换tab时，选中tab中的相关项
     * @param pos 位于列表中的下标
     */
    private void scrollConditionItemToPosition(int pos) {
        // Tab index pos matches item index pos only while every group has at least one sub-group,
        // since each group adds one entry to tabItemViews.
        if (pos < 0 || pos >= tabItemViews.size()) {
            return;
        }
        int distance = itemPos2Distance.get(pos);
        scrollViewOfCondition.scrollTo(0, distance);
    }

    private List<View> tabViews; // 左边选择列表中的一项，即分类列表
    private SparseIntArray tabPos2Distance = new SparseIntArray(); // 各大类选项距离 scroll view 顶部的距离 <key:position, value:top>
    private SparseIntArray tabDistance2Pos = new SparseIntArray(); // <key:top, value:position>
    /**
     * 计算相应位于第 pos 个Tab项中的内容距离父控件顶部的距离
     */
    private void calcEachTabDistance2Top() {
        // tabViews stays null until initConditions runs, so layout passes before that are ignored.
        if (tabViews == null) {
            return;
        }
        // Keys are positions, so each layout pass overwrites the previous offsets.
        for (int i = 0; i < tabViews.size(); i++) {
            int distance2Top = tabViews.get(i).getTop();
            tabPos2Distance.put(i, distance2Top);
            tabDistance2Pos.put(distance2Top, i);
        }
    }

    private List<View> tabItemViews; // 右边筛选项中的一项，即分类列表
    private int yScrollItem = 0; // 作为Scroll数值载体，竖直滚动了多少距离 // 右边项滚动的垂直方向，根据这个比对应该选中哪个Tab
    private SparseIntArray itemPos2Distance = new SparseIntArray(); // 各大类选项距离 scroll view 顶部的距离 <key:position, value:top>
    private SparseIntArray itemDistance2Pos = new SparseIntArray(); // <key:top, value:position>
    /**
     * 计算每个分组第一个子项距离父控件顶部的距离
     */
    private void calcEachGroupFirstItemDistance2Top() {
        // tabItemViews stays null until initConditions runs, so layout passes before that are
        // ignored.
        if (tabItemViews == null) {
            return;
        }
        // The offsets are tops relative to layoutCondition, the content the right scroll view
        // scrolls through.
        for (int i = 0; i < tabItemViews.size(); i++) {
            int distance2Top = tabItemViews.get(i).getTop();
            itemPos2Distance.put(i, distance2Top);
            itemDistance2Pos.put(distance2Top, i);
        }
    }

    /**
     * 左右滚动时的点击事件状态，如果此时正在进行点击操作，那么滑动会自动切换状态，进而导致同一次点击时滑动两次的Bug
     */
    private boolean isTabClicking = false;

    /**
     * Each top-level tag becomes a tab in the left column. Each of its children becomes a titled
     * grid in the right list, and the grid cells are that child's own children, the selectable
     * leaf tags. Only leaf tags go into productAllTags and viewMap, so only they can be matched
     * back to full Tag objects and grid items. The agency, amount, period and keyword chips are
     * added at the end, without a refresh.
     */
    private void initConditions() {
        if (productTags != null && productTags.size() > 0) {
            // The lookup list is cleared before refilling so it holds only the current tree.
            productAllTags.clear();
            int countOfGroup = 0;
            for (final Tag tagGroupBig : productTags) {
                countOfGroup++;
                LayoutInflater inflater = LayoutInflater.from(this);
                View tagGroupItemView = inflater.inflate(R.layout.item_mc_tag_group, layoutConditionGroup, false);
                final ImageView tagGroupItemIcon = (ImageView) tagGroupItemView.findViewById(R.id.iv_icon);
                TextView tagGroupItemName = (TextView) tagGroupItemView.findViewById(R.id.tv_name);
                final CheckedTextView tagGroupItemBg = (CheckedTextView) tagGroupItemView.findViewById(R.id.ctv_bg);
                Glide.with(this).load(tagGroupBig.getTagIcon()).error(R.mipmap.icon_image_default).into(tagGroupItemIcon);
                tagGroupItemName.setText(tagGroupBig.getTagName());
                tagGroupItemBg.setChecked(false);
                // countOfGroup counts from 1, so only the first group's tab starts checked.
                if (countOfGroup == 1) {
                    tagGroupItemBg.setChecked(true);
                }

                // pos is the 0-based index shared by tabViews, tabPos2Distance and
                // itemPos2Distance.
                final int pos = countOfGroup - 1;
                tagGroupItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is raised before the tab and list scroll so the scroll listener
                        // does not re-pick a tab during this tap.
                        isTabClicking = true;
                        selectTab(pos);
                        scrollConditionItemToPosition(pos);
                        isTabClicking = false;
                    }
                });
                layoutConditionGroup.addView(tagGroupItemView);
                if (tabViews == null) {
                    tabViews = new ArrayList<>();
                }
                tabViews.add(tagGroupItemView);

                // 装载当前菜单

                int j = 0;
                for (final Tag tagGroupSmall : tagGroupBig.getChildren()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_mc_select, layoutCondition, false);
                    TextView itemTitle = ((TextView) view.findViewById(R.id.item_title));
                    itemTitle.setText(tagGroupSmall.getTagName());
                    // Only the first sub-group view of each group goes into tabItemViews, so its
                    // top marks where the group starts. A group with three sub-groups still adds
                    // one entry.
                    if (j == 0) {
                        if (tabItemViews == null) {
                            tabItemViews = new ArrayList<>();
                        }
                        tabItemViews.add(view);
                    }

                    // 加载底下九宫格：条件们
                    j++;
                    GridLayout gridLayout = (GridLayout) view.findViewById(R.id.item_layout_children);
                    // The grid is emptied before its leaf items are added.
                    gridLayout.removeAllViews();
                    for (final Tag childTag : tagGroupSmall.getChildren()) {
                        productAllTags.add(childTag);
                        // Inflating with a null parent drops the item root's layout_ attributes,
                        // and the grid applies its own defaults.
                        View itemView = LayoutInflater.from(this).inflate(R.layout.item_mc_select_child, null);
                        final CheckedTextView itemChild = (CheckedTextView) itemView.findViewById(R.id.item_child);
                        itemChild.setText(childTag.getTagName());
                        // viewMap is keyed by name, so two leaf tags with the same name share one
                        // entry and the later one wins. refreshCondition and deleteTag also look
                        // items up by name.
                        viewMap.put(childTag.getTagName(), itemChild);

                        // 已选中的标签默认勾选
                        if (selectTagIds.contains(String.valueOf(childTag.getTagId()))) {
                            itemChild.setChecked(true);
                        }

                        itemChild.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is toggled first and the new state then decides the
                                // action. Checked adds a chip and refreshes the count, and
                                // unchecked removes the chip by name, which also refreshes.
                                itemChild.setChecked(!itemChild.isChecked());
                                if (itemChild.isChecked()) {
                                    addTag(childTag.getTagName(), TAG_TAG, String.valueOf(childTag.getTagId()));
                                } else {
                                    deleteTag(childTag.getTagName(), String.valueOf(childTag.getTagId()));
                                }
                            }
                        });
                        gridLayout.addView(itemView);
                    }
                    layoutCondition.addView(view);
                }
                // TODO: itemview的分割线宽度，与子视图宽度一致
                View dividerOfBigGroup = new View(this);
                LinearLayout.LayoutParams lpOfDividerOfBigGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The divider is 1 px tall, with margins of 16dp at the sides and 8dp on top.
                lpOfDividerOfBigGroup.height = 1; // TODO: hardcode
                // The divider is skipped after the last group. With three groups, dividers follow
                // only the first and second.
                if (countOfGroup < productTags.size()) {
                    int marginHorizontal = DensityUtils.dp2px(16);
                    int marginTop = DensityUtils.dp2px(8);
                    lpOfDividerOfBigGroup.setMargins(marginHorizontal, marginTop, marginHorizontal, 0);
                    dividerOfBigGroup.setLayoutParams(lpOfDividerOfBigGroup);
                    dividerOfBigGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
                    layoutCondition.addView(dividerOfBigGroup);
                }
            }
        }

        if (loanAgency != null) {
            addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
        }
        if (loanAmount > 0) {
            // The amount is shown with no decimals, followed by the unit string; Java rounds half
            // up here, so 2.5 shows as 3.
            final String amountStr = String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan));
            addTag(amountStr, TAG_LOAN_AMOUNT, String.valueOf(loanAmount), false);
        }
        if (loanPeriod > 0) {
            // A period of 12 shows as 12 followed by the month suffix.
            final String periodStr = String.format("%1$d个月", loanPeriod);
            addTag(periodStr, TAG_LOAN_PERIOD, String.valueOf(loanPeriod), false);
        }
        if (!TextUtils.isEmpty(keyword)) {
            // A keyword chip uses the keyword itself as both label and code.
            addTag(keyword, TAG_KEYWORD, keyword, false);
        }
    }

    /**
     * These values are stored as view tags on the chips, and deleteTag switches on them to decide
     * which state to reset.
     */
    private static final String TAG_AGENCY = "AGENCY";  // 指定机构
    private static final String TAG_AGENCY_TYPE = "AGENCY_TYPE";
    private static final String TAG_TAG = "TAG";    // 产品标签

    private static final String TAG_REBATE_TYPE = "REBATE_TYPE";//返点方式
    private static final String TAG_REFUND_WAY = "REFUND_WAY";//回款方式
    private static final String TAG_WITH_HOLD = "WITH_HOLD";//是否代扣
    private static final String TAG_TYPES = "TYPE"; // 产品类型 (暂时没有用)
    private static final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT"; // 借款金额
    private static final String TAG_LOAN_PERIOD = "LOAN_PERIOD"; // 借款期限
    private static final String TAG_KEYWORD = "KEYWORD"; // 关键字

    private List<TypeBean> loanAgencyTypes;//贷款机构类型

    private List<String> selectLoanAgencyTypes = new ArrayList<>(); //所选的贷款机构 服务器的值保存的位置

    /**
     * productAllTags holds only leaf tags, and addTag searches it to turn a ticked id back into a
     * Tag object.
     */
    private List<Tag> productAllTags = new ArrayList<>();
    /**
     * selectTagIds and selectTagNames are appended and removed together in addTag and deleteTag.
     * The requests read selectedTags instead.
     */
    private List<String> selectTagIds = new ArrayList<>(); // 保存所选的标签 标签 Id
    private List<String> selectTagNames = new ArrayList<>(); // 保存所选的标签 名称

    /**
     * productCount holds the last count from the server and is passed to the search screen.
     */
    private int productCount; // 产品数目

    private void clearCondition() {
        // Every filter returns to the same unset values used elsewhere: empty lists, null, -1 and
        // an empty keyword. Removing all chips also removes the reset chip. Every leaf item is
        // unchecked, and then one fresh count is requested.
        selectedTags.clear();
        selectTagIds.clear();
        selectTagNames.clear();
        selectLoanAgencyTypes.clear();
        loanAgency = null;
        loanAmount = -1;
        loanPeriod = -1;
        keyword = "";
        fblTagContainer.removeAllViews();
        for (Map.Entry<String, CheckedTextView> entry : viewMap.entrySet()) {
            entry.getValue().setChecked(false);
        }
        requestCount();
    }

    // 从搜索搜索标签后返回的数据，需要点中相应的Tag
    private void refreshCondition() {
        // The chip row is rebuilt from selectedTags, which the search screen may have replaced.
        // Existing chips and id lists are dropped first so nothing is doubled.
        fblTagContainer.removeAllViews();
        selectTagIds.clear();
        selectTagNames.clear();

        List<String> tagNames = new ArrayList<>();
        if (selectedTags != null) {
            for (Tag tag : selectedTags) {
                tagNames.add(tag.getTagName());
                // These tags are already in selectedTags, so addTag only updates the id and name
                // lists and does not add them again.
                addTag(tag.getTagName(), TAG_TAG, String.valueOf(tag.getTagId()), false);
            }
        }

        // Grid items are re-checked by name to match the new selection, and every other item is
        // unchecked.
        for (Map.Entry<String, CheckedTextView> entry : viewMap.entrySet()) {
            if (tagNames.contains(entry.getKey())) {
                entry.getValue().setChecked(true);
            } else {
                entry.getValue().setChecked(false);
            }
        }
        if (loanAgency != null) {
            addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
        }
        if (loanAmount > 0) {
            final String amountStr = String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan));
            addTag(amountStr, TAG_LOAN_AMOUNT, String.valueOf(loanAmount), false);
        }
        if (loanPeriod > 0) {
            final String periodStr = String.format("%1$d个月", loanPeriod);
            addTag(periodStr, TAG_LOAN_PERIOD, String.valueOf(loanPeriod), false);
        }
        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, keyword, false);
        }
        // One count request is made after all chips are back.
        requestCount();
    }

    private String getFormattedTagIds() {
        String tagId = "";
        // xx(代表父标签id)-xx(代表标签id),xx(代表父标签id)-xx(代表标签id)
        if (selectedTags == null || selectedTags.size() == 0) {
            tagId = "";
        } else {
            // For example, tags with parent 3 and ids 12 and 15 give 3-12,3-15. Tag ids are read
            // from selectedTags, not selectTagIds.
            StringBuffer sb = new StringBuffer();
            int count = 0;
            for (Tag tag : selectedTags) {
                if (count > 0) {
                    sb.append(",");
                }
                String pid = String.valueOf(tag.getPTagId());
                String tid = String.valueOf(tag.getTagId());
                sb.append(pid).append("-").append(tid);
                count++;
            }
            tagId = sb.toString();
        }
        return tagId;
    }

    private Map<String, CheckedTextView> viewMap = new HashMap<>(); // 存放所有的Button

    private void requestCount() {
        String tagId = getFormattedTagIds();

        // An empty agency id means no agency. Amount and period may be -1 and keyword may be
        // empty; these values are passed through unchanged.
        String loanAgencyId = loanAgency != null ? String.valueOf(loanAgency.getAgencyId()) : "";
        JSONObject params = RequestParameter.getCoincideProductCount(String.valueOf(productType), tagId, loanAgencyId, "", loanAmount,
                loanPeriod, keyword);
        App.getInstance().getKuaiGeApi().getCoincideProductCount(params)
                .compose(App.getInstance().<IntegerResultInfo>applySchedulers())
                .filter(new isFunc1Success<IntegerResultInfo>(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo integerResultInfo) {
                        // A missing count is treated as 0, so productCount and the label always
                        // get a number.
                        Integer count = integerResultInfo.getData() == null ? 0 : integerResultInfo.getData();
                        productCount = count;
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), count));
                        dismissWaitDialog();
                        // With zero matches, a toast is shown as well as the label.
                        if (count == 0) {
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows zero on the button.
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * This short form always refreshes the count and is used for taps on grid items.
     */
    private void addTag(String name, String tag, String tagCode) {
        addTag(name, tag, tagCode, true);
    }

    /**
     * This short form always refreshes the count and is used for taps on grid items and chip
     * delete buttons.
     */
    private void deleteTag(String name, String tagCode) {
        deleteTag(name, tagCode, true);
    }

    /**
     * 向 FlexBox 中添加标签，needRefresh 为 true 时重新请求符合条件的产品数目
     *
     * @param content  名称
     * @param tagType  标签类型
     * @param tagCode  标签代码
     */
    private void addTag(final String content, String tagType, final String tagCode, boolean needRefresh) {

        // The chip's view tag holds tagType, and deleteTag reads it back to know which state to
        // reset.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        view.setTag(tagType);
        final TextView tagName = (TextView) view.findViewById(R.id.tag_name);
        final TextView btnDelete = (TextView) view.findViewById(R.id.btn_delete);
        tagName.setText(content);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteTag already hides the row when only the reset chip was left; this check
                // hides the divider too.
                deleteTag(content, tagCode);
                if (fblTagContainer.getChildCount() == 0) {
                    dividerBelowTags.setVisibility(View.GONE);
                    fblTagContainer.setVisibility(View.GONE);
                }
            }
        });

        // Only the agency-type and leaf-tag cases touch the selection lists. Callers of the other
        // types have already set loanAgency, loanAmount, loanPeriod or keyword themselves.
        switch (tagType) {
            case TAG_AGENCY_TYPE:   // 机构类型的tag
                if (!selectLoanAgencyTypes.contains(tagCode)) {
                    selectLoanAgencyTypes.add(tagCode);
                }
                break;
            case TAG_TAG:
                if (!selectTagIds.contains(tagCode)) {
                    selectTagIds.add(tagCode);
                    selectTagNames.add(content);
                    // The full Tag comes from productAllTags and carries the parent id that
                    // getFormattedTagIds needs. It is added only if found and not already
                    // selected.
                    Tag tag = findTagByTagIds(productAllTags, tagCode);
                    Tag tagInSelected = findTagByTagIds(selectedTags, tagCode);
                    if (tag != null && tagInSelected == null) {
                        selectedTags.add(tag);
                    }
                }
                break;
            default:
                break;
        }

        // This keeps the reset chip last. For example, adding B to a row of A and reset gives A,
        // B, reset.
        final int childCount = fblTagContainer.getChildCount();
        // 如果最后一个是重置按钮，先移除，添加标签后再放到末尾
        if (childCount > 0) {
            View lastChild = fblTagContainer.getChildAt(childCount - 1);
            if (lastChild.getTag() != null) {
                String lastChildTag = (String) lastChild.getTag();
                if (TextUtils.equals(TAG_RESET, lastChildTag)) {
                    fblTagContainer.removeView(lastChild);
                }
            }
        }
        fblTagContainer.addView(view);

        // A fresh reset chip is inflated each time because the old one was removed above.
        View resetView = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, fblTagContainer, false);
        resetView.setTag(TAG_RESET);
        resetView.findViewById(R.id.ll_layout_reset)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearCondition();
                    }
                });
        fblTagContainer.addView(resetView);

        if (dividerBelowTags.getVisibility() == View.GONE) {
            dividerBelowTags.setVisibility(View.VISIBLE);
        }

        if (fblTagContainer.getVisibility() == View.GONE) {
            fblTagContainer.setVisibility(View.VISIBLE);
        }
        // Callers that rebuild many chips pass false and request the count once at the end.
        if (needRefresh) {
            requestCount();
        }
    }

    private void deleteTag(String content, String tagCode, boolean needRefresh) {
        // Chips are matched by their displayed name, and the loop stops after the first match, so
        // only one chip is removed.
        for (int i = 0; i < fblTagContainer.getChildCount(); i++) {
            View view = fblTagContainer.getChildAt(i);
            // 按名称查找对应的标签
            TextView textView = (TextView) view.findViewById(R.id.tag_name);
            if (!textView.getText().equals(content)) {
                continue;
            }

            // 从标签容器里删除
            fblTagContainer.removeView(view);

            // The type stored by addTag decides which state is reset, whether the selection lists,
            // the grid check state, loanAgency, loanAmount, loanPeriod or keyword.
            switch (view.getTag().toString()) {
                case TAG_AGENCY_TYPE:
                    clearCheckState(agencyTypeLayout, content);
                    selectLoanAgencyTypes.remove(tagCode);
                    break;
                case TAG_TAG:
                    // The grid item is found by name in viewMap and unchecked so the grid and the
                    // chips agree.
                    if (viewMap.get(content) != null) {
                        viewMap.get(content).setChecked(false);
                    }
                    selectTagIds.remove(tagCode);
                    selectTagNames.remove(content);
                    Tag tag = findTagByTagIds(selectedTags, tagCode);
                    if (tag != null) {
                        selectedTags.remove(tag);
                    }
                    break;
                case TAG_LOAN_AMOUNT:
                    loanAmount = -1;
                    break;
                case TAG_LOAN_PERIOD:
                    loanPeriod = -1;
                    break;
                case TAG_KEYWORD:
                    keyword = "";
                    break;
                case TAG_TYPES:
                    break;
                case TAG_AGENCY:
                    loanAgency = null;
                    break;
                default:
                    break;
            }

            break;
        }

        // If only the reset chip remains, it is removed as well and the row is hidden. For
        // example, removing A from a row of A and reset leaves nothing.
        int childCount = fblTagContainer.getChildCount();
        if (childCount == 0) {  // 如果里面没有Tag了，隐藏掉父控件
            fblTagContainer.setVisibility(View.GONE);
        } else if (childCount == 1) {   // 如果里面只剩下重置按钮了，那么除掉重置按钮并隐藏父控件
            View lastChild = fblTagContainer.getChildAt(0);
            Object lastChildTag = lastChild.getTag();
            if (lastChildTag instanceof String && TextUtils.equals(TAG_RESET, (String) lastChildTag)) {
                fblTagContainer.removeAllViews();
                fblTagContainer.setVisibility(View.GONE);
            }
        }

        if (needRefresh) {
            requestCount();
        }
    }

    private Tag findTagByTagIds(List<Tag> tags, String tagCode) {
        // A null or empty list returns null; otherwise the first tag whose id, as text, equals
        // tagCode is returned.
        if (tags == null || tags.size() == 0) {
            return null;
        }
        for (Tag tg : tags) {
            if (TextUtils.equals(String.valueOf(tg.getTagId()), tagCode)) {
                return tg;
            }
        }
        return null;
    }

    private GridLayout rebateTypeLayout;    // 返点方式
    private GridLayout refundWayLayout;     // 回款方式
    private GridLayout agencyTypeLayout;    //机构类型
    private GridLayout isWithHoldLayout;    //是否代扣
    private GridLayout productTypeLayout;   //产品类型

    private void clearCheckState(GridLayout layout, String text) {
        // A null or empty layout is skipped. Each cell whose text equals the given text is
        // unchecked.
        if (layout == null || layout.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            CheckedTextView itemChild = ((CheckedTextView) child.findViewById(R.id.item_child));
            if (itemChild == null) {
                continue;
            }
            if (itemChild.getText().equals(text)) {
                itemChild.setChecked(false);
            }
        }
    }

    private void closeBeforePage() {
        // A ProductListCloseEvent is posted on the default EventBus, and the activity finishes
        // without setting a result.
        EventBus.getDefault().post(new ProductListCloseEvent());
        finish();
    }

    private static final String TAG_RESET = "reset";
    private int productType;
    private ProductConditionInfo.Data data;


    private void setDataAndFinish() {
        // The reply uses result code 1, the same code onActivityResult accepts from this screen's
        // own agency picker. The refundWay, rebateType, loanAgencyType and isWith extras are
        // always empty strings.
        Intent intent = new Intent();
        intent.putExtra("refundWay", "");
        intent.putExtra("rebateType", "");
        intent.putParcelableArrayListExtra("selectedTags", selectedTags);
        intent.putExtra("loanAgencyType", "");
        intent.putExtra("isWith", "");

        intent.putExtra("loanAgency", loanAgency);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);
        // The loaded condition data goes back as a JSON string under dataBean.
        intent.putExtra("dataBean", JSONObject.toJSONString(data));
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // This takes the same branch as the toolbar back button.
        if(isFromProductHome) {
            closeBeforePage();
        }else{
            setDataAndFinish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the search screen replaces the selection. Result code 2 replaces it
        // and also returns to the caller at once. Either way, the chips and grid are rebuilt from
        // selectedTags.
        if (requestCode == REQUEST_CODE_SEARCH_TAG) {
            if (resultCode == 1 &&data != null) {
                ArrayList<Tag> result = data.getParcelableArrayListExtra(
                        "extra_selected_tags");
                if (result != null) {
                    selectedTags = result;
                }
            }else if(resultCode == 2 && data != null){
                ArrayList<Tag> result = data.getParcelableArrayListExtra(
                        "extra_selected_tags");
                if(result != null) {
                    selectedTags = result;
                }
                setDataAndFinish();
            }
            refreshCondition();
        } else if (resultCode == 1 && data != null) {
            LoanAgency selectedAgency = data.getParcelableExtra("loanAgency");

            if (loanAgency != null) {
                // Deleting the old agency chip also clears loanAgency through its agency branch,
                // before the new agency is set.
                deleteTag(loanAgency.getAgencyName(), String.valueOf(loanAgency.getAgencyId()), false);
            }
            loanAgency = selectedAgency;
            if (loanAgency != null) {
                addTag(loanAgency.getAgencyName(), TAG_AGENCY, String.valueOf(loanAgency.getAgencyId()), false);
            }
            // Both tag calls skip the refresh, so one count request covers the swap.
            requestCount();
        }
    }
}
