package com.miritix.baucuaonline.nativehelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.miritix.baucuaonline.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GcmTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification push(Intent intent) {
        app.sendOrderedBroadcast(intent.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(200);
    }

    @Test
    public void pushPostsNotificationThatOpensAppAndSetsBadge() throws Exception {
        push(new Intent().putExtra("subtitle", "Your turn"));
        Notification notification = push(new Intent().putExtra("subtitle", "You won").putExtra("badge", 3));
        assertEquals("You won", notification.extras.getString(Notification.EXTRA_TEXT));
        List<Integer> badges = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().equals("android.intent.action.BADGE_COUNT_UPDATE")) {
                badges.add(sent.getIntExtra("badge_count", 0));
                assertEquals("com.miritix.baucua2online", sent.getStringExtra("badge_count_package_name"));
                assertEquals(AppActivity.class.getName(), sent.getStringExtra("badge_count_class_name"));
            }
        }
        assertEquals(Arrays.asList(1, 3), badges);
        notification.contentIntent.send();
        assertEquals(AppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handlerLogsEachIntent() {
        Intent intent = new Intent().putExtra("title", "Bau Cua");
        Robolectric.buildService(GcmMessageHandler.class, intent).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        assertEquals("onHandleIntent " + intent, ShadowLog.getLogsForTag("GcmMessageHandler").get(0).msg);
    }
}
