// Stand-in for the video-editing SDK (not served by any registry): the language the SDK screens use.
package com.vesdk.api.manager;

import android.content.Context;

import java.util.Locale;

public class ChangeLanguageHelper {
    private static Locale current;

    /** Takes the context's current locale as the SDK language. */
    public static void init(Context context) {
        current = context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getCurrentLanguage() {
        return current;
    }
}
