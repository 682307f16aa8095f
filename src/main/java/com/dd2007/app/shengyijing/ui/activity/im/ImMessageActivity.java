package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.im.ImMessageFragment;
import com.dd2007.app.shengyijing.utils.T;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @description: 消息
 */
public class ImMessageActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<CustomTabEntity> data = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ImMessageFragment fahuoFragment;
    private ArrayList<String> titles;

    @Override
    protected int initContentView() {
        return R.layout.activity_im_message;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("消息");
        setTvRight("全部已读");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryUnreadMessage();
            }
        });
        fragments = new ArrayList<>();
        fahuoFragment = ImMessageFragment.newInstance("4");
        fragments.add(fahuoFragment);
        fragments.add(ImMessageFragment.newInstance("7"));
        fragments.add(ImMessageFragment.newInstance("5"));
        fragments.add(ImMessageFragment.newInstance("6"));

        titles = new ArrayList<>();
        titles.add("重要通知");
        titles.add("订单通知");
        titles.add("店铺通知");
        titles.add("系统通知");
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            data.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData((ArrayList) data);
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (getIntent().hasExtra("TYPE")) {
            int type = Integer.parseInt(getIntent().getStringExtra("TYPE"));
            viewPager.setCurrentItem(type);
        } else {
            viewPager.setCurrentItem(0);
        }
        queryMessageNotRead("4");
        queryMessageNotRead("7");
        queryMessageNotRead("5");
        queryMessageNotRead("6");

    }

    @Override
    protected void initData() {

    }

    //获取四个标签分别有多少条未读消息
    public void queryMessageNotRead(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", type);
        addSubscription(App.getmApi().queryMessageNotRead(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult result) {
                int tocount = ((Number) result.data).intValue();
                if (tocount == 0) {
                    if (type.equals("4")) {
                        tabLayout.hideMsg(0);
                    } else if (type.equals("7")) {
                        tabLayout.hideMsg(1);
                    } else if (type.equals("5")) {
                        tabLayout.hideMsg(2);
                    } else if (type.equals("6")) {
                        tabLayout.hideMsg(3);
                    }
                } else {
                    if (type.equals("4")) {
                        tabLayout.showMsg(0, tocount);
                        tabLayout.setMsgMargin(0, -10, 5);
                    } else if (type.equals("7")) {
                        tabLayout.showMsg(1, tocount);
                        tabLayout.setMsgMargin(1, -10, 5);
                    } else if (type.equals("5")) {
                        tabLayout.showMsg(2, tocount);
                        tabLayout.setMsgMargin(2, -10, 5);
                    } else if (type.equals("6")) {
                        tabLayout.showMsg(3, tocount);
                        tabLayout.setMsgMargin(3, -10, 5);
                    }
                }
            }
        }, map));
    }

    //一键已读消息
    public void queryUnreadMessage() {
        addSubscription(App.getmApi().queryUnreadMessage(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult result) {
                T.showShort("全部已读");
                queryMessageNotRead("4");
                queryMessageNotRead("7");
                queryMessageNotRead("5");
                queryMessageNotRead("6");
            }
        }));
    }
}
