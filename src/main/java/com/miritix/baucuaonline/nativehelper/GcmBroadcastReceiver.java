/*
 * Turns incoming push broadcasts into an app-icon badge and a status-bar notification that opens
 * AppActivity when tapped. Only broadcasts with the GCM receive action read the title, subtitle
 * and badge extras and post the notification; every other broadcast is just logged before the
 * result code is set.
 */
package com.miritix.baucuaonline.nativehelper;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.miritix.baucua2online.R;
import com.miritix.baucuaonline.AppActivity;
import com.miritix.baucuaonline.utils.BadgeUtils;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver{
    
    @Override
    public void onReceive(Context context, Intent intent) {
        
        Log.e("GcmBroadcastReceiver", "GcmBroadcastReceiver " + context.getPackageName());
        Log.e("GcmBroadcastReceiver", "intent " + intent.toString());
        Log.e("GcmBroadcastReceiver", "intent.getAction() " + intent.getAction());
        
        Intent it = new Intent(context, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent and refreshes
        // its extras instead of creating a new one per message.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            String title = intent.getExtras().getString("title");
            String content = intent.getExtras().getString("subtitle");
            // getInt yields 0 when "badge" is absent, so a missing badge and an explicit 0 both
            // fall to the else branch and set the badge to 1; a badge of 5 is passed through as 5.
            int badge = intent.getExtras().getInt("badge");
            if (badge != 0) {
                BadgeUtils.setBadge(context, badge);
            }
            else {
                BadgeUtils.setBadge(context, 1);
            }
            
            Bitmap bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context).
                    setSmallIcon(R.drawable.icon).
                    setLargeIcon(bitMap).
                    setContentTitle(title).
                    setContentText(content).
                    setContentIntent(pIntent).
                    setAutoCancel(true);
            
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            builder.setVibrate(new long[]{1000,1000});

            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed ID 200 makes each new message replace the previous notification rather
            // than stack beside it.
            manager.notify(200, builder.build());
        }

        // Set for every broadcast, including ones whose action did not match.
        setResultCode(Activity.RESULT_OK);
    }
}
