/*
 * Shows the score of the finished quiz and records it as a new scoreboard entry for the selected
 * question group. From here the user can go home, open the scoreboard or share the app. Going home
 * or to the scoreboard first shows a wait dialog and requests an interstitial ad; the ad listener
 * shows the ad once loaded and opens the chosen screen when the ad closes or fails to load.
 * butt_choice carries the choice from the button to the listener, and progress holds the dialog
 * that the listener cancels.
 */
package com.synovik.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Score extends AppCompatActivity {

    /**
     * Starts at 10, which matches neither branch of the ad listener. No screen opens until a home
     * click (1) or scoreboard click (2) sets it.
     */
    public int butt_choice = 10;
    public TinyDB score_db, settings_db;

    private static final String TOAST_TEXT = "Test ads are being shown. To show live ads, replace the ad unit ID in " +
            "res/values/strings.xml with your own ad unit ID.";

    /** The constant START_LEVEL. */
    private static final int START_LEVEL = 1;

    // UI elements.

    private Button score_botton, home_botton, scoreboard_botton, share_botton;
    private TextView mLevelTextView;
    private WebView wwv;
    private Button mNextLevelButton;
    private InterstitialAd mInterstitialAd;
    private int mLevel;
    private String m_Text = "";
    /**
     * Created anew for each ad request and cancelled by the ad callbacks, so loadInterstitial must
     * set it before any callback runs.
     */
    ProgressDialog progress;
    public String Intestri_ad_id;
    private int score = 0;
    int sn_pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        score_botton = findViewById(R.id.score_button);
        home_botton = findViewById(R.id.button_home1);
        scoreboard_botton = findViewById(R.id.button_scoreboard);
        share_botton = findViewById(R.id.button_share);

        score_db = new TinyDB(this.getApplicationContext());
        settings_db = new TinyDB(this.getApplicationContext());

        // Create the next level button, which tries to show an interstitial when clicked.
        mNextLevelButton = findViewById(R.id.next_level_button);
        // The next level button is disabled here and hidden below, so its click handler cannot
        // fire from the screen.
        mNextLevelButton.setEnabled(false);
        mNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitial();
            }
        });

        mLevel = START_LEVEL;

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = newInterstitialAd();
        mNextLevelButton.setVisibility(View.INVISIBLE);
        mLevelTextView = findViewById(R.id.level);

        // A score is recorded only when the launching intent carries extras, and only once: a
        // recreated screen shows it again without a new entry.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            score = extras.getInt("score");
            score_botton.setText("" + score);
        }
        if (extras != null && savedInstanceState == null) {

            //setting scoreboard
            sn_pos = score_db.getInt("sn_pos" + settings_db.getInt("sel_group",100), 0);
            // Positions start at 1, so a group's first score (stored count 0) becomes entry 1.
            sn_pos = sn_pos + 1;

            // These keys match the ones Highscore reads: with 2 entries in group 100, the score
            // goes to score-100-3 and sn_pos100 becomes 3.
            score_db.putInt("score-" + settings_db.getInt("sel_group",100) + "-" + sn_pos, score);
            score_db.putInt("sn_pos" + settings_db.getInt("sel_group",100), sn_pos);
            // A default player name is stored on first use. The entry name is that name, a dash
            // and the position, for example Play -3.
            if(settings_db.getString("player_name").equals("")){
                settings_db.putString("player_name", "Play ");
            }
            score_db.putString("name-" + settings_db.getInt("sel_group",100) + "-" + sn_pos, settings_db.getString("player_name") + "-" + sn_pos);

        }

        // Home and scoreboard clicks only record the choice and start the ad request; navigation
        // happens in the ad listener.
        home_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt_choice = 1;
                loadInterstitial();
            }
        });

        scoreboard_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butt_choice = 2;
                loadInterstitial();
            }
        });

        share_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text goes to any app that accepts plain text through ACTION_SEND, and
                // this screen stays open.
                Intent iin1 = new Intent();
                iin1.setAction(Intent.ACTION_SEND);
                iin1.putExtra(Intent.EXTRA_TEXT, "BEST Kannada GK Quiz - This App works in offline mode in all android phones and tablets..... https://play.google.com/store/apps/details?id=com.synovik.Kannada_GK_Quiz&hl=en");
                iin1.setType("text/plain");
                Score.this.startActivity(iin1);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back opens main_screen and finishes this activity, so it leaves the back stack.
        Intent intent = new Intent(this, main_screen.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new interstitial and sets the appropriate listeners.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing the ad as soon as it loads also dismisses the wait dialog, inside
                // showInterstitial.
                showInterstitial();
            }



            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the wait dialog is dismissed and the chosen destination is opened
                // directly, so the user is not left waiting on the spinner.
                progress.cancel();
                if(butt_choice == 1){
                    Intent intent = new Intent(Score.this, main_screen.class);
                    startActivity(intent);
                    finish();
                }else if(butt_choice == 2){
                    Intent iin = new Intent(Score.this, Highscore.class);
                    startActivity(iin);
                    finish();
                }

            }

            @Override
            public void onAdClosed() {

                // After the ad closes, the destination chosen by the button opens and this screen
                // finishes. With any other butt_choice the user stays here.
                if(butt_choice == 1){
                    Intent intent = new Intent(Score.this, main_screen.class);
                    startActivity(intent);
                    finish();
                }else if(butt_choice == 2){
                    Intent iin = new Intent(Score.this, Highscore.class);
                    startActivity(iin);
                    finish();
                }

            }

        });
        return interstitialAd;
    }

    /**
     * Shows the interstitial.
     */
    private void showInterstitial() {
        // progress is assigned only in loadInterstitial, so this step needs a load to have started
        // first.
        progress.cancel();
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }

    }

    private void loadInterstitial() {
        // Each click shows a fresh indeterminate spinner, then sends the request on the current ad
        // object. The result arrives through the listener set in newInterstitialAd.
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setProgress(0);
        progress.show();
        AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(request);
    }

    /**
     * Starts the next level.
     */
    private void goToNextLevel() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = newInterstitialAd();

        // A new ad object replaces the old one before loading, so the callbacks belong to this
        // request.
        loadInterstitial();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu leaves the action bar with no menu items.
        return true;
    }


}
