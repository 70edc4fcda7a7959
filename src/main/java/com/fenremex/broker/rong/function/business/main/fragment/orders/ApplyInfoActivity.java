/*
 * Shows an applicant's submitted documents in a four-column grid. The ID card front and back
 * images and each review entry's comma-separated content are flattened into one list of strings
 * for ApplyInfoAdapter. Each section starts with a header string that encodes its name and image
 * count, followed by that many image URLs. Tapping an image opens ImagPagerUtil on that single
 * URL, or shows a toast when the URL is empty. Tapping the enlarged photo animates it back and
 * hides it.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.image.ImagPagerUtil;
import com.fenremex.broker.rong.function.business.main.adapter.ApplyInfoAdapter;
import com.fenremex.broker.rong.request.bean.ReviewInfo;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ApplyInfoActivity extends SwipeBackActivity {

    private String idCardFrontImg;
    private String idCardVersoImg;
    private ArrayList<ReviewInfo> reviewInfoList;
    /**
     * Counts the non-empty ID card images, from 0 to 2. convertData only adds to it, so it must
     * run once per activity.
     */
    private int idSize = 0;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    //title string flag, Add string length
    private ArrayList<String> dataList;
    /**
     * Separator inside header entries: a header reads name + this flag + count, and the next count
     * entries in dataList are that section's image URLs.
     */
    private static final String titleFlag = "data.size->";
    private ApplyInfoAdapter.ImgClickListener imgClickListener;
    private ApplyInfoAdapter adapter;
    @Bind(R.id.photo_view)
    PhotoView photoView;
    private Info info;

    @OnClick(R.id.left)
    public void clickLeft() {
        finish();
    }

    @OnClick(R.id.photo_view)
    public void clickPhotoView() {
        // Animates the enlarged photo back toward the bounds held in info, then hides the view
        // once the animation ends.
        photoView.animaTo(info, new Runnable() {
            @Override
            public void run() {
                photoView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The list travels as a parcelable extra, so ReviewInfo must be Parcelable; onCreate reads the
     * same three keys back.
     */
    public static void startAct(Context activity, String idCardFrontImg, String idCardVersoImg, ArrayList<ReviewInfo> list) {
        Intent intent = new Intent(activity, ApplyInfoActivity.class);
        intent.putExtra("idCardFrontImg", idCardFrontImg);
        intent.putExtra("idCardVersoImg", idCardVersoImg);
        intent.putParcelableArrayListExtra("reviewInfoList", list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("申请资料");
        photoView.enable();
        imgClickListener = new ApplyInfoAdapter.ImgClickListener() {
            @Override
            public void onClick(String url) {
                // An empty URL, such as a blank piece between two commas in a review's content,
                // shows a toast instead of opening the viewer.
                if (TextUtils.isEmpty(url)) {
                    showToast("图片加载失败");
                } else {
                    ImagPagerUtil imagPagerUtil = new ImagPagerUtil(ApplyInfoActivity.this, new String[]{url});
                    imagPagerUtil.setContentText("");
                    imagPagerUtil.setSaveGone();
                    imagPagerUtil.show();
                }
            }
        };
        Intent intent = getIntent();
        idCardFrontImg = intent.getStringExtra("idCardFrontImg");
        idCardVersoImg = intent.getStringExtra("idCardVersoImg");
        // convertData iterates this list directly, so the launcher must supply it; a null list
        // would throw.
        reviewInfoList = intent.getParcelableArrayListExtra("reviewInfoList");
        dataList = new ArrayList<>();
        convertData(reviewInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ApplyInfoAdapter(this, dataList, imgClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apply_info;
    }

    /**
     * Example: with a front image "a", no back image, and one review named "Bank" with content
     * "x,y,z", dataList becomes the ID header with count 1, then "a", then "Bank" + flag + 3, then
     * "x", "y", "z".
     */
    private void convertData(ArrayList<ReviewInfo> list) {
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            idSize++;
        }
        if (!TextUtils.isEmpty(idCardVersoImg)) {
            idSize++;
        }
        if (idSize > 0) {
            dataList.add("身份证" + titleFlag + idSize);
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                dataList.add(idCardFrontImg);
            }
            if (!TextUtils.isEmpty(idCardVersoImg)) {
                dataList.add(idCardVersoImg);
            }
        }
        for (ReviewInfo info : list) {
            if (!TextUtils.isEmpty(info.getContent())) {
                StringBuffer stringBuffer = new StringBuffer();
                // split drops trailing empty pieces, so "x,y," yields 2 entries; the header count
                // comes from the same array, which keeps the header and its entries in step.
                String[] split = info.getContent().split(",");
                stringBuffer.append(info.getName()).append(titleFlag).append(split.length);
                dataList.add(stringBuffer.toString());
                dataList.addAll(Arrays.asList(split));
            }

        }
    }

}
