package app.core.prefs;

/**
 * Forwards every call to dataSource without keeping values itself.
 */
public class PrefsCache implements PrefsDataSource {
    public static PrefsCache instance;
    public PrefsDataSource dataSource;

    public static PrefsCache getInstance() {
        // SharedPrefsDataSource.getInstance() runs on every call, so the app context is needed
        // even once the cache exists.
        return getInstance(SharedPrefsDataSource.getInstance());
    }

    /**
     * The argument is used only on the first call; later calls ignore it.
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
    public void putBoolean(String str, boolean z) {
        this.dataSource.putBoolean(str, z);
    }

    @Override
    public void putString(String str, String str2) {
        this.dataSource.putString(str, str2);
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        return this.dataSource.getBoolean(str, z);
    }

    @Override
    public String getString(String str, String str2) {
        return this.dataSource.getString(str, str2);
    }
}
