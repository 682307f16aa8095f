/*
 * Sets up Umeng analytics and push, and turns a tapped push message into an Activity launch.
 * `init` configures the SDK and registers the device. A successful registration saves the token
 * through `SharePreferenceUtil`. It then installs a message handler and a click handler, and
 * finally registers at most one vendor push channel chosen by device brand. Taps that reach
 * `openActivity` go through `appOpenActivity`, which maps the message's `activity` code to a
 * screen and forwards every extra. `initNotification` separately builds a plain notification from
 * a message's title and text. `App.context` must be set before `init` runs.
 */
package com.dd2007.app.shengyijing.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.LoginActivity;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.SelectMaterielActivity;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.AftermarketActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddWaresActivity;
import com.tencent.imsdk.utils.IMFunc;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UMengUtils {
    //友盟
    public static void onFragmentResume(String name){
    }
    /**
     * This hook and the other lifecycle hooks in this class have empty bodies, so calling them has
     * no effect.
     */
    public static void onFragmentPause(String name){
    }

    public static void onPushStart(Context context){
    }
    public static void onActivityResume(Context context){
    }
    public static void onActivityPause(Context context){
    }
    public static void init(){
        // SDK configuration has to come before `PushAgent.getInstance` and `register` below; the
        // third argument is the channel string passed to the SDK.
        UMConfigure.init(App.context, "YOUR_UMENG_APP_KEY","DDSYJ", UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        // SDK logging is switched on unconditionally here, with no build-type check.
        UMConfigure.setLogEnabled(true);
        PushAgent mPushAgent = PushAgent.getInstance(App.context);
        // Registration is asynchronous, so the device token is only known inside `onSuccess`.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("UMENG------","onSuccess: "+deviceToken);
                // Persisting the token lets other code read it later without waiting for this
                // callback.
                SharePreferenceUtil.saveUmToken(App.context,deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged; nothing is saved and no retry is made
                // here.
                Log.d("UMENG------","onFailure: "+s+" s1:"+s1);
            }
        });

        // `getNotification` only logs and then defers to the default builder, so incoming
        // notifications keep the SDK's standard look.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.d("UMLog","1111111111111111111");
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // A custom-action tap just shows the message's `custom` payload as a short toast.
                ToastUtils.showShort(msg.custom);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                Map<String, String> extra = msg.extra;
                if (extra != null){
                    String url = extra.get("url");
                }
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                String activity = msg.activity;
                // These two codes stop here. As a result, their `LoginActivity` branch in
                // `appOpenActivity` is never reached through this handler.
                if (TextUtils.equals("rztgsj",activity)||TextUtils.equals("rzjjsj",activity)){
                    return;
                }
                appOpenActivity(context,msg);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // The brand checks run in order, and only the first match registers. For OPPO, Vivo and
        // any other brand, no vendor channel is registered.
        if (IMFunc.isBrandXiaoMi()) { // 以下为各厂商离线推送通道
            //小米通道
            MiPushRegistar.register(App.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (IMFunc.isBrandHuawei()) {
            //华为通道
            HuaWeiRegister.register(App.getInstance());
        } else if (IMFunc.isBrandMeizu()) {
            //魅族通道
            MeizuRegister.register(App.getInstance(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        } else if (IMFunc.isBrandOppo()) {
            // OPPO：未注册通道
        } else if (IMFunc.isBrandVivo()) {
            // VIVO：未注册通道
        }
    }

    /**
     * Picks the target class from `msg.activity` and falls back to `MainActivity` for null or
     * unknown codes; for example, "tksj" opens `AftermarketActivity` and "xyz" opens
     * `MainActivity`.
     */
    private static  void appOpenActivity(Context context,UMessage msg){
        String activity = msg.activity;
        Map<String, String> extra = msg.extra;
        Intent intent = new Intent();
        if (TextUtils.equals("jdsj",activity)){
            intent.setClass(context, OrderInfoActivity.class);
        }else if(TextUtils.equals("tksj",activity)){
            intent.setClass(context, AftermarketActivity.class);
        }else if(TextUtils.equals("cjdd",activity)){
            intent.setClass(context, OrderHomeActivity.class);
        }else if(TextUtils.equals("kcdyxjsj",activity)||TextUtils.equals("kcyj",activity)){
            intent.setClass(context, AddWaresActivity.class);
        }else if(TextUtils.equals("rztgsj",activity)||TextUtils.equals("rzjjsj",activity)){
            intent.setClass(context, LoginActivity.class);
        }else if(TextUtils.equals("wltgsj",activity)){
            intent.setClass(context, SelectMaterielActivity.class);
        }else if(TextUtils.equals("wljjsj",activity)){
            intent.setClass(context, AdvertisingActivity.class);
        }else if(TextUtils.equals("native",activity)){
            try {
                // For "native", the `pagePath` extra must hold a fully qualified class name, which
                // is loaded by reflection. A null extra map, an empty value or a name that fails
                // to load all lead to `MainActivity`.
                String value = extra != null ? extra.get("pagePath") : null;
                if (!TextUtils.isEmpty(value)){
                    Class<?> aClass = Class.forName(value);
                    intent.setClass(context, aClass);
                }else {
                    intent.setClass(context, MainActivity.class);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                intent.setClass(context,MainActivity.class);
            }
        }else {
            intent.setClass(context, MainActivity.class);
        }
        // Every extra key and value is copied unchanged as a string extra, whichever branch chose
        // the target.
        if(extra!=null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // `NEW_TASK` is needed because the click handler's context need not be an Activity.
        // `SINGLE_TOP` reuses the target if it is already on top of the stack, delivering the
        // intent through `onNewIntent`.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds an auto-cancelling notification with the app logo as both icons and the message's
     * title and text.
     */
    public static Notification initNotification(Context context, UMessage msg){
        NotificationManager mNotificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        long id = System.currentTimeMillis()/1000;
        //android 8.0 通知栏处理
        if (Build.VERSION.SDK_INT >= 26) {
            String id_channel = "1111111";
            String channel_name = "断桥残雪";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id_channel, channel_name, importance);
            // The channel is skipped if the system service lookup returned null, but the builder
            // still references the channel id.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            Notification.Builder builder = new Notification.Builder(context, id_channel);
            builder.setSmallIcon(R.mipmap.ic_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setAutoCancel(true);
            Notification notification = builder.build();
            return notification;
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setAutoCancel(true);
            Notification notification = null;
            // `Notification.Builder.build` needs API 16, so on older versions this method returns
            // null and callers must handle that.
            if (Build.VERSION.SDK_INT >= 16) {
                notification = builder.build();
            }
            return notification;
        }
    }
}
