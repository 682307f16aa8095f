/*
 * Abstract list screen on activity_base_list that puts pull-to-refresh, optional load-more paging
 * and an empty-data view around a CommonAdapter. initUiAndListener builds the adapter, the
 * optional footer and the refresh handler, and initData resets to page 1, shows a HUD and calls
 * getData. A subclass's getData fetches the page in page and sets total to the number of pages,
 * then calls onLoadResult with the rows and onLoadFinish to close the progress views. page and
 * total are the state shared by the scroll listener, the refresh handler and onLoadResult.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.widget.LoadMoreScrollListener;
import com.dd2007.app.shengyijing.widget.LoadingFooter;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 列表类Activity基类
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout vRotateHeaderListViewFrame;
    @BindView(R.id.listView)
    ListView vListView;
    @BindView(R.id.no_data)
    FrameLayout vNoData;
    protected LoadingFooter loadingFooter;
    /**
     * Current page, starting at 1; load-more raises it, refresh and initData reset it, and
     * onLoadResult steps it back when a later page comes back empty.
     */
    protected int page = 1;
    /**
     * Page count set by the subclass; while it is 0, load-more keeps requesting the next page.
     */
    protected int total = 0;
    /**
     * Separate from the inherited loading field: initData shows this HUD and onLoadFinish
     * dismisses it.
     */
    private SVProgressHUD loading;

    private CommonAdapter<T> adapter;

    public CommonAdapter<T> getAdapter() {
        return adapter;
    }

    @Override
    public void initUiAndListener() {
        loading = new SVProgressHUD(this);
        adapter = setupAdapter();

        // Hook called before setAdapter; on older platform versions ListView accepts header views
        // only before an adapter is set.
        setHeader(vListView);

        if (hasLoadMore()) {
            loadingFooter = new LoadingFooter(this);
            loadingFooter.bindView(vListView);
            vListView.setOnScrollListener(new LoadMoreScrollListener(loadingFooter) {
                @Override
                public void loadMore() {
                    // With total 3, a scroll at page 3 shows the last-page message and sets the
                    // footer to Deal; at page 2 it moves to 3 and fetches. With total 0 it always
                    // fetches.
                    if (total != 0 && page >= total) {
                        com.dd2007.app.shengyijing.utils.T.showShort("已经是最后一页了");
                        loadingFooter.setState(LoadingFooter.State.Deal);
                    } else {
                        page++;
                        getData();
                    }
                }
            });
        }

        vListView.setAdapter(adapter);

        vRotateHeaderListViewFrame.setLastUpdateTimeRelateObject(this);
        vRotateHeaderListViewFrame.disableWhenHorizontalMove(true);
        vRotateHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header closes after 2000 ms whether or not the request is done; onLoadFinish
                // may close it earlier.
                vRotateHeaderListViewFrame.postDelayed(() -> {
                    if (vRotateHeaderListViewFrame != null) {
                        vRotateHeaderListViewFrame.refreshComplete();
                    }
                }, 2000);
                page = 1;
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the subclass allows it and the list is
                // scrolled to its top.
                return hasRefresh() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    protected abstract boolean hasLoadMore();

    protected abstract boolean hasRefresh();

    protected void setHeader(ListView listView) {

    }

    @Override
    public void initData() {
        // Called once from BaseActivity.onCreate after initUiAndListener, so the HUD and adapter
        // already exist.
        page = 1;
        loading.showWithStatus();
        getData();
    }

    protected abstract void getData();

    /**
     * 加载完成
     */
    protected void onLoadFinish() {
        // Closes the HUD and the refresh header but leaves the footer, whose state onLoadResult
        // sets.
        loading.dismiss();
        vRotateHeaderListViewFrame.refreshComplete();
    }

    /**
     * 加载结果
     */
    protected void onLoadResult(List<T> list) {
        // The footer goes to Idle, and once page has reached total a first page shows Deal and a
        // later page shows TheEnd: total 1 with page 1 gives Deal, total 4 with page 4 gives
        // TheEnd, and total 0 with page 1 gives Deal since 1 >= 0.
        if (hasLoadMore()) {
            loadingFooter.setState(LoadingFooter.State.Idle);
            if (page >= total) {
                if (page == 1) {
                    loadingFooter.setState(LoadingFooter.State.Deal);
                } else {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                }
            }
        }

        // An empty first page shows the no-data view and clears old rows; an empty later page
        // undoes the load-more increment, so the next scroll asks for the same page again.
        if (list == null || list.isEmpty()) {
            if (page == 1) {
                vNoData.setVisibility(View.VISIBLE);
                adapter.clear();
            } else {
                page--;
            }
        } else {
            vNoData.setVisibility(View.GONE);
            // Page 1, from a first load or a refresh, replaces the adapter contents; later pages
            // are appended.
            if (page == 1) {
                adapter.bindData(list);
            } else {
                adapter.addAll(list);
            }
        }

    }

    /**
     * 设置adapter
     */
    protected abstract CommonAdapter<T> setupAdapter();

    @Override
    public int initContentView() {
        return R.layout.activity_base_list;
    }
}
