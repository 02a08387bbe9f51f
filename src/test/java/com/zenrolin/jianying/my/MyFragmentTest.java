/*
 * Tests the My tab of MainActivity: the profile header and entries while signed out and signed in,
 * cache clearing, and the export audio settings dialog. openMyTab builds the activity and switches
 * tabs; tests then click views and read the next started screen through clickAndGetStarted. The
 * dialog writes static ConfigFlags audio fields, so the @After hook sets all three back to 0 for
 * later tests.
 */
package com.zenrolin.jianying.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.meijvd.meijianjie.R;
import com.vesdk.publik.SdkStandInActivity;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.MainActivity;
import com.zenrolin.jianying.login.SignInTest;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.material.UserMaterialActivity;
import com.zenrolin.jianying.teach.TeachListActivity;
import com.zenrolin.jianying.uploadfile.UploadFileActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.jianying.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.config.ConfigFlags;

public class MyFragmentTest extends AppTestBase {
    MainActivity main;

    MyFragment openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        // Clicking the tab makes MyFragment the current fragment; the cast fails if it is not.
        return (MyFragment) main.currentFragment;
    }

    /** ButterKnife lets one click through per main-looper turn, so each click is followed by one. */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String clickAndGetStarted(MyFragment my, int id) {
        click(my.getView().findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Implicit intents such as the share chooser have no component, so their action is
        // returned instead of a class name.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @After
    public void resetFlags() {
        ConfigFlags.audioChannels = ConfigFlags.audioSampleRate = ConfigFlags.audioBitrate = 0;
    }

    @Test
    public void signedOutShowsLoginAndUserEntriesOpenSignIn() {
        MyFragment my = openMyTab();
        assertEquals("点击登录", my.tvName.getText().toString());
        // While signed out, the header, vip and draft entries all open WXLoginActivity.
        for (int id : new int[]{R.id.iv_head, R.id.tvName, R.id.llHead, R.id.vip, R.id.iv_to_vip, R.id.fl_draft_push}) {
            assertEquals(WXLoginActivity.class.getName(), clickAndGetStarted(my, id));
        }
    }

    @Test
    public void signedInShowsServerUserAndEntriesOpenTheirScreens() {
        SignInTest.signIn();
        MyFragment my = openMyTab();
        // The name changes only once the signed-in user has loaded, so the test waits for it.
        waitFor(() -> "WeChat user o_device".equals(my.tvName.getText().toString()));
        assertEquals("未开通会员", my.tvVipTime.getText().toString());
        assertEquals(VipActivity.class.getName(), clickAndGetStarted(my, R.id.vip));
        assertEquals(SettingActivity.class.getName(), clickAndGetStarted(my, R.id.setting));
        assertEquals(CustomerServiceActivity.class.getName(), clickAndGetStarted(my, R.id.contact_customer));
        assertEquals(WebActivity.class.getName(), clickAndGetStarted(my, R.id.feedback));
        assertEquals(TeachListActivity.class.getName(), clickAndGetStarted(my, R.id.tvJc));
        assertEquals(UserMaterialActivity.class.getName(), clickAndGetStarted(my, R.id.tvSc));
        // Once signed in, the draft entry opens UploadFileActivity instead of sign-in.
        assertEquals(UploadFileActivity.class.getName(), clickAndGetStarted(my, R.id.fl_draft_push));
        assertEquals(SdkStandInActivity.class.getName(), clickAndGetStarted(my, R.id.tvCg));
        assertEquals(Intent.ACTION_CHOOSER, clickAndGetStarted(my, R.id.share));
    }

    @Test
    public void clearEmptiesCacheAndShowsNewSize() throws Exception {
        MyFragment my = openMyTab();
        File junk = new File(main.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        // onResume rereads the cache size, which shows in K with two decimals, so 4096 bytes reads
        // 4.00K; after clearing, the file is gone and 0.00K shows.
        my.onResume();
        assertEquals("4.00K", my.tvCacheSize.getText().toString());
        click(my.getView().findViewById(R.id.tv_clear));
        assertFalse(junk.exists());
        assertEquals("0.00K", my.tvCacheSize.getText().toString());
    }

    @Test
    public void parameterConfigurationSetsExportAudioFlags() {
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.parameter_configuration));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_channels)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_sample_rate)).setText("");
        ((EditText) dialog.findViewById(R.id.et_bitrate)).setText("64000");
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, ConfigFlags.audioChannels);
        assertEquals(0, ConfigFlags.audioSampleRate);
        assertEquals(64000, ConfigFlags.audioBitrate);
    }
}
