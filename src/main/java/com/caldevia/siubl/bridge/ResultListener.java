/*
 * A single callback that receives a result as a code, an info text, a state and an extra string.
 */
package com.caldevia.siubl.bridge;

public interface ResultListener {
    void onResult(int code, String info, int state, String extra);
}
