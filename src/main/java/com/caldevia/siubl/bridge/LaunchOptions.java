/*
 * Holds three launch identifiers as public, mutable strings, with no checks or defaults.
 */
package com.caldevia.siubl.bridge;

public class LaunchOptions {
    public String appPkgId;
    public String channelId;
    public String lowerChannelId;
}
