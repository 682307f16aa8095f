/*
 * Lists history orders, each row holding a nested order list. Every row shows the same fixed time,
 * status, count and price texts whatever its string is. Each row also gets a fresh
 * ClienteleDetailsOrderAdapter filled with three entries, each the string "1".
 */
package com.dd2007.app.shengyijing.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;

import java.util.ArrayList;
import java.util.List;

public class ClienteleDetailsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Replaced on each bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    private ClienteleDetailsOrderAdapter adapter;

    public ClienteleDetailsListAdapter() {
        super(R.layout.listitem_history_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.time, "2019 - 11 - 11 12：12");
        helper.setText(R.id.complete, "已完成");
        helper.setText(R.id.count, "共1件");
        helper.setText(R.id.price, "￥123.4");
        recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new ClienteleDetailsOrderAdapter();
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("1");
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }
}
