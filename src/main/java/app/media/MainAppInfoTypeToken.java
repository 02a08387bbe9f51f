package app.media;

import com.zenrolin.jianying.MainActivity;
import com.zenrolin.mycommon.model.AppInfoBean;
import com.zenrolin.mycommon.model.NetResponse;

import e.f.d.x.a;

/**
 * The callback is not stored. The subclass only fixes the type arguments NetResponse<AppInfoBean>.
 */
public class MainAppInfoTypeToken extends a<NetResponse<AppInfoBean>> {
    public MainAppInfoTypeToken(MainActivity.AppInfoCallback callback) {}
}
