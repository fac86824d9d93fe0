/*
 * Application subclass that initializes the MiCommplatform game SDK with an app id and key once
 * its parent's onCreate has run.
 */
package com.dm.PowerPool;

import com.svpTAAAz.y7zqkzk0.ADb2SxmI;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class app extends ADb2SxmI {

    @Override
    public void onCreate() {
        // The parent setup runs before the SDK is initialized.
        super.onCreate();
        init_xiaomi();
    }

    private void init_xiaomi() {
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId("YOUR_MI_APP_ID");
        miAppInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, miAppInfo);
    }

}
