/*
 * Screen for filing a pretrial loan application for one product: it loads the product's form from
 * the server, lets the user fill in borrower, amount, period, channel manager, optional collateral
 * and dynamic text and image fields, then uploads local images and submits. requestData fetches
 * the form, and its success handler calls initView, which builds the lists and adapters, before
 * initPredictAward, initIdentity, initProduct and the refreshText and refreshVision filters. Text
 * choices feed a list of selected option ids, and that list decides which text and vision fields
 * are visible. On submit, checkParams validates and copies the inputs into fields. A
 * Handler-driven walk over visionData then uploads each local path through OssUtils and swaps in
 * the returned path. The walk ends in submitData.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialTextAdapter;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialVisionAdapter;
import com.fenremex.broker.rong.function.business.product.activity.ChannelManagerListActivity;
import com.fenremex.broker.rong.function.business.tray.view.TrayActivity;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.function.external.baiduocr.activity.BaiduOcrActivity;
import com.fenremex.broker.rong.function.external.baiduocr.bean.IDCardResult;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ApplyPretrialResultInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.PredictAward;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialCustomer;
import com.fenremex.broker.rong.request.bean.PretrialInfo;
import com.fenremex.broker.rong.request.bean.PretrialOption;
import com.fenremex.broker.rong.request.bean.PretrialText;
import com.fenremex.broker.rong.request.bean.PretrialVision;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.AnalyticsUtil;
import com.fenremex.broker.rong.utils.DateUtils;
import com.fenremex.broker.rong.utils.OssUtils;
import com.fenremex.broker.rong.utils.PicUtils;
import com.fenremex.broker.rong.utils.ProvinceDataUtil;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionHelper;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.RoundImageView;
import com.fenremex.broker.rong.widget.SwitchButton;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits getLayoutResID, the wait dialog, showToast, analyticsCount and the analytics flag from
 * its superclass chain, since these are used here but not defined.
 */
public class PretrialApplyAct extends SwipeBackActivity {

