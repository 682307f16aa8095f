/*
 * Asks for the next page once the list comes to rest with its last item visible. The footer's
 * state acts as a guard, so only one load starts at a time.
 */
package com.dd2007.app.shengyijing.widget;

import android.widget.AbsListView;

/**
 * 滚动到底自动加载更多
 */
public abstract class LoadMoreScrollListener implements AbsListView.OnScrollListener{
    private LoadingFooter mLoadingFooter;

    public LoadMoreScrollListener(LoadingFooter loadingFooter) {
        mLoadingFooter = loadingFooter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // The footer switches to Loading before loadMore runs, so later idle stops at the
            // bottom do nothing until something sets the footer back to Idle.
            if (mLoadingFooter.getState() == LoadingFooter.State.Idle){
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public abstract void loadMore();
}
