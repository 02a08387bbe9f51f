package app.media;

import com.zenrolin.jianying.Splash0Activity;
import com.zenrolin.mycommon.model.AppInfoBean;
import com.zenrolin.mycommon.model.NetResponse;

import e.f.d.x.a;

/**
 * The callback is not stored. The subclass only fixes the type arguments NetResponse<AppInfoBean>.
 */
public class SplashAppInfoTypeToken extends a<NetResponse<AppInfoBean>> {
    public SplashAppInfoTypeToken(Splash0Activity.AppInfoCallback callback) {}
}
