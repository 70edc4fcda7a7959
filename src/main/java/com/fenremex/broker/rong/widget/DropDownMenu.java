/*
 * Builds a filter bar: a row of tabs above a content area, where tapping a tab drops its popup
 * view over the content behind a translucent mask. The constructor creates the tab row, a one-dp
 * underline and an empty container. setDropDownMenu must be called next to add the tabs, the
 * content view, the mask and the popup stack. Tab containers sit at even child indexes of
 * tabMenuView with dividers between them, so tab k is child 2k and its popup is child k of
 * popupMenuViews. switchMenu and closeMenu share current_tab_position and view to track the open
 * tab, and the public setters address tabs by child index.
 */
package com.fenremex.broker.rong.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.house.addition.HouseResouceTypeParameters;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    /**
     * Child index in tabMenuView of the open tab, which is always even; -1 means no popup is
     * shown.
     */
    private int current_tab_position = -1;

    /**
     * Called instead of opening a menu when the tab at list index 4 is tapped while
     * HouseResouceTypeParameters reports type 1; see addTab.
     */
    public startActivityForResult forResult;

    public void setOnListenerForActivityStart(startActivityForResult forResult) {
        this.forResult = forResult;
    }

    public interface startActivityForResult {
        void start();
    }

    /**
     * This default and the colour defaults below are overridden in the three-argument constructor
     * when the matching XML attribute is set.
     */
    private int dividerColor_ = 0xff3a3a3a;

    private int textSelectedColor = 0xff890c85;

    private int textUnselectedColor = 0xff111111;

    private int maskColor = 0x88888888;

    /**
     * The constructor replaces this with a pixel size read from ddmenuTextSize; if that attribute
     * is absent, the default 13 is also used as pixels, because addTab applies it with
     * COMPLEX_UNIT_PX.
     */
    private int menuTextSize = 13;

    /**
     * These are copied from menuTextSize when the fields are initialised, and set again after the
     * constructor reads ddmenuTextSize.
     */
    private int tabSelectedTextSize = menuTextSize;
    private int tabUnselectedTextSize = menuTextSize;

    private int menuSelectedIcon = R.mipmap.icon_arrow_gray_small_up;

    private int menuUnselectedIcon = R.mipmap.icon_arrow_gray_small_down;

    public BackToControlViewStatus viewStatus;

    //控制元素的隐藏和显示
    public interface BackToControlViewStatus {
        void hide();
        void show();
    }

    public void setBackToControlViewStatus(BackToControlViewStatus viewStatus) {
        this.viewStatus = viewStatus;
    }

    private LinearLayout tabMenuView;
    private FrameLayout containerView;//放置contentView的FrameLayout
    private View maskView;//背景遮罩
    private FrameLayout popupMenuViews;//弹出菜单父布局
    private Context mContext;
    /**
     * The tab container opened most recently; closeMenu and switchMenu reset its text size through
     * it. It stays null until the first tab is opened.
     */
    private ViewGroup view;
    /**
     * Notified at the start of every switchMenu call, before any opening or closing.
     */
    private OnTabClickListener mOnTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onClick();
    }

    public DropDownMenu(Context context) {
        super(context, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);

        //为DropDownMenu添加自定义属性
        int underlineColor = 0xffcccccc;
        // For each attribute missing from the XML, the field value passed as the second argument
        // is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);//底部横线的颜色
        dividerColor_ = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor_);//分割线的颜色
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        int menuBackgroundColor = 0xffffffff;
        menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);//背景遮罩的颜色
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);//菜单的字体大小
        tabSelectedTextSize = menuTextSize;
        tabUnselectedTextSize = menuTextSize;
        menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon);//菜单选中的icon
        menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon);//菜单未选中的icon
        a.recycle();

        //初始化tabMenuView并添加到DropDownMenu
        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(params);
        // The fixed child indexes are 0 for the tab row, 1 for the underline and 2 for the
        // container; with VERTICAL orientation they stack top to bottom.
        addView(tabMenuView, 0);

        View underLine = new View(getContext());
        underLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1)));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 1);

        //初始化containerView并将其添加到DropDownMenu
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(containerView, 2);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 传入tabText、popupViews和contentView
     *
     * @param tabTextList：tab的text
     * @param popupViews：tab对应的popupView
     * @param contentView：主内容区域
     */
    public void setDropDownMenu(@NonNull List<String> tabTextList, @NonNull List<View> popupViews, @NonNull View contentView) {
        // The lists must match because tab k opens popup k. For example, three texts and two views
        // throw before anything is added.
        if (tabTextList.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }


        // addTab puts a divider after every tab except the last, so n tabs give tabMenuView 2n - 1
        // children.
        for (int i = 0; i < tabTextList.size(); i++) {
            addTab(tabTextList, i);
        }

        // Child index in containerView sets the drawing order: content at 0, mask at 1, popups at
        // 2. An open popup therefore draws over the mask, and the mask covers the content.
        containerView.addView(contentView, 0);

        //初始化maskView并将其添加到containerView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area outside the popup closes the open menu.
        maskView.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            closeMenu();
                                        }
                                    }
        );
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //初始化popupMenuViews并将其添加到containerView
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2);

        // Popup i is added at index i, which matches the i / 2 lookup in switchMenu. Its height
        // wraps its content, so the mask stays visible below it.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popupViews.get(i), i);
        }

    }

    /**
     * 初始化DropDownMenu的Tab
     *
     * @param tabTextList
     * @param i
     */
    private void addTab(@NonNull List<String> tabTextList, final int i) {
        //init tab
        TextView tab = new TextView(getContext());
        // The label stays on one line and is cut with an ellipsis when the equal-width slot is too
        // narrow.
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setTextColor(textUnselectedColor);
        tab.setText(tabTextList.get(i));
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));

        //init superTextView
        SuperTextView tabNum = new SuperTextView(getContext());
        // Count badge, hidden until setTabNumByPosition gives it non-empty text.
        tabNum.setGravity(Gravity.CENTER);
        tabNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LayoutParams lpTabNum = new LayoutParams(dpTpPx(16), dpTpPx(16));
        lpTabNum.setMargins(0, 0, 0, dpTpPx(8));
        tabNum.setLayoutParams(lpTabNum);
        // A corner radius of 8 dp, half the 16 dp size, with all four corners enabled makes the
        // badge a circle.
        tabNum.setCorner(dpTpPx(8));
        tabNum.setLeftTopCornerEnable(true);
        tabNum.setLeftBottomCornerEnable(true);
        tabNum.setRightTopCornerEnable(true);
        tabNum.setRightBottomCornerEnable(true);
        tabNum.setSolid(textSelectedColor);
        tabNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tabNum.setVisibility(GONE);

        //init icon
        TextView tabIcon = new TextView(getContext());
        tabIcon.setSingleLine();
        tabIcon.setGravity(Gravity.CENTER);
        tabIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Every tab starts with the unselected arrow; switchMenu and closeMenu swap it.
        Drawable drawableUnselected = getResources().getDrawable(menuUnselectedIcon);
        tabIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUnselected, null);
        tabIcon.setText("");

        // init LinearLayout
        final LinearLayout ll = new LinearLayout(getContext());
        // Width 0 with weight 1 gives every tab an equal share of the row width.
        ll.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        ll.setGravity(Gravity.CENTER);
        // Child order 0 text, 1 badge, 2 icon is relied on by every setter and by switchMenu.
        ll.addView(tab, 0);
        ll.addView(tabNum, 1);
        ll.addView(tabIcon, 2);

        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the list index here, not the child index. The fifth tab calls
                // forResult.start when HouseResouceTypeParameters reports type 1, and opens its
                // menu in every other case.
                if (i == 4) {
                    if (HouseResouceTypeParameters.getInstance().getType() == 1) {
                        forResult.start();
                    } else {
                        switchMenu(ll);
                    }
                } else {
                    switchMenu(ll);
                }
            }
        });
        tabMenuView.addView(ll);

        //init divider
        if (i < tabTextList.size() - 1) {
            View dividerView = new View(getContext());
            // A 0.5 dp width goes through dpTpPx rounding, so on low-density screens it can round
            // to 0 or 1 px.
            LayoutParams layoutParams = new LayoutParams(dpTpPx(0.5f), dpTpPx(25));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            dividerView.setLayoutParams(layoutParams);
            dividerView.setBackgroundColor(dividerColor_);
            tabMenuView.addView(dividerView);
        }

    }

    /**
     * 设置筛选标签的名称tab名称
     *
     * @param position
     * @param showStr
     */
    public void setMenuShow(int position, String showStr) {
        ((TextView) ((LinearLayout) tabMenuView.getChildAt(position)).getChildAt(0)).setText(showStr);

    }

    /**
     * 设置menuTextSize
     *
     * @param view
     * @param size
     */
    public void setMenuTextSize(ViewGroup view, float size) {

        ((TextView) view.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

    }

    /**
     * 设置当前显示筛选标签名称tab名称
     *
     * @param text
     */
    public void setTabText(String text) {
        // Does nothing when no tab is open.
        if (current_tab_position != -1) {
            ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setText(text);
        }
    }

    /**
     * 根据index设置tab标签名称tab名称
     *
     * @param text
     * @param position
     */
    public void setTabTextByPosition(final String text, final int position) {
        // position is a child index, so tab k is at 2k; positions outside the child range are
        // ignored.
        if (position >= 0 && position < tabMenuView.getChildCount()) {
            ((TextView) ((LinearLayout) tabMenuView.getChildAt(position)).getChildAt(0)).setText(text);
        }
    }

    /**
     * 根据index设置tab标签未读名称
     *
     * @param text
     * @param position
     */
    public void setTabNumByPosition(final String text, final int position) {
        // Uses the same child-index rule; the badge is child 1 of the tab container. Null or empty
        // text clears and hides the badge.
        if (position >= 0 && position < tabMenuView.getChildCount()) {
            SuperTextView tabNum = (SuperTextView) ((LinearLayout) tabMenuView.getChildAt(position)).getChildAt(1);
            if (TextUtils.isEmpty(text)) {
                tabNum.setText("");
                tabNum.setVisibility(GONE);
            } else {
                tabNum.setText(text);
                tabNum.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置当前显示筛选标签颜色字体颜色
     *
     * @param position
     * @param isSelect
     */
    public void setTabTextColorByPosition(int position, boolean isSelect) {
        // position is a child index. Only the colour and arrow change; the popup is neither opened
        // nor closed.
        LinearLayout llTab = (LinearLayout) tabMenuView.getChildAt(position);
        TextView tabText = (TextView) llTab.getChildAt(0);
        TextView tabIcon = (TextView) llTab.getChildAt(2);

        if (isSelect) {
            tabText.setTextColor(textSelectedColor);
            tabIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuSelectedIcon), null);
        } else {
            tabText.setTextColor(textUnselectedColor);
            tabIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(menuUnselectedIcon), null);
        }
    }


    /**
     * 根据list初始化tab标签的名称
     *
     * @param list
     */
    public void initTabText(List<String> list) {
        // Visits child indexes 0, 2, 4 and takes list item i / 2, so item k names tab k. For
        // example, a two-item list sets children 0 and 2, and the list needs no more items than
        // there are tabs.
        int size = list.size() * 2;
        for (int i = 0; i < size; i += 2) {
            if (i == 0) {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setText(list.get(i));
            } else {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setText(list.get(i / 2));
            }

        }

    }

    /**
     * 设置tab的点击事件
     *
     * @param clickable
     */
    public void setTabClickable(boolean clickable) {
        int size = tabMenuView.getChildCount();
        // Steps by two so that only tab containers are toggled and dividers are skipped.
        for (int i = 0; i < size; i += 2) {
            tabMenuView.getChildAt(i).setClickable(clickable);

        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when nothing is open. The individual popup child is left visible; the next
        // switchMenu hides every popup except the one it opens.
        if (current_tab_position != -1) {
            // this.view is the tab opened most recently, which is the one at current_tab_position.
            setMenuTextSize(view, tabUnselectedTextSize);
            ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(0)).setTextColor(textUnselectedColor);
            ((TextView) ((LinearLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds
                    (null, null, getResources().getDrawable(menuUnselectedIcon), null);
            popupMenuViews.setVisibility(View.GONE);
            // Hiding happens first and the exit animation is then attached to the now-hidden popup
            // stack and mask.
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }

    /**
     * True while a popup is open, using the same -1 sentinel as closeMenu.
     */
    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * 切换菜单
     *
     * @param view
     */
    private void switchMenu(ViewGroup view) {
        if (mOnTabClickListener != null) {
            mOnTabClickListener.onClick();
        }

        // Visits only even child indexes, compares each tab container with the tapped one by
        // identity, and uses i / 2 as the popup index.
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            if (view == tabMenuView.getChildAt(i)) {
                // Tapping the tab that is already open closes the menu.
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    // Opening from the closed state shows the popup stack and mask with entry
                    // animations. Switching from another open tab only swaps the text sizes,
                    // because the stack is already visible.
                    if (current_tab_position == -1) {
                        setMenuTextSize(view, tabSelectedTextSize);
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        setMenuTextSize(this.view, tabUnselectedTextSize);
                        setMenuTextSize(view, tabSelectedTextSize);
                        popupMenuViews.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    // Recorded after the branches above so that closeMenu and later taps see the
                    // new open tab.
                    current_tab_position = i;
                    ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setTextColor(textSelectedColor);
                    ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(menuSelectedIcon), null);
                    ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setCompoundDrawablePadding(8);
                    // Kept so that the next switch or close can reset this tab's text size.
                    this.view = view;
                }
            } else {
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) ((LinearLayout) tabMenuView.getChildAt(i)).getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds
                        (null, null, getResources().getDrawable(menuUnselectedIcon), null);
                // Every other tab is reset and its popup hidden, so only popup i / 2 remains
                // visible.
                popupMenuViews.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example, 25
     * dp at density 1.5 is 37.5, plus 0.5 gives 38. 0.5 dp at density 2 is 1.0, plus 0.5 gives
     * 1.5, which becomes 1.
     */
    public int dpTpPx(float dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm) + 0.5);
    }
}
