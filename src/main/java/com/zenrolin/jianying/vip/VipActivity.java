package com.zenrolin.jianying.vip;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

public class VipActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }
}
