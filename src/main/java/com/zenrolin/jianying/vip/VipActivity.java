/*
 * Shows a horizontal image strip and a horizontal list of VIP plans fetched from the server. The
 * selected plan is tracked in VIPItemAdapter, and pay sends that plan's id and price to PayClient.
 * A successful payment sends a local broadcast with LoginVipReceiver.ACTION and then closes the
 * screen; an unpaid result only shows a toast.
 */
package com.zenrolin.jianying.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.util.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.adapter.LooperImageAdapter;
import com.zenrolin.jianying.adapter.VIPItemAdapter;
import com.zenrolin.jianying.receiver.LoginVipReceiver;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.VIPType;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pay.PayClient;

/**
 * VIP plans from the server, one selected, paid through the payment service.
 */
public class VipActivity extends AppCompatActivity {
    /**
     * Filled once by the typelist request; pay indexes into this list by the adapter's selected
     * position.
     */
    public final List<VIPType> plans = new ArrayList<>();
    public VIPItemAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        RecyclerView strip = findViewById(R.id.rvLooper);
        strip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(new LooperImageAdapter());
        RecyclerView list = findViewById(R.id.rvVip);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new VIPItemAdapter(plans);
        // A click only moves the selection. The plan's id and price are read from plans later, in
        // pay.
        adapter.setListener((price, id, position) -> adapter.setSelectedPosition(position));
        list.setAdapter(adapter);
        findViewById(R.id.btnPay).setOnClickListener(v -> pay());
        HttpUtils.get(HttpUtils.BASE_URL + "/vip/u/typelist", null, new HttpUtils.Callback<List<VIPType>>() {
            @Override
            public Type getType() {
                // The type describes the whole NetResponse envelope around the plan list, while
                // onSuccess receives the list itself.
                return new TypeToken<NetResponse<List<VIPType>>>() {}.getType();
            }

            @Override
            public void onSuccess(List<VIPType> data) {
                plans.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(VipActivity.this, msg);
            }
        });
    }

    /** Paid: the app refreshes the user and the screen closes; unpaid leaves the user as is. */
    public void pay() {
        // With no plans loaded, whether the request is still running or has failed, the pay button
        // does nothing.
        if (plans.isEmpty()) {
            return;
        }
        // selectedPosition is used directly as an index, so it must lie within plans.
        VIPType plan = plans.get(adapter.selectedPosition);
        PayClient.pay(this, plan.getId(), plan.getPrice(), paid -> {
            if (paid) {
                // The broadcast goes through LocalBroadcastManager, so it reaches only receivers
                // registered with that manager in this process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LoginVipReceiver.ACTION));
                finish();
            } else {
                ToastUtils.show(this, R.string.vip_unpaid);
            }
        });
    }
}
