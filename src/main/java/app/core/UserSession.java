/*
 * Reads the current user from preferences. The JSON stored under userDataPreference is parsed with
 * Gson on each call, and the login, id and VIP checks all derive from it. The singleton is created
 * lazily.
 */
package app.core;

import android.text.TextUtils;

import app.core.prefs.PrefsCache;

import com.google.gson.Gson;
import com.zenrolin.mycommon.model.UserModel;

public class UserSession {
    public static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public UserModel getUser() {
        String string = PrefsCache.getInstance().getString(PrefKeys.userDataPreference, PrefKeys.defaultUserData);
        // A stored string without an "id" substring counts as no user, so both "" and "{}" return
        // null.
        if (TextUtils.isEmpty(string) || !string.contains("id")) {
            return null;
        }
        return new Gson().fromJson(string, UserModel.class);
    }

    public boolean isLoggedIn() {
        String string = PrefsCache.getInstance().getString(PrefKeys.userDataPreference, PrefKeys.defaultUserData);
        if (!TextUtils.isEmpty(string)) {
            return string.contains("id");
        }
        return false;
    }

    public String getUserId() {
        // Returns "" when there is no user or its id is empty; each getUser call re-reads and
        // re-parses the stored JSON.
        return (getUser() == null || TextUtils.isEmpty(getUser().getId())) ? "" : getUser().getId();
    }

    public boolean isAdvOpened() {
        return PrefsCache.getInstance().getBoolean(PrefKeys.openAdvPreference, false);
    }

    public boolean isVip() {
        if (getUser() == null || !getUser().isVip()) {
            return false;
        }
        return true;
    }
}
