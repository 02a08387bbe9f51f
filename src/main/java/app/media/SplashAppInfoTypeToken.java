/*
 * Pins NetResponse<AppInfoBean> as a Gson TypeToken type, so parsing yields the wrapper with
 * AppInfoBean data inside.
 */
package app.media;

import com.zenrolin.jianying.Splash0Activity;
import com.zenrolin.mycommon.model.AppInfoBean;
import com.zenrolin.mycommon.model.NetResponse;

import com.google.gson.reflect.TypeToken;

public class SplashAppInfoTypeToken extends TypeToken<NetResponse<AppInfoBean>> {
    public SplashAppInfoTypeToken(Splash0Activity.AppInfoCallback callback) {}
}
