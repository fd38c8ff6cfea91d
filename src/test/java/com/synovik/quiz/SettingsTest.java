/*
 * Goes from the launcher into settings and checks that the sound box and the name field write to
 * TinyDB at once. It also checks that an emptied name falls back to the default, and that a later
 * quiz starts with the muted label once sound is 0.
 */
package com.synovik.quiz;

import static com.synovik.quiz.Host.app;
import static com.synovik.quiz.Host.click;
import static com.synovik.quiz.Host.home;
import static com.synovik.quiz.Host.next;
import static com.synovik.quiz.Host.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void soundAndNameAreStoredAndTheQuizReadsTheSound() throws Exception {
        TinyDB store = new TinyDB(app());
        main_screen home = home();
        click(home, R.id.button_settings);
        Activity settings = next(home);
        CheckBox sound = settings.findViewById(R.id.sound_on_off_chk);
        EditText name = settings.findViewById(R.id.player_name_tb);
        assertTrue(sound.isChecked());
        // A missing key would read as 10, so seeing 1 shows that opening settings has already
        // stored the sound setting.
        assertEquals(1, store.getInt("sound", 10));
        assertEquals("Play ", name.getText().toString());

        sound.performClick();
        assertEquals(0, store.getInt("sound", 10));
        name.setText("Ann");
        // setText alone is not what saves the name; the test sends a key-up event on the field for
        // that.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_N));
        assertEquals("Ann", store.getString("player_name"));
        name.setText("");
        // Clicking the emptied field stores "Play " in place of an empty name.
        name.performClick();
        assertEquals("Play ", store.getString("player_name"));
        settings.onBackPressed();
        assertTrue(next(settings) instanceof main_screen);
        assertTrue(settings.isFinishing());

        // Players are silenced only now, just before play creates the quiz, since the settings
        // screen plays nothing.
        Host.silentPlayers();
        MainActivity quiz = play(R.id.b_group1);
        // The quiz opens with the muted sign because the store holds sound = 0.
        assertEquals("\uD83D\uDD07", quiz.button_sound_on_off.getText().toString());
    }
}
