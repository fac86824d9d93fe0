/*
 * Declares a receiver that adds nothing, so all handling comes from PluginReceiver.
 */
package com.obnelia.sdk.jotter;

import com.obnelia.sdk.core.impl.config.stub.PluginReceiver;

public class HollyReceiver extends PluginReceiver {
}
