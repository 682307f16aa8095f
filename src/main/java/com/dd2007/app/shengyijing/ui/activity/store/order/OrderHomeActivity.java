/*
 * Shows the shop's orders in six tabbed pages, one OrderListFragment per order state, and adds
 * each state's order count to its tab title. initUiAndListener builds the pages and titles once
 * from two parallel arrays. initData runs the first count query, and every "OrderStateCount"
 * string posted on the EventBus runs it again on the UI thread. The query rewrites the shared
 * titles list and the matching tabs by index, so tab order must follow ORDER_STATES. A result for
 * request 10001 hands its "expressageNo" string to whichever page is currently shown.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.OrderStateCountBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.store.OrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 订单管理：每个订单状态一页 OrderListFragment，页签上显示各状态订单数。
 * 可选 extra "showNum"（int）：打开时显示的页，0 待发货，1 待服务，5 待付款。
 * 列表每次加载后发出 "OrderStateCount"，此处重新查询各状态数量。
 * 列表页发货对话框的扫码经本页 startActivityForResult(10001) 打开，扫到的单号由本页交回当前页。
 */
public class OrderHomeActivity extends BaseActivity {

    /** 页签顺序对应的订单状态：0 待付款，1 待发货，2 待服务，3 已发货，4 已完成，5 已关闭 */
    private static final String[] ORDER_STATES = {"1", "2", "3", "4", "5", "0"};
    /**
     * Must stay index-aligned with ORDER_STATES: TITLES[i] labels the page for ORDER_STATES[i],
     * and queryOrderStateCount rebuilds title i from TITLES[i]. Reordering one array without the
     * other puts counts on the wrong tabs.
     */
    private static final String[] TITLES = {"待发货", "待服务", "已发货", "已完成", "已关闭", "待付款"};

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Page fragments in tab order, built once; the adapter returns these instances from getItem.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Mutable copy of TITLES read by getPageTitle. Entries are replaced with counted labels such
     * as "待发货(3)".
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int initContentView() {
        // EventBus rejects a second registration of the same subscriber, so the isRegistered check
        // keeps a repeated call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_order_home;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView. Without it the bus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("订单管理");
        // One page per state. The loop bound comes from ORDER_STATES, so TITLES must be at least
        // as long.
        for (int i = 0; i < ORDER_STATES.length; i++) {
            fragments.add(OrderListFragment.newInstance(ORDER_STATES[i]));
            titles.add(TITLES[i]);
        }
        // getItem hands back the fragment built above for that position instead of creating a new
        // one.
        vpOrder.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager creates one tab per page, labelled from getPageTitle. This is why tab
        // i and titles[i] refer to the same state in queryOrderStateCount.
        tabOrder.setupWithViewPager(vpOrder);
        // showNum defaults to 0, the first page. Only values 1 to 5 move the pager: for example
        // showNum 5 opens the 待付款 tab, while -1 or 6 leaves it on page 0.
        int showNum = getIntent().getIntExtra("showNum", 0);
        if (showNum > 0 && showNum < fragments.size()) {
            vpOrder.setCurrentItem(showNum);
        }
    }

    @Override
    protected void initData() {
        queryOrderStateCount();
    }

    /**
     * Every String posted on the bus reaches this method, and only the exact text
     * "OrderStateCount" triggers a recount. MAIN mode runs it on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCountRefresh(String event) {
        if (event.equals("OrderStateCount")) {
            queryOrderStateCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results that return no Intent are ignored. resultCode is not
        // checked, so any returned Intent is forwarded. instantiateItem on a
        // FragmentStatePagerAdapter returns the fragment already attached at the current position,
        // which is how the visible page gets the number.
        if (requestCode == 10001 && data != null) {
            ((OrderListFragment) vpOrder.getAdapter().instantiateItem(vpOrder, vpOrder.getCurrentItem())).setExpressageNo(data.getStringExtra("expressageNo"));
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(OrderSearchActicity.class);
    }

    /**
     * 查询各状态订单数量，写到页签上，如 "待发货(3)"
     */
    private void queryOrderStateCount() {
        // onCompleted and onError are empty, so a failed query leaves the tab titles as they were.
        addSubscription(App.getmApi().queryOrderStateCount(new Subscriber<OrderStateCountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(OrderStateCountBean bean) {
                // A null reply, a reply whose state flag is false, or one without data changes
                // nothing.
                if (bean == null || !bean.isState() || bean.getData() == null) {
                    return;
                }
                OrderStateCountBean.DataBean data = bean.getData();
                // Walks the tabs by index. If getDfhNumber() returns 3, index 0 (state "1")
                // becomes "待发货(3)". A count of 0 puts back the bare "待发货", so an earlier count is
                // cleared once it drops to zero.
                for (int i = 0; i < ORDER_STATES.length; i++) {
                    int count = countOf(data, ORDER_STATES[i]);
                    titles.set(i, count > 0 ? TITLES[i] + "(" + count + ")" : TITLES[i]);
                    // getTabAt returns null for an index past the tab count, and that index is
                    // skipped.
                    TabLayout.Tab tab = tabOrder.getTabAt(i);
                    if (tab != null) {
                        tab.setText(titles.get(i));
                    }
                }
            }
        }));
    }

    /**
     * Maps a state code to the matching count getter of the response. An unknown code counts as 0,
     * which leaves the bare title.
     */
    private int countOf(OrderStateCountBean.DataBean data, String orderState) {
        switch (orderState) {
            case "0":
                return data.getDfkNumber();
            case "1":
                return data.getDfhNumber();
            case "2":
                return data.getDfwNumber();
            case "3":
                return data.getYfhNumber();
            case "4":
                return data.getYwcNumber();
            case "5":
                return data.getYgbNumber();
            default:
                return 0;
        }
    }
}
