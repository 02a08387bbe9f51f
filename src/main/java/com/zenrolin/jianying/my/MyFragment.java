/*
 * Drives the My tab. Each onResume redraws the header from the session. A signed-out user gets a
 * placeholder; a signed-in user sees the stored user at once, followed by a server refresh whose
 * answer is stored again and redrawn if still current. The cache size is shown next. onViewClick
 * routes every entry by view id, first sending a signed-out user to sign-in for the ids that need
 * an account. showAudioConfig edits the three audio values held in ConfigFlags through a dialog,
 * with 0 standing for an empty field both ways.
 */
package com.zenrolin.jianying.my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meijvd.meijianjie.R;
import com.vesdk.lite.api.SdkEntry;
import com.vesdk.publik.base.BaseFragment;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.material.UserMaterialActivity;
import com.zenrolin.jianying.teach.TeachListActivity;
import com.zenrolin.jianying.uploadfile.UploadFileActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.jianying.web.WebActivity;
import com.zenrolin.mycommon.model.ShareModel;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;

import app.config.ConfigFlags;
import app.core.PrefKeys;
import app.core.UserSession;
import app.core.common.util.ToastUtils;
import app.core.prefs.PrefsCache;
import app.user.MyUserCallback;
import app.util.CacheUtils;
import butterknife.ButterKnife;

/**
 * The My tab: the signed-in user from the server (or the signed-out state), entries to the other
 * screens, cache size and clear, and the export's audio parameters.
 */
public class MyFragment extends BaseFragment {
    public ImageView ivHead;
    public TextView tvName;
    public TextView tvVipTime;
    public ImageView ivLogin;
    public TextView tvLookVip;
    public TextView draft_box;
    public TextView draft_push;
    public TextView tvCacheSize;
    public View back;

    @Override
    public int getLayoutId() {
        return R.layout.myfragment;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        // Runs every time the tab comes back, so a sign-in, sign-out or VIP change made elsewhere
        // shows without a restart.
        super.onResume();
        UserModel user = UserSession.getInstance().getUser();
        // No stored user: placeholder name, no-VIP text and the default head.
        if (user == null) {
            tvName.setText(R.string.my_login);
            tvVipTime.setText(R.string.my_no_vip);
            ivHead.setImageResource(R.mipmap.icon_head_default);
        } else {
            // The stored copy is shown first, so the header is filled while the refresh is in
            // flight.
            showUser(user);
            requestUser(this);
        }
        showCacheSize();
    }

    public void showUser(UserModel user) {
        tvName.setText(user.getNickName());
        // VIP users see their VIP time; everyone else sees the no-VIP text.
        tvVipTime.setText(user.isVip() ? user.getVipTime() : getString(R.string.my_no_vip));
        // The default head shows while Glide loads the picture.
        Glide.with(this).load(user.getHeadImg()).placeholder(R.mipmap.icon_head_default).into(ivHead);
    }

    /** Asks the server for the signed-in user; the answer is stored and shown on the fragment, if any. */
    public static void requestUser(MyFragment fragment) {
        // The fragment is only passed on to the callback, which copes with it being null or
        // detached.
        String userId = UserSession.getInstance().getUserId();
        // An empty id skips the request.
        if (!userId.isEmpty()) {
            HttpUtils.get(HttpUtils.BASE_URL + "/user/u/info", Collections.singletonMap("userId", userId),
                    new UserInfoCallback(fragment));
        }
    }

