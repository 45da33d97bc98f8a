/*
 * Shows the disc choices in a RecyclerView and leaves item 0 free, while every other item is gated
 * behind a rewarded video. Creating a view holder binds the music service and starts loading a
 * Google Mobile Ads rewarded ad and a MAX rewarded ad. Tapping a locked disc asks for consent,
 * pauses the music and shows whichever ad is available, trying the Google ad first. Only after a
 * reward callback sets endVid does closing the ad store the disc drawable under "dg" in App and
 * start MainActivity with it as the "disk" extra. The service, both ads and endVid are shared by
 * all holders of one adapter.
 */
package com.android.pianotilesgame.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.App;
import com.android.pianotilesgame.MainActivity;
import com.android.pianotilesgame.MusicService;
import com.android.pianotilesgame.R;
import com.android.pianotilesgame.isConfig.SetingAds;
import com.android.pianotilesgame.model.Disk;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.model.MusicDB;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

public class DiskAdapter extends RecyclerView.Adapter<DiskAdapter.DiskHolder> {
    private LayoutInflater inflater;
    private List<Disk> listDisk;
    private Context context;
    /**
     * Set when a Google load succeeds, and cleared when a load fails or the ad is shown; while it
     * is null, the click handler falls back to the MAX ad.
     */
    private RewardedAd mRewardedAd;
    /**
     * Set by a reward callback and read when the ad closes; it is reset to false before
     * navigating, so the next ad starts unrewarded.
     */
    private Boolean endVid = false;
    /**
     * Filled by Scon when the asynchronous bind connects, and null before that and after a
     * disconnect.
     */
    private MusicService mServ;
    Music musics;
    MusicDB post;
    private boolean mIsBound = false;
    /**
     * MAX rewarded ad for SetingAds.MAX_REWARD, fetched again and reloaded every time a view
     * holder is created.
     */
    public MaxRewardedAd rewardedAd;

