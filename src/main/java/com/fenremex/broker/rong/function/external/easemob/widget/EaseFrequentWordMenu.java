/*
 * A chat input panel with two tabs: a list of frequent phrases and an emoji pager. Building the
 * view inflates the layout, binds the child views, attaches listeners, fills the phrase list and
 * sets up the emojis. The phrase list first shows the locally stored words from SpManager, then
 * replaces its contents with the local words plus the server's words when the request returns.
 * Tapping a phrase passes its text to OnFrequentWordClickCallback. Long-pressing offers deletion,
 * and the footer row adds a phrase; every server-side change ends by refetching the whole list.
 * mFrequentWordList is the adapter's backing list, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.fenremex.broker.rong.function.external.easemob.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconPagerView;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.external.easemob.adapter.FrequentWordAdapter;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.FrequentWordInfo;
import com.fenremex.broker.rong.request.bean.FrequnetWord;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.AlertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常用语menu
 * 包含表情
 */
public class EaseFrequentWordMenu extends EaseEmojiconMenuBase implements View.OnClickListener {

    /**
     * The same instance is handed to FrequentWordAdapter, so it must never be reassigned. Local
     * words come first, then server words, and list positions index straight into it.
     */
    private List<FrequnetWord> mFrequentWordList;
    private FrequentWordAdapter mAdapter;
    private ListView listFrequentWord;
    private EaseEmojiconPagerView emojiconPagerView;
    /**
     * Can be null when SpManager returns nothing, which is why each read is null-checked. Deleting
     * a local word removes it here before the list is saved back.
     */
    private List<FrequnetWord> mLocalFrequentWordList;
    private RelativeLayout rlBottomTab01Layout;
    private RelativeLayout rlBottomTab02Layout;
    private TextView tvBottomTab01Text;
    private TextView tvBottomTab02Text;
    private View vBottomTab01Indicator;
    private View vBottomTab02Indicator;

    /**
     * 0 is the phrase list tab and 1 is the emoji tab. Starting at 0 makes selectTab(0) do nothing
     * until tab 1 has been chosen.
     */
    private int currentTabPosition = 0;

    /**
     * The other two constructors chain into this one, so init runs exactly once per instance.
     */
    public EaseFrequentWordMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public EaseFrequentWordMenu(Context context) {
        this(context, null);
    }

    public EaseFrequentWordMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private OnFrequentWordClickCallback mOnFrequentWordClickCallback;

