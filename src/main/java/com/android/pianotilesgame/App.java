/*
 * Keeps one private SharedPreferences file, opened when the application is created, and offers
 * static int reads and writes by key; put and get throw if called before onCreate sets prefs.
 */
package com.android.pianotilesgame;

import android.app.Application;
import android.content.SharedPreferences;

public class App extends Application {
    private static SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("pianotilesgame", MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static int get(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
