// Stand-in for the one-click number sign-in SDK (not served by any registry): clicks on the sign-in page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObject);
}
