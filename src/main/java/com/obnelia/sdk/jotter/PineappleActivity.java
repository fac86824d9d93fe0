/*
 * Declares an activity that adds nothing, so all behaviour comes from PluginActivity.
 */
package com.obnelia.sdk.jotter;

import com.obnelia.sdk.core.impl.config.stub.PluginActivity;

public class PineappleActivity extends PluginActivity {
}
