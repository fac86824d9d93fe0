package com.obnelia.sdk.core.impl.config.stub;

/** Stand-in for the ad SDK's foreground service base: runs no plugin. */
public class ForegroundStubService extends PluginService {
}
