package app.media;

import android.util.Log;
import android.view.View;

import com.zenrolin.jianying.Splash0Activity;

import j.a.a.b;

/**
 * Splash-screen ad callbacks. owner supplies the activity that both b and onAdShow act on.
 */
public class SplashAdListener implements b {
    public final Splash0Activity.AppInfoCallback owner;

    public SplashAdListener(Splash0Activity.AppInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(boolean haveAd, String errorMsg) {
        Log.e("tag", "onComplete==errorMsg==" + errorMsg);
        Splash0Activity.tryOpenMain(owner.activity);
    }

    @Override
    public void onAdShow() {
        // Hides the splash view once the ad is on screen.
        Splash0Activity.getSplashView(owner.activity).setVisibility(View.GONE);
        Log.e("tag", "onAdShow");
    }
}
