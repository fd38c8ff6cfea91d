/*
 * Runs a multiple-choice quiz for one question group named in the launching intent's extras. A
 * background task imports the group's asset text file into DatabaseHandler when no count is stored
 * for that group, six lines per question, and sizes a used-question array. load_new_qus then draws
 * unused questions at random, shuffles their four options and shows them. ans_find marks the tap,
 * adjusts score or lives and schedules the next load_new_qus three seconds later, so the two
 * alternate until lives run out or every question is marked. Rewarded videos gate the 50-50 and
 * change-question helpers, and a call counter paces an interstitial.
 */
package com.synovik.quiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    private static final String TOAST_TEXT = "Test ads are being shown. " +
            "To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad " +
            "unit ID.";
    AdRequest adRequestInter;
    public Button next_button;
    public TextView tv_lives;
    public ColorDrawable op_color1;
    public Button button_5050, button_change_q;
    public TextView button_sound_on_off;
    /**
     * Holds every imported question under keys of the form "q-", "op1-" to "op4-" and "ans-" plus
     * group and question number, and the per-group count under "total_qus" plus group.
     */
    DatabaseHandler db = new DatabaseHandler(this);
    public Contact pk;
    public ArrayList datas;
    public MediaPlayer true_ans_sound,false_ans_sound,gameover_sound,victory_sound;
    public TinyDB settings_db;
    private ProgressDialog pd = null;
    private Object data = null;
    Timer timer,timer1;
    ProgressDialog progress,progressDialog;
    /**
     * Cycles through 1 to 5, once per load_new_qus call. At 2 it creates the interstitial, and at
     * 5 it loads it and wraps back to 1.
     */
    int intrest_ad_cont=1;
    InterstitialAd mInterstitialAd;
    public int total_marked_qus=0;
    /**
     * Chosen from the "Group" extra, defaulting to 0. It selects both the asset file name and the
     * database key prefix.
     */
    public int group=0;
    public String op_color="#2E64FE";
    public int fifty_sw=10;
    public int chang_sw=10;
    /**
     * reward_choice records which helper the next reward pays for: 1 for 50-50, 2 for change
     * question, 0 for none. It is set before mAd.show and read in onRewarded. reward_count counts
     * loaded videos, and load_new_qus stops requesting more once it reaches 4.
     */
    public int reward_choice=0,reward_count=0;

    private RewardedVideoAd mAd;

    int qus_no = 1;
    /**
     * total_q is the number of questions in the group. availabile_ch is the remaining lives,
     * starting at 5 and reset to 5 when a game ends.
     */
    int total_q,line_no=1,availabile_ch = 5;
    int my_score = 0;String qus, op1, op2, op3, op4, ans ;
    /**
     * is_last_qus_sw becomes 1 once every question is marked. qus_no_list flags used questions by
     * number, 1 meaning already drawn.
     */
    int is_last_qus_sw=0;public int[] qus_no_list;
    public TextView tv_qus, tv_op1, tv_op2, tv_op3, tv_op4;
   private String AD_UNIT_ID = "";
    private String APP_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        // Extras may be absent. Then group stays 0 and the default option colour stays in
        // op_color.
        Bundle strtDt = getIntent().getExtras();
        if(strtDt !=null) {
            group=strtDt.getInt("Group");}
        TextView category=findViewById(R.id.caption_group);
        String category_name = "";
        if (strtDt != null) {category_name = strtDt.getString("Group_name"); }
        // Strips the marker character from the passed name and uppercases it for the caption.
        category_name=category_name.replace("\u21DB","");

        category_name=category_name.toUpperCase();
        category.setText(category_name);
        // The same colour later paints every option's background each time a new question is
        // shown.
        if (strtDt != null) {category.setTextColor(Color.parseColor(strtDt.getString("Group_color")));op_color=strtDt.getString("Group_color"); }

        settings_db = new TinyDB(getApplicationContext());
        line_no=1;
        tv_lives = findViewById(R.id.textv);
        tv_qus = findViewById(R.id.tv_qus);
        tv_op1 = findViewById(R.id.tv_op1);
        tv_op2 = findViewById(R.id.tv_op2);
        tv_op3 = findViewById(R.id.tv_op3);
        tv_op4 = findViewById(R.id.tv_op4);
        button_5050 = findViewById(R.id.button_5050);
        button_change_q = findViewById(R.id.button2);
        button_sound_on_off = findViewById(R.id.voice_on_off);


        // The "sound" setting is 1 for audible players, 0 for players built from the blank
        // resource, and 10 when unset, which stores 1 and uses audible ones. Silent mode still
        // creates players, so the start() calls elsewhere need no check.
        if (settings_db.getInt("sound",10)==1)
        {  true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);  ;button_sound_on_off.setText("\uD83D\uDD0A");}else if(settings_db.getInt("sound",10)==0){true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);victory_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);button_sound_on_off.setText("\uD83D\uDD07");}
        else if(settings_db.getInt("sound",10)==10){settings_db.putInt("sound",1);true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);button_sound_on_off.setText("\uD83D\uDD0A");}
        pk = new Contact();datas = new ArrayList();
        button_5050.setVisibility(View.VISIBLE);
        button_change_q.setVisibility(View.VISIBLE);

        AD_UNIT_ID = getString(R.string.Rewarded_video_ad_id);
        APP_ID = getString(R.string.admob_app_id);

        // The rewarded instance is only created here. Videos are requested later by
        // loadRewardedVideoAd from load_new_qus.
        MobileAds.initialize(this, APP_ID);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // Not cancelable. It stays up until DownloadTask.onPostExecute dismisses it.
        pd = ProgressDialog.show(MainActivity.this, "", "Loading...", true, false);
        new DownloadTask().execute("Any parameters my download task needs here");
        button_5050.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // With a video ready, the user is offered it and
                                               // reward_choice becomes 1, so onRewarded applies the
                                               // helper. Without one, the helper is applied at once
                                               // and the button is hidden.
                                               if (mAd.isLoaded()) {
                                              AlertDialog.Builder adb=new AlertDialog.Builder(MainActivity.this);
                                                   adb.setMessage("WATCH A VIDEO \n\nWould you like to watch a short video to get Rewarded \"50-50\" option?");
                                                   adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int which) {
                                                           reward_choice = 1;
                                                           mAd.show();
                                                       }});adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int which) {
                                                   }});adb.create().show(); } else {
                                                   // z counts removals so that at most two options are
                                                   // cleared. For answer op3: op1 is cleared and z
                                                   // becomes 2, op2 is cleared and z becomes 3, then
                                                   // op4 is skipped. For answer op1: op2 and op3 are
                                                   // cleared. Options already blank are passed over.
                                                   int z=1;
                                                   if ( (!ans.equals(op1)) && (!(tv_op1.getText().equals("")))){tv_op1.setText("");z=2;}
                                                   if ((!ans.equals(op2)) && (z!=3) && (!(tv_op2.getText().equals("")))){tv_op2.setText("");z=z+1;}
                                                   if ( (!ans.equals(op3)) && (z!=3) && (!(tv_op3.getText().equals("")))){tv_op3.setText("");z=z+1;}
                                                   if ((!ans.equals(op4)) && (z!=3) && (!(tv_op4.getText().equals("")))){tv_op4.setText("");}
                                                   button_5050.setVisibility(View.INVISIBLE);} }});
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {Toast.makeText(getBaseContext(), "Select your Reward options 50-50 or Change Question", Toast.LENGTH_SHORT).show();button_5050.setVisibility(View.VISIBLE);button_change_q.setVisibility(View.VISIBLE);reward_choice=0;reward_count=reward_count+1;}
            @Override
            public void onRewardedVideoAdOpened() {}
            @Override
            public void onRewardedVideoStarted() {}
            @Override
            public void onRewardedVideoAdClosed() {reward_choice=0;button_5050.setVisibility(View.INVISIBLE);button_change_q.setVisibility(View.INVISIBLE); }
            @Override
            public void onRewarded(RewardItem reward) {
                // Here z starts at 2 on the assumption that op1 is cleared, and drops to 1 if it
                // is not. For answer op2: op1 is cleared (z 2), op3 is cleared (z 3), op4 is
                // skipped.
                if (reward_choice==1){int z=2; /*see watched video*/
              if (!ans.equals(op1)&& (!(tv_op1.getText().equals(""))) ){tv_op1.setText("");}else{z=1;}
                    if (!(ans.equals(op2))&& (z!=3) && (!(tv_op2.getText().equals("")))){tv_op2.setText("");z=z+1;}
                    if (!(ans.equals(op3))&& (z!=3) && (!(tv_op3.getText().equals("")))){tv_op3.setText("");z=z+1;}
                    if (!(ans.equals(op4))&& (z!=3) && (!(tv_op4.getText().equals("")))){tv_op4.setText("");}
                } else if(reward_choice==2){load_new_qus();}
                reward_choice=0;
                // Both helpers are hidden after any reward. That hidden 50-50 button lets the next
                // load_new_qus request a fresh video.
                button_5050.setVisibility(View.INVISIBLE);button_change_q.setVisibility(View.INVISIBLE);}
            @Override
            public void onRewardedVideoAdLeftApplication() {}
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) { if (mAd.isLoaded()) {
            }else{
                if (button_5050.getVisibility()==View.INVISIBLE) {
                    if (reward_count<4) {
                    }}
            }
            }
        });

        button_sound_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only on/off state here. The toggle releases and replaces
                // the players but does not write the "sound" setting.
                true_ans_sound.release();false_ans_sound.release();gameover_sound.release();victory_sound.release();
                if (button_sound_on_off.getText().equals("\uD83D\uDD0A"))
                {   button_sound_on_off.setText("\uD83D\uDD07");true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);victory_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);}
                else {true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);
                    button_sound_on_off.setText("\uD83D\uDD0A");}
            }
        });
        button_change_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as 50-50 with reward_choice 2. Without a loaded video, the question
                // is swapped immediately and the button hidden.
                if (mAd.isLoaded()) {
                    AlertDialog.Builder adb=new AlertDialog.Builder(MainActivity.this);
                    adb.setMessage("WATCH A VIDEO \n\nWould you like to watch a short video to get Rewarded \"CHANGE QUESTION\" option?");
                    adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            reward_choice = 2;
                            mAd.show();
                        }});adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }});adb.create().show(); } else {

                    load_new_qus();
                    button_change_q.setVisibility(View.INVISIBLE);} }});
        // Each option passes its current shuffled text to ans_find, which compares by string
        // equality.
        tv_op1.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {ans_find(op1);}});
        tv_op2.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {ans_find(op2);}});
        tv_op3.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {ans_find(op3);}});
        tv_op4.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {ans_find(op4);}});
        // The banner view is built in code and added to the frame from the layout.
        FrameLayout adContainerView = findViewById(R.id.adm);AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();adView.loadAd(adRequest);
    }
    /**
     * The outcome arrives through the rewarded listener set in onCreate.
     */
    private void loadRewardedVideoAd() {mAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());    }



    /**
     * Trace from 1: calls move it to 2, then create and 3, then 4, then 5, then load and 1.
     * loadInterstitial therefore always runs after newInterstitialAd has set mInterstitialAd.
     */
    public void cont_interst_ad()
    { if (intrest_ad_cont==2) {mInterstitialAd = newInterstitialAd();intrest_ad_cont=3;}
        else {if (intrest_ad_cont==5){loadInterstitial();intrest_ad_cont=1;}else{intrest_ad_cont=intrest_ad_cont+1;}}}
    /**
     * The listener shows the ad as soon as its load completes, so every load in cont_interst_ad
     * leads straight to a display.
     */
    private InterstitialAd newInterstitialAd() {InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {@Override
        public void onAdLoaded() {showInterstitial();}
            @Override
            public void onAdFailedToLoad(int errorCode) {}
            @Override
            public void onAdClosed() {}});return interstitialAd;}
    private void showInterstitial() {if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {mInterstitialAd.show();}}
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);}



    @Override
    protected void onResume() {
        super.onResume();}
    @Override
    protected void onPause() {
        super.onPause(); }
    @Override
    protected void onStop() {
        super.onStop(); }
    /**
     * Cancelling both timers stops a pending tick from calling load_new_qus or touching the
     * progress dialog after teardown.
     */
    @Override
    public void onDestroy() { super.onDestroy();
        if (timer != null) {timer.cancel();} if (timer1 != null) {timer1.cancel();}
        true_ans_sound.release();false_ans_sound.release();gameover_sound.release();victory_sound.release();}
    @Override
    public void onBackPressed() {
        // Confirming returns to main_screen and finishes this activity. "No" just dismisses the
        // dialog.
        new AlertDialog.Builder(MainActivity.this).setMessage("Are you sure you want to Cancel the Quiz?")
                .setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent n = new Intent(MainActivity.this,main_screen.class);
                        startActivity(n);finish();}
                }).setNegativeButton("No", null).show();}

    private class DownloadTask extends AsyncTask<String, Void, Object> {
        protected Object doInBackground(String... args) {
            BufferedReader reader = null;

            // A stored count of 0 means the group has not been imported yet.
            if (db.getInt("total_qus"+group,0)==0){
            try {
                    // Expected layout: repeating blocks of six lines, namely question, four
                    // options, then the answer text. The answer must equal one option's text
                    // exactly.
                    reader = new BufferedReader(
                            new InputStreamReader(getAssets().open("filename"+group+".txt"), "UTF-8"));
                    pk=new Contact();
                    String mLine;
                    int qus_nom=1;
                    int ques_item= 1;
                    while ((mLine = reader.readLine()) != null) {
                        if (ques_item==1) { db.putString("q-"+group+"-"+qus_nom,mLine); }
                        else if (ques_item==2){ db.putString("op1-"+group+"-"+qus_nom,mLine);}
                        else if (ques_item==3){ db.putString("op2-"+group+"-"+qus_nom,mLine);}
                        else if (ques_item==4){ db.putString("op3-"+group+"-"+qus_nom,mLine);}
                        else if (ques_item==5){ db.putString("op4-"+group+"-"+qus_nom,mLine);}
                        else if (ques_item==6){ db.putString("ans-"+group+"-"+qus_nom,mLine);}
                        line_no++;
                         if (ques_item==6){ques_item=1;qus_nom=qus_nom+1;}else{ques_item=ques_item+1;}
                        }
                    // Reached only after the whole file is read. On an IOException the count is
                    // not stored, so the next launch tries the import again.
                    total_q=qus_nom-1;db.putInt("total_qus"+group,total_q);
                 }catch (IOException e) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }else
            {total_q=db.getInt("total_qus"+group,0);}

            // Sized total_q+1 so that question numbers 1 to total_q index directly. Slot 0 can be
            // set by the fold in load_new_qus.
            qus_no_list=new int[total_q+1];
            for (int zz=0; zz<=total_q;zz++ ) {qus_no_list[zz]=0;}

            // The returned string is only stored into data.
            return "replace ";
        }


        @Override
        protected void onPostExecute(Object result) {
            data = result;
            if (pd != null) {
                pd.dismiss();
            }
            // Setting 1 here makes load_new_qus skip the loading spinner for the first question.
            qus_no=1;

            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            // Each helper gets a third of the width beside the lives label. For example, a
            // 1080-pixel display and a 300-pixel label give 260 pixels each.
            button_5050.setWidth((display.getWidth()-tv_lives.getWidth()) / 3) ;
            button_change_q.setWidth((display.getWidth()-tv_lives.getWidth()) / 3) ;
           load_new_qus();}}

