// Stand-in for TUIKit's TitleBarLayout: a bar with a back button and a middle title.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the bar in code with 12dp padding: a "<" text as back button and a title that takes the
 * rest of the width by weight 1.
 */
public class TitleBarLayout extends LinearLayout {
    private TextView leftView;
    private TextView middleTitle;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        leftView = new TextView(getContext());
        leftView.setText("<");
        leftView.setPadding(0, 0, pad, 0);
        addView(leftView);
        middleTitle = new TextView(getContext());
        middleTitle.setGravity(Gravity.CENTER);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }
}
