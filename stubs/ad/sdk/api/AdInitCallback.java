// Stand-in for the ad SDK (not served by any registry): the result of initialising it.
package ad.sdk.api;

public interface AdInitCallback {
    void onSuccess();

    void onError(String msg);
}
