/*
 * Shows a fixed number of review rows; each row's data is a buyer phone string, and all are empty
 * as seeded. Tapping a row opens a dial popup at the bottom of the screen with that row's string.
 * initUI must run before initData, which fills the adapter that initUI creates.
 */
package com.dd2007.app.shengyijing.ui.fragment.evaluate;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.EvaluateAdapter;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.popupwindow.EvaluateDialPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价页签：评价列表，点一条弹出联系买家的拨号弹窗。
 * 接口里没有评价列表，EvaluateAdapter 也不绑定数据，所以列表按布局显示固定的行；每行的数据是买家电话（未知时为空）。
 */
public class EvaluateFragment extends BaseFragment {

    /** 固定显示的评价行数 */
    private static final int ROW_COUNT = 3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EvaluateAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_evaluate;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EvaluateAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the tapped row's string by position, so the data list must match the shown
                // rows; with the seeded data the popup receives "".
                EvaluateDialPopup popup = new EvaluateDialPopup(getContext(), adapter.getData().get(position));
                // The list serves only as the anchor for the window; Gravity.BOTTOM with offsets
                // 0, 0 places the popup at the bottom edge.
                popup.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ROW_COUNT; i++) {
            list.add("");
        }
        adapter.setNewData(list);
    }
}
