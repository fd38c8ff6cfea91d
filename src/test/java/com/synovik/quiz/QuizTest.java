/*
 * Plays real quizzes from the launcher with silent players and checks the rules through
 * MainActivity's fields and views. It covers where questions come from, scoring and lives, the two
 * end screens, 50:50, change-question, the sound label and the cancel dialog. Each test keeps its
 * quiz in one field so tearDown can cancel that quiz's timer. answer taps an option and then waits
 * for the game to move on.
 */
package com.synovik.quiz;

import static com.synovik.quiz.Host.app;
import static com.synovik.quiz.Host.await;
import static com.synovik.quiz.Host.click;
import static com.synovik.quiz.Host.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private MainActivity quiz;

    @Before
    public void setUp() {
        // This must run before play creates MainActivity, because the quiz sets up its players
        // while it starts.
        Host.silentPlayers();
    }

    @After
    public void tearDown() {
        // Cancelling timer1 keeps it from firing after the test ends; the null checks cover a test
        // that failed before a quiz existed.
        if (quiz != null && quiz.timer1 != null) {
            quiz.timer1.cancel();
        }
    }

    private TextView[] options() {
        return new TextView[]{quiz.tv_op1, quiz.tv_op2, quiz.tv_op3, quiz.tv_op4};
    }

    private TextView option(boolean right) {
        // Returns the first of op1 to op4 whose text equals ans when right is true, or differs
        // from it when right is false. The loop ends only by returning, so with no match it runs
        // past the array and throws ArrayIndexOutOfBoundsException.
        String[] texts = {quiz.op1, quiz.op2, quiz.op3, quiz.op4};
        for (int i = 0; ; i++) {
            if (texts[i].equals(quiz.ans) == right) {
                return options()[i];
            }
        }
    }

    private static int background(View view) {
        // This holds only while the quiz paints options with plain colors; any other background
        // drawable makes the cast throw ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Taps an option, then waits for the next question or the screen the game ends on. */
    private void answer(boolean right) throws InterruptedException {
        option(right).performClick();
        // Options stay disabled between a tap and the next question, so tv_op1 being enabled marks
        // the new question. peek, unlike get, leaves the end intent for the test to read.
        await(() -> quiz.tv_op1.isEnabled() || shadowOf(quiz).peekNextStartedActivity() != null);
    }

    @Test
    public void firstPlayReadsTheGroupsFileLaterPlaysReadTheStore() throws Exception {
        quiz = play(R.id.b_group1);
        TextView caption = quiz.findViewById(R.id.caption_group);
        assertEquals("SCIENCE ", caption.getText().toString());
        assertEquals(Color.parseColor("#424242"), caption.getCurrentTextColor());
        assertEquals("Lives : 5", quiz.tv_lives.getText().toString());

        List<String> lines = new ArrayList<>();
        // The file is read as the test expects the quiz to read it: six lines per question, with
        // the question text first and its four options on the next four lines.
        try (BufferedReader file = new BufferedReader(new InputStreamReader(app().getAssets().open("filename0.txt"), "UTF-8"))) {
            for (String line; (line = file.readLine()) != null; ) {
                lines.add(line);
            }
        }
        // After the first play the store holds the question count, lines / 6, so a 60-line file
        // gives total_qus0 = 10.
        assertEquals(lines.size() / 6, quiz.db.getInt("total_qus0", 0));
        int shown = lines.indexOf(quiz.tv_qus.getText().toString().substring("Q. ".length()));
        // The shown question must sit at a multiple of 6 in the file, that is, on a question line
        // and not on an option line.
        assertEquals(0, shown % 6);
        List<String> shownOptions = new ArrayList<>();
        for (TextView option : options()) {
            shownOptions.add(option.getText().toString());
        }
        // Sets compare the options without order, so a quiz that shuffles them still passes.
        assertEquals(new HashSet<>(lines.subList(shown + 1, shown + 5)), new HashSet<>(shownOptions));

        // Overwriting every q-0-n key, with n from 1 to the question count, shows whether the
        // second play takes its questions from the store instead of the file.
        for (int n = 1; n <= lines.size() / 6; n++) {
            quiz.db.putString("q-0-" + n, "Stored " + n);
        }
        quiz = play(R.id.b_group1);
        assertTrue(quiz.tv_qus.getText().toString().startsWith("Q. Stored "));
    }

    @Test
    public void rightAnswerScoresWrongAnswerCostsALife() throws Exception {
        quiz = play(R.id.b_group2);
        TextView right = option(true);
        // performClick acts at once, so the color, mark, score and sound below are checked before
        // the looper runs again, while all options are still disabled.
        right.performClick();
        assertEquals(Color.parseColor("#206613"), background(right));
        assertTrue(right.getText().toString().startsWith("\u2713"));
        assertEquals(1, quiz.my_score);
        assertTrue(quiz.true_ans_sound.isPlaying());
        for (TextView option : options()) {
            assertFalse(option.isEnabled());
        }

        await(() -> quiz.tv_op1.isEnabled());
        // The options are looked up again, because the next question puts new texts into the same
        // views.
        right = option(true);
        TextView wrong = option(false);
        wrong.performClick();
        assertEquals(Color.RED, background(wrong));
        assertTrue(wrong.getText().toString().startsWith("\u2718"));
        // A wrong tap also paints the right option in the same green, so the player sees the
        // answer.
        assertEquals(Color.parseColor("#206613"), background(right));
        assertTrue(quiz.false_ans_sound.isPlaying());
        await(() -> quiz.tv_op1.isEnabled());
        // The lost life shows only after the next question appears: Lives goes from 5 to 4, and
        // the score stays at 1.
        assertEquals("Lives : 4", quiz.tv_lives.getText().toString());
        assertEquals(1, quiz.my_score);
    }

    @Test
    public void noLivesLeftOpensScoreAPlayedThroughGroupTheCategories() throws Exception {
        quiz = play(R.id.b_group3);
        // Five wrong answers use up the five lives the game starts with, 5 - 5 = 0.
        for (int i = 0; i < 5; i++) {
            answer(false);
        }
        // Running out of lives starts Score, carrying the score, which is 0 here because no answer
        // was right.
        Intent end = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Score.class.getName(), end.getComponent().getClassName());
        assertEquals(0, end.getIntExtra("score", -1));
        assertTrue(quiz.gameover_sound.isPlaying());
        // This timer is cancelled now because play is about to replace the field, and tearDown
        // only reaches the last quiz.
        quiz.timer1.cancel();

        quiz = play(R.id.b_group4);
        int answered = 0;
        // The loop stops at the end screen or after total_q + 1 answers, so a game that never ends
        // cannot spin forever. With total_q = 10 it takes exactly 10 right answers.
        while (answered <= quiz.total_q && shadowOf(quiz).peekNextStartedActivity() == null) {
            answer(true);
            answered++;
        }
        assertEquals(quiz.total_q, answered);
        end = shadowOf(quiz).getNextStartedActivity();
        // Finishing every question of a group starts category_new rather than Score. The score it
        // carries equals the answers given, because all were right.
        assertEquals(category_new.class.getName(), end.getComponent().getClassName());
        assertEquals(answered, end.getIntExtra("score", -1));
        assertTrue(quiz.victory_sound.isPlaying());
    }

    @Test
    public void fiftyFiftyClearsTwoWrongOptions() throws Exception {
        quiz = play(R.id.b_group1);
        click(quiz, R.id.button_5050);
        List<String> left = new ArrayList<>();
        for (TextView option : options()) {
            // An option that 50:50 cleared has empty text, so only the options still shown are
            // counted.
            if (option.length() > 0) {
                left.add(option.getText().toString());
            }
        }
        assertEquals(2, left.size());
        assertTrue(left.contains(quiz.ans));
        // The button hides itself after one use.
        assertEquals(View.INVISIBLE, quiz.button_5050.getVisibility());
    }

    @Test
    public void changeQuestionShowsAnotherOne() throws Exception {
        quiz = play(R.id.b_group1);
        String first = quiz.tv_qus.getText().toString();
        click(quiz, R.id.button2);
        // Only inequality is checked, so a group whose next question had the same text would fail
        // here.
        assertNotEquals(first, quiz.tv_qus.getText().toString());
        assertEquals(View.INVISIBLE, quiz.button_change_q.getVisibility());
    }

    @Test
    public void speakerLabelSwitchesTheSound() throws Exception {
        quiz = play(R.id.b_group1);
        // Each click flips the label between the two speaker signs, so two clicks bring back the
        // first one.
        assertEquals("\uD83D\uDD0A", quiz.button_sound_on_off.getText().toString());
        click(quiz, R.id.voice_on_off);
        assertEquals("\uD83D\uDD07", quiz.button_sound_on_off.getText().toString());
        click(quiz, R.id.voice_on_off);
        assertEquals("\uD83D\uDD0A", quiz.button_sound_on_off.getText().toString());
    }

    @Test
    public void cancellingTheQuizAsksThenGoesHome() throws Exception {
        quiz = play(R.id.b_group1);
        // Back does not leave at once; it raises an alert dialog that must be answered.
        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Cancel the Quiz?", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the quiz running and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button starts main_screen and finishes the quiz.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        assertEquals(main_screen.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }
}
