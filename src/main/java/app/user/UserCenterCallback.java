/*
 * Gson type token whose getType returns NetResponse<UserModel> for parsing a wrapped user.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.my.MyFragment;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;

public class UserCenterCallback extends TypeToken<NetResponse<UserModel>> {

    public UserCenterCallback(MyFragment.UserInfoCallback fragmentCallback) {

    }
}
