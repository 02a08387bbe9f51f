package com.zenrolin.jianying.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrolin.jianying.my.MyFragment;

/**
 * After a sign-in or a payment, refreshes the stored user from the server.
 */
public class LoginVipReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.zenrolin.jianying.LOGIN_VIP_BROAD";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyFragment.requestUser(null);
    }
}
