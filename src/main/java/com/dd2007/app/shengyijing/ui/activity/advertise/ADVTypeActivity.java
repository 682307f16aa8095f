/*
 * Lets the user pick an ad type. queryAdsenseDataByApp loads all AdsenseTypeBean entries, then
 * those with typeId "superscreenAdsense" go to lvSupperShow and every other entry to
 * lvAndroidShow. Both adapters use this activity as their item click listener. onItemClick opens a
 * screen chosen by the bean's lbName and passes the bean under "data".
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdTypeAdapter;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.AndroidAdvActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.ImageAdvActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.NamingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.type.VideoAdvActivity;

import java.util.ArrayList;
import java.util.List;

public class ADVTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.lv_supper_show)
    RecyclerView lvSupperShow;
    @BindView(R.id.lv_android_show)
    RecyclerView lvAndroidShow;

    private AdTypeAdapter superAdapter;
    private AdTypeAdapter molieAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_adv_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        // The spinner is shown before the request starts, and the subscriber's onFinished hides
        // it.
        loading.showWithStatus();
        setTitle("选择类型");
        lvSupperShow.setLayoutManager(new LinearLayoutManager(this));
        superAdapter = new AdTypeAdapter();
        lvSupperShow.setAdapter(superAdapter);
        superAdapter.setOnItemClickListener(this);

        lvAndroidShow.setLayoutManager(new LinearLayoutManager(this));
        molieAdapter = new AdTypeAdapter();
        lvAndroidShow.setAdapter(molieAdapter);
        molieAdapter.setOnItemClickListener(this);
        addSubscription(App.getmApi().queryAdsenseDataByApp(new HttpSubscriber<List<AdsenseTypeBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<AdsenseTypeBean> adsenseTypeBeans) {
                List<AdsenseTypeBean> superData = new ArrayList<>();
                List<AdsenseTypeBean> molieData = new ArrayList<>();
                for (int i = 0; i < adsenseTypeBeans.size(); i++) {
                    AdsenseTypeBean adBean = adsenseTypeBeans.get(i);
                    // For example, typeIds superscreenAdsense, X and superscreenAdsense give two
                    // items in the first list and one in the second.
                    if (adBean.typeId.equals("superscreenAdsense")) {
                        superData.add(adBean);
                    } else {
                        molieData.add(adBean);
                    }
                }

                superAdapter.setNewData(superData);
                molieAdapter.setNewData(molieData);
            }
        }));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Works for either list because the adapter passed in is the one that was clicked, so
        // position indexes into that adapter's own data.
        AdsenseTypeBean adBean = (AdsenseTypeBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", adBean);
        String lbName = adBean.lbName;
        // Three labels select the video, image and naming screens; any other lbName opens
        // AndroidAdvActivity.
        switch (lbName) {
            case "视频广告":
                startActivity(VideoAdvActivity.class, bundle);
                break;
            case "图片广告":
                startActivity(ImageAdvActivity.class, bundle);
                break;
            case "冠名广告":
                startActivity(NamingActivity.class, bundle);
                break;
            default:
                startActivity(AndroidAdvActivity.class, bundle);
                break;
        }
    }


}