    /**
     * The order matters: the views must be bound before listeners and the adapter are attached,
     * because initFrequentWordList and registerListener use listFrequentWord and the tab layouts.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_frequent_word_menu, this);
        findViewById();
        registerListener();
        initFrequentWordList();
        initEmoji();
    }

    public void setOnFrequentWordClickCallback(OnFrequentWordClickCallback onFrequentWordClickCallback) {
        mOnFrequentWordClickCallback = onFrequentWordClickCallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom_tab_01_layout:
                selectTab(0);
                break;
            case R.id.rl_bottom_tab_02_layout:
                selectTab(1);
                break;
        }
    }

    private void findViewById() {
        listFrequentWord = (ListView) findViewById(R.id.list_word);
        emojiconPagerView = (EaseEmojiconPagerView) findViewById(R.id.emojicon_pager_view);
        rlBottomTab01Layout = (RelativeLayout) findViewById(R.id.rl_bottom_tab_01_layout);
        rlBottomTab02Layout = (RelativeLayout) findViewById(R.id.rl_bottom_tab_02_layout);
        tvBottomTab01Text = (TextView) findViewById(R.id.tv_bottom_tab_01_text);
        tvBottomTab02Text = (TextView) findViewById(R.id.tv_bottom_tab_02_text);
        vBottomTab01Indicator = findViewById(R.id.v_bottom_tab_01_indicator);
        vBottomTab02Indicator = findViewById(R.id.v_bottom_tab_02_indicator);
    }

    private void registerListener() {
        rlBottomTab01Layout.setOnClickListener(this);
        rlBottomTab02Layout.setOnClickListener(this);
        listFrequentWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Empty phrase text is ignored, and nothing happens when no callback has been set.
                String text = mFrequentWordList.get(position).getContent();
                if (!TextUtils.isEmpty(text) && mOnFrequentWordClickCallback != null) {
                    mOnFrequentWordClickCallback.onItemClick(text);
                }
            }
        });

        listFrequentWord.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                final FrequnetWord word = mFrequentWordList.get(position);
                AlertUtils.commonDeleteDialog(getContext(), "删除常用语", word.getContent(), "删除", new AlertUtils.DeleteCallback() {
                    @Override
                    public void onDelete() {
                        // A flag of 1 marks a word kept only on the device. It is removed from
                        // both lists at once, and the remaining local list is persisted. Any other
                        // word is deleted on the server by its id, and the list is then reloaded.
                        if (word.getFlag() == 1) {
                            mLocalFrequentWordList.remove(word);
                            mFrequentWordList.remove(word);
                            mAdapter.notifyDataSetChanged();
                            SpManager.getInstance().saveLocalFrequentWord(mLocalFrequentWordList);
                        } else {
                            deleteFrequentWord(word.getWordId());
                        }
                    }
                }).show();
                return true;
            }
        });
    }

    private void initFrequentWordList() {
        // The footer row is the "add phrase" entry. It opens a multi-line input dialog and sends
        // the entered text to saveFrequentWord.
        LinearLayout llFooterView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.widget_add_frequent_word, null);
        llFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertUtils.commonMultiLineInputDialog(getContext(), "添加常用语",
                        "", "确定添加",
                        "例：请问要咨询哪方面的贷款产品呢？您名下有房有车吗？", 30, new AlertUtils.SingleInputCallback() {
                            @Override
                            public void onEnsure(String content) {
                                ZPLog.getInstance().debug(content);
                                saveFrequentWord(content);
                            }
                        }).show();
            }
        });
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView after an adapter has been set.
        listFrequentWord.addFooterView(llFooterView);
        mFrequentWordList = new ArrayList<>();
        mAdapter = new FrequentWordAdapter(getContext(), mFrequentWordList);
        listFrequentWord.setAdapter(mAdapter);
        listFrequentWord.setDivider(ContextCompat.getDrawable(getContext(), android.R.drawable.divider_horizontal_bright));
        // The local words are shown at once, so the list is not empty while the server request is
        // in flight.
        mLocalFrequentWordList = SpManager.getInstance().getLocalFrequentWord();
        if (mLocalFrequentWordList != null) {
            mFrequentWordList.addAll(mLocalFrequentWordList);
        }
        // The request is asynchronous, and its reply replaces whatever the list holds at that
        // point.
        requestFrequentWordData();
    }

    private void requestFrequentWordData() {
        JSONObject param = RequestParameter.getFreqWords();
        // Only responses that pass isFunc1Success reach onMyNext, and applySchedulers decides the
        // threads the callbacks run on.
        App.getInstance().getKuaiGeApi().getFreqWords(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<FrequentWordInfo>() {
                    @Override
                    protected void onMyNext(FrequentWordInfo frequentWordInfo) {
                        // The list is rebuilt from scratch, not merged. For example, local [A, B]
                        // with server [C] gives [A, B, C]. If the reply or its data is null, the
                        // list is left empty and the local words are not re-added.
                        mFrequentWordList.clear();
                        if (frequentWordInfo != null && frequentWordInfo.getData() != null) {
                            if (mLocalFrequentWordList != null) {
                                mFrequentWordList.addAll(mLocalFrequentWordList);
                            }
                            mFrequentWordList.addAll(frequentWordInfo.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Blank input sends no request. On success the whole list is fetched again instead of
     * inserting the word locally, so the new entry arrives with its server id and order.
     */
    private void saveFrequentWord(String content) {
        if (!TextUtils.isEmpty(content)) {
            JSONObject param = RequestParameter.addFreqWord(content);
            App.getInstance().getKuaiGeApi().addFreqWord(param)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(getContext()))
                    .subscribe(new MySubscriber() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            // Besides the isFunc1Success filter, the result code is checked again
                            // before refreshing.
                            if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                                requestFrequentWordData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Ids of zero or below send no request. This call has no isFunc1Success filter, so success is
     * judged only by ResultCode in onMyNext.
     */
    private void deleteFrequentWord(long wordId) {
        if (wordId > 0) {
            JSONObject param = RequestParameter.deleteFreqWord(wordId);
            App.getInstance().getKuaiGeApi().deleteFreqWord(param)
                    .compose(App.getInstance().applySchedulers())
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo baseResutInfo) {
                            if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                                requestFrequentWordData();
                            }
                        }
                    });
        }
    }

    /**
     * One emoji group is built from EaseDefaultEmojiconDatas, with ee_1 as its icon, and handed to
     * the pager together with its layout arguments.
     */
    private void initEmoji() {
        List<EaseEmojiconGroupEntity> groupEntities = new ArrayList<EaseEmojiconGroupEntity>();
        groupEntities.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        if (groupEntities == null || groupEntities.size() == 0) {
            return;
        }

        emojiconPagerView.setPagerViewListener(new EmojiconPagerViewListener());
        emojiconPagerView.init(groupEntities, 7, 3);
    }

    /**
     * Forwards only emoji taps and the delete key to the inherited listener from
     * EaseEmojiconMenuBase. Paging events are ignored, since there is only one group and no page
     * indicator is updated.
     */
    private class EmojiconPagerViewListener implements EaseEmojiconPagerView.EaseEmojiconPagerViewListener {

        @Override
        public void onPagerViewInited(int groupMaxPageSize, int firstGroupPageSize) {
        }

        @Override
        public void onGroupPositionChanged(int groupPosition, int pagerSizeOfGroup) {
        }

        @Override
        public void onGroupInnerPagePostionChanged(int oldPosition, int newPosition) {
        }

        @Override
        public void onGroupPagePostionChangedTo(int position) {
        }

        @Override
        public void onGroupMaxPageSizeChanged(int maxCount) {
        }

        @Override
        public void onDeleteImageClicked() {
            // listener belongs to the base class and is null until the host sets it, so each
            // forward is guarded.
            if (listener != null) {
                listener.onDeleteImageClicked();
            }
        }

        @Override
        public void onExpressionClicked(EaseEmojicon emojicon) {
            if (listener != null) {
                listener.onExpressionClicked(emojicon);
            }
        }

    }

    /**
     * Re-selecting the current tab changes nothing. When switching, the text colour and indicator
     * are swapped, and the two content views trade visibility. The hidden one is set INVISIBLE
     * rather than GONE, so it keeps its layout space and the panel size stays stable.
     */
    private void selectTab(int position) {
        int selectedColor = Color.parseColor("#4e8cee");
        int normalColor = Color.parseColor("#333333");
        if (position != currentTabPosition) {
            switch (position) {
                case 0:
                    tvBottomTab01Text.setTextColor(selectedColor);
                    vBottomTab01Indicator.setVisibility(VISIBLE);
                    tvBottomTab02Text.setTextColor(normalColor);
                    vBottomTab02Indicator.setVisibility(GONE);
                    listFrequentWord.setVisibility(VISIBLE);
                    emojiconPagerView.setVisibility(INVISIBLE);
                    break;
                case 1:
                    tvBottomTab01Text.setTextColor(normalColor);
                    vBottomTab01Indicator.setVisibility(GONE);
                    tvBottomTab02Text.setTextColor(selectedColor);
                    vBottomTab02Indicator.setVisibility(VISIBLE);
                    listFrequentWord.setVisibility(INVISIBLE);
                    emojiconPagerView.setVisibility(VISIBLE);
                    break;
            }
            // The tab index is stored only after a real switch, which is what the equality check
            // above compares against.
            currentTabPosition = position;
        }
    }

    /**
     * Receives the non-empty text of a tapped phrase, for example so the host can send it or put
     * it into the input.
     */
    public interface OnFrequentWordClickCallback {
        void onItemClick(String text);
    }
}
