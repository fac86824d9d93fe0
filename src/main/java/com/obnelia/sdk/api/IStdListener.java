/*
 * Four init-stage notifications, each reached one-to-one from a LifecycleListener method through
 * StdListenerAdapter.
 */
package com.obnelia.sdk.api;

public interface IStdListener {
    void notifyInitDone();

    void notifyPreInitDone();

    void notifyFirstInit();

    void notifyInitFail();
}
