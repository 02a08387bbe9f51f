/*
 * Gson type token capturing NetResponse<UserModel> through its generic superclass, so getType
 * keeps the UserModel argument for parsing.
 */
package app.login;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.login.LoginActivity;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;

public class LoginResponseCallback extends TypeToken<NetResponse<UserModel>> {

    public LoginResponseCallback(LoginActivity.LoginCallback activityCallback) {

    }
}
