/*
 * Shows one folder of the user's file tray as a folders-then-files list. Depending on the mode
 * carried in the launching Intent, the user can browse and manage items, pick a file, choose a
 * destination for a move, or upload a local file into the folder. Opening a subfolder starts a new
 * instance with the same mode and extras, so a navigation path is a stack of these activities.
 * initVar reads the extras, initView shapes the title bar and bottom bar for the mode, and
 * requestData fetches the listing, which handleData flattens into mTrayFileList for the adapter.
 * Uploads pass through a permission request, a picker, an OSS upload and a server record call;
 * finished moves and saves are broadcast as EventBus events that finish or refresh the stacked
 * pages.
 */
package com.fenremex.broker.rong.function.business.tray.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.TrayMoveFileEvent;
import com.fenremex.broker.rong.eventbus.TraySaveFileEvent;
import com.fenremex.broker.rong.eventbus.TraySelectFileEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.tray.adapter.TrayListAdapter;
import com.fenremex.broker.rong.function.business.tray.bean.TrayFile;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.TrayListInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseResultFunc;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.OrderSubscriber;
import com.fenremex.broker.rong.request.rxandroid.ResultException;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.FileUtils;
import com.fenremex.broker.rong.utils.OssUtils;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionHelper;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.indexBar.decoration.SimpleDividerDecoration;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 文件盘
 */
public class TrayActivity extends SwipeBackActivity implements IkeyBoardCallback {
    /**
     * Intent extra keys. Every start method sets the mode, folder id and folder name. The target
     * ids, the folder flag and the save-target name and path are set only by the move and save
     * starters; otherwise initVar reads them back as 0, false or null.
     */
    private static final String EXTRA_KEY_FOLDER_NAME = "extra_key_folder_name";
    private static final String EXTRA_KEY_FOLDER_ID = "extra_key_folder_id";

    private static final String EXTRA_KEY_TRAY_MODE = "extra_key_tray_mode";
    private static final String EXTRA_KEY_TARGET_FILE_ID = "extra_key_target_file_id";
    private static final String EXTRA_KEY_TARGET_FOLDER_ID = "extra_key_target_folder_id";
    private static final String EXTRA_KEY_MOVE_TARGET_IS_FOLDER = "extra_key_move_target_is_folder";// 移动目标是否为文件夹
    private static final String EXTRA_KEY_SAVE_TARGET_FILE_NAME = "extra_key_save_target_file_name";
    private static final String EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH = "extra_key_save_target_file_local_path";

    /**
     * The mode decides which title-bar controls initView shows, what a tap on a folder or file
     * opens, and what the bottom bar does. A launch without a mode extra falls back to
     * MODE_BROWSE.
     */
    private static final int MODE_BROWSE = 1;// 浏览模式
    private static final int MODE_SELECT = 2;// 选择模式
    private static final int MODE_SELECT_FOR_URL = 3;// 选择模式（用于返回可访问的文件url给调用者）
    private static final int MODE_MOVE = 4;// 移动模式
    private static final int MODE_SAVE = 5;// 保存模式

