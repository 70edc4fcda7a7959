/*
 * Screen for drawing on an image given by path. A CustomSurfaceView built from that path fills the
 * container, and two header menus offer three paint widths and three colors. Undo calls the view's
 * revocation. The right header button writes the drawn bitmap to a JPEG file and returns its path
 * to the caller. All taps pass through clickView, while showingPosition records which menu is open
 * so that pressing the same menu button twice closes it.
 */
package com.fenremex.broker.rong.function.external.easemob.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.external.easemob.widget.CustomSurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片编辑页面
 */
public class EditImageActivity extends AppCompatActivity {

    /**
     * Result extra key under which the saved JPEG's absolute path is returned with RESULT_OK.
     */
    public static final String RESULT_IMAGE_PATH = "result_image_path";

    /**
     * Values stored in showingPosition; 0 there means neither menu is open.
     */
    private static final int MENU_POSITION_SIZE  = 1;
    private static final int MENU_POSITION_COLOR = 2;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_header_right)
    TextView tvHeaderRight;
    @Bind(R.id.v_divider)
    View     vDivider;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.ll_paint_color_container)
    LinearLayout llPaintColorContainer;
    @Bind(R.id.ll_paint_size_container)
    LinearLayout llPaintSizeContainer;


    private int            showingPosition = 0;
    private CustomSurfaceView surfaceView;
    private Bitmap            mResultBitmap;
    /**
     * Read from the "filePath" extra that startAct puts in; if it is empty or missing, no drawing
     * surface is made.
     */
    private String filePath;

    /**
     * The caller receives the edited file's path in onActivityResult under RESULT_IMAGE_PATH, with
     * the given requestCode.
     */
    public static void startAct(Activity ctx, int requestCode, String path) {
        Intent intent = new Intent(ctx, EditImageActivity.class);
        intent.putExtra("filePath", path);
        ctx.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.tv_header_back, R.id.tv_header_right, R.id.btn_paint_size, R.id.btn_paint_color,
            R.id.fl_paint_color_01, R.id.fl_paint_color_02, R.id.fl_paint_color_03,
            R.id.fl_paint_size_large, R.id.fl_paint_size_middle, R.id.fl_paint_size_small,
            R.id.btn_undo,
    })
    public void clickView(View v) {
        // Without a surface view only back and the two menu toggles are handled. Every other id,
        // the confirm button included, returns here because its case would use surfaceView.
        if (surfaceView == null && v.getId() != R.id.tv_header_back
                && v.getId() != R.id.btn_paint_color && v.getId() != R.id.btn_paint_size) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_header_right :// 完成点击事件
                mResultBitmap = surfaceView.getBitmap();
                // The file name is the current user, the time in milliseconds and .jpg. For
                // example, user u1 at 1234 ms gives u11234.jpg. The file goes in PathUtil's image
                // directory.
                File imageFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
                    boolean compressed;
                    // The finally block closes the stream even when compress or flush throws.
                    try {
                        compressed = mResultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                    // compress reports failure by returning false rather than throwing, so the
                    // flag is checked after closing and turned into an IOException.
                    if (!compressed) {
                        throw new IOException("JPEG compression failed");
                    }
                    String resultFilePath = imageFile.getAbsolutePath();
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_IMAGE_PATH, resultFilePath);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_header_back :
                finish();
                break;

            case R.id.btn_paint_color : // 选择颜色
                switchPaintMenu(MENU_POSITION_COLOR);
                break;
            case R.id.btn_paint_size : // 选择画笔大小
                switchPaintMenu(MENU_POSITION_SIZE);
                break;

            case R.id.btn_undo : // 撤销事件
                surfaceView.revocation();
                surfaceView.setState(3);
                break;

            // 画笔大小选择事件 （1-3）
            case R.id.fl_paint_size_small ://小
                // Choosing an option applies it and closes both menus, and resetting
                // showingPosition to 0 lets the next menu press open a menu again.
                surfaceView.setPaintWidth(5);
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_size_middle ://中
                surfaceView.setPaintWidth(10);
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_size_large ://大
                surfaceView.setPaintWidth(20);
                resetMenu();
                showingPosition = 0;
                break;

            // 画笔颜色选择事件 （1-3）
            case R.id.fl_paint_color_01://红色
                surfaceView.setPaintColor(Color.parseColor("#ff0000"));
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_color_02://灰色
                surfaceView.setPaintColor(Color.parseColor("#999999"));
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_color_03://白色
                surfaceView.setPaintColor(Color.parseColor("#ffffff"));
                resetMenu();
                showingPosition = 0;
                break;
        }
    }


    /**
     * 切换画笔设置菜单
     */
    private void switchPaintMenu(int position) {
        // Both menus are hidden first, so at most one shows. Example: with nothing open (0),
        // pressing size shows its menu and stores 1. Pressing size again hides it and stores 0.
        // Pressing color while size is open hides size, shows color and stores 2.
        resetMenu();
        if (showingPosition != position) {
            showingPosition = position;
            switch (position) {
                case MENU_POSITION_SIZE :
                    llPaintSizeContainer.setVisibility(View.VISIBLE);
                    break;
                case MENU_POSITION_COLOR :
                    llPaintColorContainer.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            resetMenu();
            showingPosition = 0;
        }
    }


    /**
     * 重置画笔设置菜单
     */
    private void resetMenu() {
        llPaintColorContainer.setVisibility(View.GONE);
        llPaintSizeContainer.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must finish before
        // initView uses the fields.
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        filePath =  getIntent().getStringExtra("filePath");
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private int getLayoutResID() {
        return R.layout.activity_edit_image;
    }

    private void initView() {
        tvHeaderTitle.setText("编辑图片");
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHeaderRight.setText("确定");
        tvHeaderRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        vDivider.setVisibility(View.GONE);

        // The surface is created in code, not from the layout, and starts with width 5 and red,
        // matching the small option and the first swatch.
        if (!TextUtils.isEmpty(filePath)) {
            surfaceView = new CustomSurfaceView(this, filePath, false);
            llContainer.addView(surfaceView);
            surfaceView.setState(3);
            surfaceView.setPaintWidth(5);
            surfaceView.setPaintColor(Color.parseColor("#ff0000"));
        }
    }


    private void initListener() {
    }


}
