/*
 * Searches the user's favourite products of one type. The type from the start intent chooses a
 * FavoriteProductFrg factory, and that fragment is put into the container. Every text change and
 * the keyboard search action trim the box's text and pass it to the fragment's search. The
 * activity is registered with the keyboard event bus from onCreate to onDestroy, and uses the show
 * and hide callbacks to move focus off the search box once the keyboard closes. The action view,
 * labelled cancel, finishes the activity.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.AppConstant;
import com.fenremex.broker.rong.function.business.product.fragment.FavoriteProductFrg;
import com.fenremex.broker.rong.utils.keyboard.callback.IkeyBoardCallback;
import com.fenremex.broker.rong.utils.keyboard.core.KeyBoardEventBus;
import com.fenremex.broker.rong.widget.ClearEditText;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

/**
 * 搜索收藏产品的页面
 */
public class SearchFavoriteProductActivity extends SwipeBackActivity implements IkeyBoardCallback {

    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Intent key written by startAct and read in initVar.
     */
    private static final String EXTRA_PRODUCT_TYPE = "extra_product_type";

    /**
     * Stays null for a missing or unmatched type, and every use checks for that.
     */
    private FavoriteProductFrg fm;
    private int productType;
    /**
     * Set on keyboard show, so only a hide that follows a show is acted on.
     */
    private boolean isKeyboardOpening = false;

    @Override
    @OnClick({R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                finish();
                break;

            default:
                break;
        }
    }

    public static void startAct(Context context, int productType) {
        Intent intent = new Intent(context, SearchFavoriteProductActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_favorite_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so keyboard callbacks reach this activity only
        // while it exists.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        registerListener();
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initVar() {
        // When no type was passed, the default -1 is used. Any value that matches none of the
        // three cases leaves fm null, and no list fragment is shown.
        productType = getIntent().getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        switch (productType) {
            case AppConstant.Product.TYPE_CREDIT://信用贷
                fm = FavoriteProductFrg.createCreditFrg();
                break;

            case AppConstant.Product.TYPE_PLEDGE_HOUSE://房抵贷
                fm = FavoriteProductFrg.createPledgeHouseFrg();
                break;

            case AppConstant.Product.TYPE_PLEDGE_CAR://车抵贷
                fm = FavoriteProductFrg.createPledgeCarFrg();
                break;
        }
    }

    private void initView() {
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索产品名称或机构");

        //展示fm
        if (fm != null) {
            // replace instead of add, so the container holds only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fm).commit();
        }
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because this searches on every edit, clearing the box runs a search with an
                // empty keyword. For example, "  abc " is sent as "abc".
                String keyword = etSearch.getText().toString().trim();
                if (fm != null) {
                    fm.search(keyword);
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 按下搜索键时执行搜索
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Other editor actions are ignored. Returning false lets the editor's default
                // handling of the action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    if (fm != null) {
                        fm.search(keyword);
                    }

                }
                return false;
            }
        });
    }

    @Override //键盘显示
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    @Override //键盘隐藏
    public void onKeyBoardHidden() {
        // The flag makes a hide with no preceding show do nothing.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            //设置失去焦点 时自动隐藏键盘
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }
}
