/*
 * Holds the app's ad settings as public static fields, and builds the fixed lists of disc and
 * background drawables that the selection adapters display. Each list method builds a new
 * three-item list on every call and overwrites the cached static reference, so each caller gets
 * its own list.
 */
package com.android.pianotilesgame.isConfig;

import com.android.pianotilesgame.R;
import com.android.pianotilesgame.model.BackGrond;
import com.android.pianotilesgame.model.Disk;

import java.util.ArrayList;
import java.util.List;

public class SetingAds {

    public static final String  URL_DATA = "http://game-data.example/slowplay-game/descendants4piano.json";

    /**
     * These fields are not final, so any code can reassign them at run time. The adapters read
     * REWARD_VIDEO and MAX_REWARD each time they create a view holder.
     */
    public static Boolean REMOTE_ADS = true;
    public static int INTERVAL = 0;
    public static String STATUS = "0";
    public static String LINK = "https://play.google.com";
    public static String PESAN = "Update your application with the latest version";
    public static String PRIVACY_POLICY = "https://privacy-policy.example/";
    public static String INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String NATIV = "YOUR_ADMOB_NATIVE_ID";
    public static String OPENAD = "YOUR_ADMOB_APP_OPEN_ID";
    public static String REWARD_VIDEO = "YOUR_ADMOB_REWARDED_ID";
    public static String MAX_INTERST = "YOUR_MAX_INTERSTITIAL_ID";
    public static String MAX_NATIV = "YOUR_MAX_NATIVE_ID";
    public static String MAX_REWARD = "YOUR_MAX_REWARDED_ID";

    public static int COUNTER = 0;

    private static List<Disk> listDisk;
    /**
     * In DiskAdapter, index 0 of this list is the free disc and indexes 1 and 2 are unlocked by a
     * rewarded video.
     */
    public static List<Disk> setDataList(){
        listDisk = new ArrayList<>();
        listDisk.add(new Disk(R.drawable.disc1));
        listDisk.add(new Disk(R.drawable.disc2));
        listDisk.add(new Disk(R.drawable.disc3));
        return listDisk;
    }

    private static List<BackGrond> listGambar;
    /**
     * Same shape as setDataList; GambarAdapter treats index 0 as the free background.
     */
    public static List<BackGrond> setDataGambar(){
        listGambar = new ArrayList<>();
        listGambar.add(new BackGrond(R.drawable.bg1));
        listGambar.add(new BackGrond(R.drawable.bg2));
        listGambar.add(new BackGrond(R.drawable.bg3));
        return listGambar;
    }
}
