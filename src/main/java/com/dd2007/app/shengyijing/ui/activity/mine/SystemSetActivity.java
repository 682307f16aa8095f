/*
 * Settings screen that shows a fixed service hotline and the installed app version name. Tapping
 * the hotline asks for confirmation, then opens the dialer with the number filled in rather than
 * placing the call. Clicks on the default-address switch are received but do nothing.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

/**
 * 设置
 */
public class SystemSetActivity extends BaseActivity {

    @BindView(R.id.switch_defaultAddress)
    Switch switchDefaultAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @Override
    protected int initContentView() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("设置");
        // The same number is hard-coded again in the dial URI below, so both places must change
        // together.
        tvPhone.setText("4000000000");
        tvCode.setText("当前版本：" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.switch_defaultAddress, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_defaultAddress:
                break;
            case R.id.tv_phone:

                AlertYesNoDialog dialog = new AlertYesNoDialog(this);
                // ACTION_DIAL only opens the dialer with the number entered; the user still has to
                // press call.
                dialog.setYesListener(v -> {
                    Uri uri = Uri.parse("tel:" + "4000000000");
                    startActivity(new Intent(Intent.ACTION_DIAL, uri));

                });
                dialog.showConfimDialog("您确认拨打服务热线吗？", "确定", "取消");
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
