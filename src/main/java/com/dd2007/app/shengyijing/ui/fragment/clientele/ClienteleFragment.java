/*
 * Shows a fixed set of customer rows, each backed by a "true" or "false" string that
 * ClienteleAdapter renders as a check state. initUI builds the adapter and the row tap, then
 * initData fills the rows, so initData depends on initUI having run first. The select-all box
 * rewrites every row in place and redraws the list. The filter link opens ScreenActivity in its
 * customer mode.
 */
package com.dd2007.app.shengyijing.ui.fragment.clientele;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ClienteleAdapter;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.clientele.ClienteleDetailsActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户页签：客户列表（每行一个勾选框，全选可一次勾上或取消），筛选，点一行看客户详情。
 * 接口里没有客户列表，列表和 ClienteleDetailsActivity 一样按布局显示固定的行；每行的数据是它的勾选状态
 * （"true" / "false"）。
 */
public class ClienteleFragment extends BaseFragment {

    /** 固定显示的客户行数 */
    private static final int ROW_COUNT = 3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;

    /**
     * Created in initUI; null until then.
     */
    private ClienteleAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_clientele;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClienteleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Every row opens the same details screen, and the tapped position is not passed
                // on.
                startActivity(ClienteleDetailsActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Each row starts unchecked; with ROW_COUNT 3 the list is ["false", "false", "false"].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ROW_COUNT; i++) {
            list.add("false");
        }
        adapter.setNewData(list);
    }

    @OnClick({R.id.cb_select_all, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // 点击时 isChecked 已是新状态，每行都取这个状态
                String checked = String.valueOf(cbSelectAll.isChecked());
                // Writes into the adapter's own list, so the change appears only after the notify
                // below; for example, checking the box turns all three rows to "true".
                List<String> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.set(i, checked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_screen:
                // "2"：筛选页显示手机号和客户分类
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(ScreenActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
