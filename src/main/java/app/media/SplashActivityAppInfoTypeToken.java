package app.media;

import com.zenrolin.jianying.SplashActivity;
import com.zenrolin.mycommon.model.AppInfoBean;
import com.zenrolin.mycommon.model.NetResponse;

import e.f.d.x.a;

/**
 * The callback is not stored. The subclass only fixes the type arguments NetResponse<AppInfoBean>.
 */
public class SplashActivityAppInfoTypeToken extends a<NetResponse<AppInfoBean>> {
    public SplashActivityAppInfoTypeToken(SplashActivity.AppInfoCallback callback) {}
}
