/*
 * Exercises the ad SDK's helpers under Robolectric. The tests cover the ordering and waiting of
 * the shared task executor, and lookups that return the package's own component for an action or
 * fall back to a given name. They also check that notifications carry the app icon and that the
 * SDK's services, receiver and activity are declared in the manifest.
 */
package com.obnelia.sdk.core.impl.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.obnelia.sdk.jotter.AvocadoService;
import com.obnelia.sdk.jotter.GuavaService;
import com.obnelia.sdk.jotter.HollyReceiver;
import com.obnelia.sdk.jotter.PineappleActivity;
import com.obnelia.sdk.jotter.SpruceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** The ad SDK's task executor, component lookups, notification and declared components. */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {

    @Test
    public void executorRunsTasksInOrderOnOneThread() throws Exception {
        // getInstance returns the executor shared by both tests, so tasks from earlier tests may
        // still be queued ahead.
        TaskExecutor executor = TaskExecutor.getInstance();
        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            executor.execute(() -> {
                // Each entry is the task number followed by the name of the thread that ran it.
                ran.add(n + Thread.currentThread().getName());
                done.countDown();
            });
        }
        // await also makes the worker's writes to the plain ArrayList visible to this thread.
        done.await();
        // Dropping the one-digit number leaves the first task's thread name, and all three entries
        // must carry it in the order 0, 1, 2.
        String thread = ran.get(0).substring(1);
        assertEquals(List.of("0" + thread, "1" + thread, "2" + thread), ran);
    }

    @Test
    public void executeWithTimeoutStopsWaitingButNotTheTask() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        CountDownLatch hold = new CountDownLatch(1);
        AtomicBoolean longEnded = new AtomicBoolean();
        // This call returns while the task is still blocked on hold, which is what longEnded being
        // false shows.
        executor.executeWithTimeout(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                return;
            }
            longEnded.set(true);
        });
        assertFalse(longEnded.get());
        hold.countDown();

        AtomicBoolean shortEnded = new AtomicBoolean();
        // The short task queues behind the released long one on the same thread, so once this call
        // returns with it done, the long task has finished too.
        executor.executeWithTimeout(() -> shortEnded.set(true));
        assertTrue(longEnded.get());
        assertTrue(shortEnded.get());
    }

    @Test
    public void resolverGivesOwnComponentOrFallback() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing in the package answers these actions yet, so each lookup returns the fallback.
        assertEquals("fallback", ComponentResolver.findService(app, "act.S", "fallback"));
        assertEquals("fallback", ComponentResolver.findActivity(app, "act.A", "fallback"));
        assertEquals("fallback", ComponentResolver.findReceiver(app, "act.R", "fallback"));

        // Each component is registered with an intent filter for its action, and after that the
        // lookup returns the component's class name.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName service = new ComponentName(app, "own.Service");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("act.S"));
        ComponentName activity = new ComponentName(app, "own.Activity");
        pm.addActivityIfNotPresent(activity);
        pm.addIntentFilterForActivity(activity, new IntentFilter("act.A"));
        ComponentName receiver = new ComponentName(app, "own.Receiver");
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter("act.R"));

        assertEquals("own.Service", ComponentResolver.findService(app, "act.S", "fallback"));
        assertEquals("own.Activity", ComponentResolver.findActivity(app, "act.A", "fallback"));
        assertEquals("own.Receiver", ComponentResolver.findReceiver(app, "act.R", "fallback"));
    }

    @Test
    public void notificationCarriesAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // Asserting the icon id first means the comparison below can't pass with both sides unset.
        assertEquals(0x7f020000, app.getApplicationInfo().icon);
        assertEquals(app.getApplicationInfo().icon,
                NotificationHelper.buildNotification(app).getSmallIcon().getResId());
    }

    @Test
    public void sdkComponentsAreDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        for (Class<?> service : new Class<?>[] {SpruceService.class, GuavaService.class, AvocadoService.class}) {
            // getServiceInfo throws when the component isn't declared, so a missing service fails
            // the test either way.
            assertNotNull(pm.getServiceInfo(new ComponentName(app, service), 0));
        }
        // The job service must be guarded by BIND_JOB_SERVICE, or the system won't bind it.
        assertEquals("android.permission.BIND_JOB_SERVICE",
                pm.getServiceInfo(new ComponentName(app, AvocadoService.class), 0).permission);
        assertNotNull(pm.getReceiverInfo(new ComponentName(app, HollyReceiver.class), 0));
        assertNotNull(pm.getActivityInfo(new ComponentName(app, PineappleActivity.class), 0));
    }
}
