/*
 * Wraps the default SharedPreferences in typed get and put calls. Every write goes through
 * apply(), which changes the in-memory values at once and saves to disk in the background. So a
 * get right after a put, even from another screen's TinyDB, already sees the new value.
 */
package com.synovik.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The game's store for the settings and the scoreboards, kept in the app's default
 * SharedPreferences, so what one screen writes the next one reads.
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    // A missing key reads as "", which the screens compare with.
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
