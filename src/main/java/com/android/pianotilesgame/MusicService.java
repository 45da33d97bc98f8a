/*
 * Plays the raw music track on a loop from the moment the service is created, and returns the
 * service itself to bound clients through ServiceBinder so they can call pauseMusic. The player is
 * released when the service is destroyed.
 */
package com.android.pianotilesgame;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

public class MusicService extends Service {
    private final IBinder mBinder = new ServiceBinder();
    MediaPlayer mPlayer;

    public class ServiceBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = MediaPlayer.create(this, R.raw.music);
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    public void pauseMusic() {
        mPlayer.pause();
    }

    @Override
    public void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
