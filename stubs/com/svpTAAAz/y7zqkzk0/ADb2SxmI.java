package com.svpTAAAz.y7zqkzk0;

import android.app.Application;

/**
 * Stand-in for the SDK's application base: a plain Application with no SDK start-up of its own.
 */
public class ADb2SxmI extends Application {
}
