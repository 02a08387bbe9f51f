// Stand-in for the screen-record UI SDK (not served by any registry): reports configuration changes.
package com.sr.uisdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ConfigReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
            onConfigChanged();
        }
    }

    public abstract void onConfigChanged();
}
