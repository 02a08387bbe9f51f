package com.zenrolin.jianying.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrolin.mycommon.model.VideoInfo;

import app.store.db.VideoStore;

/**
 * Hears the recorder's broadcasts; a recorded video (extras "path", "duration" in ms) is stored
 * through VideoStore.
 */
public class MySRReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_sr_record_success".equals(intent.getAction())) {
            VideoStore.getInstance().init(context);
            VideoStore.getInstance().saveVideoInfo(new VideoInfo(intent.getStringExtra("path"),
                    intent.getLongExtra("duration", 0), System.currentTimeMillis()));
        }
    }
}
