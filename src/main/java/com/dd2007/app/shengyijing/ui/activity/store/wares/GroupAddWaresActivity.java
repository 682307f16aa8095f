/*
 * Lets the user pick products and either add them to an existing product group on the server or
 * hand them back to the calling screen. The intent decides the mode. A WaresGroupCategoryBean
 * extra means group editing. A bare spuIds string only hides those products and returns the
 * selection as the activity result. selectItems loads the list, and runs again on every search
 * edit. The check boxes keep each WaresListBean's click flag and the count label in step, and the
 * save button either calls updateItems or finishes with the chosen beans.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量添加商品
 */
public class GroupAddWaresActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.checkBox_all)
    CheckBox checkBoxAll;
    /**
     * Non-null only when launched with a group. It makes selectItems send the group filters, and
     * makes save update the server instead of returning a result.
     */
    WaresGroupCategoryBean groupBean;
    WaresAddGroupWaresListAdapter adapter;
    /**
     * Comma-separated spu ids already in the group or already chosen by the caller. Products whose
     * id matches one of them exactly are hidden from the list.
     */
    private String spuIds;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_add_wares;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("添加商品");
        // A group extra wins over a plain spuIds extra. With neither, nothing is filtered and save
        // returns the result to the caller.
        if (getIntent().hasExtra("WaresGroupCategoryBean")) {
            groupBean = (WaresGroupCategoryBean) getIntent().getSerializableExtra("WaresGroupCategoryBean");
            spuIds = groupBean.getSpuIds();
        } else if (getIntent().hasExtra("spuIds")) {
            spuIds = getIntent().getStringExtra("spuIds");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaresAddGroupWaresListAdapter();
        recyclerView.setAdapter(adapter);

        // Loads the full list once with no keyword. A fresh map is passed because selectItems adds
        // group keys to it.
        selectItems(new HashMap<>());
        // 搜索框监听
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change sends a new query, including clearing the box, so an empty
                // keyword lists the products again.
                String searchWares = editable.toString().trim();
                Map<String, Object> map = new HashMap<>();
                map.put("keyWord", searchWares);
                selectItems(map);
            }
        });

        // Only the row check box is handled. It recounts the selection from the beans' click flags
        // rather than keeping a running count.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaresListBean bean = (WaresListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.checkBox:
                        adapterCheckBoxType();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.checkBox_all, R.id.tv_save_wares})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox_all://全选
                // Uses the box's state after the click, so the same tap that ticks it selects
                // every loaded row.
                setAdapterCheckBox(checkBoxAll.isChecked());
                break;
            case R.id.tv_save_wares:
                // Only checked rows are kept, and their click flag is cleared on the way.
                List<WaresListBean> data = adapter.getData();
                List<WaresListBean> addList = new ArrayList<>();
                String ids = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isClick()) {
                        data.get(i).setClick(false);
                        addList.add(data.get(i));
                        // Each id gets a trailing comma, so choosing products A and B gives
                        // "A,B,".
                        ids += data.get(i).getSpuId() + ",";
                    }
                }
                // Without a group, the chosen beans go back to the caller under waresList with
                // RESULT_OK, even when none were checked.
                if (groupBean == null) {
                    Intent intent = new Intent();
                    intent.putExtra("waresList", (Serializable) addList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("groupName", groupBean.getGroupName());
                    // The sort value is always sent as 1.
                    map.put("sort", "1");
                    // With no existing ids the list is the new ids alone: "A,B," is trimmed to
                    // "A,B", or stays an empty string if none were chosen.
                    if (TextUtils.isEmpty(groupBean.getSpuIds())) {
                        // 去掉末尾的逗号
                        map.put("spuIds", ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1));
                    } else {
                        // New ids are put in front, and their trailing comma becomes the
                        // separator: "A,B," plus existing "C" gives "A,B,C". With nothing chosen,
                        // the existing ids are sent unchanged.
                        map.put("spuIds", ids + groupBean.getSpuIds());
                    }

                    map.put("id", groupBean.getId());
                    // The group id tells updateItems which group gets this name and combined id
                    // list.
                    updateItems(map);
                }
                break;
        }
    }


    /**
     * 全选操作
     */
    private void setAdapterCheckBox(boolean isChecked) {
        // Marks every loaded row, not only those on screen, and sets the count to the full list
        // size or to zero.
        List<WaresListBean> data = adapter.getData();
        if (isChecked) {
            tvSelectNum.setText("已选择" + data.size() + "个");
        } else {
            tvSelectNum.setText("已选择" + 0 + "个");
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClick(isChecked);
        }
        // A full refresh is needed because every row's check box may change.
        adapter.notifyDataSetChanged();
    }

    /**
     * 逐个选择操作
     */
    private void adapterCheckBoxType() {
        boolean isAll = true;
        int clickNum = 0;
        List<WaresListBean> data = adapter.getData();
        // Counts the checked rows and clears isAll at any unchecked one. On an empty list, isAll
        // would stay true.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isClick()) {
                isAll = false;
            } else {
                clickNum++;
            }
        }
        tvSelectNum.setText("已选择" + clickNum + "个");
        // Keeps the select-all box in step: unticking one row unticks it, and ticking the last
        // unticked row ticks it.
        checkBoxAll.setChecked(isAll);
    }

    /**
     * 查询商品
     */
    private void selectItems(Map<String, Object> map) {
        // Group mode adds the group's id and groupType 1 to the query, alongside any keyWord from
        // the search box.
        if (groupBean != null) {
            map.put("groupId", groupBean.getId());
            map.put("groupType", 1);
        }

        App.getmApi().selectItems(new HttpSubscriber<List<WaresListBean>>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(List<WaresListBean> list) {
                // A null or empty reply clears the adapter data and ends load-more.
                if (list == null || list.isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.loadMoreEnd();
                } else {
                    // Filtering happens on the client: each returned product whose spuId appears
                    // in spuIds is dropped before display.
                    if (!TextUtils.isEmpty(spuIds)) {
                        // Splitting on commas gives exact-match ids, so an id of "12" does not
                        // hide "123".
                        List<String> asList = Arrays.asList(spuIds.split(","));
                        List<WaresListBean> newList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (!asList.contains(list.get(i).getSpuId())) {
                                newList.add(list.get(i));
                            }
                        }
                        adapter.setNewData(newList);
                    } else {
                        adapter.setNewData(list);
                    }
                }
                // Any reload replaces the rows, so the count and the select-all box are reset to
                // nothing selected.
                tvSelectNum.setText("已选择" + 0 + "个");
                checkBoxAll.setChecked(false);
            }
        }, map);
    }

    /**
     * 修改商品
     */
    private void updateItems(Map<String, Object> map) {
        // The loading indicator stays until onFinished dismisses it.
        loading.showWithStatus();
        App.getmApi().updateItems(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                if (result.state) {
                    // Posting the string groupRefresh makes GroupManageActivity reload its group
                    // list before this screen closes.
                    EventBus.getDefault().post("groupRefresh");
                    T.showShort("修改成功");
                    finish();
                } else {
                    // On failure the screen stays open with the server message, and the click
                    // flags were already cleared in the save loop.
                    T.showShort(result.msg);
                }
            }
        }, map);
    }
}
