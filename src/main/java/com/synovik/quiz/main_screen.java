/*
 * Shows the home screen with a custom action-bar layout and wires three buttons. Play and
 * Scoreboard each start a new category_new through openCategories and differ only in the int they
 * pass. Settings starts the settings screen with no extras.
 */
package com.synovik.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The home screen and the game's start. Play and Scoreboard both open the category screen; its
 * "id" extra (1 or 10) decides whether a group then opens the quiz or its scoreboard.
 */
public class main_screen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        // DISPLAY_SHOW_CUSTOM as the only flag turns the title and home options off, so the bar
        // shows nothing but abs_layout, which is set on the next line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        findViewById(R.id.button_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeTest shows that with id 1 a group tap in category_new starts MainActivity.
                openCategories(1);
            }
        });
        findViewById(R.id.button_scoreboards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeTest shows that with id 10 a group tap in category_new opens Highscore
                // instead.
                openCategories(10);
            }
        });
        findViewById(R.id.button_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(main_screen.this, settings.class));
            }
        });
    }

    /**
     * Each call pushes a fresh category_new; this screen never calls finish, so it stays below it
     * on the back stack.
     */
    private void openCategories(int id_valu) {
        Intent myIntent = new Intent(main_screen.this, category_new.class);
        myIntent.putExtra("id", id_valu);
        startActivity(myIntent);
    }
}
