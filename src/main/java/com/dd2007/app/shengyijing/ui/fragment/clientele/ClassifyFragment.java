/*
 * A customer-area page whose only behaviour is two taps. Inflating the layout is the whole setup,
 * and the empty lifecycle hooks leave nothing to load or to read from arguments.
 */
package com.dd2007.app.shengyijing.ui.fragment.clientele;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.clientele.AddClassifyActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ScreenActivity;

/**
 * 分类页签：新建客户分类，按条件筛选。
 */
public class ClassifyFragment extends BaseFragment {

    @Override
    public int initContentView() {
        return R.layout.fragment_classify;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
    }

    @Override
    public void initData() {
    }

    /**
     * Both ids share this handler, which tells them apart by the id of the tapped view; the
     * binding class delivers the taps.
     */
    @OnClick({R.id.tv_add_classify, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_classify:
                // Opens the add screen with no extras.
                startActivity(AddClassifyActivity.class);
                break;
            case R.id.tv_screen:
                // "1"：筛选页显示搜索栏，不显示手机号和客户分类
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(ScreenActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
