/*
 * Shows the advertising materials that match a chosen advertising type and material type, lets the
 * user mark one row, and passes it on to the put-rule screen. queryMateriel loads the list using
 * the typeId and positionId fields. The advertising-type popup sets typeId and clears positionId
 * without reloading. The material-type popup sets positionId and reloads at once, and
 * queryMaterialType sends the current typeId, so its options follow the earlier choice. The
 * selected row is stored in the adapter and reset to -1 after each successful load, and a String
 * event "materialRefresh" posted on the default EventBus also reloads the list.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdSelectMaterielAdapter;
import com.dd2007.app.shengyijing.adapter.AdsenseMaterialTypePopAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.QueryAdsenseMaterialTypeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SetPutRuleActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 选择物料
 */
public class SelectMaterielActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.tv_advertising_type)
    TextView tvAdvertisingType;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    private AdSelectMaterielAdapter materielAdapter;
    /**
     * Advertising type id sent with both the material-type and material queries; it starts empty,
     * the same id the popup gives its "全部" entry.
     */
    private String typeId = "";
    /**
     * Material type id sent with the material query; it is cleared whenever the advertising type
     * changes, so an old material type is never sent with a new advertising type.
     */
    private String positionId = "";
    /**
     * Optional placement read from the starting intent; it is forwarded unchanged to
     * SetPutRuleActivity only when present.
     */
    AdPlaceBean bean;


    @Override
    protected int initContentView() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_select_materiel;
    }

    /**
     * Receives every String posted to the default bus, on the main thread; only "materialRefresh"
     * triggers a reload and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String string) {
        if (string.equals("materialRefresh")) {
            queryMateriel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to the destroyed activity and
        // calling into it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("物料选择");
        setTvRight("上传物料");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar button opens the same upload flow as the tv_updataMateriel button.
                startActivity(ADVTypeActivity.class);
            }
        });
        // Without this extra, bean stays null and tv_next sends only the material.
        if (getIntent().hasExtra("AdPlaceBean")) {
            bean = (AdPlaceBean) getIntent().getSerializableExtra("AdPlaceBean");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        materielAdapter = new AdSelectMaterielAdapter();
        recyclerView.setAdapter(materielAdapter);
        materielAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the position in the adapter; nothing navigates until tv_next
                // is pressed.
                materielAdapter.setSelectPosition(position);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs with both filters empty.
        queryMateriel();
    }

    @OnClick({R.id.tv_advertising_type, R.id.tv_material_type, R.id.tv_updataMateriel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_advertising_type:
                queryAdsenseType();
                break;
            case R.id.tv_material_type:
                queryMaterialType();
                break;
            case R.id.tv_updataMateriel:
                //上传物料
                startActivity(ADVTypeActivity.class);
                break;
            case R.id.tv_next:
                // -1 is the value queryMateriel sets after every successful load, so a row picked
                // before a reload has to be picked again.
                if (materielAdapter.getSelectPosition() == -1) {
                    T.showShort("请选择物料");
                    return;
                }
                //下一步
                AdMaterielInfoBean materielInfoBean = materielAdapter.getData().get(materielAdapter.getSelectPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("materielBean", materielInfoBean);
                if (bean != null) {
                    bundle.putSerializable("AdPlaceBean", bean);
                }
                //去设置投放规则
                startActivity(SetPutRuleActivity.class, bundle);
                break;
        }
    }


    public void queryAdsenseType() {
        // The loading indicator is dismissed in every callback, so it closes whether the request
        // succeeds or fails; the map is empty, so no filter is sent.
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        addSubscription(App.getmApi().queryAdsenseType(new Subscriber<HttpResult<List<QueryAdsenseMaterialTypeBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<QueryAdsenseMaterialTypeBean>> result) {
                loading.dismiss();
                // When state is false the server's message is shown and no popup opens.
                if (result.state) {
                    ShowPopAdvertisingType(tvAdvertisingType, result.data);
                } else {
                    T.showShort(result.msg);
                }
            }
        }, map));
    }

    public void queryMaterialType() {
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        // The current advertising type is sent so the material types offered belong to it; it is
        // empty before a choice or after "全部".
        map.put("typeId", typeId);
        addSubscription(App.getmApi().queryMaterialType(new Subscriber<HttpResult<List<QueryAdsenseMaterialTypeBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<QueryAdsenseMaterialTypeBean>> result) {
                loading.dismiss();
                if (result.state) {
                    ShowPopMaterialType(tvMaterialType, result.data);
                } else {
                    T.showShort(result.msg);
                }
            }
        }, map));
    }

    /**
     * 查询媒介位置的物料列表
     */

    private void queryMateriel() {
        // The filters are read at call time, so whatever the popups last set is what gets queried.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("positionId", positionId);
        // No loading indicator is shown here, and the empty onError means a failed request leaves
        // the list and its visibility as they were, with no message.
        addSubscription(App.getmApi().queryMateriel(
                new Subscriber<HttpResult<List<AdMaterielInfoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<List<AdMaterielInfoBean>> listHttpResult) {

                        if (listHttpResult.state) {

                            List<AdMaterielInfoBean> data = listHttpResult.data;
                            // Resetting before the data is replaced keeps an old index from
                            // pointing into the new list: with row 3 selected, a reload that
                            // returns 2 rows would make get(3) fail on tv_next.
                            materielAdapter.setSelectPosition(-1);
                            // A null or empty result shows the no_data panel and hides the list;
                            // the adapter still holds its previous rows, but the -1 selection
                            // keeps tv_next from using them.
                            if (data != null && !data.isEmpty()) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                materielAdapter.setNewData(data);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            T.showShort(listHttpResult.msg);
                        }
                    }
                }, map));
    }

    /**
     * The popup lists the server's advertising types after a "全部" entry with id "", so choosing
     * "全部" sets typeId back to empty. A choice here does not reload the materials; the list only
     * changes after a material type is picked.
     */
    private void ShowPopAdvertisingType(View parentView, List<QueryAdsenseMaterialTypeBean> list) {
        LayoutInflater from = LayoutInflater.from(this);
        FrameLayout layout = (FrameLayout) from.inflate(R.layout.pop_choose_delivery_type, null);
        final PopupWindow mPopWindowDelivery = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindowDelivery.setFocusable(true);
        mPopWindowDelivery.setOutsideTouchable(true);
        // A background drawable is set because on older platform versions PopupWindow only closes
        // on an outside touch when it has one.
        mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView rvDelivery = (RecyclerView) layout.findViewById(R.id.rv_delivery);
        final AdsenseMaterialTypePopAdapter adsenseMaterialTypePopAdapter = new AdsenseMaterialTypePopAdapter();
        rvDelivery.setLayoutManager(new LinearLayoutManager(this));
        rvDelivery.setAdapter(adsenseMaterialTypePopAdapter);
        ArrayList<QueryAdsenseMaterialTypeBean> list1 = new ArrayList<>();
        QueryAdsenseMaterialTypeBean queryMediaTypeBean = new QueryAdsenseMaterialTypeBean();
        queryMediaTypeBean.setId("");
        queryMediaTypeBean.setText("全部");
        list1.add(queryMediaTypeBean);
        list1.addAll(list);
        adsenseMaterialTypePopAdapter.setNewData(list1);
        adsenseMaterialTypePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list1, so position 0 is the "全部" entry and later positions
                // are shifted by one from the server list.
                typeId = adsenseMaterialTypePopAdapter.getData().get(position).getId();
                // positionId is cleared because a material type chosen under the previous
                // advertising type may not apply to the new one.
                positionId="";
                mPopWindowDelivery.dismiss();
            }
        });
        adsenseMaterialTypePopAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mPopWindowDelivery.showAsDropDown(parentView);
    }

    /**
     * The popup shows the material types exactly as returned, with no "全部" entry. A choice sets
     * positionId and reloads at once with the current typeId.
     */
    private void ShowPopMaterialType(View parentView, List<QueryAdsenseMaterialTypeBean> list) {
        LayoutInflater from = LayoutInflater.from(this);
        FrameLayout layout = (FrameLayout) from.inflate(R.layout.pop_choose_delivery_type, null);
        final PopupWindow mPopWindowDelivery = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindowDelivery.setFocusable(true);
        mPopWindowDelivery.setOutsideTouchable(true);
        mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView rvDelivery = (RecyclerView) layout.findViewById(R.id.rv_delivery);
        final AdsenseMaterialTypePopAdapter adsenseMaterialTypePopAdapter = new AdsenseMaterialTypePopAdapter();
        rvDelivery.setLayoutManager(new LinearLayoutManager(this));
        rvDelivery.setAdapter(adsenseMaterialTypePopAdapter);
        adsenseMaterialTypePopAdapter.setNewData(list);
        adsenseMaterialTypePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positionId = adsenseMaterialTypePopAdapter.getData().get(position).getId();
                queryMateriel();
                mPopWindowDelivery.dismiss();
            }
        });
        adsenseMaterialTypePopAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        // The popup is anchored below the text view that was tapped.
        mPopWindowDelivery.showAsDropDown(parentView);
    }
}
