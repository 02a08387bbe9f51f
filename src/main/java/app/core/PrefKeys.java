/*
 * Preference keys, the empty default for stored user data, and two remote data URLs.
 */
package app.core;

public class PrefKeys {
    public static String userDataPreference = "PREFERENCE_USER_DATA";
    public static String openAdvPreference = "PREFERENCE_OPEN_ADV";
    /**
     * With an empty default, UserSession treats a missing user record as no logged-in user.
     */
    public static String defaultUserData = "";

    public static String firstOpenKey = "IS_FIRST_OPEN";

    public static String videoPathKey = "VIDEO_PATH";


    public static String appDataUrl = "http://files.media-host.example/filemanage2/public/filemanage/file/appData";
    public static String typeDataUrl = "http://files.media-host.example/filemanage2/public/filemanage/file/typeData";

}
