/*
 * Shows advertising prices for one project in two lists. The "houseId" extra is sent as projectId
 * to queryProPriceDate, and the returned AdPriceBean items are split by type name: entries typed
 * "移动端广告" go to the second list and every other type to the first. The request starts once from
 * initUiAndListener, after both RecyclerViews and adapters exist, because onNext fills the
 * adapters directly.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdPriceAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdPriceBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 广告价格
 */
public class ADVPriceActivity extends BaseActivity {

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Received under the extra key "houseId" but sent to the server under "projectId".
     */
    private String houseId;

    private AdPriceAdapter adapter1;
    private AdPriceAdapter adapter2;

    @Override
    protected int initContentView() {
        return R.layout.activity_ady_price;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("广告价格");
        houseId = getIntent().getStringExtra("houseId");
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new AdPriceAdapter();
        adapter2 = new AdPriceAdapter();
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);

        queryProPriceDate();
    }

    private void queryProPriceDate() {
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", houseId);
        addSubscription(App.getmApi().queryProPriceDate(
                new Subscriber<HttpResult<List<AdPriceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed request shows the toast. A response whose state is false
                        // leaves both lists empty without any message.
                        Toast.makeText(ADVPriceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(HttpResult<List<AdPriceBean>> listHttpResult) {
                        if (listHttpResult != null && listHttpResult.state) {
                            List<AdPriceBean> list1 = new ArrayList<>();
                            List<AdPriceBean> list2 = new ArrayList<>();
                            // The type name must match exactly. For example, three items typed X,
                            // "移动端广告" and Y give list1 two items and list2 one.
                            for (AdPriceBean bean : listHttpResult.data) {
                                if (bean.getTypeName().equals("移动端广告")) {
                                    list2.add(bean);
                                } else {
                                    list1.add(bean);
                                }
                            }
                            // setNewData replaces each list's previous contents instead of
                            // appending.
                            adapter1.setNewData(list1);
                            adapter2.setNewData(list2);
                        }
                    }
                },
                param)
        );
    }
}
