/*
 * Searches ad placements within one area, with paged results. The "areaId" extra, the search box
 * text and the stored latitude and longitude go to queryAdvData at 10 items per page. pageNum is
 * the cursor shared by the first load, the search button and the adapter's load-more callback.
 * Tapping an item's ll_start_info child opens LocationDetailActivity with that AdPlaceBean and
 * selectType "updata".
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdVAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;

import java.util.List;

import rx.Subscriber;

public class ADVSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    private String areaId;
    /**
     * The next page to request, where 1 means the response replaces the list. onNext advances it
     * after each successful page, and the search button resets it.
     */
    private int pageNum = 1;
    private AdVAdapter adapter;
    private String typeId;

    @Override
    protected int initContentView() {
        return R.layout.activity_adv_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        areaId = getIntent().getStringExtra("areaId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdVAdapter(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AdPlaceBean data = (AdPlaceBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_start_info) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putString("selectType", "updata");
                    ADVSearchActivity.this.startActivity(LocationDetailActivity.class, bundle);
                }
            }
        });
        // Load-more reuses queryAdvData with whatever pageNum onNext left. For example, after page
        // 1 of 3 it requests page 2.
        adapter.setOnLoadMoreListener(() -> queryAdvData(), recyclerView);

        queryAdvData();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Resetting to 1 makes the next response replace the list instead of appending to the
        // previous keyword's results.
        pageNum = 1;
        queryAdvData();
    }

    private void queryAdvData() {
        String keyword = edtSearch.getText().toString().trim();
        // The position is sent as "lat,lon" built from the values SharePreferenceUtil returns.
        String location = SharePreferenceUtil.getCurrentLat(this) + "," + SharePreferenceUtil.getCurrentLon(this);
        addSubscription(App.getmApi().queryAdvData(
                new Subscriber<HttpResult<List<AdPlaceBean>>>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marking load-more as failed lets the adapter offer a retry; pageNum
                        // stays unchanged, so the retry asks for the same page.
                        loading.dismiss();
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(HttpResult<List<AdPlaceBean>> listHttpResult) {
                        if (listHttpResult != null && listHttpResult.state) {
                            if (pageNum == 1) {
                                adapter.setNewData(listHttpResult.data);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(listHttpResult.data);
                            }
                            // Example with pageCount 3: page 1 sets pageNum to 2, page 2 sets it
                            // to 3, and page 3 meets pageNum >= pageCount, so loadMoreEnd stops
                            // further callbacks. A response whose state is false changes neither
                            // pageNum nor the load-more status.
                            if (pageNum >= listHttpResult.pageCount) {
                                adapter.loadMoreEnd();
                            } else {
                                pageNum++;
                            }
                        }
                    }
                },
                pageNum,
                10,
                areaId,
                null,
                keyword,
                location,
                null)
        );
    }
}
