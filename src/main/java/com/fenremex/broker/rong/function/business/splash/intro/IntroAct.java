/*
 * Runs the introduction pager. onCreate wraps each image in INTRO_IMAGES in a center-cropped
 * ImageView and pages them with MyPagerAdapter. It shows the enter button only on the last page.
 * Tapping that button lets enter pick the next screen from login state and role, then finishes
 * this activity.
 */
package com.fenremex.broker.rong.function.business.splash.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.MainActivity;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.function.business.login.activity.LoginActivity;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeMainActivity;
import com.fenremex.broker.rong.function.business.splash.intro.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版本引导页：翻到最后一页显示“立即体验”，之后进入主页（已登录）或登录页
 */
public class IntroAct extends BasePskActivity {

    /**
     * The page count and the last-page check in onPageSelected both come from this array's length,
     * so adding an image needs no other change.
     */
    private static final int[] INTRO_IMAGES = {R.mipmap.img_intro_1, R.mipmap.img_intro_2, R.mipmap.img_intro_3};

    private ViewPager vpIntro;
    private Button btnEnter;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, IntroAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpIntro = (ViewPager) findViewById(R.id.vp_intro);
        btnEnter = (Button) findViewById(R.id.btn_enter);
        // The activity itself is the listener, so clicks arrive in onClick below.
        btnEnter.setOnClickListener(this);

        List<View> views = new ArrayList<>();
        for (int img : INTRO_IMAGES) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(img);
            views.add(iv);
        }
        vpIntro.setAdapter(new MyPagerAdapter(views));
        // With three images, only position 2 shows the button. The listener fires only on page
        // changes, so the first page's button state comes from the layout.
        vpIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示进入按钮
                btnEnter.setVisibility(position == INTRO_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_enter) {
            enter();
        }
    }

    /**
     * 已登录的用户进入主页（审核员进入审核主页），否则进入登录页
     */
    private void enter() {
        // Both checks are needed: a logged-in flag without account data counts as logged out and
        // leads to the login screen.
        if (UserAccountManager.getInstance().isLogined() && UserAccountManager.getInstance().getData() != null) {
            if (RoleHelper.isReviewer()) {
                FakeMainActivity.startAct(this);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            LoginActivity.startAct(this);
        }
        // Finishing after every branch keeps the intro off the back stack.
        finish();
    }
}
