/*
 * Shows a list of dictionary entries of one type, loaded from the server, and returns the entry
 * the user taps to the calling screen. onCreate reads the "type" and "title" extras, attaches the
 * click listener and requests entries for that type. The response is stored in dictsByTypeInfo and
 * handed to AssistListAdapter. onItemClick reads that same stored response by position, so list
 * rows and data indexes stay aligned, and it returns the chosen name and id before finishing.
 */
package com.fenremex.broker.rong.function.business.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.property.adapter.AssistListAdapter;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.DictsByTypeInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/***
 * 功能描述: 职业，附加描述
 */
public class AssistListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    /**
     * Public int codes. RESULT's value 2 is the same result code that onItemClick passes to
     * setResult.
     */
    public static final int QIXIAN = 1;
    public static final int RESULT = 2;
    public static final int JOB = 5;
    public static final int INDEBT = 6;
    public static final int CREDIT = 7;
    public static final int BANK = 8;
    public static final int GONGZI = 9;

    @Bind(R.id.lv_base)
    ListView lv_base;
    private DictsByTypeInfo dictsByTypeInfo;
    /**
     * Falls back to -1 when the caller sends no "type" extra, and that -1 is still sent in the
     * request.
     */
    private int type;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            type = getIntent().getIntExtra("type", -1);
            initHeader(getIntent().getStringExtra("title"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        lv_base.setOnItemClickListener(this);

        try {
            // The response passes through the app's scheduler transformer and the isFunc1Success
            // filter. The list gets an adapter only when a value reaches onMyNext, so it stays
            // empty until then.
            App.getInstance().getKuaiGeApi().getDictsByType(RequestParameter.getDictsByType(ParamsUtil.getDeviceId(), ParamsUtil
                    .getUidRsa(), type)).compose(App.getInstance().applySchedulers()).filter(new isFunc1Success
                    (this)).subscribe(new MySubscriber<DictsByTypeInfo>() {

                @Override
                protected void onMyNext(DictsByTypeInfo dictsByTypeInfo) {
                    // Keeps the response so that onItemClick can map a tapped position to its
                    // entry.
                    AssistListActivity.this.dictsByTypeInfo = dictsByTypeInfo;
                    lv_base.setAdapter(new AssistListAdapter(AssistListActivity.this, dictsByTypeInfo));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The entry's name goes back as "value" and its id as "id". Result code 2 matches RESULT.
        intent.putExtra("value", dictsByTypeInfo.getData().get(position).getName());
        intent.putExtra("id", dictsByTypeInfo.getData().get(position).getId());
        setResult(2, intent);
        finish();
    }
}
