/*
 * Shows the detail of one pretrial record, fetched by its number. startAct puts the number into
 * the intent, onCreate reads it in initVar, sets up the attachment list and then requests the
 * detail from the server. A successful response is stored in mData and passed to initView, which
 * gives each part to a show method; each method fills its own section, or hides it when its part
 * is null. mData is shared with the click handlers, which build image viewer or file preview
 * launches from it. A failed or filtered request shows an error view whose retry button sends the
 * same request again.
 */
package com.fenremex.broker.rong.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.util.ScreenUtils;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.ExtInfo;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.Pretrial;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.request.bean.PretrialReply;
import com.fenremex.broker.rong.request.bean.PretrialVision;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 受托预审信息详情
 */

public class PretrialInformationAct extends SwipeBackActivity {
    /**
     * Intent extra key; startAct writes the number under it and initVar reads it back.
     */
    private static final String EXTRA_PRETRIAL_NO = "extra_pretrial_no";
    /**
     * Rebuilt before every viewer launch; it only holds the configuration of the most recent
     * launch.
     */
    private PictureConfig config;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;                    //预审详情
    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.text_pretrial_status)
    SuperTextView textPretrialStatus;
    @Bind(R.id.text_pretrial_no)
    TextView textPretrialNo;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;
    @Bind(R.id.cl_pledge)
    ConstraintLayout clPledge;                  //抵质押物
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;

    @Bind(R.id.cl_layout_pretrial_reply)
    ConstraintLayout clLayoutPretrialReply;
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;

    @Bind(R.id.cl_info)
    ConstraintLayout clInfo;                    //身份信息
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;

    @Bind(R.id.ll_text)
    LinearLayout llText;                         //更多信息
    @Bind(R.id.rv_vision)
    RecyclerView rvVision;                       //档案展示
    @Bind(R.id.status_view)
    StatusView mStatusView;
    private String pretrialNo;
    private List<PretrialVision> visionList;
    private PretrialDetailVisionAdapter visionAdapter;
    private LinearLayoutManager visionManager;
    /**
     * Full ID card number of the identity shown last; the text view only shows it in full while
     * the user has toggled it checked.
     */
    private String idCardNo = "";
    private PretrialDetailVisionAdapter.OnItemClickListener listener;
    /**
     * Data from the last successful response; the vision and ID card click handlers read it
     * instead of the views.
     */
    private PretrialDetailInfo.Data mData;

    /**
     * 启动界面的入口
     *
     * @param context  上下文
     * @param pretrialNo 预审编号
     */
    public static void startAct(Context context, String pretrialNo) {
        // TextUtils.isEmpty is true for both null and a zero-length number, so in either case only
        // a toast appears and no screen opens.
        if (TextUtils.isEmpty(pretrialNo)) {
            Toast.makeText(context, "订单编号为空", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, PretrialInformationAct.class);
            intent.putExtra(EXTRA_PRETRIAL_NO, pretrialNo);
            context.startActivity(intent);
        }
    }

    /**
     * One handler serves four views; the bindings come from the view binder, and the switch picks
     * the action by id.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.text_id_card_no, R.id.iv_card_front, R.id.iv_card_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.text_id_card_no://显示隐藏身份证号
                // The checked state is flipped first, and the new state then decides the text: the
                // first tap shows the full number, the second shows it masked again via
                // maskString(idCardNo, 2).
                textIdCardNo.setChecked(textIdCardNo.isChecked() ? false : true);
                if (textIdCardNo.isChecked()) {
                    textIdCardNo.setText(idCardNo);
                } else {
                    textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                }
                break;
            case R.id.iv_card_front://显示正面图片
                // 0 asks for the front image and 1 for the back; previewIdCardBigImageView maps
                // this to a position in the list it actually builds.
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back://显示反面图片
                previewIdCardBigImageView(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar sets the adapter on rvVision, so the views must be bound before it runs, and the
        // request comes last so the adapter exists when data arrives.
        super.onCreate(savedInstanceState);
        initVar();
        registerListener();
        requestPretrialDetailData(pretrialNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //私有方法

    /**
     * 初始化变量
     * 注意：方法是私有的
     */
    private void initVar() {
        // Without this extra the value is null and is still passed to the request unchanged.
        pretrialNo = getIntent().getStringExtra(EXTRA_PRETRIAL_NO);

        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            @Override
            public void onSingleItemClickListener(int parentIndex, int childIndex) {
                // Until a response has arrived mData is null, and a tap then does nothing.
                if (mData != null && mData.getVisions() != null) {
                    // Only the first child's value is read, as a comma-separated list of paths;
                    // childIndex indexes that split list, so for "a.jpg,b.pdf,c.png" a childIndex
                    // of 2 selects "c.png".
                    String images = mData.getVisions().get(parentIndex).getChildren().get(0).getValue();
                    ArrayList<String> All = new ArrayList<String>();
                    Collections.addAll(All, images.split(","));
                    final String image = All.get(childIndex);
                    // The extension check is case-sensitive, so only lower-case .jpg, .png and
                    // .jpeg open in the image viewer; every other path goes to the file preview.
                    if (image.endsWith(".jpg") || image.endsWith(".png") || image.endsWith(".jpeg")) {
                        // The pager gets only the image paths, so positions shift: for
                        // "a.jpg,b.pdf,c.png", tapping c.png gives the list [a.jpg, c.png] and
                        // index 1.
                        ArrayList<String> list = new ArrayList<String>();
                        for (String path : All) {
                            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg")) {
                                list.add(path);
                            }
                        }

                        // indexOf returns the first match, so with duplicate paths the pager opens
                        // on the first copy; the fallback to 0 covers the case where no match is
                        // found.
                        int index = (list.indexOf(image) != -1) ? list.indexOf(image) : 0;
                        config = new PictureConfig.Builder()
                                .setIsShowNumber(true)
                                .setPosition(index)
                                .setListData(list)
                                .setPlacrHolder(R.drawable.ease_default_image)
                                .build();
                        ImagePagerActivity.startActivity(PretrialInformationAct.this, config);
                    } else {
                        //非图片文件用预览界面打开
                        // The file name is the text after the last slash. With no slash,
                        // lastIndexOf gives -1 and the whole path is used.
                        String fileName = image.substring(image.lastIndexOf("/") + 1);
                        TrayPreviewActivity.startActNormal(PretrialInformationAct.this, fileName, image);
                    }
                }
            }

            @Override
            public void onMultiItemClickListener(int parentIndex, int childIndex) {
                // In the multi-item case each child's value is a single path, so childIndex
                // becomes the pager position directly, with no extension filtering.
                ArrayList<String> All = new ArrayList<String>();
                List<PretrialVision> childs = mData.getVisions().get(parentIndex).getChildren();
                for (PretrialVision child : childs) {
                    All.add(child.getValue());
                }

                config = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(childIndex)
                        .setListData(All)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialInformationAct.this, config);
            }
        };
        // The adapter keeps the visionList instance, so showVisionsInfo must refill that same list
        // rather than replace it.
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);

        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);
    }

    /**
     * 展示详情数据
     * 注意：方法是私有的
     */
    private void initView(PretrialDetailInfo.Data data) {
        // 标题栏
        title.setText(getString(R.string.title_activity_pretrial_information));

        // With null data the sections keep whatever they showed before and only the error view is
        // added.
        if (data == null) {
            showErrorView();
        } else {
            LoanProduct product = data.getProduct();
            Pretrial pretrial = data.getPretrial();
            PretrialReply reply = data.getReply();
            Identity identity = data.getIdentity();
            List<ExtInfo> texts = data.getTexts();
            List<PretrialVision> visions = data.getVisions();

            // showReplyInfo also takes pretrial because the pretrial status can change the reply
            // status image.
            showPretrialInfo(pretrial, product);
            showReplyInfo(reply, pretrial);
            showIdentityInfo(identity);
            showTextsInfo(texts);
            showVisionsInfo(visions);
        }
    }

    private void registerListener() {
    }

    /**
     * 展示StatusView错误布局
     */
    private void showErrorView() {
        // The retry button repeats the request with the stored pretrialNo.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestPretrialDetailData(pretrialNo);
            }
        });
    }

    /**
     * 展示预审信息
     */
    private void showPretrialInfo(Pretrial pretrial, LoanProduct product) {
        if (pretrial != null) {
            Glide.with(this)
                    .load(pretrial.getLoanAgencyIcon())
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(imgProduct);
            // The agency name and the product name are joined with a hyphen.
            textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());
            textPretrialNo.setText(pretrialNo);
            // The amount is printed with two decimals and the 万 suffix, for example 12.5 becomes
            // "12.50万".
            textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
            textPretrialPeriod.setText(pretrial.getLoanPeriod());
            textPretrialTime.setText(pretrial.getCreateTimeStr());

            // With a null product, clPledge keeps its current visibility.
            if (product != null) {
                // Only product type 1 shows the pledge section, with the house name and its area
                // plus a ㎡ suffix.
                if (product.getProductType() == 1) {
                    clPledge.setVisibility(View.VISIBLE);
                    textHouseName.setText(pretrial.getHouseName());
                    textHouseArea.setText(pretrial.getHouseArea() + "㎡");
                } else {
                    clPledge.setVisibility(View.GONE);
                }
            }

            // The view is made visible first so that the default branch below can be the only
            // place it is hidden.
            textPretrialStatus.setVisibility(View.VISIBLE);
            textPretrialStatus.setText(pretrial.getStatusStr());
            // Codes 0 to 3 each get their own color for both text and stroke; codes 4 and 5 share
            // a color and replace the server text with a fixed label; any other code hides the
            // badge.
            switch (pretrial.getStatus()) {
                case 0:
                    // textColor is declared in case 0, but Java scopes it to the whole switch, so
                    // the later cases only assign it.
                    int textColor = ContextCompat.getColor(this, R.color.color_ffa95e);
                    textPretrialStatus.setTextColor(textColor);
                    textPretrialStatus.setStrokeColor(textColor);
                    break;
                case 1:
                    textColor = ContextCompat.getColor(this, R.color.color_55b936);
                    textPretrialStatus.setTextColor(textColor);
                    textPretrialStatus.setStrokeColor(textColor);
                    break;
                case 2:
                    textColor = ContextCompat.getColor(this, R.color.color_e93b28);
                    textPretrialStatus.setTextColor(textColor);
                    textPretrialStatus.setStrokeColor(textColor);
                    break;
                case 3:
                    textColor = ContextCompat.getColor(this, R.color.color_72aefe);
                    textPretrialStatus.setTextColor(textColor);
                    textPretrialStatus.setStrokeColor(textColor);
                    break;
                case 4:
                case 5:
                    textColor = ContextCompat.getColor(this, R.color.color_e6e6e6);
                    textPretrialStatus.setTextColor(textColor);
                    textPretrialStatus.setStrokeColor(textColor);
                    textPretrialStatus.setText("已撤销");
                    break;
                default:
                    textPretrialStatus.setVisibility(View.GONE);
                    break;
            }

            // The pretrial section is shown only after all its fields have been filled.
            llPretrial.setVisibility(View.VISIBLE);
        } else {
            llPretrial.setVisibility(View.GONE);
        }
    }

    private void showReplyInfo(PretrialReply reply, Pretrial pretrial) {
        if (reply != null) {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            // Status 1 uses the refusal layout: the amount rows are hidden, the description row is
            // shown and the prompt changes to the reason label.
            if (reply.getStatus() == 1) {//拒单
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // The reason title is used when present; otherwise "其他理由" is shown if a reason
                // message exists, else "无". For example, a null title with a message "x" shows
                // "其他理由".
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() :
                                                !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());

                // The refusal branch sets image level 1; the other branch sets 2, which becomes 3
                // when the pretrial status is 3.
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                // The string resource is a format pattern and the reply's loan amount fills it.
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());

                imgPretrialReplyStatus.setImageLevel(2);
                // Level 3 overrides 2 only when the pretrial exists and has status 3; a null
                // pretrial keeps level 2.
                if (pretrial != null && pretrial.getStatus() == 3) {
                    imgPretrialReplyStatus.setImageLevel(3);
                }
            }
            // The reply number, time and pretrial number are filled for both branches.
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_agent_reply_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        } else {
            clLayoutPretrialReply.setVisibility(View.GONE);
        }
    }

    /**
     * 展示身份信息
     */
    private void showIdentityInfo(Identity identity) {
        if (identity == null) {
            clInfo.setVisibility(View.GONE);
        } else {
            // Stored so that the toggle in onClick can switch between the full and the masked
            // number.
            idCardNo = identity.getIdCardNo();

            textUserName.setText(identity.getName());
            // The number always starts masked here, whatever the toggle showed before.
            textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
            // No placeholder is set; only on a failed load is the default card drawable shown
            // instead.
            Glide.with(this)
                    .load(identity.getIdCardFrontImg())
                    .error(R.mipmap.icon_pretrial_apply_card_front)
                    .into(ivCardFront);
            Glide.with(this)
                    .load(identity.getIdCardVersonImg())
                    .error(R.mipmap.icon_pretrial_apply_card_back)
                    .into(ivCardBack);

            clInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示更多信息
     */
    private void showTextsInfo(List<ExtInfo> texts) {
        // The old rows are removed first, so a retried or repeated response does not add
        // duplicates.
        llText.removeAllViews();
        if (texts != null && texts.size() > 0) {
            for (ExtInfo text : texts) {
                // Inflating with llText as parent but not attached gives the row LinearLayout
                // params, and addView attaches it afterwards.
                View view = LayoutInflater.from(this).inflate(R.layout.item_pretrial_detail_text, llText, false);
                TextView promptName = (TextView) view.findViewById(R.id.prompt_name);
                TextView textName = (TextView) view.findViewById(R.id.text_name);

                promptName.setText(text.getName());
                textName.setText(text.getValue());

                llText.addView(view);
            }

            View cuttingView = LayoutInflater.from(this).inflate(R.layout.cutting_line, llText, false);
            // The cast holds because the line was inflated against llText, a LinearLayout.
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) cuttingView.getLayoutParams());
            // 16dp is turned into pixels for the current screen density before being used as the
            // top margin.
            params.topMargin = ScreenUtils.dip2px(this, 16f);
            cuttingView.setLayoutParams(params);
            llText.addView(cuttingView);

            llText.setVisibility(View.VISIBLE);
        } else {
            llText.setVisibility(View.GONE);
        }
    }

    /**
     * 展示档案信息
     */
    private void showVisionsInfo(List<PretrialVision> visions) {
        if (visions != null && visions.size() > 0) {
            // clear plus addAll keeps the list instance the adapter holds, so notifyDataSetChanged
            // sees the new entries.
            visionList.clear();
            visionList.addAll(visions);
            visionAdapter.notifyDataSetChanged();

            rvVision.setVisibility(View.VISIBLE);
        } else {
            // Only the view is hidden; visionList keeps any entries from an earlier response.
            rvVision.setVisibility(View.GONE);
        }
    }

    /**
     * 预览身份证大图
     */
    private void previewIdCardBigImageView(int pos) {
        if (null != mData && mData.getIdentity() != null) {
            String positive = mData.getIdentity().getIdCardFrontImg();
            String opposite = mData.getIdentity().getIdCardVersonImg();

            ArrayList<String> list = new ArrayList<>();
            // The position is found by what was added: with both images and pos 1 it is 1; with
            // only the back image and pos 1 it is 0; with pos 0 and no front image the pager opens
            // on the back image.
            int position_temp = 0;
            if (!TextUtils.isEmpty(positive)) {
                list.add(positive);
                if (pos == 0) {
                    position_temp = 0;
                }
            }
            if (!TextUtils.isEmpty(opposite)) {
                list.add(opposite);
                if (pos == 1) {
                    if (list.size() == 2) {
                        position_temp = 1;
                    } else {
                        position_temp = 0;
                    }

                }
            }
            // When both image paths are empty, nothing opens and no toast is shown either.
            if (list.size() == 0) {
                return;
            } else {
                config = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(position_temp)
                        .setListData(list)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialInformationAct.this, config);
            }

        } else {
            // Shown when no response has arrived yet or the response has no identity.
            showToast("暂无图片~");
        }
    }

    /**
     * 请求受托预审详情
     */
    private void requestPretrialDetailData(String pretrialNo) {
        // A response dropped by the filter reaches onMyNext as null.
        mStatusView.showLoading();
        // The request runs through App's schedulers and then the isFunc1Success filter;
        // defaultIfEmpty(null) turns an empty stream into a single null item, so the subscriber
        // always hears back.
        App.getInstance().getKuaiGeApi()
                .getMinePretrialDetail(RequestParameter.getMinePretrialDetail(pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .defaultIfEmpty(null)
                .subscribe(new MySubscriber<PretrialDetailInfo>() {
                    @Override
                    public void onNext(PretrialDetailInfo resultInfo) {
                        // MySubscriber reads the code, which a null result lacks.
                        if (resultInfo == null) {
                            onMyNext(null);
                        } else {
                            super.onNext(resultInfo);
                        }
                    }

                    @Override
                    protected void onMyNext(PretrialDetailInfo resultInfo) {
                        // The loading state is cleared on both paths, before either the error view
                        // or the content is shown.
                        dismissWaitDialog();
                        mStatusView.hide();
                        if (resultInfo == null) {
                            showErrorView();
                        } else {
                            // mData is stored before initView so that the click handlers see the
                            // same data the views show.
                            mData = resultInfo.getData();
                            initView(resultInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first; then the dialog is dismissed and
                        // the retry view replaces the loading state.
                        super.onError(e);
                        dismissWaitDialog();
                        showErrorView();
                    }
                });
    }
}
