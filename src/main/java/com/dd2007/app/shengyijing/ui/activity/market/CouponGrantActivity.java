/*
 * Lets the merchant pick customers from a paged list of ordering customers and send them a coupon.
 * Selection lives in each ShopClientBean's select flag. The select-all box writes its state into
 * every loaded item, and any child click in a row recomputes the box from the items. The grant
 * button joins the selected user ids into one comma-separated string and submits it with couponId.
 * On success it posts "couponRefresh" on the default EventBus and closes the screen.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CouponClientListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ShopClientBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 分发
 */
public class CouponGrantActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkBox_all)
    CheckBox checkBoxAll;

    /**
     * Holds the loaded customers; its items are both the rows shown and the selection read when
     * granting.
     */
    private CouponClientListAdapter adapter;

    /**
     * Read once from the "couponId" intent extra; used to query customers and to grant.
     */
    private String couponId;
    /**
     * 1-based page to request next; advanced only by a successful response with more pages.
     */
    private int pageNum = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_grant;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("客户");
        couponId = getIntent().getStringExtra("couponId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponClientListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryOrderPeople();
            }
        }, recyclerView);
        // This listener only reads the select flags; it does not change them. It keeps the
        // select-all box in step after a row is ticked or unticked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setAdapterCheckBoxStatr();
            }
        });
        queryOrderPeople();
    }

    @Override
    protected void initData() {

    }

    /**
     * Both clicks arrive through the listeners that CouponGrantActivity_ViewBinding sets up.
     */
    @OnClick({R.id.checkBox_all, R.id.tv_grant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox_all:
                // By the time the click listener runs, the CheckBox has already toggled, so
                // isChecked gives the new state.
                setAdapterCheckBox(checkBoxAll.isChecked());
                break;
            case R.id.tv_grant:
                saveUserCoupon();
                break;
        }
    }

    /**
     * 设置适配器上的checkbox
     */
    private void setAdapterCheckBox(boolean checked) {
        // Only rows already loaded are changed; items added later by load-more keep their own
        // flag.
        List<ShopClientBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(checked);
        }
        // Makes the visible rows redraw with the new flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 遍历选中状态
     */
    private void setAdapterCheckBoxStatr() {
        List<ShopClientBean> list = adapter.getData();
        // Starts true and turns false at the first unselected item. An empty list therefore leaves
        // the box checked.
        boolean num = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isSelect()) {
                num = false;
            }
        }
        checkBoxAll.setChecked(num);
    }

    /**
     * 查询下单客户
     */
    private void queryOrderPeople() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        addSubscription(App.getmApi().queryOrderPeople(new Subscriber<HttpResult<List<ShopClientBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
                // The footer switches to its failed state and pageNum is unchanged, so a retry
                // asks for the same page.
                T.showShort("加载失败");
            }

            @Override
            public void onNext(HttpResult<List<ShopClientBean>> result) {
                // A null or rejected result changes neither the rows nor pageNum.
                if (result != null) {
                    if (result.state) {
                        if (pageNum == 1) {
                            // Page 1 replaces the rows, and with them any selection made on them.
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }
                        // Example: pageCount 3 takes pageNum to 2 and then 3, and page 3 meets 3
                        // >= 3 and ends load-more.
                        if (pageNum >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    }
                }
            }
        }, map));
    }

    /**
     * 卡券分发
     */
    private void saveUserCoupon() {
        List<ShopClientBean> list = adapter.getData();
        // With no rows loaded the method returns silently, with no message.
        if (list.isEmpty()) {
            return;
        }
        String peopleId = "";
        // Example: users 11 and 13 selected, 12 not, builds "11,13,"; the trailing comma is
        // removed before sending.
        for (int i = 0; i < list.size(); i++) {
            ShopClientBean bean = list.get(i);
            if (bean.isSelect()) {
                peopleId = peopleId + bean.getUserId() + ",";
            }
        }
        // An empty string means no item is selected, so nothing is sent.
        if (TextUtils.isEmpty(peopleId)) {
            T.showShort("请选择分发客户");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        // Safe to cut one character, because a non-empty peopleId ends with the comma added in the
        // loop.
        map.put("peopleId", peopleId.substring(0, peopleId.length() - 1));
        addSubscription(App.getmApi().saveUserCoupon(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("分发失败");
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        T.showShort("发放成功");
                        // Posts the plain string "couponRefresh" for subscribers elsewhere to
                        // reload their lists.
                        EventBus.getDefault().post("couponRefresh");//更新列表
                        // The screen closes only on success; a rejection shows the server's msg
                        // and leaves the selection in place.
                        finish();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }

}
