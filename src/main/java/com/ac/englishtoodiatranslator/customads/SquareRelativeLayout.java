/*
 * Makes a RelativeLayout measure as a square. It lets the normal measure pass run, takes the
 * smaller of the measured width and height, then measures again with both sides fixed to that
 * size.
 */
package com.ac.englishtoodiatranslator.customads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that measures itself as a square, using the smaller of its measured width and height.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The second pass lays the children out against the square. For example, a first pass of
        // 300x500 gives size 300, so both specs become EXACTLY 300.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

}
