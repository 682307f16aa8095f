/*
 * Shows the app version and opens the user agreement or privacy policy page in WebActivity.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;

/**
 * 关于我们：当前版本，用户协议与隐私政策。
 */
public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int initContentView() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("关于我们");
        // AppUtils.getAppVersionName returns the installed package's version name, shown after the
        // label.
        tvVersion.setText("当前版本：" + AppUtils.getAppVersionName());
    }

    /**
     * Nothing is loaded from the network for this screen.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // The page address is passed to WebActivity under the key WebActivity.WY_URL. Each case
        // fills the bundle with a different page.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_user_agreement://用户协议
                bundle.putString(WebActivity.WY_URL, "https://cos.app.example/commenPage/userAgreement.html?appType=SYJ");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy://隐私政策
                bundle.putString(WebActivity.WY_URL, "https://cos.app.example/commenPage/privacyPolicy.html?appType=SYJ");
                startActivity(WebActivity.class, bundle);
                break;
        }
    }
}
