/*
 * Shows media entries as rows with a name, a play image whose background animation runs for the
 * current entry, a seek bar, and elapsed and total time labels. The adapter plays nothing itself.
 * Taps and seek gestures go out by position through OnMediaPlayerCallback, and the caller answers
 * with startAnim, stopAnim and updateProgress. The shared fields isPlaying and
 * currentPlayingMediaId decide which row animates. Each bind rereads them, so a change shows only
 * after a rebind.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.utils.StringUtil;

import java.util.List;

public class MediaPlayerAdapter extends RecyclerView.Adapter<MediaPlayerAdapter.Holder> {

    private Context mContext;
    private List<Media> mData;
    private OnMediaPlayerCallback mCallback;

    public MediaPlayerAdapter(Context context, List<Media> data, OnMediaPlayerCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_media_player, parent, false);
        return new Holder(itemView);
    }

    /**
     * isPlaying names no row; the animated row is the one whose mediaId equals
     * currentPlayingMediaId while this flag is true.
     */
    private boolean isPlaying = false;
    /**
     * Set when a row's play image is tapped to start or its seek bar is released; it starts at 0.
     */
    private long currentPlayingMediaId;

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // A null entry in the list skips all binding for this row.
        final Media media = mData.get(position);
        if (null != holder
                && null != media) {
            holder.textName.setText(media.getMediaName());

            // The labels get whole seconds by integer division: a progress of 65432 becomes 65
            // before StringUtil.secToTime formats it. The seek bar below keeps the undivided
            // value.
            holder.textStart.setText(StringUtil.secToTime(media.getProgress() / 1000));
            holder.textEnd.setText(StringUtil.secToTime(media.getDuration() / 1000));

            holder.seekBar.setMax(media.getDuration());
            holder.seekBar.setProgress(media.getProgress());
            // A new listener replaces any listener left from an earlier binding of this recycled
            // view.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for user drags and programmatic changes alike, since fromUser is
                    // ignored, and uses the same /1000 conversion as the bind.
                    holder.textStart.setText(StringUtil.secToTime(progress / 1000));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mCallback.onSeekBarStartTrackingTouch(position);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb makes this media the current one, so this row animates
                    // once startAnim sets isPlaying.
                    currentPlayingMediaId = media.getMediaId();
                    mCallback.onSeekBarStopTrackingTouch(position, seekBar.getProgress());
                }
            });
            //动画设置
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.imgPlay.getBackground();
            if (isPlaying && media.getMediaId() == currentPlayingMediaId) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the animating row only asks the caller to stop. Tapping any other
                    // row moves the current id to it and asks to start. The full rebind then moves
                    // the animation from the previous row to this one if isPlaying is still true.
                    if (isPlaying && currentPlayingMediaId == media.getMediaId()) {
                        //停止
                        mCallback.onStop(position);
                    } else {
                        //开始
                        currentPlayingMediaId = media.getMediaId();
                        mCallback.onStart(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != mData ? mData.size() : 0;
    }

    /**
     * pos is not used: the animation state is global, and the full rebind applies it to whichever
     * row matches currentPlayingMediaId.
     */
    public void startAnim(int pos) {
        isPlaying = true;
        notifyDataSetChanged();
    }

    public void stopAnim(int pos) {
        isPlaying = false;
        notifyDataSetChanged();
    }

    /**
     * Writes the progress into the shared Media object, then rebinds only that row, which
     * refreshes both the seek bar and the elapsed label.
     */
    public void updateProgress(int pos, int progress) {
        Media media = mData.get(pos);
        media.setProgress(progress);
        notifyItemChanged(pos);
    }

    class Holder extends RecyclerView.ViewHolder {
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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A plain data row. progress and duration are ints used directly as the seek bar position and
     * maximum.
     */
    public static class Media {
        private long mediaId;
        private String mediaName;
        private String mediaAuthor;
        private String link;
        private int progress;
        private int duration;

        public long getMediaId() {
            return mediaId;
        }

        public void setMediaId(long mediaId) {
            this.mediaId = mediaId;
        }

        public String getMediaName() {
            return mediaName;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public String getMediaAuthor() {
            return mediaAuthor;
        }

        public void setMediaAuthor(String mediaAuthor) {
            this.mediaAuthor = mediaAuthor;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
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
     * Implemented by the owner of playback; each method receives the adapter position of the row
     * involved.
     */
    public interface OnMediaPlayerCallback {
        void onStart(int pos);

        void onStop(int pos);

        void onSeekBarStartTrackingTouch(int pos);

        void onSeekBarStopTrackingTouch(int pos, int progress);
    }
}
