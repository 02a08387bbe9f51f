// Stand-in for the video-editing SDK (not served by any registry): holds the configurations the app hands it.
package com.vesdk.api;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.vesdk.api.manager.CameraConfiguration;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.api.manager.TrimConfiguration;
import com.vesdk.api.manager.UIConfiguration;

/** A null argument leaves that configuration as it was. */
public class SdkService {
    private ExportConfiguration exportConfig;
    private UIConfiguration uiConfig;
    private CameraConfiguration cameraConfig;
    private TrimConfiguration trimConfig;

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        if (export != null) {
            exportConfig = export;
        }
        if (ui != null) {
            uiConfig = ui;
        }
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, CameraConfiguration camera) {
        initConfiguration(export, ui);
        initConfiguration(camera);
    }

    public void initConfiguration(CameraConfiguration camera) {
        if (camera != null) {
            cameraConfig = camera;
        }
    }

    public void initTrimConfiguration(TrimConfiguration trim) {
        if (trim != null) {
            trimConfig = trim;
        }
    }

    public UIConfiguration getUIConfig() {
        if (uiConfig == null) {
            uiConfig = new UIConfiguration.Builder().get();
        }
        return uiConfig;
    }

    /** Reads the Gson JSON stored under key; def when absent or unreadable. */
    @SuppressWarnings("unchecked")
    public static <T> T restoreObject(SharedPreferences prefs, String key, T def) {
        try {
            String json = prefs.getString(key, null);
            if (json == null || def == null) {
                return def;
            }
            T value = (T) new Gson().fromJson(json, def.getClass());
            return value != null ? value : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
