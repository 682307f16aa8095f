/*
 * Shows one advertising location, passed as the AdPlaceBean extra "data": its name, address, type,
 * coverage, average price, starting price, a picture banner and a grid of play counts. Play counts
 * come from queryProjectPlayRecords, keyed by houseId and typeId. A popup with three time ranges
 * changes typeId and fetches again. The select button either opens SelectMaterielActivity or
 * returns the bean to the caller, depending on selectType. getPlayCountData relies on houseId and
 * countAdapter, which are set in initUiAndListener.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArraySet;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.AdvertiseTypeBean;
import com.dd2007.app.shengyijing.bean.advertisement.ADVPlayCountBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.widget.UnScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class LocationDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.unScrollGv)
    UnScrollGridView unScrollGridView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_project_price)
    TextView tvProjectPrice;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;
    @BindView(R.id.tv_select_house)
    TextView tvSelectHouse;
    @BindView(R.id.main_iv_left)
    ImageView mainIvLeft;
    /**
     * Starts empty and is bound to countAdapter; rows fetched later are passed through the
     * adapter.
     */
    private List<ADVPlayCountBean> countBeanList;
    AdPlaceBean bean;
    /**
     * Replaced in initUiAndListener by the intent's "selectType" extra; the value "updata" picks
     * the forward-to-SelectMateriel path.
     */
    String selectType = "updata";

    @Override
    protected int initContentView() {
        return R.layout.activity_location_detail;
    }

    /**
     * Created on the first popup request and reused after that.
     */
    private PopupWindow mPopWindow;
    private List<AdvertiseTypeBean> typeList;
    private ADVTypeAdapter typeAdapter;
    private ADVPlayCountAdapter countAdapter;
    private String houseId;

    @Override
    protected void initUiAndListener() {
        // The intent must carry extras with an AdPlaceBean under "data"; every later field is read
        // from it.
        bean = (AdPlaceBean) getIntent().getExtras().getSerializable("data");
        selectType = getIntent().getStringExtra("selectType");
        houseId = bean.houseId;
        tvHouseName.setText(bean.houseName);
        tvAddress.setText(bean.address);
        // Also sets the range label to last-30-days, matching the default typeId.
        initListData();
        tvProjectType.setText("项目类型：" + bean.houseType);
        tvCover.setText("覆盖人群：" + bean.coveragePopulation + "人");
        tvProjectPrice.setText("房屋均价：" + bean.meanPrice + "元/㎡");
        // price is a comma-separated list of numbers; an empty entry, as in "5,,6", makes
        // parseFloat throw.
        String[] prices = bean.price.split(",");
        // The set collapses duplicates, so "10,5,10" leaves two values.
        Set<Float> floats = new ArraySet<>();
        for (String price : prices) {
            floats.add(Float.parseFloat(price));
        }
        // The first element of the set's array is shown as the starting price.
        Float minPrice = (Float) floats.toArray()[0];
        tvPrice.setText(minPrice + "元/次起");
        // The grid starts empty; rows arrive asynchronously from getPlayCountData.
        countAdapter = new ADVPlayCountAdapter();
        countBeanList = new ArrayList<>();
        countAdapter.bindData(countBeanList);
        unScrollGridView.setAdapter(countAdapter);

    }

    /**
     * Fills the banner from the comma-separated projectPicture, or with an empty list when it is
     * empty. It then builds the three range options the popup shows.
     */
    private void initListData() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.projectPicture)) {
            list = Arrays.asList(bean.projectPicture.split(","));
        }
        //设置图片加载器
        banner.setImageLoader(new GlideLoader());
        //设置图片集合
        banner.setImages(list);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // The range ids are "2" for yesterday, "1" for 7 days and "0" for 30 days; they are sent
        // to the server as typeId.
        typeList = new ArrayList<>();
        AdvertiseTypeBean bean1 = new AdvertiseTypeBean();
        bean1.id = "2";
        bean1.text = "昨天";
        typeList.add(bean1);
        AdvertiseTypeBean bean2 = new AdvertiseTypeBean();
        bean2.id = "1";
        bean2.text = "近7天";
        typeList.add(bean2);
        AdvertiseTypeBean bean3 = new AdvertiseTypeBean();
        bean3.id = "0";
        bean3.text = "近30天";
        typeList.add(bean3);
        tvTimeScreen.setText("近30天");
    }


    @Override
    protected void initData() {
        getPlayCountData();
    }

    /**
     * "0" is the 30-day range, which agrees with the label set in initListData.
     */
    private String typeId = "0";

    /**
     * Shows a loading dialog that onFinished dismisses. A non-null result replaces all grid rows;
     * a null one leaves the old rows in place. The request is registered through addSubscription.
     */
    private void getPlayCountData() {
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryProjectPlayRecords(new HttpSubscriber<List<ADVPlayCountBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<ADVPlayCountBean> list) {
                if (list != null) {
                    countAdapter.clear();
                    countAdapter.addAll(list);
                }
            }
        }, houseId, typeId));
    }

    @OnClick({R.id.tv_time_screen, R.id.tv_price, R.id.tv_select_house})
    public void onViewClicked(View view) {
        // Built on every click; only the price and select-house cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_time_screen:
                showPopWindow(view);
                break;
            case R.id.tv_price:
                bundle.putString("houseId",houseId);
                startActivity(ADVPriceActivity.class,bundle);
                break;
            case R.id.tv_select_house:
                // With "updata" the bean is forwarded to SelectMaterielActivity. Otherwise it is
                // returned to the caller as RESULT_OK under "AdPlaceBean". Both branches then
                // finish this screen.
                if (selectType.equals("updata")) {
                    bundle.putSerializable("AdPlaceBean", bean);
                    startActivity(SelectMaterielActivity.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("AdPlaceBean", bean);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    private void showPopWindow(View anchor) {
        FrameLayout inflate = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.pop_choose_advertise_type, null);
        // Focusable and outside-touchable with a background, so a tap outside closes the popup.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ListView listView = inflate.findViewById(R.id.listView);
        // Built once; typeList is bound only when it has entries.
        if (typeAdapter == null) {
            typeAdapter = new ADVTypeAdapter();
            if (typeList != null && !typeList.isEmpty()) {
                typeAdapter.bindData(typeList);
            }
        }
        listView.setAdapter(typeAdapter);
        mPopWindow.showAsDropDown(anchor);
    }

    // 播放统计时间范围选择
    private class ADVTypeAdapter extends CommonAdapter<AdvertiseTypeBean> {

        ADVTypeAdapter() {
            super(R.layout.item_pop_choose_advertise_type, LocationDetailActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, AdvertiseTypeBean item) {
            TextView tvContent;
            tvContent = (TextView) holder.getView(R.id.tv);
            tvContent.setText(item.text);
            tvContent.setOnClickListener(view -> {
                typeId = item.id;
                tvTimeScreen.setText(item.text);
                getPlayCountData();
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            });
        }
    }

    /**
     * Grid adapter that shows each record's play count above its ad position name.
     */
    private class ADVPlayCountAdapter extends CommonAdapter<ADVPlayCountBean> {

        ADVPlayCountAdapter() {
            super(R.layout.item_gv_adv_play_count, LocationDetailActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, ADVPlayCountBean item) {
            TextView tvCount;
            TextView tvType;
            tvCount = (TextView) holder.getView(R.id.tv_count);
            tvType = (TextView) holder.getView(R.id.tv_type);
            // The count is turned into text before setText is called.
            tvCount.setText(item.playNumber + "");
            tvType.setText(item.adsensePositionName);
        }
    }

    /**
     * Banner image loader; the path is cast to String because the banner was given a List<String>.
     */
    private class GlideLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */
            Glide.with(LocationDetailActivity.this).load((String) path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }
}