    public DiskAdapter(Context ctx, List<Disk> listDisk){
        context = ctx;
        this.listDisk = listDisk;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * BIND_AUTO_CREATE starts MusicService if needed; the service object arrives later in
     * Scon.onServiceConnected, not when this call returns.
     */
    void doBindService() {
        context.bindService(new Intent(context,MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Runs once per created holder rather than per data item, so each new view repeats the service
     * bind and both ad loads. Each Google load result overwrites mRewardedAd.
     */
    @Override
    public DiskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        doBindService();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: a tap right after creation may still find mRewardedAd null and
        // take the MAX path.
        RewardedAd.load(context, SetingAds.REWARD_VIDEO, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
            }
        });
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this throws ClassCastException.
        rewardedAd = MaxRewardedAd.getInstance( SetingAds.MAX_REWARD, (Activity) context  );
        rewardedAd.loadAd();

        // Every callback here is empty; the click handler later replaces this listener with one
        // that acts on the reward.
        final MaxRewardedAdListener listener = new MaxRewardedAdListener() {

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }
        };
        rewardedAd.setListener(listener);
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = inflater.inflate(R.layout.list_backgrond, parent, false);
        return new DiskHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiskHolder holder, int position) {
        // getDisc gives a drawable resource id, which Glide loads center-cropped, showing the
        // launcher background until it is ready.
        int imageData = listDisk.get(position).getDisc();
        Glide.with(context)
                .load(imageData)
                .centerCrop()
                .placeholder(R.drawable.ic_launcher_background)
                .into(holder.imageView);
        // The click listener captures this bind's position, so it is installed again on every
        // bind.
        holder.setListener(position);
        // Only position 0 hides the lock overlay, which marks the one disc that needs no ad.
        if(position == 0){
            holder.lockes.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listDisk.size();
    }

    public class DiskHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private RelativeLayout lockes;

        public DiskHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_image_glide);
            lockes = itemView.findViewById(R.id.locklayout);
        }

        /**
         * Installs the tap handler for one position: index 0 opens MainActivity at once, and
         * higher indexes first need a rewarded video.
         */
        private void setListener(final int gposition){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time from the captured position; the ad callbacks below
                    // capture this drawable id and pass it on.
                    int gambarDisk = listDisk.get(gposition).getDisc();
                    if(gposition > 0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The dialog cannot be cancelled, so the user must press Yes or No to
                        // close it.
                        builder.setMessage("To continue you will watch a video ad")
                                .setIcon(R.mipmap.ic_launcher)
                                .setCancelable(false)
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // The Google ad takes priority; the MAX ad is used
                                                // only while mRewardedAd is null.
                                                if (mRewardedAd != null) {
                                                    // Music pauses before the full-screen ad; mServ is
                                                    // usable only once the bind has connected.
                                                    mServ.pauseMusic();
                                                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                        @Override
                                                        public void onAdShowedFullScreenContent() {
                                                            // A RewardedAd object can be shown once, so it is
                                                            // cleared as soon as it appears. Later taps use the
                                                            // MAX path until a new holder creation loads another
                                                            // one.
                                                            mRewardedAd = null;
                                                        }
                                                        @Override
                                                        public void onAdDismissedFullScreenContent() {
                                                            // endVid is true only if onUserEarnedReward fired
                                                            // during this showing; if the ad is closed early,
                                                            // nothing happens.
                                                            if (endVid) {
                                                                endVid = false;
                                                                Intent intent = new Intent(context, MainActivity.class);
                                                                intent.putExtra("disk",gambarDisk);
                                                                // The chosen disc is saved in App under "dg" as well
                                                                // as passed in the Intent.
                                                                App.put("dg", gambarDisk);
                                                                context.startActivity(intent);
                                                            }
                                                        }

                                                        @Override
                                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                        }
                                                    });
                                                    // Needs an Activity context, like the MAX instance
                                                    // above.
                                                    mRewardedAd.show( (Activity) context ,
                                                            new OnUserEarnedRewardListener() {
                                                                @Override
                                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                                    // The reward arrives before dismissal, so the later
                                                                    // onAdDismissedFullScreenContent sees the flag set.
                                                                    endVid = true;
                                                                }
                                                            });
                                                }
                                                else {
                                                    mServ.pauseMusic();
                                                    // Replaces the empty listener set at holder
                                                    // creation; only onUserRewarded and onAdHidden act,
                                                    // matching the Google path.
                                                    rewardedAd.setListener(new MaxRewardedAdListener() {

                                                        @Override
                                                        public void onRewardedVideoStarted(MaxAd maxAd) {
                                                        }

                                                        @Override
                                                        public void onRewardedVideoCompleted(MaxAd maxAd) {
                                                        }

                                                        @Override
                                                        public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                                                            endVid = true;
                                                        }

                                                        @Override
                                                        public void onAdLoaded(MaxAd maxAd) {
                                                        }

                                                        @Override
                                                        public void onAdLoadFailed(String s, MaxError maxError) {
                                                        }

                                                        @Override
                                                        public void onAdDisplayed(MaxAd maxAd) {
                                                        }

                                                        @Override
                                                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                                                        }

                                                        @Override
                                                        public void onAdClicked(MaxAd maxAd) {
                                                        }

                                                        @Override
                                                        public void onAdHidden(MaxAd maxAd) {
                                                            // Same rule as the Google path: navigate only if a
                                                            // reward was granted, and clear the flag first.
                                                            if (endVid) {
                                                                endVid = false;
                                                                Intent intent = new Intent(context, MainActivity.class);
                                                                intent.putExtra("disk", gambarDisk);
                                                                App.put("dg", gambarDisk);
                                                                context.startActivity(intent);
                                                            }
                                                        }
                                                    });
                                                    // If an ad is loaded, it is shown and the next one
                                                    // is requested at once; otherwise a load starts and
                                                    // a toast asks the user to try again.
                                                    if (rewardedAd.isReady()) {
                                                        rewardedAd.showAd();
                                                        rewardedAd.loadAd();
                                                    } else {
                                                        rewardedAd.loadAd();
                                                        Toast.makeText(context, "Ads not ready, please try again ", Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            }
                                        })
                                .setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Closes the dialog without showing an ad or
                                                // changing the selection.
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // The free disc at index 0 skips the dialog and is stored and passed
                        // exactly as a rewarded choice would be.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("disk",gambarDisk);
                        App.put("dg", gambarDisk);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Tracks the binding: mServ is set when the service connects and reset to null when it
     * disconnects.
     */
    private ServiceConnection Scon =new ServiceConnection(){
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Casts to MusicService.ServiceBinder, so the bound service must return that binder
            // type.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };
}
