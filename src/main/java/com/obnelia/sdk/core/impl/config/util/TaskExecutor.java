/*
 * Runs tasks one at a time, in submission order, on a single background thread shared through a
 * lazily created instance.
 */
package com.obnelia.sdk.core.impl.config.util;

import com.obnelia.sdk.core.common.log.DebugLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskExecutor {
    private ExecutorService executor;
    private static volatile TaskExecutor instance;

    private TaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public final void execute(Runnable runnable) {
        executor.submit(runnable);
    }

    // Waits at most two seconds for the task to finish.
    public final void executeWithTimeout(Runnable runnable) {
        try {
            // Blocks the caller for up to two seconds. On timeout the task stays running or
            // queued, and any exception the task throws is swallowed.
            executor.submit(runnable, true).get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException ignored) {
        } catch (TimeoutException ignored) {
            DebugLog.log("", "");
            DebugLog.log("", "");
            DebugLog.log("", "");
        }
    }

    /**
     * Because the method is synchronized, only one instance is created even when threads race on
     * the first call.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) instance = new TaskExecutor();
        return instance;
    }
}
