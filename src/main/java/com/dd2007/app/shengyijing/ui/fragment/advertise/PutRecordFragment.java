/*
 * Lists play records for one advertising material in pages of six and opens a detail screen when a
 * row is tapped. newInstance puts the material and an optional filter into the arguments,
 * getBundle reads them back, and initUI builds the loading dialog and the adapter and then
 * requests the first page. appQueryputOfRecordPlayDetail is the single request path, used by the
 * first load, by load-more and by setScreenRequest. pageNum is shared across those calls and
 * decides whether a response replaces the list or is appended to it.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdPutRecordAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.PutRecordBean;
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutRecordInfoActivity;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PutRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AdPutRecordAdapter putRecordAdapter;
    AdMaterielInfoBean materielBean;
    AssetScreenRequest screenRequest;
    private SVProgressHUD loading;
    /**
     * This is the page to request next. It starts at 1, advances only after a successful page that
     * is not the last one, and setScreenRequest resets it to 1.
     */
    private int pageNum = 1;

    public static PutRecordFragment newInstance(AdMaterielInfoBean materielBean, AssetScreenRequest screenRequest) {
        PutRecordFragment fragment = new PutRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("materielBean", materielBean);
        // A null filter is left out of the arguments, so getBundle reads back null and the request
        // falls back to materielBean.houseAllData.
        if (screenRequest != null){
            args.putSerializable("screenRequest", screenRequest);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle args) {
        materielBean = (AdMaterielInfoBean) args.getSerializable("materielBean");
        screenRequest = (AssetScreenRequest) args.getSerializable("screenRequest");
    }

    /**
     * Applying a new filter restarts from page 1, so the response replaces the current rows rather
     * than being appended to them.
     */
    public void setScreenRequest(AssetScreenRequest requestData){
        this.screenRequest = requestData;
        pageNum = 1;
        appQueryputOfRecordPlayDetail();
    }

    @Override
    public void initUI(View view) {
        loading = new SVProgressHUD(getContext());
        loading.setLoadingListener(new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same position id that the request maps to a type code.
        putRecordAdapter = new AdPutRecordAdapter(materielBean.adsensePositionId);
        recyclerView.setAdapter(putRecordAdapter);
        putRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record and the material are both passed on, each under its own key,
                // for PutRecordInfoActivity to read.
                PutRecordBean putRecordBean = putRecordAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("putRecordBean", putRecordBean);
                bundle.putSerializable("materielBean", materielBean);
                startActivity(PutRecordInfoActivity.class, bundle);
            }
        });
        // Load-more reuses the same request. pageNum was already advanced by the previous
        // response, so this call fetches the following page.
        putRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                appQueryputOfRecordPlayDetail();
            }
        }, recyclerView);

        appQueryputOfRecordPlayDetail();
    }

    //投放记录
    private void appQueryputOfRecordPlayDetail(){
        loading.showWithStatus("加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("putOfRecordId", materielBean.id);
        // The type code is "0" for the video or picture position ids, "1" for the naming id, and
        // "2" for any other id.
        map.put("type", materielBean.adsensePositionId.equals("adsensePositionVideo") ||
                materielBean.adsensePositionId.equals("adsensePositionPicture") ? "0" :
                materielBean.adsensePositionId.equals("adsensePositionNaming") ? "1" : "2");
        List<AdPlaceBean> placeBeanList;
        // Without a filter, no date range is sent and the houses come from
        // materielBean.houseAllData. A filter sends only the dates it chose.
        if (screenRequest == null) {
            placeBeanList = materielBean.houseAllData;
        }else {
            placeBeanList = screenRequest.getData();
            if (screenRequest.getStartTime() != null) {
                map.put("startDate", screenRequest.getStartTime());
            }
            if (screenRequest.getEndTime() != null) {
                map.put("endDate", screenRequest.getEndTime());
            }
        }
        String houseIds = "";
        String houseNames = "";
        // Only selected places contribute. Each one adds its id and its name followed by a comma,
        // so selected houses with ids 5 and 7 give "5,7," before trimming.
        for (int i = 0; i < placeBeanList.size(); i++) {
            AdPlaceBean adPlaceBean = placeBeanList.get(i);
            if (adPlaceBean.isSelected) {
                houseNames += adPlaceBean.houseName + ",";
                houseIds += adPlaceBean.houseId + ",";
            }
        }
        // The trailing comma is cut off, which turns "5,7," into "5,7". When no place is selected,
        // the empty string is sent unchanged.
        map.put("houseIds", houseIds.isEmpty() ? houseIds : houseIds.substring(0, houseIds.length()-1));
        map.put("houseNames", houseNames.isEmpty() ? houseNames : houseNames.substring(0, houseNames.length()-1));
        map.put("pageNum", pageNum);
        // pageSize is sent as the string "6", while pageNum is sent as an int.
        map.put("pageSize", "6");
        addSubscription(App.getmApi().appQueryputOfRecordPlayDetail(new Subscriber<HttpResult<List<PutRecordBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                // Only later pages report loadMoreFail, because a failed first page has no
                // load-more footer to reset. pageNum is not advanced, so the next load-more asks
                // for the same page again.
                if (pageNum > 1) {
                    putRecordAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(HttpResult<List<PutRecordBean>> result) {
                loading.dismiss();
                // A missing or unsuccessful result only hides the loading dialog; the rows and
                // pageNum stay as they were.
                if (result == null || !result.state) {
                    return;
                }
                if (pageNum == 1) {
                    putRecordAdapter.setNewData(result.data);
                    putRecordAdapter.loadMoreComplete();
                } else {
                    putRecordAdapter.loadMoreComplete();
                    putRecordAdapter.addData(result.data);
                }
                // With pageCount 3, page 1 sets the rows and moves pageNum to 2, and page 2
                // appends and moves it to 3. Page 3 appends and, since 3 >= 3, ends loading more
                // while pageNum stays at 3.
                if (pageNum >= result.pageCount) {
                    putRecordAdapter.loadMoreEnd();
                } else {
                    pageNum ++;
                }
            }
        }, map));
    }
    
    @Override
    public int initContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initData() {

    }

}