    /**
     * Assigned by TrayActivity$$ViewBinder.bind and cleared by its unbind.
     */
    @Bind(R.id.title) TextView tvTitle;
    @Bind(R.id.ab_action) TextView tvAction;
    @Bind(R.id.v_divider) View dividerBelowTitleBar;
    @Bind(R.id.ll_save_file_layout) LinearLayout llSaveFileLayout;
    @Bind(R.id.tv_save_file_text) TextView tvSaveFileText;
    @Bind(R.id.et_search) ClearEditText etSearch;
    @Bind(R.id.rv_tray_list) RecyclerView mRvTrayList;
    @Bind(R.id.data_empty_view) DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view) StatusView mStatusView;

    /**
     * mTrayFileList is cleared and refilled by handleData, and positions reported by the adapter's
     * click listener index straight into it.
     */
    private TrayListAdapter mAdapter;
    private List<TrayFile> mTrayFileList;

    /**
     * Id of the folder this page lists. moveFile and moveFolder pass 0 here when they open the
     * move browser at the top level.
     */
    private int mTrayMode;
    private String mTitle;
    private long mCurrentFolderId;
    private PermissionManager mPermissionManager;
    /**
     * The permission callback is built only once, so at grant time it reads this field rather than
     * a captured value.
     */
    private int mPendingRequestCode;// 权限授予后要执行的选择操作
    /**
     * Each code serves both as the pending action after the permission grant and as the
     * startActivityForResult request code. This lets onActivityResult tell the file chooser from
     * the photo picker.
     */
    private final int REQUEST_CODE_SELECT_FILE = 0x1001;
    private final int REQUEST_CODE_SELECT_PHOTO = 0x1002;// 选择图片

    /**
     * For a folder move this holds the moved folder's id, as moveFolder passes getFolderId.
     */
    private long mTargetFileId;// 移动模式进来的时候有目标文件id
    /**
     * Compared with mCurrentFolderId to refuse moving an item into the folder it already sits in.
     */
    private long mTargetFolderId;// 移动模式进来的时候有目标文件的现存文件夹id
    private boolean isFolderOfMoveTarget;// 移动目标是否为文件夹
    private String mSaveTargetFileName;
    private String mSaveTargetFileLocalPath;

    private boolean isKeyboardOpening;// 表示软键盘是否正在打开（辅助软键盘收起时焦点改变用）

    /**
     * Click事件绑定
     */
    @OnClick({R.id.tv_sort, R.id.ab_action, R.id.tool_bar_btn_back, R.id.ll_save_file_layout, R.id.et_search})
    public void clickView(View view) {
        // One handler serves every bound clickable view. et_search is bound here too but has no
        // case, so a tap on it falls to default and does nothing in this method.
        switch (view.getId()) {
            case R.id.ab_action:
                showActionDialog();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ll_save_file_layout:
                // The bottom bar acts only in move and save modes, the two modes in which initView
                // makes it visible.
                if (mTrayMode == MODE_MOVE) {
                    // A move into the item's current folder is refused with a toast before any
                    // request is sent. initView gives the bar text a different colour for this
                    // same case.
                    if (mCurrentFolderId == mTargetFolderId) {
                        showToast("文件已经存在，不能移动到此");
                        return;
                    }

                    // The folder flag comes from the launching extra and picks which server call
                    // moves the item into mCurrentFolderId.
                    if (isFolderOfMoveTarget) {
                        // 移动文件夹到此处
                        moveFolderToHere();
                    } else {
                        // 移动文件到此处
                        moveFileToHere();
                    }
                } else if (mTrayMode == MODE_SAVE) {
                    saveFileToHere();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 启动一个正常浏览模式的文件浏览器
     *
     * @param context    context
     * @param folderId   当前文件夹id
     * @param folderName 当前文件夹名称
     */
    public static void startActToBrowseFile(Context context, long folderId, String folderName) {
        // The mode travels as an extra, so this one activity class serves all five modes. Each
        // start method builds an explicit Intent for it.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, MODE_BROWSE);
        context.startActivity(intent);
    }

    /**
     * 启动一个选择文件的文件浏览器
     *
     * @param context    context
     * @param folderId   当前文件夹id
     * @param folderName 当前文件夹名称
     */
    public static void startActToSelectFile(Context context, long folderId, String folderName) {
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, MODE_SELECT);
        context.startActivity(intent);
    }

    /**
     * 启动一个选择文件的文件浏览器（回调选择的文件可访问url）
     *
     * @param context    context
     * @param folderId   当前文件夹id
     * @param folderName 当前文件夹名称
     */
    public static void startActToSelectFileForRemoteUrl(Context context, long folderId, String folderName) {
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, MODE_SELECT_FOR_URL);
        context.startActivity(intent);
    }

    /**
     * 启动一个移动文件的文件浏览器
     *
     * @param context        context
     * @param folderId       当前文件夹id
     * @param folderName     当前文件夹名称
     * @param targetFileId   目标文件id
     * @param targetFolderId 目标文件的现存文件夹id
     * @param isFolder       是否移动文件夹
     */
    public static void startActToMoveFile(Context context, long folderId, String folderName, long targetFileId, long targetFolderId, boolean isFolder) {
        // The item-click handler forwards these move extras unchanged when the user drills into a
        // subfolder. Every page in the move stack therefore holds the same target.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, MODE_MOVE);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TARGET_FILE_ID, targetFileId);
        intent.putExtra(EXTRA_KEY_TARGET_FOLDER_ID, targetFolderId);
        intent.putExtra(EXTRA_KEY_MOVE_TARGET_IS_FOLDER, isFolder);
        context.startActivity(intent);
    }

    /**
     * 启动一个保存文件的文件浏览器
     *
     * @param context       context
     * @param folderId      当前文件夹id
     * @param folderName    当前文件夹名称
     * @param fileName      保存的文件名称
     * @param fileLocalPath 文件的本地路径
     */
    public static void startActToSaveFile(Context context, long folderId, String folderName, String fileName, String fileLocalPath) {
        // fileName is the name recorded on the server for the save target. fileLocalPath is the
        // file uploaded when the bottom bar is tapped.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, MODE_SAVE);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_SAVE_TARGET_FILE_NAME, fileName);
        intent.putExtra(EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH, fileLocalPath);
        context.startActivity(intent);
    }

    /************************************************************************************************************
     ***************************************** 基本控制流程 *****************************************
     ***********************************************************************************************************/

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and dropped in onPause while finishing, and in onDestroy in any case.
        // Instances lower in the stack keep getting keyboard callbacks while they are covered.
        KeyBoardEventBus.getDefault().register(this);

        // initVar must run first, because it reads the mode and creates mAdapter, which initView
        // and registerListener rely on. firstLoad comes last so the list, decorations and status
        // view are set up before data arrives.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*********************************************** view ***************************************************/

    @Override
    public void onKeyBoardShow() {
        // Remembered so that the next hide event moves focus away; see onKeyBoardHidden.
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // Focus moves only after a show was seen, so a hide callback with no show before it leaves
        // focus alone. Asking the root view for focus lets the search box lose it once the
        // keyboard is gone.
        if (isKeyboardOpening) {
            // 软键盘收起的时候改变焦点
            isKeyboardOpening = false;
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    /************************************************ init ***************************************************/
    private void initVar() {
        // A launch with no folder id opens folder 0, the id that moveFile and moveFolder pass for
        // the top level.
        mTrayMode = getIntent().getIntExtra(EXTRA_KEY_TRAY_MODE, MODE_BROWSE);
        mTitle = getIntent().getStringExtra(EXTRA_KEY_FOLDER_NAME);
        mCurrentFolderId = getIntent().getLongExtra(EXTRA_KEY_FOLDER_ID, 0);
        // Every new page starts with sort 0, the first entry of showSortDialog, whatever order the
        // parent page used.
        mSortType = 0;

        mTargetFileId = getIntent().getLongExtra(EXTRA_KEY_TARGET_FILE_ID, 0);
        mTargetFolderId = getIntent().getLongExtra(EXTRA_KEY_TARGET_FOLDER_ID, 0);
        isFolderOfMoveTarget = getIntent().getBooleanExtra(EXTRA_KEY_MOVE_TARGET_IS_FOLDER, false);
        mSaveTargetFileName = getIntent().getStringExtra(EXTRA_KEY_SAVE_TARGET_FILE_NAME);
        mSaveTargetFileLocalPath = getIntent().getStringExtra(EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH);

        // The adapter is built over mTrayFileList. handleData later refills that same list and
        // calls notifyDataSetChanged.
        mTrayFileList = new ArrayList<>();
        mAdapter = new TrayListAdapter(this, mTrayFileList, mTrayMode);
        mRvTrayList.setAdapter(mAdapter);
    }

    private void initView() {
        // An empty or missing folder name falls back to the tray's generic title.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setText("文件盘");
        } else {
            tvTitle.setText(mTitle);
        }

        dividerBelowTitleBar.setVisibility(View.GONE);
        // Browse and save modes show the add button, and move and save modes show the bottom bar.
        // Select mode changes nothing here, while select-for-URL lands in the default branch,
        // which hides the bar.
        switch (mTrayMode) {
            case MODE_BROWSE: {
                // 显示新建按钮
                Drawable iconAdd = ContextCompat.getDrawable(this, R.mipmap.icon_tray_add);
                iconAdd.setBounds(0, 0, iconAdd.getMinimumWidth(), iconAdd.getMinimumHeight());
                tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, iconAdd, null);
                tvAction.setVisibility(View.VISIBLE);
                break;
            }
            case MODE_SELECT: {
                break;
            }
            case MODE_MOVE: {
                llSaveFileLayout.setVisibility(View.VISIBLE);
                // The bar text takes color_f85032 when this folder is the item's current folder,
                // where clickView refuses the move, and color_4e8cee otherwise.
                if (mCurrentFolderId == mTargetFolderId) {
                    tvSaveFileText.setTextColor(ContextCompat.getColor(this, R.color.color_f85032));
                } else {
                    tvSaveFileText.setTextColor(ContextCompat.getColor(this, R.color.color_4e8cee));
                }
                break;
            }
            case MODE_SAVE: {
                // 显示新建按钮
                Drawable iconAdd = ContextCompat.getDrawable(this, R.mipmap.icon_tray_add);
                iconAdd.setBounds(0, 0, iconAdd.getMinimumWidth(), iconAdd.getMinimumHeight());
                tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, iconAdd, null);
                tvAction.setVisibility(View.VISIBLE);

                llSaveFileLayout.setVisibility(View.VISIBLE);
                tvSaveFileText.setTextColor(ContextCompat.getColor(this, R.color.color_4e8cee));
                break;
            }
            default: {
                llSaveFileLayout.setVisibility(View.GONE);
                break;
            }
        }

        // 设置分组分割线
        SectionDecoration sectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mTrayFileList.get(position).isFolder() ? "文件夹" : "文件";
            }
        });
        sectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        sectionDecoration.setHeight(DensityUtils.dp2px(24));
        sectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        sectionDecoration.setTextSize(DensityUtils.dp2px(12));

        // 分割线
        SimpleDividerDecoration simpleDividerDecoration = new SimpleDividerDecoration();
        simpleDividerDecoration.setColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
        simpleDividerDecoration.setHeight(1);
        simpleDividerDecoration.setMarginLeft(DensityUtils.dp2px(16));
        simpleDividerDecoration.setMarginRight(DensityUtils.dp2px(16));

        // RecyclerView
        mRvTrayList.setLayoutManager(new LinearLayoutManager(this));
        mRvTrayList.addItemDecoration(sectionDecoration);
        mRvTrayList.addItemDecoration(simpleDividerDecoration);
    }

    private void registerListener() {
        // 搜索输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // isFastClick drops rapid repeat taps before anything is opened.
                if (SystemUtility.isFastClick()) return;

                TrayFile trayFile = mTrayFileList.get(position);
                // A tap on an item's menu icon opens the file or folder menu and stops here. Any
                // other view id in the row counts as opening the item.
                switch (v.getId()) {
                    case R.id.tv_file_menu:
                        showFileMenu(position);
                        return;
                    case R.id.tv_folder_menu:
                        showFolderMenu(position);
                        return;
                    default:
                        break;

                }
                // Opening a folder pushes a new TrayActivity for it with this page's mode and mode
                // extras, and this page stays underneath in the stack.
                if (trayFile.isFolder()) {
                    // 文件夹
                    long folderId = trayFile.getFolderId();
                    String folderName = trayFile.getFolderName();
                    if (mTrayMode == MODE_BROWSE) {
                        startActToBrowseFile(mAct, folderId, folderName);
                    } else if (mTrayMode == MODE_MOVE) {
                        startActToMoveFile(mAct, folderId, folderName, mTargetFileId, mTargetFolderId, isFolderOfMoveTarget);
                    } else if (mTrayMode == MODE_SELECT) {
                        startActToSelectFile(mAct, folderId, folderName);
                    } else if (mTrayMode == MODE_SELECT_FOR_URL) {
                        startActToSelectFileForRemoteUrl(mAct, folderId, folderName);
                    } else if (mTrayMode == MODE_SAVE) {
                        startActToSaveFile(mAct, folderId, folderName, mSaveTargetFileName, mSaveTargetFileLocalPath);
                    }
                    return;
                }

                // 文件
                String fileName = mTrayFileList.get(position).getFileName();
                String fileLink = mTrayFileList.get(position).getFileLink();
                if (mTrayMode == MODE_BROWSE) {
                    TrayPreviewActivity.startActNormal(mAct, fileName, fileLink);
                } else if (mTrayMode == MODE_SELECT) {
                    TrayPreviewActivity.startActWithSendButton(mAct, fileName, fileLink);
                } else if (mTrayMode == MODE_SELECT_FOR_URL) {
                    TrayPreviewActivity.startActWithSendButtonForRemoteUrl(mAct, fileName, fileLink);
                }
            }
        });
    }

    private void firstLoad() {
        // The full-page loading state is shown in addition to the wait dialog that doRefresh
        // opens. The error view's refresh button comes back here.
        mStatusView.showLoading();
        doRefresh();
    }

    /********************************************** data **********************************************/

    private int mSortType;
    private Subscription mListSubscription;

    /**
     * Blocks the page with a wait dialog while reloading. It keeps the current folder, sort and
     * search text.
     */
    private void doRefresh() {
        showWaitDialog();
        requestData(mCurrentFolderId, mSortType);
    }

    /**
     * Reloads without the wait dialog, because it runs on every keystroke in the search box.
     */
    private void search() {
        requestData(mCurrentFolderId, mSortType);
    }

    private void requestData(long folderId, int sort) {
        // The search text is read when each request is built, so a reload after sorting, renaming
        // or deleting keeps the current filter.
        String keyword = etSearch.getText().toString().trim();// 搜索关键字

        JSONObject params = RequestParameter.listTrayFile(keyword, folderId, sort);
        // Unsubscribing the previous listing request stops its response from being delivered, so
        // an older query cannot overwrite newer results.
        if (mListSubscription != null && !mListSubscription.isUnsubscribed()) {
            mListSubscription.unsubscribe();
        }
        // Only responses that pass isFunc1Success reach onMyNext. There the wait dialog and status
        // view are cleared before the list is rebuilt.
        mListSubscription = App.getInstance().getKuaiGeApi()
                .listTrayFile(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TrayListInfo>() {
                    @Override
                    protected void onMyNext(TrayListInfo trayListInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        handleData(trayListInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error replaces the page with the error status view. Its refresh
                        // button restarts through firstLoad with the loading state.
                        super.onError(e);
                        dismissWaitDialog();
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }
                });
    }

    /**
     * Rebuilds the shown list from a response. Missing data, files or folders count as empty
     * lists, so a null response empties the page and shows the empty view.
     */
    private void handleData(TrayListInfo trayListInfo) {
        List<TrayFile> fileList = new ArrayList<>();
        List<TrayFile> folderList = new ArrayList<>();

        // The list is cleared before the null checks, so even an empty or partial response drops
        // the previous folder's contents.
        mTrayFileList.clear();
        if (trayListInfo != null && trayListInfo.getData() != null) {
            if (trayListInfo.getData().getFiles() != null) {
                fileList = trayListInfo.getData().getFiles();
            }
            if (trayListInfo.getData().getFolders() != null) {
                folderList = trayListInfo.getData().getFolders();
            }
        }

        // 先添加文件夹列表、再添加文件列表（需要标记文件夹）
        for (TrayFile file : folderList) {
            // Marking folders is what makes getGroupName and the item-click handler treat these
            // entries as folders.
            file.setFolder(true);
        }
        // Folders go first so the group headers stay contiguous. The positions used by the menus
        // and by item clicks index into this combined order.
        mTrayFileList.addAll(folderList);
        mTrayFileList.addAll(fileList);

        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // Zero entries show the empty-file message; notifyDataSetChanged then redraws the whole
        // list either way.
        if (mTrayFileList == null || mTrayFileList.size() == 0) {
            mDataEmptyView.show(getString(R.string.base_status_empty_cloud_file));
        } else {
            mDataEmptyView.hide();
        }
        mAdapter.notifyDataSetChanged();
    }

    /********************************************* event跳转处理 *********************************************/

    /**
     * 顶部的添加菜单
     */
    private void showActionDialog() {
        // The menu maps by index: 0 uploads a file and 1 creates a folder.
        ArrayList<String> items = new ArrayList<>();
        items.add("上传文件");
        items.add("新建文件夹");

        AlertUtils.showCommonBottomMenu(this, "", items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        showUploadFileDialog();
                        break;
                    case 1:
                        showAddFolderDialog();
                        break;
                }
            }
        });
    }

    /**
     * 底部的排序菜单
     */
    private void showSortDialog() {
        ArrayList<String> items = new ArrayList<>();
        items.add("按名称排序-升序");
        items.add("按名称排序-降序");
        items.add("按大小排序-升序");
        items.add("按大小排序-降序");
        items.add("按时间排序-升序");
        items.add("按时间排序-降序");

        AlertUtils.showCommonBottomMenu(this, "", items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen index is sent as the sort value, following the item order above. 0 is
                // name ascending, 1 name descending, 2 size ascending, 3 size descending, 4 time
                // ascending and 5 time descending.
                mSortType = position;
                doRefresh();
            }
        });
    }

    private void showUploadFileDialog() {
        ArrayList<String> items = new ArrayList<>();
        items.add("从本地文件上传");
        items.add("从相册选择");

        AlertUtils.showCommonBottomMenu(this, "", items, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both choices go through requestPermission first. The stored code picks the file
                // chooser or the photo picker once permission is granted.
                switch (position) {
                    case 0:
                        requestPermission(REQUEST_CODE_SELECT_FILE);
                        break;
                    case 1:
                        requestPermission(REQUEST_CODE_SELECT_PHOTO);
                        break;
                }
            }
        });
    }

    private void showAddFolderDialog() {
        AlertUtils.commonSingleLineInputDialog(this, "新建文件夹",
                "请输入文件夹名称", "确认添加", "文件夹名", 200, new AlertUtils.SingleInputCallback() {
                    @Override
                    public void onEnsure(String folderName) {
                        // An empty name is rejected with a toast and no request is sent. A
                        // non-empty name is created inside the folder this page shows.
                        if (TextUtils.isEmpty(folderName)) {
                            showToast("文件名称不能为空");
                        } else {
                            showWaitDialog();
                            JSONObject param = RequestParameter.trayAddFolder(mCurrentFolderId, folderName);
                            App.getInstance().getKuaiGeApi()
                                    .trayAddFolder(param)
                                    .compose(App.getInstance().applySchedulers())
                                    .filter(new isFunc1Success(mAct))
                                    .subscribe(new MySubscriber() {
                                        @Override
                                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                                            dismissWaitDialog();
                                            // The success toast and the list reload happen only
                                            // when the result code is a success code.
                                            if (ResultCode.isSuccess(baseResutInfo.code)) {
                                                showToast("添加成功");
                                                doRefresh();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissWaitDialog();
                                            super.onError(e);
                                        }
                                    });
                        }
                    }
                }).show();
    }

    /**
     * 显示文件操作菜单
     */
    private void showFileMenu(final int filePosition) {
        // The menu maps index 0 to rename, 1 to delete and 2 to move. filePosition is the list
        // index captured when the menu opened.
        AlertUtils.showFileBottomMenu(this, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        renameFile(filePosition);
                        break;
                    case 1:
                        deleteFile(filePosition);
                        break;
                    case 2:
                        moveFile(filePosition);
                        break;
                }
            }
        });
    }

    /**
     * 显示文件夹操作菜单
     */
    private void showFolderMenu(final int filePosition) {
        // Same index mapping as the file menu, applied to the folder operations.
        AlertUtils.showFileBottomMenu(this, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        renameFolder(filePosition);
                        break;
                    case 1:
                        deleteFolder(filePosition);
                        break;
                    case 2:
                        moveFolder(filePosition);
                        break;
                }
            }
        });
    }

    private void renameFolder(int position) {
        // The folder's current name prefills the dialog. Its id is captured before the dialog
        // opens.
        final String folderName = mTrayFileList.get(position).getFolderName();
        final long folderId = mTrayFileList.get(position).getFolderId();
        AlertUtils.commonSingleLineInputDialog(this, "重命名",
                "请输入文件夹名称", "确认", folderName, 200,
                new AlertUtils.SingleInputCallback() {
                    @Override
                    public void onEnsure(String newFileName) {
                        if (TextUtils.isEmpty(newFileName)) {
                            showToast("名字不能为空");
                        } else {
                            showWaitDialog();
                            JSONObject params = RequestParameter.trayRenameFolder(newFileName, folderId);
                            // This chain uses BaseResultFunc with OrderSubscriber instead of the
                            // filter and MySubscriber pair, so failures are reported right here. A
                            // ResultException shows its own message, a SocketException shows a
                            // timeout toast, and anything else shows a generic network toast.
                            App.getInstance().getKuaiGeApi()
                                    .trayRenameFolder(params)
                                    .compose(App.getInstance().applySchedulers())
                                    .map(new BaseResultFunc())
                                    .subscribe(new OrderSubscriber() {
                                        @Override
                                        public void onError(Throwable e) {
                                            dismissWaitDialog();
                                            if (e instanceof ResultException) {
                                                ((ResultException) e).getCode();
                                                String msg = ((ResultException) e).getMsg();
                                                ((ResultException) e).getData();
                                                showToast(msg);
                                            } else if (e instanceof SocketException) {
                                                showToast("网络连接超时");
                                            } else {
                                                showToast("网络错误~");
                                            }
                                        }

                                        @Override
                                        public void onNext(Object msg) {
                                            dismissWaitDialog();
                                            // The reload starts before the success toast, and the
                                            // new name appears once the listing returns.
                                            doRefresh();
                                            showToast("重命名成功");
                                        }
                                    });
                        }
                    }
                }).show();

    }

    private void moveFolder(int position) {
        // For a folder, the moved item's id is its folder id and its current location is
        // getFolderPid. The move browser opens at the top level, id 0.
        long targetFileId = mTrayFileList.get(position).getFolderId();
        long targetFolderId = mTrayFileList.get(position).getFolderPid();
        startActToMoveFile(this, 0, "文件盘", targetFileId, targetFolderId, true);
    }

    private void deleteFolder(int position) {
        final String folderName = mTrayFileList.get(position).getFolderName();
        final long folderId = mTrayFileList.get(position).getFolderId();

        // The title quotes the folder name, and the message warns that the files inside are
        // deleted along with it.
        String dialogTitle = TextUtils.concat("删除文件夹", "“", folderName, "”").toString();
        AlertUtils.commonDeleteDialog(this, dialogTitle,
                "将同时删除该文件夹内的文件", "删除", new AlertUtils.DeleteCallback() {
                    @Override
                    public void onDelete() {
                        showWaitDialog();
                        JSONObject params = RequestParameter.trayDeleteFolder(folderId);
                        App.getInstance().getKuaiGeApi()
                                .trayDeleteFolder(params)
                                .compose(App.getInstance().applySchedulers())
                                .filter(new isFunc1Success(mAct))
                                .subscribe(new MySubscriber() {
                                    @Override
                                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                                        dismissWaitDialog();
                                        // The list reloads after any delivered response, whether
                                        // or not the code is a success. Only the toast depends on
                                        // the code.
                                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                                            showToast("删除成功");
                                        }

                                        doRefresh();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissWaitDialog();
                                        super.onError(e);
                                    }
                                });
                    }
                }).show();
    }

    private void renameFile(final int position) {
        final String fileName = mTrayFileList.get(position).getFileName();
        final long fileId = mTrayFileList.get(position).getFileId();

        AlertUtils.commonSingleLineInputDialog(this, "重命名", "请输入文件名称", "确定", fileName, 200, new AlertUtils.SingleInputCallback() {
            @Override
            public void onEnsure(String newFileName) {
                if (TextUtils.isEmpty(newFileName)) {
                    showToast("文件名不能为空");
                } else {
                    // The extension is taken from the old name and appended again. For example,
                    // old name 'report.pdf' and input 'summary' send 'summary.pdf'. The dialog is
                    // prefilled with the full old name, extension included.
                    String extension = FileUtils.getFileExtension(fileName);
                    JSONObject param = RequestParameter.trayRenameFile(TextUtils
                            .concat(newFileName, ".", extension).toString(), fileId);
                    showWaitDialog();
                    App.getInstance().getKuaiGeApi()
                            .trayRenameFile(param)
                            .compose(App.getInstance().applySchedulers())
                            .map(new BaseResultFunc())
                            .subscribe(new OrderSubscriber() {
                                @Override
                                public void onError(Throwable e) {
                                    dismissWaitDialog();
                                    if (e instanceof ResultException) {
                                        ((ResultException) e).getCode();
                                        String msg = ((ResultException) e).getMsg();
                                        ((ResultException) e).getData();
                                        showToast(msg);
                                    } else if (e instanceof SocketException) {
                                        showToast("网络连接超时");
                                    } else {
                                        showToast("网络错误~");
                                    }
                                }

                                @Override
                                public void onNext(Object msg) {
                                    dismissWaitDialog();
                                    doRefresh();
                                    showToast("重命名成功");
                                }
                            });
                }
            }
        }).show();
    }

    private void deleteFile(final int position) {
        final long fileId = mTrayFileList.get(position).getFileId();
        final String fileName = mTrayFileList.get(position).getFileName();

        String dialogTitle = TextUtils.concat("删除文件", "“", fileName, "”").toString();
        AlertUtils.commonDeleteDialog(this, dialogTitle, "", "删除", new AlertUtils.DeleteCallback() {
            @Override
            public void onDelete() {
                showWaitDialog();
                JSONObject params = RequestParameter.trayDeleteFile(fileId);
                App.getInstance().getKuaiGeApi()
                        .trayDeleteFile(params)
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(mAct))
                        .subscribe(new MySubscriber() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                // As with folders, only the toast depends on the success code, and
                                // the list reloads regardless.
                                if (ResultCode.isSuccess(baseResutInfo.code)) {
                                    showToast("删除成功");
                                }

                                doRefresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                super.onError(e);
                            }
                        });
            }
        }).show();
    }

    private void moveFile(int position) {
        // For a file, getFolderId is the folder that holds it, which clickView uses to block a
        // move back into that folder. The move browser opens at the top level, id 0, with the file
        // as target.
        long targetId = mTrayFileList.get(position).getFileId();
        long targetFolderId = mTrayFileList.get(position).getFolderId();
        startActToMoveFile(this, 0, "文件盘", targetId, targetFolderId, false);
    }

    /********************************************** 上传文件 **********************************************/
    private void requestPermission(int code) {
        mPendingRequestCode = code;
        // The manager and its callback are created on first use and then reused. Later calls only
        // update mPendingRequestCode and ask again.
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionManager();
            mPermissionManager.key(100)
                    .askagain(true)
                    .permission()
                    .callback(new FullCallback() {
                        @Override
                        public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                            // Reads the field rather than an argument, so a grant follows the most
                            // recent request.
                            readStorageAfterGrant(mPendingRequestCode);
                        }

                        @Override
                        public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                        }

                        @Override
                        public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                            // When the user has blocked the prompt, the app's settings page is
                            // opened, identified by the package of the R class.
                            PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                        }
                    });
        }
        mPermissionManager.ask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionManager != null) {
            // Results reach the static handler only once a manager exists, that is, after
            // requestPermission has run on this page.
            PermissionManager.handleResult(requestCode, permissions, grantResults);
        }
    }

    private void readStorageAfterGrant(int code) {
        switch (code) {
            case REQUEST_CODE_SELECT_FILE:
                // 从文件选择
                Intent fileIntent = new Intent();
                fileIntent.setAction(Intent.ACTION_GET_CONTENT);
                fileIntent.setType("*/*");// 无类型限制
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // The chooser offers any openable content, and its result returns to
                // onActivityResult under REQUEST_CODE_SELECT_FILE.
                startActivityForResult(Intent.createChooser(fileIntent, "选择文件"), REQUEST_CODE_SELECT_FILE);
                break;
            case REQUEST_CODE_SELECT_PHOTO:
                // 从相册选择
                MultiImageSelector.create()
                        .showCamera(false)
                        .count(1)
                        .single()
                        .start(this, REQUEST_CODE_SELECT_PHOTO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_FILE) {
                // 文件
                Uri uri = data.getData();
                // The content Uri is resolved to a filesystem path so the upload can read it as a
                // File. If that file does not exist, the pick is only logged.
                String filePath = FileUtils.getPath(this, uri);
                File file = new File(filePath);
                if (file.exists()) {
                    uploadFileToTray(file);
                } else {
                    ZPLog.getInstance().debug("上传文件到网盘失败 -->> 文件不存在");
                }
            } else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                // 图片
                ArrayList<String> imgSelectedList = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used, which matches the single-image picker.
                if (imgSelectedList != null && imgSelectedList.size() > 0) {
                    File imgFile = new File(imgSelectedList.get(0));
                    if (imgFile.exists()) {
                        uploadFileToTray(imgFile);
                    } else {
                        ZPLog.getInstance().debug("上传文件到网盘失败 -->> 文件不存在");
                    }
                }
            }
        }
    }

    /**
     * Holds the total size from the latest OSS progress report, which onSuccess records as the
     * file size. Nothing here resets it between uploads.
     */
    private double mCurrentFileTotalSize;// OSS

    // 文件格式大小
    private void uploadFileToTray(@NonNull File file) {
        if (file == null) {
            showToast("文件不存在");
            return;
        }
        if (file.exists()) {
            // Extensions are compared case-insensitively. 'Scan.PDF' passes, while 'notes.txt'
            // gets the unsupported-format tip.
            String[] formatSupported = {"jpg", "jpeg", "png", "gif", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf"};
            boolean isSupportedFormat = false;// 文件类型是否支持上传
            String extension = FileUtils.getFileExtension(file.getName());// 扩展名
            for (int i = 0; i < formatSupported.length; i++) {
                if (formatSupported[i].equalsIgnoreCase(extension)) {
                    isSupportedFormat = true;
                    break;
                }
            }

            // 文件格式是否合法
            if (!isSupportedFormat) {
                String tip = TextUtils.concat("不支持上传'.", extension, "'格式的文件").toString();
                AlertUtils.showCommonTipDialog(this, "提示", tip);
                return;
            }

            // 文件大小是否合法
            if (file.length() > 50 * 1024 * 1024) {
                String tip = TextUtils.concat("单个文件不能超过50M").toString();
                AlertUtils.showCommonTipDialog(this, "提示", tip);
                return;
            }

            // 当前登录用户的手机号码作为目录
            String mobile = "";
            if (UserAccountManager.getInstance().getData() != null) {
                mobile = UserAccountManager.getInstance().getData().getMobile();
            }
            if (TextUtils.isEmpty(mobile)) {
                ZPLog.getInstance().debug("上传文件当网盘失败 -->> 当前用户的手机号码为空，无法创建目录");
                return;
            }
            mobile = TextUtils.concat(mobile, "/").toString();

            // fileAliName is the object name used for OSS. saveTrayFileInfo records it alongside
            // the display name.
            final String fileAliName = OssUtils.getTrayFileName(file);
            String realFileName;// 文件真实名称
            // In save mode the save target is recorded under the name the caller passed, not the
            // name of the local file. A file picked through the add menu keeps its own name.
            final boolean isSaveTarget = mTrayMode == MODE_SAVE && mSaveTargetFileLocalPath != null
                    && new File(mSaveTargetFileLocalPath).equals(file);
            if (isSaveTarget) {
                realFileName = mSaveTargetFileName;
            } else {
                realFileName = FileUtils.getFileName(file);
            }
            // Copied into a final local so the anonymous upload callback can read it.
            final String finalRealFileName = realFileName;

            // 上传文件
            showWaitDialog();
            OssUtils.uploadFileToTray(this, mobile, fileAliName, file, new OssUtils.UploadCallback() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (mCurrentFileTotalSize != totalSize) {
                        mCurrentFileTotalSize = totalSize;
                    }
                }

                @Override
                public void onSuccess(String fileLink) {
                    // The file is recorded in the folder this page shows, under the display name
                    // chosen above and the size from the last progress report.
                    saveTrayFileInfo(fileAliName, finalRealFileName, mCurrentFileTotalSize, fileLink, mCurrentFolderId);
                    if (isSaveTarget) {
                        // The event is posted right after the record request starts, without
                        // waiting for its result. Every TrayActivity subscribed on EventBus
                        // finishes when it arrives.
                        EventBus.getDefault().post(new TraySaveFileEvent());// close
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    dismissWaitDialog();
                }
            });
        } else {
            showToast("文件不存在");
        }
    }

    /**
     * 上传文件之后保存信息到服务器数据库
     *
     * @param fileAliName   OSS中的名称
     * @param fileName      文件名称
     * @param fileTotalSize 文件大小
     * @param fileLink      OSS链接地址
     * @param folderId      文件当前所属文件夹id
     */
    private void saveTrayFileInfo(String fileAliName, String fileName,
                                  double fileTotalSize, String fileLink, long folderId) {

        // Both names and the link must be non-empty; otherwise a toast is shown and nothing is
        // recorded.
        if (TextUtils.isEmpty(fileAliName) || TextUtils.isEmpty(fileName)) {
            showToast("文件名为空，上传失败");
            return;
        }

        if (TextUtils.isEmpty(fileLink)) {
            showToast("文件链接为空，上传失败");
            return;
        }

        JSONObject param = RequestParameter.trayAddFile(fileAliName, fileName, fileTotalSize, fileLink, folderId);
        App.getInstance().getKuaiGeApi()
                .trayAddFile(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // A delivered result reloads the listing so the new file appears in it.
                        doRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 将文件移动到当前文件夹
     */
    private void moveFileToHere() {
        showWaitDialog();
        // The request pairs the target fixed when the move browser was first opened with the
        // folder this page shows.
        JSONObject params = RequestParameter.trayMoveFile(mTargetFileId, mCurrentFolderId);
        App.getInstance().getKuaiGeApi()
                .trayMoveFile(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // A delivered result posts the event that closes every subscribed
                        // move-mode page and refreshes the other subscribed pages; see
                        // onEventMoveFile.
                        EventBus.getDefault().post(new TrayMoveFileEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 将文件夹移动到当前文件夹里
     */
    private void moveFolderToHere() {
        showWaitDialog();
        // Same flow as moveFileToHere but for a folder, with mTargetFileId holding the folder's
        // id.
        JSONObject params = RequestParameter.trayMoveFolder(mTargetFileId, mCurrentFolderId);
        App.getInstance().getKuaiGeApi()
                .trayMoveFolder(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        EventBus.getDefault().post(new TrayMoveFileEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 保存文件到该文件夹
     */
    private void saveFileToHere() {
        // With no local path there is nothing to upload. Otherwise the file goes through the same
        // checks as a picked file and, being the save target, is recorded under
        // mSaveTargetFileName.
        if (TextUtils.isEmpty(mSaveTargetFileLocalPath)) {
            showToast("文件为空");
            return;
        }

        File file = new File(mSaveTargetFileLocalPath);
        uploadFileToTray(file);
    }

    /*************************************************************************************************************
     ***************************************** 事件处理 **********************************************
     ************************************************************************************************************/

    /**
     * 移动文件操作完毕通知界面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoveFile(TrayMoveFileEvent event) {
        // A move runs from a stack of move-mode pages, and each subscribed one closes. Subscribed
        // pages in other modes, such as the browse page the move started from, reload instead.
        if (mTrayMode == MODE_MOVE) {
            // 移动模式下关闭页面
            finish();
        } else {
            doRefresh();
        }
    }

    /**
     * 关闭该页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSlecteFile(TraySelectFileEvent event) {
        // Any TraySelectFileEvent finishes the page, whatever its mode.
        finish();
    }

    /**
     * 关闭该页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveFile(TraySaveFileEvent event) {
        // Any TraySaveFileEvent, such as the one uploadFileToTray posts for a save target,
        // finishes the page whatever its mode.
        finish();
    }
}
