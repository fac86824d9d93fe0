package com.obnelia.sdk.core.impl.config.stub;

import android.app.Activity;

/** Stand-in for the ad SDK's plugin activity base: shows nothing. */
public class PluginActivity extends Activity {
}
