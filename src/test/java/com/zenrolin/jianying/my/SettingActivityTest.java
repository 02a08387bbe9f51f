/*
 * Checks the settings, about and customer service screens: rows that open pages, signing out,
 * cancelling the account, cache clearing, clipboard copies, and the toasts shown when an outside
 * app cannot be opened. The helpers click a view by id and idle the main looper so posted work
 * runs, then read the next started intent or the clipboard's first item.
 */
package com.zenrolin.jianying.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.login.SignInTest;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.core.UserSession;

public class SettingActivityTest extends AppTestBase {

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent clickAndGetStarted(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String clip(Activity activity) {
        // Reads the text of the first clip item, so a copy must have been made before this is
        // called.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void versionRowOpensAbout() {
        assertEquals(AboutActivity.class.getName(), clickAndGetStarted(settings(), R.id.tv_version).getComponent().getClassName());
    }

    @Test
    public void logoutAtOnce() {
        // signIn goes through the real sign-in screen first, so logout has a user to clear.
        SignInTest.signIn();
        SettingActivity screen = settings();
        click(screen, R.id.btnOutLogin);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelAccountAsksFirstAndSignedOutOpensSignIn() {
        SettingActivity screen = settings();
        // While signed out, the cancel-account row opens sign-in instead of its popup.
        assertEquals(WXLoginActivity.class.getName(), clickAndGetStarted(screen, R.id.zhuxiao).getComponent().getClassName());
        SignInTest.signIn();
        screen = settings();
        click(screen, R.id.zhuxiao);
        // Cancel in the popup detaches it and keeps the user; a second tap shows it again, and
        // confirm clears the session and finishes the screen.
        click(screen, R.id.tv_cancel);
        assertNull(screen.popupView.getParent());
        assertTrue(UserSession.getInstance().isLoggedIn());
        click(screen, R.id.zhuxiao);
        assertNotNull(screen.popupView.getParent());
        click(screen, R.id.tv_confirm);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearEmptiesCacheAndShowsNewSize() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // The file is written before the screen is built, so the first size shown already counts
        // its 2048 bytes as 2.00K.
        Files.write(junk.toPath(), new byte[2048]);
        SettingActivity screen = settings();
        assertEquals("2.00K", screen.tvCacheSize.getText().toString());
        click(screen, R.id.tv_clear);
        assertEquals("0.00K", screen.tvCacheSize.getText().toString());
    }

    @Test
    public void shareAndPagesOpen() {
        SettingActivity screen = settings();
        Intent share = clickAndGetStarted(screen, R.id.share);
        // The share intent is a chooser that wraps the send intent in EXTRA_INTENT, and the send
        // text must hold the app's store link.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains("http://app.mi.com/details?id=com.zenrolin.jianying"));
        Intent page = clickAndGetStarted(screen, R.id.tv_privacy);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Pages open in WebActivity, each named by its title extra.
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(CustomerServiceActivity.class.getName(), clickAndGetStarted(screen, R.id.contact_customer).getComponent().getClassName());
    }

    @Test
    public void storeAndQqWithoutAppShowToasts() {
        // checkActivities makes starting an intent that no activity can handle throw, so the
        // market and chat buttons fall back to their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settings(), R.id.tv_market);
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast());
        click(Robolectric.buildActivity(AboutActivity.class).setup().get(), R.id.tv_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // Resetting toasts makes the last check depend only on the customer service button, which
        // expects the same text as the about screen.
        ShadowToast.reset();
        click(Robolectric.buildActivity(CustomerServiceActivity.class).setup().get(), R.id.goto_QQ);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutCopiesAccountsAndOpensPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Each row copies a fixed account string to the clipboard.
        click(about, R.id.tv_wx);
        assertEquals("美剪辑", clip(about));
        click(about, R.id.tv_wx_lianxi);
        assertEquals("13900000000", clip(about));
        assertEquals("用户协议", clickAndGetStarted(about, R.id.tv_agreement).getStringExtra("title"));
    }

    @Test
    public void customerServiceCopiesAccountAndOpensWebsite() {
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        click(screen, R.id.fl_gzh);
        assertEquals("示例公众号", clip(screen));
        // The website row starts an intent whose data string must match the company site address
        // exactly.
        assertEquals("http://app.company.example/", clickAndGetStarted(screen, R.id.fl_gsgw).getDataString());
    }
}
