/*
 * Handles one incoming push at a time: onMessage reads the "body" extra from the delivered intent,
 * parses it as JSON into a UMessage and passes it to initNotification, which posts the
 * notification. The static id counter is the only state shared across calls. It ensures that each
 * notification and its tap intent get an id of their own.
 */
package com.dd2007.app.shengyijing.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.UMpushTransmitActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Turns each Umeng push payload into a system notification built from its title and text; a tap on it hands
 * the payload to UMpushTransmitActivity, which opens the screen that the message names.
 */
public class SYJUMengMessageService extends UmengMessageService {

    /**
     * The seed is in seconds rather than milliseconds so that it fits in an int. For example,
     * about 1.7e9 seconds is below Integer.MAX_VALUE (2147483647), while the same moment in
     * milliseconds would overflow.
     */
    private static final AtomicInteger sNextNid = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            Intent temp = new Intent(intent);
            String body = temp.getStringExtra("body");
            // A missing or empty body ends the call without posting anything.
            if (TextUtils.isEmpty(body)) {
                Log.d("SYJUMengMessageService", "1111111111111111");
                return;
            }
            Log.d("SYJUMengMessageService", "onMessage:-----"+body);
            // Malformed JSON throws here and is caught below, so the message is dropped after its
            // stack trace is printed.
            UMessage uMessage = new UMessage(new JSONObject(body));
            initNotification(context, uMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initNotification(Context context, UMessage uMessage) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //通知 id 要唯一，否则后面的会覆盖前面的
        int nid = sNextNid.incrementAndGet();
        // The whole raw payload is passed on under the same "body" key that onMessage reads, so
        // the receiving activity gets the full message.
        Intent click = new Intent(context, UMpushTransmitActivity.class).putExtra("body", uMessage.getRaw().toString());
        // Using nid as the request code keeps each PendingIntent distinct. With a shared request
        // code, FLAG_UPDATE_CURRENT would replace the extras of earlier notifications' tap
        // intents.
        PendingIntent contentIntent = PendingIntent.getActivity(context, nid, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Each message takes the next id from a counter, so messages in the same second keep
        // their own notifications.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1111111", "断桥残雪", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder nb = new Notification.Builder(context, "1111111");
            nb.setSmallIcon(R.mipmap.ic_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            notificationManager.notify(nid, nb.build());
        }else {Notification.Builder nb = new Notification.Builder(context);
            nb.setSmallIcon(R.mipmap.ic_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

            // Notification.Builder.build() exists only from API 16, so on older releases no
            // notification is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notificationManager.notify(nid, nb.build());
            }
        }


    }
}
