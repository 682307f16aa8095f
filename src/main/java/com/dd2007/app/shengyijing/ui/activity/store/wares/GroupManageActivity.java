/*
 * Lists a shop's product groups and lets the user edit, delete or add them, keeping the list
 * current through an EventBus string event. The first list comes from the groupBeans intent extra.
 * After a delete, or after GroupAddWaresActivity saves, the string groupRefresh is posted, and
 * groupRefresh reloads the groups for the current shop from the server. Registration with EventBus
 * happens when the layout is chosen and ends in onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WaresGroupingManageAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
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

/**
 *分组管理
 */
public class GroupManageActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WaresGroupingManageAdapter adapter;
    private String shopid;
    /**
     * Starts as the list passed in by the caller and is replaced by each server reload.
     */
    List<WaresGroupCategoryBean> groupBeans;

    @Override
    protected int initContentView() {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_wares_grouping;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("商品分组");
        // The shop id is read once, from the shop held by App, and reused for every reload.
        shopid = App.getInstance().getShopListBean().getId();
        groupBeans = (List<WaresGroupCategoryBean>) getIntent().getSerializableExtra("groupBeans");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaresGroupingManageAdapter();
        recyclerView.setAdapter(adapter);

        // Shows the caller's list directly, without a server request.
        adapter.setNewData(groupBeans);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaresGroupCategoryBean bean = (WaresGroupCategoryBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Edit passes the tapped group to AddGroupActivity under GroupBean.
                    case R.id.tv_revise:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("GroupBean", bean);
                        startActivity(AddGroupActivity.class, bundle);
                        break;
                    case R.id.tv_delete:
                        AlertYesNoDialog dialog = new AlertYesNoDialog(GroupManageActivity.this);
                        // The delete request is sent only from the dialog's confirm button, which
                        // also closes the dialog.
                        dialog.setYesListener(confirmView -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", bean.getId());
                            deleteItemsGroup(map);
                            dialog.getDialog().dismiss();
                        });
                        dialog.showConfimDialog("确定删除该分组吗？", "确认", "取消");
                        break;
                }
            }
        });
    }

    /**
     * activity接受EventBus消息方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String msg) {
        // Every String posted on the bus arrives here on the main thread; only groupRefresh
        // triggers a reload.
        if (msg.equals("groupRefresh")) {
            findItemsGroup();
        }
    }

    @OnClick(R.id.tv_add_grouping)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_grouping:
                // Adding opens AddGroupActivity with no group attached.
                startActivity(AddGroupActivity.class);
                break;
        }
    }

    /**
     * 商品分组
     */
    private void findItemsGroup() {
        loading.showWithStatus();
        App.getmApi().findItemsGroup(new HttpSubscriber<List<WaresGroupCategoryBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<WaresGroupCategoryBean> groupCategoryBeans) {
                // The field and the adapter both take the server list, so later reads of
                // groupBeans match what is shown.
                groupBeans = groupCategoryBeans;
                adapter.setNewData(groupBeans);
            }
        }, shopid);

    }

    /**
     * 删除分组
     */
    private void deleteItemsGroup(Map<String, Object> map) {
        App.getmApi().deleteItemsGroup(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(HttpResult result) {
                if (result.state) {
                    T.showShort("删除成功");
                }
                // The refresh is posted whether or not the delete succeeded, so the list reloads
                // from the server either way; only success shows a toast.
                EventBus.getDefault().post("groupRefresh");
            }
        }, map);
    }
}
