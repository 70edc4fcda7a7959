/*
 * Lets a user request trial loans for several products in one submission. requestData loads the
 * products, questions and document slots for the product ids in the intent. initProduct renders
 * each product as a collapsible row whose amount edits recompute an estimated reward, while
 * refreshText and refreshVision show only the items whose option conditions are met. On submit,
 * checkParams validates, uploadPic sends local document files one at a time through two handlers,
 * and submitData posts everything as one flattened request. The vision* fields name the slot that
 * each photo, album or tray result is written into.
 */
package com.fenremex.broker.rong.function.business.smart.activity;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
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
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.fenremex.broker.rong.function.business.pretrial.activity.PretrialSuccessAct;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialTextAdapter;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialVisionAdapter;
import com.fenremex.broker.rong.function.business.tray.view.TrayActivity;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.function.external.baiduocr.activity.BaiduOcrActivity;
import com.fenremex.broker.rong.function.external.baiduocr.bean.IDCardResult;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ApplyPretrialResultInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.BatchPretrialInfo;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.NewRebate;
import com.fenremex.broker.rong.request.bean.PredictAward;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialCustomer;
import com.fenremex.broker.rong.request.bean.PretrialOption;
import com.fenremex.broker.rong.request.bean.PretrialText;
import com.fenremex.broker.rong.request.bean.PretrialVision;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.AnalyticsUtil;
import com.fenremex.broker.rong.utils.DateUtils;
import com.fenremex.broker.rong.utils.NumberUtils;
import com.fenremex.broker.rong.utils.OssUtils;
import com.fenremex.broker.rong.utils.PicUtils;
import com.fenremex.broker.rong.utils.ProvinceDataUtil;
import com.fenremex.broker.rong.utils.ZPLog;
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
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量申请试贷
 */

public class BatchPretrialAct extends SwipeBackActivity {
    /**
     * Request codes that onActivityResult tells apart: 1 and 2 return album picks and camera shots
     * for a document slot, 1003 the card scan result, 1004 a saved customer and 1005 an edited
     * product.
     */
    private static final int OPEN_RESULT = 2;
    private static final int PICK_RESULT = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 1003;
    private static final int REQUEST_CODE_MY_CUSTOMER = 1004;
    private static final int REQUEST_CODE_EDIT_PRETRIAL = 1005;

    /**
     * The view binder fills these by direct field assignment, so they stay package-visible. They
     * hold views only between bind and unbind.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ll_product_detail)
    LinearLayout llProductDetail;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.text_recycler_view)
    RecyclerView textRecyclerView;
    @Bind(R.id.vision_recycler_view)
    RecyclerView visionRecyclerView;
    @Bind(R.id.check_agree)
    AppCompatCheckBox checkAgree;
    @Bind(R.id.btn_submit)
    CheckedTextView btnSubmit;
    @Bind(R.id.cl_id_pic)
    ConstraintLayout clIdPic;
    @Bind(R.id.iv_card_front)
    RoundImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    RoundImageView ivCardBack;
    @Bind(R.id.btn_house_location_picker)
    TextView btnHouseLocationPicker;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.edit_area)
    EditText editArea;
    @Bind(R.id.layout_pledge)
    LinearLayout layoutPledge;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    @Bind(R.id.iv_common_hint_close)
    ImageView ivCommonHintClose;

    private LinearLayoutManager textManager;
    /**
     * textData is the filtered list the adapter draws. refreshText clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    private List<PretrialText> textData;
    private PretrialTextAdapter textAdapter;
    private PretrialTextAdapter.OnItemClickListener textListener;

    private LinearLayoutManager visionManager;
    /**
     * Document slots use the same arrangement. uploadPic and submitData read the paths and URLs
     * stored in the options of these slots.
     */
    private List<PretrialVision> visionData;
    private PretrialVisionAdapter visionAdapter;
    private PretrialVisionAdapter.OnItemClickListener visionListener;

    /**
     * Set from the server response. showSimpleView, showDetailView and submitData index into it by
     * row position, so it must be loaded before a row is expanded or the form is submitted.
     */
    private List<LoanProduct> productList;

    /**
     * The unfiltered questions and document slots as loaded. The filtered lists are rebuilt from
     * these whenever a chosen option changes.
     */
    private List<PretrialText> originTextList = new ArrayList<>();
    private List<PretrialVision> originVisionList = new ArrayList<>();
    /**
     * Ids of the chosen options, taken from the text adapter and extended by refreshText. They are
     * matched as strings against each item's comma-separated textOptionIds.
     */
    private List<String> selectedOptIdList;

    private InputMethodManager imm;
    private File tempFile;
    private PictureConfig config;
    private Dialog picDialog;
    private Dialog picAndFileDialog;
    /**
     * These three fields name the slot that the next photo, album or tray result goes into.
     * visionType decides append versus replace in compressAndUploadPic, and the two positions
     * locate the option.
     */
    private int visionType;
    private int visionPosition;
    private int visionChildPosition;
    /**
     * Album limit and the number of files already chosen. selectPic requests IMAGE_SIZE minus
     * imgSize pictures, for example 9 minus 3 gives 6.
     */
    private int IMAGE_SIZE = 100;
    private int imgSize = -1;
    /**
     * Applicant name and ID number. They are filled from the card scan or a saved customer,
     * overwritten from the edit boxes by checkParams just before submit, and then sent by
     * submitData.
     */
    private String custName = "";
    private String idCardNo = "";
    private double loanAmount = 0f;
    private String period = "";
    /**
     * The value 1 marks a pledged-property trial. It shows layoutPledge, adds the house checks to
     * checkParams and adds house fields to every product in submitData.
     */
    private int pretrialType;
    /**
     * submitData sends matchNo when it is present and otherwise merges the entries of matchInfos
     * into the request.
     */
    private String matchNo;
    private Map<String, Object> matchInfos;
    private String productIds;
    private double predictEarnings = 0f;
    /**
     * Holds the period list of the product most recently expanded or picked. showPeriodPicker
     * reads it when a choice is made.
     */
    private List<Integer> periods;

    /**
     * Image URLs of the ID card, from the card scan or a saved customer. They are sent only when
     * non-empty and are also what the preview shows.
     */
    private String idCardFrontImg;
    private String idCardBackImg;

    /**
     * Built on first use. The three lists run in parallel: mCities[p] holds the cities of province
     * p, and mAreas[p][c] the areas of that city.
     */
    private OptionsPickerView mProvincePicker;
    private ArrayList<String> mProvinces;
    private ArrayList<ArrayList<String>> mCities;
    private ArrayList<ArrayList<ArrayList<String>>> mAreas;
    /**
     * checkParams builds address as houseCity followed by the typed detail. For pledged trials,
     * area must parse to a number above 0.
     */
    private String address = "";
    private String houseCity = "";
    private String houseAddressDetail = "";
    private double area = 0.0d;
    private String assess;
    private Integer archiveWay;

