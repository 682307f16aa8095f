/*
 * A customer detail screen with nine bound text and image views and a list at the bottom. initData
 * sets up the list with a ClienteleDetailsListAdapter and fills it with three strings; the other
 * views are only bound here.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ClienteleDetailsListAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.ArrayList;

public class ClienteleDetailsActivity extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tv_customer_price)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_consume_time)
    TextView tvConsumeTime;
    @BindView(R.id.tv_consume_money)
    TextView tvConsumeMoney;
    @BindView(R.id.tv_first_consume)
    TextView tvFirstConsume;
    @BindView(R.id.tv_recently_consume)
    TextView tvRecentlyConsume;
    @BindView(R.id.tv_clientele_classify)
    TextView tvClienteleClassify;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ClienteleDetailsListAdapter adapter;

    @Override
    protected void initUiAndListener() {
        setTitle("客户详情");
    }

    @Override
    protected void initData() {
        // The layout manager is built from the application context App.context, not from the
        // activity.
        LinearLayoutManager manager = new LinearLayoutManager(App.context);
        recyclerView.setLayoutManager(manager);
        adapter = new ClienteleDetailsListAdapter();
        recyclerView.setAdapter(adapter);
        // The loop produces the strings "0", "1" and "2"; i + "" turns each index into text.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i + "");
        }
        adapter.setNewData(list);
        // Asks the list to redraw all rows after its data was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_clientele_details;
    }
}
