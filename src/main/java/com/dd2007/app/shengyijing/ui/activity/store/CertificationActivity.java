/*
 * Shows the shop certification screen and adapts it to the "status" extra the caller passes. Views
 * come from the layout through the binding class. initUiAndListener then reads the status. For "3"
 * it hides flVerifying and flVerLoading, shows flVerifyFailed with the optional refuseRemark text,
 * and hides the resubmit button when a "type" extra equals "1". Tapping resubmit opens
 * CertificationShopActivity with State "1", and the back button finishes this screen.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CertificationShopActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;

public class CertificationActivity extends BaseActivity {


    @BindView(R.id.fl_before_front)
    FrameLayout flBeforeFront;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.fl_before_back)
    FrameLayout flBeforeBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_verifying)
    FrameLayout flVerifying;
    @BindView(R.id.fl_verifying_loading)
    FrameLayout flVerLoading;
    @BindView(R.id.fl_verify_failed)
    FrameLayout flVerifyFailed;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.tv_refuseRemark)
    TextView tvRefuseRemark;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    private static int FRONT_CODE = 1001;
    private static int BACK_CODE = 1002;

    String type;


    @Override
    protected int initContentView() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("店铺认证");
        // getExtras() is read without a check, so callers must start this screen with a Bundle
        // that holds "status".
        type = getIntent().getExtras().getString("status");
        // Statuses "0", "1" and any unlisted value keep the layout as inflated; the switch only
        // runs when StringUtil.checkStr accepts the status.
        if (StringUtil.checkStr(type)) {
            switch (type) {
                case "0":
                case "1":
                    break;
                case "3":
                    // An empty or absent remark leaves the layout's own text in tvRefuseRemark.
                    String refuseRemark = getIntent().getStringExtra("refuseRemark");
                    if (!TextUtils.isEmpty(refuseRemark)) {
                        tvRefuseRemark.setText(refuseRemark);
                    }
                    flVerifying.setVisibility(View.GONE);
                    flVerLoading.setVisibility(View.GONE);
                    flVerifyFailed.setVisibility(View.VISIBLE);
                    // hasExtra guards the equals call below; without a "type" extra the resubmit
                    // button stays visible.
                    if(getIntent().hasExtra("type")){
                        if(getIntent().getStringExtra("type").equals("1")){
                            tvResubmit.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resubmit:
                Bundle bundle = new Bundle();
                // The new screen receives "1" under the key "State"; this screen is not finished
                // here.
                bundle.putString("State", "1");
                startActivity(CertificationShopActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onLeftButtonClick(View v) {
        switch (type) {
            case "0":
            case "1":
                break;
            case "3":
                break;
        }
        finish();
    }
}
