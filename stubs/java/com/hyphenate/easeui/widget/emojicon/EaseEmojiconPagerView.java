// Stand-in for EaseUI's EaseEmojiconPagerView: one grid of all emojis plus a delete cell, reporting clicks to its listener.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconPagerView extends GridView {
    private EaseEmojiconPagerViewListener pagerViewListener;

    public EaseEmojiconPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerViewListener(EaseEmojiconPagerViewListener listener) {
        pagerViewListener = listener;
    }

    /** Shows every group's emojis in one page of emojiconColumns columns; the last cell deletes. */
    public void init(List<EaseEmojiconGroupEntity> groups, int emojiconColumns, int bigEmojiconColumns) {
        final List<EaseEmojicon> emojicons = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (EaseEmojiconGroupEntity group : groups) {
            for (EaseEmojicon e : group.getEmojiconList()) {
                emojicons.add(e);
                texts.add(e.getEmojiText());
            }
        }
        texts.add("\u232B");
        setNumColumns(emojiconColumns);
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pagerViewListener == null) {
                    return;
                }
                if (position == emojicons.size()) {
                    pagerViewListener.onDeleteImageClicked();
                } else {
                    pagerViewListener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
        if (pagerViewListener != null) {
            // The counts reported here are always 1 and 1, however many emojis there are. The
            // other page and group callbacks never fire, and bigEmojiconColumns is ignored.
            // EaseUI's pager instead splits each group into pages and reports the real page
            // counts.
            pagerViewListener.onPagerViewInited(1, 1);
        }
    }

    public interface EaseEmojiconPagerViewListener {
        void onPagerViewInited(int groupMaxPageSize, int firstGroupPageSize);

        void onGroupPositionChanged(int groupPosition, int pagerSizeOfGroup);

        void onGroupInnerPagePostionChanged(int oldPosition, int newPosition);

        void onGroupPagePostionChangedTo(int position);

        void onGroupMaxPageSizeChanged(int maxCount);

        void onDeleteImageClicked();

        void onExpressionClicked(EaseEmojicon emojicon);
    }
}
