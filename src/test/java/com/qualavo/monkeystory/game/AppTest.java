/*
 * Robolectric tests for the app's screen flow, the slot game's payouts and a single wheel's image
 * sequence. The class is itself a wheel listener that records every callback image in one list.
 */
package com.qualavo.monkeystory.game;

import static com.qualavo.monkeystory.R.drawable.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.qualavo.monkeystory.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements WheelSpinner.WheelListener {

    private MoGameActivity game = Robolectric.buildActivity(MoGameActivity.class).setup().get();
    private TextView spin = game.findViewById(R.id.spin);
    /**
     * A Vector, whose methods are synchronized, because the wheel thread adds to it and the test
     * thread reads it afterwards.
     */
    private java.util.Vector<Integer> shown = new java.util.Vector<>();

    public void newImage(int resid) {
        shown.add(resid);
    }

    public void newImage2(int resid) {
        shown.add(resid);
    }

    public void newImage3(int resid) {
        shown.add(resid);
    }

    /**
     * Asserts that the activity last started from the given one is of the expected class, then
     * builds it from that same intent.
     */
    private <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private void stopAt(int... mainImageIndices) throws InterruptedException {
        for (int w = 0; w < 3; w++) {
            game.wheels[w].stopWheels();
            game.wheels[w].join();
            // Overwriting the indices after the join fixes the outcome, and the following click
            // reaches stop() because wheels is still set.
            game.wheels[w].currentMainImageIndex = mainImageIndices[w];
        }
        spin.performClick();
    }

    @Test
    public void startOpensMainViewWhichOpensGameOnError() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainViewActivity view = open(splash, MainViewActivity.class);
        assertTrue(splash.isFinishing() && view.getIntent().getFlags() == Intent.FLAG_ACTIVITY_NO_ANIMATION);
        WebView web = (WebView) shadowOf(view).getContentView();
        assertEquals("http://203.0.113.10", shadowOf(web).getLastLoadedUrl());
        // Simulates a load failure, which must send the user on to the game with its task cleared.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "", "");
        assertTrue((open(view, MoGameActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        view.activity(MonkeyActivity.class);
        open(view, MonkeyActivity.class);
    }

    @Test
    public void spinPaysThreeEqualAndMonkeyOpens() throws Exception {
        TextView coins = game.findViewById(R.id.coins);
        spin.performClick();
        assertEquals("9900 Stop", coins.getText() + " " + spin.getText());
        // Lets the wheels run, then drains the main looper so their posted image updates reach the
        // grid.
        Thread.sleep(300);
        shadowOf(game.getMainLooper()).idle();
        assertNotNull(((ImageView) ((ViewGroup) shadowOf(game).getContentView()).getChildAt(3)).getDrawable());
        stopAt(3, 3, 3);
        // Three equal indices win, so 9900 + 1000 = 10900; the next spin costs 100, and 3, 3, 1
        // pays nothing, which leaves 10800.
        assertEquals("10900 Spin", coins.getText() + " " + spin.getText());
        spin.performClick();
        stopAt(3, 3, 1);
        assertEquals(10800, ShPref.getUsersCoins(game));

        ShPref.setUsersCoins(game, 99);
        spin.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(game.wheels);

        game.findViewById(R.id.monkey).performClick();
        open(game, MonkeyActivity.class);
    }

    @Test
    public void wheelStepsWrapsAndStops() throws Exception {
        int[] images = {sl11, sl22, sl33, sl44, sl55, sl66, coin};
        WheelSpinner wheel = new WheelSpinner(this, 1, 0);
        wheel.start();
        Thread.sleep(300);
        wheel.stopWheels();
        // Joins with a time limit, so a wheel that ignores stopWheels fails the assertion instead
        // of hanging.
        wheel.join(1000);
        assertTrue(!wheel.isAlive() && shown.size() > 3 * images.length);
        // Callbacks come in triples, one per step. The middle image of triple k is images[(k + 1)
        // % 7], so triple 0 shows sl22, triple 5 shows coin and triple 6 wraps back to sl11.
        for (int i = 0; i < shown.size(); i += 3) {
            assertEquals(images[(i / 3 + 1) % images.length], (int) shown.get(i + 1));
            // The first image of a step is never coin, and the third is coin only on steps where
            // the middle one is.
            assertTrue(shown.get(i) != coin && (shown.get(i + 2) != coin || shown.get(i + 1) == coin));
        }
    }
}
