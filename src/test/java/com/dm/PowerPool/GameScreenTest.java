/*
 * Starts the PowerPool activity under Robolectric and drives it the way the engine would. Static
 * controls on decode, MiCommplatform and Il7XvIj8 pick the route and whether a payment succeeds.
 * The tests then check what those classes recorded (last order, last charge, login count), along
 * with toasts, dialogs, is_vir, saved preferences and whether the activity is finishing.
 */
package com.dm.PowerPool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.Zcdzp3yV.NOWJ7E9f.Il7XvIj8;
import com.dm.ExitGuard;
import com.theKezi.decode;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import welnevia.cc.DATA;

/** The game screen as the engine drives it: buying, login, rewards, gift overlay, exit, points. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Before
    public void resetStatics() {
        decode.setAnswer(0);
        MiCommplatform.setPaid(false);
        Il7XvIj8.setPaid(false);
        Cocos2dxRenderer.is_vir = false;
        ReflectionHelpers.setStaticField(PowerPool.class, "is_login", false);
        ReflectionHelpers.setStaticField(PowerPool.class, "is_first_login", false);
        ReflectionHelpers.setStaticField(PowerPool.class, "login_time", 0f);
    }

    private static PowerPool start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerPool.class);
        // setup runs create, start and resume, so the activity is fully up before a test touches
        // it.
        return Robolectric.buildActivity(PowerPool.class, intent).setup().get();
    }

    private static PowerPool startGiftRoute() {
        // The answer is set before start, because the layout built at start already shows the
        // chosen route.
        decode.setAnswer(1, false);
        return start();
    }

    private static void idle() {
        // Runs everything posted to the main looper, which is where the tests expect charges,
        // toasts and exits to land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertNoToast() {
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void switchPicksTheRoute() {
        PowerPool xiaomi = start();
        // Answer 0 gives the MiCommplatform route: the Cocos2dx GL view alone in the content
        // frame.
        assertTrue(xiaomi.findViewById(32848) instanceof Cocos2dxGLSurfaceView);
        assertEquals(1, ((ViewGroup) xiaomi.findViewById(android.R.id.content)).getChildCount());

        // Answer 1 with true still gives a single child; only 1 with false adds the gift overlay
        // as a second child.
        decode.setAnswer(1, true);
        assertEquals(1, ((ViewGroup) start().findViewById(android.R.id.content)).getChildCount());

        PowerPool giftRoute = startGiftRoute();
        ViewGroup content = giftRoute.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        // The second child holding img3 shows that gift's static views were attached to this
        // activity.
        assertSame(content.getChildAt(1), gift.img3.getParent());
    }

    @Test
    public void xiaomiBuyLogsInFirstThenOrdersProduct() {
        PowerPool game = start();
        // Logins are compared to the count after start, not to zero, so any login made during
        // start is left out.
        int logins = MiCommplatform.getLogins();
        // Not logged in yet, so this buy only starts a login and places no order.
        game.buyKeys(1);
        assertEquals(logins + 1, MiCommplatform.getLogins());
        assertNull(MiCommplatform.getLastBuyInfo());

        game.buyKeys(1);
        assertEquals("tq03", MiCommplatform.getLastBuyInfo().getProductCode());
        String firstOrder = MiCommplatform.getLastBuyInfo().getCpOrderId();
        // Each order must get a fresh cpOrderId, even for the same product.
        game.buyKeys(1);
        assertNotEquals(firstOrder, MiCommplatform.getLastBuyInfo().getCpOrderId());
        idle();
        // An unpaid order shows no toast and leaves is_vir false.
        assertNoToast();
        assertFalse(Cocos2dxRenderer.is_vir);

        MiCommplatform.setPaid(true);
        // Once paid, id 3 orders tq04, and the success sets is_vir and shows the success toast
        // after the looper idles.
        game.buyKeys(3);
        idle();
        assertEquals("tq04", MiCommplatform.getLastBuyInfo().getProductCode());
        assertTrue(Cocos2dxRenderer.is_vir);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idsWithoutProductOrderNothing() {
        PowerPool game = start();
        // With login already done, only a missing product for ids 2, 4, 7 and 0 can explain why
        // nothing is ordered.
        ReflectionHelpers.setStaticField(PowerPool.class, "is_login", true);
        for (int id : new int[] {2, 4, 7, 0}) {
            game.buyKeys(id);
        }
        assertNull(MiCommplatform.getLastBuyInfo());
    }

    @Test
    public void giftRouteChargesThroughSecondPaySdk() {
        PowerPool game = startGiftRoute();
        game.buyKeys(3);
        // The gift route posts its charge, so nothing is recorded until the looper idles.
        assertNull(Il7XvIj8.getLastCharge());
        idle();
        assertEquals("20", Il7XvIj8.getLastCharge().getPrice());
        assertEquals("60钻石", Il7XvIj8.getLastCharge().getItemName());
        assertEquals("2294", Il7XvIj8.getLastColumnId());
        assertNoToast();

        Il7XvIj8.setPaid(true);
        game.buyKeys(5);
        idle();
        // Id 3 charges price 20 on column 2294, while id 5 uses column 2295.
        assertEquals("2295", Il7XvIj8.getLastColumnId());
        assertNoToast();
        // A paid charge for id 5 gives neither a toast nor is_vir, whereas a paid id 3, next, does
        // show the toast.
        assertFalse(Cocos2dxRenderer.is_vir);

        game.buyKeys(3);
        idle();
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiftiethFrameStartsLoginOnce() {
        PowerPool game = start();
        int logins = MiCommplatform.getLogins();
        // 49 frames start nothing, the 50th starts one login, and the 100 frames after it start no
        // more.
        for (int i = 0; i < 49; i++) {
            game.update();
        }
        assertEquals(logins, MiCommplatform.getLogins());
        game.update();
        assertEquals(logins + 1, MiCommplatform.getLogins());
        for (int i = 0; i < 100; i++) {
            game.update();
        }
        assertEquals(logins + 1, MiCommplatform.getLogins());
    }

    @Test
    public void twoHundredFramesSaveTheAddFlag() {
        PowerPool game = start();
        // The add flag is read through a fresh DATA, so it must be saved: false after 199 updates,
        // true after 200.
        for (int i = 0; i < 199; i++) {
            game.update();
        }
        assertFalse(new DATA(game).get_add());
        game.update();
        assertTrue(new DATA(game).get_add());
    }

    @Test
    public void giftOverlayBuysPacksAndClosesGame() {
        PowerPool game = startGiftRoute();
        // fm_gift at the start shows the gift pack; the close image then only hides it
        assertEquals(View.VISIBLE, gift.img3.getVisibility());
        // Closing hides the overlay's parent view, not img3 itself.
        gift.img_close.performClick();
        idle();
        assertEquals(View.GONE, ((View) gift.img3.getParent()).getVisibility());

        // show_gift is private, so it is reached by reflection, and isShown then proves the parent
        // is visible again.
        ReflectionHelpers.callInstanceMethod(game, "show_gift");
        assertTrue(gift.img3.isShown() && gift.img_close.isShown());
        // Tapping the pack buys through column 2295 and hides the pack.
        gift.img3.performClick();
        idle();
        assertFalse(gift.img3.isShown());
        assertEquals("2295", Il7XvIj8.getLastColumnId());

        // On the gift route, back shows img4 instead of a dialog, and tapping img4 buys through
        // column 2296.
        game.onBackPressed();
        assertTrue(gift.img4.isShown());
        gift.img4.performClick();
        idle();
        assertEquals("2296", Il7XvIj8.getLastColumnId());

        // A second back followed by close hides img4 and posts an exit, which ExitGuard turns into
        // a SecurityException when idling runs it.
        game.onBackPressed();
        gift.img_close.performClick();
        assertFalse(gift.img4.isShown());
        assertThrows(SecurityException.class, () -> ExitGuard.run(GameScreenTest::idle));
        assertTrue(game.isFinishing());
    }

    @Test
    public void backOnXiaomiRouteAsksBeforeExit() {
        PowerPool game = start();
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出游戏?", shadowOf(dialog).getTitle().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button only dismisses the dialog, so the game keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button posts an exit, so the looper runs inside ExitGuard to keep
        // System.exit from ending the test JVM.
        assertThrows(SecurityException.class,
                () -> ExitGuard.run(() -> {
                    again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    idle();
                }));
        assertTrue(game.isFinishing());
    }

    @Test
    public void pointsAreSaved() {
        PowerPool game = start();
        int before = new DATA(game).get_point();
        // Adding 5 and using 2 must leave the saved count 3 above where it began.
        game.add_point(5);
        game.use_point(2);
        assertEquals(before + 3, new DATA(game).get_point());
    }

    @Test
    public void consumeFlagsFollowSavedBits() {
        PowerPool game = start();
        // The value is 1 << 3 = 8, saved with commit so it is written at once. Bit 3 set makes
        // getconsumeAsync(3) false and bit 2 clear makes getconsumeAsync(2) true; after cleaning,
        // 3 reads true again.
        game.getSharedPreferences(PowerPool.SPNAME, Context.MODE_PRIVATE).edit()
                .putInt("consumeAsync", 1 << 3).commit();
        assertFalse(game.getconsumeAsync(3));
        assertTrue(game.getconsumeAsync(2));
        game.cleanconsumeAsync();
        assertTrue(game.getconsumeAsync(3));
    }
}
