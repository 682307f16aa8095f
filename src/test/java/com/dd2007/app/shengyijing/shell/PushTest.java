/*
 * Feeds push payloads to the push message service and checks the notification it posts and where a
 * tap on it leads. A tap is replayed by starting the intent saved in the content PendingIntent. It
 * also checks how the vendor push receivers store tokens in the shared ThirdPushTokenMgr and pass
 * them on to IM offline push. Posted notifications are read from Robolectric's shadow
 * NotificationManager.
 */
package com.dd2007.app.shengyijing.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.receiver.HuaweiPushReceiver;
import com.dd2007.app.shengyijing.receiver.MeizuTestPushReceiver;
import com.dd2007.app.shengyijing.receiver.XiaomiPushReceiver;
import com.dd2007.app.shengyijing.service.SYJUMengMessageService;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.UMpushTransmitActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.utils.ThirdPushTokenMgr;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Push messages and vendor push tokens. */
public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Leaves the extra out when body is null. The returned list holds every notification posted so
     * far in the test, not only the ones from this delivery.
     */
    private List<Notification> deliver(String body) {
        Intent message = new Intent(app, SYJUMengMessageService.class);
        if (body != null) {
            message.putExtra("body", body);
        }
        // The service is created, then onStartCommand runs with no flags and start id 1.
        Robolectric.buildService(SYJUMengMessageService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageBecomesNotificationThatOpensTheOrders() {
        // The inner body supplies the title, the text and the "cjdd" activity key; extra carries
        // the order number that must reach the order screen.
        String body = "{\"body\":{\"title\":\"新订单\",\"text\":\"您有一笔新订单待处理\",\"activity\":\"cjdd\"},\"extra\":{\"orderNo\":\"202612020001\"}}";
        List<Notification> posted = deliver(body);
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("新订单", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一笔新订单待处理", n.extras.getString(Notification.EXTRA_TEXT));

        // The saved Intent of the content PendingIntent is the one a tap would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UMpushTransmitActivity.class.getName(), tap.getComponent().getClassName());
        UMpushTransmitActivity transmit = Robolectric.buildActivity(UMpushTransmitActivity.class, tap).setup().get();
        // The transmit screen finishes itself once it has routed the tap.
        idleUntil(transmit::isFinishing);
        // The main screen goes under the order screen.
        Intent order = shadowOf(transmit).getNextStartedActivity();
        // The first call consumed the most recently started intent, the order screen; this second
        // call yields MainActivity, which was started before it.
        assertEquals(MainActivity.class.getName(), shadowOf(transmit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OrderHomeActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("202612020001", order.getStringExtra("orderNo"));
    }

    @Test
    public void emptyOrMalformedMessagePostsNothing() {
        // Because deliver returns the running list, each empty check also shows that the earlier
        // payloads posted nothing.
        assertTrue(deliver(null).isEmpty());
        assertTrue(deliver("").isEmpty());
        assertTrue(deliver("not json").isEmpty());
    }

    @Test
    public void vendorReceiversHandTheirTokensOn() {
        // One shared instance, so each receiver below overwrites the same stored token.
        ThirdPushTokenMgr tokens = ThirdPushTokenMgr.getInstance();
        new HuaweiPushReceiver().onToken(app, "hw-token");
        assertEquals("hw-token", tokens.getThirdPushToken());
        new MeizuTestPushReceiver().onRegister(app, "mz-push-id");
        assertEquals("mz-push-id", tokens.getThirdPushToken());

        // A non-zero result code leaves the Meizu token in place.
        new XiaomiPushReceiver().onReceiveRegisterResult(app, new MiPushCommandMessage("register", Arrays.asList("mi-bad"), 70000001L));
        assertEquals("mz-push-id", tokens.getThirdPushToken());
        // With code 0 and no arguments the stored token becomes null.
        new XiaomiPushReceiver().onReceiveRegisterResult(app, new MiPushCommandMessage("register", null, 0L));
        assertNull(tokens.getThirdPushToken());
        // With code 0 the first argument becomes the token.
        new XiaomiPushReceiver().onReceiveRegisterResult(app, new MiPushCommandMessage("register", Arrays.asList("mi-token"), 0L));
        assertEquals("mi-token", tokens.getThirdPushToken());

        // Once IM is logged in, the token goes to IM's offline push, and so does each new one.
        TIMManager.getInstance().login("syj_1001", "", null);
        // Hands the current token to IM now that it is logged in.
        tokens.setPushTokenToTIM();
        assertEquals("mi-token", TIMManager.getInstance().getOfflinePushToken().getToken());
        // After login a new token reaches IM offline push straight from the receiver, without
        // another setPushTokenToTIM call.
        new HuaweiPushReceiver().onToken(app, "hw-token-2");
        assertEquals("hw-token-2", TIMManager.getInstance().getOfflinePushToken().getToken());
    }
}
