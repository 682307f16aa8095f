/*
 * Shows an invoice image: the title is set, and GlideLoader loads the intent's "url" string extra
 * into imageView with no placeholder. If that extra is absent, null is passed to GlideLoader.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.widget.ImageView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class LookInvoiceActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected int initContentView() {
        return R.layout.activity_look_invoice;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("查看发票");
        GlideLoader.loadWithoutPlaceHolder(getIntent().getStringExtra("url"), this, imageView);
    }

    @Override
    protected void initData() {

    }
}
