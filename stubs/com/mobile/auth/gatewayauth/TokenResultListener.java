// Stand-in for the one-click number sign-in SDK (not served by any registry): receives sign-in token results.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
