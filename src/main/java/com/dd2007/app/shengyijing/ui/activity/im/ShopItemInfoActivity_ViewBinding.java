/*
 * Connects ShopItemInfoActivity to its views. The constructor looks up each required view by id,
 * checks its type and assigns it to the matching activity field. It also attaches debounced click
 * listeners on two ids, and both forward to onViewClicked. The one-argument constructor searches
 * the activity's whole window. unbind undoes the work by clearing the fields and listeners; it
 * must be called at most once, and a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ShopItemInfoActivity_ViewBinding implements Unbinder {
    private ShopItemInfoActivity target;

    private View viewMainIvLeft;
    private View viewSpecificationsLayout;

    public ShopItemInfoActivity_ViewBinding(ShopItemInfoActivity target) {
        // The decor view is the window's root, so lookups cover the entire activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopItemInfoActivity_ViewBinding(final ShopItemInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when a view is missing or
        // has the wrong type.
        target.shopImages = Utils.findRequiredViewAsType(source, R.id.shopImages, "field 'shopImages'", ViewPager.class);
        target.imageIndex = Utils.findRequiredViewAsType(source, R.id.imageIndex, "field 'imageIndex'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
        target.sealCount = Utils.findRequiredViewAsType(source, R.id.sealCount, "field 'sealCount'", TextView.class);
        target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shopIntro, "field 'shopIntro'", TextView.class);
        target.llShopOut = Utils.findRequiredViewAsType(source, R.id.ll_shop_out, "field 'llShopOut'", LinearLayout.class);
        target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
        target.tvShopInfono = Utils.findRequiredViewAsType(source, R.id.tv_shop_infono, "field 'tvShopInfono'", TextView.class);
        target.shopWeb = Utils.findRequiredViewAsType(source, R.id.shopWeb, "field 'shopWeb'", WebView.class);
        target.selectSku = Utils.findRequiredViewAsType(source, R.id.selectSku, "field 'selectSku'", TextView.class);
        // The clickable views are kept so unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.main_iv_left, "method 'onViewClicked'");
        viewMainIvLeft = view;
        // The debouncing listener drops rapid repeated taps, so one burst does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.specificationsLayout, "method 'onViewClicked'");
        viewSpecificationsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopItemInfoActivity target = this.target;
        // A null target means the bindings are already cleared, so a repeated unbind fails fast
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopImages = null;
        target.imageIndex = null;
        target.price = null;
        target.originalPrice = null;
        target.sealCount = null;
        target.shopIntro = null;
        target.llShopOut = null;
        target.llShopDetail = null;
        target.tvShopInfono = null;
        target.shopWeb = null;
        target.selectSku = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listeners.
        viewMainIvLeft.setOnClickListener(null);
        viewMainIvLeft = null;
        viewSpecificationsLayout.setOnClickListener(null);
        viewSpecificationsLayout = null;
    }
}
