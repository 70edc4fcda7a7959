/*
 * Lists the team members for one filter type, loading them from the server on the first lazy load
 * and again on each refresh, search or level sort. Each response goes through updateUI, which
 * rebuilds the single list that MemberAdapter renders. Starred members are duplicated into a
 * leading star section, except in the star type, and all members follow sorted by pinyin. That
 * same list drives the section headers from SectionDecoration, the labels in the side OKIndexView,
 * and mIndexMap, which maps each index label to its first row so index taps and scrolling stay in
 * step with the list.
 */
package com.fenremex.broker.rong.function.business.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinComparator;
import com.fenremex.broker.rong.function.business.partner.activity.MemberDetailAct;
import com.fenremex.broker.rong.function.business.partner.adapter.MemberAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Member;
import com.fenremex.broker.rong.request.bean.TeamMemberInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.OKIndexView;
import com.fenremex.broker.rong.widget.StatusView;
import com.fenremex.broker.rong.widget.indexBar.decoration.GroupListener;
import com.fenremex.broker.rong.widget.indexBar.decoration.SectionDecoration;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListFrg extends BaseLazyFragment {
    private static final String BUNDLE_MEMBER_TYPE = "bundle_member_type";
    /**
     * Chinese text put on star-section copies; it marks a row as part of the star section for the
     * section header, the index and the scroll highlight.
     */
    private static final String STAR_MEMBER_CHARACTER = "★ 星标成员";
    private static final String STAR_CHARACTER = "★";
    /**
     * Filter types passed to createFrg and sent unchanged as the type of the member request;
     * TYPE_STAR also leaves out the duplicated star section.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_STAR = 1;
    public static final int TYPE_NEW = 2;
    public static final int TYPE_DIRECT = 3;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(R.id.index_view)
    OKIndexView mIndexView;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list handed to the adapter at creation. It is only ever cleared and refilled, never
     * replaced, so the adapter keeps seeing current data.
     */
    private List<Member> mMemberList;
    /**
     * Scratch lists rebuilt by every updateUI call: the star copies and the pinyin-sorted members.
     */
    private List<Member> mStarList;
    private List<Member> mSortList;
    private MemberAdapter mAdapter;
    private int memberType = TYPE_ALL;
    /**
     * Filters kept between requests: a search keeps the current level, and a level sort keeps the
     * current keyword.
     */
    private String mKeyword;
    private String mLevelNo;

    /**
     * Maps each index label to the adapter position of the first row that carries it; getIndexData
     * rebuilds it.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();

    public static MemberListFrg createFrg(int type) {
        // The type travels in the arguments so it comes back with the fragment; initVar reads it
        // out again.
        MemberListFrg frg = new MemberListFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_MEMBER_TYPE, type);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_member_list;
    }

    @Override
    protected void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            // If arguments exist but lack the key, the type becomes -1; with no arguments it stays
            // TYPE_ALL.
            memberType = args.getInt(BUNDLE_MEMBER_TYPE, -1);
        }
        mMemberList = new ArrayList<>();
        mStarList = new ArrayList<>();
        mSortList = new ArrayList<>();
        // The adapter and the section decoration both read mMemberList, so the list must exist
        // before initView builds them.
        mAdapter = new MemberAdapter(getContext(), mMemberList);
        mLayoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        final SectionDecoration sectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // Star copies report the star label as their group name, and every other row
                // reports its pinyin letter.
                String letter = mMemberList.get(position).getPinyin();
                String chinese = mMemberList.get(position).getChinese();
                return TextUtils.equals(STAR_MEMBER_CHARACTER, chinese) ? chinese : letter;
            }
        });
        sectionDecoration.setTextSize(DensityUtils.dp2px(14));
        sectionDecoration.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        sectionDecoration.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        sectionDecoration.setHeight(DensityUtils.dp2px(24));
        sectionDecoration.setPaddingLeft(DensityUtils.dp2px(16));
        mRecyclerView.addItemDecoration(sectionDecoration);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnSelectedUserListener(new MemberAdapter.OnSelectedUserListener() {
            @Override
            public void onItemClick(Member member) {
                // Opens the member's detail by mobile number; chat and call taps do nothing here.
                MemberDetailAct.startByMobile(getContext(), member.getMobile());
            }

            @Override
            public void onChatClick(int position) {

            }

            @Override
            public void onCallClick(Member member) {

            }
        });

        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean dismissHint) {
                // When dismissHint is true the floating hint is hidden. Otherwise the list jumps
                // so the first row for that label sits at the top, and the label is shown in the
                // hint.
                if (dismissHint) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    int positionTo = mIndexMap.get(text);
                    if (positionTo >= 0 && position < mMemberList.size()) {
                        mLayoutManager.scrollToPositionWithOffset(positionTo, 0);
                    }
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    final int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Keeps the side index highlight in step with the first visible row's index key.
                    if (firstItemPosition >= 0 && firstItemPosition < mMemberList.size()) {
                        Member first = mMemberList.get(firstItemPosition);
                        // Star rows map to the single star character, the same label getIndexData
                        // puts in the index, so the highlight matches an index entry.
                        String content = TextUtils.equals(STAR_MEMBER_CHARACTER, first.getChinese())
                                ? STAR_CHARACTER : first.getPinyin();
                        mIndexView.setSelectedText(content);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loading starts only when BaseLazyFragment calls lazyLoad, not during view setup.
        firstLoad();
    }

    private List<String> getIndexData(@NonNull List<Member> members) {
        List<String> list = new ArrayList<>();
        mIndexMap.clear();
        // Only the first row for each label is recorded, so labels appear in first-seen order. For
        // example, star copies at 0 and 1, pinyin A at 2 and 3 and B at 4 give [★, A, B] and the
        // map ★→0, A→2, B→4.
        for (int i = 0, size = members.size(); i < size; i++) {
            String letter = members.get(i).getPinyin();
            String chinese = members.get(i).getChinese();
            if (TextUtils.equals(STAR_MEMBER_CHARACTER, chinese)) {
                if (!mIndexMap.containsKey(STAR_CHARACTER)) {
                    list.add(STAR_CHARACTER);
                    mIndexMap.put(STAR_CHARACTER, i);
                }
            } else if (!mIndexMap.containsKey(letter)) {
                list.add(letter);
                mIndexMap.put(letter, i);
            }
        }
        return list;
    }

    private void updateUI(List<Member> list) {
        mMemberList.clear();
        mStarList.clear();
        mSortList.clear();
        if (list != null) {
            for (Member m : list) {
                if (m.isStar()) {
                    // A separate copy, so setting its Chinese to the star label leaves the
                    // original untouched, and the original also goes into mSortList under its own
                    // pinyin. A starred member therefore appears twice: once at the top and once
                    // in alphabetical place.
                    Member temp = new Member();
                    temp.setName(m.getName());
                    temp.setMarkName(m.getMarkName());
                    temp.setMobile(m.getMobile());
                    temp.setCover(m.getCover());
                    temp.setNewJoin(m.isNewJoin());
                    temp.setNewVip(m.isNewVip());
                    temp.setEaseMobUserName(m.getEaseMobUserName());
                    temp.setCreateTimeStr(m.getCreateTimeStr());
                    temp.setLevelNo(m.getLevelNo());
                    temp.setInviter(m.getInviter());
                    temp.setTeamName(m.getTeamName());
                    temp.setInvites(m.getInvites());
                    temp.setLoans(m.getLoans());
                    temp.setWorkNo(m.getWorkNo());
                    temp.setPretrials(m.getPretrials());
                    temp.setStar(m.isStar());
                    temp.setDirectly(m.isDirectly());
                    temp.setVip(m.isVip());
                    temp.setPartner(m.isPartner());
                    temp.setBizGrade(m.getBizGrade());
                    temp.setLevelName(m.getLevelName());
                    temp.setChinese(STAR_MEMBER_CHARACTER);
                    mStarList.add(temp);
                }
            }
            mSortList.addAll(list);
        }

        // Only the full member list is sorted; the star copies stay in response order ahead of it.
        Collections.sort(mSortList, new PinyinComparator());

        // The star type skips the duplicated section.
        if (memberType != MemberListFrg.TYPE_STAR) {
            mMemberList.addAll(mStarList);
        }
        mMemberList.addAll(mSortList);

        // A null or empty response leaves mMemberList empty and shows the empty-team message.
        if (mMemberList.size() == 0) {
            mDataEmptyView.show(getString(R.string.base_status_empty_team_member));
        } else {
            mDataEmptyView.hide();
        }

        // The index is rebuilt from the final list before notifying, so its positions match the
        // rows the adapter will draw.
        mIndexView.setTextList(getIndexData(mMemberList));
        mAdapter.notifyDataSetChanged();
    }

    private void firstLoad() {
        // Shows the full-screen loading state instead of the wait dialog; the error view's retry
        // button also comes through here.
        mStatusView.showLoading();
        refresh(false);
    }

    private void refresh(boolean showWaiting) {
        if (showWaiting) {
            // Only a level sort asks for the wait dialog; both response paths dismiss it.
            showWaitDialog();
        }
        requestMemberListData(memberType, mLevelNo, mKeyword);
    }

    private void requestMemberListData(int type, String levelNo, String keyword) {
        // The stored level and keyword go with every request, so a search and a level sort
        // combine.
        JSONObject param = RequestParameter.getMineTeamMember(type, levelNo, keyword);
        App.getInstance().getKuaiGeApi()
                .getMineTeamMember(param)
                .compose(App.getInstance().<TeamMemberInfo>applySchedulers())
                .filter(new isFunc1Success<TeamMemberInfo>(this))
                .subscribe(new MySubscriber<TeamMemberInfo>() {
                    @Override
                    protected void onMyNext(TeamMemberInfo teamMemberInfo) {
                        dismissWaitDialog();
                        // Ends both the refresh and load-more animations, whichever one started
                        // the request.
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null body is handled as an empty list.
                        if (teamMemberInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(teamMemberInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        // Replaces the content with an error state whose button retries through
                        // firstLoad, which shows loading again.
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
     * Public reload with the current filters and without the wait dialog.
     */
    public void refresh() {
        refresh(false);
    }

    public void search(String key) {
        // The new keyword replaces the previous one and stays in effect for later refreshes.
        mKeyword = key;
        refresh(false);
    }

    public void sort(String levelNo) {
        // The new level stays in effect for later refreshes; this reload shows the wait dialog.
        mLevelNo = levelNo;
        refresh(true);
    }
}
