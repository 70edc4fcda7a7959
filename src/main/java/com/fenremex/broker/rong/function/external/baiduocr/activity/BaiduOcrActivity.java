/*
 * Runs a camera screen that captures the front and then the back of an identity card, either
 * through a CameraPreview shot or by picking an image from the gallery. Each image is cropped or
 * recompressed, saved as a JPEG in the app cache, sent to IDCardHelper for recognition and, on
 * success, uploaded through OssUtils. The recognition and upload callbacks post messages to
 * MyHandler, which moves the on-screen side prompt forward. The isSuccessFront and isSuccessBack
 * flags decide which side the next image counts as. Once both sides are recognized and uploaded,
 * the activity returns the two image URLs and the collected fields as JSON to its caller.
 */
package com.fenremex.broker.rong.function.external.baiduocr.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.baiduocr.bean.IDCardResult;
import com.fenremex.broker.rong.function.external.baiduocr.util.BitmapUtil;
import com.fenremex.broker.rong.function.external.baiduocr.util.IDCardHelper;
import com.fenremex.broker.rong.net.NetUtil;
import com.fenremex.broker.rong.utils.OssUtils;
import com.fenremex.broker.rong.widget.CameraPreview;
import com.fenremex.broker.rong.widget.CustomProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaiduOcrActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BaiduOcrActivity";

    /**
     * Result extra keys the caller reads after RESULT_OK: the two uploaded image URLs and the
     * recognized fields, serialized as one JSON string by finishOcrActivity.
     */
    public static final String EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL = "idCardImageFrontUrl";
    public static final String EXTRA_KEY_ID_CARD_IMAGE_BACK_URL = "idCardImageBackUrl";
    public static final String EXTRA_KEY_ID_CARD_RESULT = "idCardResult";

    /**
     * Request code for the gallery pick; onActivityResult handles only this code and passes any
     * other to the superclass.
     */
    private static final int REQUEST_CODE_OPEN_GALLERY = 0x2001;

    /**
     * Message codes posted to MyHandler. Success is posted only after an upload completes, and
     * failure only after recognition fails.
     */
    private static final int MSG_CODE_OCR_SUCCESS = 0x1001;
    private static final int MSG_CODE_OCR_FAILURE = 0x1002;

    private FrameLayout flPreviewContainer;
    private CheckedTextView ctvFlash;
    private LinearLayout llDirectionTipLayout;
    private TextView tvDirectionTip;
    private CameraPreview mCameraPreview;
    private View mMaskView;
    private CustomProgressDialog mProgressDialog;

    /**
     * Pixel sizes filled once by calculateViewWidthAndHeight after the first layout pass; they
     * stay zero until then.
     */
    private int cameraContainerWidth;
    private int cameraContainerHeight;
    private int cameraPreviewWidth;
    private int cameraPreviewHeight;
    private int maskViewWidth;
    private int maskViewHeight;

    /**
     * Set while a capture is taken and cropped, so a second tap on the capture button is refused
     * with a toast.
     */
    private boolean isTakingPicture = false;
    /**
     * Mirrors the flash state last confirmed by switchFlashMode; it flips only when the switch
     * reports success.
     */
    private boolean isFlashLightOn = false;

    /**
     * Progress of the two-step scan: the front is asked for until isSuccessFront is set, then the
     * back until isSuccessBack is set. Both compressAndCrop and onActivityResult read these flags
     * to pick the side to recognize.
     */
    private boolean isSuccessFront = false;
    private boolean isSuccessBack = false;

    /**
     * Filled by the upload success callback for the matching side and returned in the result
     * intent.
     */
    private String idCardImageFrontUrl;
    private String idCardImageBackUrl;
    /**
     * Collects fields from both sides: front recognition sets the personal fields, and back
     * recognition sets the issuer and validity dates.
     */
    private IDCardResult mIDCardResult = new IDCardResult();

    // 身份证比例
    private final double ID_CARD_RATIO = 1.6;
    // 遮盖物高度占预览高度的系数
    private final double MASK_VIEW_HEIGHT_SCALE = 0.9;
    // 是否为调试模式
    private boolean IS_DEBUGING = false;


    /**
     * Created at field initialization, so it is bound to the looper of the thread that constructs
     * the activity, and handleMessage runs there.
     */
    private MyHandler mHandler = new MyHandler();

    /**
     * Runs the view, dialog and toast updates for both message codes on the handler's looper,
     * whichever thread posted the message.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_OCR_SUCCESS:
                    // 相机预览重启
                    if (mCameraPreview != null) {
                        mCameraPreview.restartPreview();
                    }
                    // 停止Loading
                    if (mProgressDialog != null) {
                        mProgressDialog.hide();
                    }
                    // 处理结果
                    if (!isSuccessFront) {
                        // The recognition callback has already updated the flags, so this picks
                        // the next step. If the front is still missing, ask for the front. If only
                        // the front is done, switch the prompt to the back and announce the front
                        // success in a dialog. If both are done, hide the prompt and return the
                        // result.
                        llDirectionTipLayout.setVisibility(View.VISIBLE);
                        tvDirectionTip.setText("正面");
                    } else if (!isSuccessBack) {
                        llDirectionTipLayout.setVisibility(View.VISIBLE);
                        tvDirectionTip.setText("背面");
                        showAlertDialog("正面照识别成功！");
                    } else {
                        llDirectionTipLayout.setVisibility(View.GONE);
                        finishOcrActivity();
                    }

                    break;
                // A failure hides the dialog but does not restart the preview, unlike the success
                // branch; the camera path has already restarted it in onPictureTaken.
                case MSG_CODE_OCR_FAILURE:
                    // 停止Loading
                    if (mProgressDialog != null) {
                        mProgressDialog.hide();
                    }
                    // 失败提示
                    Bundle data = msg.getData();
                    // The failure text travels in the bundle under the key "msg"; a null or empty
                    // message shows no toast.
                    String tipMsg = data.getString("msg");
                    if (!TextUtils.isEmpty(tipMsg)) {
                        Toast.makeText(BaiduOcrActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Launching from the fragment makes the result arrive in that fragment's onActivityResult.
     */
    public static void startActForResult(@NonNull Fragment fragment, @NonNull int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), BaiduOcrActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch from an activity; the caller reads the EXTRA_KEY_* values from the result
     * intent.
     */
    public static void startActForResult(@NonNull Activity activity, @NonNull int requestCode) {
        Intent intent = new Intent(activity, BaiduOcrActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_ocr);

        // 初始化View
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (mCameraPreview != null) {
            // 先移除 preview view，再重新添加
            flPreviewContainer.removeView(mCameraPreview);
            // Removing first makes the re-add valid while the view is still attached, because
            // adding a child that already has a parent throws. The view keeps the layout params
            // set by calculateViewWidthAndHeight, so its size survives the re-add.
            flPreviewContainer.addView(mCameraPreview);
            // 开启相机预览
            mCameraPreview.start();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // The preview is stopped on every pause and started again in onResume after being
        // re-attached.
        if (mCameraPreview != null) {
            // 停止相机预览
            mCameraPreview.stop();
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Elsewhere the dialog is only hidden so it can be shown again; it is dismissed only here.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Called once from onCreate. It wires the click listeners, adds the camera preview to its
     * container and defers sizing until the mask view is laid out, because sizes read before
     * layout are zero.
     */
    private void initView() {
        flPreviewContainer = (FrameLayout) findViewById(R.id.fl_preview_container);
        ctvFlash = (CheckedTextView) findViewById(R.id.ctv_flash);
        ctvFlash.setOnClickListener(this);

        // 方向提示
        llDirectionTipLayout = (LinearLayout) findViewById(R.id.ll_direction_tip_layout);
        tvDirectionTip = (TextView) findViewById(R.id.tv_direction_tip);

        // The scan always begins with the front prompt.
        llDirectionTipLayout.setVisibility(View.VISIBLE);
        tvDirectionTip.setText("正面");

        // 底部操作区
        findViewById(R.id.tv_gallery).setOnClickListener(this);
        findViewById(R.id.tv_capture).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);

        // 相机预览View
        mCameraPreview = new CameraPreview(this);
        flPreviewContainer.addView(mCameraPreview);

        // 遮盖层View
        mMaskView = findViewById(R.id.v_mask);
        // 监听控件布局发生变化
        mMaskView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on the first layout pass, when the container has real dimensions, and
            // unregisters itself so later layouts do not resize the views again.
            @Override
            public void onGlobalLayout() {
                // 计算布局的长和宽
                calculateViewWidthAndHeight();
                // 移除监听，防止多次回调
                mMaskView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 拍照或者选择图片时，显示的Loading
        mProgressDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        // One dialog instance is reused for every recognition; show and hide toggle it.
        mProgressDialog.setTip("正在识别身份证，请稍候...");
    }

    /**
     * Sizes the preview from the container height alone, and the mask from the preview height.
     */
    private void calculateViewWidthAndHeight() {
        // -------------------- 计算相机View的宽和高 -------------------

        // 相机容器
        cameraContainerWidth = flPreviewContainer.getWidth();
        cameraContainerHeight = flPreviewContainer.getHeight();

        // 相机预览
        cameraPreviewHeight = cameraContainerHeight;
        // Camera预览View的宽度 ：高度 = 3 ：4
        cameraPreviewWidth = cameraPreviewHeight * 3 / 4;

        // Worked example: a container 1600 high gives a preview 1200 wide and 1600 high, centered.
        // The mask is then (int)(1600 * 0.9) = 1440 high and (int)(1440 / 1.6) = 900 wide.
        FrameLayout.LayoutParams lpCameraPreview = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCameraPreview.width = cameraPreviewWidth;
        lpCameraPreview.height = cameraPreviewHeight;
        lpCameraPreview.gravity = Gravity.CENTER;

        mCameraPreview.setLayoutParams(lpCameraPreview);

        // -------------------- 计算遮盖层的宽和高 -------------------
        maskViewHeight = (int) (cameraPreviewHeight * MASK_VIEW_HEIGHT_SCALE);
        // Dividing the height by the ratio makes the mask taller than it is wide, so the card's
        // long side runs along the screen height.
        maskViewWidth = (int) (maskViewHeight / ID_CARD_RATIO);

        FrameLayout.LayoutParams lpMaskView = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpMaskView.width = maskViewWidth;
        lpMaskView.height = maskViewHeight;
        lpMaskView.gravity = Gravity.CENTER;

        mMaskView.setLayoutParams(lpMaskView);

        // All logging in this class is gated by IS_DEBUGING, which is false as initialized.
        if (IS_DEBUGING) {
            Log.e(TAG, "----------------调试布局参数----------------");
            Log.d(TAG, "相机容器width = " + cameraContainerWidth);
            Log.d(TAG, "相机容器height = " + cameraContainerHeight);
            Log.d(TAG, "相机预览width = " + cameraPreviewWidth);
            Log.d(TAG, "相机与狼height = " + cameraPreviewHeight);
            Log.d(TAG, "遮盖层width = " + maskViewWidth);
            Log.d(TAG, "遮盖层height = " + maskViewHeight);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the flash, back, capture and gallery views are given this listener in initView.
        switch (v.getId()) {
            case R.id.ctv_flash:
                // 切换闪光灯模式
                toggleFlashMode();
                break;

            case R.id.tv_back:
                // 关闭Act
                finish();
                break;

            case R.id.tv_capture:
                // 拍照
                takePicture();
                break;

            case R.id.tv_gallery:
                // 打开相册
                selectPictureFromGallery();
                break;

            default:
                break;

        }
    }

    /**
     * 选择系统图片
     */
    private void selectPictureFromGallery() {
        // The picked image comes back through onActivityResult with REQUEST_CODE_OPEN_GALLERY.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, REQUEST_CODE_OPEN_GALLERY);
    }

    /**
     * 切换摄像头闪光模式
     */
    private void toggleFlashMode() {
        // Requests the opposite of the current flash state. A failed switch leaves both the label
        // and isFlashLightOn unchanged.
        boolean operationResult = false;
        if (mCameraPreview != null) {
            if (isFlashLightOn) {
                // 关灯
                operationResult = mCameraPreview.switchFlashMode(false);
            } else {
                // 开灯
                operationResult = mCameraPreview.switchFlashMode(true);
            }
            // 切换成功
            if (operationResult) {
                isFlashLightOn = !isFlashLightOn;

                // 改变状态提示文字
                if (isFlashLightOn) {
                    ctvFlash.setText("打开");
                } else {
                    ctvFlash.setText("关闭");
                }
            }
        }
    }

    private void takePicture() {
        // 相机
        if (mCameraPreview != null) {
            // 正在处理上一次拍的照片
            if (isTakingPicture) {
                // The flag is cleared after compressAndCrop returns inside the picture callback,
                // so it covers the capture, crop and save. Recognition and upload continue after
                // it is cleared.
                Toast.makeText(this, "正在处理上一次拍照，稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            // 开始处理新的一次拍照
            isTakingPicture = true;
            // 拍照
            mCameraPreview.takePicture(new Camera.PictureCallback() {
                // The preview restarts before cropping, so live video shows again while the bitmap
                // is processed.
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // 上次拍的照片已处理完毕，重新启动预览
                    mCameraPreview.restartPreview();
                    // 裁剪图片成 遮盖物大小
                    compressAndCrop(data);
                    // 现将boolean值复位
                    isTakingPicture = false;
                }
            });
        }
    }

    /**
     * Type selectors accepted by getOutputMediaFile; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /** Create a File for saving an image or video */
    private static File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Broker");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            // Returns null when the folder under the public Pictures directory cannot be created,
            // so callers must handle null.
            if (!mediaStorageDir.mkdirs()){
                Log.d("Broker", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names carry a timestamp with one-second resolution, so two calls within the same second
        // give the same path.
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_"+ timeStamp + ".jpg");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_"+ timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /** Create a File in the app's private cache directory for saving an image */
    private File getOutputImageFile() {
        // Same naming scheme as getOutputMediaFile, but inside the app's cache directory;
        // compressAndCrop and saveFile both write here.
        File mediaStorageDir = getCacheDir();
        if (mediaStorageDir == null) {
            Log.d(TAG, "failed to get cache directory");
            return null;
        }
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(TAG, "failed to create directory");
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * 保存数据到文件
     */
    private String saveFile(byte[] data) {
        // Writes the bytes unchanged and returns the absolute path, or null when the file cannot
        // be created, opened or written.
        File pictureFile = getOutputImageFile();
        if (pictureFile == null) {
            Log.d(TAG, "Error creating media file, check storage permissions: ");
            return null;
        }

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            fos.write(data);
            fos.close();

            return pictureFile.getAbsolutePath();

        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }

        return null;
    }

    /**
     * 压缩并裁剪相机原始数据
     *
     * @param data
     *            数据源于相机的回调方法 onPictureTaken -> byte[] data;
     */
    private void compressAndCrop(byte[] data) {
        // 解码相机回调的byte[]格式图片
        Bitmap bitmapOrigin = BitmapUtil.decodeByteToBitmap(data, 4);
        // A null decode starts no recognition; takePicture still clears isTakingPicture
        // afterwards.
        if (bitmapOrigin != null) {
            // 预览宽度
            int sW = mCameraPreview.getWidth();
            // 预览高度
            int sH = mCameraPreview.getHeight();

            // 计算遮盖物相对于预览View的比例
            // 遮盖物宽度
            int mW = mMaskView.getWidth();
            // 遮盖物高度
            int mH = mMaskView.getHeight();

            // 根据比例换算成 实际拍摄图片身份证Tab的比例
            // 实际图片的宽度
            int pW = bitmapOrigin.getWidth();
            // 实际图片的高度
            int pH = bitmapOrigin.getHeight();

            // 实际要截取的身份证的比例
            // 实际图片中遮盖物身份证的宽度
            int cW;
            // 实际图片中遮盖物身份证的高度
            int cH;

            // 根据旋转角度，换算出Camera拍出的水平图片与手机竖直界面展示所需的比例区别
            if (pW < pH) {
                // Portrait bitmap: the width keeps a fixed 90 percent and the height takes the
                // mask-to-preview height ratio. Example: a 780 by 1040 bitmap with the mask at 90
                // percent of the preview height keeps cW = 702 and cH of about 936, so the crop
                // starts near (39, 52).
                cW = (int) (pW * 0.9);
                cH = (int) (pH * ((float) mH / (float) sH));
            } else {
                // Landscape bitmap: the image's long side corresponds to the preview height, so
                // the width takes the mask-to-preview height ratio and the height keeps 90
                // percent.
                cW = (int) (pW * ((float) mH / (float) sH));
                cH = (int) (pH * 0.9);
            }

            // 裁剪后的坐标值
            int retX, retY;
            // 裁剪后的宽高
            int retW, retH;

            // 裁剪坐标
            retX = (pW - cW) / 2;
            // Centering the crop in the image mirrors the mask, which calculateViewWidthAndHeight
            // centers in the preview.
            retY = (pH - cH) / 2;
            retW = cW;
            retH = cH;

            if (IS_DEBUGING) {
                Log.d(TAG, "---------------- 裁剪的参数 ----------------");
                Log.d(TAG, "预览的宽度: " + sW);
                Log.d(TAG, "预览的高度: " + sH);
                Log.d(TAG, "遮盖物的宽度: " + mW);
                Log.d(TAG, "遮盖物的高度: " + mH);
                Log.d(TAG, "实际图片压缩后的宽度: " + pW);
                Log.d(TAG, "实际图片压缩后的高度: " + pH);
                Log.d(TAG, "实际图片中身份证的宽度: " + cW);
                Log.d(TAG, "实际图片中身份证的高度: " + cH);
                Log.d(TAG, "裁剪坐标x: " + retX);
                Log.d(TAG, "裁剪坐标y: " + retY);
                Log.d(TAG, "裁剪width: " + cW);
                Log.d(TAG, "裁剪height: " + cH);
            }

            // 裁剪
            Bitmap bitmapCropped = Bitmap.createBitmap(bitmapOrigin, retX, retY, retW, retH, null, false);
            // The uncropped bitmap is recycled once the crop exists and must not be used after
            // this.
            bitmapOrigin.recycle();

            // If no cache file can be created, the method returns without recognizing anything.
            File outputFile = getOutputImageFile();
            if (outputFile == null) {
                return;
            }

            try {
                // 存图
                FileOutputStream fos = new FileOutputStream(outputFile);
                // 计算压缩比例
                // 裁剪后图片的宽
                int bitmapCWidth = bitmapCropped.getWidth();
                // 裁剪后图片的高
                int bitmapCHeight = bitmapCropped.getHeight();
                int compressRate;
                // JPEG quality falls as the crop grows, and each tier needs both sides above its
                // bound. A 1000 by 900 crop gets 90, 1200 by 1100 gets 70, 1400 by 1300 gets 30,
                // 2000 by 2000 gets 20, and 3200 by 3100 gets 10.
                if (bitmapCWidth > 1080 && bitmapCHeight > 1080) {
                    if (bitmapCWidth > 1280 && bitmapCHeight > 1280) {
                        if (bitmapCWidth > 1920 && bitmapCHeight > 1920) {
                            if (bitmapCWidth >= 3000 && bitmapCHeight > 3000) {
                                compressRate = 10;
                            } else {
                                compressRate = 20;
                            }
                        } else {
                            compressRate = 30;
                        }
                    } else {
                        compressRate = 70;
                    }
                } else {
                    compressRate = 90;
                }
                // 输出流写入图片
                bitmapCropped.compress(Bitmap.CompressFormat.JPEG, compressRate, fos);
                // The file is complete before recognition starts from its path.
                fos.flush();
                fos.close();

                // 裁剪完毕图片，
                if (!isSuccessFront) {
                    // 识别正面信息
                    recognizeIdCardFromFile(outputFile.getAbsolutePath(), "front");

                } else if (!isSuccessBack) {
                    // 识别背面信息
                    recognizeIdCardFromFile(outputFile.getAbsolutePath(), "back");
                }

                bitmapCropped.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 从文件中加载身份证
     *
     * @param filePath 身份证图片路径
     * @param idcardSide 身份证的正反面（正面front | 背面back）
     */
    private void recognizeIdCardFromFile(final String filePath, final String idcardSide) {
        // With no active network, the method returns before the loading dialog appears, so no
        // message is posted and the prompt stays on the current side.
        if (!NetUtil.isNetworkActive(this)) {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // 开启识别之前，显示Loading
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }

        // The anonymous callback captures filePath and idcardSide, and the upload later reuses
        // both.
        IDCardHelper.recognize(filePath, idcardSide, new IDCardHelper.OcrCallback() {
            @Override
            public void onSuccess(IDCardResult result, String side) {
                // Every field is read whatever the side; only the fields of the side named in the
                // callback are copied into mIDCardResult below.
                String name = result.getName();
                String gender = result.getGender();
                String nation = result.getNation();
                String birthday = result.getBirthday();
                String address = result.getAddress();
                String num = result.getIdCardNumber();
                String issuedBy = result.getIssueOrgan();
                String signDate = result.getSignDate();
                String expireDate = result.getExpire();

                if (IS_DEBUGING) {
                    Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=--=--=-=-=-=-=-=-==-=-=-=");
                    Log.d(TAG, "姓名 :\t" + name);
                    Log.d(TAG, "性别 :\t" + gender);
                    Log.d(TAG, "民族 :\t" + nation);
                    Log.d(TAG, "出生 :\t" + birthday);
                    Log.d(TAG, "住址 :\t" + address);
                    Log.d(TAG, "身份证号码 :\t" + num);
                    Log.d(TAG, "签发机关 :\t" + issuedBy);
                    Log.d(TAG, "签发日期 :\t" + signDate);
                    Log.d(TAG, "失效期限 :\t" + expireDate);
                    Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=--=--=-=-=-=-=-=-==-=-=-=");
                }

                // 解析正面数据成功
                if (TextUtils.equals(side, "front")) {

                    // The flags are set when recognition succeeds, before the upload finishes. If
                    // the upload then fails, the flag is cleared so the same side is asked for again.
                    isSuccessFront = true;

                    // 缓存识别的身份证数据
                    mIDCardResult.setName(name);
                    mIDCardResult.setGender(gender);
                    mIDCardResult.setNation(nation);
                    mIDCardResult.setBirthday(birthday);
                    mIDCardResult.setAddress(address);
                    mIDCardResult.setIdCardNumber(num);
                }

                // 解析反面数据成功
                if (TextUtils.equals(side, "back")) {

                    // A back result keeps the front fields already stored and adds the issuer,
                    // issue date and expiry.
                    isSuccessBack = true;

                    // 缓存识别的身份证数据
                    mIDCardResult.setIssueOrgan(issuedBy);
                    mIDCardResult.setSignDate(signDate);
                    mIDCardResult.setExpire(expireDate);
                }

                // 上传图片
                uploadImage(filePath, idcardSide);
            }

            @Override
            public void onFailure(String msg) {
                // 识别失败
                Message message = new Message();
                // Failure goes through mHandler, which hides the dialog and shows the toast. The
                // side flags stay unchanged, so the next image counts as the same side.
                message.what = MSG_CODE_OCR_FAILURE;
                Bundle data = new Bundle();
                data.putString("msg", msg);
                message.setData(data);
                mHandler.sendMessage(message);

                if (IS_DEBUGING) {
                    Log.d(TAG, "onFailure: " + msg);
                }
            }
        });
    }


    /**
     * [上传图片]
     * @param idcardSide 身份证的正反面（正面front | 背面back）
     */
    private void uploadImage(String filePath, final String idcardSide) {
        // Uploads under the "idCardImage/" prefix; the side string routes the returned path to the
        // matching URL field.
        File uploadFile = new File(filePath);
        if (uploadFile != null) {
            // 图片上传
            OssUtils.uploadImage(this, "idCardImage/", uploadFile, new OssUtils.UploadCallback() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long progress, long total) {
                }
                @Override
                public void onSuccess(String imgPath) {

                    // The URL is stored before the success message is posted, so finishOcrActivity
                    // sees both URLs once the back upload completes.
                    if (TextUtils.equals(idcardSide, "front")) {
                        idCardImageFrontUrl = imgPath;
                    } else if (TextUtils.equals(idcardSide, "back")) {
                        idCardImageBackUrl = imgPath;
                    }
                    // 上传成功之后，才可以继续进行下一次图片上传工作
                    Message msg = new Message();
                    msg.what = MSG_CODE_OCR_SUCCESS;
                    mHandler.sendMessage(msg);

                    if (IS_DEBUGING) {
                        Log.d(TAG, "onSuccess: 上传身份证成功：" + idcardSide + "\t" + imgPath);
                    }

                }
                @Override
                public void onFailure(String error) {

                    if (IS_DEBUGING) {
                        Log.d(TAG, "onFailure: " + error);
                    }

                    // The dialog is hidden directly here and no message is posted, so the prompt
                    // keeps showing the side that must be scanned again.
                    if (TextUtils.equals("front", idcardSide)) {
                        isSuccessFront = false;
                        Toast.makeText(BaiduOcrActivity.this, "身份证正面图片上传失败", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals("back", idcardSide)) {
                        isSuccessBack = false;
                        Toast.makeText(BaiduOcrActivity.this, "身份证背面图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    if (mProgressDialog != null) {
                        mProgressDialog.hide();
                    }
                }
            });
        } else {
            if (TextUtils.equals("front", idcardSide)) {
                Toast.makeText(BaiduOcrActivity.this, "身份证正面图片上传失败", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals("back", idcardSide)) {
                Toast.makeText(BaiduOcrActivity.this, "身份证背面图片上传失败", Toast.LENGTH_SHORT).show();
            }
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        }
    }


    /**
     * A plain notice with a single dismiss button and no listener.
     */
    private void showAlertDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(text);
        builder.setNegativeButton("确定", null);
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GALLERY:
                // resultCode is not checked; a pick that returns no data is skipped.
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        // uri图片路径 -> 输入流
                        InputStream is = getContentResolver().openInputStream(uri);
                        // The whole picked file is read into memory in 8 KB chunks before
                        // decoding.
                        byte[] imgBytes;
                        // 获取文件的字节数
                        ByteArrayOutputStream readBos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int readLength;
                        // 读取文件读内容
                        while ((readLength = is.read(buffer)) != -1) {
                            readBos.write(buffer, 0, readLength);
                        }
                        // 创建byte数组
                        imgBytes = readBos.toByteArray();


                        if (imgBytes != null && imgBytes.length > 0) {
                            // The file size in KB picks the sampling value passed to BitmapUtil: 3
                            // MB (3072 KB) gives 2, 20 MB (20480 KB) gives 6, and anything over 64
                            // MB gives 10.
                            int imgLength = imgBytes.length / 1024;
                            int sampleSize;
                            if (imgLength <= 1024) {
                                sampleSize = 1;
                            } else if (imgLength <= 1024 * 4) {
                                sampleSize = 2;
                            } else if (imgLength <= 1024 * 16) {
                                sampleSize = 4;
                            } else if (imgLength <= 1024 * 32) {
                                sampleSize = 6;
                            } else if (imgLength <= 1024 * 64) {
                                sampleSize = 8;
                            } else {
                                sampleSize = 10;
                            }

                            Bitmap bitmap = BitmapUtil.decodeByteToBitmap(imgBytes, sampleSize);
                            // An image that cannot be decoded closes the stream and leaves the
                            // switch without recognition or a message.
                            if (bitmap == null) {
                                is.close();
                                break;
                            }
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            int compressRate;
                            // Small bitmaps keep full JPEG quality. A 500 by 600 bitmap gives 292
                            // after dividing by 1024 and gets 100, while 1000 by 1000 gives 976
                            // and gets 70.
                            if (w * h / 1024 <= 300) {
                                compressRate = 100;
                            } else {
                                compressRate = 70;
                            }
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, bos);
                            // The recompressed bytes are saved to the cache so recognition and
                            // upload work from a file path, as in the camera flow.
                            String selectedFilePath = saveFile(bos.toByteArray());

                            File selectedFile = selectedFilePath != null ? new File(selectedFilePath) : null;
                            if (selectedFile != null) {

                                // The side is chosen from the same flags as in compressAndCrop; if
                                // both are already set, the image is saved but not recognized.
                                if (!isSuccessFront) {
                                    // 识别正面信息
                                    recognizeIdCardFromFile(selectedFilePath, "front");

                                } else if (!isSuccessBack) {
                                    // 识别背面信息
                                    recognizeIdCardFromFile(selectedFilePath, "back");
                                }
                            }

                            bos.close();

                            if (IS_DEBUGING) {
                                Log.e(TAG, "----------------选择图片的压缩参数----------------");
                                Log.d(TAG, "压缩前w\t" + w);
                                Log.d(TAG, "压缩前h\t" + h);
                                Log.d(TAG, "压缩前size\t" + w * h * 4 / 1024 + "kb");
                                Log.d(TAG, "压缩后w\t" + bitmap.getWidth());
                                Log.d(TAG, "压缩后h\t" + bitmap.getHeight());
                                Log.d(TAG, "压缩后size\t" + (bitmap.getWidth() * bitmap.getHeight() * 4 / 1024) + "kb");
                            }

                            // The bitmap is recycled only after the debug logging, which still
                            // reads its size.
                            bitmap.recycle();
                        }
                        is.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 结束OCR Activity
     */
    private void finishOcrActivity() {
        // 构造返回的身份证数据
        Intent data = new Intent();
        // The URLs and fields gathered across both sides are packed under the public EXTRA_KEY_*
        // names, with the recognized fields as one JSON string.
        data.putExtra(EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL, idCardImageFrontUrl);
        data.putExtra(EXTRA_KEY_ID_CARD_IMAGE_BACK_URL, idCardImageBackUrl);
        if (mIDCardResult != null) {
            data.putExtra(EXTRA_KEY_ID_CARD_RESULT, JSONObject.toJSONString(mIDCardResult));
        }
        // 为Activity设置返回数据（识别的身份证信息）
        setResult(RESULT_OK, data);
        // 结束OCR操作
        finish();
    }

}
