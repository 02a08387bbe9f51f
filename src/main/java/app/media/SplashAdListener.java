/*
 * Reacts to splash-ad events. When an ad shows, it hides the activity's splash view; when the ad
 * flow ends, it hands over to Splash0Activity.tryOpenMain. Clicks do nothing.
 */
package app.media;

import android.util.Log;
import android.view.View;

import com.zenrolin.jianying.Splash0Activity;

import ad.sdk.api.SplashListener;

/**
 * Splash-screen ad callbacks. owner supplies the activity that both onComplete and onAdShow act on.
 */
public class SplashAdListener implements SplashListener {
    public final Splash0Activity.AppInfoCallback owner;

    public SplashAdListener(Splash0Activity.AppInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onComplete(boolean haveAd, String errorMsg) {
        // Completion always proceeds to tryOpenMain whatever haveAd says; errorMsg only goes to
        // the log.
        Log.e("tag", "onComplete==errorMsg==" + errorMsg);
        Splash0Activity.tryOpenMain(owner.activity);
    }

    @Override
    public void onAdShow() {
        Splash0Activity.getSplashView(owner.activity).setVisibility(View.GONE);
        Log.e("tag", "onAdShow");
    }
}
