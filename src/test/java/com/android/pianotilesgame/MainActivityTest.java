/*
 * Drives MainActivity under Robolectric and checks which list items are locked, what a tap saves
 * and starts, the ad prompt, music pausing, and unlocking through AdMob or MAX ads. Before each
 * test, setUp creates a real MusicService so that the app's bind request receives that instance.
 * It also registers the track's media info so the shadow player can play it. Ad availability lives
 * in static flags on the ad classes, and tearDown resets them so that one test's ads never reach
 * the next. Robolectric gives each test a fresh application, so saved prefs start empty.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.isConfig.isAdsConfig;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tests read mPlayer on this instance directly to check whether the music is playing.
     */
    private MusicService music;

    // The host's part: hand bindService the real MusicService and give the track its media info.
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Without media info for this resource URI the shadow player cannot prepare the track; the
        // info here gives a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.android.pianotilesgame/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // create() runs onCreate, so the player is already looping and started before any activity
        // exists.
        music = Robolectric.buildService(MusicService.class).create().get();
        // The binder is this service's ServiceBinder, so a client that calls getService reaches
        // the same instance the tests inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Clears the media info registered in setUp.
        ShadowMediaPlayer.resetStaticState();
        // The ad flags are static and would otherwise stay set for later tests.
        RewardedAd.setTestAdAvailable(false);
        InterstitialAd.setTestAdAvailable(false);
        MaxRewardedAd.setTestAdAvailable(false);
        MaxRewardedAd.setTestAdClosedEarly(false);
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs anything posted meanwhile, so its effects are visible before the test asserts.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that has not been laid out, so
     * this relies on all three items having been laid out after setup.
     */
    private static View item(MainActivity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling afterwards lets the dialog, toast or started activity caused by the click appear
     * before the next check.
     */
    private static void tap(MainActivity activity, int list, int position) {
        item(activity, list, position).findViewById(R.id.my_image_glide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest dialog must be an AlertDialog; button is one of the DialogInterface.BUTTON_
     * constants.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads back the drawable resource id the ImageView was given, so it can be compared with
     * R.drawable values.
     */
    private static int shown(MainActivity activity, int view) {
        return shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    /**
     * With no extras and nothing saved, both lists hold three items and only position 0 hides its
     * lock. The images fall back to the first entries, disc1 and bg1.
     */
    @Test
    public void startShowsBothListsWithOnlyTheFirstItemUnlocked() {
        MainActivity activity = start(null);

        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
        // Passes only if the FLAG_FULLSCREEN bit is set among the window flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int list : new int[]{R.id.list_disk, R.id.list_backgrond}) {
            assertEquals(3, ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount());
            for (int position = 0; position < 3; position++) {
                // Position 0 expects INVISIBLE, and positions 1 and 2 expect a VISIBLE lock.
                assertEquals(position == 0 ? View.INVISIBLE : View.VISIBLE,
                        item(activity, list, position).findViewById(R.id.locklayout).getVisibility());
            }
        }
        assertEquals(R.drawable.disc1, shown(activity, R.id.disk));
        assertEquals(R.drawable.bg1, shown(activity, R.id.backgrond));
    }

    /**
     * A free item needs no ad: the tap saves it under its key and starts MainActivity with it as
     * an extra.
     */
    @Test
    public void tapOnTheFreeItemSavesItAndStartsMainActivityWithIt() {
        MainActivity activity = start(null);

        tap(activity, R.id.list_disk, 0);
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // background tap's intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.disc1, intent.getIntExtra("disk", 0));
        assertEquals(R.drawable.disc1, App.get("dg", 0));

        tap(activity, R.id.list_backgrond, 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(R.drawable.bg1, intent.getIntExtra("backgrond", 0));
        assertEquals(R.drawable.bg1, App.get("bg", 0));
    }

    /**
     * The first start has no extras and shows the saved disc2 and bg3. The second passes only
     * "disk", so the disc becomes disc3 while the background stays the saved bg3.
     */
    @Test
    public void mainActivityShowsTheExtraElseTheSavedChoice() {
        App.put("dg", R.drawable.disc2);
        App.put("bg", R.drawable.bg3);
        MainActivity activity = start(null);
        assertEquals(R.drawable.disc2, shown(activity, R.id.disk));
        assertEquals(R.drawable.bg3, shown(activity, R.id.backgrond));

        activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("disk", R.drawable.disc3));
        assertEquals(R.drawable.disc3, shown(activity, R.id.disk));
        assertEquals(R.drawable.bg3, shown(activity, R.id.backgrond));
    }

    /**
     * A locked item opens a prompt. Answering no closes it, starts nothing and leaves the music
     * playing.
     */
    @Test
    public void noOnTheLockedItemDialogClosesItAndStartsNothing() {
        MainActivity activity = start(null);

        tap(activity, R.id.list_disk, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("To continue you will watch a video ad",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(music.mPlayer.isPlaying());
    }

    /**
     * Playback starts once the service is bound. Accepting the prompt with no ad loadable from
     * either network pauses the music, shows a toast and starts nothing.
     */
    @Test
    public void musicPlaysAfterBindAndYesWithNoAdPausesItAndToasts() {
        MainActivity activity = start(null);
        assertTrue(music.mPlayer.isPlaying());
        assertTrue(music.mPlayer.isLooping());

        tap(activity, R.id.list_disk, 2);
        answer(DialogInterface.BUTTON_POSITIVE);

        assertFalse(music.mPlayer.isPlaying());
        assertEquals("Ads not ready, please try again ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Position 2 is locked. For the disc list, this expects a "disk" extra of disc3, a saved "dg"
     * of disc3, and a new activity started from that intent that shows disc3.
     */
    private static void watchLockedItemAd(int list, String extra, String key, int expected, int view) {
        MainActivity activity = start(null);
        tap(activity, list, 2);
        answer(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected, intent.getIntExtra(extra, 0));
        assertEquals(expected, App.get(key, 0));
        // Starting from the captured intent proves the extra, not only the saved pref, drives the
        // image.
        assertEquals(expected, shown(start(intent), view));
    }

    /**
     * The AdMob stub plays the rewarded ad through its reward, which unlocks position 2 in both
     * lists.
     */
    @Test
    public void watchingTheAdMobAdToItsEndStartsMainActivityWithTheLockedItem() {
        RewardedAd.setTestAdAvailable(true);
        watchLockedItemAd(R.id.list_disk, "disk", "dg", R.drawable.disc3, R.id.disk);
        watchLockedItemAd(R.id.list_backgrond, "backgrond", "bg", R.drawable.bg3, R.id.backgrond);
    }

    /**
     * AdMob has no ad here, so the MAX ad is the one shown. Closed early, it gives no reward and
     * nothing is started or saved; played to its end, it unlocks the item.
     */
    @Test
    public void watchingTheMaxAdWhenAdMobHasNoneStartsMainActivityWithTheLockedItem() {
        MaxRewardedAd.setTestAdAvailable(true);
        MaxRewardedAd.setTestAdClosedEarly(true);
        for (int list : new int[]{R.id.list_disk, R.id.list_backgrond}) {
            MainActivity activity = start(null);
            tap(activity, list, 2);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // 0 is only the default passed to get, so this shows that neither key was written.
        assertEquals(0, App.get("dg", 0));
        assertEquals(0, App.get("bg", 0));

        MaxRewardedAd.setTestAdClosedEarly(false);
        watchLockedItemAd(R.id.list_disk, "disk", "dg", R.drawable.disc3, R.id.disk);
        watchLockedItemAd(R.id.list_backgrond, "backgrond", "bg", R.drawable.bg3, R.id.backgrond);
    }

    /**
     * showInterAd shows the rewarded ad loaded at start, counted once, and leaves the interstitial
     * loaded. showInterAd1 then shows that interstitial. Each ad is taken from its field as it is
     * shown.
     */
    @Test
    public void showInterAdRunsTheCallbackAndShowsALoadedAdOnce() {
        RewardedAd.setTestAdAvailable(true);
        InterstitialAd.setTestAdAvailable(true);
        final MainActivity activity = start(null);
        final int[] shows = new int[1];
        final FullScreenContentCallback counter = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shows[0]++;
            }
        };

        // The rewarded ad is already loaded once the activity has started, so the counter can be
        // attached before showInterAd runs.
        isAdsConfig.mRewardedAd.setFullScreenContentCallback(counter);
        activity.showInterAd(activity.new AdCallback());
        assertEquals(1, shows[0]);
        assertNull(isAdsConfig.mRewardedAd);
        assertNotNull(isAdsConfig.mInterstitialAd);

        // The counter is attached inside run, so the count reaching 2 shows that run executes
        // before the interstitial is displayed.
        activity.showInterAd1(activity.new AdCallback() {
            @Override
            public void run() {
                super.run();
                isAdsConfig.mInterstitialAd.setFullScreenContentCallback(counter);
            }
        });
        assertEquals(2, shows[0]);
        assertNull(isAdsConfig.mInterstitialAd);

        // The counted ads have already been taken, so these calls must not raise the count above
        // 2.
        InterstitialAd.setTestAdAvailable(false);
        activity.showInterAd(activity.new AdCallback());
        activity.showInterAd1(activity.new AdCallback());
        assertEquals(2, shows[0]);
    }
}