public void load_new_qus()
{
    // qus_no still holds the previously shown number here. The spinner appears when that number is
    // above 1, and timer1 cancels both itself and the spinner at its first tick after 2 seconds.
    if (qus_no>1) {
     progress=new ProgressDialog(this);
    progress.setMessage("Loading Next Question");
    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progress.setIndeterminate(true);
    progress.setProgress(0);
    progress.show();
    timer1 = new Timer();
    timer1.schedule(new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.cancel();
                   timer1.cancel();}});
            }
    }, 2000, 2000);

    }

    cont_interst_ad();
    // A new video is requested only while the 50-50 button is hidden and fewer than four videos
    // have loaded.
    if ((button_5050.getVisibility()==View.INVISIBLE) && reward_count<4){
        loadRewardedVideoAd();
    }

    // 8 is a sentinel outside the shuffle range 0 to 3, meaning the slot is not filled yet.
    int temp_i0=8,temp_i1=8,temp_i2=8,temp_i3=8;
    pk = new Contact();
    // With no lives left, the else branch resets lives, plays the game-over sound and opens Score
    // with the final score.
    if (availabile_ch>0) {
        Random intGen = new Random();

        // Once every question is marked, the victory branch runs instead of drawing.
        if (is_last_qus_sw != 1) {
            int test_sw=0;
            // Repeats until it finds an unused question whose answer matches one of its shuffled
            // options.
            do {
                // nextInt returns 0 to total_q. A draw of 0 is folded onto question 1 and also
                // marks slot 0.
                qus_no = intGen.nextInt(total_q + 1);
                if (qus_no == 0) {
                    qus_no_list[qus_no]=1; qus_no = 1;
                }
                // A question is marked and counted before its answer is checked, so a question
                // whose answer matches no option is used up and a new one is drawn.
                if (qus_no_list[qus_no]==0) {
                    qus_no_list[qus_no]=1;
                    test_sw = 1;total_marked_qus=total_marked_qus+1;
                }

                if (test_sw==1) {
                    // shuffle the four options: fill the slots in order with distinct random indexes
                    int get_random=0;
                       Random intGen_op = new Random();
                    do {
                        // Values already placed are rejected. For example, draws of 2, 2, 0, 3, 1
                        // fill the slots with 2, 0, 3, 1, and the repeated 2 is skipped.
                        int random_op = intGen_op.nextInt(4);
                        if ((random_op!=temp_i0) && (random_op!=temp_i1) && (random_op!=temp_i2) && (random_op!=temp_i3))
                          {
                        if (get_random==0)
                        {temp_i0=random_op;}
                        else if (get_random==1)
                        {temp_i1=random_op;}
                        else if (get_random==2)
                        {temp_i2=random_op;}
                        else if (get_random==3)
                        {temp_i3=random_op;}
                        get_random++;
                    }  }while ((temp_i0==8) || (temp_i1==8) || (temp_i2==8) || (temp_i3==8));

                    // The key number is the shuffled index plus one. temp_i0 = 2 puts the text
                    // stored as "op3" into the first displayed option.
                    datas = new ArrayList();qus = "Q. " + db.getString("q-"+group+"-" + qus_no);
                    op1 = db.getString("op" + (temp_i0 + 1) + "-"+group+"-" + qus_no);
                    op2 = db.getString("op" + (temp_i1 + 1) + "-"+group+"-" + qus_no);
                    op3 = db.getString("op" + (temp_i2 + 1) + "-"+group+"-" + qus_no);
                    op4 = db.getString("op" + (temp_i3 + 1) + "-"+group+"-" + qus_no);  ans = db.getString("ans-"+group+"-" + qus_no);
                    // Resetting the sentinels makes a retry of the loop reshuffle from scratch.
                    temp_i0=8;temp_i1=8;temp_i2=8;temp_i3=8;
                    if (ans.equals(op1) || ans.equals(op2)|| ans.equals(op3)|| ans.equals(op4))
                    {test_sw=1;}else{test_sw=0;}
                }
                // Once every question is marked, the loop is forced to end. The next call then
                // takes the victory branch.
                if (total_marked_qus>=total_q){is_last_qus_sw=1;test_sw=1;}
            } while (test_sw != 1);
        }
        else
        {victory_sound.start();
            availabile_ch = 5;
            Intent n = new Intent(MainActivity.this, category_new.class);n.putExtra("score", my_score);startActivity(n);
        }
        // Restores the group colour over the result colours that ans_find applied.
        tv_op1.setBackgroundColor(Color.parseColor(op_color)); tv_op1.setTextColor(Color.WHITE);
        tv_op2.setBackgroundColor(Color.parseColor(op_color)); tv_op2.setTextColor(Color.WHITE);
        tv_op3.setBackgroundColor(Color.parseColor(op_color)); tv_op3.setTextColor(Color.WHITE);
        tv_op4.setBackgroundColor(Color.parseColor(op_color)); tv_op4.setTextColor(Color.WHITE);
        // Re-enables the taps that ans_find disabled.
        tv_op1.setEnabled(true); tv_op2.setEnabled(true);
        tv_op3.setEnabled(true); tv_op4.setEnabled(true);

        // Texts go through Html.fromHtml, so entries in the file may carry markup and entities.
        tv_qus.setText(Html.fromHtml(qus));
        tv_op1.setText(Html.fromHtml(op1));
        tv_op2.setText(Html.fromHtml(op2));
        tv_op3.setText(Html.fromHtml(op3));
        tv_op4.setText(Html.fromHtml(op4));
        tv_lives.setText("Lives : " + availabile_ch);}
    else
    {  availabile_ch = 5;gameover_sound.start();Intent n = new Intent(MainActivity.this, Score.class);n.putExtra("score", my_score);startActivity(n);}
}
    /**
     * Always highlights the correct option first, then judges the tapped text. A wrong tap is
     * painted red, costs one life and plays the failure sound. A right tap adds one to my_score. A
     * life count that reaches 0 is handled by the next load_new_qus.
     */
    public void ans_find(String ans_op) {
        if (ans.equals(op1)) {tv_op1.setBackgroundColor(Color.parseColor("#206613")); tv_op1.setTextColor(Color.WHITE);tv_op1.setText("\u2713 " + Html.fromHtml(op1));
        } else if (ans.equals(op2)) {tv_op2.setBackgroundColor(Color.parseColor("#206613"));tv_op2.setTextColor(Color.WHITE);tv_op2.setText("\u2713 " + Html.fromHtml(op2));
        } else if (ans.equals(op3)) {tv_op3.setBackgroundColor(Color.parseColor("#206613"));tv_op3.setTextColor(Color.WHITE);tv_op3.setText("\u2713 " + Html.fromHtml(op3));
        } else if (ans.equals(op4)) {tv_op4.setBackgroundColor(Color.parseColor("#206613"));tv_op4.setTextColor(Color.WHITE);tv_op4.setText("\u2713 " + Html.fromHtml(op4));}
         // When the tapped text equals the answer, none of these branches match, and the final
         // else scores the point.
         if (ans_op.equals(op1) && (!ans.equals(op1))) {tv_op1.setBackgroundColor(Color.RED);tv_op1.setTextColor(Color.WHITE);tv_op1.setText("\u2718 " + Html.fromHtml(op1));availabile_ch--; false_ans_sound.start();
        } else if (ans_op.equals(op2) && (!ans.equals(op2))) {tv_op2.setBackgroundColor(Color.RED);tv_op2.setTextColor(Color.WHITE);tv_op2.setText("\u2718 " + Html.fromHtml(op2));availabile_ch--;false_ans_sound.start();
        } else if (ans_op.equals(op3) && (!ans.equals(op3))) {tv_op3.setBackgroundColor(Color.RED);tv_op3.setTextColor(Color.WHITE);tv_op3.setText("\u2718 " + Html.fromHtml(op3));availabile_ch--;false_ans_sound.start();
        } else if (ans_op.equals(op4) && (!ans.equals(op4))) {tv_op4.setBackgroundColor(Color.RED);tv_op4.setTextColor(Color.WHITE);tv_op4.setText("\u2718 " + Html.fromHtml(op4));availabile_ch--;false_ans_sound.start();
        } else {my_score = my_score + 1;true_ans_sound.start();}
        // Disabling the options stops a second answer during the three-second pause.
        tv_op1.setEnabled(false);tv_op2.setEnabled(false);tv_op3.setEnabled(false);tv_op4.setEnabled(false);
        // The 3000 ms period never repeats, because the first tick cancels the timer.
        // runOnUiThread is needed since TimerTask runs on the timer's own thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                      load_new_qus();
                        timer.cancel();
                    }});}
        }, 3000, 3000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }}