    public void showCacheSize() {
        try {
            // Any exception while measuring the cache is printed, and the label keeps its previous
            // text.
            tvCacheSize.setText(CacheUtils.getCacheSize(requireContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClick(View view) {
        FragmentActivity activity = requireActivity();
        int id = view.getId();
        // These ids need an account; for a signed-out user they open sign-in and nothing else
        // happens. The other entries, such as settings, share, feedback and cache clearing, work
        // signed out.
        boolean needsUser = id == R.id.iv_head || id == R.id.tvName || id == R.id.ivLogin || id == R.id.llHead
                || id == R.id.vip || id == R.id.iv_to_vip || id == R.id.fl_draft_push;
        if (needsUser && !UserSession.getInstance().isLoggedIn()) {
            WXLoginActivity.start(activity);
            return;
        }
        switch (id) {
            case R.id.vip:
            case R.id.iv_to_vip:
                VipActivity.start(activity);
                break;
            case R.id.setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.contact_customer:
                startActivity(new Intent(activity, CustomerServiceActivity.class));
                break;
            case R.id.share:
                SettingActivity.shareWeb(activity, new ShareModel("http://app.mi.com/details?id=com.zenrolin.jianying",
                        getString(R.string.app_name), getString(R.string.my_share_desc)), null);
                break;
            case R.id.feedback:
                WebActivity.start(activity, getString(R.string.complaints_suggestions), "http://feedback.vendor.example/V1veoH4");
                break;
            case R.id.tv_clear:
                // The label is refreshed right after clearing, so it shows the new size.
                CacheUtils.clearCache(activity);
                showCacheSize();
                break;
            case R.id.tvJc:
                TeachListActivity.start(activity, "0", getString(R.string.introduction_teaching));
                break;
            case R.id.tvSc:
                startActivity(new Intent(activity, UserMaterialActivity.class));
                break;
            case R.id.fl_draft_push:
                startActivity(new Intent(activity, UploadFileActivity.class));
                break;
            case R.id.draft_box:
            // Three entries lead to the same draft box.
            case R.id.fl_draft_box:
            case R.id.tvCg:
                SdkEntry.draftBox(activity);
                break;
            case R.id.parameter_configuration:
                showAudioConfig();
                break;
        }
    }

    /** Channel count, sample rate and bitrate for the export; an empty field (0) keeps the default. */
    public void showAudioConfig() {
        // Inflated with no parent, because the dialog supplies the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.audio_config_dialog, null);
        EditText[] fields = {view.findViewById(R.id.et_channels), view.findViewById(R.id.et_sample_rate),
                view.findViewById(R.id.et_bitrate)};
        // Same order as the fields: channels, sample rate, bitrate.
        int[] values = {ConfigFlags.audioChannels, ConfigFlags.audioSampleRate, ConfigFlags.audioBitrate};
        for (int i = 0; i < fields.length; i++) {
            // A 0 shows as an empty field. For example, a sample rate of 0 leaves that field
            // blank, while 44100 shows as 44100.
            fields[i].setText(values[i] == 0 ? "" : String.valueOf(values[i]));
        }
        new AlertDialog.Builder(requireContext()).setTitle(R.string.my_audio_config).setView(view)
                .setNegativeButton(R.string.dialog_no, null)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    ConfigFlags.audioChannels = number(fields[0]);
                    ConfigFlags.audioSampleRate = number(fields[1]);
                    ConfigFlags.audioBitrate = number(fields[2]);
                }).show();
    }

    public static int number(EditText field) {
        String text = field.getText().toString();
        // The inverse of the display rule: empty text gives 0 and "2" gives 2. Text that is not a
        // whole int, such as "4.5" or a number past int range, makes parseInt throw
        // NumberFormatException.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** Stores the server's user and shows it when a fragment asked. */
    public static class UserInfoCallback extends HttpUtils.Callback<UserModel> {
        /**
         * May be null or no longer added; both callbacks check before touching it.
         */
        public final MyFragment fragment;

        public UserInfoCallback(MyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Type getType() {
            return new MyUserCallback(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
            // Checked before storing, so that a late answer cannot overwrite the stored user of a
            // different session.
            if (!data.getId().equals(UserSession.getInstance().getUserId())) {
                return; // signed out (or in as another user) meanwhile
            }
            // Stored under the same key the session reads, so the next onResume shows the fresh
            // copy straight away.
            PrefsCache.getInstance().putString(PrefKeys.userDataPreference, new Gson().toJson(data));
            // isAdded keeps the callback from drawing into a fragment that left its activity while
            // the request ran.
            if (fragment != null && fragment.isAdded()) {
                fragment.showUser(data);
            }
        }

        @Override
        public void onError(String msg) {
            // The same guard applies to the error toast; without an added fragment the error is
            // dropped.
            if (fragment != null && fragment.isAdded()) {
                ToastUtils.show(fragment.getContext(), msg);
            }
        }
    }
}
