/*
 * Shows the SKU list of one item, passed in the Intent as MarketItemBean, in a RecyclerView
 * through MarketEditItemSkuAdapter. In edit mode the right-hand title button checks every entered
 * price and, if all pass, returns the adapter's list as SkuListBeans with RESULT_OK. In view-only
 * mode the same button just closes the screen. The item extra must be present, since its SKU list
 * is read without a null check.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemSkuAdapter;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.MarketEditSkuActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 限时抢购编辑项目sku规格
 */
public class VieBuyingEditSkuActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MarketEditItemSkuAdapter adapter;
    private boolean type;//false,编辑商品，true查看商品

    @Override
    protected int initContentView() {
        return R.layout.activity_viebuying_editsku;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("全部规格");
        setTvRight("完成");
        // Only the presence of the extra counts, not its value. Any "type" extra opens the screen
        // read-only.
        type = getIntent().hasExtra("type");
        MarketItemBean itemBean = (MarketItemBean) getIntent().getSerializableExtra("MarketItemBean");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode and the activity type from the Intent. The activity type is
        // null when that extra is absent.
        adapter = new MarketEditItemSkuAdapter(type,getIntent().getStringExtra("activityType"));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(itemBean.getSkuList());
    }

    @OnClick({R.id.main_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tv_right:
                // View-only mode closes without setting a result, so the caller receives no data.
                if (type) {
                    finish();
                } else {
                    List<MarketItemBean.SkuListBean> data = adapter.getData();
                    boolean priceOk = true;
                    // Every SKU needs a price. An empty price or a zero amount, such as "0.0" or
                    // "00", is rejected.
                    for (int i=0;i<data.size();i++){
                        String price = data.get(i).getEdtPrice();
                        if (TextUtils.isEmpty(price)||MarketEditSkuActivity.isZeroPrice(price)) {
                            priceOk = false;
                        }
                    }
                    if (priceOk){
                        // The adapter's own list, holding the edited prices, is sent back, and the
                        // caller reads it under the same key. For example, prices "12.5" and "0"
                        // keep the screen open and show the toast instead.
                        Intent data1 = new Intent();
                        data1.putExtra("SkuListBeans", (Serializable) data);
                        setResult(RESULT_OK, data1);
                        finish();
                    }else {
                        T.showShort("请输入合适的金额");
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The window pans instead of resizing when the keyboard opens, so the focused price field
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
