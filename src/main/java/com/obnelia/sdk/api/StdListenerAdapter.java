/*
 * Adapts an IStdListener to LifecycleListener by forwarding each of the four callbacks (init done,
 * pre-init done, first init and init failure) to its matching notify method.
 */
package com.obnelia.sdk.api;

import com.caldevia.siubl.bridge.LifecycleListener;

class StdListenerAdapter implements LifecycleListener {
    IStdListener listener;
    public StdListenerAdapter(IStdListener _listener){
        listener = _listener;
    }

    @Override
    public void onInitDone() {
        listener.notifyInitDone();
    }

    @Override
    public void onPreInitDone() {
        listener.notifyPreInitDone();
    }

    @Override
    public void onFirstInit() {
        listener.notifyFirstInit();
    }

    @Override
    public void onInitFail() {
        listener.notifyInitFail();
    }
}
