/*
 * A callback contract with four no-argument signals for the stages of initialization and its
 * failure.
 */
package com.caldevia.siubl.bridge;

public interface LifecycleListener {
    void onInitDone();

    void onPreInitDone();

    void onFirstInit();

    void onInitFail();
}
