/*
 * Shows a grid of quiz-group buttons and records which one the player picks: each click stores the
 * zero-based group index and the label in settings_db under "sel_group" and "sel_group_name". The
 * "id" extra read in onCreate then decides where to go. With 1 it opens MainActivity with the
 * index, label and color, with 10 it opens Highscore, and with any other value it only stores the
 * choice. Buttons 1 to 4 have their own listeners, while 38 and 39 go through menuloader, which
 * turns a button number into an index. A banner ad is loaded into the adm frame.
 */
package com.synovik.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class category_new extends AppCompatActivity {
    /**
     * Holds 44 entries, indexed by zero-based group index (0 to 43); the same entry colors a
     * button and is sent as "Group_color", so entry k must stay aligned with button k+1.
     */
    private String[] colors = {"#424242", "#084B8A", "#6A0888", "#0080FF","#d2149c","#587639","#424242","#d2149c",
            "#0080FF","#424242", "#088A85", "#084B8A", "#886A08", "#3B0B0B","#868A08","#088A85", "#886A08",
            "#3B0B0B", "#088A85", "#084B8A", "#6A0888", "#0080FF","#088A85", "#084B8A", "#6A0888", "#0080FF","#d2149c","#587639",
            "#424242","#868A08", "#088A85", "#886A08", "#3B0B0B","#088A85", "#084B8A", "#6A0888", "#0080FF","#088A85", "#084B8A",
            "#6A0888", "#0080FF","#d2149c","#587639","#424242"};
    /**
     * Shared key-value store that every button click writes to before any activity is started.
     */
    public TinyDB settings_db;
    private static final String TOAST_TEXT = "Test ads are being shown. To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad unit ID.";
    ProgressDialog progressDialog;
    /**
     * Mode taken from the launching intent: 1 opens the quiz, 10 opens the high scores, and it
     * stays 0 when no extras were passed, so clicks then only save the selection.
     */
    public int id_valu=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_new);


        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        settings_db = new TinyDB(getApplicationContext());

        // get the intent extras
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            // Bundle.getInt returns 0 when "id" is absent, which gives the same store-only
            // behaviour.
            id_valu=bundle.getInt("id");
        }

        final Button g1 = findViewById(R.id.b_group1);
        final Button g2 = findViewById(R.id.b_group2);
        final Button g3 = findViewById(R.id.b_group3);
        final Button g4 = findViewById(R.id.b_group4);

        final Button g38 = findViewById(R.id.b_group38);
        final Button g39 = findViewById(R.id.b_group39);

        g1.setVisibility(View.VISIBLE);
        g2.setVisibility(View.VISIBLE);
        g3.setVisibility(View.VISIBLE);
        g4.setVisibility(View.VISIBLE);
        // INVISIBLE hides these two buttons but keeps their layout space, unlike GONE.
        g38.setVisibility(View.INVISIBLE);
        g39.setVisibility(View.INVISIBLE);
        g38.setEnabled(false);
        g1.setBackgroundColor(Color.parseColor(colors[0]));
        g2.setBackgroundColor(Color.parseColor(colors[1]));
        g3.setBackgroundColor( Color.parseColor(colors[2]));
        g4.setBackgroundColor(Color.parseColor(colors[3]));
        // Indexes 37 and 38 match what menuloader derives for buttons 38 and 39 (f_num - 1).
        g38.setBackgroundColor(Color.parseColor(colors[37]));
        g39.setBackgroundColor(Color.parseColor(colors[38]));

        g1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String gr_nam= g1.getText().toString().replace("\u21DB","");
                // Index 0 here must match the "Group" extra and colors[0], or the quiz and the
                // stored selection disagree.
                settings_db.putInt("sel_group",0);
                settings_db.putString("sel_group_name",gr_nam);

                // id_valu is read at click time, so it reflects the value set in onCreate.
                if(  id_valu==1)
                {
                    Intent myIntent = new Intent(category_new.this,MainActivity.class);
                    myIntent.putExtra("Group", 0);
                    // getText() is a CharSequence, so the extra is put as a CharSequence rather
                    // than a String.
                    myIntent.putExtra("Group_name", g1.getText());
                    myIntent.putExtra("Group_color", colors[0]);
                    category_new.this.startActivity(myIntent);
                } else if( id_valu==10){
                    // Highscore receives no extras; only the values just stored in settings_db
                    // carry the selection.
                    Intent myIntent = new Intent(category_new.this,Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Same flow as g1 with index 1; the two puts happen in the other order, which has no
        // effect because both finish before the intent is built.
        g2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gr_nam= g2.getText().toString().replace("\u21DB","");
                settings_db.putString("sel_group_name",gr_nam);
                settings_db.putInt("sel_group",1);

                if( id_valu==1)
                {
                    Intent myIntent = new Intent(category_new.this,MainActivity.class);

                    myIntent.putExtra("Group", 1);
                    myIntent.putExtra("Group_name", g2.getText());
                    myIntent.putExtra("Group_color", colors[1]);
                    category_new.this.startActivity(myIntent);
                }
                else if( id_valu==10){
                    Intent myIntent = new Intent(category_new.this,Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Same flow with index 2.
        g3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gr_nam= g3.getText().toString().replace("\u21DB","");
                settings_db.putString("sel_group_name",gr_nam);
                settings_db.putInt("sel_group",2);


                if(  id_valu==1)
                {
                    Intent myIntent = new Intent(category_new.this,MainActivity.class);

                    myIntent.putExtra("Group", 2);
                    myIntent.putExtra("Group_name", g3.getText());
                    myIntent.putExtra("Group_color", colors[2]);
                    category_new.this.startActivity(myIntent);
                }
                else if( id_valu==10){
                    Intent myIntent = new Intent(category_new.this,Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Same flow with index 3.
        g4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gr_nam= g4.getText().toString().replace("\u21DB","");
                settings_db.putString("sel_group_name",gr_nam);
                settings_db.putInt("sel_group",3);

                if(  id_valu==1)
                {
                    Intent myIntent = new Intent(category_new.this,MainActivity.class);
                    myIntent.putExtra("Group", 3);
                    myIntent.putExtra("Group_name", g4.getText());
                    myIntent.putExtra("Group_color", colors[3]);
                    category_new.this.startActivity(myIntent);
                }
                else if( id_valu==10){
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }
        });

        // Button 38 maps to group index 37 inside menuloader.
        g38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuloader(g38,38);
            }
        });

        g39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuloader(g39,39);
            }
        });

        // The banner is created in code and added to the adm frame, with its unit ID read from a
        // string resource.
        FrameLayout adm = findViewById(R.id.adm);

        // Create an ad.
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        adm.addView(mAdView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The ad is requested only after the view is attached to the frame.
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without doing anything.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Button numbers start at 1, group indexes at 0.
    public void menuloader(Button button1 , int f_num){

        // Example: button 39 gives new_num 38, so "sel_group" becomes 38 and colors[38] is sent;
        // f_num must be 1 to 44 to stay inside colors.
        int new_num=f_num-1;
        String gr_nam= button1.getText().toString().replace("\u21DB","");
        settings_db.putInt("sel_group",(new_num));
        settings_db.putString("sel_group_name",gr_nam);


        if(  id_valu==1)
        {
            Intent myIntent = new Intent(category_new.this,MainActivity.class);
            myIntent.putExtra("Group", (new_num));
            myIntent.putExtra("Group_name", button1.getText());
            // Uses the same index as "Group" so the quiz screen and the button share a color.
            myIntent.putExtra("Group_color", colors[(new_num)]);
            category_new.this.startActivity(myIntent);
        } else if( id_valu==10){
            Intent myIntent = new Intent(category_new.this, Highscore.class);
            category_new.this.startActivity(myIntent);
        }
    }

}
