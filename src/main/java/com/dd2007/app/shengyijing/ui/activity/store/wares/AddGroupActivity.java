/*
 * Lets the user create a ware group or edit an existing one, and the bean field decides which.
 * When the launching intent carries a "GroupBean" extra, bean is set: members are loaded through
 * selectItems, and both deletes and saves go through updateItems. Without it, deletes only filter
 * the local list and the right-hand title button calls insertItems. Wares picked in
 * GroupAddWaresActivity come back through onActivityResult and are appended to newGroupWares.
 * Successful inserts and updates post the string "groupRefresh" on EventBus, which this activity
 * also receives to reload the group's members.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.content.Intent;
import android.text.TextUtils;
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
import com.dd2007.app.shengyijing.adapter.WaresAddGroupWaresListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGroupActivity extends BaseActivity {
    @BindView(R.id.edt_groupName)
    EditText edtGroupName;
    @BindView(R.id.edt_sort)
    EditText edtSort;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_distributionName)
    TextView tvDistributionName;
    /**
     * Header "select all" box; rows use the same id in the adapter's child-click handler, so both
     * switch statements test R.id.checkBox.
     */
    @BindView(R.id.checkBox)
    CheckBox checkBoxAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_wares)
    TextView tvDeleteWares;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_waresNum)
    TextView tvWaresNum;
    /**
     * Its data list is what every action reads through adapter.getData(), whether it came from the
     * server or from newGroupWares.
     */
    WaresAddGroupWaresListAdapter adapter;
    /**
     * Non-null only when opened with the "GroupBean" extra; it marks edit mode and supplies the id
     * sent to the server.
     */
    WaresGroupCategoryBean bean;
    String shopid;
    /**
     * Wares returned by the picker, appended on each result; in new-group mode it is also replaced
     * by the filtered list after a delete.
     */
    List<WaresListBean> newGroupWares = new ArrayList<>();

    @Override
    protected int initContentView() {
        // EventBus throws if the same subscriber registers twice, hence the guard; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_add_group;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only "groupRefresh" in
     * edit mode reloads the members, e.g. after updateItems removes checked wares.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String group) {
        if (group.equals("groupRefresh")) {
            if (bean != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("groupId", bean.getId());
                map.put("groupType", 0);
                selectItems(map);
            }
        }
    }

    @Override
    protected void initUiAndListener() {
        // Requires App to already hold a current shop; getShopListBean() must be non-null here.
        shopid = App.getInstance().getShopListBean().getId();
        if (getIntent().hasExtra("GroupBean")) {
            setTitle("修改分组");
            tvDeleteWares.setText("删除");
            // The extra is cast to WaresGroupCategoryBean, and its name and sort prefill the edit
            // fields.
            bean = (WaresGroupCategoryBean) getIntent().getSerializableExtra("GroupBean");
            edtGroupName.setText(bean.getGroupName());
            edtSort.setText(bean.getSort());
        } else {
            setTitle("新增分组");
            tvDeleteWares.setText("删除");
        }
        // Tapping this text reaches onViewClicked as R.id.main_tv_right and saves the group.
        setTvRight("完成");
        setTvRightColor(R.color.main_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaresAddGroupWaresListAdapter();
        recyclerView.setAdapter(adapter);
        // A row checkbox click only recomputes the header box and the count from each item's
        // isClick flag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaresListBean item = (WaresListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.checkBox:
                        adapterCheckBoxType();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A new group has nothing on the server yet, so only edit mode fetches members by groupId.
        if (bean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", bean.getId());
            map.put("groupType", 0);
            selectItems(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the only startActivityForResult here uses 10001.
        if (resultCode == RESULT_OK && data != null) {
            List<WaresListBean> waresList = (List<WaresListBean>) data.getSerializableExtra("waresList");
            // Appends rather than replaces, so the count label shows the running total, e.g. 2
            // picks then 3 more gives 5.
            newGroupWares.addAll(waresList);
            tvWaresNum.setText("分组商品（" + newGroupWares.size() + "）");
            adapter.setNewData(newGroupWares);
        }
    }

    @OnClick({R.id.checkBox, R.id.tv_add_wares, R.id.tv_delete_wares, R.id.main_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox:
                // A CheckBox has already toggled when its click fires, so isChecked() is the new
                // state.
                setAdapterCheckBox(checkBoxAll.isChecked());
                break;
            case R.id.tv_add_wares:
                Intent intent = new Intent(this, GroupAddWaresActivity.class);
                if (bean != null) {
                    // The picker keeps these and sends new picks plus them, so it gets the group's
                    // members as listed now (reloaded after each change), e.g. "a,b".
                    String ids = "";
                    List<WaresListBean> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ids = ids + data.get(i).getSpuId() + ",";
                    }
                    // Trims the trailing comma only when there is at least one ware; an empty list
                    // sends an empty spuIds.
                    bean.setSpuIds(TextUtils.isEmpty(ids) ? ids : ids.substring(0, ids.length() - 1));
                    intent.putExtra("WaresGroupCategoryBean", bean);
                } else if (!newGroupWares.isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < newGroupWares.size(); i++) {
                        ids = ids + newGroupWares.get(i).getSpuId() + ",";
                    }
                    intent.putExtra("spuIds", ids);
                }
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_delete_wares:
                // Only the unchecked wares remain in the group
                if (bean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("groupName", bean.getGroupName());
                    map.put("sort", "1");
                    String ids = "";
                    List<WaresListBean> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isClick()) {
                            ids = ids + data.get(i).getSpuId() + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("spuIds", ids.substring(0, ids.length() - 1));
                    }
                    map.put("id", bean.getId());
                    updateItems(map, false);
                } else {
                    // New-group mode filters locally; newGroupWares is swapped so later picks
                    // append to the filtered list.
                    List<WaresListBean> data = adapter.getData();
                    List<WaresListBean> newData = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isClick()) {
                            newData.add(data.get(i));
                        }
                    }
                    this.newGroupWares = newData;
                    adapter.setNewData(newData);
                }
                break;
            case R.id.main_tv_right:
                Map<String, Object> map = new HashMap<>();
                String groupName = edtGroupName.getText().toString().trim();
                // A name that is blank after trimming stops the save with a toast.
                if (TextUtils.isEmpty(groupName)) {
                    T.showShort("请输入分组名");
                    return;
                }
                map.put("groupName", groupName);
                String sort = edtSort.getText().toString();
                // A blank sort defaults to "1"; the sort text is sent untrimmed.
                map.put("sort", !TextUtils.isEmpty(sort) ? sort : "1");
                List<WaresListBean> data = adapter.getData();
                String spuIds = "";
                // Joins every shown ware, e.g. rows "a" and "b" give "a,b," and then "a,b" after
                // the trim below.
                for (int i = 0; i < data.size(); i++) {
                    spuIds = spuIds + data.get(i).getSpuId() + ",";
                }
                if (!TextUtils.isEmpty(spuIds)) {
                    map.put("spuIds", spuIds.substring(0, spuIds.length() - 1));
                }
                // Edit mode updates by id and closes on success; otherwise a new group is
                // inserted.
                if (bean != null) {
                    map.put("id", bean.getId());
                    updateItems(map, true);
                } else {
                    insertItems(map);
                }
                break;
        }
    }

    /**
     * Sets every item's flag to match the header box and the count to all or none, e.g. checked
     * with 3 rows shows 3.
     */
    private void setAdapterCheckBox(boolean check) {
        List<WaresListBean> data = adapter.getData();
        if (check) {
            tvSelectNum.setText("已选择" + data.size() + "个");
        } else {
            tvSelectNum.setText("已选择" + 0 + "个");
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClick(check);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The header box stays checked only if every row is checked, so an empty list leaves checkAll
     * true. For example, 3 rows with 2 checked give num 2 and an unchecked header.
     */
    private void adapterCheckBoxType() {
        List<WaresListBean> data = adapter.getData();
        boolean checkAll = true;
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isClick()) {
                checkAll = false;
            } else {
                num++;
            }
        }
        tvSelectNum.setText("已选择" + num + "个");
        checkBoxAll.setChecked(checkAll);
    }

    /**
     * Replaces the adapter data with the server's list for the given groupId; onFinished does
     * nothing, so no loading dialog is shown for this call.
     */
    private void selectItems(Map<String, Object> map) {
        App.getmApi().selectItems(new HttpSubscriber<List<WaresListBean>>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onNext(List<WaresListBean> waresListBeans) {
                // An empty or null result clears the list, zeroes the count label and ends
                // load-more.
                if (waresListBeans == null || waresListBeans.isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                    tvWaresNum.setText("分组商品（" + 0 + "）");
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(waresListBeans);
                    tvWaresNum.setText("分组商品（" + waresListBeans.size() + "）");
                }
            }
        }, map);
    }

    /**
     * On success posts "groupRefresh" and closes; on failure shows the server's msg and stays open
     * so the user can retry.
     */
    private void insertItems(Map<String, Object> map) {
        App.getmApi().insertItems(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    EventBus.getDefault().post("groupRefresh");
                    T.showShort("新增成功");
                    finish();
                } else {
                    T.showShort(httpResult.msg);
                }
            }
        }, map);
    }

    /**
     * The loading dialog shown here is dismissed in onFinished. isBack true comes from a save and
     * closes the screen; false comes from a delete and keeps it open.
     */
    private void updateItems(Map<String, Object> map, boolean isBack) {
        loading.showWithStatus();
        App.getmApi().updateItems(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    EventBus.getDefault().post("groupRefresh");
                    if (isBack) {
                        T.showShort("修改成功");
                        finish();
                    } else {
                        T.showShort("删除成功");
                    }
                } else {
                    T.showShort(httpResult.msg);
                }
            }
        }, map);
    }

}
