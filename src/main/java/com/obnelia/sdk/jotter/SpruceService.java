/*
 * Declares a service that adds nothing, so all behaviour comes from PluginService.
 */
package com.obnelia.sdk.jotter;

import com.obnelia.sdk.core.impl.config.stub.PluginService;

public class SpruceService extends PluginService {
}
