/*
 * Shows a grid of filter options in a full-width popup under an anchor view. It marks the tapped
 * option with its radio button and reports the matching FilterInfo.DataEntity to a listener. The
 * adapter and the click handling share mRbOld: the adapter checks the first row while nothing is
 * marked, and each click unchecks the marked button before checking the new one. After a click,
 * the popup closes through a Handler message sent with a 100 ms delay.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.otherbase.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.FilterInfo;

import java.util.ArrayList;
import java.util.List;

public class GridViewPopup implements AdapterView.OnItemClickListener {
    private PopupWindow popupWindow;
    private Context context;
    private GridView mGvView;
    private GridPopAdapter mAdapter;
    /**
     * Must be the same list the adapter shows, because onItemClick indexes it by grid position; it
     * starts empty.
     */
    private List<FilterInfo.DataEntity> mData = new ArrayList<>();
    private RadioButton mRbCurr, mRbOld;
    private OnGridViewPopupClickListener onGridViewPopupClickListener;

    public GridViewPopup(Context context) {
        this.context = context;
        View popView = LayoutInflater.from(context).inflate(R.layout.grid_popup, null);
        // The adapter starts with no list; setGridViewData fills it.
        mAdapter = new GridPopAdapter(context, null, R.layout.grid_popup_item, null);
        mGvView = popView.findViewById(R.id.gv_popup);
        mGvView.setAdapter(mAdapter);
        mGvView.setOnItemClickListener(this);
        // Full screen width, with the height wrapping the grid.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * Replaces the list reference and refreshes the adapter, so click positions and rows stay in
     * step.
     */
    public void setGridViewData(List<FilterInfo.DataEntity> list) {
        mData = list;
        mAdapter.refresh(list);
    }

    public void showAsDropDown(View view) {
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecks the button marked earlier, whether it came from a click or from the adapter's
        // default.
        if (mRbOld != null) {
            mRbOld.setChecked(false);
        }
        // Finds the radio button inside the tapped row view.
        mRbCurr = view.findViewById(R.id.rb_grid_popup_item_text);
        mRbCurr.setChecked(true);
        mRbOld = mRbCurr;
        if (onGridViewPopupClickListener != null) {
            onGridViewPopupClickListener.onGridPopupClick(mData.get(position));
        }
        // Dismissal waits 100 ms instead of happening inside the click callback.
        handler.sendEmptyMessageDelayed(0, 100);

    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs
     * GridViewPopup. Any message dismisses the popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popupWindow.dismiss();


        }
    };

    public void setOnGridViewPopupClickListener(OnGridViewPopupClickListener listener) {
        onGridViewPopupClickListener = listener;
    }

    public interface OnGridViewPopupClickListener {
        void onGridPopupClick(FilterInfo.DataEntity entity);
    }

    class GridPopAdapter extends CAdapter<FilterInfo.DataEntity> {

        public GridPopAdapter(Context context, List<FilterInfo.DataEntity> mDatas, int layoutId, MultiItemTypeSupport<FilterInfo.DataEntity> multiItemTypeSupport) {
            super(context, mDatas, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder holder, FilterInfo.DataEntity dataEntity, int position) {
            // Checks the first row as the default only while no button has been marked yet; later
            // binds leave the marks alone.
            if (position == 0 && mRbOld == null) {
                mRbOld = (RadioButton) holder.getView(R.id.rb_grid_popup_item_text);
                mRbOld.setChecked(true);
            }
            holder.setText(R.id.rb_grid_popup_item_text, dataEntity.getName());
        }
    }
}