    /**
     * The fields down to layoutWithholdProtocol are ButterKnife view bindings. initVar uses them
     * right after super.onCreate, so binding must be done by then.
     */
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.text_manager_job)
    TextView textManagerJob;
    @Bind(R.id.text_manager_intro)
    TextView textManagerIntro;
    @Bind(R.id.iv_card_front)
    RoundImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    RoundImageView ivCardBack;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.text_product)
    TextView textProduct;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;
    @Bind(R.id.text_period)
    TextView textPeriod;
    @Bind(R.id.text_manager_name)
    TextView textManagerName;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    @Bind(R.id.iv_common_hint_close)
    ImageView ivCommonHintClose;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.check_agree)
    AppCompatCheckBox checkAgree;
    @Bind(R.id.text_recycler_view)
    RecyclerView textRecyclerView;
    @Bind(R.id.vision_recycler_view)
    RecyclerView visionRecyclerView;
    @Bind(R.id.tv_predict_award_rebate)
    TextView tvPredictAwardRebate;
    @Bind(R.id.tv_predict_award_partner)
    TextView tvPredictAwardPartner;
    @Bind(R.id.rl_layout_predict_award_rebate)
    RelativeLayout rlLayoutPredictAwardRebate;
    @Bind(R.id.rl_layout_predict_award_partner)
    RelativeLayout rlLayoutPredictAwardPartner;
    @Bind(R.id.cl_id_pic)
    ConstraintLayout clIdPic;
    @Bind(R.id.text_earnings)
    TextView textEarnings;
    @Bind(R.id.cl_manager)
    ConstraintLayout clManager;
    @Bind(R.id.cl_manager_none)
    ConstraintLayout clManagerNone;
    @Bind(R.id.agree_withhold)
    AppCompatCheckBox agreeWithhold;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.ll_vision)
    LinearLayout llVision;
    @Bind(R.id.edit_withhold_rate)
    EditText editWithholdRate;
    @Bind(R.id.btn_house_location_picker)
    TextView btnHouseLocationPicker;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.edit_area)
    EditText editArea;
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(R.id.layout_pledge)
    LinearLayout layoutPledge;
    @Bind(R.id.layout_withhold)
    RelativeLayout layoutWithhold;
    @Bind(R.id.layout_withhold_limit)
    RelativeLayout layoutWithholdLimit;
    @Bind(R.id.rl_layout_predict_award_service_fee)
    RelativeLayout rlLayoutPredictAwardServiceFee;
    @Bind(R.id.text_withhold_limit)
    TextView textWithholdLimit;
    @Bind(R.id.cl_rebate)
    ConstraintLayout clRebate;
    @Bind(R.id.tv_predict_award_service_fee)
    TextView tvPredictAwardServiceFee;
    @Bind(R.id.layout_withhold_protocol)
    LinearLayout layoutWithholdProtocol;
    /**
     * Both pickers are built on first open and reused afterward.
     */
    private OptionsPickerView mPeriodPicker;
    private OptionsPickerView mProvincePicker;
    /**
     * -1 means no product id was passed in the intent.
     */
    private long productId = -1;
    private String pretrialNo = "";
    private String productName;
    private double loanAmount = 0;
    /**
     * Label text such as 12个月 or a bare number. checkParams re-reads it from the label, and
     * submitData sends it as loanPeriod.
     */
    private String period = "";
    /**
     * Period choices in months from the loaded product. It stays null until initProduct runs with
     * a product, and showPeriodPicker does nothing while it is null or empty.
     */
    private List<Integer> periods;
    private Pretrial pretrial;
    private LoanProduct loanProduct;
    /**
     * The chosen manager. checkParams refuses to submit while it is null, and submitData reads its
     * mobile number.
     */
    private ChannelManager channelManager = null;
    private InputMethodManager imm;
    private LinearLayoutManager textManager;
    private LinearLayoutManager visionManager;
    private PretrialTextAdapter textAdapter;
    private PretrialVisionAdapter visionAdapter;
    private PretrialTextAdapter.OnItemClickListener textListener;
    private PretrialVisionAdapter.OnItemClickListener visionListener;
    /**
     * Visible subsets that the adapters display. refreshText and refreshVision rebuild them from
     * the origin lists.
     */
    private List<PretrialText> textData;
    private List<PretrialVision> visionData;
    /**
     * picDialog serves per-option image items and picAndFileDialog serves multi-file items.
     * DialogListener dismisses both.
     */
    private Dialog picDialog, picAndFileDialog, redPacketDialog;
    private PictureConfig config;

    private Integer archiveWay;
    private String assess;
    /**
     * PICK_RESULT and OPEN_RESULT tag album and camera results for vision items. The other three
     * tag the ID scan, the customer list and the manager list.
     */
    private static final int PICK_RESULT = 1, OPEN_RESULT = 2, REQUEST_CODE_TAKE_PHOTO = 1003, REQUEST_CODE_MY_CUSTOMER = 1004, REQUEST_CODE_CHOOSE_MANAGER = 1005;
    /**
     * Three-level region lists with matching indices. mCities.get(p) lists the cities of province
     * p, and mAreas.get(p).get(c) lists the areas of that city.
     */
    private ArrayList<String> mProvinces;
    private ArrayList<ArrayList<String>> mCities;
    private ArrayList<ArrayList<ArrayList<String>>> mAreas;
    private PredictAward mPredictAward;
    private ArrayList<ChannelManager> mChannelManagerList;
    // 贷款金额下限（万）
    private double minAmount = 0;

    // 贷款金额上限（万）
    private double maxAmount = Integer.MAX_VALUE;
    //声明File对象
    private File tempFile;
    /**
     * Vision type of the item the next picked file goes to. Type 0 keeps all of its files as one
     * comma list in option 0.
     */
    private int visionType;

    // 贷款人信息
    private boolean withHold = false;       //是否代收
    /**
     * Withhold rate text that checkParams copies from its input. submitData sends it only when
     * withHold is true.
     */
    private String withHoldLimit = "";      //代收额度
    /**
     * Set in checkParams as houseCity followed by houseAddressDetail, and sent as houseName.
     */
    private String address = "";            //抵押物地址
    private String houseCity = "";          //抵押物城市
    private String houseAddressDetail = ""; //抵押物详情地址
    private double area = 0.0;                 //抵押物面积
    private String custName = "";           //贷款人姓名
    private String idCardNo = "";           //贷款人身份证号码
    private String idCardFrontImg;     //身份证正面
    private String idCardBackImg;      //身份证反面
    /**
     * Stays -1 until initView maps productType. Value 1 makes checkParams require the collateral
     * fields.
     */
    private int pretrialType = -1;

    /**
     * Every field from the server, kept so that hidden fields can return when selections change.
     */
    private List<PretrialText> originTextList = new ArrayList<>();
    private List<PretrialVision> originVisionList = new ArrayList<>();

    /**
     * 相册选择最大数
     */
    private int IMAGE_SIZE = 100;
    /**
     * Option ids currently selected, stored as strings. Fields whose prerequisite ids are all in
     * this list are shown.
     */
    private List<String> selectedOptIdList;
    /**
     * visionPosition is the vision index and visionChildPosition the option index targeted by the
     * next picked image or file.
     */
    private int visionChildPosition, visionPosition;
    /**
     * Number of files already in the targeted item. selectPic subtracts it from IMAGE_SIZE.
     */
    private int imgSize = -1;
    /**
     * Last region selection, reapplied when the province picker reopens.
     */
    private int lastProvinceSelect = 0;
    private int lastCitySelect = 0;
    private int lastAreaSelect = 0;
    private int productType;
    /**
     * Runs one upload step per message, with arg1 as the vision index and arg2 as the entry or
     * option index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1, msg.arg2);
        }
    };
    /**
     * Starts submission once the upload walk has passed the last entry of the last item.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitData();
        }
    };

    /**
     * ButterKnife routes clicks from each listed view id here, and the switch dispatches on that
     * id.
     */
    @Override
    @OnClick({R.id.btn_scan_id,
            R.id.tv_choose_manager,
            R.id.cl_manager,
            R.id.btn_load_customer,
            R.id.btn_submit,
            R.id.iv_card_front,
            R.id.iv_card_back,
            R.id.text_period,
            R.id.text_protocol,
            R.id.text_withhold_protocol,
            R.id.iv_common_hint_close,
            R.id.btn_house_location_picker,
            R.id.tool_bar_btn_back,
            R.id.v_switch_click_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_id:
                // 扫描身份证
                openCamera();
                break;
            case R.id.tv_choose_manager:
            case R.id.cl_manager:
                // 选择客户经理
                jumpToChooseManager();
                break;
            case R.id.btn_load_customer:
                // 加载我的客户
                PretrialCustomerListActivity.startAct(this, REQUEST_CODE_MY_CUSTOMER);
                break;
            case R.id.btn_submit:
                // checkParams also copies the form values into the fields that submitData reads,
                // so it must run before either submission path.
                if (checkParams()) {
                    showWaitDialog();
                    // With any vision items, the upload walk starts at (0,0) and ends in
                    // submitData. Otherwise submission starts at once. The wait dialog stays up
                    // until submission answers or an upload fails.
                    if (visionData != null && visionData.size() > 0) {
                        // arg1 and arg2 reach uploadPic as position and childPosition through
                        // handler.
                        Message message = handler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.iv_card_front:
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
            case R.id.text_period:
                showPeriodPicker();
                break;
            case R.id.text_protocol:
                // 服务协议
                Intent protocolIntent = new Intent(this, WebViewActivity.class);
                protocolIntent.putExtra("title", "用户协议");
                protocolIntent.putExtra("WebUrl", "http://agent.example/html/loan_xieyi.html");
                startActivity(protocolIntent);
                break;
            case R.id.text_withhold_protocol:
                // 代收协议
                Intent withholdIntent = new Intent(this, WebViewActivity.class);
                withholdIntent.putExtra("title", "费用条款");
                withholdIntent.putExtra("WebUrl", "http://agent.example/html/protocol/withhold_protocol.html");
                startActivity(withholdIntent);
                break;
            case R.id.iv_common_hint_close:
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.btn_house_location_picker:
                showProvincePicker();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.v_switch_click_area:
                // The switch is toggled by hand from a wider click area. withHold mirrors its
                // state, and checkParams asks for a withhold rate only while it is true.
                if (switchBtn.isChecked()) {
                    switchBtn.setChecked(false);
                    withHold = false;
                    layoutWithholdLimit.setVisibility(View.GONE);
                    rlLayoutPredictAwardServiceFee.setVisibility(View.GONE);
                } else {
                    switchBtn.setChecked(true);
                    withHold = true;
                    layoutWithholdLimit.setVisibility(View.VISIBLE);
                    rlLayoutPredictAwardServiceFee.setVisibility(View.VISIBLE);
                }
                // Redraws the award preview after the toggle.
                refreshPredictAward();
                break;
            default:
                break;
        }
    }

    /**
     * Packs the launch arguments as extras, which initVar reads back under the same keys. period
     * must not be null, because initVar calls contains on it.
     */
    public static void startAct(Context context, long productId, String pretrialNo, String idCardNo, String productName, double loanAmount, String period, ArrayList<ChannelManager> channelManagers) {
        Intent intent = new Intent(context, PretrialApplyAct.class);
        intent.putExtra("productId", productId);
        intent.putExtra("pretrialNo", pretrialNo);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("productName", productName);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("period", period);
        intent.putParcelableArrayListExtra("channelManagers", channelManagers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar runs first because it sets productId and pretrialNo, which requestData sends.
        initVar();
        requestData();
    }

    /**
     * 初始化变量
     */
    private void initVar() {
        title.setText(getString(R.string.title_activity_pretrial_apply));
        Intent intent = getIntent();
        // With no extra this stays -1, so requestData sends null for the product and checkParams
        // blocks submission.
        productId = intent.getLongExtra("productId", -1);
        pretrialNo = intent.getStringExtra("pretrialNo");
        mChannelManagerList = intent.getParcelableArrayListExtra("channelManagers");
        idCardNo = intent.getStringExtra("idCardNo");
        productName = intent.getStringExtra("productName");
        loanAmount = intent.getDoubleExtra("loanAmount", 0);
        period = intent.getStringExtra("period");
        if (period.contains("个月")) {
            period.substring(period.length() - 2, period.length());
        }
        // A manager is preselected only when exactly one was passed. With none or several, the
        // user must pick one before checkParams lets the form through.
        if (mChannelManagerList != null && mChannelManagerList.size() == 1) {
            channelManager = mChannelManagerList.get(0);
        }
        initManagerInfo();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tvCommonHintText.setText(R.string.pretrial_detail_cm_first_trail_tip);
        textProduct.setText(productName);
        etLoanAmount.setText(String.format("%.2f", loanAmount));
        // period may arrive with or without the months suffix. A bare value such as 12 is shown as
        // 12个月.
        if (period.contains("个月")) {
            textPeriod.setText(period);
        } else {
            textPeriod.setText(String.format("%1$s个月", period));
        }
        // productType from the loaded product selects pretrialType. A value of 1 shows the
        // collateral block and requires it. A value of 2 gives pretrialType 2, and any other value
        // gives 0; both hide the block.
        if (1 == productType) {
            pretrialType = 1;
            layoutPledge.setVisibility(View.VISIBLE);
        } else if (2 == productType) {
            pretrialType = 2;
            layoutPledge.setVisibility(View.GONE);
        } else {
            pretrialType = 0;
            layoutPledge.setVisibility(View.GONE);
        }

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        textManager = new LinearLayoutManager(this);
        visionManager = new LinearLayoutManager(this);
        textData = new ArrayList<>();
        // Text options are single choice, and each pick re-filters which text and vision fields
        // are shown.
        textListener = new PretrialTextAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int position, int childPosition) {
                // The picked option's value and id overwrite any earlier pick on this field.
                PretrialOption option = textData.get(position).getOptions().get(childPosition);
                //处理单选
                textData.get(position).setSelectedOptValue(option.getOptionValue());
                textData.get(position).setSelectedOptId(option.getOptionId());
                textAdapter.notifyItemChanged(position);

                // 保存当前选中项
                selectedOptIdList = textAdapter.getSelectedOptIdList();
                // Both lists are rebuilt from the full origin lists each time, so a pick can show
                // or hide dependent fields. textData holds the same objects as originTextList, so
                // values on a hidden field are kept if it returns.
                refreshText(originTextList, selectedOptIdList);
                refreshVision(originVisionList, selectedOptIdList);
            }

            @Override
            public void onClickTipListener(int position) {
                showToast(textData.get(position).getTextHint());
            }
        };
        textAdapter = new PretrialTextAdapter(this, textData, textListener);
        textRecyclerView.setLayoutManager(textManager);
        textRecyclerView.setAdapter(textAdapter);
        textRecyclerView.setNestedScrollingEnabled(false);


        visionData = new ArrayList<>();
        visionListener = new PretrialVisionAdapter.OnItemClickListener() {
            @Override
            public void onTipClickListener(int position) {
                showToast(visionData.get(position).getVisionHint());
            }

            // Option 0 of a multi-file item holds all of its files as a comma list, and
            // childPosition indexes into that list.
            @Override
            public void onSingleItemClickListener(int position, int childPosition) {
                //主要处理查看大图
                String value = visionData.get(position).getOptions().get(0).getSelectedValue();
                ArrayList<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, value.split(","));
                String url = urlList.get(childPosition);
                // Images open in the pager with only the image entries, starting at the tapped
                // one's place among them. For "a.pdf,b.jpg,c.png", tapping index 2 gives the list
                // [b.jpg, c.png] and start position 1.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                    ArrayList<String> tempList = new ArrayList<>();
                    for (String temp : urlList) {
                        if (temp.endsWith(".jpg") || temp.endsWith(".png") || temp.endsWith(".jpeg")) {
                            tempList.add(temp);
                        }
                    }
                    int i;
                    if (tempList.indexOf(url) != -1) {
                        i = tempList.indexOf(url);
                    } else {
                        i = 0;
                    }

                    config = new PictureConfig.Builder()
                            .setIsShowNumber(true)
                            .setPosition(i)
                            .setListData(tempList)
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(PretrialApplyAct.this, config);
                } else {
                    // Any other file opens in the tray preview under the text after its last
                    // slash.
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialApplyAct.this, fileName, url);
                }
            }

            @Override
            public void onSingleItemAddListener(int position, int offset, int limit) {
                // Records which item and option the next picked image or tray file goes to. The
                // results arrive later in onActivityResult or onEventSelectedFileFromTray, and
                // both read these fields.
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                visionChildPosition = 0;
                // offset is how many files the item already holds and limit is its cap. selectPic
                // asks for limit minus offset, so a limit of 9 with an offset of 3 allows 6 more.
                imgSize = offset;
                IMAGE_SIZE = limit;
                // Offers camera, album and tray file, mapped to DialogListener types 0, 1 and 2.
                // The option's sample image URL is passed to the dialog.
                picAndFileDialog = AlertUtils.creditTemplateDialog(PretrialApplyAct.this,
                        visionData.get(position).getOptions().get(visionChildPosition).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), new DialogListener(2)
                );
                picAndFileDialog.show();
                Window window = picAndFileDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The dialog is widened to the full screen width after it is shown.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            @Override
            public void onMultiItemClickListener(int position, int childPosition) {
                // Per-option items take one image each. IMAGE_SIZE 1 and imgSize 0 make the album
                // pick exactly one, and the null third listener leaves out the file choice.
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                visionChildPosition = childPosition;
                IMAGE_SIZE = 1;
                imgSize = 0;
                picDialog = AlertUtils.creditTemplateDialog(PretrialApplyAct.this,
                        visionData.get(position).getOptions().get(childPosition).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), null
                );
                picDialog.show();
                Window window = picDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            // Removes the entry at childPosition from option 0's comma list and rejoins the rest.
            // For example, "a,b,c" with childPosition 1 becomes "a,c". Removing the only entry
            // leaves an empty string, which checkParams treats as unfilled.
            @Override
            public void onItemClickDelete(int position, int childPosition) {
                //1、获取实际附件，2、删除，3、刷新页面
                String url = visionData.get(position).getOptions().get(0).getSelectedValue();
                List<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, url.split(","));
                urlList.remove(childPosition);
                visionData.get(position).getOptions().get(0).setSelectedValue(TextUtils.join(",", urlList));
                visionAdapter.notifyItemChanged(position);
            }
        };
        visionAdapter = new PretrialVisionAdapter(this, visionData, visionListener);
        visionRecyclerView.setLayoutManager(visionManager);
        visionRecyclerView.setAdapter(visionAdapter);
        visionRecyclerView.setNestedScrollingEnabled(false);

        // When an id number came in the intent, that customer's earlier data is loaded to prefill
        // identity and fields. This runs after the adapters exist, because requestCusPretrial
        // refreshes them.
        if (!TextUtils.isEmpty(idCardNo)) {
            requestCusPretrial(idCardNo);
        }
    }

    /**
     * Switches between the filled manager card and the empty prompt. Glide shows the default
     * avatar if the cover fails to load.
     */
    private void initManagerInfo() {
        if (channelManager != null) {
            clManagerNone.setVisibility(View.GONE);
            clManager.setVisibility(View.VISIBLE);
            Glide.with(this).load(channelManager.getCover()).error(R.mipmap.icon_default_avatar_gray).into(imgAvatar);
            textManagerName.setText(channelManager.getName());
            textManagerJob.setText(channelManager.getIdentityIntro());
            textManagerIntro.setText(channelManager.getServiceContent());
        } else {
            clManagerNone.setVisibility(View.VISIBLE);
            clManager.setVisibility(View.GONE);
        }
    }

    private void requestData() {
        // The -1 sentinel is mapped to null rather than passed on as a number.
        Long productIdLong = productId == -1 ? null : productId;
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .getPretrial(RequestParameter.getPretrials(productIdLong, pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialInfo>() {
                    @Override
                    protected void onMyNext(PretrialInfo pretrialInfo) {
                        if (pretrialInfo != null && pretrialInfo.getData() != null) {
                            pretrial = pretrialInfo.getData().getPretrialInfo();
                            loanProduct = pretrialInfo.getData().getProductInfo();
                            if (loanProduct != null) {
                                productType = loanProduct.getProductType();
                            }
                            // initView must run before the refresh calls because it creates
                            // textData, visionData and their adapters. initProduct runs after it,
                            // so its amount watcher is not triggered by the text that initView
                            // sets.
                            initView();
                            initPredictAward(pretrialInfo.getData().getProductAward());
                            initIdentity(pretrialInfo.getData().getIdentityInfo());
                            initProduct(pretrialInfo.getData().getProductInfo());
                            // The adapter's selected id list is taken before filtering.
                            // refreshText adds preselected ids to it, and refreshVision then reads
                            // the same list.
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            if (pretrialInfo.getData().getTexts() != null) {
                                // The origin lists keep every field from the server. The refresh
                                // calls copy the visible subset into textData and visionData.
                                originTextList.addAll(pretrialInfo.getData().getTexts());
                            }
                            refreshText(originTextList, selectedOptIdList);
                            if (pretrialInfo.getData().getVisions() != null) {
                                originVisionList.addAll(pretrialInfo.getData().getVisions());
                            }
                            refreshVision(originVisionList, selectedOptIdList);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 预期奖励
     */
    private void refreshPredictAward() {
        // Unit 1 means a percentage of the loan, and any other unit means a flat amount.
        // loanAmount is in ten-thousands, so 50 with a rebate of 1.5 at unit 1 gives 50 × 10000 ×
        // 0.015 = 7500. A flat bizRebate of 200 adds 200, for a total of 7700.
        if (mPredictAward != null) {
            // 基本返点
            double rebateVal = mPredictAward.getRebate();
            int rebateUnit = mPredictAward.getRebateUnit();
            // 业务返点
            double bizRebate = mPredictAward.getBizRebate();
            int bizRebateUnit = mPredictAward.getBizRebateUnit();
            // 奖励总收益
            double rewardAmount = 0;
            double bizRebateAmount = 0;
            if (rebateVal > 0) {
                if (rebateUnit == 1) {
                    rewardAmount = loanAmount * 10000 * (rebateVal / 100);
                } else {
                    rewardAmount = rebateVal;
                }
            }
            if (bizRebate > 0) {
                if (bizRebateUnit == 1) {
                    bizRebateAmount = loanAmount * 10000 * (bizRebate / 100);
                } else {
                    bizRebateAmount = bizRebate;
                }
            }
            double totalEarningAmount = rewardAmount + bizRebateAmount;
            // Each row shows only for a positive amount, while the total is always written. The
            // format groups thousands with two decimals, so 7700 shows as 7,700.00 followed by the
            // yuan unit string.
            if (rewardAmount > 0) {
                rlLayoutPredictAwardRebate.setVisibility(View.VISIBLE);
                tvPredictAwardRebate.setText(String.format("%1$,1.2f%2$s", rewardAmount, getString(R.string.base_unit_yuan)));
            } else {
                rlLayoutPredictAwardRebate.setVisibility(View.GONE);
            }


            if (bizRebateAmount > 0) {
                rlLayoutPredictAwardPartner.setVisibility(View.VISIBLE);
                tvPredictAwardPartner.setText(String.format("%1$,1.2f%2$s", bizRebateAmount, getString(R.string.base_unit_yuan)));
            } else {
                rlLayoutPredictAwardPartner.setVisibility(View.GONE);
            }
            textEarnings.setText(String.format("%1$,1.2f%2$s", totalEarningAmount, getString(R.string.base_unit_yuan)));
        }

    }

    /**
     * A null award hides the whole rebate block and leaves mPredictAward null, so later
     * refreshPredictAward calls do nothing.
     */
    private void initPredictAward(PredictAward predictAward) {
        mPredictAward = predictAward;
        if (mPredictAward == null) {
            clRebate.setVisibility(View.GONE);
        } else {
            clRebate.setVisibility(View.VISIBLE);
            refreshPredictAward();
        }
    }

    /**
     * Fills the name, id number and both ID images, and shows a placeholder for a missing image. A
     * null identity leaves the form unchanged.
     */
    private void initIdentity(Identity identity) {
        if (identity != null) {
            etName.setText(identity.getName());
            etCardNum.setText(identity.getIdCardNo());
            idCardFrontImg = identity.getIdCardFrontImg();
            idCardBackImg = identity.getIdCardVersonImg();
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                Glide.with(this).load(idCardFrontImg).into(ivCardFront);
                clIdPic.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.mipmap.icon_pretrial_apply_card_front).into(ivCardFront);
                clIdPic.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(idCardBackImg)) {
                Glide.with(this).load(idCardBackImg).into(ivCardBack);
                clIdPic.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.mipmap.icon_pretrial_apply_card_back).into(ivCardBack);
                clIdPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no product, the withhold switch is forced off and hidden. Otherwise the product's
     * periods, amount bounds and archive way are kept, and its agency and product names are shown.
     */
    private void initProduct(LoanProduct loanProduct) {
        if (loanProduct == null) {
            withHold = false;
            layoutWithhold.setVisibility(View.GONE);
            layoutWithholdProtocol.setVisibility(View.GONE);
        } else {
            // The product object takes the productId that came in the intent.
            loanProduct.setProductId(productId);
            textProduct.setText(loanProduct.getLoanAgencyName() + "-" + loanProduct.getProductName());
            periods = loanProduct.getPeriods();
            archiveWay = loanProduct.getArchiveWay();

            // These bounds feed checkParams. Without a product they stay at 0 and
            // Integer.MAX_VALUE.
            minAmount = loanProduct.getAmountgt();
            maxAmount = loanProduct.getAmountlt();
            // Keeps loanAmount in step with the typed text so the award preview updates live.
            // Empty text or a lone point counts as 0.
            etLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String input = etLoanAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(input) || TextUtils.equals(input, ".")) {
                        loanAmount = 0;
                    } else {
                        loanAmount = Double.valueOf(input);
                    }
                    refreshPredictAward();
                }
            });
            // 代收开关默认关闭并隐藏
            withHold = false;
            switchBtn.setChecked(false);
            layoutWithhold.setVisibility(View.GONE);
            layoutWithholdProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * The first pass adds the preselected option id of every field with no prerequisites to the
     * selection list. The second pass shows a field with prerequisites only when every id in its
     * comma list is selected. With selection [3], a field needing "3,5" stays hidden until 5 is
     * also chosen.
     */
    private void refreshText(List<PretrialText> textList, List<String> selectedOptIdList) {
        textData.clear();
        if (textList != null && textList.size() > 0) {
            for (PretrialText text : textList) {
                // 无前置选项的字段，已选选项计入选中列表
                if (TextUtils.isEmpty(text.getTextOptionIds()) && text.getSelectedOptId() != null) {
                    // The contains check keeps each id in the list only once.
                    if (!selectedOptIdList.contains(String.valueOf(text.getSelectedOptId()))) {
                        selectedOptIdList.add(String.valueOf(text.getSelectedOptId()));
                    }
                }
            }
            for (PretrialText text : textList) {
                if (!TextUtils.isEmpty(text.getTextOptionIds())) {
                    // Ids are compared as strings, so the selected ids must match the split
                    // entries exactly.
                    List<String> textOptionIdList = Arrays.asList(text.getTextOptionIds().split(","));
                    if (selectedOptIdList.containsAll(textOptionIdList)) {
                        textData.add(text);
                    }
                } else {
                    textData.add(text);
                }
            }
            if (textData.size() > 0) {
                textAdapter.notifyDataSetChanged();
                llText.setVisibility(View.VISIBLE);
            } else {
                llText.setVisibility(View.GONE);
            }
        } else {
            llText.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same prerequisite rule as refreshText, but vision fields never add to the
     * selection list. visionData is cleared and rebuilt on every call.
     */
    private void refreshVision(List<PretrialVision> visionList, List<String> selectedOptIdList) {
        visionData.clear();
        if (visionList != null && visionList.size() > 0) {
            for (PretrialVision vision : visionList) {
                if (!TextUtils.isEmpty(vision.getTextOptionIds())) {
                    List<String> visionOptionIdList = Arrays.asList(vision.getTextOptionIds().split(","));
                    if (selectedOptIdList.containsAll(visionOptionIdList)) {
                        visionData.add(vision);
                    }
                } else {
                    visionData.add(vision);
                }
            }
            if (visionData.size() > 0) {
                visionAdapter.notifyDataSetChanged();
                llVision.setVisibility(View.VISIBLE);
            } else {
                llVision.setVisibility(View.GONE);
            }
        } else {
            llVision.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a pager list of whichever ID images exist, front first. pos 1 starts on page 1 only
     * when both images exist and otherwise on page 0. With only a back image, either tap shows it
     * on page 0.
     */
    private void previewIdCardBigImageView(int pos) {
        if (TextUtils.isEmpty(idCardFrontImg) && TextUtils.isEmpty(idCardBackImg)) {
            showToast("暂无图片~");
        } else {
            ArrayList<String> images = new ArrayList<>();
            int position = 0;
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                images.add(idCardFrontImg);
                if (pos == 0) {
                    position = 0;
                }
            }

            if (!TextUtils.isEmpty(idCardBackImg)) {
                images.add(idCardBackImg);
                if (pos == 1) {
                    if (images.size() == 2) {
                        position = 1;
                    } else {
                        position = 0;
                    }
                }
            }
            if (images.size() != 0) {
                config = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(position)
                        .setListData(images)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialApplyAct.this, config);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_apply;
    }

    @Override
    protected void onPause() {
        // Logs a leave event only when the activity is finishing and the inherited isNeedAnalytic
        // flag is set. notifyIsAnalyticed is called before the count.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "LoanOrder", "跳出");
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT:
                if (data != null) {
                    // Album picks come back as paths under select_result, and each is compressed
                    // and stored against the item chosen in the add dialog. Only the presence of
                    // data is checked here.
                    List<String> imgList = data.getStringArrayListExtra("select_result");
                    showWaitDialog();
                    compressAndUploadPic(imgList);
                    // The wait dialog covers only the compression done in this call.
                    dismissWaitDialog();
                }
                break;
            case OPEN_RESULT:
                if (resultCode == RESULT_OK) {
                    showWaitDialog();
                    // tempFile was set in permissionCamera before the camera launched, and the
                    // camera wrote the full picture there through EXTRA_OUTPUT.
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO: // baidu idcard
                if (data != null) {
                    // The OCR screen returns the two ID image URLs and a JSON result. fastjson
                    // parses the result into IDCardResult, which fills the name and number.
                    idCardFrontImg = data.getStringExtra("idCardImageFrontUrl");
                    idCardBackImg = data.getStringExtra("idCardImageBackUrl");
                    String idCardResultJson = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(idCardResultJson)) {
                        IDCardResult idCardResult = JSONObject.parseObject(idCardResultJson, IDCardResult.class);
                        showIdCardInfo(idCardResult);
                    }
                }
                break;
            case REQUEST_CODE_MY_CUSTOMER:
                if (data != null) {
                    String result = data.getStringExtra("json");
                    // The picked customer comes back as JSON. The wait dialog opened here closes
                    // when requestCusPretrial answers or fails.
                    PretrialCustomer customer = JSONObject.parseObject(result, PretrialCustomer.class);
                    showWaitDialog();
                    requestCusPretrial(customer.getIdCardNo());
                }
                break;
            case REQUEST_CODE_CHOOSE_MANAGER:
                // The chosen manager is taken only on RESULT_OK, then the manager card is redrawn.
                if (resultCode == RESULT_OK && data != null) {
                    channelManager = data.getParcelableExtra("channelManager");
                    initManagerInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据产品和身份证号查找进件信息
     *
     * @param idCardNo 身份证号
     */
    private void requestCusPretrial(String idCardNo) {
        // Unlike requestData, this clears the origin lists before adding, so the customer's fields
        // replace the current ones. Product, period and award data stay as they are.
        App.getInstance().getKuaiGeApi()
                .getMineCustPretrials(RequestParameter.getMineCustPretrials(productId, idCardNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialInfo>() {
                    @Override
                    protected void onMyNext(PretrialInfo pretrialInfo) {
                        if (pretrialInfo != null && pretrialInfo.getData() != null) {
                            initIdentity(pretrialInfo.getData().getIdentityInfo());
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            originTextList.clear();
                            if (pretrialInfo.getData().getTexts() != null) {
                                originTextList.addAll(pretrialInfo.getData().getTexts());
                            }
                            refreshText(originTextList, selectedOptIdList);
                            originVisionList.clear();
                            if (pretrialInfo.getData().getVisions() != null) {
                                originVisionList.addAll(pretrialInfo.getData().getVisions());
                            }
                            refreshVision(originVisionList, selectedOptIdList);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    // 选择客户经理
    private void jumpToChooseManager() {
        // Passes the current amount, period, product and candidate managers. The chosen manager
        // returns to onActivityResult under REQUEST_CODE_CHOOSE_MANAGER.
        ChannelManagerListActivity.startActForResult(this, REQUEST_CODE_CHOOSE_MANAGER, loanAmount, period, productId,
                productType, "", productName, mChannelManagerList);
    }

    // 贷款期限
    private void showPeriodPicker() {
        // Without periods the picker never opens, and the label keeps the intent's value. The
        // labels are built once from periods as it was then, so [12, 24] gives 12个月 and 24个月. The
        // chosen label becomes period, suffix included.
        if (periods == null || periods.size() == 0) {
            return;
        }
        if (mPeriodPicker == null) {
            final ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < periods.size(); i++) {
                items.add(String.valueOf(periods.get(i)) + "个月");
            }

            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (periods != null) {
                        period = items.get(options1);
                    }
                    textPeriod.setText(period);
                }
            });
            mPeriodPicker = builder
                    .setCyclic(false, false, false)
                    .build();
            mPeriodPicker.setPicker(items);
        }
        mPeriodPicker.show();
    }

    // 房产地址
    private void showProvincePicker() {
        // Region data is loaded and the picker built only on first open. Later opens reuse them
        // and preselect the last choice.
        if (mProvincePicker == null) {
            mProvinces = ProvinceDataUtil.getProvinces();
            mCities = ProvinceDataUtil.getCities();
            mAreas = ProvinceDataUtil.getAreas();
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    lastProvinceSelect = options1;
                    lastCitySelect = options2;
                    lastAreaSelect = options3;

                    String option1Str = mProvinces.get(options1);
                    String option2Str = mCities.get(options1).get(options2);
                    String option3Str = mAreas.get(options1).get(options2).get(options3);
                    // For a province whose name contains one of these six, the city level is left
                    // out, giving province plus area. Elsewhere the province, city and area are
                    // all joined.
                    String[] provinces = {"北京", "天津", "上海", "重庆", "澳门", "香港"};
                    boolean contains = false;
                    for (int i = 0; i < provinces.length; i++) {
                        if (option1Str.contains(provinces[i])) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        houseCity = String.format("%1$s%2$s", option1Str, option3Str);
                    } else {
                        houseCity = String.format("%1$s%2$s%3$s", option1Str, option2Str, option3Str);
                    }
                    btnHouseLocationPicker.setText(houseCity);
                }
            });
            builder.setCyclic(false, false, false);
            mProvincePicker = builder.build();
        }
        mProvincePicker.setPicker(mProvinces, mCities, mAreas);
        mProvincePicker.setSelectOptions(lastProvinceSelect, lastCitySelect, lastAreaSelect);
        mProvincePicker.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: product, manager,
     * amount, withhold rate, amount range, period, name, id number, collateral for pretrialType 1,
     * required text and vision fields, then both agreements. Along the way it copies loanAmount,
     * withHoldLimit, period, custName, idCardNo, address and area into the fields that submitData
     * sends.
     */
    private boolean checkParams() {
        if (productId == -1) {
            showToast("产品信息出错");
            return false;
        } else if (channelManager == null) {
            showToast("请选择客户经理");
            return false;
        }

        String inputAmount = etLoanAmount.getText().toString().trim();
        // Empty text and a lone point are rejected before parsing, because Double.parseDouble does
        // not accept them.
        if (TextUtils.isEmpty(inputAmount) || TextUtils.equals(inputAmount, ".")) {
            loanAmount = 0;
            showToast("请输入贷款金额");
            return false;
        }
        loanAmount = Double.parseDouble(etLoanAmount.getText().toString().trim());
        if (withHold) {
            String inputWithhold = editWithholdRate.getText().toString().trim();
            if (TextUtils.isEmpty(inputWithhold) || TextUtils.equals(inputWithhold, ".")) {
                showToast("请输入代收点数");
                return false;
            } else {
                withHoldLimit = editWithholdRate.getText().toString().trim();
            }
        }

        // Bounds are in ten-thousands and both ends pass. With a minimum of 10 and a maximum of
        // 500, the values 10 and 500 pass while 5 fails.
        if (loanAmount < minAmount) {
            showToast("请输入大于" + minAmount + "万的贷款金额");
            return false;
        } else if (loanAmount > maxAmount) {
            showToast("请输入小于" + maxAmount + "万的贷款金额");
            return false;
        }

        // period is re-read from the label, so it carries whatever text is shown there, including
        // the months suffix.
        period = textPeriod.getText().toString().trim();
        if (TextUtils.isEmpty(period)) {
            showToast("请选择贷款期限");
            return false;
        }


        custName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(custName)) {
            showToast("请输入贷款人姓名");
            return false;
        }
        idCardNo = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入贷款人身份证号");
            return false;
        }

        houseAddressDetail = etAddress.getText().toString().trim();
        if (pretrialType == 1) {
            if (TextUtils.isEmpty(houseCity)) {
                showToast("请选择房产地区");
                return false;
            }
            if (TextUtils.isEmpty(houseAddressDetail)) {
                showToast("请输入房产详细地址");
                return false;
            }
            // The stored address is the picked region text followed by the detail text.
            address = TextUtils.concat(houseCity, houseAddressDetail).toString().trim();
            String inputHouseArea = editArea.getText().toString().trim();
            if (TextUtils.isEmpty(inputHouseArea) || TextUtils.equals(inputHouseArea, ".")) {
                area = 0.0;
            } else {
                area = Double.valueOf(editArea.getText().toString().trim());
            }
            // Zero, a negative value and an empty field all fail here.
            if (area <= 0) {
                showToast("请输入房产面积");
                return false;
            }
        }
        // Only visible fields in textData are checked, so hidden fields may stay empty.
        if (textData != null && textData.size() > 0) {
            for (PretrialText text : textData) {
                if (text.isRequired()) {
                    // 检查当前的选择字段是否填写
                    if (TextUtils.isEmpty(text.getSelectedOptValue())) {
                        showToast("请完善" + text.getTextName() + "选项");
                        return false;
                    }
                }
            }
        }
        if (visionData != null && visionData.size() > 0) {
            // Every option of a required vision needs a value. For a type 0 item, that value is
            // the comma list in option 0.
            for (PretrialVision vision : visionData) {
                // 检查当前的选择字段是否填写
                if (vision.isRequired() && vision.getOptions() != null && vision.getOptions().size() > 0) {
                    for (PretrialOption option : vision.getOptions()) {
                        if (TextUtils.isEmpty(option.getSelectedValue())) {
                            showToast("请完善" + vision.getVisionName() + "选项");
                            return false;
                        }
                    }
                }
            }
        }
        if (!checkAgree.isChecked()) {
            showToast("请先同意" + getString(R.string.prompt_protocol));
            return false;
        }
        if (!agreeWithhold.isChecked()) {
            showToast("请先同意" + getString(R.string.prompt_withhold_protocol));
            return false;
        }
        return true;
    }

    /**
     * 上传图片到OSS
     */
    private void uploadPic(final int position, final int childPosition) {
        // One step of the upload walk. Type 0 items keep their files comma-joined in option 0, and
        // childPosition indexes that list. Other items hold one file per option, and childPosition
        // indexes the options. Suppose item 0 is type 0 with a local path then an http entry.
        // (0,0) uploads, the success callback moves to (0,1), that entry is skipped to (1,0), and
        // after item 1 the walk submits.
        if (position < visionData.size()) {
            if (visionData.get(position).getVisionType() == 0) {
                if (!TextUtils.isEmpty(visionData.get(position).getOptions().get(0).getSelectedValue())) {
                    String[] urlList = visionData.get(position).getOptions().get(0).getSelectedValue().split(",");
                    if (urlList.length > childPosition) {
                        final String url = urlList[childPosition];
                        // An entry not starting with http is taken as a local path that still
                        // needs uploading.
                        if (!url.startsWith("http")) {
                            uploadPicToServer(url, position, childPosition);
                        } else {
                            // Moves to the next entry in this item, else to the first entry of the
                            // next item, else to submission.
                            if (childPosition < urlList.length - 1) {
                                // 往后
                                Message message = handler.obtainMessage();
                                message.arg1 = position;
                                message.arg2 = childPosition + 1;
                                handler.sendMessage(message);
                            } else if (position < visionData.size() - 1) {
                                // 往前
                                Message message = handler.obtainMessage();
                                message.arg1 = position + 1;
                                message.arg2 = 0;
                                handler.sendMessage(message);
                            } else {
                                submitHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                } else {
                    // An item with no files moves straight on to the next item.
                    if (position < visionData.size() - 1) {
                        // 往前
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                if (visionData.get(position).getOptions() != null && visionData.get(position).getOptions().size() > 0) {
                    String url = visionData.get(position).getOptions().get(childPosition).getSelectedValue();
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        uploadPicToServer(url, position, childPosition);
                    } else {
                        // 空的或已上传的选项直接跳过
                        if (childPosition < visionData.get(position).getOptions().size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = position;
                            message.arg2 = childPosition + 1;
                            handler.sendMessage(message);
                        } else if (position < visionData.size() - 1) {
                            // 往前
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);
                        } else {
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        } else {
            // A position past the end submits at once.
            submitData();
        }
    }

    /**
     * Uploads one local file under the reviewInfo/ prefix. On success the returned path replaces
     * the local one in place, and the walk goes on by the same next-step rule as uploadPic. On
     * failure the dialog closes and the walk stops. Entries already uploaded keep their new paths,
     * so a second submit uploads only what is still local.
     */
    private void uploadPicToServer(final String url, final int position, final int childPosition) {
        File mFile = new File(url);
        OssUtils.uploadImage(this, "reviewInfo/", mFile, new OssUtils.UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String imgPath) {
                final PretrialVision vision = visionData.get(position);
                if (vision.getVisionType() == 0) {
                    // Arrays.asList returns a fixed-size list backed by the split array, which
                    // allows set but not add or remove.
                    List<String> urlList = Arrays.asList(vision.getOptions().get(0).getSelectedValue().split(","));
                    urlList.set(childPosition, imgPath);
                    vision.getOptions().get(0).setSelectedValue(TextUtils.join(",", urlList));
                    if (childPosition < urlList.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else if (position < visionData.size() - 1) {
                        // 往前
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                } else {
                    // Per-option items hold one file each, so the returned path replaces the whole
                    // option value.
                    vision.getOptions().get(childPosition).setSelectedValue(imgPath);
                    if (childPosition < vision.getOptions().size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else if (position < visionData.size() - 1) {
                        // 往前
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                showToast("图片上传失败，请重新上传");
            }
        });
    }

    /**
     * 提交申请
     */
    private void submitData() {
        // channelManager is non-null here because checkParams required it before either path could
        // reach this call.
        Map<String, Object> params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        params.put("loanPeriod", period);
        params.put("loanAmount", loanAmount);
        params.put("channelMobile", channelManager.getMobile());
        params.put("custName", custName);
        params.put("pretrialType", pretrialType);
        params.put("isWithHold", withHold);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        if (withHold) {
            params.put("withHoldLimit", withHoldLimit);
        }
        if (pretrialType == 1) {
            params.put("houseName", address);
            params.put("houseArea", area);
        }
        params.put("name", custName);
        params.put("idCardNo", idCardNo);
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            params.put("idCardFrontImg", idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            params.put("idCardVersonImg", idCardBackImg);
        }
        // 文字字段数组
        if (textData != null && textData.size() > 0) {
            // Indices count only filled fields, so they stay contiguous. With three texts where
            // the second is empty, the keys are texts[0] and texts[1].
            int textIndex = 0;
            for (PretrialText text : textData) {
                if (!TextUtils.isEmpty(text.getSelectedOptValue())) {
                    params.put("texts[" + textIndex + "].textId", text.getTextId());
                    params.put("texts[" + textIndex + "].textOptId", text.getSelectedOptId());
                    params.put("texts[" + textIndex + "].textOptValue", text.getSelectedOptValue());
                    params.put("texts[" + textIndex + "].custId", text.getCustId());
                    textIndex++;
                }
            }
        }
        // 资料图片字段数组
        if (visionData != null && visionData.size() > 0) {
            // Each filled option becomes one visions entry. A type 0 item sends its whole comma
            // list as a single visionOptValue.
            int visionIndex = 0;
            for (PretrialVision vision : visionData) {
                if (vision.getOptions() != null && vision.getOptions().size() > 0) {
                    for (PretrialOption option : vision.getOptions()) {
                        if (!TextUtils.isEmpty(option.getSelectedValue())) {
                            params.put("visions[" + visionIndex + "].visionId", vision.getVisionId());
                            params.put("visions[" + visionIndex + "].visionOptId", option.getOptionId());
                            params.put("visions[" + visionIndex + "].visionOptValue", option.getSelectedValue());
                            visionIndex++;
                        }
                    }
                }
            }
        }
        JSONObject commonParams = RequestParameter.paramsToJsonObject(params);
        App.getInstance
                ().getKuaiGeApi().applyPretrial(commonParams).compose(App.getInstance().applySchedulers()).subscribe
                (new BaseSubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    public void onSuccess(ApplyPretrialResultInfo resultInfo) {
                        // The detail screen opens only when the response carries data, but the
                        // activity finishes in either case.
                        if (resultInfo != null && resultInfo.getData() != null) {
                            // 进入进件详情
                            PretrialDetailActivity.startAct(PretrialApplyAct.this, resultInfo.getData()
                                    .getPretrialNo());
                            analyticsCount("LoanOrder", "申请成功");
                        }
                        finish();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        // On failure the form stays open with its values, and uploaded entries now
                        // start with http, so a new submit skips them in the walk.
                        dismissWaitDialog();
                        analyticsCount("LoanOrder", "申请失败:" + resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        analyticsCount("LoanOrder", "申请失败:没有网络");
                    }
                });
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        // After camera and storage permissions are granted, the OCR activity scans the ID card.
        // Its result returns under REQUEST_CODE_TAKE_PHOTO, and a denial does nothing here.
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true).callback(new FullCallback() {

            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                BaiduOcrActivity.startActForResult(PretrialApplyAct.this, REQUEST_CODE_TAKE_PHOTO);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

            }
        }).ask();
    }

    /**
     * Writes the OCR name and number into the fields and the inputs. checkParams later re-reads
     * the inputs, so manual edits take precedence.
     */
    private void showIdCardInfo(IDCardResult idCardResult) {
        if (idCardResult != null) {
            custName = idCardResult.getName();
            idCardNo = idCardResult.getIdCardNumber();
            etName.setText(custName);
            etCardNum.setText(idCardNo);
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                Glide.with(this).load(idCardFrontImg).into(ivCardFront);
                clIdPic.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardBackImg)) {
                Glide.with(this).load(idCardBackImg).into(ivCardBack);
                clIdPic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Captures one photo for the vision item targeted by the add dialog. If permission is denied
     * with the settings option, the app settings open.
     */
    private void permissionCamera() {
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true).callback(new FullCallback() {

            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                // The file is named by the current time under external storage and kept in
                // tempFile for the OPEN_RESULT branch of onActivityResult.
                tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                Log.d("tempFile", tempFile.getPath());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("camerasensortype", 2);
                intent.putExtra("autofocus", true);
                intent.putExtra("fullScreen", false);
                intent.putExtra("showActionIcons", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, OPEN_RESULT);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                PermissionHelper.openApplicationSettings(PretrialApplyAct.this, R.class.getPackage().getName());
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

            }
        }).ask();
    }

    /**
     * Opens the multi-image picker with a camera entry, capped at IMAGE_SIZE minus imgSize as set
     * by the last add action. Results come back under PICK_RESULT.
     */
    private void selectPic() {
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true).callback(new FullCallback() {

            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(IMAGE_SIZE - imgSize)
                        .multi()
                        .start(PretrialApplyAct.this, PICK_RESULT);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                PermissionHelper.openApplicationSettings(PretrialApplyAct.this, R.class.getPackage().getName());
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

            }
        }).ask();
    }

    /**
     * Opens the tray to pick a file by remote URL. The choice arrives as a TraySelectFileEvent.
     */
    private void selectFile() {
        TrayActivity.startActToSelectFileForRemoteUrl(this, 0L, "文件盘");
    }

    /**
     * Names the capture file by DateUtils.getCurrentTime followed by .png.
     */
    private String getPhotoFileName() {
        //获得当前时间
        return DateUtils.getCurrentTime() + ".png";
    }

    /**
     * Empty paths are skipped. Each other path goes through the single-path overload, so files are
     * appended in list order.
     */
    private void compressAndUploadPic(List<String> imgList) {
        for (String path : imgList) {
            if (!TextUtils.isEmpty(path)) {
                compressAndUploadPic(path);
            }
        }
    }

    /**
     * Only compresses and records the local path. The upload happens later, in the walk started by
     * submit. visionPosition, visionChildPosition and visionType must already point at the target
     * item.
     */
    private void compressAndUploadPic(String path) {
        // For type 0 the new path is appended to the comma list, so "p1" becomes "p1,p2". For
        // other types it replaces the option's value.
        File mFile = PicUtils.compressImage(200, path);
        StringBuffer sb = new StringBuffer();
        if (visionType == 0) {
            if (TextUtils.isEmpty(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue())) {
                sb.append(mFile.getPath());
            } else {
                sb.append(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue()).append(",").append(mFile.getPath());
            }
        } else {
            sb.append(mFile.getPath());
        }
        visionData.get(visionPosition).getOptions().get(visionChildPosition).setSelectedValue(sb.toString());
        visionAdapter.notifyItemChanged(visionPosition);
    }

    /**
     * EventBus delivers tray picks here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        // Uses the visionPosition and visionChildPosition of the last add action. The path is always
        // appended comma-joined, whatever the item type.
        String filePath = event.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件路径无效");
        } else {
            StringBuffer sb = new StringBuffer();
            if (TextUtils.isEmpty(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue())) {
                sb.append(filePath);
            } else {
                sb.append(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue()).append(",").append(filePath);
            }
            visionData.get(visionPosition).getOptions().get(visionChildPosition).setSelectedValue(sb.toString());
            visionAdapter.notifyItemChanged(visionPosition);
        }
    }

    /**
     * Maps a dialog button to an action by type: 0 is camera capture, 1 is album pick and 2 is
     * tray file. Any other value does nothing.
     */
    private class DialogListener implements View.OnClickListener {

        private int type;

        public DialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0:
                    //拍照
                    permissionCamera();
                    break;
                case 1:
                    //从相册选择
                    selectPic();
                    break;
                case 2:
                    //从文件中选择
                    selectFile();
                    break;
                default:
                    break;
            }
            // Both dialogs are dismissed, whichever one was shown, because they share this
            // listener class.
            if (picDialog != null) {
                picDialog.dismiss();
            }
            if (picAndFileDialog != null) {
                picAndFileDialog.dismiss();
            }
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
