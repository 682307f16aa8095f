/*
 * Shows a paged list of usage records for one coupon, with paid and discount totals above the
 * list. The coupon id comes from the launching intent. initUiAndListener sets up the list and
 * requests the first page, and the adapter's load-more callback requests later pages through the
 * same method. Each request sends the current pageNum. A successful response either replaces the
 * list and fills the totals (page 1) or appends rows, and then either ends paging or advances
 * pageNum.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CouponEmployListAdapter;
import com.dd2007.app.shengyijing.bean.CouponRecordBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 使用详情
 */
public class CouponEmployActivity extends BaseActivity {
    
    /**
     * These view fields are filled by CouponEmployActivity_ViewBinding from the content layout,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sfMoney)
    TextView tvSfMoney;
    @BindView(R.id.tv_itemDiscount)
    TextView tvItemDiscount;
    
    private CouponEmployListAdapter adapter;
    
    /**
     * Read once from the "preferentialId" intent extra and sent with every request; it is null if
     * the extra is absent.
     */
    private String preferentialId;
    /**
     * 1-based page to request next. It advances only after a successful response that has more
     * pages, so a failed or rejected load asks for the same page again.
     */
    private int pageNum = 1;
    
    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_employ;
    }
    
    @Override
    protected void initUiAndListener() {
        setTitle("使用详情");
        preferentialId = getIntent().getStringExtra("preferentialId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponEmployListAdapter();
        recyclerView.setAdapter(adapter);
        // Fires when the list is scrolled to its end; the query reads pageNum at that moment, so
        // it fetches the page after the last accepted one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                appQueryPreferentialUse();
            }
        }, recyclerView);
        // Initial load; pageNum is still 1 here, so this response fills the totals.
        appQueryPreferentialUse();
    }
    
    /**
     * 查询优惠券使用记录
     */
    private void appQueryPreferentialUse() {
        Map<String, Object> map = new HashMap<>();
        map.put("preferentialId", preferentialId);
        map.put("pageNum", pageNum);
        // pageSize goes out as the string "10" while pageNum is an int.
        map.put("pageSize", "10");
        addSubscription(App.getmApi().appQueryPreferentialUse(new Subscriber<HttpResult<CouponRecordBean>>() {
            @Override
            public void onCompleted() {
        
            }
    
            @Override
            public void onError(Throwable e) {
                // Resets the load-more footer to its failed state; pageNum is unchanged, so a
                // retry asks for the same page.
                adapter.loadMoreFail();
                Toast.makeText(CouponEmployActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
    
            @Override
            public void onNext(HttpResult<CouponRecordBean> result) {
                // A response with state false changes neither the list nor pageNum.
                if (result.state) {
                    // Totals are taken only from the first page's response; later pages only add
                    // rows.
                    if (pageNum == 1) {
                        // A null or empty amount is shown as ¥0 rather than an empty price.
                        if (TextUtils.isEmpty(result.data.getSfMoney())) {
                            tvSfMoney.setText("实付：¥0");
                        } else {
                            tvSfMoney.setText("实付：¥" + result.data.getSfMoney());
                        }
                        if (TextUtils.isEmpty(result.data.getItemDiscount())) {
                            tvItemDiscount.setText("优惠：¥0");
                        } else {
                            tvItemDiscount.setText("优惠：¥" + result.data.getItemDiscount());
                        }
                        // setNewData replaces whatever rows the adapter held.
                        adapter.setNewData(result.data.getDataList());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(result.data.getDataList());
                    }
                    // Example: pageCount 3. Pages 1 and 2 move pageNum to 2 and 3, and page 3
                    // meets 3 >= 3, so loadMoreEnd stops further requests. A pageCount of 0 or 1
                    // ends paging after the first page.
                    if (pageNum >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
            }
        }, map));
    }
    
    @Override
    protected void initData() {
        // Layout shown in place of rows while the adapter holds no items.
        adapter.setEmptyView(R.layout.layout_no_data);
    }
}
