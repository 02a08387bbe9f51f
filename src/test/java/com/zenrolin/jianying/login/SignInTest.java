/*
 * Checks the sign-in routes against the answers of the server used in tests. One screen offers
 * route buttons, a phone screen sends a code and checks it, and a one-click page signs in with the
 * device number. A successful route ends with the screen finishing and UserSession holding the
 * returned user. signIn is public so that other tests can start from a signed-in state.
 */
package com.zenrolin.jianying.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.alilogin.LoginByMobileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;

public class SignInTest extends AppTestBase {

    /** Signs in through the WeChat route of the real screen. */
    public static void signIn() {
        WXLoginActivity screen = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        screen.findViewById(R.id.btnWx).performClick();
        // The wait ends when the screen finishes, which callers take as the end of sign-in before
        // they read UserSession.
        waitFor(screen::isFinishing);
    }

    @Test
    public void weChatRouteStoresServerUser() {
        signIn();
        assertEquals("WeChat user o_device", UserSession.getInstance().getUser().getNickName());
        // Both a nickname and a non-empty user id must be stored.
        assertFalse(UserSession.getInstance().getUserId().isEmpty());
    }

    @Test
    public void signInScreenOffersOneClickAndPhoneRoutes() {
        WXLoginActivity screen = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        screen.findViewById(R.id.btnOneKey).performClick();
        // Each route button starts its own screen: one-click opens LoginByMobileActivity and phone
        // opens LoginActivity.
        assertEquals(LoginByMobileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnPhone).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneRouteSignsInWithTheSentCode() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.etPhone.setText("13900001234");
        screen.findViewById(R.id.btnSendCode).performClick();
        // The send finishes later; the toast marks the point where the server holds a code for
        // that number.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode returns the code sent to that number, so the test types exactly what was sent.
        screen.etCode.setText(server.lastCode("13900001234"));
        screen.findViewById(R.id.btnLogin).performClick();
        waitFor(screen::isFinishing);
        // The nickname ends in the same four digits as the phone number.
        assertEquals("User 1234", UserSession.getInstance().getUser().getNickName());
    }

    @Test
    public void phoneRouteRefusesBadNumberAndWrongCode() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty string, ten digits, and a number starting with 2 that holds a letter must each
        // get the same refusal toast; resetting toasts first keeps a previous toast from passing
        // the check.
        for (String phone : new String[]{"", "1390000123", "2390000123x"}) {
            ShadowToast.reset();
            screen.etPhone.setText(phone);
            screen.findViewById(R.id.btnSendCode).performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        screen.etPhone.setText("13900005678");
        screen.etCode.setText("000000x");
        screen.findViewById(R.id.btnLogin).performClick();
        // A wrong code shows its toast, leaves the screen open and signs no one in.
        waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void oneClickPageSignsInWithDeviceNumber() {
        LoginByMobileActivity screen = Robolectric.buildActivity(LoginByMobileActivity.class).setup().get();
        // The buttons are reached by position under the content view's first child: child 0 signs
        // in and child 1 switches routes.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(0).performClick();
        waitFor(screen::isFinishing);
        assertEquals("User 0000", UserSession.getInstance().getUser().getNickName());
    }

    @Test
    public void oneClickPageSwitchLeadsToPhoneRoute() {
        LoginByMobileActivity screen = Robolectric.buildActivity(LoginByMobileActivity.class).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Switching to the phone route also finishes the one-click page.
        assertTrue(screen.isFinishing());
    }
}
