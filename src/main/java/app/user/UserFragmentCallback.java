/*
 * Gson type token for NetResponse<UserModel>; its generic superclass carries the UserModel
 * argument to Gson.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.my.MyFragment;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;

public class UserFragmentCallback extends TypeToken<NetResponse<UserModel>> {

    public UserFragmentCallback(MyFragment.UserInfoCallback fragmentCallback) {

    }
}
