// Stand-in for cpiz BubbleView's BubbleStyle: a bubble and the direction its arrow points.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection {
        Up
    }
}
