/*
 * Test helpers that open screens through Robolectric from the very intents the app starts, so a
 * test moves through the game as a player would. open builds an activity and runs its lifecycle,
 * next opens whatever a screen started last, and await pumps the main looper until a condition
 * holds. play chains these from the launcher to a quiz that shows its first question.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** The host's part for the tests: opening screens as the game sends them, and waiting on it. */
final class Host {
    private Host() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Robolectric plays no sound: every clip gets a short, ready duration. */
    static void silentPlayers() {
        // Each clip is given 100 ms of length and no preparation delay. The setting is global, so
        // it must be made before the quiz creates its players.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static Activity open(Intent intent) throws Exception {
        // The class is taken from the intent's explicit component, so an intent without one throws
        // NullPointerException here.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the screen's views and
        // listeners exist once this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The launcher's start. */
    static main_screen home() throws Exception {
        // This is the intent the manifest marks as the launcher's, and the cast fails if that
        // screen is not main_screen.
        return (main_screen) open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Opens the screen that the given one started last. */
    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the most recent intent. A second next with no new start
        // passes null to open, which then throws.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Plays from the launcher: Play, then the group's button, until the first question shows. */
    static MainActivity play(int groupButton) throws Exception {
        main_screen home = home();
        click(home, R.id.button_play);
        Activity categories = next(home);
        click(categories, groupButton);
        MainActivity quiz = (MainActivity) next(categories);
        // The first question may not be shown yet when setup returns, so play waits until its text
        // is non-empty.
        await(() -> quiz.tv_qus.length() > 0);
        return quiz;
    }

    /** Runs the main thread until done holds, for 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. Each round sleeps to let other threads
        // progress, then runs everything queued on the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition that is still false after the last round fails the test here, instead of
        // letting the caller go on.
        assertTrue(done.getAsBoolean());
    }
}
