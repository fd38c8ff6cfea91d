/*
 * Shows the scoreboard of the selected question group as a table, newest result first, with a
 * banner ad below it. The selected group number and its name are read through settings_db. The
 * number of entries, and each entry's name and score, are read through score_db under keys built
 * from that group number, matching the keys Score writes after a quiz. The back button returns to
 * main_screen.
 */
package com.synovik.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Highscore extends AppCompatActivity {

    private static final String TOAST_TEXT = "Test ads are being shown. To show live ads, replace the ad unit ID in " +
            "res/values/strings.xml with your own ad unit ID.";
    /**
     * Both stores are built on the application context. Entry keys are read through score_db, and
     * the selected group and its name through settings_db.
     */
    public TinyDB score_db, settings_db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        score_db = new TinyDB(this.getApplicationContext());
        settings_db = new TinyDB(this.getApplicationContext());


        TableLayout tableLayout = findViewById(R.id.RHE);

        TextView name_ltv = findViewById(R.id.hitLbel);
        name_ltv.setText(settings_db.getString("sel_group_name") + "- Scoreboard");

        //tablerow settings
        int sn_pos = score_db.getInt("sn_pos" + settings_db.getInt("sel_group", 100), 0), color_chng = 1;

        // sn_pos starts at the number of entries stored for the group (key sn_pos plus the group
        // number, or group 100 when none is stored) and counts down. The newest entry is therefore
        // drawn first, and with no entries the loop never runs and the table stays empty.
        while (sn_pos >= 1) {
            TableRow tableRow = new TableRow(this);

            // Row backgrounds alternate between two colours, starting with the tinted one.
            if (color_chng == 1) {
                tableRow.setBackgroundColor(Color.parseColor("#81FDF1"));
                color_chng = 2;
            } else {
                tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                color_chng = 1;
            }

            TextView textView = new TextView(this);
            // The rank is the stored count plus one minus the current position, so it counts up
            // while positions go down: with 3 entries, entry 3 is shown as rank 1 and entry 1 as
            // rank 3. The count is read again from the store for each row.
            textView.setText(" " + ((score_db.getInt("sn_pos" + settings_db.getInt("sel_group", 100), 0) + 1) - sn_pos));
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15);

            TextView textView_name = new TextView(this);
            // Name and score keys join the group number and the position, for example name-100-2
            // and score-100-2. A score that isn't stored shows as 0.
            textView_name.setText(score_db.getString("name-" + settings_db.getInt("sel_group", 100) + "-" + sn_pos));
            textView_name.setTextColor(Color.BLACK);
            textView_name.setTextSize(15);

            TextView textView2 = new TextView(this);
            textView2.setText("" + score_db.getInt("score-" + settings_db.getInt("sel_group", 100) + "-" + sn_pos, 0));
            textView2.setTextColor(Color.BLACK);
            textView2.setTextSize(15);

            tableRow.addView(textView);
            tableRow.addView(textView_name);
            tableRow.addView(textView2);

            sn_pos--;


            tableLayout.addView(tableRow);
        }

        // The banner is created in code and added to this frame, then loaded with a default
        // request.
        FrameLayout adContainerView = findViewById(R.id.adm);
        // Create an AdView and set the ad unit ID on it.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Like Score, this activity is finished, so it does not stay on the back stack.
        Intent intent = new Intent(this, main_screen.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu and returning true makes the action bar show it; item clicks fall
        // through to the default handling.
        getMenuInflater().inflate(R.menu.menu_highscore, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        return super.onOptionsItemSelected(item);
    }
}
