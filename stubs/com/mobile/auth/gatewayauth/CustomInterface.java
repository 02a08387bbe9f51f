// Stand-in for the one-click number sign-in SDK (not served by any registry): click on a view the app adds to the page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
