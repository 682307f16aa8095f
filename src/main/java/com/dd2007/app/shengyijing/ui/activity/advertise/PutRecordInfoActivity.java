/*
 * Shows the detail rows of one put record in a plain list, built entirely from two Serializable
 * intent extras. "materielBean" supplies the ad position id that configures
 * AdPutRecordInfoAdapter, and "putRecordBean" supplies the rows through getMxData. No request is
 * made, so initData is empty.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdPutRecordInfoAdapter;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.PutRecordBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class PutRecordInfoActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("详情");
        // Callers must supply both extras with these types, because the beans are used directly
        // with no null checks.
        AdMaterielInfoBean materielInfoBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("materielBean");
        PutRecordBean recordBean = (PutRecordBean) getIntent().getSerializableExtra("putRecordBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdPutRecordInfoAdapter adPutRecordInfoAdapter = new AdPutRecordInfoAdapter(materielInfoBean.adsensePositionId);
        recyclerView.setAdapter(adPutRecordInfoAdapter);
        adPutRecordInfoAdapter.setNewData(recordBean.getMxData());

    }

    @Override
    protected void initData() {

    }
}
