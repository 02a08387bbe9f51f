// Stand-in for the ad SDK (not served by any registry): the events of one splash ad.
package ad.sdk.api;

public interface SplashListener {
    void onAdClick();

    void onComplete(boolean haveAd, String errorMsg);

    void onAdShow();
}
