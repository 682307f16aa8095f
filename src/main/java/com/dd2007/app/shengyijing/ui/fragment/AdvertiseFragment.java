/*
 * Shows a paged list of ad placements filtered by city and ad type, with a static banner and
 * pull-to-refresh. Loading starts in initData: the ad-type list is fetched for the type popup, and
 * getCityCode turns the stored city name into areaId before getAdvData requests page pageNum.
 * pageNum, total, areaId and typeId are shared state. Scrolling to the end increments pageNum,
 * while pull-to-refresh, a new city or a new type reset paging and fetch again. Each result either
 * replaces the adapter data on page 1 or appends to it, and sets the footer and empty view.
 */
package com.dd2007.app.shengyijing.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.AdvertiseTypeBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OpenCityBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.advertise.ADVSearchActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ChooseCityActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.LocationDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.SelectMaterielActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.dd2007.app.shengyijing.widget.LoadMoreScrollListener;
import com.dd2007.app.shengyijing.widget.LoadingFooter;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/*广告投放*/
public class AdvertiseFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout vRotateHeaderListViewFrame;
    @BindView(R.id.rl_perfect_home)
    LinearLayout rlPerfectHome;
    @BindView(R.id.no_data)
    LinearLayout vNoData;

    private List<Integer> dataList;//广告数据
    private List<AdPlaceBean> advDataList;//广告列表数据
    private PopupWindow mPopWindow;
    private ADVAdapter adapter;
    private ADVTypeAdapter typeAdapter;

    private SVProgressHUD loading;
    private LoadingFooter loadingFooter;
    private int pageNum = 1;//页码
    /**
     * 0 means the page count is not yet known; it is reset to 0 whenever a new city or type is
     * chosen.
     */
    private int total = 0;//总页数
    /**
     * typeId stays null until a type is picked in the popup; it is sent as-is in every list
     * request.
     */
    private String typeId;
    private String areaId;
    private List<AdvertiseTypeBean> typeList;

    @Override
    public int initContentView() {
        return R.layout.fragment_advertise;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt to complete store information is shown only while cardNoState is 0, and it is
        // re-checked on every resume.
        if (App.getInstance().getLoginBean().cardNoState == 0) {
            rlPerfectHome.setVisibility(View.VISIBLE);
        } else {
            rlPerfectHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI(View view) {
        tvLocation.setText(SharePreferenceUtil.getCurrentCityName(getActivity()));

        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

        dataList = new ArrayList<>();
        adapter = new ADVAdapter();
        advDataList = new ArrayList<>();
        adapter.bindData(advDataList);

        loadingFooter = new LoadingFooter(getActivity());
        loadingFooter.bindView(listView);
        listView.setOnScrollListener(new LoadMoreScrollListener(loadingFooter) {
            @Override
            public void loadMore() {
                // While total is 0 the next page is always requested. With pageNum 2 and total 3,
                // page 3 is loaded; with pageNum 3 and total 3, a last-page toast is shown and no
                // request is made.
                if (total == 0 || pageNum < total ) {
                    pageNum++;
                    getAdvData();
                } else {
                    T.showShort("已经是最后一页了");
                    loadingFooter.setState(LoadingFooter.State.Deal);
                }
            }
        });
        listView.setAdapter(adapter);

        vRotateHeaderListViewFrame.setLastUpdateTimeRelateObject(this);
        vRotateHeaderListViewFrame.disableWhenHorizontalMove(true);
        vRotateHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is stopped after 2000 ms even if the request has not returned yet;
                // the null check guards the delayed run.
                vRotateHeaderListViewFrame.postDelayed(() -> {
                    if (null != vRotateHeaderListViewFrame) {
                        vRotateHeaderListViewFrame.refreshComplete();
                    }
                }, 2000);
                // Refresh reloads from page 1 but keeps total, areaId and typeId.
                pageNum = 1;
                getAdvData();
            }
        });
    }

    @Override
    public void initData() {
        // typeList is set only on a non-empty result. It is read each time showPopWindow opens
        // the type popup.
        addSubscription(App.getmApi().queryAdvType(new HttpSubscriber<List<AdvertiseTypeBean>>() {
            @Override
            public void onNext(List<AdvertiseTypeBean> data) {
                if (data != null && !data.isEmpty()){
                    typeList = data;
                }
            }
            @Override
            public void onFinished() {

            }
        }));

        getCityCode();
        // The banner holds a single local drawable id, which BannerGlideLoader casts back to int.
        dataList.add(R.mipmap.ic_ad_banner);
        banner.setImageLoader(new BannerGlideLoader());
        banner.setImages(dataList);
        banner.setDelayTime(3000);
        banner.start();
    }

    /**
     * Applies a chosen city. The name must be saved before getCityCode runs, because the lookup
     * reads the city name back from preferences. A successful lookup then overwrites areaId.
     * A null bean (the chooser's "current location" row) reloads the stored city.
     */
    public void setCitysBean(OpenCityBean.CitysBean citysBean) {
        if (citysBean != null) {
            areaId = citysBean.getId();
            tvLocation.setText(citysBean.getText());
            SharePreferenceUtil.saveCurrentCityName(getActivity(), citysBean.getText());
        }
        // Paging is reset, so the lookup reloads the list from page 1 with an unknown page count.
        pageNum = 1;
        total = 0;
        getCityCode();
    }
    //获取地区code
    private void getCityCode(){
        // The HUD is dismissed in getAdvData's callbacks, or here when the lookup fails.
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryAreaIdByName(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }
            @Override
            public void onNext(HttpResult data) {
                if (data != null && data.state) {
                    // The server result is taken as the area id string and replaces any id set by
                    // setCitysBean.
                    areaId = (String) data.data;
                    getAdvData();
                } else {
                    loading.dismiss();
                }
            }
        },SharePreferenceUtil.getCurrentCityName(getActivity())));
    }

    //广告投放数据
    private void getAdvData() {
        // The position is sent as "lat,lon" built from the stored coordinates.
        String location = SharePreferenceUtil.getCurrentLat(getContext()) + "," + SharePreferenceUtil.getCurrentLon(getContext());

        Subscriber<HttpResult<List<AdPlaceBean>>> subscriber = new Subscriber<HttpResult<List<AdPlaceBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
                vRotateHeaderListViewFrame.refreshComplete();
            }
            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                vRotateHeaderListViewFrame.refreshComplete();
            }

            @Override
            public void onNext(HttpResult<List<AdPlaceBean>> data) {
                // A failed or null response changes nothing; only onCompleted or onError closes
                // the HUD and header.
                if (data != null && data.state) {
                    total = data.pageCount;
                    if (data.data != null && !data.data.isEmpty()){
                        loadingFooter.setState(LoadingFooter.State.Idle);
                        // Footer example: pageNum 1 and total 1 gives Deal, pageNum 3 and total 3
                        // gives TheEnd, and pageNum 2 and total 3 stays Idle.
                        if (pageNum >= total) {
                            if (pageNum == 1) {
                                loadingFooter.setState(LoadingFooter.State.Deal);
                            } else  {
                                loadingFooter.setState(LoadingFooter.State.TheEnd);
                            }
                        }
                    }

                    if (data.data != null && !data.data.isEmpty()) {
                        vRotateHeaderListViewFrame.setVisibility(View.VISIBLE);
                        vNoData.setVisibility(View.GONE);
                        if (pageNum == 1) {
                            adapter.bindData(data.data);
                        } else {
                            adapter.addAll(data.data);
                        }
                    } else {
                        if (pageNum == 1) {
                            loadingFooter.setState(LoadingFooter.State.Deal);
                            vNoData.setVisibility(View.VISIBLE);
                            vRotateHeaderListViewFrame.setVisibility(View.GONE);
                            adapter.clear();
                        } else{
                            // An empty later page undoes the increment from loadMore, so the next
                            // scroll asks for the same page number again.
                            pageNum--;
                        }
                    }
                }
            }
        };
        // Each request asks for 10 items of page pageNum, filtered by areaId and typeId.
        addSubscription(App.getmApi().queryAdvData(subscriber, pageNum, 10, areaId, typeId, null, location, null));
    }

    @OnClick({R.id.tv_type, R.id.tv_ensure, R.id.tv_location, R.id.tv_perfect_info, R.id.tv_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                //广告类型
                showPopWindow(view);
                break;
            case R.id.tv_ensure:
                //选择素材
               startActivity(SelectMaterielActivity.class);
                break;
            case R.id.tv_location:
                //选择城市
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                // Started through the host activity, so the result with request code 10001 is
                // delivered to the activity rather than to this fragment.
                getActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_search:
                Bundle bundle = new Bundle();
                bundle.putString("areaId",areaId);
                startActivity(ADVSearchActivity.class, bundle);
                break;
            case R.id.tv_perfect_info:
                //去完善信息
                startActivity(StoreMsgNewActivity.class);
                break;
        }
    }

    private void showPopWindow(View view) {
        FrameLayout pop = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_advertise_type, null);
        // The popup is built once; being focusable and outside-touchable with a background
        // drawable lets a tap outside close it.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        ListView lv = (ListView) pop.findViewById(R.id.listView);
        // The adapter is created once. The type list is bound on each open once it is available.
        if (typeAdapter == null) {
            typeAdapter = new ADVTypeAdapter();
        }
        // If the type request has not returned or returned nothing, the adapter keeps whatever it
        // held before.
        if (typeList != null && !typeList.isEmpty()){
            typeAdapter.bindData(typeList);
        }
        lv.setAdapter(typeAdapter);
        mPopWindow.showAsDropDown(view);
    }

    //广告类型
    private class ADVTypeAdapter extends CommonAdapter<AdvertiseTypeBean> {

        ADVTypeAdapter() {
            super(R.layout.item_pop_choose_advertise_type, activity);
        }

        @Override
        public void convert(CommonViewHolder holder, AdvertiseTypeBean advertiseTypeBean) {
            TextView tv = (TextView) holder.getView(R.id.tv);
            tv.setText(advertiseTypeBean.text);

            tv.setOnClickListener(v -> {
                // Choosing a type resets paging and reloads the list with the new typeId and the
                // current areaId, without showing the HUD.
                pageNum = 1;
                total = 0;
                typeId = advertiseTypeBean.id;
                tvType.setText(advertiseTypeBean.text);
                getAdvData();
                if (mPopWindow != null && mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }
            });
        }
    }

    //广告投放
    private class ADVAdapter extends CommonAdapter<AdPlaceBean> {

        ADVAdapter() {
            super(R.layout.listitem_adv_main, fraContext);
        }

        @Override
        public void convert(CommonViewHolder holder, AdPlaceBean data) {
            ImageView imageView = (ImageView) holder.getView(R.id.imageView);
            TextView tv1 = (TextView) holder.getView(R.id.tv_msg1);
            TextView tv2 = (TextView) holder.getView(R.id.tv_msg2);
            TextView tv3 = (TextView) holder.getView(R.id.tv_msg3);
            TextView tv4 = (TextView) holder.getView(R.id.tv_msg4);
            TextView tvType = (TextView) holder.getView(R.id.tv_homeType);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_put_item);
            checkBox.setVisibility(View.GONE);

            GlideLoader.loadWithoutPlaceHolder(data.projectPicture, fraContext, imageView);
            tvType.setText(data.houseType);
            tv1.setText(data.houseName);
            tv2.setText(data.typeName);
            // The coverage line is filled only when checkStr accepts the value; otherwise the row
            // keeps its previous text.
            if (StringUtil.checkStr(data.coveragePopulation+"")) tv3.setText("覆盖人群：" + data.coveragePopulation + "人");
            if (StringUtil.checkStr(data.distance)) {
                // The distance is truncated to whole meters. Under 1000 m, for example 850.7, it
                // shows as "850米". From 1000 m, for example 2350, it shows as kilometers with one
                // truncated decimal, "2.3公里", and the decimal is dropped when it is 0, so 1000
                // gives "1公里".
                int distance = (int) Double.valueOf(data.distance).doubleValue();
                String show_distance = distance + "";
                if (show_distance.length() < 4) {
                    show_distance += "米";
                } else {
                    show_distance = (distance / 1000) + "";
                    int mi = (distance % 1000) / 100;
                    show_distance += (mi != 0 ? "." + mi : "") + "公里";
                }
                tv4.setText("距您" + show_distance);
            }

            holder.getConvertView().setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The detail screen receives the whole bean and the selectType value "updata".
                bundle.putSerializable("data",data);
                bundle.putString("selectType","updata");
                AdvertiseFragment.this.startActivity(LocationDetailActivity.class,bundle);
            });
        }
    }

    private class BannerGlideLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Paths must be drawable resource ids; anything else fails the int cast.
            int id = (int) path;
            Glide.with(App.context).load(id).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {

            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return iv;
        }
    }
}
