/*
 * Shows one shop item's detail screen. It reads an item id from the launching Intent and requests
 * the detail from the API with the logged-in user's id. On a successful reply it fills the image
 * pager, prices, monthly sales, title, HTML description and spec text. The pager starts with one
 * placeholder path, and imagePaths and detailBean stay unset until the reply arrives. The spec
 * dialog receives detailBean, and its selection comes back through onSelectSpecSkuBean, which
 * rewrites the spec text and stores the chosen SKU on that same bean.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ShopImagesAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.dialog.ImShopItemSkuDialog;
import com.dd2007.app.shengyijing.utils.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
* 商品详情
*/

public class ShopItemInfoActivity extends BaseActivity implements ImShopItemSkuDialog.OnSelectSkuBeanListener{

    /**
     * These view fields are filled by ShopItemInfoActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two points.
     */
    @BindView(R.id.shopImages)
    ViewPager shopImages;
    @BindView(R.id.imageIndex)
    TextView imageIndex;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.sealCount)
    TextView sealCount;
    @BindView(R.id.shopIntro)
    TextView shopIntro;
    @BindView(R.id.ll_shop_out)
    LinearLayout llShopOut;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.tv_shop_infono)
    TextView tvShopInfono;
    @BindView(R.id.shopWeb)
    WebView shopWeb;
    @BindView(R.id.selectSku)
    TextView selectSku;
    private ShopImagesAdapter adapter;
    /**
     * Taken from the Intent extra "itemId" and sent unchanged as the "itemId" request parameter.
     */
    private String itemId;
    /**
     * Null until showItemDetail runs; the page listener reads its size to build the "n/total"
     * counter.
     */
    private List<ShopItemDetailsBean.PathsBean> imagePaths;
    /**
     * Set only on a successful reply; handed to the spec dialog and updated with the chosen SKU by
     * onSelectSpecSkuBean.
     */
    private ShopItemDetailsBean detailBean;


    @Override
    protected int initContentView() {
        return R.layout.activity_shop_item_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUiAndListener() {
        setTitle("商品详情");
        itemId = getIntent().getStringExtra("itemId");
        // A single empty PathsBean gives the pager one page to show before the real image list
        // replaces it through updateData.
        List<ShopItemDetailsBean.PathsBean> emptyPaths = new ArrayList<>();
        emptyPaths.add(new ShopItemDetailsBean.PathsBean());
        adapter = new ShopImagesAdapter(this, emptyPaths);
        shopImages.setAdapter(adapter);
        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so selecting page 0 of 3 images shows "1/3".
                imageIndex.setText(i + 1 + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adapter.setOnImageClickListener(new ShopImagesAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopItemDetailsBean.PathsBean> imagePaths, int selectImage) {
            }
        });

        // The WebView is configured before the request starts, so its settings are in place when
        // loadDataWithBaseURL later renders the description.
        initWebView();
        itemDetail();
    }

    public void initWebView() {
        WebSettings webSettings = shopWeb.getSettings();
        // 设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 是否使用内置缩放机制，设置为false,webView不能缩放；webView，这个内置的缩放功能不受该方法控制
        webSettings.setBuiltInZoomControls(false);
        // 是否自适应屏幕
        // 设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        // A single-column layout plus overview mode fits wide HTML content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
    }


    /**
     * A null bean or an empty item name ends here with a toast, and the views keep their previous
     * content.
     */
    public void showItemDetail(final ShopItemDetailsBean shopItemDetailBean) {
        if (shopItemDetailBean == null || TextUtils.isEmpty(shopItemDetailBean.getItemName())) {
            ToastUtils.showShort("获取详情失败！");
            return;
        }
        String activityTypeName = shopItemDetailBean.getActivityTypeName();
        sealCount.setText("月销" + shopItemDetailBean.getMonthSales());
        price.setText("￥" + shopItemDetailBean.getPrice());
        originalPrice.setText("￥" + shopItemDetailBean.getOriPrice());
        // The struck-through original price marks it as the pre-discount figure.
        originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        price.setText("¥" + shopItemDetailBean.getPrice());
        // The original price is hidden when it parses to zero, e.g. "0" or "0.00"; any other
        // number is shown struck through.
        if (Double.valueOf(shopItemDetailBean.getOriPrice()) == 0d) {
            originalPrice.setVisibility(View.GONE);

        } else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("￥" + shopItemDetailBean.getOriPrice());
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }

        shopItemDetailBean.getIsStart();
        sealCount.setText("月销" + shopItemDetailBean.getMonthSales());

        // Source "02" shows the plain name; "01" adds a fixed label in front; any other value
        // gives an empty label. An empty source leaves the title unchanged.
        String source = shopItemDetailBean.getSource();//商品来源
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(source)) {
            if (source.equals("02")) {
                shopIntro.setText(shopItemDetailBean.getItemName());
            } else {
                String head;
                if (source.equals("01")) {
                    head = "京东自营";
                } else {
                    head = "";
                }
                // The label spans characters 0 to head.length(); it gets a rounded red background,
                // white text and a 30-pixel size, while the item name after it stays unstyled.
                SpannableString spannableString = new SpannableString(head + shopItemDetailBean.getItemName());
                RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(getResources().getColor(R.color.red_e41818), getResources().getColor(R.color.white));
                spannableString.setSpan(span, 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
                spannableString.setSpan(absoluteSizeSpan, 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopIntro.setText(spannableString);
            }
        }

        imagePaths = shopItemDetailBean.getPaths();
        adapter.updateData(imagePaths);
        // The counter is reset to the first page because the adapter now shows the new list from
        // its start.
        imageIndex.setText("1/" + imagePaths.size());
        String info = shopItemDetailBean.getNappintroduction();
        // An empty description shows the placeholder text instead of the WebView. Otherwise the
        // HTML is loaded as UTF-8 with no base URL.
        if (TextUtils.isEmpty(info)) {
            tvShopInfono.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        } else {
            tvShopInfono.setVisibility(View.GONE);
            shopWeb.setVisibility(View.VISIBLE);
            shopWeb.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
        }

        // Without a spec list the spec text keeps its layout default, and no SKU is preselected.
        if (shopItemDetailBean.getSpecList() == null || shopItemDetailBean.getSpecList().isEmpty()) {
            return;
        }

        // With exactly one SKU it is preselected. Each spec value is followed by a comma, so
        // ["Red","L"] shows "Red,L,". With more SKUs the user is prompted to choose.
        if (shopItemDetailBean.getSpecSku().size() == 1) {
            ShopItemDetailsBean.SpecSkuBean specSkuBean = shopItemDetailBean.getSpecSku().get(0);
            List<String> specs = specSkuBean.getSpec();
            selectSku.setText("");
            for (String spec : specs) {
                selectSku.append(spec);
                selectSku.append(",");
            }
            shopItemDetailBean.setSelectSku(specSkuBean);
        } else {
            selectSku.setText("请选择规格");
        }
    }


    /**
     * 获取商品详情
     */
    private void itemDetail() {
        // The request sends the logged-in user's id and the item id from the Intent.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", App.getInstance().getLoginBean().userId);
        params.put("itemId", itemId);

        // The subscriber is registered through addSubscription; onCompleted does nothing.
        addSubscription(App.getmApi().itemDetail(new Subscriber<HttpResult<ShopItemDetailsBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast and leaves both layouts as they were.
                ToastUtils.showShort("获取详情失败！");
            }

            @Override
            public void onNext(HttpResult<ShopItemDetailsBean> result) {
                // Only state true with non-null data counts as success. Otherwise the out-of-stock
                // layout is shown with the server message. onError only shows a toast.
                if (result.state && result.data != null) {
                    llShopDetail.setVisibility(View.VISIBLE);
                    llShopOut.setVisibility(View.GONE);
                    detailBean = result.data;
                    showItemDetail(detailBean);
                } else {
                    llShopDetail.setVisibility(View.GONE);
                    llShopOut.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(result.msg);
                }
            }
        }, params));
    }

    /**
     * The back icon closes the screen; the spec row opens the SKU dialog.
     */
    @OnClick({R.id.main_iv_left, R.id.specificationsLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_iv_left:
                finish();
                break;
            case R.id.specificationsLayout:
                // The dialog gets detailBean as set by the last successful reply, and this
                // activity as the listener that receives the chosen SKU.
                new ImShopItemSkuDialog.Builder(ShopItemInfoActivity.this)
                        .setDetailBean(detailBean)
                        .setListener(this)
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public void onSelectSpecSkuBean(ShopItemDetailsBean.SpecSkuBean specSku) {
        // The chosen SKU's specs are shown with the same comma-joined format as the single-SKU
        // case. The SKU is then stored on detailBean so the bean carries the selection.
        List<String> specs = specSku.getSpec();
        selectSku.setText("");
        for (String spec : specs) {
            selectSku.append(spec);
            selectSku.append(",");
        }
        detailBean.setSelectSku(specSku);
    }
}
