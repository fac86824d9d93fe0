/*
 * Swaps in a security manager for the length of one action and then removes it, so exits in other
 * tests are not affected.
 */
package com.dm;

import java.security.Permission;

/**
 * Runs an action with System.exit turned into a SecurityException. It stands outside the
 * instrumented com.dm.PowerPool package, so that its checks don't go through Robolectric.
 */
public final class ExitGuard {

    @SuppressWarnings("removal")
    public static void run(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
        } finally {
            // The reset sits in finally so it still happens when the action ends with the exit
            // exception.
            System.setSecurityManager(null);
        }
    }
}
