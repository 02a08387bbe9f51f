/*
 * Gson TypeToken that captures NetResponse<UserModel>, so a generic response body parses into a
 * user model.
 */
package app.auth.ui;

import com.zenrolin.jianying.alilogin.LoginByMobileActivity;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;

import com.google.gson.reflect.TypeToken;

public class UserResponseType extends TypeToken<NetResponse<UserModel>> {
    public UserResponseType(LoginByMobileActivity.LoginCallback loginCallback) {
    }
}
