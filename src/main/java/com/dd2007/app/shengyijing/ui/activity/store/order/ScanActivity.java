/*
 * Scans QR codes with a ZBar camera view, then either returns the text to the caller or checks a
 * consumer code and redeems it. The camera is started in onStart and stopped in onStop, so
 * scanning runs only while the screen is visible. Each result vibrates first. With scanType
 * "expressageNo" the raw text is returned as a result; otherwise text containing "dshorderNo" is
 * parsed as JSON into CodeBean, checked against an optional "orderNo" extra, and passed to
 * confirmConsumerCode. Rejected codes and finished requests call startSpot so that another code
 * can be read.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.content.Intent;
import android.os.Vibrator;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CodeBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {


    private ZBarView mZBarView;
    /**
     * The empty default sends every result not tagged "expressageNo" down the consumer-code path.
     */
    private String scanType = "";

    @Override
    protected void onStart() {
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startCamera();
        // 显示扫描框，并开始识别
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        mZBarView.stopCamera();
        // The camera is stopped before super.onStop runs.
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // 销毁二维码扫描控件
        mZBarView.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void initUiAndListener() {
        setTitle("扫码");
        Intent intent = getIntent();
        if (intent.hasExtra("scanType")) {
            scanType = intent.getStringExtra("scanType");
        }
        // onStart, onStop and onDestroy all use mZBarView, so this assignment must happen before
        // onStart.
        mZBarView = (ZBarView) findViewById(R.id.zbarview);
        // 设置二维码扫描成功的回调
        mZBarView.setDelegate(this);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {

    }

    /**
     * 扫码成功之后，返回二维码信息
     *
     * @param result 二维码内容
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Caller mode: the scanned text goes back unchanged as the "expressageNo" extra with
        // RESULT_OK.
        if (scanType.equals("expressageNo")) {
            Intent intent = new Intent();
            intent.putExtra("expressageNo", result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Only a substring test; the JSON parse happens on the next line.
            if (result.contains("dshorderNo")) {
                CodeBean codeBean = GsonUtils.getInstance().fromJson(result, CodeBean.class);
                CodeBean.DshPayNoBean dshPayNoBean = codeBean.getDshPayNo();
                // The match is enforced only when the caller passed "orderNo"; e.g. an extra of
                // "A1" and a scanned dshorderNo of "A2" toasts and resumes scanning, while without
                // the extra any code goes ahead.
                if (getIntent().hasExtra("orderNo")) {
                    String orderNo = dshPayNoBean.getDshorderNo();
                    String orderNo1 = getIntent().getStringExtra("orderNo");
                    if (!orderNo.equals(orderNo1)) {
                        T.showShort("请选择正确的消费码");
                        mZBarView.startSpot();
                        return;
                    }
                }
                confirmConsumerCode(dshPayNoBean);
            } else {
                T.showShort("该二维码不可用");
                mZBarView.startSpot();
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        T.showShort("打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal a read.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {}

    /**
     * 确认核销
     */
    private void confirmConsumerCode(CodeBean.DshPayNoBean dshPayNoBean) {
        Map<String, Object> params = new HashMap<>();
        // The request carries the consumer code and order number taken from the scanned payload.
        params.put("consumerCode", dshPayNoBean.getDsdconsumerCode());
        params.put("orderNo", dshPayNoBean.getDshorderNo());

        addSubscription(App.getmApi().confirmConsumerCode(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                // onCompleted and onError both resume recognition, so scanning can continue after
                // a failed request as well.
                mZBarView.startSpot();
            }

            @Override
            public void onError(Throwable e) {
                mZBarView.startSpot();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult != null) {
                    // On success the refresh event is posted before finish; a msg of "success"
                    // shows a fixed text, and any other msg is shown as it is.
                    if (httpResult.state) {
                        //刷新上一个界面
                        EventBus.getDefault().post("orderRefreshFinish");
                        if (httpResult.msg.equals("success")) {
                            T.showShort("确认成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                        finish();
                    } else {
                        // On a false state the activity stays open with the server message shown.
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, params));
    }
}
