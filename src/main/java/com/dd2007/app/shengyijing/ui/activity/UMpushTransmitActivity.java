/*
 * Handles a click on a Umeng push message. onMessage parses the raw message JSON twice: once into
 * UMTransmitPushBean for the body fields, and once as a JSONObject to copy every entry of the
 * optional "extra" object into a string map. It then routes on the body: a non-empty url goes to
 * appOpenWeb, otherwise a non-empty activity code goes to appOpenActivity, otherwise MainActivity
 * starts alone. Both helpers start MainActivity beneath the target screen, so Back from the target
 * lands on the main screen. The activity finishes itself after routing.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.UMTransmitPushBean;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.SelectMaterielActivity;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.AftermarketActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddWaresActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//友盟透传消息默认点击动作
public class UMpushTransmitActivity extends UmengNotifyClickActivity {

    /**
     * Only shows the activity_push layout; all routing happens in onMessage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The "body" extra holds the whole message as JSON, and both parses below read this same
        // string.
        String body = intent.getStringExtra("body");
        Log.i("uPush", body);
        // The typed parse supplies url and activity. The untyped parse below is still needed
        // because the free-form "extra" keys are not fields of the bean.
        UMTransmitPushBean transmitPushBean = GsonUtils.getInstance().fromJson(body, UMTransmitPushBean.class);
        UMTransmitPushBean.BodyBean bodyBean = transmitPushBean.getBody();
        //自定义参数
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jSONObject = new JSONObject(body);
            // A message without "extra" leaves params empty. A malformed payload is caught and
            // keeps whatever entries were copied before the failure. getString turns numbers and
            // booleans into text, so {"orderId":42} is stored as "42".
            if (jSONObject.has("extra")) {
                JSONObject extra = jSONObject.getJSONObject("extra");
                for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = extra.getString(key);
                    params.put(key, value);
                    Log.i("uPush", "key:" + key + " value:" + value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The url takes priority over the activity code; when both are empty only MainActivity
        // opens.
        if (!TextUtils.isEmpty(bodyBean.getUrl())) {
            appOpenWeb(bodyBean.getUrl(), params);
        } else if (!TextUtils.isEmpty(bodyBean.getActivity())) {
            appOpenActivity(bodyBean.getActivity(), params);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing after every branch removes this relay screen from the back stack.
        finish();
    }

    /**
     * An "extra" entry named "url" overrides the body url. For example, body url A with extra url
     * B loads B; if the extra is empty or absent, A is loaded.
     */
    private void appOpenWeb(String url, Map<String, String> params) {
        String h5Url = TextUtils.isEmpty(params.get("url")) ? url : params.get("url");
        Intent intent1 = new Intent();
        intent1.setClass(this, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With an empty address only MainActivity opens, without a web page.
        if (!TextUtils.isEmpty(h5Url)) {
            Intent intent2 = new Intent();
            intent2.setClass(this, WebActivity.class);
            // When a user is logged in, identity fields are appended as query parameters, and the
            // user id is sent twice, as "userId" and "uid". Without a login the URL is passed
            // unchanged.
            LoginBean loginBean = App.getInstance().getLoginBean();
            if (loginBean != null) {
                h5Url = Uri.parse(h5Url).buildUpon()
                        .appendQueryParameter("userId", String.valueOf(loginBean.userId))
                        .appendQueryParameter("uid", String.valueOf(loginBean.userId))
                        .appendQueryParameter("typeForH5", "Android")
                        .appendQueryParameter("phone", String.valueOf(loginBean.mobile))
                        .appendQueryParameter("nickname", String.valueOf(loginBean.nickName))
                        .build().toString();
            }
            intent2.putExtra(WebActivity.WY_URL, h5Url);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // startActivities stacks intent1 and then intent2, so WebActivity shows first and Back
            // returns to MainActivity.
            this.startActivities(new Intent[]{intent1, intent2});
        } else {
            startActivity(intent1);
        }
    }

    /**
     * Maps the activity code to a screen class, and codes with no match fall back to MainActivity.
     * "kcdyxjsj" and "kcyj" share AddWaresActivity. "ldtxsuper" has no mapping here and so targets
     * MainActivity, but it gets its own flags below.
     */
    private void appOpenActivity(String activity, Map<String, String> params) {
        Intent intent = new Intent();
        if (TextUtils.equals("jdsj", activity)) {
            intent.setClass(this, OrderInfoActivity.class);
        } else if (TextUtils.equals("tksj", activity)) {
            intent.setClass(this, AftermarketActivity.class);
        } else if (TextUtils.equals("cjdd", activity)) {
            intent.setClass(this, OrderHomeActivity.class);
        } else if (TextUtils.equals("kcdyxjsj", activity) || TextUtils.equals("kcyj", activity)) {
            intent.setClass(this, AddWaresActivity.class);
        } else if (TextUtils.equals("wltgsj", activity)) {
            intent.setClass(this, SelectMaterielActivity.class);
        } else if (TextUtils.equals("wljjsj", activity)) {
            intent.setClass(this, AdvertisingActivity.class);
        } else if (TextUtils.equals("native", activity)) {
            // For "native", the "pagePath" extra must be a fully qualified class name.
            // Class.forName loads it, and an unknown name falls back to MainActivity.
            try {
                String pagePath = params.get("pagePath");
                if (!TextUtils.isEmpty(pagePath)) {
                    intent.setClass(this, Class.forName(pagePath));
                } else {
                    intent.setClass(this, MainActivity.class);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                intent.setClass(this, MainActivity.class);
            }
        } else {
            intent.setClass(this, MainActivity.class);
        }
        // Every extra entry becomes a String extra on the target Intent, so the target reads, for
        // example, "orderId" through getStringExtra.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Both branches put a fresh MainActivity first and the target on top. Only the target's
        // flags differ: CLEAR_TOP for "ldtxsuper", and NEW_TASK with SINGLE_TOP for every other
        // code.
        if (TextUtils.equals("ldtxsuper", activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent intent2 = new Intent();
            intent2.setClass(this, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{intent2, intent});
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent intent2 = new Intent();
            intent2.setClass(this, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{intent2, intent});
        }
    }
}
