/*
 * Builds a footer row with a small spinner and gray text, adds it to a ListView as a
 * non-selectable footer, and shows one of four states through setState. The current state is kept
 * so callers can read it with getState. Idle collapses the whole row, the other three states show
 * it, and only Loading shows the spinner.
 */
package com.dd2007.app.shengyijing.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView 底部的加载更多提示：Idle 不显示，Loading 显示进度和 "加载中..."，
 * TheEnd 显示 "已经全部加载完毕"，Deal 显示 "没有更多数据了"。
 */
public class LoadingFooter {

    public enum State {
        /** 可以加载下一页 */
        Idle,
        /** 正在加载 */
        Loading,
        /** 已加载完全部页 */
        TheEnd,
        /** 没有更多数据（只有一页或已到最后一页） */
        Deal
    }

    private final LinearLayout mFooter;
    private final ProgressBar mProgress;
    private final TextView mText;
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter = new LinearLayout(context);
        mFooter.setOrientation(LinearLayout.HORIZONTAL);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        // Left padding only, putting half the outer padding between the spinner and the text.
        mText.setPadding(padding / 2, 0, 0, 0);
        mFooter.addView(mProgress);
        mFooter.addView(mText);
        // A footer row must not react to clicks like an item.
        mFooter.setOnClickListener(v -> {
        });
        // Starts collapsed, so a list that has not begun loading shows no footer.
        setState(State.Idle);
    }

    /** 把提示加到 ListView 底部（在 setAdapter 之前或之后都可以） */
    public void bindView(ListView listView) {
        // Passing false for isSelectable keeps the ListView from treating the footer as a
        // selectable or clickable item. The null is the footer's data value.
        listView.addFooterView(mFooter, null, false);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // The state is stored first, so getState matches what the footer shows once the switch
        // below has run.
        mState = state;
        switch (state) {
            case Loading:
                mFooter.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mText.setText("加载中...");
                break;
            case TheEnd:
                mFooter.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mText.setText("已经全部加载完毕");
                break;
            case Deal:
                mFooter.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mText.setText("没有更多数据了");
                break;
            case Idle:
            // Idle and any state not listed above collapse the row and clear the text.
            default:
                // GONE rather than INVISIBLE, so the idle footer takes up no height at the bottom
                // of the list.
                mFooter.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mText.setText("");
                break;
        }
    }
}
