/*
 * Declares one no-argument method, click, that a caller implements as a callback.
 */
package com.dm.PowerPool;

public interface close_callback {
    void click();
}
