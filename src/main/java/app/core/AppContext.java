/*
 * Holds a static application Context, plus build-type labels and a debug flag. setAppContext must
 * run before SharedPrefsDataSource is first created, because that constructor reads the Context.
 */
package app.core;

import android.content.Context;

public class AppContext {
    public static Context appContext;
    public static final Boolean debugMode = true;

    public enum BuildType {
        DEVELOP,
        TEST,
        PRODUCT
    }

    static {
        BuildType buildType = BuildType.PRODUCT;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
