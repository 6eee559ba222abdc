/*
 * Checks push handling through Robolectric by delivering intents as C2DM receive broadcasts and
 * then inspecting recorded broadcasts, posted notifications and log output. The second test also
 * checks that the message-handler service is declared and logs every intent it handles.
 */
package com.miritix.baucuaonline.nativehelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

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

    /**
     * Idling the main looper runs the receivers of the ordered broadcast before any assertion
     * inspects their effects.
     */
    private void push(Intent intent) {
        app.sendOrderedBroadcast(intent.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushNotifiesAndSetsBadge() {
        push(new Intent().putExtra("subtitle", "Hi"));
        push(new Intent().putExtra("subtitle", "Won").putExtra("badge", 3));
        // Each push records two broadcasts, the push and then its badge update, so the badge
        // updates sit at indexes 1 and 3. A push without a badge extra is expected to set the
        // count to 1.
        assertEquals(1, shadowOf(app).getBroadcastIntents().get(1).getIntExtra("badge_count", 0));
        Intent badge = shadowOf(app).getBroadcastIntents().get(3);
        assertEquals(3, badge.getIntExtra("badge_count", 0));
        // Both pushes post under id 200, so the later "Won" text replaces "Hi".
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(200);
        assertEquals("Won", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification opens the same class that the badge broadcast names.
        assertEquals(shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName(), badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void handlerLogsEachIntent() {
        Intent intent = new Intent(app, GcmMessageHandler.class);
        // A count of exactly one shows that the service is declared in the manifest.
        assertEquals(1, app.getPackageManager().queryIntentServices(intent, 0).size());
        Robolectric.setupService(GcmMessageHandler.class).onHandleIntent(intent);
        assertEquals("onHandleIntent " + intent, ShadowLog.getLogsForTag("GcmMessageHandler").get(0).msg);
    }
}
