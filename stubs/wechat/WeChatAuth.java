// Stand-in for WeChat sign-in (the WeChat SDK needs the WeChat app): answers an auth request with a code.
package wechat;

import android.os.Handler;
import android.os.Looper;

/**
 * The code is "wxcode:" + the openid of this device's WeChat account, which the server stand-in
 * turns into a user, as the WeChat service's code would be.
 */
public class WeChatAuth {
    /** The WeChat account this device is signed in with. */
    public static String openId = "o_device";

    public interface Callback {
        void onCode(String code);
    }

    /** The user agrees at once; the code arrives on the main thread. */
    public static void requestCode(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCode("wxcode:" + openId));
    }
}
