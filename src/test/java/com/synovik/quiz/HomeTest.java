/*
 * Drives the launcher's three buttons and follows each started intent. Play opens the category
 * screen with id 1, whose group button starts MainActivity. Scoreboard opens it with id 10, whose
 * group button opens Highscore. Settings starts the settings screen.
 */
package com.synovik.quiz;

import static com.synovik.quiz.Host.click;
import static com.synovik.quiz.Host.home;
import static com.synovik.quiz.Host.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        main_screen home = home();
        click(home, R.id.button_play);
        // next consumes the intent that home started last, so each click must come right before
        // its own next call.
        Activity categories = next(home);
        assertEquals(1, categories.getIntent().getIntExtra("id", 0));
        click(categories, R.id.b_group1);
        // The quiz is only checked through its intent and never opened, so no quiz timer or player
        // runs in this test.
        assertEquals(MainActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.button_scoreboards);
        categories = next(home);
        assertEquals(10, categories.getIntent().getIntExtra("id", 0));
        click(categories, R.id.b_group1);
        assertTrue(next(categories) instanceof Highscore);

        click(home, R.id.button_settings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(settings.class.getName(), settings.getComponent().getClassName());
    }
}
