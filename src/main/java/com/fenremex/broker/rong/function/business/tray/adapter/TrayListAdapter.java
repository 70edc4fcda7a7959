/*
 * Shows a list of TrayFile entries in a RecyclerView as two kinds of row, folders and files.
 * getItemViewType picks the kind from isFolder, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then fills in names, file details and the type icon, and shows or hides
 * the menu and mask according to the mode given at construction. Every click, whether on a row or
 * on its menu, goes to one shared OnItemClickListener with the position and the clicked view.
 */
package com.fenremex.broker.rong.function.business.tray.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.tray.bean.TrayFile;
import com.fenremex.broker.rong.function.business.tray.util.TrayMode;

import java.util.List;

/**
 * 文件列表适配器
 */

public class TrayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all rows; while it is null, clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * These codes are returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three must agree.
     */
    private final int ITEM_TYPE_FILE = 1;
    private final int ITEM_TYPE_FOLDER = 2;
    /**
     * These are matched exactly and case-sensitively against TrayFile.getFileType(). Any other
     * value, null included, falls through to the unknown-type icon.
     */
    private final String FILE_EXTENSION_WORD = "word";
    private final String FILE_EXTENSION_EXCEL = "excel";
    private final String FILE_EXTENSION_PPT = "ppt";
    private final String FILE_EXTENSION_PDF = "pdf";
    private final String FILE_EXTENSION_IMAGE = "image";
    private Context mContext;
    private List<TrayFile> mTrayFileList;
    /**
     * A TrayMode code; only BROWSE_FILE and MOVE_FILE change how rows look.
     */
    private int mTrayMode;

    /**
     * The list is stored as passed, not copied, so the adapter shows whatever the caller's list
     * holds. A null list gives zero rows.
     */
    public TrayListAdapter(Context context, List<TrayFile> trayFileList, int mode) {
        mContext = context;
        mTrayFileList = trayFileList;
        mTrayMode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Stays null for any viewType other than the two codes, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_FILE:
                View fileView = inflater.inflate(R.layout.item_tray_list_file_layout, parent, false);
                holder = new FileHolder(fileView);
                break;
            case ITEM_TYPE_FOLDER:
                View folderView = inflater.inflate(R.layout.item_tray_list_folder_layout, parent, false);
                holder = new FolderHolder(folderView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        TrayFile trayFile = mTrayFileList.get(position);
        if (trayFile != null && holder != null) {
            switch (viewType) {
                case ITEM_TYPE_FILE:
                    FileHolder fileHolder = (FileHolder) holder;

                    String fileExtension = trayFile.getFileType();
                    String fileName = trayFile.getFileName();
                    // For example, a size string "1.2MB" and a time string "10:30" become
                    // "1.2MB·10:30".
                    String fileInfo = TextUtils.concat(trayFile.getFileSizeStr(), "·", trayFile.getCreateTimeStr()).toString();

                    fileHolder.tvFileName.setText(fileName);
                    fileHolder.tvFileInfo.setText(fileInfo);

                    int iconRes;
                    if (TextUtils.equals(fileExtension, FILE_EXTENSION_WORD)) {
                        iconRes = R.drawable.icon_tray_file_type_docx;
                    } else if (TextUtils.equals(fileExtension, FILE_EXTENSION_EXCEL)) {
                        iconRes = R.drawable.icon_tray_file_type_xlsx;
                    } else if (TextUtils.equals(fileExtension, FILE_EXTENSION_PPT)) {
                        iconRes = R.drawable.icon_tray_file_type_pptx;
                    } else if (TextUtils.equals(fileExtension, FILE_EXTENSION_PDF)) {
                        iconRes = R.drawable.icon_tray_file_type_pdf;
                    } else if (TextUtils.equals(fileExtension, FILE_EXTENSION_IMAGE)) {
                        iconRes = R.drawable.icon_tray_file_type_photo;
                    } else {
                        iconRes = R.drawable.icon_tray_file_type_unknow;
                    }

                    Drawable iconDrawable = ContextCompat.getDrawable(mContext, iconRes);
                    // Sizes the icon to its minimum dimensions before it is placed at the left of
                    // the icon TextView.
                    iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                    fileHolder.tvFileIcon.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);

                    // The menu is visible only when browsing; in every other mode it is removed
                    // from the layout.
                    if (mTrayMode == TrayMode.BROWSE_FILE) {
                        fileHolder.tvFileMenu.setVisibility(View.VISIBLE);
                    } else {
                        fileHolder.tvFileMenu.setVisibility(View.GONE);
                    }

                    // Only file rows carry a mask, so in MOVE_FILE mode files are covered while
                    // folder rows stay uncovered.
                    if (mTrayMode == TrayMode.MOVE_FILE) {
                        fileHolder.vMaskView.setVisibility(View.VISIBLE);
                    } else {
                        fileHolder.vMaskView.setVisibility(View.GONE);
                    }

                    // The row and its menu report the same position, so the listener tells them
                    // apart by the view it receives: the row's itemView or tvFileMenu. The
                    // position is the value captured when this row was bound.
                    fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position, v);
                            }
                        }
                    });

                    fileHolder.tvFileMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position, v);
                            }
                        }
                    });
                    break;
                case ITEM_TYPE_FOLDER:
                    FolderHolder folderHolder = (FolderHolder) holder;

                    // Folder rows take their label from getFolderName, not getFileName.
                    String folderName = trayFile.getFolderName();
                    folderHolder.tvFolderName.setText(folderName);

                    // Same rule as for files: the folder menu shows only in BROWSE_FILE mode.
                    // Folders have no mask to toggle.
                    if (mTrayMode == TrayMode.BROWSE_FILE) {
                        folderHolder.tvFolderMenu.setVisibility(View.VISIBLE);
                    } else {
                        folderHolder.tvFolderMenu.setVisibility(View.GONE);
                    }

                    // As with file rows, the row and its menu report the same position and are
                    // told apart by the view passed to the listener.
                    folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position, v);
                            }
                        }
                    });

                    folderHolder.tvFolderMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position, v);
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTrayFileList != null ? mTrayFileList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the entry at position directly, so the list and that entry must be non-null here.
        // onBindViewHolder calls this before its own null check.
        return mTrayFileList.get(position).isFolder() ? ITEM_TYPE_FOLDER : ITEM_TYPE_FILE;
    }

    /**
     * The fields are package-visible because the FileHolder binder assigns them directly when the
     * constructor calls ButterKnife.bind.
     */
    class FileHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_file_icon)
        TextView tvFileIcon;
        @Bind(R.id.tv_file_name)
        TextView tvFileName;
        @Bind(R.id.tv_file_info)
        TextView tvFileInfo;
        @Bind(R.id.tv_file_menu)
        TextView tvFileMenu;
        @Bind(R.id.v_mask)
        View vMaskView;

        public FileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binding happens in the constructor, so tvFolderName and tvFolderMenu are set before
     * onBindViewHolder uses them.
     */
    class FolderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_folder_name)
        TextView tvFolderName;
        @Bind(R.id.tv_folder_menu)
        TextView tvFolderMenu;

        public FolderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
