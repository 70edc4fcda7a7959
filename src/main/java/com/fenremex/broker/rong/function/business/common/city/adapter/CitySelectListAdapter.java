/*
 * Drives a RecyclerView city picker. The first four rows are fixed sections: location status,
 * recent cities, hot cities and a header row with no data. After them comes one row per city in
 * mCityNormals. Each city's pinyin initial, from PingYinUtil.getAlpha, feeds mAlphaIndex (the
 * letters) and mCursor (letter to adapter position of its first city), so an index bar can jump to
 * a letter. Taps on the location, grid and city rows go to the OnCitySelectListener, which must be
 * set before the user can tap. setAllDatas and setLocateStatus replace state and redraw the whole
 * list.
 */
package com.fenremex.broker.rong.function.business.common.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.common.city.City;
import com.fenremex.broker.rong.function.business.common.city.MyGridView;
import com.fenremex.broker.rong.function.business.common.city.OnCitySelectListener;
import com.fenremex.broker.rong.function.business.common.city.PingYinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Location states that onBindViewHolder checks to choose what row 0 shows. setLocateStatus
     * takes one of these.
     */
    public static final int STATUS_LOCATING = 1;

    public static final int STATUS_SUCCESS = 2;

    public static final int STATUS_FAILED = 3;

    private LayoutInflater mInflater;

    /**
     * City rows start at position 4. initCursorData records only the first index of each initial,
     * so cities sharing an initial must be adjacent for the cursor to reach the whole group.
     */
    private List<City> mCityNormals;

    private List<City> mCityHots;

    /**
     * Recent city names, shown as a grid in row 1. A tap passes the name string itself to the
     * listener.
     */
    private List<String> mCityHistorys;

    private Context mContext;

    private int mLocateStatus = STATUS_LOCATING;      // 定位状态

    /**
     * Letters in first-seen order. getIndexList returns this same list object.
     */
    private List<String> mAlphaIndex;                 // 索引

    /**
     * Maps an initial to the adapter position of its first city, which is its list index plus the
     * four header rows.
     */
    private Map<String, Integer> mCursor;

    /**
     * Shown in row 0 only while mLocateStatus is STATUS_SUCCESS. setLocateStatus overwrites it.
     */
    private String mCurrentCity = "重新选择";

    private OnCitySelectListener mListener;

    /**
     * The lists are stored by reference. cityNormals must be non-null, because initCursorData
     * iterates it right away.
     */
    public CitySelectListAdapter(Context context, List<String> cityHistorys,
                                 List<City> cityNormals, List<City> cityHots) {
        this.mContext = context;
        this.mCityHistorys = cityHistorys;
        this.mCityNormals = cityNormals;
        this.mCityHots = cityHots;

        mInflater = LayoutInflater.from(context);

        initCursorData();
    }



    /**
     * Maps each type from getItemViewType to a layout: 0 is the location row, 1 and 2 share the
     * grid layout, 3 is the header, and 4 is a city row. getItemViewType only yields 0 to 4, so
     * viewHolder is always assigned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 0) {
            View view = mInflater.inflate(R.layout.select_city_frist_list_item, parent, false);
            viewHolder = new LocateCityHolder(view);
        } else if (1 == viewType || 2 == viewType) {
            View view = mInflater.inflate(R.layout.select_city_recent_city, parent, false);
            viewHolder = new GridCityHolder(view);
        } else if (3 == viewType) {
            View view = mInflater.inflate(R.layout.select_city_total_item, parent, false);
            viewHolder = new TotalCityHolder(view);
        } else if (4 == viewType) {
            View view = mInflater.inflate(R.layout.city_select_list_item, parent, false);
            viewHolder = new NormalCityHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0 shows the label, the city text and the spinner according to mLocateStatus. A
        // status outside the three constants leaves the recycled views unchanged.
        if(getItemViewType(position) == 0) {

            final LocateCityHolder locateHolder = (LocateCityHolder) holder;

            if (STATUS_LOCATING == mLocateStatus) {
                locateHolder.tvLocateHint.setText("正在定位");

                locateHolder.tvCity.setVisibility(View.GONE);

                locateHolder.progress.setVisibility(View.VISIBLE);

            } else if (STATUS_SUCCESS == mLocateStatus) {
                locateHolder.tvLocateHint.setText("当前定位城市");
                locateHolder.tvCity.setVisibility(View.VISIBLE);
                locateHolder.tvCity.setText(mCurrentCity);
                locateHolder.progress.setVisibility(View.GONE);

            } else if (STATUS_FAILED == mLocateStatus) {
                locateHolder.tvLocateHint.setText("未定位到城市，请选择");
                locateHolder.tvCity.setVisibility(View.VISIBLE);
                locateHolder.tvCity.setText("重新选择");
                locateHolder.progress.setVisibility(View.GONE);
            }

            // The status is read at tap time, so a tap while locating does nothing.
            locateHolder.tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (STATUS_SUCCESS == mLocateStatus) {
                        // The name comes from the label, which holds mCurrentCity in the success
                        // state.
                        mListener.onLocateCitySelected(locateHolder.tvCity.getText().toString());

                    } else if (STATUS_FAILED == mLocateStatus) {
                        mListener.onReLocate();
                    }
                }
            });

        } else if (1 == getItemViewType(position)) {

            // Rows 1 and 2 both use GridCityHolder and differ only in grid adapter, click target
            // and hint. A new grid adapter is created on every bind.
            final GridCityHolder recentHolder = (GridCityHolder) holder;

            recentHolder.gvCity.setAdapter(new HitCityAdapter(mContext, mCityHistorys));
            recentHolder.gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the grid cell index, which shadows the row position of the
                    // outer method.
                    mListener.onRecentCitySelected(mCityHistorys.get(position));
                }
            });
            recentHolder.tvHint.setText("最近访问的城市");

        } else if (2 == getItemViewType(position)) {

            GridCityHolder hotCityHolder = (GridCityHolder)holder;

            hotCityHolder.gvCity.setAdapter(new HotCityAdapter(mContext, mCityHots));
            hotCityHolder.gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hot cities pass the City object, while recent cities pass only a name.
                    mListener.onHotCitySelected(mCityHots.get(position));
                }
            });
            hotCityHolder.tvHint.setText("热门城市");

        } else if (3 == getItemViewType(position)) {

        } else {

            // Subtracts the four header rows. For example, position 7 is mCityNormals index 3.
            final int realPos = getRealPosition(position);

            NormalCityHolder normalCityHolder = (NormalCityHolder)holder;

            normalCityHolder.tvName.setText(mCityNormals.get(realPos).getName());

            String currentStr = PingYinUtil.getAlpha(mCityNormals.get(realPos).getPinyi());

            // The first city has no predecessor, so it is compared against a single space.
            String preStr = (realPos - 1) >= 0 ? PingYinUtil.getAlpha(mCityNormals.get(realPos - 1).getPinyi()) : " ";

            // The divider is hidden on the first city of each initial and shown on the others. For
            // initials A, A, B the rows show hidden, visible, hidden.
            if (!preStr.equals(currentStr)) {
                normalCityHolder.viewLine.setVisibility(View.GONE);

                // Appends the letter only if initCursorData has not already recorded it.
                if (!mAlphaIndex.contains(currentStr)) {
                    mAlphaIndex.add(currentStr);
                }

            } else {
                normalCityHolder.viewLine.setVisibility(View.VISIBLE);

            }

            // realPos is final, so the click reports the index this row was bound with.
            normalCityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCitySelected(realPos, mCityNormals.get(realPos));
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Four header rows always precede the cities, so an empty city list still yields 4 rows.
        return mCityNormals.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 are their own view types, and every city row is type 4.
        return position >= 4 ? 4 : position;
    }

    /**
     * Positions below 4 come back unchanged, but it is only called for city rows.
     */
    private int getRealPosition(int position) {
        return position >= 4 ? position - 4 : position;
    }

    /**
     * Rebuilds both structures from scratch. For initials A, A, B at indices 0 to 2, mAlphaIndex
     * becomes [A, B] and mCursor becomes {A=4, B=6}. New objects are created, so anything obtained
     * earlier from getIndexList or getmCursor keeps the old data.
     */
    private void initCursorData() {
        mAlphaIndex = new ArrayList<>();
        mCursor = new HashMap<>();

        for (int i = 0; i < mCityNormals.size(); i++) {
            String currentStr = PingYinUtil.getAlpha(mCityNormals.get(i).getPinyi());

            if (!mCursor.containsKey(currentStr)) {
                mAlphaIndex.add(currentStr);
                mCursor.put(currentStr, i + 4);
            }
        }
    }

    /**
     * The index is rebuilt from the new cities before notifyDataSetChanged triggers the rebind.
     */
    public void setAllDatas(List<City> cityNormals, List<City> cityHots, List<String> cityHistorys) {
        this.mCityNormals = cityNormals;
        this.mCityHots = cityHots;
        this.mCityHistorys = cityHistorys;

        initCursorData();

        notifyDataSetChanged();
    }

    /**
     * Only row 0 uses these values, yet the whole list is redrawn.
     */
    public void setLocateStatus(int status, String currentCity) {
        mLocateStatus = status;

        mCurrentCity = currentCity;

        notifyDataSetChanged();
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        mListener = listener;
    }

    public List<String> getIndexList() {
        return mAlphaIndex;
    }

    public Map<String, Integer> getmCursor() {
        return mCursor;
    }

    static class LocateCityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.locateHint)
        TextView tvLocateHint;

        @Bind(R.id.lng_city)
        TextView tvCity;

        @Bind(R.id.pbLocate)
        ProgressBar progress;


        private LocateCityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row 3 binds no views and shows no data.
     */
    static class TotalCityHolder extends RecyclerView.ViewHolder {

        private TotalCityHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for one city row. viewLine is the divider that is toggled per initial group.
     */
    static class NormalCityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView tvName;

        @Bind(R.id.view_line)
        View viewLine;


        private NormalCityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Shared by the recent-city and hot-city rows. The hint text tells the two apart.
     */
    static class GridCityHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.recentHint)
        TextView tvHint;

        @Bind(R.id.recent_city)
        MyGridView gvCity;


        private GridCityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }



}
