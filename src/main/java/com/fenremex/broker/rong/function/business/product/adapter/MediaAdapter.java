/*
 * Plays a list of media items in a RecyclerView, one at a time, and gives each row a play button,
 * a seek bar and elapsed and total time labels. A tap or a released seek goes to play, which
 * starts a shared MediaPlayer on the item's local file. If the item has no local file yet, play
 * first gets a link from the server and downloads the file into the external cache with a Task,
 * then calls play again. During playback a CountDownTimer writes the elapsed time into the Media
 * and asks for a seek-bar-only refresh. The player, the timer, isPlaying and playingPosition are
 * shared state that stop and cancelAll reset together, and the host reports permission and
 * lifecycle events through onPause, onDestroy, playAfterPermissionGrant and CallbackToActivity.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.utils.FileUtils;
import com.fenremex.broker.rong.utils.MD5;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ZPLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 将产品详情-多媒体的适配器代码整理出来
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaHolder> {

    private static final String TAG = "MediaAdapter";
    /**
     * Gates every debug log line in the adapter and in Task; nothing in this class changes it from
     * false.
     */
    private static boolean isDebug = false;

    private Context mContext;
    private List<Media> mMedias;
    private MediaPlayer mPlayer;
    /**
     * Ticks once a second during playback and supplies the progress written into the playing
     * Media; each prepared playback cancels it and replaces it.
     */
    private CountDownTimer mTimer;
    /**
     * isPlaying and playingPosition change together: onPrepared sets true and the row index, while
     * stop and cancelAll set false and -1, so -1 means no row is playing.
     */
    private boolean isPlaying;
    private int playingPosition;
    /**
     * Only playAfterPermissionGrant sets this; until then taps and seek releases call
     * checkPermission on the host instead of playing.
     */
    private boolean permissionGrant;// 标记是否授权, 首次播放需要授权
    private CallbackToActivity callbackToActivity;
    /**
     * Download tasks keyed by their Media's hash code; Media does not override hashCode, so the
     * key follows the object, and a second download for the same item replaces the earlier entry.
     */
    private SparseArray<Task> mTaskArray;
    /**
     * Set once by onDestroy and never cleared, so for the rest of the adapter's life a finished
     * download does not start playback.
     */
    private boolean destroyed;

    /**
     * 监听Activity的生命周期
     */
    public void onResume() {
    }

    /**
     * Stops the sound and the timer when the screen pauses and sends cancel callbacks to pending
     * tasks; each Media keeps its stored progress.
     */
    public void onPause() {
        cancelAll();
    }

    /**
     * The flag is set before cancelAll, so any download success that arrives later already sees
     * it.
     */
    public void onDestroy() {
        destroyed = true;
        cancelAll();
    }

    /**
     * Cancelling while the list is replaced also resets the playing state and the task entries
     * tied to old row positions; a null list leaves the adapter empty.
     */
    public void setData(List<Media> medias) {
        mMedias.clear();
        cancelAll();
        if (medias != null) {
            mMedias.addAll(medias);
        }
        notifyDataSetChanged();
    }

    /**
     * Calls each task's onCancelled directly, which tells its listener onCancel and so dismisses
     * the waiting dialog, then empties the map. The player and timer are then released as in stop,
     * and every row is refreshed so its play animation halts.
     */
    public void cancelAll() {
        for (int i = 0; i < mTaskArray.size(); i++) {
            Task task = mTaskArray.valueAt(i);
            task.onCancelled();
        }
        mTaskArray.clear();

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mTimer != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called by hand here; in this
            // adapter it only logs.
            mTimer.onFinish();
            mTimer.cancel();
            mTimer = null;
        }

        isPlaying = false;
        playingPosition = -1;

        notifyDataSetChanged();
    }

    /**
     * Records the grant for all later taps and then plays the row that asked for the permission.
     */
    public void playAfterPermissionGrant(int pos) {
        permissionGrant = true;
        play(pos);
    }

    public MediaAdapter(Context context, CallbackToActivity callbackToActivity) {
        mContext = context;
        mMedias = new ArrayList<>();
        mTaskArray = new SparseArray<>();
        this.callbackToActivity = callbackToActivity;
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_media_player, parent, false);
        return new MediaHolder(itemView);
    }

    /**
     * RecyclerView calls the payload overload below, which does all the binding, so this overload
     * only logs.
     */
    @Override
    public void onBindViewHolder(final MediaHolder holder, final int position) {
        if (isDebug) {
            ZPLog.getInstance().debug(TAG, "pos -> " + position + ", >> onBindViewHolder()");
        }
    }
    @Override
    public void onBindViewHolder(final MediaHolder holder, final int position, List<Object> payloads) {
        if (isDebug) {
            ZPLog.getInstance().debug(TAG, "pos -> " + position + ", >> onBindViewHolder(payloads)");
        }

        // A null entry in the list leaves the row unbound.
        final Media media = mMedias.get(position);
        if (holder == null || media == null) {
            return;
        }

        // An empty payload list means a full rebind of the name, labels, animation, listeners and
        // seek bar range. A non-empty list carries the int code passed to notifyItemChanged.
        if (payloads.isEmpty()) {
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "pos -> " + position + ", >> 刷新整个item");
            }

            // 动画
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.imgPlay.getBackground();
            // The play button's background has to be an AnimationDrawable. It animates only on the
            // playing row, which is why play and stop refresh the whole list.
            if (isPlaying && position == playingPosition) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
            holder.textName.setText(media.getName());
            // Progress and duration are in milliseconds, so dividing by 1000 passes whole seconds:
            // 65400 ms becomes 65.
            holder.textStart.setText(StringUtil.secToTime(media.getProgress() / 1000));
            holder.textEnd.setText(StringUtil.secToTime(media.getDuration() / 1000));
            // A fresh listener is set on every full bind because it captures this row's Media and
            // position.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The labels show the Media's stored progress, not the dragged value, so they
                    // follow the playback ticks. The dragged value reaches the Media only when the
                    // finger lifts.
                    holder.textStart.setText(StringUtil.secToTime(media.getProgress() / 1000));
                    holder.textEnd.setText(StringUtil.secToTime(media.getDuration() / 1000));
                    if (isDebug) {
                        ZPLog.getInstance().debug(TAG, "pos -> " + position + ", progress -> " + StringUtil.secToTime(media.getProgress()));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Touching the thumb stops playback and the timer, so timer ticks no longer
                    // move the seek bar during the drag.
                    stop();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 检查权限
                    if (permissionGrant) {
                        // The seek bar's max is the duration, so its progress is already in
                        // milliseconds and becomes the resume point; play seeks there once the
                        // player is prepared.
                        media.setProgress(seekBar.getProgress());
                        play(position);

                    } else {
                        if (callbackToActivity != null) {
                            callbackToActivity.checkPermission(position);
                        }
                    }
                }
            });
            // The max is set before the progress, because SeekBar clamps progress to the current
            // max.
            holder.seekBar.setMax(media.getDuration());
            holder.seekBar.setProgress(media.getProgress());
            // Tapping the playing row stops it, and tapping another row first stops the current
            // playback, so one player and one timer serve all rows.
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检查权限
                    if (permissionGrant) {
                        if (position == playingPosition) {
                            if (isPlaying) {
                                stop();
                            } else {
                                play(position);
                            }
                        } else {
                            if (isPlaying) {
                                stop();
                            }
                            play(position);
                        }

                    } else {
                        if (callbackToActivity != null) {
                            callbackToActivity.checkPermission(position);
                        }
                    }
                }
            });
        } else { // 局部刷新
            // Only the first payload is read. Code 100 comes from timer ticks and only moves the
            // seek bar, whose listener then refreshes the time labels; other codes do nothing.
            int type = (int) payloads.get(0);
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "pos -> " + position + ", >> 刷新局部布局");
                ZPLog.getInstance().debug(TAG, "pos -> " + position + ", type -> " + type);
            }

            switch (type) {
                case 100:
                    holder.seekBar.setMax(media.getDuration());
                    holder.seekBar.setProgress(media.getProgress());

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMedias != null ? mMedias.size() : 0;
    }

    /**
     * With no local file, play takes the link-and-download route, which calls play again once the
     * path is filled in. Otherwise it reuses the existing player, or creates one, and resets it
     * before setting the new source.
     */
    private void play(final int pos) {
        final Media media = mMedias.get(pos);
        if (TextUtils.isEmpty(media.getLocalPath())) {
            requestMediaLink(pos);
        } else {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            try {
                mPlayer.reset();
                mPlayer.setDataSource(media.getLocalPath());
                mPlayer.setLooping(false);
                // Preparation is asynchronous, so starting the player, starting the timer and
                // setting the playing state all wait for onPrepared.
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A stored progress strictly between 0 and the duration is sought to; 0,
                        // or a value at or past the end, plays from the start.
                        int progress = media.getProgress();
                        int duration = mp.getDuration();
                        // The player's real duration replaces whatever the Media held, so the next
                        // bind uses the corrected seek bar range.
                        media.setDuration(duration);
                        if (progress > 0 && progress < duration) {
                            mPlayer.seekTo(progress);
                        }

                        if (mTimer != null) {
                            mTimer.onFinish();
                            mTimer.cancel();
                        }

                        // The timer covers only the part left to play. With a duration of 60000
                        // and a progress of 20000 it runs 40000 ms, and a tick with 39000 ms left
                        // stores 60000 − 39000 = 21000. A progress past the end gives 0.
                        int remainDuration = duration - progress;
                        if (remainDuration < 0) {
                            remainDuration = 0;
                        }

                        mTimer = new CountDownTimer(remainDuration, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int newProgress = (int) (media.getDuration() - millisUntilFinished);
                                media.setProgress(newProgress);
                                // Payload 100 selects the seek-bar-only partial refresh instead of
                                // rebinding the whole row.
                                notifyItemChanged(pos, 100);
                                if (isDebug) {
                                    ZPLog.getInstance().debug(TAG, "pos -> " + pos + ", millis -> " + millisUntilFinished);
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (isDebug) {
                                    ZPLog.getInstance().debug(TAG, "pos -> " + pos + ", timer finished");
                                }
                            }
                        };

                        mPlayer.start();
                        mTimer.start();
                        isPlaying = true;
                        playingPosition = pos;

                        // A full refresh stops the animation on the previous row and starts it on
                        // this one.
                        notifyDataSetChanged();
                    }
                });

                // At the end of the file stop resets the shared state and the progress returns to
                // 0, so the next play starts from the beginning.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                        media.setProgress(0);
                        notifyItemChanged(pos);
                    }
                });

            } catch (IOException e) {
                // On failure the cached file is removed so the next play fetches it again. Nothing
                // plays, and the playing state is left as it was.
                e.printStackTrace();
                new File(media.getLocalPath()).delete();
                media.setLocalPath(null);
                if (callbackToActivity != null) {
                    callbackToActivity.showToast("播放失败~");
                }
            }
        }
    }

    /**
     * Unlike cancelAll, this leaves download tasks alone and keeps each Media's progress, so a
     * later play resumes where this one stopped. The player is released, so the next play creates
     * a new one.
     */
    private void stop() {
        isPlaying = false;
        playingPosition = -1;

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
            mTimer = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Asks the server for the item's link, then maps it to a fixed cache file name, so an earlier
     * download is reused and not fetched again.
     */
    private void requestMediaLink(final int pos) {
        if (callbackToActivity != null) {
            callbackToActivity.showWaitingDialog();
        }

        final Media media = mMedias.get(pos);
        App.getInstance().getKuaiGeApi()
                .getProductMediaById(RequestParameter.getProductMediaById(media.getMediaId()))
                .compose(App.getInstance().<StringResultInfo>applySchedulers())
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo resultInfo) {
                        if (callbackToActivity != null) {
                            callbackToActivity.dismissWaitingDialog();
                        }
                        String link = resultInfo.getData();
                        String suffix = link.substring(link.lastIndexOf("."));
                        // The name is an MD5 of the product and media ids plus the link's
                        // extension; for example, a link ending in clip.mp3 gives the suffix .mp3.
                        // The same ids and extension always map to the same cache file.
                        String name = MD5.simpleMD5("media-" + media.getProductId() + "-" + media.getMediaId()) + suffix;
                        String cacheFileFullName = getCachePath() + name;
                        File file = new File(cacheFileFullName);
                        if (file.exists()) {
                            media.setLocalPath(cacheFileFullName);
                            play(pos);
                        } else {
                            download(pos, link, name);
                        }
                    }
                });
    }

    /**
     * Runs a Task that saves the link under the given name in the cache. On success the listener
     * stores the path in the Media at pos and plays it.
     */
    private void download(final int pos, String link, String name) {
        Task task = new Task(link, name, new Task.DownloadListener() {
            @Override
            public void onStart() {
                if (callbackToActivity != null) {
                    callbackToActivity.showWaitingDialog();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String path) {
                if (callbackToActivity != null) {
                    callbackToActivity.dismissWaitingDialog();
                }
                // A download that ends after onDestroy keeps its file in the cache but does not
                // play.
                if (destroyed) {
                    return;
                }
                mMedias.get(pos).setLocalPath(path);// 设置本地地址
                play(pos);
            }

            @Override
            public void onFail(String msg) {
                if (callbackToActivity != null) {
                    callbackToActivity.dismissWaitingDialog();
                    callbackToActivity.showToast(msg);
                }
            }

            @Override
            public void onCancel() {
                if (callbackToActivity != null) {
                    callbackToActivity.dismissWaitingDialog();
                }
            }
        });
        task.execute();
        // The task is registered so that cancelAll can reach it, and the key is the Media's hash
        // code rather than the position.
        mTaskArray.put(mMedias.get(pos).hashCode(), task);
    }

    private static String getCachePath() {
        // Returns the cache directory with a trailing slash, so callers can append a file name
        // directly.
        return TextUtils.concat(App.getInstance().getExternalCacheDir().getAbsolutePath(), "/").toString();
    }

    /**
     * One playable item. progress and duration are milliseconds written during playback and
     * seeking; localPath is set once the file is cached and cleared when playing it fails.
     */
    public static class Media {
        private long mediaId;// 媒体id
        private long productId;// 所属产品id
        private String name;// 多媒体名称
        private String author;// 作者
        private String localPath;// 本地存放地址
        private int progress;// 当前播放进度
        private int duration;// 总时长

        public long getMediaId() {
            return mediaId;
        }

        public void setMediaId(long mediaId) {
            this.mediaId = mediaId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Downloads one link into the cache folder in a background task and reports start, success,
     * failure and cancel through its DownloadListener.
     */
    static class Task extends AsyncTask<Void, Integer, Void> {

        private String link;
        private String fileName;

        /**
         * The target path is fixed at construction as the cache folder plus the given name.
         */
        private String cacheFolder;
        private String localFullPath;

        private DownloadListener listener;

        /**
         * Set when the download throws; it decides whether the partial file is deleted and whether
         * onPostExecute reports success.
         */
        private boolean failed;

        public Task(String link, String fileName, DownloadListener listener) {
            this.link = link;
            this.fileName = fileName;
            this.cacheFolder = getCachePath();
            this.localFullPath = TextUtils.concat(cacheFolder, fileName).toString();
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "begin download -> " + link + " , save as -> " + localFullPath);
            }
            // An empty link reports cancel and then failure to the listener instead of onStart.
            if (TextUtils.isEmpty(link)) {
                onCancelled();
                if (listener != null) {
                    listener.onFail("无效的下载地址~");
                }
            } else {
                if (listener != null) {
                    listener.onStart();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "download in background -> " + link);
            }
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // The cache folder is created if missing before the output file is opened.
                File folder = new File(cacheFolder);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(localFullPath);

                URL url = new URL(link);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // A connection attempt gives up after 10000 ms.
                conn.setConnectTimeout(10000);
                inputStream = conn.getInputStream();

                // 比较耗时间的读取以及写入操作
                byte[] buffer = new byte[4096];
                int len;
                outputStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                // The finally block closes the streams again quietly, which matters when an
                // exception skipped these lines.
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                failed = true;
                if (listener != null) {
                    listener.onFail("缓存失败~");
                }
            } finally {
                FileUtils.closeQuietly(outputStream);
                FileUtils.closeQuietly(inputStream);
                if (conn != null) {
                    conn.disconnect();
                }
                if (failed) {
                    new File(localFullPath).delete();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "download -> " + link+ " -> " + progress + "%");
            }
            if (listener != null) {
                listener.onProgress(progress[0]);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "download -> " + link+ " ->  success! localFullPath -> " + localFullPath);
            }
            // Success is reported only when no exception occurred, and it passes the full cache
            // path.
            if (listener != null && !failed) {
                listener.onSuccess(localFullPath);
            }
        }

        /**
         * cancelAll and onPreExecute call this directly; it forwards onCancel, so the waiting
         * dialog is dismissed.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (isDebug) {
                ZPLog.getInstance().debug(TAG, "download -> " + link+ " -> cancel");
            }
            if (listener != null) {
                listener.onCancel();
            }
        }

        public interface DownloadListener {
            void onStart();
            void onProgress(int progress);
            void onSuccess(String path);
            void onFail(String msg);
            void onCancel();
        }
    }

    /**
     * What the adapter needs from its host: a permission check before the first playback, a
     * waiting dialog around link requests and downloads, and a short message on failure.
     */
    public interface CallbackToActivity {
        void checkPermission(int position);
        void showWaitingDialog();
        void dismissWaitingDialog();
        void showToast(String msg);
    }

    /**
     * Views of one row. The fields are package-private so that the ViewBinder can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class MediaHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.img_play)
        ImageView imgPlay;
        @Bind(R.id.seek_bar)
        SeekBar seekBar;
        @Bind(R.id.text_start)
        TextView textStart;
        @Bind(R.id.text_end)
        TextView textEnd;

        public MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
