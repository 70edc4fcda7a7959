/*
 * Shows a list of image file paths as a swipeable full-screen pager with a horizontal thumbnail
 * strip kept in step with it, then returns the list to the caller. startActivity fills
 * PictureConfig and the static viewer settings and launches for a result, and onCreate builds both
 * views from the intent extras. pagerPosition is the shared cursor: page swipes and thumbnail taps
 * update it. The edit button sends the image at that position to IMGEditActivity, and the saved
 * copy replaces that entry in both lists. OK returns the paths and the full-size checkbox state.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.external.easemob.adapter.ImagePreviewAdapter;
import com.fenremex.broker.rong.utils.pictureviewer.ui.ImageDetailFragment;
import com.fenremex.broker.rong.utils.pictureviewer.util.ImageUtil;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.utils.pictureviewer.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.kareluo.imaging.IMGEditActivity;

/**
 * This class provides the ablity to preview images,take a look at those images in a gallery.
 */

public class ImagePreviewActivity extends AppCompatActivity {
    /**
     * Extra keys shared with callers: the path list and start index come in, and the path list
     * plus the full-size flag go back in the result.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IS_FULL_SIZE = "is_full_size";
    /**
     * Bundle key under which onSaveInstanceState keeps the current page, so a recreated activity
     * reopens on the same image.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Tags the editor launch so onActivityResult can recognise its result; other request codes are
     * passed to the superclass.
     */
    private static final int REQUEST_CODE_EDIT_IMAGE = 1001;

    private static final String TAG = ImagePreviewActivity.class.getSimpleName();

    private HackyViewPager mPager;
    private int pagerPosition;//viewPager当前位置
    private ImagePagerAdapter mAdapter;
    /**
     * Paths behind the pager. An edit replaces an entry in place, and this same list is returned
     * on OK.
     */
    private ArrayList<String> imgPaths;
    private ImagePreviewAdapter mThumbnailAdapter;//图片预览轮播
    @Bind(R.id.cb_full_size)
    CheckBox cbFullSize;//是否原图的勾选框
    /**
     * Kept index-aligned with imgPaths, so one position names the same image in the pager and in
     * the strip.
     */
    private List<Uri> mChatList;//缩略图轮播中所有图片的Uri集合
    @Bind(R.id.rv_thumbnail)
    RecyclerView rvThumbnail;//图片预览轮播