    /**
     * A single handler serves all nine bound ids. The binder's debouncing listeners call it with
     * the tapped view.
     */
    @Override
    @OnClick({R.id.btn_house_location_picker, R.id.btn_load_customer, R.id.btn_scan_id, R.id.btn_submit, R.id.iv_card_back,
            R.id.iv_card_front, R.id.iv_common_hint_close, R.id.text_protocol, R.id.tool_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交按钮
                // Validation runs first. When vision items exist, their local files are uploaded
                // one at a time through the handler chain, which starts at item 0, file 0 and ends
                // in submitData. Otherwise the form is submitted directly. The wait dialog opened
                // here is closed by submitData's callbacks, or by a failed upload.
                if (checkParams()) {
                    showWaitDialog();
                    //判断是否上传认证
                    if (visionData != null && visionData.size() > 0) {
                        //上传认证
                        Message message = handler.obtainMessage();
                        // arg1 is the document slot index and arg2 the file or option index inside
                        // that slot, so the chain starts at slot 0, entry 0.
                        message.arg1 = 0;
                        message.arg2 = 0;
                        // Posting instead of calling uploadPic directly puts every step on the
                        // main looper, and each upload callback returns before the next step runs.
                        handler.sendMessage(message);
                    } else {
                        //无需上传认证  直接提交
                        submitData();
                    }
                }
                break;
            case R.id.iv_card_front://身份证正面
                // 0 asks for the front image and 1 for the back. previewIdCardBigImage maps this
                // to an index in the list of images that exist.
                previewIdCardBigImage(0);
                break;
            case R.id.iv_card_back://身份证反面
                previewIdCardBigImage(1);
                break;
            case R.id.tool_bar_btn_back:
                this.finish();
                break;
            case R.id.btn_load_customer:
                // The chosen customer comes back as JSON in onActivityResult under
                // REQUEST_CODE_MY_CUSTOMER.
                PretrialCustomerListActivity.startAct(this, REQUEST_CODE_MY_CUSTOMER);
                break;
            case R.id.btn_scan_id://拍摄身份证
                // Starts the card scanner once permissions are granted. Its result fills the name,
                // the number and the card images.
                openCamera();
                break;
            case R.id.btn_house_location_picker:
                showProvincePicker();
                break;
            case R.id.iv_common_hint_close:
                // Hides the hint banner for the rest of this screen's life; nothing in this class
                // shows it again.
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.text_protocol:
                // Opens the user agreement in the in-app web view, which reads the title and
                // WebUrl extras.
                Intent protocolIntent = new Intent(this, WebViewActivity.class);
                protocolIntent.putExtra("title", "用户协议");
                protocolIntent.putExtra("WebUrl", "http://agent.example/html/loan_xieyi.html");
                startActivity(protocolIntent);
                break;
        }
    }

    /**
     * @param context      上下文
     * @param productIds   试贷的productIds
     * @param pretrialType 是否有抵押    -1默认值   1-抵押试贷
     * @param matchNo      匹配No
     * @param matchInfos   如果matchNo为空的话需要此参数
     */
    public static void startAct(Context context, String productIds, int pretrialType, String matchNo, Map<String, Object> matchInfos) {
        // Only strings and an int go into the intent. matchInfos travels as a JSON string that
        // initVar parses back into a Map, and matchNo is left out when empty, so getStringExtra
        // later returns null for it.
        Intent intent = new Intent(context, BatchPretrialAct.class);
        intent.putExtra("productIds", productIds);
        intent.putExtra("pretrialType", pretrialType);
        if (!TextUtils.isEmpty(matchNo)) {
            intent.putExtra("matchNo", matchNo);
        }
        if (matchInfos != null) {
            intent.putExtra("matchInfos", JSONObject.toJSONString(matchInfos));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        // The layout for this screen. The views bound in initVar come from it.
        return R.layout.activity_batch_pretrial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first because initVar reads the bound views right away. initVar
        // must run before requestData, because the response callback uses textAdapter.
        super.onCreate(savedInstanceState);
        initVar();
        requestData();
    }

    @Override
    protected void onPause() {
        // A leave event is counted only on a real finish, not a plain pause, and only while the
        // inherited isNeedAnalytic flag is set. The keyboard is hidden on every pause.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "SmartMatch", "跳出");
        }
        hideKeyboard();
        super.onPause();
    }

    private void hideKeyboard() {
        // isActive reports whether any view is served by the input method. Any view's window token
        // would do; title's is used.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(title.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 上传试贷所需材料 需要同步使用handler
     */
    private Handler handler = new Handler() {
        // Created on the main thread with its default looper, so every upload step runs there, one
        // step per message. arg1 and arg2 carry the slot and entry indexes for uploadPic.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1, msg.arg2);
        }
    };

