package com.dd2007.app.shengyijing.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class WebActivity extends BaseActivity {

    WebView webView;
    /**
     * The extra key under which callers such as UMpushTransmitActivity pass the URL.
     */
    public static final String WY_URL = "path";
    private boolean isAliPay = false;

    //从支付宝跳转回来时关闭页面
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, while the flag is still false, so the page stays
        // open until the Alipay intent has been sent.
        if (isAliPay) {
            finish();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUiAndListener() {
        webView = (WebView) findViewById(R.id.webView);
        initWebViewSettings();
        initWebViewClientSettings();
        String path = getIntent().getStringExtra(WY_URL);
        webView.loadUrl(path);
    }

    private void initWebViewSettings() {
        WebSettings webSettings = webView.getSettings();
        //文件权限
        webSettings.setAllowFileAccess(true);
        //设置数据库
        webSettings.setDatabaseEnabled(true);
        //设置字体大小
        webSettings.setTextZoom(100);
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http resources. The call exists only from API 21, hence the
            // version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }

    private void initWebViewClientSettings() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("webViewUrl", "url：" + url);
                if (url.startsWith("alipays://")) {//唤醒支付宝APP
                    try {
                        isAliPay = true;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        finish();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.i("webViewUrl", "url：" + errorCode);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new DDChromeClient());
    }

    /**
     * Copies each page title into the activity title, replacing "隐私协议" with "用户协议与隐私政策".
     */
    private class DDChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            String newTitle = title;
            if (title.equals("隐私协议")) {
                newTitle = "用户协议与隐私政策";
            }
            setTitle(newTitle);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        }
    }

}
