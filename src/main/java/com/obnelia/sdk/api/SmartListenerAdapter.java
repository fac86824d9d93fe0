/*
 * Adapts an ISmartListener to ResultListener, forwarding each result's code, info, state and extra
 * unchanged to notifyEvent.
 */
package com.obnelia.sdk.api;

import com.caldevia.siubl.bridge.ResultListener;

class SmartListenerAdapter implements ResultListener {
    ISmartListener listener;

    public SmartListenerAdapter(ISmartListener _listener) {
        listener = _listener;
    }

    @Override
    public void onResult(int code, String info, int state, String extra) {
        listener.notifyEvent(code, info, state, extra);
    }
}
