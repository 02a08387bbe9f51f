package com.zenrolin.jianying.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MySRReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
