/*
 * Moves a child view vertically in step with a NestedScrollView sibling inside a
 * CoordinatorLayout. The first nonzero Y of the scroll view is taken as the full range, and each
 * change moves the child by that fraction of its own height.
 */
package com.fenremex.broker.rong.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 配合v4的nestedSrollView嵌套显示的Behavior
 * 作用效果是当nestedScrollView向上滚动时,该child View顺势向上移出屏幕
 * 一般用来配合上下滑动隐藏顶部标题栏
 */

public class TitleInBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The scroll view's first nonzero Y; zero means it has not been captured yet.
     */
    private float deltaY = 0;

    public TitleInBehavior() {
        super();
    }

    public TitleInBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child == null) {
            return false;
        }
        // When the scroll view still reports Y 0, there is no range yet, so the child is left as
        // it is and false is returned.
        if (deltaY == 0) {
            deltaY = dependency.getY();
            if (deltaY == 0) {
                return false;
            }
        }
        // With deltaY 200 and a child 100 high, Y 200 gives -100, Y 50 gives -25 and Y 0 gives 0;
        // a negative Y is treated as 0.
        float translationY = -(dependency.getY() >= 0 ? dependency.getY() : 0) / deltaY * child.getHeight();
        child.setTranslationY(translationY);
        return true;
    }

}
