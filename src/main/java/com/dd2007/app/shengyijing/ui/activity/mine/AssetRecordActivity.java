/*
 * Shows the account's income and expense records a page at a time, with an optional filter chosen
 * on a second screen. initUiAndListener sets up the list, its load-more hook and the right-hand
 * title button, then loads the first page. queryInAndOutDetial builds the query from pageNum and
 * the current filter; its subscriber either replaces or appends rows and then advances pageNum.
 * onActivityResult stores the returned filter, resets pageNum to 1 and reloads. This means pageNum
 * and request are shared between the load-more callback and filter changes.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.UserAssetRecordAdapter;
import com.dd2007.app.shengyijing.bean.AssetRecordBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 收支明细界面
 */
public class AssetRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserAssetRecordAdapter assetRecordAdapter;
    /**
     * Next page to request. It starts at 1 and only increases after a successful page that is not
     * the last one.
     */
    private int pageNum = 1;
    /**
     * Null until the filter screen returns data. After that, every query carries its non-empty
     * fields.
     */
    private AssetScreenRequest request;
    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("收支明细");
        setTvRight("筛选");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AssetRecordActivity.this,AssetScreenActivity.class);
                // onActivityResult does not check request code 10001, so any result that carries
                // data is read as a filter.
                startActivityForResult(intent,10001);
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        assetRecordAdapter=new UserAssetRecordAdapter();
        recyclerView.setAdapter(assetRecordAdapter);
        // The adapter calls this when the user scrolls to the end of recyclerView. It requests the
        // page held in pageNum.
        assetRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryInAndOutDetial();
            }
        },recyclerView);
        // The first page is loaded as soon as the views are ready.
        queryInAndOutDetial();
    }

    private void queryInAndOutDetial(){
        Map<String,Object> map=new HashMap<>();
        // The page size is sent as the string "6", while pageNum is sent as an int.
        map.put("pageSize","6");
        map.put("pageNum",pageNum);
        // Only non-empty filter fields are added. With no filter, the server receives just the two
        // paging keys.
        if(null!=request){
            if(!TextUtils.isEmpty(request.getStartTime())){
                map.put("startTime",request.getStartTime());
            }
            if(!TextUtils.isEmpty(request.getEndTime())){
                map.put("endTime",request.getEndTime());
            }
            if(!TextUtils.isEmpty(request.getInOrOut())){
                map.put("inOrOut",request.getInOrOut());
            }
            if(!TextUtils.isEmpty(request.getTradType())){
                map.put("tradType",request.getTradType());
            }
        }
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryInAndOutDetial(new Subscriber<HttpResult<List<AssetRecordBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                // Marking load-more as failed lets the adapter offer a retry. pageNum is
                // unchanged, so the retry asks for the same page.
                assetRecordAdapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<AssetRecordBean>> httpResult) {
                loading.dismiss();
                if(null!=httpResult&&httpResult.state){
                    // Page 1 replaces the rows, either on the first load or after a new filter.
                    // Later pages are appended.
                    if(pageNum==1){
                        assetRecordAdapter.setNewData(httpResult.data);
                        assetRecordAdapter.loadMoreComplete();
                    }else {
                        assetRecordAdapter.loadMoreComplete();
                        assetRecordAdapter.addData(httpResult.data);
                    }
                    // pageNum advances only while pages remain. For example, with pageCount 3,
                    // page 1 moves pageNum to 2; after page 3, 3>=3 so loadMoreEnd is called and
                    // pageNum stays at 3.
                    if(pageNum>=httpResult.pageCount){
                        assetRecordAdapter.loadMoreEnd();
                    }else {
                        pageNum++;
                    }
                }else {
                    // A null result or a state of false counts as a failed load.
                    assetRecordAdapter.loadMoreFail();
                }
            }
        },map));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a result that carries an Intent replaces the filter. Without one, the list and the
        // current filter stay as they are.
        if(null!=data){
            request= (AssetScreenRequest) data.getSerializableExtra("assetScreen");
            // pageNum is reset to 1 so that onNext replaces the rows instead of appending to the
            // old filter's list.
            pageNum=1;
            queryInAndOutDetial();
        }
    }
}