    /**
     * 材料上传完成后提交试贷数据
     */
    private Handler submitHandler = new Handler() {
        // The message content is ignored. The last upload step posts here, so the submission
        // starts after that step's callback has finished.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reads the intent, toggles the pledge section and creates both adapters over empty lists that
     * requestData fills later.
     */
    private void initVar() {
        title.setText(getString(R.string.title_activity_batch_pretrial));
        tvCommonHintText.setText(R.string.pretrial_detail_cm_first_trail_tip);

        Intent intent = getIntent();
        productIds = intent.getStringExtra("productIds");
        // The default is -1 when the extra is absent; only the value 1 switches the pledge section
        // on.
        pretrialType = intent.getIntExtra("pretrialType", -1);
        matchNo = intent.getStringExtra("matchNo");
        String strMatchInfos = intent.getStringExtra("matchInfos");
        if (!TextUtils.isEmpty(strMatchInfos)) {
            // Parsed back into a plain Map whose values are fastjson types. submitData merges it
            // into the request unchanged.
            matchInfos = JSONObject.parseObject(strMatchInfos, Map.class);
        }
        if (pretrialType == 1) {
            layoutPledge.setVisibility(View.VISIBLE);
        } else {
            layoutPledge.setVisibility(View.GONE);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //文本问答
        textManager = new LinearLayoutManager(this);

        //图片认证
        visionManager = new LinearLayoutManager(this);

        //初始化问答
        textData = new ArrayList<>();
        // Choosing an option copies its value and id into the question. The chosen id list is then
        // recomputed and both lists are refiltered, because other questions and document slots may
        // depend on that option.
        textListener = new PretrialTextAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int position, int childPosition) {
                PretrialOption option = textData.get(position).getOptions().get(childPosition);
                textData.get(position).setSelectedOptValue(option.getOptionValue());
                textData.get(position).setSelectedOptId(option.getOptionId());
                textAdapter.notifyItemChanged(position);

                // The id list is read from the adapter again after the choice, so the new id is
                // included before filtering.
                selectedOptIdList = textAdapter.getSelectedOptIdList();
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

        //初始化认证
        visionData = new ArrayList<>();
        visionListener = new PretrialVisionAdapter.OnItemClickListener() {
            @Override
            public void onTipClickListener(int position) {
                showToast(visionData.get(position).getVisionHint());
            }

            @Override
            public void onSingleItemClickListener(int position, int childPosition) {
                // Multi-file slots keep all their files in option 0 as one comma-joined string of
                // local paths or URLs, and childPosition indexes that list. With
                // "a.jpg,b.pdf,c.png", childPosition 1 picks b.pdf and opens the file preview.
                String value = visionData.get(position).getOptions().get(0).getSelectedValue();
                List<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, value.split(","));
                String url = urlList.get(childPosition);
                // Images are recognised only by these three lower-case extensions, since endsWith
                // is case-sensitive. Everything else goes to the file preview.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                    //预览大图
                    ArrayList<String> tempList = new ArrayList<>();
                    for (String temp : urlList) {
                        if (temp.endsWith(".jpg") || temp.endsWith(".png") || temp.endsWith(".jpeg")) {
                            tempList.add(temp);
                        }
                    }
                    // The pager shows only images, so the index is recomputed in the filtered
                    // list. In the example above, tapping c.png (index 2) gives preview index 1 in
                    // [a.jpg, c.png].
                    final int previewIndex = tempList.indexOf(url) != -1 ? tempList.indexOf(url) : 0;
                    config = new PictureConfig.Builder().setIsShowNumber(true)
                            .setPosition(previewIndex)
                            .setListData(tempList)
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(mAct, config);
                } else {
                    //预览文件
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(mAct, fileName, url);
                }
            }

            @Override
            public void onSingleItemAddListener(int position, int offset, int limit) {
                // Adding to a multi-file slot makes entry 0 the target. offset is the number of
                // files already there and limit the maximum, so selectPic asks for limit minus
                // offset images. The dialog offers camera, album and file tray.
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                visionChildPosition = 0;
                imgSize = offset;
                IMAGE_SIZE = limit;
                picAndFileDialog = AlertUtils.creditTemplateDialog(mAct, visionData.get(position).getOptions().get(visionChildPosition).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), new DialogListener(2));
                picAndFileDialog.show();
                Window window = picAndFileDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The width is changed after show(), once the window exists. MATCH_PARENT makes
                // the dialog span the screen width.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            @Override
            public void onMultiItemClickListener(int position, int childPosition) {
                // A slot with one file per option: the tapped option becomes the target, and the
                // album is limited to one picture. No listener is passed for the tray choice.
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                visionChildPosition = childPosition;
                IMAGE_SIZE = 1;
                imgSize = 0;
                picDialog = AlertUtils.creditTemplateDialog(mAct, visionData.get(position).getOptions().get(childPosition).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), null);
                picDialog.show();
                Window window = picDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            @Override
            public void onItemClickDelete(int position, int childPosition) {
                // Removes one entry from option 0's comma list and joins the rest again, so
                // "a,b,c" with childPosition 1 becomes "a,c". Removing the last entry leaves an
                // empty string, which checkParams reports for a required slot.
                String url = visionData.get(position).getOptions().get(0).getSelectedValue();
                List<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, url.split(","));
                urlList.remove(childPosition);
                visionData.get(position).getOptions().get(0).setSelectedValue(TextUtils.join(",", urlList));
                visionAdapter.notifyItemChanged(position);
            }
        };
        // Both adapters hold the textData and visionData instances, which the refresh methods
        // refill in place.
        visionAdapter = new PretrialVisionAdapter(this, visionData, visionListener);
        visionRecyclerView.setLayoutManager(visionManager);
        visionRecyclerView.setAdapter(visionAdapter);
        visionRecyclerView.setNestedScrollingEnabled(false);
    }


    private void requestData() {
        showWaitDialog();
        // Fetches products, questions and document slots for productIds. Only responses that pass
        // isFunc1Success reach onMyNext.
        App.getInstance().getKuaiGeApi().getBatchPretrials(RequestParameter.getBatchPretrials(productIds))
                .compose(App.getInstance().<BatchPretrialInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BatchPretrialInfo>() {
                    @Override
                    protected void onMyNext(BatchPretrialInfo pretrialInfo) {
                        if (pretrialInfo != null && pretrialInfo.getData() != null) {
                            // productList is assigned before initProduct, because the row builders
                            // read products back from it by position.
                            productList = pretrialInfo.getData().getProducts();
                            initProduct(productList);
                            // The chosen ids are read before the question lists are filled.
                            // refreshText then adds the ids of preselected unconditional
                            // questions, so items that depend on them can show.
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            if (pretrialInfo.getData().getTexts() != null) {
                                originTextList.addAll(pretrialInfo.getData().getTexts());
                            }
                            refreshText(originTextList, selectedOptIdList);
                            if (pretrialInfo.getData().getVisions() != null) {
                                originVisionList.addAll(pretrialInfo.getData().getVisions());
                            }
                            refreshVision(originVisionList, selectedOptIdList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The request failed, so no later step will close the dialog; it is closed
                        // here.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Rebuilds one row per product in llProductDetail, each with icon, agency and product name,
     * and a collapsed summary. Tapping the name toggles its checked state, which swaps the summary
     * for the editable detail and back. position is copied into a final variable so each row's
     * listener keeps its own index.
     */
    private void initProduct(List<LoanProduct> products) {
        llProductDetail.removeAllViews();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                LoanProduct product = products.get(i);
                final int position = i;
                View detailItem = LayoutInflater.from(this).inflate(R.layout.item_batch_pretrial_product_detail, llProductDetail, false);
                CircleImageView imgAvatar = (CircleImageView) detailItem.findViewById(R.id.img_avatar);
                final CheckedTextView name = (CheckedTextView) detailItem.findViewById(R.id.text_name);
                final LinearLayout llSimple = (LinearLayout) detailItem.findViewById(R.id.ll_simple);
                final LinearLayout llDetail = (LinearLayout) detailItem.findViewById(R.id.ll_detail);

                Glide.with(this).load(product.getLoanAgencyIcon()).into(imgAvatar);
                name.setText(product.getLoanAgencyName() + "-" + product.getProductName());

                showSimpleView(llSimple, position);
                //点击item
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checked state is the expanded flag: checked shows the detail, and
                        // unchecked returns to the summary.
                        name.setChecked(!name.isChecked());
                        if (name.isChecked()) {
                            llSimple.setVisibility(View.GONE);
                            showDetailView(llDetail, position);
                        } else {
                            llDetail.setVisibility(View.GONE);
                            showSimpleView(llSimple, position);
                        }
                    }
                });


                //获取返佣相关
                double minRebate;
                if (product.getNewRebate() != null) {
                    minRebate = product.getNewRebate().getMinRebate();
                } else {
                    minRebate = 0;
                }
                String rebate;
                //基础返佣
                double rebateAmount = 0.0;
                if (product.getNewRebate() != null) {
                    NewRebate newRebate = product.getNewRebate();
                    //返佣的总额度
                    double amount = newRebate.getAmount();
                    //根据百分比或者头部佣金计算基础返佣
                    if (product.getNewRebate().getRebateUnit() == 0) {
                        rebateAmount = newRebate.getMinRebate() + (newRebate.getAddRebate() * amount / 100f);
                        rebate = NumberUtils.dm(rebateAmount, 2) + "元";
                    } else {
                        double baseRebate = product.getAmount() * minRebate * 100;//基础返佣
                        double ladderRebate = product.getAmount() * newRebate.getAddRebate() * 100;//阶梯返佣
                        rebateAmount = baseRebate + ladderRebate;
                        rebate = NumberUtils.dm(rebateAmount, 2) + "元";
                    }
                }
                llProductDetail.addView(detailItem);
            }
        }
    }

    /**
     * Fills the one-line summary from productList at position. It also sets the product's withhold
     * rate text, which submitData sends.
     */
    private void showSimpleView(LinearLayout llSimple, int position) {
        LoanProduct product = productList.get(position);

        TextView textDesc = (TextView) llSimple.findViewById(R.id.text_desc);
        //期限
        String period;
        // Period precedence: the product's own period text, then perioddf months, then the first
        // listed period, else "0个月". For example, perioddf 12 gives "12个月".
        if (!TextUtils.isEmpty(product.getPeriod())) {
            period = product.getPeriod();
        } else if (product.getPerioddf() > 0) {
            period = String.format("%1$d个月", product.getPerioddf());
        } else if (product.getPeriods() != null && product.getPeriods().size() > 0) {
            period = String.valueOf(product.getPeriods().get(0)) + "个月";
        } else {
            period = "0个月";
        }

        // The withhold rate is the withhold limit as text, or "0" when the limit is zero or below.
        if (product.getWithHoldLimit() > 0) {
            product.setWithholdRate(String.valueOf(product.getWithHoldLimit()));
        } else {
            product.setWithholdRate("0");
        }

        //精简信息
        PredictAward productAward = product.getProductAward();
        // A missing award, or one of zero or below, shows "无". Unit 1 is a percentage with two
        // decimals, so 1.5 becomes 1.50%. Any other unit is yuan without decimals, so 300 becomes
        // 300元.
        if (productAward == null || productAward.getRebate() <= 0) {
            textDesc.setText(getString(R.string.batch_pretrial_product_desc, product.getAmount(), period, "放款奖励：无"));
        } else {
            double awardValue = productAward.getRebate();
            String awardString;
            if (productAward.getRebateUnit() == 1) {
                awardString = String.format("放款奖励：%1$1.2f%%", awardValue);
            } else {
                awardString = String.format("放款奖励：%1$1.0f元", awardValue);
            }
            textDesc.setText(getString(R.string.batch_pretrial_product_desc, product.getAmount(), period, awardString));
        }
        llSimple.setVisibility(View.VISIBLE);
    }

    /**
     * Connects one row's detail editors to its LoanProduct. The amount box updates the product and
     * the reward estimate as it changes and is clamped to the allowed range on focus loss. The
     * period text opens a picker.
     */
    private void showDetailView(LinearLayout llDetail, final int position) {
        final LoanProduct product = productList.get(position);

        final EditText etLoanAmount = (EditText) llDetail.findViewById(R.id.et_loan_amount);
        final TextView textPeriod = (TextView) llDetail.findViewById(R.id.text_period);
        final TextView textWithholdLimit = (TextView) llDetail.findViewById(R.id.text_withhold_limit);
        SwitchButton switchBtn = (SwitchButton) llDetail.findViewById(R.id.switch_btn);
        View vSwitchClickArea = llDetail.findViewById(R.id.v_switch_click_area);
        EditText editWithholdRate = (EditText) llDetail.findViewById(R.id.edit_withhold_rate);
        RelativeLayout layoutWithhold = (RelativeLayout) llDetail.findViewById(R.id.layout_withhold);
        RelativeLayout layoutWithholdLimit = (RelativeLayout) llDetail.findViewById(R.id.layout_withhold_limit);

        View layoutPredictEarning = llDetail.findViewById(R.id.cl_rebate);
        final TextView textEarnings = (TextView) llDetail.findViewById(R.id.text_earnings);
        final View layoutPredictAwardRebate = llDetail.findViewById(R.id.rl_layout_predict_award_rebate);
        final View layoutPredictAwardPartner = llDetail.findViewById(R.id.rl_layout_predict_award_partner);

        layoutPredictEarning.setVisibility(View.VISIBLE);
        // The allowed amount range comes from the product. Amounts are in units of ten thousand,
        // as the clamp messages and the factor 10000 in updateRebate show.
        final double amountMin, amountMax;
        if (product != null) {
            amountMin = product.getAmountgt();
            amountMax = product.getAmountlt();
        } else {
            amountMin = 0.0d;
            amountMax = 0.0d;
        }

        //计算奖励
        final PredictAward productAward = product.getProductAward();

        //由于设置金额时会触发修改奖励金额，所以这里放在设置金额前就可以了
        etLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据金额变化，重新计算预计收益
                String input = etLoanAmount.getText().toString().trim();
                // Empty input or a lone decimal point counts as 0, so Double.valueOf is not handed
                // those texts.
                double val = 0.0d;
                if (!TextUtils.isEmpty(input) && !TextUtils.equals(".", input)) {
                    val = Double.valueOf(input);
                }
                // The product keeps the latest typed amount, so submitData sends it even if focus
                // never leaves the box.
                product.setAmount(val);
                updateRebate(productAward, product.getAmount(), textEarnings, layoutPredictAwardRebate, layoutPredictAwardPartner);
            }
        });

        //失去焦点时检测金额范围
        etLoanAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clamping happens only when focus leaves. With a range of 5 to 50, input 3
                // becomes "5.00" and input 80 becomes "50.00", each with a toast. The max check
                // runs second, so it wins if the bounds ever cross.
                if (!hasFocus) {
                    //输入结束，检测金额是否合适
                    String input = etLoanAmount.getText().toString().trim();
                    double val = 0.0d;
                    if (!TextUtils.isEmpty(input) && !TextUtils.equals(".", input)) {
                        val = Double.valueOf(input);
                    }

                    if (val < amountMin) {
                        val = amountMin;
                        // This setText also fires the text watcher, which stores and rates the
                        // clamped value as well.
                        etLoanAmount.setText(String.format(Locale.US, "%1$.2f", amountMin));
                        showToast(String.format("请输入大于%1$.2f万的贷款金额", amountMin));
                    }

                    if (val > amountMax) {
                        val = amountMax;
                        etLoanAmount.setText(String.format(Locale.US, "%1$.2f", amountMax));
                        showToast(String.format("请输入小于%1$.2f万的贷款金额", amountMax));
                    }
                    product.setAmount(val);

                    //根据金额变化，重新计算预计收益
                    updateRebate(productAward, product.getAmount(), textEarnings, layoutPredictAwardRebate, layoutPredictAwardPartner);
                }
            }
        });

        // Locale.US keeps a dot as the decimal mark, so the watcher's Double.valueOf can read the
        // text back. This setText also triggers the first reward calculation.
        etLoanAmount.setText(String.format(Locale.US, "%1$.2f", product.getAmount()));

        // The shared periods and period fields are set from this product. The period shown is the
        // product's own period first, then its first listed period.
        periods = product.getPeriods();
        if (!TextUtils.isEmpty(product.getPeriod())) {
            period = product.getPeriod();
        } else {
            if (periods != null && periods.size() > 0) {
                period = String.valueOf(periods.get(0)) + "个月";
            } else {
                period = "0个月";
            }
        }
        textPeriod.setText(period);
        textPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built for this row's product and writes the choice back to the
                // product and to textPeriod.
                showPeriodPicker(product, textPeriod);
            }
        });

        if (product.isWithHold()) {
            // The withhold limit line is filled only for products that withhold.
            textWithholdLimit.setText(String.format(getString(R.string.prompt_withhold_limit), product.getWithHoldLimit()));
        }
        llDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Estimated earnings are the loan reward plus the partner rebate. Each part is a percentage of
     * the amount in yuan when its unit is 1, else a fixed yuan sum. Example: amount 20 with reward
     * 1.5 at unit 1 gives 10000 × 20 × 0.015 = 3000, and a partner rebate of 200 at unit 0 adds
     * 200, so 3,200.00 is shown with the yuan unit.
     */
    private void updateRebate(PredictAward productAward, double loanAmount, TextView tvEarnings, View layoutPredictAwardRebate, View layoutPredictAwardPartner) {
        if (productAward == null) {
            tvEarnings.setText("0.00元");
            layoutPredictAwardRebate.setVisibility(View.GONE);
        } else {
            double rebateVal = productAward.getRebate();
            int rebateUnit = productAward.getRebateUnit();
            double bizRebate = productAward.getBizRebate();
            int bizRebateUnit = productAward.getBizRebateUnit();

            double awardAmount;
            if (rebateUnit == 1) {
                awardAmount = 10000 * loanAmount * (rebateVal / 100.0d);
            } else {
                awardAmount = rebateVal;
            }

            double bizRebateAmount;
            if (bizRebateUnit == 1) {
                bizRebateAmount = 10000 * loanAmount * (bizRebate / 100.0d);
            } else {
                bizRebateAmount = bizRebate;
            }
            double totalEarningAmount = awardAmount + bizRebateAmount;

            String yuanStr = getString(R.string.base_unit_yuan);
            // The comma flag groups thousands according to the default locale.
            tvEarnings.setText(String.format("%1$,1.2f%2$s", totalEarningAmount, yuanStr));

            // Each breakdown row appears only for a positive amount. A zero or negative part is
            // hidden but still counted in the total.
            if (awardAmount > 0) {
                layoutPredictAwardRebate.setVisibility(View.VISIBLE);
                TextView tvAwardValue = (TextView) layoutPredictAwardRebate.findViewById(R.id.tv_predict_award_value);
                tvAwardValue.setText(String.format("%1$,1.2f%2$s", awardAmount, yuanStr));
            } else {
                layoutPredictAwardRebate.setVisibility(View.GONE);
            }

            if (bizRebateAmount > 0) {
                layoutPredictAwardPartner.setVisibility(View.VISIBLE);
                TextView tvAwardPartner = (TextView) layoutPredictAwardPartner.findViewById(R.id.tv_predict_award_partner);
                tvAwardPartner.setText(String.format("%1$,1.2f%2$s", bizRebateAmount, yuanStr));
            } else {
                layoutPredictAwardPartner.setVisibility(View.GONE);
            }
        }
    }

    private OptionsPickerView mLoanPeriodPicker;

    /**
     * Builds a fresh picker on each call, because every product has its own period list. With no
     * periods the method returns and the text keeps its value.
     */
    private void showPeriodPicker(final LoanProduct product, final TextView textPeriod) {
        periods = product.getPeriods();
        if (periods == null || periods.size() == 0)
            return;
        //每个产品的期限不同，每次按当前产品重新创建
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            // Labels are the period numbers plus "个月", so 6 becomes "6个月". The chosen label is
            // stored as the product's period text.
            items.add(String.valueOf(periods.get(i)) + "个月");
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (periods != null) {
                    // options1 indexes items, which was built from the same periods list, so the
                    // label matches the entry shown.
                    period = items.get(options1);
                    product.setPeriod(period);
                }
                textPeriod.setText(period);
            }
        });
        builder.setCyclic(false, false, false);
        mLoanPeriodPicker = builder.build();
        mLoanPeriodPicker.show();
    }

    /**
     * The last chosen province, city and area indexes, restored each time the picker reopens.
     */
    private int lastProvinceSelect = 0;
    private int lastCitySelect = 0;
    private int lastAreaSelect = 0;

    private void showProvincePicker() {
        // The data and the picker are created once; later calls reuse them.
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

                    String province = mProvinces.get(options1);
                    String city = mCities.get(options1).get(options2);
                    String area = mAreas.get(options1).get(options2).get(options3);

                    // A province whose name contains one of these drops the city level. For a
                    // province containing "上海", houseCity is province plus area; other provinces
                    // use province, city and area.
                    String[] special = new String[]{"北京", "天津", "上海", "重庆", "澳门", "香港"};
                    boolean isSpecialProvince = false;
                    for (int specialIndex = 0; specialIndex < special.length; specialIndex++) {
                        if (province.contains(special[specialIndex])) {
                            isSpecialProvince = true;
                            break;
                        }
                    }
                    //直辖市
                    if (isSpecialProvince) {
                        houseCity = String.format("%1$s%2$s", province, area);
                    } else {
                        houseCity = String.format("%1$s%2$s%3$s", province, city, area);
                    }
                    // The button text is what the user sees. houseCity is what checkParams
                    // requires for pledged trials.
                    btnHouseLocationPicker.setText(houseCity);
                }
            });
            builder.setCyclic(false, false, false);
            mProvincePicker = builder.build();
        }
        //注意设置的顺序，先设置数据源，然后设置选中项的坐标
        mProvincePicker.setPicker(mProvinces, mCities, mAreas);
        mProvincePicker.setSelectOptions(lastProvinceSelect, lastCitySelect, lastAreaSelect);
        mProvincePicker.show();
    }

    //刷新问题和答案
    private void refreshText(List<PretrialText> textList, List<String> optIdList) {
        // Rebuilds textData from textList in two passes. First, each unconditional question (empty
        // textOptionIds) that already has a selected option adds that id to optIdList; this
        // changes the caller's list too. Then a conditional question stays only when every id in
        // its comma list is chosen, so "12,15" needs both 12 and 15. optIdList must be non-null
        // whenever textList has items.
        textData.clear();
        if (textList != null && textList.size() > 0) {
            for (PretrialText text : textList) {
                // Ids are compared as strings, and the contains check stops this pass from adding
                // the same id twice.
                if (TextUtils.isEmpty(text.getTextOptionIds()) && text.getSelectedOptId() != null && !optIdList.contains(String.valueOf(text.getSelectedOptId()))) {
                    optIdList.add(String.valueOf(text.getSelectedOptId()));
                }
            }
            for (PretrialText text : textList) {
                if (!TextUtils.isEmpty(text.getTextOptionIds())) {
                    List<String> optionIds = Arrays.asList(text.getTextOptionIds().split(","));
                    //如果选择了这个选项
                    if (optIdList.containsAll(optionIds)) {
                        textData.add(text);
                    }
                } else {
                    textData.add(text);
                }
            }
            // An empty result hides the list instead of showing an empty section.
            if (textData.size() > 0) {
                textAdapter.notifyDataSetChanged();
                textRecyclerView.setVisibility(View.VISIBLE);
            } else {
                textRecyclerView.setVisibility(View.GONE);
            }
        } else {
            textRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same rule to document slots: an unconditional slot is kept, and a conditional
     * one only when all its option ids are chosen. Unlike refreshText, it adds no ids.
     */
    private void refreshVision(List<PretrialVision> visionList, List<String> optIdList) {
        visionData.clear();
        if (visionList != null && visionList.size() > 0) {
            for (PretrialVision vision : visionList) {
                if (!TextUtils.isEmpty(vision.getTextOptionIds())) {
                    List<String> optionIds = Arrays.asList(vision.getTextOptionIds().split(","));
                    if (optIdList.containsAll(optionIds)) {
                        visionData.add(vision);
                    }
                } else {
                    visionData.add(vision);
                }
            }
            if (visionData.size() > 0) {
                visionAdapter.notifyDataSetChanged();
                visionRecyclerView.setVisibility(View.VISIBLE);
            } else {
                visionRecyclerView.setVisibility(View.GONE);
            }
        } else {
            visionRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 对话框监听器
     */
    private class DialogListener implements View.OnClickListener {
        /**
         * One instance per dialog button: type 0 takes a photo, 1 picks from the album and 2 opens
         * the file tray. After starting the action, it dismisses whichever of the two dialogs
         * exists.
         */
        private int type;

        public DialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            switch (type) {
                case 0://拍照
                    permissionCamera();
                    break;
                case 1://选择照片
                    selectPic();
                    break;
                case 2://文件盘
                    selectFile();
            }
            if (picDialog != null) {
                picDialog.dismiss();
            }
            if (picAndFileDialog != null) {
                picAndFileDialog.dismiss();
            }
        }
    }

    /**
     * 照相功能(权限处理)
     */
    private void permissionCamera() {
        // Asks for camera and storage access. Once granted, the camera writes its picture into a
        // new time-named file at the root of external storage, and tempFile keeps that path for
        // the OPEN_RESULT branch of onActivityResult.
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100).permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                Log.d("tempFile", tempFile.getPath());
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentFromCapture.putExtra("camerasensortype", 2);
                intentFromCapture.putExtra("autofocus", true);// 自动对焦
                intentFromCapture.putExtra("fullScreen", false);// 非全屏
                intentFromCapture.putExtra("showActionIcons", false);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                intentFromCapture.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intentFromCapture, OPEN_RESULT);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                // In the deniedSetting case, the app's settings page is opened.
                PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

            }
        }).ask();

    }

    private void selectPic() {
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100).permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                // showCamera lets the picker take a photo as well. At most IMAGE_SIZE minus
                // imgSize images can be chosen, and the result comes back under PICK_RESULT.
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(IMAGE_SIZE - imgSize)
                        .multi()
                        .start(mAct, PICK_RESULT);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
            }

            @Override
            public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

            }
        }).ask();
    }

    private void selectFile() {
        // The chosen file arrives as a TraySelectFileEvent handled in onEventSelectedFileFromTray,
        // not through onActivityResult.
        TrayActivity.startActToSelectFileForRemoteUrl(this, 0, "文件盘");
    }


    private String getPhotoFileName() {
        // The name is the current time as DateUtils formats it, plus .png.
        return DateUtils.getCurrentTime() + ".png";
    }

    /**
     * Processes each non-empty path in turn. Nothing is sent to the server here; uploadPic sends
     * the files on submit.
     */
    private void compressAndUploadPic(List<String> imgList) {
        for (String image : imgList) {
            if (!TextUtils.isEmpty(image)) {
                compressAndUploadPic(image);
            }
        }
    }

    private void compressAndUploadPic(String image) {
        // 压缩方法
        File compressedFile = PicUtils.compressImage(200, image);
        StringBuffer sb = new StringBuffer();
        // Multi-file slots (type 0) append to the comma list, so "a.jpg" plus b.jpg gives
        // "a.jpg,b.jpg". Other types replace the option's single value.
        if (visionType == 0) {
            if (TextUtils.isEmpty(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue())) {
                sb.append(compressedFile.getPath());
            } else {
                sb.append(visionData.get(visionPosition).getOptions().get(visionChildPosition).getSelectedValue()).append(",").append(compressedFile.getPath());
            }
        } else {
            sb.append(compressedFile.getPath());
        }
        visionData.get(visionPosition).getOptions().get(visionChildPosition).setSelectedValue(sb.toString());
        visionAdapter.notifyItemChanged(visionPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        // Runs on the main thread. A tray file is appended to the target option's comma list
        // whatever the slot type. If the path starts with http, uploadPic treats it as already
        // uploaded.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT://相册选择
                if (data != null) {
                    // Album picks come back as a path list under "select_result". The result code
                    // is not checked here, only that data exists.
                    List<String> imgList = data.getStringArrayListExtra("select_result");
                    if (imgList != null) {
                        // The dialog is shown and dismissed around compression that runs
                        // synchronously on the main thread.
                        showWaitDialog();
                        compressAndUploadPic(imgList);
                        dismissWaitDialog();
                    }
                }
                break;
            case OPEN_RESULT://拍照
                if (resultCode == RESULT_OK) {
                    showWaitDialog();
                    // Reads the file the camera wrote to tempFile, which permissionCamera set
                    // before launching the camera.
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                if (data != null) {
                    // The image URLs are kept even when the result text is missing. The fields and
                    // images are shown only when the result JSON parses.
                    idCardFrontImg = data.getStringExtra("idCardImageFrontUrl");
                    idCardBackImg = data.getStringExtra("idCardImageBackUrl");
                    String idCardResultJson = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(idCardResultJson)) {
                        IDCardResult result = JSONObject.parseObject(idCardResultJson, IDCardResult.class);
                        if (result != null) {
                            custName = result.getName();
                            idCardNo = result.getIdCardNumber();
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
                }
                break;
            case REQUEST_CODE_MY_CUSTOMER://选择我的客户
                if (data != null) {
                    String result = data.getStringExtra("json");
                    // The selected customer's ID number is used to fetch that customer's saved
                    // identity, answers and documents for the same products.
                    PretrialCustomer customer = JSONObject.parseObject(result, PretrialCustomer.class);
                    showWaitDialog();
                    App.getInstance().getKuaiGeApi().getMineBatchCustPretrials(RequestParameter.getMineBatchCustPretrials(productIds, customer.getIdCardNo()))
                            .compose(App.getInstance().<BatchPretrialInfo>applySchedulers())
                            .filter(new isFunc1Success(this))
                            .subscribe(new MySubscriber<BatchPretrialInfo>() {
                                @Override
                                protected void onMyNext(BatchPretrialInfo pretrialInfo) {
                                    if (pretrialInfo != null && pretrialInfo.getData() != null) {
                                        Identity identity = pretrialInfo.getData().getIdentityInfo();
                                        if (identity != null) {
                                            custName = identity.getName();
                                            idCardNo = identity.getIdCardNo();
                                            etName.setText(custName);
                                            etCardNum.setText(idCardNo);
                                            idCardFrontImg = identity.getIdCardFrontImg();
                                            idCardBackImg = identity.getIdCardVersonImg();
                                            if (!TextUtils.isEmpty(idCardFrontImg)) {
                                                Glide.with(mAct).load(idCardFrontImg).into(ivCardFront);
                                                clIdPic.setVisibility(View.VISIBLE);
                                            }
                                            if (!TextUtils.isEmpty(idCardBackImg)) {
                                                Glide.with(mAct).load(idCardBackImg).into(ivCardBack);
                                                clIdPic.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // Questions are replaced outright, but documents only when
                                        // the response carries them, so a response without
                                        // documents keeps the earlier slots.
                                        selectedOptIdList = textAdapter.getSelectedOptIdList();
                                        originTextList.clear();
                                        if (pretrialInfo.getData().getTexts() != null) {
                                            originTextList.addAll(pretrialInfo.getData().getTexts());
                                        }
                                        refreshText(originTextList, selectedOptIdList);

                                        if (pretrialInfo.getData().getVisions() != null) {
                                            originVisionList.clear();
                                            originVisionList.addAll(pretrialInfo.getData().getVisions());
                                        }
                                        refreshVision(originVisionList, selectedOptIdList);

                                    }
                                    // On a successful delivery, this callback closes the wait
                                    // dialog itself.
                                    dismissWaitDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissWaitDialog();
                                }
                            });
                }
                break;
            case REQUEST_CODE_EDIT_PRETRIAL:
                if (data != null) {
                    // An edited product comes back with its row index. The update applies only to
                    // an index inside productList with a non-null Pretrial.
                    int position = data.getIntExtra("position", -1);
                    Pretrial pretrial = data.getParcelableExtra("pretrial");
                    if (position != -1 && position < productList.size() && pretrial != null) {
                        LoanProduct product = productList.get(position);
                        // Amount, period and withhold settings are copied onto the product so
                        // submitData sends them. House fields are copied only for pledged trials.
                        product.setPeriod(pretrial.getLoanPeriod());//期限
                        product.setAmount(pretrial.getLoanAmount());
                        product.setWithHold(pretrial.isWithHold());
                        if (pretrial.isWithHold()) {
                            product.setWithHoldLimit(pretrial.getWithHoldLimit());
                        }
                        if (pretrialType == 1) {
                            product.setHouseName(pretrial.getHouseName());
                            product.setHouseArea(pretrial.getHouseArea());
                        }
                        // Only the existing row's texts are redrawn. Here the name is the product
                        // name alone, and the summary period comes from the first listed period.
                        if (position < llProductDetail.getChildCount() && llProductDetail.getChildAt(position) != null) {
                            View view = llProductDetail.getChildAt(position);
                            CircleImageView imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                            TextView name = (TextView) view.findViewById(R.id.text_name);
                            TextView textDesc = (TextView) view.findViewById(R.id.text_desc);

                            Glide.with(this).load(product.getLoanAgencyIcon()).into(imgAvatar);
                            name.setText(product.getProductName());

                            //获取返佣相关
                            double minRebate;
                            if (product.getNewRebate() != null) {
                                minRebate = product.getNewRebate().getMinRebate();
                            } else {
                                minRebate = 0;
                            }
                            String rebate;
                            //基础返佣
                            double rebateAmount = 0.0;
                            if (product.getNewRebate() != null) {
                                NewRebate newRebate = product.getNewRebate();
                                //返佣的总额度
                                double amount = newRebate.getAmount();
                                //根据百分比或者头部佣金计算基础返佣
                                if (product.getNewRebate().getRebateUnit() == 0) {
                                    rebateAmount = newRebate.getMinRebate() + (newRebate.getAddRebate() * amount / 100f);
                                    rebate = NumberUtils.dm(rebateAmount, 2) + "元";
                                } else {
                                    double baseRebate = product.getAmount() * minRebate * 100;//基础返佣
                                    double ladderRebate = product.getAmount() * newRebate.getAddRebate() * 100;//阶梯返佣
                                    rebateAmount = baseRebate + ladderRebate;
                                    rebate = NumberUtils.dm(rebateAmount, 2) + "元";
                                }
                            }

                            //期限
                            String period;
                            if (product.getPeriods() != null && product.getPeriods().size() > 0) {
                                period = String.valueOf(product.getPeriods().get(0)) + "个月";
                            } else {
                                period = "0个月";
                            }

                            //精简信息
                            PredictAward productAward = product.getProductAward();
                            // Uses the same award text rule as showSimpleView.
                            if (productAward == null || productAward.getRebate() <= 0) {
                                textDesc.setText(getString(R.string.batch_pretrial_product_desc, product.getAmount(), period, "放款奖励：无"));
                            } else {
                                double awardValue = productAward.getRebate();
                                int awardUnit = productAward.getRebateUnit();
                                String awardString;
                                if (awardUnit == 1) {
                                    awardString = String.format("放款奖励：%1$1.2f%%", awardValue);
                                } else {
                                    awardString = String.format("放款奖励：%1$1.0f元", awardValue);
                                }
                                textDesc.setText(getString(R.string.batch_pretrial_product_desc, product.getAmount(), period, awardString));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts the card scanner once camera and storage are granted. A denial does nothing here.
     */
    private void openCamera() {
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100).permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                BaiduOcrActivity.startActForResult(mAct, REQUEST_CODE_TAKE_PHOTO);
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
     * Checks in a fixed order and stops at the first problem with a toast, returning false. The
     * order is: product ids, name and ID number, then for pledged trials the location, detail
     * address and an area above 0, then required questions, required document options and the
     * agreement box. Name, number, address and area are stored in fields along the way for
     * submitData.
     */
    private boolean checkParams() {
        boolean valid = false;
        if (TextUtils.isEmpty(productIds)) {
            showToast("产品信息出错");
        } else {
            custName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(custName)) {
                showToast("请输入贷款人姓名");
            } else {
                idCardNo = etCardNum.getText().toString().trim();
                if (TextUtils.isEmpty(idCardNo)) {
                    showToast("请输入贷款人身份证号");
                } else {
                    //判断是否为有抵押
                    if (pretrialType == 1) {
                        //选择房产位置
                        if (TextUtils.isEmpty(houseCity)) {
                            showToast("请选择房产地区");
                            return valid;
                        }

                        //房产楼盘
                        houseAddressDetail = etAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(houseAddressDetail)) {
                            showToast("请输入房产详细地址");
                            return valid;
                        }
                        // The address is the picked location followed directly by the typed
                        // detail, with no separator.
                        address = TextUtils.concat(houseCity, houseAddressDetail).toString().trim();

                        if (!TextUtils.isEmpty(editArea.getText().toString().trim())) {
                            area = Double.valueOf(editArea.getText().toString().trim());
                        } else {
                            area = 0.0f;
                        }
                        if (area <= 0) {
                            showToast("请选择房产面积");
                            return valid;
                        }
                    }

                    if (textData != null && textData.size() > 0) {
                        for (PretrialText text : textData) {
                            // Only the questions now shown in textData are checked, so hidden
                            // conditional questions can stay unanswered.
                            if (text.isRequired() && TextUtils.isEmpty(text.getSelectedOptValue())) {
                                showToast("请完善" + text.getTextName() + "选项");
                                return valid;
                            }
                        }
                    }

                    if (visionData != null && visionData.size() > 0) {
                        for (PretrialVision vision : visionData) {
                            // A required slot needs a value in every one of its options. A slot
                            // with no options passes.
                            if (vision.isRequired() && vision.getOptions() != null && vision.getOptions().size() > 0) {
                                for (PretrialOption option : vision.getOptions()) {
                                    if (TextUtils.isEmpty(option.getSelectedValue())) {
                                        showToast("请完善" + vision.getVisionName() + "选项");
                                        return valid;
                                    }
                                }
                            }
                        }
                    }

                    if (!checkAgree.isChecked()) {
                        showToast("请先同意" + getString(R.string.prompt_protocol));
                    } else {
                        valid = true;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Builds a flat map whose keys index into lists, such as pretrials[0].productId and
     * pretrials[1].productId for two products. paramsToJsonObject turns the map into JSON, which
     * is then posted. This must run after checkParams and after the upload chain has replaced
     * local document paths.
     */
    private void submitData() {
        Map<String, Object> map = ParamsUtil.getCommonParams4();
        for (int i = 0; i < productList.size(); i++) {
            LoanProduct product = productList.get(i);
            map.put("pretrials[" + i + "].productId", product.getProductId());

            // A product without a chosen period gets its first listed period, written back to the
            // product before it is sent.
            if (TextUtils.isEmpty(product.getPeriod())) {
                if (product.getPeriods() != null && product.getPeriods().size() > 0) {
                    product.setPeriod(String.valueOf(product.getPeriods().get(0)) + "个月");
                }
            }
            map.put("pretrials[" + i + "].loanPeriod", product.getPeriod());


            map.put("pretrials[" + i + "].loanAmount", product.getAmount());
            map.put("pretrials[" + i + "].pretrialType", pretrialType);

            map.put("pretrials[" + i + "].isWithHold", product.isWithHold());
            // withHoldLimit is sent only for withholding products, as the rate text set in
            // showSimpleView or "0".
            if (product.isWithHold()) {//如果此产品支持代扣，则设置扣款金额
                String limit = "0";
                if (!TextUtils.isEmpty(product.getWithholdRate())) {
                    limit = product.getWithholdRate();
                }

                map.put("pretrials[" + i + "].withHoldLimit", limit);
            }

            if (pretrialType == 1) {
                // Every product gets the same house address and area from checkParams.
                map.put("pretrials[" + i + "].houseName", address);
                map.put("pretrials[" + i + "].houseArea", area);
            }
        }
        map.put("name", custName);
        map.put("idCardNo", idCardNo);
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            map.put("idCardFrontImg", idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            map.put("idCardVersonImg", idCardBackImg);
        }

        if (textData != null && textData.size() > 0) {
            // Unanswered questions are skipped and the indexes stay contiguous. If only questions
            // 0 and 2 are answered, they go out as texts[0] and texts[1].
            int textIndex = 0;
            for (PretrialText text : textData) {
                if (!TextUtils.isEmpty(text.getSelectedOptValue())) {
                    map.put("texts[" + textIndex + "].textId", text.getTextId());
                    map.put("texts[" + textIndex + "].textOptId", text.getSelectedOptId());
                    map.put("texts[" + textIndex + "].textOptValue", text.getSelectedOptValue());
                    map.put("texts[" + textIndex + "].custId", text.getCustId());
                    textIndex++;
                }
            }
        }

        if (visionData != null && visionData.size() > 0) {
            // Each filled option becomes one entry. A multi-file slot sends its whole comma list
            // as a single value.
            int visionIndex = 0;
            for (PretrialVision vision : visionData) {
                if (vision.getOptions() != null && vision.getOptions().size() > 0) {
                    for (PretrialOption option : vision.getOptions()) {
                        if (!TextUtils.isEmpty(option.getSelectedValue())) {
                            map.put("visions[" + visionIndex + "].visionId", vision.getVisionId());
                            map.put("visions[" + visionIndex + "].visionOptId", option.getOptionId());
                            map.put("visions[" + visionIndex + "].visionOptValue", option.getSelectedValue());
                            visionIndex++;
                        }
                    }
                }
            }
        }
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());

        // matchNo takes precedence, and matchInfos keys are merged at the top level. With neither,
        // an error is logged and the request is still sent.
        if (!TextUtils.isEmpty(matchNo)) {
            map.put("matchNo", matchNo);
        } else if (matchInfos != null) {
            map.putAll(matchInfos);
        } else {
            ZPLog.getInstance().error("批量申请参数错误：matchInfos、matchNo同时为空");
        }
        JSONObject params = RequestParameter.paramsToJsonObject(map);
        App.getInstance().getKuaiGeApi().applyBatchPretrial(params)
                .compose(App.getInstance().<ApplyPretrialResultInfo>applySchedulers())
                .subscribe(new BaseSubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    public void onSuccess(ApplyPretrialResultInfo resultInfo) {
                        // On success the screen finishes even when data is null. The success page
                        // opens only when data exists.
                        if (resultInfo.getData() != null) {
                            PretrialSuccessAct.startActFromBatch(mAct, resultInfo.getData().getPretrialNo(), custName, idCardNo, resultInfo.getData().getHint());
                            analyticsCount("SmartMatch", "批量申请成功");
                        }
                        dismissWaitDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        // A rejected or failed request only records the outcome and closes the
                        // dialog, so the form stays open for another try.
                        analyticsCount("SmartMatch", "批量申请失败:" + resultInfo.msg);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsCount("SmartMatch", "批量申请失败:没有网络");
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * One step of the upload chain, for slot position and entry childPosition. A local path is
     * uploaded and uploadPicToServer continues the chain. An entry starting with http, or an empty
     * option, is skipped. Moving on means the next entry, else entry 0 of the next slot, else
     * submitting through submitHandler. Example: slot 0 of type 0 holds "p1.jpg,p2.jpg" and slot 1
     * has two options, the second empty. Steps (0,0), (0,1) and (1,0) upload; (1,1) is empty and
     * last, so the submission follows.
     */
    private void uploadPic(final int position, final int childPosition) {
        // An index past the last slot means nothing is left, so submitData is called directly.
        if (position < visionData.size()) {
            //文件
            if (visionData.get(position).getVisionType() == 0) {
                // Type 0 keeps every file in option 0, so childPosition indexes the split list,
                // not the options.
                if (!TextUtils.isEmpty(visionData.get(position).getOptions().get(0).getSelectedValue())) {
                    String[] urlList = visionData.get(position).getOptions().get(0).getSelectedValue().split(",");
                    if (urlList.length > childPosition) {
                        String url = urlList[childPosition];
                        if (!url.startsWith("http")) {
                            uploadPicToServer(url, position, childPosition);
                        } else {
                            //表示已经上传
                            if (childPosition < urlList.length - 1) {
                                //往后走
                                Message message = handler.obtainMessage();
                                message.arg1 = position;
                                message.arg2 = childPosition + 1;
                                handler.sendMessage(message);
                            } else {
                                //已经到达最后一项
                                if (position < visionData.size() - 1) {
                                    //不是最后一题
                                    Message message = handler.obtainMessage();
                                    message.arg1 = position + 1;
                                    message.arg2 = 0;
                                    handler.sendMessage(message);
                                } else {
                                    //已经是最后一题，开始提交
                                    submitHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                } else {
                    //未选择，表示可选项，直接跳过
                    if (position < visionData.size() - 1) {
                        //不是最后一题
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        //已经是最后一题，开始提交
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                if (visionData.get(position).getOptions() != null && visionData.get(position).getOptions().size() > 0) {
                    // Other types keep one file per option, so childPosition indexes the options
                    // themselves.
                    String url = visionData.get(position).getOptions().get(childPosition).getSelectedValue();

                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        uploadPicToServer(url, position, childPosition);
                    } else {
                        //表示已经上传或未选择
                        if (childPosition < visionData.get(position).getOptions().size() - 1) {
                            //往后走
                            Message message = handler.obtainMessage();
                            message.arg1 = position;
                            message.arg2 = childPosition + 1;
                            handler.sendMessage(message);
                        } else {
                            //已经到达最后一项
                            if (position < visionData.size() - 1) {
                                //不是最后一题
                                Message message = handler.obtainMessage();
                                message.arg1 = position + 1;
                                message.arg2 = 0;
                                handler.sendMessage(message);
                            } else {
                                //已经是最后一题，开始提交
                                submitHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                } else if (position < visionData.size() - 1) {
                    //没有选项，直接跳过
                    Message message = handler.obtainMessage();
                    message.arg1 = position + 1;
                    message.arg2 = 0;
                    handler.sendMessage(message);
                } else {
                    // When the last slot has no options, the chain ends with the submission.
                    submitHandler.sendEmptyMessage(1);
                }
            }
        } else {
            //全部上传完毕
            submitData();
        }
    }

    /**
     * Uploads one local file into the reviewInfo/ folder. On success, the returned path replaces
     * the local one at the same index: in the comma list for type 0, or in the option for other
     * types. The chain then advances with the same next-entry, next-slot, submit rule as
     * uploadPic.
     */
    private void uploadPicToServer(String url, final int position, final int childPosition) {
        File file = new File(url);
        OssUtils.uploadImage(this, "reviewInfo/", file, new OssUtils.UploadCallback() {
            @Override
            public void onSuccess(String imgPath) {
                PretrialVision vision = visionData.get(position);
                if (vision.getVisionType() == 0) {
                    // The list from Arrays.asList has a fixed size but allows set, which is enough
                    // to swap one entry. After entry 0 is replaced, "p1.jpg,p2.jpg" is joined
                    // again with the returned path first.
                    List<String> urlList = Arrays.asList(vision.getOptions().get(0).getSelectedValue().split(","));
                    urlList.set(childPosition, imgPath);
                    vision.getOptions().get(0).setSelectedValue(TextUtils.join(",", urlList));

                    // Advancing goes through handler, so the next step runs on the main looper
                    // whichever thread delivers this callback.
                    if (childPosition < urlList.size() - 1) {
                        //往后走
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else {
                        //已经到达最后一项
                        if (position < visionData.size() - 1) {
                            //不是最后一题
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);
                        } else {
                            //已经是最后一题，开始提交
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    vision.getOptions().get(childPosition).setSelectedValue(imgPath);

                    if (childPosition < vision.getOptions().size() - 1) {
                        //往后走
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else {
                        //已经到达最后一项
                        if (position < visionData.size() - 1) {
                            //不是最后一题
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);
                        } else {
                            //已经是最后一题，开始提交
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(String errorMsg) {
                // The chain stops here and nothing is submitted; a new submit skips the files
                // already uploaded.
                dismissWaitDialog();
                showToast("图片上传失败，请重新上传");
            }
        });
    }


    /**
     * 身份证大图预览
     */
    private void previewIdCardBigImage(int pos) {
        // Builds the list of ID images that exist, front first, and opens the pager at the tapped
        // side. pos 1 maps to index 1 only when both images exist. With only the back image, the
        // list is [back] and the index is 0, so a front tap also opens the back.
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
                config = new PictureConfig.Builder().setIsShowNumber(true)
                        .setPosition(position)
                        .setListData(images)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(this, config);
            }
        }
    }
}
