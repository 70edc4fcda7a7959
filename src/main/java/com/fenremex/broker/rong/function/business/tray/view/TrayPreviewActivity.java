/*
 * Shows one file on screen, either as an image or through the TBS reader view, after making sure a
 * local copy exists. The static starters put a file name, a link and/or a local path, plus flags,
 * into the intent; onCreate reads them, shows the loading state, sets up the action button and
 * reader, then asks for storage permissions. Once permission is granted, checkFileCache picks a
 * path in the cache directory when none was given, then either previews the existing file or
 * downloads it first. previewFile chooses by file extension: jpg, jpeg and png go to Glide in the
 * zoom view, and everything else goes to the TBS reader. The action button either posts a
 * TraySelectFileEvent and closes, or opens the TrayActivity save flow.
 */
package com.fenremex.broker.rong.function.business.tray.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.TbsReaderView;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.business.image.ZoomImageView;
import com.fenremex.broker.rong.function.sys.DownloadManager;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：文件预览界面（也可传图片local路径）
 * <br> 1.文件格式判断
 * <br> 2.腾讯浏览服相关
 */

public class TrayPreviewActivity extends SwipeBackActivity implements TbsReaderView.ReaderCallback {
    // 存储到本地的文件名
    private String mFileName;
    // 下载地址，本地没有文件时从此地址下载
    private String mFileLink;
    // 本地文件路径，为空时默认使用缓存目录
    private String mFileLocalPath;


    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.fl_tbs_parent)
    FrameLayout flTbsParent;
    @Bind(R.id.ziv_photo)
    ZoomImageView zivPhotoViewer;
    @Bind(R.id.status_view)
    StatusView mStatusView;


    // 使用腾讯预览服务
    private TbsReaderView mTbsReaderView;

    // 防止activity销毁后还有回调代码执行
    private boolean isActivityDestroy = false;
    // 展示“发送”按钮，点击功能：回传
    private boolean isShowActionSend;
    // 展示“保存”按钮，点击功能：弹出列表选择界面
    private boolean isShowActionSave;
    // 回传TraySelectFileEvent这个事件，true为网络地址，false为本地路径
    private boolean isBackRemoteUrl = false;
    /**
     * Created lazily in checkPermission and reused on later calls; results reach it through the
     * static handleResult call in onRequestPermissionsResult.
     */
    private PermissionManager mPermissionManager;

    // key map
    private static final String EXTRA_KEY_FILE_NAME = "extra_key_file_name";
    private static final String EXTRA_KEY_FILE_LINK = "extra_key_file_link";
    private static final String EXTRA_KEY_FILE_LOCAL_PATH = "extra_key_file_local_path";
    private static final String EXTRA_KEY_IS_SHOW_ACTION_SEND = "extra_key_is_show_action_send";
    private static final String EXTRA_KEY_IS_SHOW_ACTION_SAVE = "extra_key_is_show_action_save";
    private static final String EXTRA_KEY_IS_BACK_REMOTE_URL = "extra_key_is_back_remote_url";

    /**
     * 预览文件
     *
     * @param mContext
     * @param fileName 文件名
     * @param fileLink 网络地址
     */
    public static void startActNormal(Context mContext, String fileName, String fileLink) {
        Intent intent = new Intent(mContext, TrayPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(EXTRA_KEY_FILE_LINK, fileLink);
        mContext.startActivity(intent);
    }

    /**
     * Same extras as startActNormal plus the send flag; Send then posts mFileLocalPath, which
     * checkFileCache fills with the cache path only after permission is granted.
     */
    public static void startActWithSendButton(Context mContext, String fileName, String fileLink) {
        Intent intent = new Intent(mContext, TrayPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, true);
        mContext.startActivity(intent);
    }

    /**
     * Like startActWithSendButton, but Send posts mFileLink with the local-path flag off instead
     * of the local file path.
     */
    public static void startActWithSendButtonForRemoteUrl(Context mContext, String fileName, String fileLink) {
        Intent intent = new Intent(mContext, TrayPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, true);
        intent.putExtra(EXTRA_KEY_IS_BACK_REMOTE_URL, true);
        mContext.startActivity(intent);
    }

    /**
     * @param mContext
     * @param fileName
     * @param fileLocalPath 本地文件路径
     */
    public static void startActFromEaseIM(Context mContext, String fileName, String fileLocalPath, String fileLink) {
        // A non-empty local path means checkFileCache skips the cache directory, and the link is
        // only used if that file is missing.
        Intent intent = new Intent(mContext, TrayPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(EXTRA_KEY_FILE_LOCAL_PATH, fileLocalPath);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, true);
        mContext.startActivity(intent);
    }

    /**
     * An empty or null path starts nothing; otherwise the name is the text after the last slash,
     * e.g. "/sdcard/a/b.pdf" gives pos 9 and name "b.pdf", while "b.pdf" gives pos -1 and keeps
     * the whole string.
     */
    public static void startActWithSaveButton(Context mContext, String fileLocalPath) {
        if (!TextUtils.isEmpty(fileLocalPath)) {
            String fileName;
            int pos = fileLocalPath.lastIndexOf("/");
            if (pos == -1) {
                fileName = fileLocalPath;
            } else {
                fileName = fileLocalPath.substring(pos + 1);
            }
            Intent intent = new Intent(mContext, TrayPreviewActivity.class);
            intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
            intent.putExtra(EXTRA_KEY_FILE_LOCAL_PATH, fileLocalPath);
            intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, true);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tray_file_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields are used right after this call with no bind call in this class, so they
        // must already be bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // get param
        mFileName = getIntent().getStringExtra(EXTRA_KEY_FILE_NAME);
        mFileLink = getIntent().getStringExtra(EXTRA_KEY_FILE_LINK);
        mFileLocalPath = getIntent().getStringExtra(EXTRA_KEY_FILE_LOCAL_PATH);
        // Missing boolean extras default to false, so startActNormal shows no action button and
        // Send posts the local path.
        isShowActionSend = getIntent().getBooleanExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, false);
        isShowActionSave = getIntent().getBooleanExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, false);
        isBackRemoteUrl = getIntent().getBooleanExtra(EXTRA_KEY_IS_BACK_REMOTE_URL, false);
        // init view
        mStatusView.showLoading();
        // initView must run before checkPermission, because the permission callback can reach
        // previewFile, which uses mTbsReaderView.
        initView();
        // check permission and cache file
        checkPermission();
    }

    private void initView() {
        tvTitle.setText(mFileName);
        // Send takes precedence if both flags are set; with neither flag, tvAction is left as the
        // layout defines it.
        if (isShowActionSend) {
            tvAction.setText("发送");
            tvAction.setVisibility(View.VISIBLE);
        } else if (isShowActionSave) {
            Drawable rightDr = ContextCompat.getDrawable(this, R.mipmap.icon_common_save);
            rightDr.setBounds(0, 0, rightDr.getMinimumWidth(), rightDr.getMinimumHeight());
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDr, null);
            tvAction.setVisibility(View.VISIBLE);
        }
        // The reader is created for every file, images included, because previewFile only picks
        // the viewer later; onDestroy stops it and removes it from the parent.
        mTbsReaderView = new TbsReaderView(this, this);
        flTbsParent.addView(mTbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    public void onClick(View v) {
        // Repeated taps are dropped here as well as by the binder's debouncing listener.
        if (SystemUtility.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                if (isShowActionSend) {
                    TraySelectFileEvent selectFileEvent = new TraySelectFileEvent();
                    // The boolean passed to setLocalPath tells the receiver whether the path is a
                    // remote link or a file path.
                    if (isBackRemoteUrl) {
                        selectFileEvent.setLocalPath(false);
                        selectFileEvent.setFilePath(mFileLink);
                    } else {
                        selectFileEvent.setLocalPath(true);
                        selectFileEvent.setFilePath(mFileLocalPath);
                    }
                    EventBus.getDefault().post(selectFileEvent);
                    finish();
                } else if (isShowActionSave) {
                    // This screen stays open, so the user comes back to the preview after the save
                    // flow.
                    TrayActivity.startActToSaveFile(this, 0L, "文件盘", mFileName, mFileLocalPath);
                }
                break;
        }
    }

    /**
     * 检查文件读写权限
     */
    private void checkPermission() {
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionManager();
        }
        // Only the granted callback moves on; both denial callbacks are empty, so the loading
        // state stays and nothing is previewed.
        mPermissionManager.with(this)
                .key(100)
                .askagain(true)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        checkFileCache();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                    }
                })
                .ask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the manager fire the callback registered in checkPermission.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set so that a download finishing after the screen is gone does not touch its views.
        isActivityDestroy = true;
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            flTbsParent.removeView(mTbsReaderView);
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object arg, Object arg1) {
        // do nothing...
    }

    /**
     * 检查是否有缓存文件
     */
    private void checkFileCache() {
        // local path默认下载到缓存目录下，再获取
        if (TextUtils.isEmpty(mFileLocalPath)) {
            // With a cache directory C and the name "report.pdf" this builds "C/report.pdf"; a
            // name such as "../x" resolves outside C, fails isInsideDir, and shows the
            // download-failed toast.
            String cacheDir = getCacheDir().getAbsolutePath();
            String cachePath = TextUtils.concat(cacheDir, "/", mFileName).toString();
            if (!isInsideDir(getCacheDir(), new File(cachePath))) {
                mStatusView.hide();
                showToast("文件下载失败");
                return;
            }
            // Stored so that previewFile and the Send action use the same resolved path.
            mFileLocalPath = cachePath;
        }
        File file = new File(mFileLocalPath);
        // 本地有缓存，直接预览
        if (file.exists()) {
            previewFile();
        } else {// 下载后预览
            downloadCacheFile();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the trailing separator stops a sibling such
     * as "/data/cache2/f" from matching the prefix "/data/cache". Any IOException counts as
     * outside.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadCacheFile() {
        // An empty link with no local file ends in a toast, and the loading state is hidden.
        if (TextUtils.isEmpty(mFileLink)) {
            mStatusView.hide();
            showToast("文件下载链接为空");
        } else {
            DownloadManager.getInstance().download(mFileLink, mFileLocalPath, new DownloadManager.DownloadListener() {

                @Override
                public void onDownload(long total, long offset) {

                }

                @Override
                public void onDownloadEnd(boolean success) {
                    // The download can finish after onDestroy, so the flag stops previewFile or a
                    // toast from running on a destroyed screen.
                    if (isActivityDestroy) return;

                    if (success) {
                        previewFile();
                    } else {
                        mStatusView.hide();
                        showToast("文件下载失败");
                    }
                }
            });
        }
    }

    /**
     * 预览文件
     */
    private void previewFile() {
        // Loading is hidden first in every branch, including the ones that end in a toast.
        mStatusView.hide();
        // The format comes from the local path, not from mFileName, so a cache-file name without
        // an extension falls through to the reader.
        String fileFormat = parseFormat(mFileLocalPath);
        if (isImageFile(fileFormat)) {
            zivPhotoViewer.setVisibility(View.VISIBLE);
            // Existence is checked again because previewFile works on whatever path is stored in
            // mFileLocalPath.
            File file = new File(mFileLocalPath);
            if (file.exists()) {
                Glide.with(TrayPreviewActivity.this)
                        .load(file)
                        .placeholder(R.mipmap.icon_image_default)
                        .error(R.mipmap.icon_image_default)
                        .into(zivPhotoViewer);
            } else {
                showToast("文件不存在");
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", mFileLocalPath);
            // The reader receives the file's path and the external storage root under the bundle
            // keys it reads.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            // preOpen decides, from the extension alone, whether the reader can open the file;
            // openFile only runs when it returns true.
            boolean result = mTbsReaderView.preOpen(fileFormat, false);
            if (result) {
                mTbsReaderView.openFile(bundle);
            } else {
                ZPLog.getInstance().debug("不支持的文件格式");
                showToast("不支持的文件格式");
            }
        }
    }

    /**
     * 根据文件名解析出文件格式
     *
     * @param fileName
     * @return
     */
    private String parseFormat(String fileName) {
        // The text after the last dot is returned, e.g. "a/b.tar.gz" gives "gz"; with no dot,
        // lastIndexOf returns -1 and the whole string comes back.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Matching ignores case, so "JPG" counts as an image; an empty format and any other extension,
     * gif included, return false and go to the reader.
     */
    private boolean isImageFile(String fileFormat) {
        boolean result = false;
        if (!TextUtils.isEmpty(fileFormat)) {
            List<String> imgFormat = new ArrayList<>();
            // 筛选
            imgFormat.add("jpg");
            imgFormat.add("jpeg");
            imgFormat.add("png");

            for (String format : imgFormat) {
                if (format.equalsIgnoreCase(fileFormat)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
