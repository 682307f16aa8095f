/*
 * Lets the user pick placement locations for an ad material and returns the chosen ones to the
 * calling screen. On start it looks up an area id for the current city name stored in preferences.
 * It then loads places page by page for that area, filtered by the material's type and ad
 * position, the search text and the stored coordinates. Selection state lives in each
 * AdPlaceBean's isSelected flag. Row taps, the header checkbox and results from the detail screen
 * all change that flag, and each change is followed by countSelectNum, which keeps the counter
 * text and the header checkbox in step. The finish button returns only the selected beans.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.LocationDetailActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 选择地点
 */

public class PutPlaceChooseActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_put_choose)
    CheckBox cbPutChoose;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.et_search_put_place)
    EditText etSearchPutPlace;
    /**
     * The adapter's data list is the only store of selection state; every count and the finish
     * result are derived from it.
     */
    private AdVAdapter adapter;
    AdMaterielInfoBean materielBean;
    /**
     * Next page to request: reset to 1 by each search, and advanced only after a successful
     * response that was not the last page.
     */
    private int pageNum = 1;
    private String areaId;

    @Override
    protected int initContentView() {
        return R.layout.activity_put_place_choose;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择地点");
        // Every place query sends this bean's typeId and adsensePositionId.
        materielBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("materielBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdVAdapter();
        recyclerView.setAdapter(adapter);
        loading = new SVProgressHUD(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so each row is assumed to hold an
                // AdPlaceBean.
                AdPlaceBean placeBean = (AdPlaceBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_select:
                    case R.id.cb_put_item:
                        // Both the row container and its checkbox flip the same flag; only that
                        // row is redrawn, then the totals are recounted.
                        placeBean.isSelected = !placeBean.isSelected;
                        adapter.notifyItemChanged(position);
                        countSelectNum();
                        break;
                    case R.id.ll_start_info:
                        // The detail screen gets the bean and the mode "select"; its reply arrives
                        // in onActivityResult under request code 0x2711.
                        Intent intent = new Intent(PutPlaceChooseActivity.this, LocationDetailActivity.class);
                        intent.putExtra("data", placeBean);
                        intent.putExtra("selectType", "select");
                        startActivityForResult(intent, 0x2711);
                        break;
                }
            }
        });
        etSearchPutPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts at page 1, so the response replaces the list through
                // setNewData instead of being appended.
                pageNum = 1;
                getAdvData();
            }
        });
    }

    @Override
    protected void initData() {
        getCityCode();
    }

    @OnClick({R.id.cb_put_choose, R.id.tv_finish})
    public void onViewClicked(View view) {
        List<AdPlaceBean> data = adapter.getData();
        switch (view.getId()) {
            // The header checkbox's new state is copied to every loaded row. For example, checking
            // it with 10 rows loaded marks all 10, and the counter then shows 10.
            case R.id.cb_put_choose:
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = cbPutChoose.isChecked();
                }
                adapter.notifyDataSetChanged();
                countSelectNum();
                break;
            case R.id.tv_finish:
                // Selected rows are collected in list order. With none selected, a toast is shown
                // and the screen stays open.
                List<AdPlaceBean> selectData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected) {
                        selectData.add(data.get(i));
                    }
                }
                if (selectData.size() == 0) {
                    T.showShort("请选择投放地点");
                    break;
                }
                Intent intent = new Intent();
                // The receiving screen reads this list under the key "AdvertiseBeans".
                intent.putExtra("AdvertiseBeans", (Serializable) selectData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void countSelectNum() {
        List<AdPlaceBean> data = adapter.getData();
        int selectNum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                selectNum++;
            }
        }
        tvSelectNum.setText("已经选中" + selectNum + "个项目");
        // Checked only when every row is selected; an empty list counts as all selected because
        // 0 == 0.
        if (selectNum == data.size()) {
            cbPutChoose.setChecked(true);
        } else {
            cbPutChoose.setChecked(false);
        }
    }

    private void getCityCode() {
        // The indicator is dismissed in getAdvData's callbacks, or here when the lookup fails.
        loading.showWithStatus("加载中");
        // On success the response data is cast to String and used as the area id, and the first
        // page is requested while the indicator is still showing.
        addSubscription(App.getmApi().queryAreaIdByName(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        areaId = (String) result.data;
                        getAdvData();
                    } else {
                        loading.dismiss();
                        T.showShort(result.msg);
                    }
                } else {
                    loading.dismiss();
                }
            }
        }, SharePreferenceUtil.getCurrentCityName(PutPlaceChooseActivity.this)));
    }

    /**
     * 获取所有地点
     */
    private void getAdvData() {
        String name = etSearchPutPlace.getText().toString().trim();
        String currentLat = SharePreferenceUtil.getCurrentLat(PutPlaceChooseActivity.this);
        String currentLon = SharePreferenceUtil.getCurrentLon(PutPlaceChooseActivity.this);
        // Coordinates from preferences are sent as "lat,lon".
        String location = currentLat + "," + currentLon;
        // The page number is captured when the request is sent. The callback then chooses replace
        // or append, and the next page, from the page actually requested, even if a search resets
        // pageNum in the meantime.
        final int requestPage = pageNum;
        addSubscription(App.getmApi().queryAdvData(new Subscriber<HttpResult<List<AdPlaceBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<AdPlaceBean>> result) {
                if (result != null) {
                    if (result.state) {
                        //判断是首页还是加载更多页
                        if (requestPage == 1) {
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }
                        //翻页
                        if (requestPage >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum = requestPage + 1;
                        }
                    }
                }
            }
        }, pageNum, 10, areaId, materielBean.typeId, name, location, materielBean.adsensePositionId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no intent returned, for example after a back press, the list is left unchanged.
        if (data != null) {
            if (requestCode == 0x2711) {
                // The returned bean is matched by houseId. Matching rows are set to selected, not
                // toggled, and index ends at the last match, which is the row redrawn.
                AdPlaceBean placeBean = (AdPlaceBean) data.getSerializableExtra("AdPlaceBean");
                List<AdPlaceBean> tempList = adapter.getData();
                int index = -1;
                for (int i = 0; i < tempList.size(); i++) {
                    AdPlaceBean bean = tempList.get(i);
                    if (bean.houseId.equals(placeBean.houseId)) {
                        bean.isSelected = true;
                        index = i;
                    }
                }
                if (index != -1) {
                    adapter.notifyItemChanged(index);
                    countSelectNum();
                }
            }
        }
    }
}
