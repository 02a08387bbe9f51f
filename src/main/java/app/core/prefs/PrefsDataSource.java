/*
 * Key-value storage for booleans and strings, with the given default returned for a missing key.
 */
package app.core.prefs;

public interface PrefsDataSource {

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);
}
