/*
 * Shows the SKUs of one item in a list so their prices can be edited, and hands the edited list
 * back to the screen that started it. initUiAndListener reads the item from the "MarketItemBean"
 * extra and gives its SKU list to the adapter. onViewClicked reads that same list back from the
 * adapter when the right title button is tapped. It returns the list as "SkuListBeans" with
 * RESULT_OK only if no entry has an empty or zero price.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemSkuNewAdapter;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MarketEditSkuActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the SKU list being edited, which onViewClicked reads back.
     */
    private MarketEditItemSkuNewAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_editsku;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("全部规格");
        setTvRight("完成");
        // The extra must be present, because its SKU list becomes the adapter's data.
        MarketItemBean itemBean = (MarketItemBean) getIntent().getSerializableExtra("MarketItemBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketEditItemSkuNewAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(itemBean.getSkuList());
    }

    @OnClick({R.id.main_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.main_tv_right:
                List<MarketItemBean.SkuListBean> data = adapter.getData();
                boolean flag = true;
                for (int i = 0; i < data.size(); i++) {
                    String edtPrice = data.get(i).getEdtPrice();
                    // An empty price or a zero amount blocks saving. The whole list is
                    // scanned even after a failure.
                    if(TextUtils.isEmpty(edtPrice) || isZeroPrice(edtPrice)){
                      flag = false;
                    }
                }
                if(flag){
                    Intent intent = new Intent();
                    // The cast is needed because putExtra takes a Serializable and the List
                    // interface does not declare it.
                    intent.putExtra("SkuListBeans", (Serializable) data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    // On failure the activity stays open so the prices can be corrected.
                    T.showShort("请输入合适的金额");
                }

                break;
        }
    }

    /**
     * Compares by value, so "0", "0.00" and " 0 " give true and "0.01" gives false. Text that
     * BigDecimal cannot parse gives false instead of throwing.
     */
    public static boolean isZeroPrice(String price) {
        try {
            return new BigDecimal(price.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