    //通过Fragment来启动ImagePreviewActivity
    public static void startActivity(Fragment from,ArrayList<String> platList, int requestCode) {
        // The builder stores its settings in static PictureConfig fields, which the lines below
        // read, so build must run first. The start position is always 0, and the viewer settings
        // become statics shared by every ImageDetailFragment.
        new PictureConfig.Builder()
                //设置编辑框是否显示图片张数
                .setIsShowNumber(false)
                //设置当前选中图片的位置
                .setPosition(0)
                //设置图片路径的集合
                .setListData(platList)
                //设置默认图片，加载图片出错或没有默认图片就展示该图片id，非必须
                .setPlacrHolder(R.mipmap.icon_image_default)
                .build();

        Intent intent = new Intent(from.getContext(), ImagePreviewActivity.class);
        intent.putExtra(EXTRA_IMAGE_URLS, PictureConfig.list);//图片路径集合
        intent.putExtra(EXTRA_IMAGE_INDEX, PictureConfig.position);//当前图片位置
        ImageDetailFragment.mImageLoading=PictureConfig.resId;//设置默认图片
        ImageDetailFragment.mNeedDownload=PictureConfig.needDownload;//设置是否需要下载功能
        ImageUtil.path =PictureConfig.path;//设置图片下载存储路径
        // The caller's result carries EXTRA_IMAGE_URLS, possibly with edited paths, and
        // EXTRA_IS_FULL_SIZE.
        from.startActivityForResult(intent,requestCode);//startActivityForResult(intent,requestCode)，还需要重写onActivityResult
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag needs KitKat or later, so older versions keep the default
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        // The index defaults to 0. The path list must be present, since the thumbnail loop below
        // calls size on it.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imgPaths = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgPaths);
        mPager.setAdapter(mAdapter);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                // setCurrentItem below can fire this before the thumbnail adapter exists, so the
                // early return skips strip updates until onCreate has built it.
                if (mThumbnailAdapter == null) return;
                mThumbnailAdapter.setCheckedPosition(position);
                mThumbnailAdapter.notifyDataSetChanged();
                rvThumbnail.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A saved position overrides the intent's index, for example after a rotation.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);

        //将所有图片路径转换为对应的Uri，用于下面的缩略图轮播
        mChatList = new ArrayList<>();
        // Each path becomes one file Uri in the same order, so path 2 is also thumbnail 2.
        for (int i = 0; i < imgPaths.size(); i++) {
            Uri thumbUri = Uri.fromFile(new File(imgPaths.get(i)));
            mChatList.add(thumbUri);
        }
        mThumbnailAdapter = new ImagePreviewAdapter(this, mChatList);
        rvThumbnail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvThumbnail.setAdapter(mThumbnailAdapter);
        // Highlights the starting page now, because onPageSelected returned early while the
        // adapter was still null.
        mThumbnailAdapter.setCheckedPosition(pagerPosition);
        mThumbnailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The highlight is set here too, because moving to the page already shown does not
                // fire onPageSelected.
                mPager.setCurrentItem(position);
                mThumbnailAdapter.setCheckedPosition(position);
                mThumbnailAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the live pager page under STATE_POSITION for onCreate to restore.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_ok, R.id.tv_edit})
    public void clickView(View v){
        switch (v.getId()) {
            case R.id.tv_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returns imgPaths as it stands now, so any edited entries stand in for the
                // original paths.
                bundle.putStringArrayList(EXTRA_IMAGE_URLS, imgPaths);
                bundle.putBoolean(EXTRA_IS_FULL_SIZE, cbFullSize.isChecked());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_edit:
                // pagerPosition points at the image on screen, kept current by onPageSelected.
                String currentImagePath = imgPaths.get(pagerPosition);
                Uri sourceUri = null;
                File dir = getExternalCacheDir();
                // Each edit click makes a new random file name in the external cache directory, so
                // an edit never overwrites the source. The field keeps the name for
                // onActivityResult.
                mImageFile = new File(dir, UUID.randomUUID().toString() + ".jpg");
                // An empty path leaves sourceUri null, which shows a toast instead of opening the
                // editor.
                if(!TextUtils.isEmpty(currentImagePath)){
                    sourceUri = Uri.fromFile(new File(currentImagePath));
                }
                if (sourceUri != null) {
                    Intent intentEdit = new Intent(this, IMGEditActivity.class);
                    // The editor gets the source Uri and the absolute save path under these extra
                    // keys.
                    intentEdit.putExtra("IMAGE_URI", sourceUri);
                    intentEdit.putExtra("IMAGE_SAVE_PATH",
                            mImageFile.getAbsolutePath());
                    startActivityForResult(intentEdit, REQUEST_CODE_EDIT_IMAGE);
                } else {
                    Toast.makeText(this, "找不到文件，无法编辑", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private File mImageFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_EDIT_IMAGE:
                // A cancelled edit leaves both lists unchanged.
                if (RESULT_OK == resultCode) {
                    String cacheFile = "";
                    Uri cacheUri = null;
                    // If mImageFile is null, both lists stay as they are.
                    if (mImageFile != null) {
                        cacheFile = mImageFile.getAbsolutePath();
                        cacheUri = Uri.fromFile(mImageFile);
                    }
                    // The edited file goes into the same slot of both lists, so the pager, the
                    // thumbnails and the returned list all show it. For example, editing page 1 of
                    // three paths replaces only entry 1.
                    if (!TextUtils.isEmpty(cacheFile )) {
                        imgPaths.set(pagerPosition, cacheFile);
                        // Because getItemPosition returns POSITION_NONE, this makes the pager
                        // rebuild its fragments and load the new path.
                        mAdapter.notifyDataSetChanged();
                    }
                    if(cacheUri != null){
                        mChatList.set(pagerPosition, cacheUri);
                        mThumbnailAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Feeds the pager one ImageDetailFragment per path, created when the pager asks for that page.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        //所有图片的路径集合
        public List<String> fileList;


        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            // Holds the activity's imgPaths list itself, so in-place edits are seen here.
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of failing on size.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position).toString();
            ImageDetailFragment fragment = ImageDetailFragment.newInstance(url);
            fragment.setExitOnPhotoTap(false);//是否启用点击退出图片预览
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every page as changed, so notifyDataSetChanged discards and recreates all
            // fragments. Otherwise an edited page would keep showing the old picture.
            return POSITION_NONE;
        }
    }
}
