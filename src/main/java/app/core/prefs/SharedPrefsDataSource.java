/*
 * Stores preferences in one SharedPreferences file named after the package, created once through a
 * lazy singleton. PrefsCache uses it as its default source. Reads hand back the supplied default
 * when a key is absent.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;
import app.video.common.log.LogUtil;

public class SharedPrefsDataSource implements PrefsDataSource {
    public static SharedPrefsDataSource instance;
    public SharedPreferences preferences;

    public static SharedPrefsDataSource getInstance() {
        if (instance == null) {
            instance = new SharedPrefsDataSource();
        }
        return instance;
    }

    /**
     * AppContext.setAppContext must run first; the file is named after the package.
     */
    public SharedPrefsDataSource() {
        String packageName = AppContext.getAppContext().getApplicationContext().getPackageName();
        LogUtil.log("PreferencesLocalDataSource", "获取SharedPreferences: " + packageName);
        // MODE_PRIVATE limits access to the file to this app.
        this.preferences = AppContext.getAppContext().getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the value, but a failed write is not reported.
        this.preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
}
