/*
 * Checks the Score screen that follows a lost game. It shows the score from its intent and adds it
 * to the chosen group's scoreboard under the player's name. Its buttons and Back lead to that
 * scoreboard, to home or to a share intent. row flattens one table row into its cell texts, each
 * followed by a bar.
 */
package com.synovik.quiz;

import static com.synovik.quiz.Host.app;
import static com.synovik.quiz.Host.click;
import static com.synovik.quiz.Host.next;
import static com.synovik.quiz.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    private static String row(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void scoresGoOnTheGroupsScoreboardNewestFirst() throws Exception {
        TinyDB settings = new TinyDB(app());
        // Score takes the group from TinyDB, not from its intent, so the test stores sel_group and
        // the name that the category screen would have written.
        settings.putInt("sel_group", 1);
        settings.putString("sel_group_name", "Geography ");
        // No player_name is set yet, so this score is saved under the default name.
        Activity first = open(new Intent(app(), Score.class).putExtra("score", 3));
        assertEquals("3", ((Button) first.findViewById(R.id.score_button)).getText().toString());
        settings.putString("player_name", "Ann");
        // recreate destroys and rebuilds the screen with the same intent, so onCreate runs twice.
        // The board below still has two rows, not three, which shows the 5 is saved only once.
        Activity second = Robolectric.buildActivity(Score.class, new Intent(app(), Score.class).putExtra("score", 5))
                .setup().recreate().get();
        assertEquals("5", ((Button) second.findViewById(R.id.score_button)).getText().toString());

        click(second, R.id.button_scoreboard);
        Activity board = next(second);
        assertEquals("Geography - Scoreboard", ((TextView) board.findViewById(R.id.hitLbel)).getText().toString());
        TableLayout table = board.findViewById(R.id.RHE);
        assertEquals(2, table.getChildCount());
        // Newest first: rank 1 is the later score 5 and rank 2 the earlier 3. Each name carries
        // its entry number, so the default name saved first reads "Play -1" and Ann's, saved
        // second, reads "Ann-2".
        assertEquals(" 1|Ann-2|5|", row(table, 0));
        assertEquals(" 2|Play -1|3|", row(table, 1));
        // Neighbouring rows get different background colors.
        assertNotEquals(((ColorDrawable) table.getChildAt(0).getBackground()).getColor(),
                ((ColorDrawable) table.getChildAt(1).getBackground()).getColor());
        // Back from the board goes to main_screen, not back to Score, and finishes the board.
        board.onBackPressed();
        assertTrue(next(board) instanceof main_screen);
        assertTrue(board.isFinishing());
    }

    @Test
    public void homeShareAndBackLeaveTheScore() throws Exception {
        Score score = (Score) open(new Intent(app(), Score.class).putExtra("score", 2));
        click(score, R.id.button_home1);
        // After Home, the progress dialog is not showing.
        assertFalse(score.progress.isShowing());
        assertTrue(next(score) instanceof main_screen);
        click(score, R.id.button_share);
        Intent share = shadowOf(score).getNextStartedActivity();
        // Share starts a bare ACTION_SEND intent carrying plain text, not one wrapped in a
        // chooser.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Back, like Home, starts main_screen, and it also finishes Score.
        score.onBackPressed();
        assertTrue(next(score) instanceof main_screen);
        assertTrue(score.isFinishing());
    }
}
