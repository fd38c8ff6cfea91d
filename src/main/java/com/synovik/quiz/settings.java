/*
 * Lets the player switch sound on or off and set a player name, keeping both in TinyDB under
 * "sound" (1 on, 0 off) and "player_name". onCreate loads the stored values into the checkbox and
 * text field, seeding defaults when nothing is stored, and the listeners write changes back
 * straight away. Back always returns to a fresh main_screen, and a banner ad is loaded into the
 * adm frame.
 */
package com.synovik.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class settings extends AppCompatActivity {
    private TinyDB settings_db;
    private static final String TOAST_TEXT = "Test ads are being shown. To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad unit ID.";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        settings_db =new TinyDB(getApplicationContext());
        final CheckBox sound_ck = findViewById(R.id.sound_on_off_chk);
        final  EditText player_name_tb = findViewById(R.id.player_name_tb) ;

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        // 10 means no sound setting stored yet
        if(settings_db.getInt("sound", 10) == 1)
        {
            // A stored 1 means sound on.
            sound_ck.setChecked(true);
        }else if(settings_db.getInt("sound", 10) == 0)
        {
            sound_ck.setChecked(false);
        } else if(settings_db.getInt("sound", 10) == 10)
        {
            // On first run the default "on" is saved, so later reads find 1; any other stored
            // value leaves the checkbox as the layout defines it.
            settings_db.putInt("sound",1);
            sound_ck.setChecked(true);
        }


        // An empty stored name shows the default "Play " instead of a blank field.
        if(settings_db.getString("player_name").equals("")  )
        {
            player_name_tb.setText("Play ");
        }else{
            player_name_tb.setText(settings_db.getString("player_name"));
        }


        sound_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For a CheckBox, the click has already toggled the state when onClick runs, so
                // isChecked() gives the new value.
                if(sound_ck.isChecked()){
                    settings_db.putInt("sound",1);
                }else{
                    settings_db.putInt("sound",0);
                }
            }
        });



        // Saves on each key event; an empty field is saved as "Play ", the same default onCreate
        // shows.
        player_name_tb.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(player_name_tb .getText().toString().equals("") )
                {
                    settings_db.putString("player_name","Play ");
                }else{
                    settings_db.putString("player_name", player_name_tb.getText().toString() );
                }


                // Returning false leaves the key event unconsumed, so the field still handles the
                // key itself.
                return false;
            }
        });



        // Tapping the field saves its current text under the same empty-to-"Play " rule.
        player_name_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(player_name_tb .getText().toString().equals("") )
                {
                    settings_db.putString("player_name", "Play ");
                }else{
                    settings_db.putString("player_name", player_name_tb.getText().toString() );
                }
            }
        });

        //Ad stuf
        FrameLayout adm = findViewById(R.id.adm);

        // Create an ad.
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
        // Same banner setup as the category screen: fixed BANNER size with the unit ID from
        // resources.
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId( getString(R.string.banner_ad_unit_id));

        adm.addView(mAdView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The ad is loaded after the view has been added to the frame.
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new main_screen instead of calling super, and finishing keeps this screen
        // off the back stack.
        Intent intent = new Intent(this, main_screen.class);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
