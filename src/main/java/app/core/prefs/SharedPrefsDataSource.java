package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;
import app.video.common.log.LogUtil2;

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
        LogUtil2.log("PreferencesLocalDataSource", "获取SharedPreferences: " + packageName);
        this.preferences = AppContext.getAppContext().getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    @Override
    public void putBoolean(String str, boolean z) {
        // apply writes to disk in the background, but readers in this process see the value at
        // once.
        this.preferences.edit().putBoolean(str, z).apply();
    }

    @Override
    public void putString(String str, String str2) {
        this.preferences.edit().putString(str, str2).apply();
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        return this.preferences.getBoolean(str, z);
    }

    @Override
    public String getString(String str, String str2) {
        return this.preferences.getString(str, str2);
    }
}
