/*
 * Gson type token whose getType returns NetResponse<UserModel>, so Gson parses the wrapped payload
 * as a UserModel.
 */
package app.login;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;

public class WXLoginResponseCallback extends TypeToken<NetResponse<UserModel>> {

    public WXLoginResponseCallback(WXLoginActivity.WxLoginCallback activityCallback) {

    }
}
