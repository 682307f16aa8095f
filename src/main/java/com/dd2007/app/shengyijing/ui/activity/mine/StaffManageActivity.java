/*
 * Shows the staff list and lets the user open an entry for editing, add a new one, or delete one
 * after confirmation. initContentView registers the activity on the default EventBus before the
 * layout is returned, initUiAndListener wires the list and its item-child clicks, and initData
 * loads the list from the API. The list reloads at start and after a delete whose response has
 * state true. It also reloads whenever a String event equal to "staffRefresh" arrives on the bus;
 * registration lasts until onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.StaffManageAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.StaffItemBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class StaffManageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private StaffManageAdapter adapter;

    @Override
    protected int initContentView() {
        // The isRegistered check avoids EventBus throwing when the same subscriber is registered
        // twice, should this run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because the handler leads to an adapter update; any other
     * String posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void staffRefresh(String event) {
        if (event.equals("staffRefresh")) {
            queryStaffList();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("员工管理");
        setTvRight("新增");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffManageAdapter();
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is turned off, so the list refreshes only through queryStaffList calls.
        swipeRefreshLayout.setEnabled(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is taken from the adapter's current data by position, so
                // both branches act on the entry shown at that index.
                StaffItemBean staffItemBean = (StaffItemBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.right_menu_1:
                        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(StaffManageActivity.this);
                        // Deletion runs only from the dialog's yes button, and the dialog closes
                        // right after the request starts, not after it returns.
                        alertYesNoDialog.setYesListener(view1 -> {
                            deleteStaff(staffItemBean.getId());
                            alertYesNoDialog.getDialog().dismiss();
                        });
                        alertYesNoDialog.showConfimDialog("您确认删除该员工吗?", "确定", "取消");
                        break;
                    case R.id.content:
                        Bundle bundle = new Bundle();
                        // Passing the bean as "StaffBean" opens StaffInfoActivity on an existing
                        // entry, whereas the title-bar button starts it with no extras for a new
                        // one.
                        bundle.putSerializable("StaffBean", staffItemBean);
                        startActivity(StaffInfoActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        queryStaffList();
    }

    @OnClick(R.id.main_tv_right)
    public void onViewClicked() {
        startActivity(StaffInfoActivity.class);

    }

    private void queryStaffList() {
        // Sends an empty parameter map; on success the adapter's data is replaced as a whole with
        // the returned list.
        HashMap<String, Object> map = new HashMap<>();
        App.getmApi().queryStaffList(new HttpSubscriber<List<StaffItemBean>>() {
            @Override
            public void onNext(List<StaffItemBean> result) {
                adapter.setNewData(result);
            }

            @Override
            public void onFinished() {
            }
        }, map);
    }

    private void deleteStaff(String id) {
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        App.getmApi().deleteStaff(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("删除失败");
            }

            @Override
            public void onNext(HttpResult response) {
                loading.dismiss();
                // A null response is ignored silently. When state is true the list reloads whether
                // or not msg is "success"; the toast shows either a fixed success text or the
                // server message.
                if (response != null) {
                    if (response.state) {
                        if (response.msg.equals("success")) {
                            T.showShort("删除成功");
                        } else {
                            T.showShort(response.msg);
                        }
                        queryStaffList();
                    } else {
                        T.showShort(response.msg);
                    }
                }
            }
        }, map);
    }

}
