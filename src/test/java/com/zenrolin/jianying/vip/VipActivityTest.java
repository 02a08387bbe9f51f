/*
 * Checks VipActivity's plan list and its pay button. Plans load from the server with the first one
 * selected, and a tap moves the selection. An unpaid result keeps the screen open and the user
 * unchanged, while a paid result closes the screen and replaces the stored user. PayClient.paid
 * decides the payment outcome and is reset after each test.
 */
package com.zenrolin.jianying.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.login.SignInTest;
import com.zenrolin.mycommon.net.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.PrefKeys;
import app.core.UserSession;
import app.core.prefs.PrefsCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import pay.PayClient;

public class VipActivityTest extends AppTestBase {

    static VipActivity openWithPlans() {
        VipActivity screen = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Every test starts from the three server plans, so positions 0 and 1 exist.
        waitFor(() -> screen.plans.size() == 3);
        return screen;
    }

    @After
    public void unpaid() {
        PayClient.paid = false;
    }

    @Test
    public void plansFromServerFirstSelectedTapSelects() {
        VipActivity screen = openWithPlans();
        RecyclerView list = screen.findViewById(R.id.rvVip);
        // The list is measured and laid out at 1080 by 600 so that position 1 has a view holder to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        assertEquals("Monthly", screen.plans.get(0).getName());
        assertEquals(0, screen.adapter.selectedPosition);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llRootView).performClick();
        assertEquals(1, screen.adapter.selectedPosition);
    }

    @Test
    public void unpaidLeavesUserAsIsWithMessage() {
        SignInTest.signIn();
        String before = UserSession.getInstance().getUser().getId();
        VipActivity screen = openWithPlans();
        screen.findViewById(R.id.btnPay).performClick();
        // The toast follows the pay call asynchronously, so the test waits for its text instead of
        // asserting at once.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(before, UserSession.getInstance().getUser().getId());
        assertFalse(UserSession.getInstance().isVip());
    }

    @Test
    public void paidClosesScreenAndRefreshesTheStoredUser() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(HttpUtils.BASE_URL + "/user/u/wxlogin")
                .post(new FormBody.Builder().add("code", "wxcode:r1").build()).build()).execute().body().string();
        String id = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // The stored user keeps the server's id but has the nick name old. A paid result must
        // replace it with the server's user for that id, whose nick name is WeChat user r1.
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "{\"id\":\"" + id + "\",\"nickName\":\"old\"}");
        PayClient.paid = true;
        VipActivity screen = openWithPlans();
        screen.findViewById(R.id.btnPay).performClick();
        waitFor(screen::isFinishing);
        waitFor(() -> "WeChat user r1".equals(UserSession.getInstance().getUser().getNickName()));
    }
}
