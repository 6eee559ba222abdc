/*
 * An IntentService whose worker thread only logs each intent it is handed; the no-argument
 * constructor supplies the fixed worker name.
 */
package com.miritix.baucuaonline.nativehelper;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class GcmMessageHandler extends IntentService {
    public GcmMessageHandler() {
        this("GcmMessageHandler");
    }

    public GcmMessageHandler(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("GcmMessageHandler", "onHandleIntent " + intent);
    }
}
