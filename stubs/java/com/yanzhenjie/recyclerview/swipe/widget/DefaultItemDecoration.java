// Stand-in for recyclerview-swipe's DefaultItemDecoration: a one-pixel line of the given colour
// between the items of a vertical list (along the bottom of each item but the last).
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public DefaultItemDecoration(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), mPaint);
        }
    }
}
