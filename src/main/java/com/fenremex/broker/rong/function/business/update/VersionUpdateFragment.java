/*
 * Shows an update prompt built from server version info, then either records the user's choice in
 * shared preferences or downloads the new APK and hands it to the package installer. The
 * constructor stores the version info and shows the fragment at once. An instance the system
 * recreates through the no-argument constructor has no info, so it removes itself in onCreate. A
 * forced update hides the three optional buttons and blocks cancelling and the back key. A
 * download runs in an AsyncTask: the background step streams the file into a cache directory,
 * progress updates the bar in a separate non-cancelable dialog, and the final step either closes
 * that dialog with a failure toast or starts the installer.
 */
package com.fenremex.broker.rong.function.business.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.update.version.CheckVersion;
import com.fenremex.broker.rong.function.business.update.version.VersionNameStyle;
import com.fenremex.broker.rong.request.bean.GetAppVersionInfo;
import com.fenremex.broker.rong.utils.FileUtils;
import com.fenremex.broker.rong.utils.SPUtil;
import com.fenremex.broker.rong.widget.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("ValidFragment")
public class VersionUpdateFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Server response behind the prompt; null only in an instance recreated without it, which
     * every lifecycle method below checks for first.
     */
    private GetAppVersionInfo getAppVersionInfo;
    /**
     * Activity that supplies the fragment manager, screen metrics, inflater, cache directories and
     * the installer launch.
     */
    private Activity act;
    private NumberProgressBar npb;
    /**
     * Download progress dialog, separate from the fragment's own dialog; it stays null until
     * download() runs, which is why hideDialog checks it.
     */
    private AlertDialog dialog;

    /**
     * Calls show() from the constructor, so creating the object is enough to display the prompt.
     */
    public VersionUpdateFragment(Activity act, GetAppVersionInfo getAppVersionInfo) {
        this.getAppVersionInfo = getAppVersionInfo;
        this.act = act;
        show(act.getFragmentManager(), "version");
    }

    public VersionUpdateFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system after the screen was rebuilt: it has no version info to show.
        if (getAppVersionInfo == null) {
            // Turns off the fragment's dialog before dismissing, so an instance without version
            // info never shows an empty window.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getAppVersionInfo == null) {
            return null;
        }
        Dialog dialog = getDialog();
        // Must run before the view is attached to the dialog, because window features cannot be
        // requested once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (getAppVersionInfo != null && getAppVersionInfo.getData() != null && getAppVersionInfo.getData().isForce()) {
            // For a forced update, neither an outside touch nor the back key can close the prompt,
            // so the forced-update button is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true consumes the back key; every other key is passed on to the
                    // dialog's normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        return initView(inflater.inflate(R.layout.fragment_dialog_update, container));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the dialog to 72% of the screen width, truncated to whole pixels: 1080 px gives
            // 777 px. The height follows the content.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View initView(View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvUpdateDescription = (TextView) v.findViewById(R.id.tv_update_description);
        View btnUpdateNow = v.findViewById(R.id.btn_update_now);
        View btnIgnoreThisVersion = v.findViewById(R.id.btn_ignore_this_version);
        View btnNoticeMeLater = v.findViewById(R.id.btn_notice_me_later);
        View btnUpdateByForce = v.findViewById(R.id.btn_update_by_force);
        btnUpdateNow.setOnClickListener(this);
        btnIgnoreThisVersion.setOnClickListener(this);
        btnNoticeMeLater.setOnClickListener(this);
        btnUpdateByForce.setOnClickListener(this);
        // Turns the numeric version into display form; for example "123" becomes "V1.2.3".
        String versionCodeStr = VersionNameStyle.getInstance().getStyle_f(getAppVersionInfo.getData().getVersion());
        tvTitle.setText(String.format("%1$s版本更新啦！", versionCodeStr));
        tvUpdateDescription.setText(getAppVersionInfo.getData().getRemark());
        // Only one set of buttons is visible: the single forced-update button, or the three
        // optional choices.
        if (getAppVersionInfo.getData().isForce()) {
            btnUpdateNow.setVisibility(View.GONE);
            btnIgnoreThisVersion.setVisibility(View.GONE);
            btnNoticeMeLater.setVisibility(View.GONE);
            btnUpdateByForce.setVisibility(View.VISIBLE);
        } else {
            btnUpdateNow.setVisibility(View.VISIBLE);
            btnIgnoreThisVersion.setVisibility(View.VISIBLE);
            btnNoticeMeLater.setVisibility(View.VISIBLE);
            btnUpdateByForce.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        // Every branch first dismisses the prompt, so the prompt is gone before the download
        // dialog opens or a preference is written.
        switch (v.getId()) {
            case R.id.btn_update_now:
                dismiss();
                download();
                break;
            case R.id.btn_ignore_this_version:
                dismiss();
                // Uses the same key format as CheckVersion.getVersionIgnoreKey, so later automatic
                // checks skip this version.
                String ignoreKey = TextUtils.concat("version_ignore_", getAppVersionInfo.getData().getVersion()).toString();
                SPUtil.put(ignoreKey, true);
                break;
            case R.id.btn_notice_me_later:
                dismiss();
                // Stores the current time under the key that CheckVersion.nextCheckTimeout reads,
                // which holds back automatic prompts for this version until the expire window has
                // passed.
                String lastCheckTimeKey = TextUtils.concat("version_last_check_time_", getAppVersionInfo.getData().getVersion()).toString();
                SPUtil.put(lastCheckTimeKey, System.currentTimeMillis());
                break;
            case R.id.btn_update_by_force:
                dismiss();
                download();
                break;
            default:
                break;
        }
    }

    /**
     * Closes only the download progress dialog, not the prompt; it does nothing before a download
     * has started.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void download() {
        View inflate = act.getLayoutInflater().inflate(R.layout.view_numberprogressbar, null);
        npb = (NumberProgressBar) inflate.findViewById(R.id.npb);
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setView(inflate);
        // A non-cancelable dialog keeps the user from leaving the progress screen until
        // onPostExecute closes it or opens the installer.
        builder.setCancelable(false);
        dialog = builder.show();
        new AsyncTask<Void, Long, File>() {
            @Override
            protected File doInBackground(Void... params) {
                FileOutputStream out = null;
                File apk = null;
                HttpURLConnection urlConnection = null;
                InputStream in = null;
                try {
                    URL url = new URL(getAppVersionInfo.getData().getLink());
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setConnectTimeout(5 * 1000);
                    urlConnection.connect();
                    in = urlConnection.getInputStream();
                    String cachePath;
                    // Uses the external cache when storage is mounted or built in; otherwise it
                    // falls back to the internal cache.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                            !Environment.isExternalStorageRemovable()) {
                        cachePath = act.getExternalCacheDir().getPath();
                    } else {
                        cachePath = act.getCacheDir().getPath();
                    }
                    File cacheDir = new File(cachePath);
                    // The file name comes from the server's app name, so an existing file with
                    // that name is overwritten.
                    apk = new File(cacheDir, getAppVersionInfo.getData().getAppName() + ".apk");
                    // The resolved path must lie inside the cache directory; a name containing
                    // path segments that escape it raises an IOException, which the catch turns
                    // into a null result.
                    if (!apk.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid apk file name");
                    }
                    out = new FileOutputStream(apk);
                    int len;
                    byte[] b = new byte[1024];
                    long count = 0;
                    long total = urlConnection.getContentLength();
                    while ((len = in.read(b)) != -1) {
                        out.write(b, 0, len);
                        count += len;
                        // Each 1 KB read publishes the running byte count together with the
                        // Content-Length total, for onProgressUpdate.
                        publishProgress(count, total);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any I/O failure makes the task return null, and onPostExecute treats null as
                    // a failed download.
                    apk = null;
                } finally {
                    // Closes the output stream, the input stream and the connection whether or not
                    // the copy succeeded.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    FileUtils.closeQuietly(in);
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return apk;
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                // Converts bytes into a percentage: 512000 of 1024000 bytes gives
                // 512000*100/1024000 = 50.
                npb.setProgress((int) (values[0] * 100 / values[1]));
            }

            @Override
            protected void onPostExecute(File file) {
                if (file == null) {
                    hideDialog();
                    Toast.makeText(act, "下载失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the downloaded file as a package archive through a file URI and uses
                    // CheckVersion.REQUESTCODE so the activity can recognise the result.
                    act.startActivityForResult(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addCategory(Intent.CATEGORY_DEFAULT)
                                    .setDataAndType(Uri.fromFile(file),
                                            "application/vnd.android.package-archive")
                            , CheckVersion.REQUESTCODE);
                }
            }
        }.execute();
    }
}
