/*
 * Opens the category screen under Robolectric and checks three things. Its banner slot holds an
 * AdView. A group tap writes the group's index and name to TinyDB. A tap starts MainActivity only
 * when the intent carries "id" 1.
 */
package com.synovik.quiz;

import static com.synovik.quiz.Host.app;
import static com.synovik.quiz.Host.click;
import static com.synovik.quiz.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Test
    public void pickingAGroupStoresItAndOpensTheQuizOnlyForId1() throws Exception {
        TinyDB settings = new TinyDB(app());
        Activity picker = open(new Intent(app(), category_new.class));
        assertTrue(((FrameLayout) picker.findViewById(R.id.adm)).getChildAt(0) instanceof AdView);
        click(picker, R.id.b_group3);
        // The stored index is one less than the button's number: b_group3 stores 2 and b_group39
        // stores 38.
        assertEquals(2, settings.getInt("sel_group", 100));
        assertEquals("History ", settings.getString("sel_group_name"));
        click(picker, R.id.b_group39);
        assertEquals(38, settings.getInt("sel_group", 100));
        assertEquals("Group 39 ", settings.getString("sel_group_name"));
        // With no "id" extra the taps above still store the group, but they start nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());

        picker = open(new Intent(app(), category_new.class).putExtra("id", 1));
        click(picker, R.id.b_group2);
        Intent quiz = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(1, quiz.getIntExtra("Group", -1));
        // The quiz receives the label with an arrow sign after the trailing space, while the name
        // stored in TinyDB ends with the space alone.
        assertEquals("Geography \u21DB", quiz.getStringExtra("Group_name"));
        assertEquals("#084B8A", quiz.getStringExtra("Group_color"));
    }
}
