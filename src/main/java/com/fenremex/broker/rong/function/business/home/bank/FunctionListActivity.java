/*
 * Shows a caller-supplied string list and returns the choice through setResult, echoing the
 * caller's request code as the result code. In single mode a tap returns the tapped item at once.
 * In multiple mode each tap toggles the item in mChecked, and the adapter redraws the radio
 * buttons from that set. The header's right button then returns the checked items joined in list
 * order.
 */
package com.fenremex.broker.rong.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地列表选择（列表由调用方传入）
 * extras: request 请求码, title 标题, list 选项, multiple 是否多选, indexName 当前选中项（多选时逗号分隔）.
 * 选中结果以 "content" 返回（多选时逗号分隔）.
 */
public class FunctionListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_base)
    ListView mLvBase;// listview
    @Bind(R.id.ed_base_list_search)
    EditText mEdBaseListSearch; // 搜索输入
    @Bind(R.id.ll_base_list_search)
    LinearLayout mLlBaseListSearch;//搜索框

    private FunctionListAdapter mAdapter;
    /**
     * Items in display order; the returned string follows this order, not the order of taps.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * The selection is kept as item text, so duplicate strings in mData are checked and unchecked
     * together.
     */
    private List<String> mChecked = new ArrayList<>();
    /**
     * Holds the caller's "request" extra (0 if absent), which is echoed back as the result code.
     */
    private int resultCode;
    private boolean isMultiple;
    private TextView[] mTexts;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultCode = getIntent().getIntExtra("request", 0);
        isMultiple = getIntent().getBooleanExtra("multiple", false);
        // Unchecked cast of the serializable extra; a missing list leaves mData empty.
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null) {
            mData.addAll(list);
        }
        String indexName = getIntent().getStringExtra("indexName");
        if (!TextUtils.isEmpty(indexName)) {
            // In multiple mode the preselection is split on commas, so "A,B" checks A and B. In
            // single mode the whole string is one item, so a name containing a comma stays intact.
            mChecked.addAll(isMultiple ? Arrays.asList(indexName.split(",")) : Arrays.asList(indexName));
        }
        // 本地列表不需要搜索
        mEdBaseListSearch.setVisibility(View.GONE);
        mLlBaseListSearch.setVisibility(View.GONE);

        // The adapter shares mData and reads mChecked at draw time, so a toggle needs only
        // notifyDataSetChanged.
        mAdapter = new FunctionListAdapter(mAct, mData, R.layout.base_list_item, null);
        mLvBase.setAdapter(mAdapter);
        mLvBase.setOnItemClickListener(this);
        String title = getIntent().getStringExtra("title");
        // Index 2 of the returned header views is the right-hand action, which is turned into the
        // done button only in multiple mode.
        mTexts = initHeader(title == null ? "" : title);
        if (isMultiple) {
            mTexts[2].setVisibility(View.VISIBLE);
            mTexts[2].setText("完成");
            mTexts[2].setTextColor(Color.BLACK);
            mTexts[2].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right://完成
                // An empty selection keeps the screen open with a toast instead of returning an
                // empty string.
                if (mChecked.isEmpty()) {
                    showToast("至少选择一项");
                    break;
                }
                // 按列表顺序拼接
                StringBuilder sb = new StringBuilder();
                // Walking mData sorts the result by list position. With items A, B, C and taps on
                // C then A, the result is "A,C".
                for (String name : mData) {
                    if (mChecked.contains(name)) {
                        if (sb.length() > 0) sb.append(",");
                        sb.append(name);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("content", sb.toString());
                setResult(resultCode, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = mData.get(position);
        if (isMultiple) {
            if (mChecked.contains(name)) {
                // remove(Object) drops the first string equal to the tapped item.
                mChecked.remove(name);
            } else {
                mChecked.add(name);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Single mode returns at once; here mChecked only marks the preselected row.
            Intent intent = new Intent();
            intent.putExtra("content", name);
            setResult(resultCode, intent);
            finish();
        }
    }

    class FunctionListAdapter extends CAdapter<String> {

        public FunctionListAdapter(Context context, List<String> mDatas, int layoutId, MultiItemTypeSupport<String> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder viewHolder, String item, int position) {
            viewHolder.setText(R.id.tv_base_list_text, item);
            RadioButton mRb = viewHolder.getView(R.id.tv_base_list_rb);
            // 多选时每行都有勾选框；单选时只标出当前选中项
            boolean checked = mChecked.contains(item);
            mRb.setClickable(false);
            mRb.setFocusable(false);
            // The radio button is display-only: with clicking and focus off, taps reach the list's
            // item listener. In single mode it appears only on the checked row.
            mRb.setVisibility(isMultiple || checked ? View.VISIBLE : View.GONE);
            mRb.setChecked(checked);
        }
    }
}
