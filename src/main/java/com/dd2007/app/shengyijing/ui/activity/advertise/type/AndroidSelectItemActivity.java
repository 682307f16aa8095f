/*
 * Shows items fetched from selectItems ten at a time and returns the tapped one to the caller. The
 * pageNum field is shared by the first-load, pull-to-refresh and load-more paths. Startup and
 * refresh reset it to 1 before calling queryitemSpu, and the response handler advances it only
 * after a full page, so load-more requests the next page. Tapping a row copies its fields into a
 * one-element MarketItemBean list, puts that list in the result Intent under "itemBeans", and
 * finishes.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WaresAddGroupWaresListAdapter;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AndroidSelectItemActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Next page to request, starting at 1; page 1 replaces the list and later pages append to it.
   */
  private int pageNum = 1;
  WaresAddGroupWaresListAdapter adapter;

  @Override protected int initContentView() {
    return R.layout.activity_recyclerview;
  }

  @Override
  protected void initUiAndListener() {
    setTitle("添加商品");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new WaresAddGroupWaresListAdapter(true);
    // Shown by the adapter whenever its data is empty, including after an empty first page.
    adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_goods, null));
    recyclerView.setAdapter(adapter);
    swipeRefreshLayout.refreshDrawableState();
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        pageNum = 1;
        queryitemSpu();
      }
    });
    // Load-more leaves pageNum unchanged; it relies on onNext having already advanced it after the
    // previous full page.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        queryitemSpu();
      }
    },recyclerView);
    pageNum = 1;
    queryitemSpu();
  }

  @Override
  protected void initData() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the callback argument; here both refer to the
        // same adapter.
        WaresListBean bean = (WaresListBean) AndroidSelectItemActivity.this.adapter.getData().get(position);

        List<MarketItemBean> itemBeans = new ArrayList<>();
        MarketItemBean marketItemBean = new MarketItemBean();
        marketItemBean.setPrice(bean.getPrice());
        marketItemBean.setItemInfo(bean.getItemInfo());
        marketItemBean.setSales(bean.getTotalSales());
        marketItemBean.setItemStock(bean.getItemStock());
        marketItemBean.setImagePath(bean.getImagePath());
        marketItemBean.setId(bean.getItemId());
        itemBeans.add(marketItemBean);

        Intent intent = new Intent();
        // ArrayList is Serializable, so the list travels as a Serializable extra under the key the
        // caller reads.
        intent.putExtra("itemBeans", (Serializable) itemBeans);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  private void queryitemSpu() {
    Map<String, Object> map = new HashMap<>();
    map.put("pageNum", pageNum);
    // The page size is sent as the string "10", and onNext also uses 10 to detect the last page,
    // so the two values must stay in step.
    map.put("pageSize", "10");
    addSubscription(App.getmApi().selectItems(new Subscriber<List<WaresListBean>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        // An error leaves pageNum unchanged, so the next refresh or load-more asks for the same
        // page again.
        adapter.loadMoreFail();
      }

      @Override
      public void onNext(List<WaresListBean> waresListBeans) {
        swipeRefreshLayout.setRefreshing(false);
        if (waresListBeans != null && !waresListBeans.isEmpty()) {
          if (pageNum == 1) {
            adapter.setNewData(waresListBeans);
            adapter.loadMoreComplete();
          } else {
            adapter.loadMoreComplete();
            adapter.addData(waresListBeans);
          }
          // A short page is treated as the last one. For example, 7 rows end loading, while 10
          // rows move pageNum from 1 to 2 for the next load-more.
          if (waresListBeans.size() < 10) {
            adapter.loadMoreEnd();
          } else {
            pageNum++;
          }
        } else {
          // An empty or null first page shows the empty view; any empty result stops further load-more.
          if (pageNum == 1) {
            adapter.setNewData(new ArrayList<>());
          }
          adapter.loadMoreEnd();
        }
      }
    }, map));
  }

}
