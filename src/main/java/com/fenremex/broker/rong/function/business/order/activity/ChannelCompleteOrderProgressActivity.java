/*
 * Records either the completed signing step or the completed lending step of an order, chosen by
 * the type passed in the launch intent. The screen shows the customer and an amount from the
 * intent, then collects an entered amount, a note of at most 50 characters and proof pictures.
 * Pictures come from the camera, the gallery selector or a file tray event, and all of them land
 * in the shared mPictures list that backs the grid. Confirm disables the button and starts a
 * handler-driven chain that uploads each local picture in turn and swaps in the returned path.
 * After the last entry, submitHandler validates the input and posts the request, which returns
 * RESULT_OK to the caller on success.
 */
package com.fenremex.broker.rong.function.business.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.order.adapter.SimpleImgPickAdapter;
import com.fenremex.broker.rong.function.business.tray.view.TrayActivity;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DateUtils;
import com.fenremex.broker.rong.utils.OssUtils;
import com.fenremex.broker.rong.utils.PicUtils;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionHelper;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImagePagerActivity;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelCompleteOrderProgressActivity extends BasePskActivity {

    private static final String TAG = "ChannelCompleteOrderPro";

    /**
     * Intent keys written by the two static starters and read back in onCreate. Changing one side
     * without the other leaves the field at its default.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_CUSTOMER_NAME = "extra_customer_name";
    private static final String EXTRA_ID_CARD_NO = "extra_id_card_no";
    private static final String EXTRA_PREDICTED_AMOUNT = "extra_predicted_amount";
    private static final String EXTRA_LEND_OUT_AMOUNT = "extra_lend_out_amount";

    /**
     * 完成面签
     */
    public static final int TYPE_COMPLETE_SIGN = 1;
    /**
     * 完成放款
     */
    public static final int TYPE_COMPLETE_LEND = 2;

    /**
     * Request codes that onActivityResult uses to tell a gallery selection apart from a camera
     * capture.
     */
    private static final int PICK_RESULT = 1;
    private static final int OPEN_RESULT = 2;

    /**
     * Set when camera permission is granted and read in onActivityResult under OPEN_RESULT as the
     * location of the captured photo.
     */
    private File tempFile;

    /**
     * The gallery selector may return at most IMAGE_SIZE - imgSize pictures. For example, with one
     * picture already present it allows 3 - 1 = 2 more. refreshProve keeps imgSize equal to
     * mPictures.size().
     */
    private int IMAGE_SIZE = 3;
    private int imgSize = 0;

    /**
     * Holds TYPE_COMPLETE_SIGN or TYPE_COMPLETE_LEND. If the extra is absent it is -1, and
     * initView then sets none of the mode-specific texts.
     */
    private int mType;
    private String mOrderNo;
    private String mCustomerName;
    private String mIdCardNo;
    /**
     * Each starter sets only one of these two amounts, so the other stays at the getDoubleExtra
     * default of 0.
     */
    private double mPredictedAmount;
    private double mLendOutAmount;
    /**
     * mAmount is filled only when checkParam parses the input. mNote stays null until the note
     * text first changes, and null is what gets sent if the note is never edited.
     */
    private double mAmount;
    private String mNote;

    /**
     * Entries are local file paths or remote URLs. The adapter receives this same list instance,
     * so every change is followed by refreshProve.
     */
    private List<String> mPictures;
    private SimpleImgPickAdapter mPickAdapter;
    private Dialog mImgPickerDialog;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tv_label_subtitle)
    TextView tvLabelSubtitle;
    @Bind(R.id.tv_tip_text)
    TextView tvTipText;
    @Bind(R.id.tv_customer_info)
    TextView tvCustomerInfo;
    @Bind(R.id.tv_amount_to_show)
    TextView tvAmountToShow;
    @Bind(R.id.tv_amount_to_input_label)
    TextView tvAmountToInputLabel;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_warning_label)
    TextView tvWarningLabel;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.tv_count_of_note)
    TextView tvCountOfNote;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.img_question_tip)
    ImageView imgQuestionTip;
    @Bind(R.id.rv_prove)
    RecyclerView rvProve;
    @Bind(R.id.cl_vision)
    ConstraintLayout clVision;

    /**
     * Opens the screen in signing mode and sends the predicted amount for display. The caller
     * receives RESULT_OK only after a successful submission.
     */
    public static void startActForResultToCompleteSign(Activity activity, String orderNo, String
            customerName, String idCardNo, double predictedAmount, int requestCode) {
        Intent intent = new Intent(activity, ChannelCompleteOrderProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_COMPLETE_SIGN);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_PREDICTED_AMOUNT, predictedAmount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Lending counterpart of the signing starter. It sends the lent-out amount, and in this mode
     * at least one proof picture is required.
     */
    public static void startActForResultToCompleteLend(Activity activity, String orderNo, String
            customerName, String idCardNo, double lendOutAmount, int requestCode) {
        Intent intent = new Intent(activity, ChannelCompleteOrderProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_COMPLETE_LEND);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_LEND_OUT_AMOUNT, lendOutAmount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_complete_order_progress;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before initView, because initView formats its texts from them.
        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        mCustomerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        mIdCardNo = getIntent().getStringExtra(EXTRA_ID_CARD_NO);
        mPredictedAmount = getIntent().getDoubleExtra(EXTRA_PREDICTED_AMOUNT, 0);
        mLendOutAmount = getIntent().getDoubleExtra(EXTRA_LEND_OUT_AMOUNT, 0);
        String creditTmpImgPath = "http://img.example" +
                                   "/images/app-images-loan-prove.png";
        // The picker dialog is built once and reused. Each DialogListener index selects camera,
        // gallery or file tray, and DialogListener handles all three.
        mImgPickerDialog = AlertUtils.creditTemplateDialog(this, creditTmpImgPath, new
                DialogListener(0), new DialogListener(1), new DialogListener(2));

        // initView creates mPickAdapter, which registerListener attaches to, so the two must be
        // called in this order.
        initView();
        registerListener();
    }

    @Override
    @OnClick({R.id.btn_confirm, R.id.iv_close, R.id.img_question_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.img_question_tip:
                showProveTip();
                break;
            case R.id.btn_confirm:
                // Disabling the button keeps a second tap from starting a parallel upload chain.
                // It is enabled again when an upload fails or when completeOrderProgress starts.
                btnConfirm.setEnabled(false);
                // A fresh Message has arg1 = 0, so the chain always starts at the first picture.
                // After a failure this means pressing confirm again restarts from index 0.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * 依次上传图片
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the index of the next entry to process. Each step is posted back onto
            // this handler, so the next upload starts only after the previous callback has
            // returned.
            uploadPic(msg.arg1);
        }
    };

    /**
     * 图片上传完成后提交
     */
    @SuppressLint("HandlerLeak")
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Validation happens here, after the uploads. Missing or invalid input is therefore
            // reported only once every picture has been processed.
            completeOrderProgress();
        }
    };

    /**
     * Walks mPictures one index per message. An entry starting with "http" is treated as already
     * remote and skipped; any other entry is uploaded. Example: [remote URL, local path] at
     * position 0 skips the URL and posts arg1 = 1, and the upload of index 1 then triggers
     * submitHandler because it is the last entry. An empty or null list goes straight to
     * completeOrderProgress, which rejects it in lending mode.
     */
    private void uploadPic(int position) {
        if (mPictures != null && mPictures.size() > 0) {
            String url = mPictures.get(position);
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http")) {
                    uploadPicToServer(url, position);
                } else {
                    if (position < mPictures.size()-1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            }
        } else {
            completeOrderProgress();
        }
    }


    private void uploadPicToServer(String url, final int position) {
        File file = new File(url);
        // Uploads the file under the "reviewInfo/" prefix. The chain only moves on from inside
        // these callbacks.
        OssUtils.uploadImage(this, "reviewInfo/", file, new OssUtils.UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest objectRequest, long currentSize, long
                    totalSize) {

            }

            @Override
            public void onSuccess(String imgPath) {
                // The local path is replaced in place with the returned path, so the value that
                // getUploadImgString later joins is the uploaded one.
                mPictures.set(position, imgPath);
                if (position < mPictures.size()-1) {
                    Message message = handler.obtainMessage();
                    message.arg1 = position + 1;
                    handler.sendMessage(message);
                } else {
                    submitHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the chain stops here. Re-enabling the button lets the user try again.
                btnConfirm.setEnabled(true);
                showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }
        });
    }

    private void initView() {

        // Masking is applied only to ID numbers longer than 7 characters. Shorter or empty values
        // are shown as they are.
        if (!TextUtils.isEmpty(mIdCardNo) && mIdCardNo.length() > 7) {
            mIdCardNo = StringUtil.maskString(mIdCardNo, 2);
        }

        String customerInfo = String.format(getString(R.string.channel_order_complete_progress_customer_info), mCustomerName, mIdCardNo);
        tvCustomerInfo.setText(customerInfo);

        double amountToShow;
        String amountToShowStr;
        // Each mode picks its own subtitle, tip, input label, warning and displayed amount. The
        // displayed amount is formatted as a double through the mode's string resource.
        if (mType == TYPE_COMPLETE_SIGN) {
            tvLabelSubtitle.setText(getString(R.string.channel_order_complete_progress_subtitle_of_sign));
            tvTipText.setText(getString(R.string.channel_order_complete_progress_tips_of_sign));
            tvAmountToInputLabel.setText(getString(R.string.channel_order_complete_progress_amount_to_input_of_sign));
            tvWarningLabel.setText(getString(R.string.channel_order_complete_progress_warning_of_sign));

            amountToShow = mPredictedAmount;
            amountToShowStr = String.format(getString(R.string.channel_order_complete_progress_amount_to_show_of_sign), amountToShow);
            tvAmountToShow.setText(amountToShowStr);

            // Hidden in signing mode. checkParam requires pictures only in lending mode, where
            // this layout is shown.
            clVision.setVisibility(View.GONE);
        } else if (mType == TYPE_COMPLETE_LEND) {
            tvLabelSubtitle.setText(getString(R.string.channel_order_complete_progress_subtitle_of_lend));
            tvTipText.setText(getString(R.string.channel_order_complete_progress_tips_of_lend));
            tvAmountToInputLabel.setText(getString(R.string.channel_order_complete_progress_amount_to_input_of_lend));
            tvWarningLabel.setText(getString(R.string.channel_order_complete_progress_warning_of_lend));

            amountToShow = mLendOutAmount;
            amountToShowStr = String.format(getString(R.string.channel_order_complete_progress_amount_to_show_of_lend), amountToShow);
            tvAmountToShow.setText(amountToShowStr);

            clVision.setVisibility(View.VISIBLE);
        }

        // Image Pick
        mPictures = new ArrayList<>();
        // The adapter shares the mPictures instance, so later edits reach it through setNewData in
        // refreshProve.
        mPickAdapter = new SimpleImgPickAdapter(this, mPictures, 3);

        // The proof pictures are laid out in a five-column grid.
        rvProve.setLayoutManager(new GridLayoutManager((this), 5));
        rvProve.setAdapter(mPickAdapter);


        // The title shows the picture count, which starts at 0.
        itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic), mPictures
                .size()));
    }

    private void registerListener() {
        // The length filter caps input at 50 characters. The counter counts the trimmed text, so "
        // hi " is shown as "2/50".
        etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNote = etNote.getText().toString().trim();
                int lengthOfNote;
                if (TextUtils.isEmpty(mNote)) {
                    lengthOfNote = 0;
                } else {
                    lengthOfNote = mNote.length();
                }
                tvCountOfNote.setText(String.format("%1$d/%2$d", lengthOfNote, 50));
            }
        });

        mPickAdapter.setOnItemClickListener(new SimpleImgPickAdapter.OnImgPickItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The add tile opens the source chooser, and a picture opens a full-screen
                // preview starting at the tapped picture.
                if (mPickAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_ADD) {
                    // The dialog window's width is widened only after show(), when getWindow()
                    // returns the dialog's window with its current attributes.
                    mImgPickerDialog.show();
                    // 设置宽度充满屏幕
                    Window window = mImgPickerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                } else if (mPickAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_PICTURE) {
                    if (mPictures != null && mPictures.size() > 0) {
                        // The cast works because initView creates mPictures as an ArrayList. The
                        // preview opens at the tapped position.
                        PictureConfig config = new PictureConfig.Builder()
                                .setIsShowNumber(false)
                                .setPosition(position)
                                .setIsShowNumber(true)
                                .setListData((ArrayList<String>) mPictures)
                                .setPlacrHolder(R.mipmap.icon_image_default)
                                .build();
                        ImagePagerActivity.startActivity(ChannelCompleteOrderProgressActivity.this,
                                config);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removing an entry also refreshes the count and imgSize, which frees a slot for
                // the next gallery pick.
                mPictures.remove(position);
                refreshProve();
            }
        });
    }

    /**
     *
     * @return true if param valid
     */
    private boolean checkParam() {
        // Starts as false, so each rejection path only shows a mode-specific toast and leaves
        // valid false.
        boolean valid = false;

        String amountStr = etAmount.getText().toString().trim();
        // A blank input or a lone "." cannot be parsed, so both count as no amount entered.
        if (TextUtils.isEmpty(amountStr) || TextUtils.equals(".", amountStr)) {
            if (mType == TYPE_COMPLETE_SIGN) {
                showToast("\u8bf7\u8f93\u5165\u9884\u8ba1\u53ef\u8d37\u91d1\u989d");
            } else {
                showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u653e\u6b3e\u91d1\u989d");
            }
        } else {
            mAmount = Double.valueOf(amountStr);
            // In signing mode any parsed amount is accepted. Lending mode additionally needs at
            // least one picture.
            if (mType == TYPE_COMPLETE_LEND && (mPictures == null || mPictures.size() <= 0)) {
                showToast("\u8bf7\u4e0a\u4f20\u653e\u6b3e\u8bc1\u660e");
            } else {
                valid = true;
            }
        }

        return valid;
    }

    private void completeOrderProgress() {
        // The button is enabled before validation, so a rejected form leaves it usable. The wait
        // dialog then covers the request.
        btnConfirm.setEnabled(true);
        if (checkParam()) {
            showWaitDialog();
            // Sends the order number, note, parsed amount and the comma-joined picture paths.
            JSONObject params = RequestParameter.completeOrderProgressV430(mOrderNo,
                    mNote,
                    mAmount,
                    getUploadImgString());
            App.getInstance().getKuaiGeApi().completeOrderProgressV430(params)
                    .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            // Only a success code shows the toast, sets RESULT_OK and closes the
                            // screen. Otherwise the screen stays open with the button enabled.
                            if (ResultCode.isSuccess(baseResutInfo.code)) {
                                showToast("\u64cd\u4f5c\u6210\u529f");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The wait dialog is dismissed before the default error handling runs,
                            // so it does not stay on screen after a failed request.
                            dismissWaitDialog();
                            super.onError(e);
                        }
                    });
        }
    }

    private void showProveTip() {
        new AskDialog.Builder(ChannelCompleteOrderProgressActivity.this)
                .title("\u63d0\u793a")
                .tip("\u8bf7\u4e0a\u4f20\u6210\u529f\u653e\u6b3e\u8bc1\u660e")
                .ensureText("\u786e\u5b9a")
                .showCancel(false)
                .show();
    }

    /**
     * After the camera and storage permissions are granted, it creates tempFile in the external
     * storage root and starts the capture intent. EXTRA_OUTPUT makes the camera write its photo to
     * that file. The other extras are hints for camera apps that read them.
     */
    private void permissionCamera() {
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                        ZPLog.getInstance().debug("tempFile-" + tempFile.getPath());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("camerasensortype", 2);
                        intent.putExtra("autofocus", true);// 自动对焦
                        intent.putExtra("fullScreen", false);
                        intent.putExtra("showActionIcons", false);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, OPEN_RESULT);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        // When a permission is denied permanently, the user is sent to this app's
                        // settings page. A plain denial in deniedCancle does nothing.
                        PermissionHelper.openApplicationSettings(ChannelCompleteOrderProgressActivity.this, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

                    }
                }).ask();
    }

    private String getPhotoFileName() {
        // The file name is the current time from DateUtils plus ".png".
        return DateUtils.getCurrentTime() + ".png";
    }

    private void selectPic() {
        PermissionManager manager = new PermissionManager();
        manager.with(this).key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        // Opens a multi-select gallery that also has a camera tile, limited to the
                        // slots left. For example, with 2 pictures already present, 3 - 2 = 1 more
                        // may be picked.
                        MultiImageSelector.create()
                                .showCamera(true)
                                .count(IMAGE_SIZE - imgSize)
                                .multi()
                                .start(ChannelCompleteOrderProgressActivity.this, PICK_RESULT);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        PermissionHelper.openApplicationSettings(ChannelCompleteOrderProgressActivity.this, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

                    }
                }).ask();
    }

    private void selectFile() {
        // The chosen file comes back as a TraySelectFileEvent handled in
        // onEventSelectedFileFromTray, not through onActivityResult.
        TrayActivity.startActToSelectFileForRemoteUrl(this, 0L, "\u6587\u4ef6\u76d8");
    }

    /**
     * Each instance carries the index of one of the picker dialog's three actions.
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
                    // 拍照
                    permissionCamera();
                    break;
                case 1:
                    // 从相册选择
                    selectPic();
                    break;
                case 2:
                    // 从文件盘选择
                    selectFile();
                    break;
            }
            // The dialog is dismissed after every tap, whatever the index.
            if (mImgPickerDialog != null) {
                mImgPickerDialog.dismiss();
            }
        }
    }


    /**
     * 压缩图片并加入列表
     *
     * @param imgList
     */
    private void compressAndUploadPic(List<String> imgList) {
        // Empty entries are skipped. Each remaining image is compressed and appended on its own,
        // with a refresh after every image.
        for (String image : imgList) {
            if (!TextUtils.isEmpty(image)) {
                compressAndUploadPic(image);
            }
        }
    }

    /**
     * 压缩图片并加入列表
     *
     * @param image
     */
    private void compressAndUploadPic(String image) {
        // The compressed file's path, not the original path, is what gets stored and later
        // uploaded.
        File compressed = PicUtils.compressImage(200, image);
        mPictures.add(compressed.getPath());
        refreshProve();
    }

    /**
     * Joins the entries with commas and removes the trailing comma: ["a","b"] becomes "a,b," and
     * then "a,b". An empty or null list gives "".
     */
    private String getUploadImgString() {
        String result;
        if (mPictures != null && mPictures.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mPictures.size(); i++) {
                sb.append(mPictures.get(i)).append(",");
            }
            result = sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            result = "";
        }

        return result;
    }

    /**
     * 刷新证明材料、数量显示
     */
    private void refreshProve() {
        // Keeps imgSize, the adapter and the title count in step with mPictures after every add or
        // remove.
        imgSize = mPictures.size();
        mPickAdapter.setNewData(mPictures);
        itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic), mPictures
                .size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT:
                if (data != null) {
                    // The gallery result is checked by whether data is present, not by resultCode.
                    // Compression runs inside this call on the main thread while the wait dialog
                    // is shown.
                    List<String> imgList = data.getStringArrayListExtra("select_result");
                    showWaitDialog();
                    compressAndUploadPic(imgList);
                    dismissWaitDialog();
                }
                break;
            case OPEN_RESULT:
                // A capture is used only when the result is RESULT_OK, because tempFile may not
                // have been written otherwise.
                if (resultCode == RESULT_OK) {
                    showWaitDialog();
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Delivered on the main thread. Unlike camera and gallery pictures, the tray path is added
     * without compression.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        String filePath = event.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            showToast("\u6587\u4ef6\u8def\u5f84\u65e0\u6548");
        } else {
            mPictures.add(filePath);
            refreshProve();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps an upload step or a submission from starting after the
        // screen is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (submitHandler != null) {
            submitHandler.removeCallbacksAndMessages(null);
        }
    }
}
