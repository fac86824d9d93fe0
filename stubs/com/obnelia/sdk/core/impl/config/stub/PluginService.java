package com.obnelia.sdk.core.impl.config.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the ad SDK's plugin service base: runs no plugin. */
public class PluginService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
