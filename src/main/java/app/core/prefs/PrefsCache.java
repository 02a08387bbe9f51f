/*
 * Singleton facade over a PrefsDataSource that passes each read and write through unchanged.
 */
package app.core.prefs;

public class PrefsCache implements PrefsDataSource {
    public static PrefsCache instance;
    public PrefsDataSource dataSource;

    /**
     * Each call evaluates SharedPrefsDataSource.getInstance(), even when the cache already exists,
     * so AppContext must be set before any call.
     */
    public static PrefsCache getInstance() {
        return getInstance(SharedPrefsDataSource.getInstance());
    }

    /**
     * Only the first call's source is kept: later calls return the existing instance and ignore
     * their argument.
     */
    public static PrefsCache getInstance(PrefsDataSource preferences) {
        if (instance == null) {
            instance = new PrefsCache(preferences);
        }
        return instance;
    }

    public PrefsCache(PrefsDataSource preferences) {
        this.dataSource = preferences;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.dataSource.putBoolean(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.dataSource.putString(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.dataSource.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.dataSource.getString(key, defaultValue);
    }
}
