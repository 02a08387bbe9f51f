/*
 * Presents grids of video tools and shortcut views, pushes UI, export, camera and trim settings
 * into the video SDK, and launches its album, recorder and editor screens. Most settings come from
 * the config field, which loadSavedConfig restores from shared preferences before anything reads
 * it. Every launch carries a request code. onActivityResult handles a few codes inline and passes
 * the rest to ResultHandler fields stored by request code in a SparseArray. Many handlers start
 * another screen whose result returns the same way.
 */
package com.zenrolin.jianying.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meijvd.meijianjie.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.manager.CameraConfiguration;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.api.manager.FaceuInfo;
import com.vesdk.api.manager.TrimConfiguration;
import com.vesdk.api.manager.UIConfiguration;
import com.vesdk.api.manager.VideoMetadataRetriever;
import com.vesdk.lite.api.SdkEntry;
import com.vesdk.publik.SelectMediaActivity;
import com.vesdk.publik.VideoPreviewActivity;
import com.vesdk.publik.base.BaseFragment;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.adapter.GongJuItemAdapter;
import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.home.HomeFragment;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.mycommon.model.ItemViewModel;

import app.core.UserSession;
import app.core.common.util.ToastUtils;
import app.shared.editor.FaceuPack;
import app.media.AlbumResultHandlers;
import app.tools.action.ToolEditAction;
import app.tools.action.ToolExtractAction;
import app.tools.action.ToolRecordAction;
import app.callback.PathsCallback;
import app.callback.StringCallback;
import app.config.ConfigFlags;
import app.shared.editor.dialog.PermissionRationaleDialog;
import app.util.AppUtils;
import app.recorder.capture.state.RecorderState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Overrides getLayoutId and initView from BaseFragment. initView binds the annotated view fields
 * through ButterKnife and onDestroyView unbinds them, so the view fields are valid only in
 * between.
 */
public class ToolFragment extends BaseFragment {
    /**
     * The four demo paths stay null until onViewCreated builds them under the application's video
     * directory. downloadDemoAssets reads them, so it must run after that assignment. When the
     * activity was only brought to the front, onViewCreated returns before setting them.
     */
    public String demoImagePath = null;
    public String demoVideoPath1 = null;
    public String demoVideoPath2 = null;
    public String demoVideoPath3 = null;
    /**
     * Image used as the export watermark. buildExportConfiguration passes it when the config
     * enables watermarks, and exportVideoHandler wraps it in a Watermark.
     */
    public String watermarkPath = null;
    /**
     * Shared settings for most builders here. It is null until loadSavedConfig or
     * getOrCreateConfig runs. configureCamera, initTrimConfig, initEditorConfig,
     * configureCameraForMv and the result branches read it without a null check, so they depend on
     * onViewCreated having called loadSavedConfig.
     */
    public ConfigData config;
    /**
     * Raw pack data passed to the camera builders through setPack. onViewCreated fills it from
     * FaceuPack.read after the handlers are registered, and until then the builders receive null.
     */
    public byte[] packBytes = null;

    /**
     * buildToolMenus gives the three RecyclerViews four-column tool grids. caijian, shuiyin, mv
     * and bianji are shortcut views. The head, name, VIP description and VIP icon views all lead
     * to the same login-or-VIP choice. onViewCreated attaches every click listener.
     */
    @BindView(R.id.bianJiRy)
    public RecyclerView bianJiRy;
    @BindView(R.id.caijian)
    public View caijian;
    @BindView(R.id.shuiyin)
    public View shuiyin;
    @BindView(R.id.mv)
    public View mv;
    @BindView(R.id.bianji)
    public View bianji;
    @BindView(R.id.effectsEditRy)
    public RecyclerView effectsEditRy;
    @BindView(R.id.afterTreatmentRy)
    public RecyclerView afterTreatmentRy;
    @BindView(R.id.llHead)
    public View llHead;
    @BindView(R.id.ivHead)
    public ImageView ivHead;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvVipDesc)
    public TextView tvVipDesc;
    @BindView(R.id.ivVip)
    public View ivVip;

    /**
     * Set by initView and released in onDestroyView, which dereferences it, so initView must have
     * run first.
     */
    public Unbinder unbinder;
    /**
     * Maps a request code to its callback for results that onActivityResult does not take inline.
     * SparseArray.put replaces an earlier entry with the same code. AlbumResultHandlers registers
     * after the named handlers, so it wins on any code it reuses.
     */
    public SparseArray<HomeFragment.ActivityResultCallback> activityResultHandlers;
    public boolean pendingEdit;
    /**
     * Created in registerAllHandlers and registered into the same SparseArray after the named
     * handlers.
     */
    public AlbumResultHandlers albumResultHandlers;

    /**
     * Returns a fresh fragment with no arguments. Every field keeps its default until
     * onViewCreated runs.
     */
    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    // Entry points for the tool actions in app.tools.action; each forwards to the instance method.
    public static void startMediaPicker(ToolFragment tf, int minLimit, int requestCode, int formatType) {
        // Note the argument order. These static entry points take (minLimit, requestCode,
        // formatType), and startPickerWithLimit reorders them into startAlbumPicker's (minLimit,
        // formatType, requestCode). For example, startMediaPicker(tf, 1, 2014, 1) opens the album
        // with minimum 1, format 1 and request code 2014.
        tf.startPickerWithLimit(minLimit, requestCode, formatType);
    }

    public static void selectSingleMediaFor(ToolFragment tf, int requestCode) {
        tf.selectSingleMedia(requestCode);
    }

    public static void initMvConfigFor(ToolFragment tf) {
        tf.initMvConfig();
    }

    public static ConfigData getConfig(ToolFragment tf) {
        // Creates and keeps a default ConfigData when none is loaded yet, so callers never receive
        // null.
        return tf.getOrCreateConfig();
    }

    public static void applyUiConfigFor(ToolFragment tf, ConfigData data) {
        tf.applyUiConfig(data);
    }

    public static void configureCameraFor(ToolFragment tf, int cameraUiType) {
        tf.configureCamera(cameraUiType);
    }

    public static ExportConfiguration buildExportConfigFor(ToolFragment tf, ConfigData data) {
        return tf.buildExportConfiguration(data);
    }

    public static void initEditorConfig(ToolFragment tf) {
        tf.initEditorConfig();
    }

    /**
     * Refuses to start while RecorderState reports a recording in progress; it shows an error
     * toast and returns without launching anything. Otherwise the SDK recorder opens and its
     * result arrives in onActivityResult under requestCode. recordHandler reopens it with 100 and
     * durationTrimHandler with 110.
     */
    public final void openRecorder(int requestCode) {
        if (RecorderState.isRecording()) {
            ToastUtils.show(getActivity(), R.string.sr_ve_record_error);
            return;
        }
        SdkEntry.record(getActivity(), requestCode);
    }
    /**
     * Lets each handler field implement only handleResult while the result table calls onResult
     * through the HomeFragment.ActivityResultCallback type. The default onResult forwards its
     * three arguments unchanged.
     */
    public interface ResultHandler extends HomeFragment.ActivityResultCallback {
        void handleResult(Context context, int resultCode, Intent data);

        @Override
        default void onResult(Context context, int resultCode, Intent data) {
            handleResult(context, resultCode, data);
        }
    }

    /**
     * data must be non-null. The watermark image is used only when enableWatermark is set;
     * otherwise null is passed.
     */
    public final ExportConfiguration buildExportConfiguration(ConfigData data) {
        // Apart from the watermark choice, only trailerPath, videoDuration, watermarkGravity and
        // enableTextWatermark come from data. Size, bitrate, frame rate, trailer duration and the
        // text watermark styling are fixed here, so every caller gets the same encoding settings.
        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                .setTrailerPath(data.trailerPath)
                .setTrailerDuration(2.0F)
                .setVideoDuration(data.videoDuration)
                .setImportVideoDuration(0.0F)
                .setWatermarkPath(data.enableWatermark ? this.watermarkPath : null)
                .setWatermarkGravity(data.watermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(data.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .useCustomExportGuide(true)
                .get();
    }

    /**
     * Copies the four bundled demo files only when at least one of them is missing, and then
     * copies all four, not just the missing ones. onStart creates the progress dialog that onEnd
     * dismisses, so onEnd depends on onStart having run.
     */
    public final void downloadDemoAssets() {
        if (!AppUtils.fileExists(this.demoImagePath)
                || !AppUtils.fileExists(this.demoVideoPath1)
                || !AppUtils.fileExists(this.demoVideoPath2)
                || !AppUtils.fileExists(this.demoVideoPath3)) {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                public ProgressDialog progressDialog;

                @Override
                public void onStart() {
                    // getContext() must be non-null here; the dialog has no title and shows the
                    // export_asset text.
                    this.progressDialog = ProgressDialog.show(ToolFragment.this.getContext(), null, ToolFragment.this.getString(R.string.export_asset));
                }

                @Override
                public void onBackground() {
                    // getActivity() is called again for every copy, so the fragment must stay
                    // attached until the last copy starts.
                    AppUtils.copyAsset(ToolFragment.this.getActivity().getAssets(),
                            "demomedia/android.jpg", ToolFragment.this.demoImagePath);
                    AppUtils.copyAsset(ToolFragment.this.getActivity().getAssets(),
                            "demomedia/demoVideo1.mp4", ToolFragment.this.demoVideoPath1);
                    AppUtils.copyAsset(ToolFragment.this.getActivity().getAssets(),
                            "demomedia/demoVideo2.mp4", ToolFragment.this.demoVideoPath2);
                    AppUtils.copyAsset(ToolFragment.this.getActivity().getAssets(),
                            "demomedia/demoVideo3.mp4", ToolFragment.this.demoVideoPath3);
                }

                @Override
                public void onEnd() {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                }
            });
        }
    }

    /**
     * Registers a single-item album with format 1. The resource URLs come from a fresh ConfigData
     * rather than this.config. The export settings do come from this.config, which must already be
     * loaded because buildExportConfiguration dereferences it.
     */
    public final void initEditorConfig() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        applyCommonUrls(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(buildExportConfiguration(this.config), builder.get());
    }

    public final ConfigData getOrCreateConfig() {
        if (this.config == null) {
            this.config = new ConfigData();
        }
        return this.config;
    }

    /**
     * Builds the camera settings from this.config with three exceptions: cameraUiType comes from
     * the caller, audio is never muted, and the pack is packBytes. Only a camera configuration is
     * registered here; no UI or export configuration is passed.
     */
    public final void configureCamera(int cameraUiType) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(this.config.enableMultiMerge);
        builder.enableMultiRecordSaveToAlbum(this.config.multiRecordSaveToAlbum);
        builder.setVideoMinTime(this.config.videoMinTime)
                .setVideoMaxTime(this.config.videoMaxTime)
                .useMultiShoot(this.config.useMultiShoot)
                .setCameraUIType(cameraUiType)
                .setSingleCameraSaveToAlbum(this.config.singleCameraSaveToAlbum)
                .setAudioMute(false)
                .enableFaceu(this.config.enableFaceu)
                .setPack(this.packBytes)
                .setDefaultRearCamera(this.config.defaultRearCamera)
                .enableAlbum(this.config.enableAlbum)
                .hideMV(this.config.hideMV)
                .hidePhoto(this.config.hidePhoto)
                .hideRec(this.config.hideRec)
                .setCameraMVMinTime(this.config.cameraMVMinTime)
                .setCameraMVMaxTime(this.config.cameraMVMaxTime)
                .enableFrontMirror(this.config.enableFrontMirror)
                .setOrientation(this.config.orientation)
                .enablePlayMusic(this.config.enablePlayMusic)
                .enableBeauty(this.config.enableBeauty);
        ConfigData cfg = this.config;
        // With cloud resources off, the filter URL is set to an empty string rather than skipped.
        // The cloud music URL, by contrast, is set only when cloud resources are on.
        builder.setFilterUrl(cfg.enableCloudResource ? cfg.serverUrl : "");
        if (this.config.enableCloudResource) {
            builder.setCloudMusicUrl(
                    ConfigData.TYPE_URL,
                    ConfigData.DATA_URL,
                    "Jason Shaw",
                    "audionautix.com",
                    "https://audionautix.com",
                    getString(com.vesdk.pro.R.string.yunmusic_sign),
                    "http://d.56show.com/accredit/accredit.jpg");
        }
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * Fixes the camera to a preset for the MV shortcut and mvAlbumHandler and ignores most of
     * this.config: UI type 2, album on, photo and recording hidden, MV clip times 3 to 15. Only
     * serverUrl and enableCloudResource are read from this.config. It then registers its own
     * narrow UI and trim configuration rather than the one applyUiConfig builds.
     */
    public final void configureCameraForMv() {
        CameraConfiguration.Builder cameraBuilder = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(this.packBytes)
                .setDefaultRearCamera(false)
                .enableAlbum(true)
                .useCustomAlbum(false)
                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15);
        ConfigData cfg = this.config;
        // Cloud music and filter URLs both use serverUrl when cloud resources are enabled and an
        // empty string otherwise. The camera chain continues from cloudBuilder.
        CameraConfiguration.Builder cloudBuilder = cameraBuilder.setCloudMusicUrl(cfg.enableCloudResource ? cfg.serverUrl : "");
        ConfigData cfg2 = this.config;
        CameraConfiguration cameraConfig = cloudBuilder
                .setFilterUrl(cfg2.enableCloudResource ? cfg2.serverUrl : "")
                .enableBeauty(true)
                .get();
        UIConfiguration.Builder builder2 = new UIConfiguration.Builder().useCustomAlbum(false);
        // Only enableNewMV and serverUrl are set on this fresh ConfigData. applyCommonUrls therefore
        // enables the new MV module against the user's base URL, while every other flag keeps its
        // default.
        ConfigData data = new ConfigData();
        data.enableNewMV = true;
        data.serverUrl = this.config.serverUrl;
        applyCommonUrls(builder2, data);
        // Of the edit and export modules set here, only the soundtrack is shown; dubbing, titling,
        // clip editing, special effects and effects are hidden. Sound effects, watermark removal,
        // collage, graffiti and auto repeat are turned off.
        UIConfiguration uiConfig = builder2
                .setVideoProportion(1)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(0)
                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                .enableSoundEffect(false)
                .enableDewatermark(false)
                .enableCollage(false)
                .enableGraffiti(false)
                .enableAutoRepeat(false)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL)
                .get();
        // Trim settings for this flow are constants and ignore this.config, unlike initTrimConfig.
        // 1x1 crop mode is on by default but the 1x1 option is disabled, with return mode 1, type
        // 1 and trim duration 15.
        TrimConfiguration trimConfig = new TrimConfiguration.Builder()
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();
        // The export configuration argument is null here, whereas applyUiConfig passes one built
        // from its ConfigData. The trim configuration is registered by a separate call.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfig, cameraConfig);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfig);
    }

    /**
     * Re-registers the full editor configuration from the stored settings. bianji,
     * onActivityResult and several handlers call it just before opening the editor, after the MV,
     * single-select or album flows may have registered narrower configurations.
     */
    public final void applyDefaultConfig() {
        applyUiConfig(getOrCreateConfig());
    }

    /**
     * Maps the feature and visibility flags of data one to one onto the UI builder, so a new
     * editor option needs a ConfigData field and a matching line here. Transition editing is the
     * one clip module forced visible regardless of data. The result is registered together with an
     * export configuration built from the same data.
     */
    public final void applyUiConfig(ConfigData data) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.enableCollage(data.enableCollage)
                .enableCover(data.enableCover)
                .enableGraffiti(data.enableGraffiti)
                .enableSoundEffect(data.enableSoundEffect)
                .enableDewatermark(data.enableDewatermark)
                .enableDraft(data.enableDraft)
                .enableWizard(data.enableWizard)
                .enableAutoRepeat(data.enableAutoRepeat)
                .setVoiceLayoutType(data.voiceLayoutType)
                .setAlbumSupportFormat(data.albumSupportFormat)
                .setVideoProportion(data.videoProportion)
                .setMediaCountLimit(data.mediaCountLimit)
                .enableAlbumCamera(data.enableAlbumCamera)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, data.enableSoundtrack)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, data.enableDubbing)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, data.enableSound)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, data.enableMusicMany)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, data.enableFilter)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, data.enableTitling)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, data.enableSpecialEffects)
                .setEffectUrl(ConfigData.EFFECT_URL)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, data.enableEffects)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, data.enableClipEditing)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, data.enableImageDurationControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, data.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, data.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, data.enableSpeedControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, data.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, data.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, data.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, data.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, data.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, data.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, data.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, data.enableRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, data.enableFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, data.enableFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true);
        // Runs after the visibility chain and sets the shared resource URLs from data.serverUrl.
        applyCommonUrls(builder, data);
        // These three URLs are constants, so unlike the URLs applyCommonUrls sets they do not
        // follow data.serverUrl. The sound URL pair matches the one applyCommonUrls already set.
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.EFFECT_URL);
        builder.enableLocalMusic(data.enableLocalMusic)
                .enableTitlingAndSpecialEffectOuter(data.enableTitlingAndSpecialEffectOuter);
        UIConfiguration configuration = builder.get();
        SdkService sdkService = BaseSdkEntry.getSdkService();
        // When the SDK service is not available yet, the built configuration is dropped and
        // nothing is registered.
        if (sdkService != null) {
            sdkService.initConfiguration(buildExportConfiguration(data), configuration);
        }
    }

    /**
     * Fills the three grids, four columns each, with eight, eight and seven entries. A click
     * passes the entry's zero-based index to the action for its grid, so adding, removing or
     * reordering entries changes which index each tool sends. Each action runs only through
     * requestStoragePermission's callback.
     */
    public final void buildToolMenus() {
        List<ItemViewModel> bianJiItems = new ArrayList<>();
        bianJiItems.add(new ItemViewModel(getString(R.string.video_clipping), R.mipmap.icon_shipincaijian));
        bianJiItems.add(new ItemViewModel(getString(R.string.video_capture), R.mipmap.icon_jiequ));
        bianJiItems.add(new ItemViewModel(getString(R.string.aloneVideoReverse), R.mipmap.icon_daofang));
        bianJiItems.add(new ItemViewModel(getString(R.string.home_more), R.mipmap.icon_duoge));
        bianJiItems.add(new ItemViewModel(getString(R.string.video_merge), R.mipmap.icon_hebing));
        bianJiItems.add(new ItemViewModel(getString(R.string.video_speed), R.mipmap.icon_tiaosu));
        bianJiItems.add(new ItemViewModel(getString(R.string.tool_video_dubbing), R.mipmap.icon_luyin));
        bianJiItems.add(new ItemViewModel(getString(R.string.video_voice_change), R.mipmap.icon_bianyin));
        GongJuItemAdapter bianJiAdapter = new GongJuItemAdapter(bianJiItems);
        // ToolEditAction serves as the PathsCallback, so its onGranted or onDenied runs once the
        // storage permission result is known. For example, tapping the fifth entry passes position
        // 4.
        bianJiAdapter.setOnItemClickListener(position -> requestStoragePermission(new ToolEditAction(this, position)));
        bianJiRy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bianJiRy.setAdapter(bianJiAdapter);

        List<ItemViewModel> effectItems = new ArrayList<>();
        effectItems.add(new ItemViewModel(getString(R.string.home_go_watermark), R.mipmap.icon_yin));
        effectItems.add(new ItemViewModel(getString(R.string.aloneVideoFilter), R.mipmap.icon_lvjing));
        effectItems.add(new ItemViewModel(getString(R.string.dynamic_subtitles), R.mipmap.icon_zimu));
        effectItems.add(new ItemViewModel(getString(R.string.aloneVideoCollage), R.mipmap.icon_huazhonghua));
        effectItems.add(new ItemViewModel(getString(R.string.aloneVideoGraffiti), R.mipmap.icon_tuya));
        effectItems.add(new ItemViewModel(getString(R.string.aloneVideoSticker), R.mipmap.icon_tiezhi));
        effectItems.add(new ItemViewModel(getString(R.string.template_camera), R.mipmap.icon_xiangji));
        effectItems.add(new ItemViewModel(getString(R.string.aloneVideoEffect), R.mipmap.icon_texiao));
        GongJuItemAdapter effectAdapter = new GongJuItemAdapter(effectItems);
        // The second grid uses ToolRecordAction with the same index scheme.
        effectAdapter.setOnItemClickListener(position -> requestStoragePermission(new ToolRecordAction(this, position)));
        effectsEditRy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        effectsEditRy.setAdapter(effectAdapter);

        List<ItemViewModel> afterItems = new ArrayList<>();
        afterItems.add(new ItemViewModel(getString(R.string.compressionVideo), R.mipmap.icon_yasuo));
        afterItems.add(new ItemViewModel(getString(R.string.aloneVideoCover), R.mipmap.icon_fengmian));
        afterItems.add(new ItemViewModel(getString(R.string.aloneVideoSpeed), R.mipmap.icon_kuaijin));
        afterItems.add(new ItemViewModel(getString(R.string.aloneGIF), R.mipmap.icon_gif));
        afterItems.add(new ItemViewModel(getString(R.string.aloneExtractSound), R.mipmap.icon_yinpin));
        afterItems.add(new ItemViewModel(getString(R.string.aloneVideoToning), R.mipmap.icon_tiaose));
        afterItems.add(new ItemViewModel(getString(R.string.extracting_watermark), R.mipmap.icon_yiqushuiyin));
        GongJuItemAdapter afterAdapter = new GongJuItemAdapter(afterItems);
        // The third grid has seven entries, so ToolExtractAction receives positions 0 through 6.
        afterAdapter.setOnItemClickListener(position -> requestStoragePermission(new ToolExtractAction(this, position)));
        afterTreatmentRy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        afterTreatmentRy.setAdapter(afterAdapter);
    }

    /**
     * Every resource URL is taken from data.serverUrl, and a null base URL is passed through
     * unchanged.
     */
    public final void applyCommonUrls(UIConfiguration.Builder builder, ConfigData data) {
        // enableNewMV gets both the flag and the base URL. The titling, font, special effect,
        // filter, transition and new music URLs are all the same serverUrl, and the cloud music
        // arguments and sound URLs are constants. With a fresh ConfigData, as in initEditorConfig
        // and initMvConfig, every value is ConfigData's default.
        String url = data.serverUrl;
        builder.enableNewMV(data.enableNewMV, url)
                .setTitlingUrl(url)
                .setFontUrl(url)
                .setSpecialEffectsUrl(url)
                .setFilterUrl(url)
                .setTransitionUrl(url)
                .setNewMusicUrl(url)
                .setNewCloudMusicUrl(
                        ConfigData.TYPE_URL,
                        ConfigData.DATA_URL,
                        "Jason Shaw",
                        "audionautix.com",
                        "https://audionautix.com",
                        this.getString(com.vesdk.pro.R.string.yunmusic_sign),
                        "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
    }

    /**
     * Does nothing when the SDK service is unavailable. Otherwise every trim setting except size
     * and bitrate comes from this.config, which must be loaded.
     */
    public final void initTrimConfig() {
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (sdkService != null) {
            TrimConfiguration.Builder builder = new TrimConfiguration.Builder()
                    .setVideoMinSide(540)
                    .setVideoBitRate(4.0)
                    .setDefault1x1CropMode(this.config.default1x1CropMode)
                    .enable1x1(this.config.enable1x1)
                    .setTrimReturnMode(this.config.trimReturnMode)
                    .setTrimType(this.config.trimType);
            ConfigData cfg = this.config;
            // Both setTrimDuration overloads are applied in this order: first with the minimum and
            // maximum, then with the single trimDuration value.
            builder.setTrimDuration(cfg.trimMinDuration, cfg.trimMaxDuration)
                    .setTrimDuration(this.config.trimDuration);
            sdkService.initTrimConfiguration(builder.get());
        }
    }

    /**
     * Shortcut for one item with album format 1.
     */
    public final void selectSingleMedia(int requestCode) {
        selectMediaWithCount(requestCode, 1,1);
    }

    /**
     * Registers a UI configuration that sets only the count limit, with export settings from
     * this.config. The album then opens with minimum 0, after the limit has been registered.
     */
    public final void selectMediaWithCount(int requestCode, int limit, int formatType) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(limit);
        BaseSdkEntry.getSdkService().initConfiguration(buildExportConfiguration(this.config), builder.get());
        startPickerWithLimit(0, requestCode, formatType);
    }

    /**
     * Registers a UI configuration with up to nine items, local music, default resource URLs and
     * no export configuration. It then opens the album needing at least two items with format 0
     * under request code 1022, whose result goes to spliceHandler.
     */
    public final void initMvConfig() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(9);
        builder.enableLocalMusic(true);
        applyCommonUrls(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
        startAlbumPicker(2, 0, 1022);
    }

    /**
     * Saves the file to the gallery first and opens the saved copy's path from onSuccess. Only
     * onSuccess is overridden, so no viewer opens unless the save reports success.
     */
    public final void openPreview(String path) {
        AppUtils.saveToGallery(getActivity(), path, new StringCallback() {
            @Override
            public void onSuccess(String newPath) {
                AppUtils.openMedia(ToolFragment.this.getContext(), newPath);
            }
        });
    }

    /**
     * Returns without opening anything when the SDK reports an invalid app key. The camera is
     * re-initialised with the raw formatType, while the album receives it clamped to the range 0
     * to 2, together with the minimum and album_only set to true.
     */
    public void startAlbumPicker(int minLimit, int formatType, int requestCode) {
        if (BaseSdkEntry.appKeyIsInvalid(getContext())) {
            return;
        }
        SdkEntry.reInitCameraConfig(formatType);
        Intent intent = new Intent(getContext(), SelectMediaActivity.class);
        // Clamps formatType into 0..2: 5 becomes 2, -1 becomes 0, and 1 stays 1.
        int albumFormatType = Math.max(0, Math.min(formatType, 2));
        intent.putExtra("album_format_type", albumFormatType);
        intent.putExtra("param_limit_min", minLimit);
        intent.putExtra("album_only", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView(View view) {
        this.unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Reorders the arguments for startAlbumPicker, which takes formatType before requestCode.
     */
    public final void startPickerWithLimit(int minLimit, int requestCode, int formatType) {
        startAlbumPicker(minLimit, formatType, requestCode);
    }

    /**
     * Builds the list of chosen media. A non-empty single video path is used instead of the video
     * list, and a non-empty picture path is appended after either. For example, an empty video
     * path, list [a, b] and picture p give [a, b, p], and no extras give an empty list. intent
     * must be non-null.
     */
    public final ArrayList<String> collectSelectedPaths(Intent intent) {
        ArrayList<String> paths = new ArrayList<>();
        String videoPath = intent.getStringExtra("intent_key_video_path");
        if (!TextUtils.isEmpty(videoPath)) {
            paths.add(videoPath);
        } else {
            List<String> videoList = intent.getStringArrayListExtra("intent_key_video_list_path");
            if (videoList != null) {
                int size = videoList.size();
                for (int i = 0; i < size; i++) {
                    paths.add(videoList.get(i));
                }
            }
        }
        String picturePath = intent.getStringExtra("intent_key_picture_path");
        if (!TextUtils.isEmpty(picturePath)) {
            paths.add(picturePath);
        }
        return paths;
    }

    /**
     * Creates the table on first registration. Until registerAllHandlers has run, onActivityResult
     * finds null and skips dispatch.
     */
    public final void registerHandler(int requestCode, ResultHandler handler) {
        if (this.activityResultHandlers == null) {
            this.activityResultHandlers = new SparseArray<>();
        }
        this.activityResultHandlers.put(requestCode, handler);
    }

    /**
     * Binds each request code to the handler that continues its flow. For example, 104 opens the
     * trimmer with 103, which trimResultHandler takes, and 111 may trim with 112, which
     * singleMvHandler takes. onViewCreated calls it once, before the tool menus exist.
     */
    public final void registerAllHandlers() {
        registerHandler(100, faceuEditHandler);
        registerHandler(1013, videoPathLogHandler);
        registerHandler(101, recordHandler);
        registerHandler(116, editMediaHandler);
        registerHandler(1014, animationHandler);
        registerHandler(1040, reverseAnimationHandler);
        registerHandler(1050, quikHandler);
        registerHandler(1016, musicFilterHandler);
        registerHandler(1021, audioFilterHandler);
        registerHandler(1020, alienHandler);
        registerHandler(1017, silhouetteHandler);
        registerHandler(1018, emptyAlbumHandler);
        registerHandler(1022, spliceHandler);
        registerHandler(102, editResultHandler);
        registerHandler(1012, saveMediaHandler);
        registerHandler(103, trimResultHandler);
        registerHandler(104, trimVideoHandler);
        registerHandler(110, mvAlbumHandler);
        registerHandler(111, durationTrimHandler);
        registerHandler(112, singleMvHandler);
        registerHandler(114, exportVideoHandler);
        // AlbumResultHandlers adds its own entries after the named ones, into the same table.
        this.albumResultHandlers = new AlbumResultHandlers();
        this.albumResultHandlers.registerHandlers(this.activityResultHandlers);
    }

    /**
     * As on the home screen, all granted calls onGranted and any refusal calls onDenied with the full
     * requested array. The explain dialog and the settings dialog both list the denied permissions.
     */
    public final void requestStoragePermission(PathsCallback callback){
        // onDenied receives both permission names even when only one was refused.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionBuilder builder = PermissionX.init(getActivity()).permissions(permissions);
        builder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                // requireNonNull makes a detached fragment fail here with a NullPointerException
                // rather than passing null into the dialog.
                scope.showRequestReasonDialog(new PermissionRationaleDialog(Objects.requireNonNull(ToolFragment.this.getActivity()), "同意以下权限才能正常使用", deniedList));
            }
        });
        builder.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(new PermissionRationaleDialog(ToolFragment.this.getActivity(), "您需要去设置中手动开启以下权限", deniedList));
            }
        });
        builder.request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    callback.onGranted();
                } else {
                    callback.onDenied(permissions);
                }
            }
        });
    }
    /**
     * The existing or newly created config is the fallback when nothing is stored under
     * "CONFIG_DATA".
     */
    public final void loadSavedConfig() {
        // Settings persist in a private preferences file named demo. getOrCreateConfig runs first
        // and stores a default in this.config, and the restored object then replaces the field.
        SharedPreferences preferences = getActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        this.config = SdkService.restoreObject(preferences, "CONFIG_DATA", getOrCreateConfig());
    }


    /**
     * Drives the dialog for one export. onExportStart builds the dialog and its views, onExporting
     * updates the bar and onExportEnd closes it, so onExportEnd relies on onExportStart having
     * created exportDialog. On success it previews the path given to the constructor, not the path
     * argument of onExportEnd.
     */
    public class ExportProgressListener implements ExportListener {
        public TextView titleView;
        public ProgressBar progressBar;
        public Button cancelButton;
        public String outputPath;
        public AlertDialog exportDialog;

        public ExportProgressListener(String path) {
            this.outputPath = path;
        }

        @Override
        public void onExportEnd(int resultCode, int subCode, String path) {
            this.exportDialog.dismiss();
            // Results at or above RESULT_SUCCESS open the saved preview, and a cancel ends
            // silently. Any other code is logged and shown in a toast after the failure text.
            if (resultCode >= VirtualVideo.RESULT_SUCCESS) {
                openPreview(this.outputPath);
            } else if (resultCode != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.d(TAG, "onExportEnd: " + resultCode);
                ToastUtils.showText(ToolFragment.this.getContext(), ToolFragment.this.getString(R.string.exportFailed) + resultCode);
            }
        }

        @Override
        public void onExportStart() {
            View view = LayoutInflater.from(ToolFragment.this.getActivity()).inflate(R.layout.progress_view, null);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.titleView.setText(ToolFragment.this.getString(com.vesdk.pro.R.string.exporting));
            this.progressBar = (ProgressBar) view.findViewById(R.id.pbCompress);
            this.cancelButton = (Button) view.findViewById(R.id.btnCancelCompress);
            // The cancel button only asks the SDK to cancel. The dialog closes when onExportEnd
            // reports the result.
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });
            this.exportDialog = new AlertDialog.Builder(ToolFragment.this.getActivity())
                    .setView(view)
                    .show();
            // Touches outside the dialog do not close it, so it stays up until onExportEnd.
            this.exportDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onExporting(int current, int total) {
            // Updates are ignored until onExportStart has found the bar. The maximum is set again
            // on each call before the progress, and the method returns true on every call.
            if (this.progressBar != null) {
                this.progressBar.setMax(total);
                this.progressBar.setProgress(current);
            }
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 is checked before any request code, so it reopens media selection
        // whatever the request was. The two inline branches come next. Only results they do not
        // take reach the handler table, so requests 100 and 102 with RESULT_OK never get
        // there.
        if (resultCode == 10) {
            // The new selection reports back under request code 102.
            BaseSdkEntry.selectMedia(getActivity(), 102);
        } else if ((requestCode == 100 || requestCode == 1001) && resultCode == Activity.RESULT_OK) {
            // This branch is reached for request 100 or 1001 with RESULT_OK.
            FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
            if (faceuInfo != null) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            String videoPath = data.getStringExtra("intent_key_video_path");
            ArrayList<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
            String picturePath = data.getStringExtra("intent_key_picture_path");
            // With album format 2, a video path or a non-empty video list reopens media selection.
            // With format 1, a picture path does. Any other case goes on to editing.
            int formatType = this.config.albumSupportFormat;
            if (formatType == 2) {
                if (videoPath != null || (videoList != null && videoList.size() > 0)) {
                    SdkEntry.selectMedia(getActivity());
                    return;
                }
            } else if (formatType == 1 && picturePath != null) {
                SdkEntry.selectMedia(getActivity());
                return;
            }
            // The editor settings are re-registered after the paths are collected and before
            // either editor opens. The intent_key_use_mv_edit extra chooses the MV editor over the
            // general one, and both report back with 102.
            ArrayList<String> paths = collectSelectedPaths(data);
            applyDefaultConfig();
            if (data.getBooleanExtra("intent_key_use_mv_edit", false)) {
                SdkEntry.mvAlbum(getActivity(), paths, 102);
            } else {
                try {
                    // editMedia may reject the paths with InvalidArgumentException. The exception
                    // is only printed and nothing opens.
                    com.vesdk.pro.api.SdkEntry.editMedia(getActivity(), paths, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // The edited file is saved to the gallery, and the preview activity then opens the
            // saved path with FLAG_ACTIVITY_NEW_TASK added to the intent.
            String path = data.getStringExtra("edit_result");
            AppUtils.saveToGallery(getActivity(), path, new StringCallback() {
                @Override
                public void onSuccess(String path) {
                    Intent intent = new Intent(getActivity(), VideoPreviewActivity.class);
                    intent.putExtra("action_path", path);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            // Every other combination goes to the registered handler for its request code. A code
            // with no entry, or a table not yet built, is ignored.
            SparseArray<HomeFragment.ActivityResultCallback> arr = activityResultHandlers;
            if (arr != null) {
                HomeFragment.ActivityResultCallback handler = arr.get(requestCode);
                if (handler != null) {
                    handler.onResult(getContext(), resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK exit hook runs after the superclass teardown whenever this fragment is
        // destroyed.
        BaseSdkEntry.onExitApp(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Request code 1 is the one onViewCreated uses. The loop stops at the first refused
        // permission, shows a toast and returns. With every result granted, or an empty array, the
        // SDK is initialised unless it already is.
        if (requestCode == 1) {
            int i = 0;
            while (true) {
                if (i >= permissions.length) {
                    break;
                }
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "未允许读写存储！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    i++;
                }
            }
            // Unlike the all-granted path in onViewCreated, this branch initialises the SDK
            // without calling downloadDemoAssets.
            if(!BaseSdkEntry.isInitialized()){
                AppImpl.getInstance().initSdks();
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing to set up when the activity was only brought to the front
        if ((getActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            return;
        }
        // All four demo paths sit in the directory returned by the application's getVideoDir.
        // getActivity().getApplication() must be an AppImpl or the cast throws ClassCastException.
        this.demoImagePath = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/android.jpg";
        this.demoVideoPath1 = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo1.mp4";
        this.demoVideoPath2 = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo2.mp4";
        this.demoVideoPath3 = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo3.mp4";
        // Loading here comes before everything below that reads this.config, including
        // applyDefaultConfig and the click handlers.
        loadSavedConfig();
        // On M and later with the SDK not yet initialized, missing storage permissions are
        // requested with code 1 and the demo assets are not copied here. With them all granted the
        // SDK is initialized here. The assets are copied in every case but a request.
        if (CoreUtils.hasM() && !BaseSdkEntry.isInitialized()) {
            List<String> permissions = new ArrayList<>();
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            } else {
                AppImpl.getInstance().initSdks();
                downloadDemoAssets();
            }
        } else {
            downloadDemoAssets();
        }
        // Order matters: the editor settings and the result table are in place before any menu or
        // shortcut can launch a screen, and packBytes is read before a click can reach
        // configureCamera.
        applyDefaultConfig();
        registerAllHandlers();
        this.packBytes = FaceuPack.read();
        buildToolMenus();
        // The head image, name, VIP description and VIP icon share one rule: without a logged-in
        // session the login screen opens, otherwise the VIP screen.
        ivHead.setOnClickListener(v->{
            if(!UserSession.getInstance().isLoggedIn()){
                WXLoginActivity.start(getActivity());
            }else{
                VipActivity.start(getActivity());
            }
        });
        tvName.setOnClickListener(v->{
            if(!UserSession.getInstance().isLoggedIn()){
                WXLoginActivity.start(getActivity());
            }else{
                VipActivity.start(getActivity());
            }
        });
        tvVipDesc.setOnClickListener(v->{
            if(!UserSession.getInstance().isLoggedIn()){
                WXLoginActivity.start(getActivity());
            }else{
                VipActivity.start(getActivity());
            }
        });
        ivVip.setOnClickListener(v->{
            if(!UserSession.getInstance().isLoggedIn()){
                WXLoginActivity.start(getActivity());
            }else{
                VipActivity.start(getActivity());
            }
        });
        // Registers the MV preset before opening the album under request code 2023.
        // registerAllHandlers does not bind that code by name, so its result is handled only if
        // AlbumResultHandlers registers it.
        mv.setOnClickListener(v->{
            configureCameraForMv();
            SdkEntry.openAlbum(getActivity(), -1, 0, 2023);
        });
        shuiyin.setOnClickListener(v->{
            // startPickerWithLimit(1, 2014, 1) becomes startAlbumPicker(1, 1, 2014): at least one
            // item, format 1, request code 2014.
            startPickerWithLimit(1, 2014, 1); //视频去水印
        });
        caijian.setOnClickListener(v->{
            // Calls startAlbumPicker directly, so the order is (minLimit, formatType,
            // requestCode): at least one item, format 1, request 2001.
            startAlbumPicker(1,  1, 2001); //视频裁剪
        });
        bianji.setOnClickListener(v->{
            // Stored editor and camera settings are registered first. The selection then returns
            // with request 102, which onActivityResult takes inline when it succeeds.
            applyDefaultConfig();
            configureCamera(1);
            BaseSdkEntry.selectMedia(getActivity(), 102);
        });

    }

    /**
     * Returns when the app key is invalid and opens nothing below Jelly Bean. The add-image extra
     * is set only when the registered UI configuration enables editing by picture. Unlike
     * startAlbumPicker, no format or minimum extras are sent.
     */
    public void startEditPicker(int requestCode) {
        if (BaseSdkEntry.appKeyIsInvalid(getActivity())) {
            return;
        }
        if (CoreUtils.hasJellyBean()) {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            if (BaseSdkEntry.getSdkService().getUIConfig().openEditbyPicture) {
                intent.putExtra("edit.addmenu.addimage", true);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.toolfragment1;
    }


    /**
     * Pattern shared by the album handlers below: act only on RESULT_OK, read album_result, and
     * continue only when the list is non-empty and its first path is non-empty. data and
     * album_result must be non-null because size() is called without a check. This one passes the
     * whole list to musicFilter with 102.
     */
    public ResultHandler musicFilterHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    try {
                        SdkEntry.musicFilter(context, selected, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Same checks as musicFilterHandler. The whole list goes to the virtual audio filter with
     * request 102.
     */
    public ResultHandler audioFilterHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    try {
                        SdkEntry.virtualAudioFilter(context, selected, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Unlike the list handlers, this one passes only the first selected path.
     */
    public ResultHandler silhouetteHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    try {
                        SdkEntry.silhouette(context, selected.get(0), 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Same checks; the whole list goes to alien with 102.
     */
    public ResultHandler alienHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    try {
                        SdkEntry.alien(context, selected, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public ResultHandler emptyAlbumHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                // The selection is read but not acted on
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                }
            }
        }
    };

    /**
     * Receives the result of initMvConfig's album under request 1022. The whole list goes to
     * splice with 102.
     */
    public ResultHandler spliceHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    try {
                        SdkEntry.splice(context, selected, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Result code 10 reopens the album under request 116, which editMediaHandler takes. RESULT_OK
     * follows the same format checks and editor choice as the inline branch in onActivityResult,
     * and also clears pendingEdit before the general editor opens.
     */
    public ResultHandler faceuEditHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 0, 116);
            } else if (resultCode == Activity.RESULT_OK) {
                FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                if (faceuInfo != null) {
                    Log.e("faceu美颜参数", faceuInfo.toString());
                }
                String videoPath = data.getStringExtra("intent_key_video_path");
                ArrayList<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
                String picturePath = data.getStringExtra("intent_key_picture_path");
                // The log line formats the list with its toString, so a null list prints as null.
                String log = String.format("Video path：%s,Picture path：%s  ,clips: %s", videoPath, picturePath, videoList);
                Log.e(TAG, log);
                if (config.albumSupportFormat == 2) {
                    if (videoPath != null || videoList != null && videoList.size() > 0) {
                        SdkEntry.selectMedia(context);
                        return;
                    }
                } else if (config.albumSupportFormat == 1 && picturePath != null) {
                    SdkEntry.selectMedia(context);
                    return;
                }
                ArrayList<String> selectedPaths = collectSelectedPaths(data);
                applyDefaultConfig();
                if (data.getBooleanExtra("intent_key_use_mv_edit", false)) {
                    SdkEntry.mvAlbum(context, selectedPaths, 102);
                } else {
                    pendingEdit = false;
                    try {
                        com.vesdk.pro.api.SdkEntry.editMedia(context, selectedPaths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Logs both paths but previews only the video path, through openPreview, which saves it to the
     * gallery first.
     */
    public ResultHandler videoPathLogHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                String log = String.format("Video path：%s,Picture path：%s", data.getStringExtra("intent_key_video_path"), data.getStringExtra("intent_key_picture_path"));
                Log.d(TAG, log);
                openPreview(data.getStringExtra("intent_key_video_path"));
            }
        }
    };

    /**
     * Result 11 reopens the recorder with request 100. On RESULT_OK the editor settings are
     * re-registered.
     */
    public ResultHandler recordHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {
                openRecorder(100);
            } else if (resultCode == Activity.RESULT_OK) {
                data.getStringArrayListExtra("album_result");
                applyDefaultConfig();
            }
        }
    };

    /**
     * Reached from faceuEditHandler's album under request 116. The editor settings are
     * re-registered before the general editor opens with the full list.
     */
    public ResultHandler editMediaHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                applyDefaultConfig();
                try {
                    com.vesdk.pro.api.SdkEntry.editMedia(context, selected, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Logs each selected file's media info, then exports them all into one file. The export uses a
     * fixed video bitrate of 4000000, audio settings from ConfigFlags, the watermark image and a
     * text trailer.
     */
    public ResultHandler exportVideoHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                for (String path : selected) {
                    VideoConfig info = new VideoConfig();
                    float duration = VirtualVideo.getMediaInfo(path, info, true);
                    Log.d(TAG, path + "," + duration + "," + info);
                }
                VideoConfig config = new VideoConfig();
                config.setVideoEncodingBitRate(4000000);
                // Each ConfigFlags value overrides the VideoConfig default only when it is
                // non-zero. For example, audioChannels 0 keeps getAudioNumChannels(), while 2 uses 2.
                int audioChannels = ConfigFlags.audioChannels;
                int numChannels = audioChannels != 0 ? audioChannels : config.getAudioNumChannels();
                int audioSampleRate = ConfigFlags.audioSampleRate;
                int sampleRate = audioSampleRate != 0 ? audioSampleRate : config.getAudioSampleRate();
                int audioBitrate = ConfigFlags.audioBitrate;
                int bitrate = audioBitrate != 0 ? audioBitrate : config.getAudioBitrate();
                config.setAudioEncodingParameters(numChannels, sampleRate, bitrate);
                Watermark watermark = new Watermark(watermarkPath);
                watermark.setShowRect(new RectF(0.0F, 1.0F, 1.0F, 1.0F));
                Trailer trailer = new Trailer(AppUtils.createTextImage(getActivity(), "秀友", 480, 50, 50), 2.0F, 0.5F);
                // The output path is always export.mp4 in the video directory.
                // ExportProgressListener previews that same path on success.
                String outputPath = AppImpl.getInstance().getVideoDir() + "/export.mp4";
                ExportProgressListener listener = new ExportProgressListener(outputPath);
                try {
                    SdkEntry.exportVideo(getActivity(), config, selected, outputPath, watermark, trailer, listener);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Unlike the album handlers, this one checks data for null. It previews the edit_result path
     * only when one is present.
     */
    public ResultHandler editResultHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("edit_result");
                data.getStringExtra("mime_type");
                if (path != null) {
                    Log.d(TAG, path);
                    openPreview(path);
                }
            }
        }
    };

    /**
     * Both trim times must be non-zero for the timed log. For example, start 2.0 with end 8.0 logs
     * both times only, while start 0.0 with end 5.0 takes the else branch, which logs the crop
     * area and also opens the trimmed file. Either way the log text appears in a long toast.
     */
    public ResultHandler trimResultHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                float startTime = data.getFloatExtra("trim_start_time", 0.0F);
                float endTime = data.getFloatExtra("trim_end_time", 0.0F);
                String trimPath = data.getStringExtra("trim_media_path");
                Rect cropRect = data.getParcelableExtra("trim_crop_rect");
                String log;
                if (startTime != 0.0F && endTime != 0) {
                    log = "截取开始时间:" + startTime + "s,结束时间:" + endTime + "s\n裁剪区域：" + cropRect + "...视频:" + trimPath;
                } else {
                    log = "裁剪区域：" + cropRect + "...视频:" + trimPath;
                    AppUtils.openMedia(getActivity(), trimPath);
                }
                Log.d(TAG, log);
                Toast.makeText(context, log, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * initTrimConfig registers trim settings from this.config before the trimmer opens. The
     * trimmer reports back with 103 to trimResultHandler.
     */
    public ResultHandler trimVideoHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected != null && selected.get(0) != null) {
                    String videoPath = selected.get(0);
                    initTrimConfig();
                    try {
                        SdkEntry.trimVideo(context, videoPath, 103);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Result 10 reopens the album under request 111, which durationTrimHandler takes. On RESULT_OK
     * the MV preset is registered again before the MV editor opens with the selected paths.
     */
    public ResultHandler mvAlbumHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 1, 111);
            } else if (resultCode == Activity.RESULT_OK) {
                FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                if (faceuInfo != null) {
                    Log.e("faceu美颜参数", faceuInfo.toString());
                }
                configureCameraForMv();
                ArrayList<String> selected = collectSelectedPaths(data);
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    SdkEntry.mvAlbum(context, selected, 102);
                }
            }
        }
    };

    /**
     * Result 11 opens the recorder under request 110, which leads back to mvAlbumHandler. A video
     * whose duration value is below 15.0 and whose width equals its height goes straight to the MV
     * editor. Anything else is trimmed first with request 112, handled by singleMvHandler. For
     * example, duration 10 at 720x720 opens the editor, while 10 at 1280x720 or 20 at 720x720 is
     * trimmed.
     */
    public ResultHandler durationTrimHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {
                openRecorder(110);
            } else if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected != null && selected.get(0) != null) {
                    String videoPath = selected.get(0);
                    VideoMetadataRetriever retriever = new VideoMetadataRetriever();
                    retriever.setDataSource(videoPath);
                    // The three metadata values are parsed with Float.valueOf and Integer.valueOf,
                    // which throw when a value is null or not numeric. release runs only after all
                    // three have parsed.
                    float duration = Float.valueOf(retriever.extractMetadata(5));
                    int width = Integer.valueOf(retriever.extractMetadata(3));
                    int height = Integer.valueOf(retriever.extractMetadata(2));
                    retriever.release();
                    if (duration < 15.0F && width == height) {
                        if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                            SdkEntry.mvAlbum(context, selected, 102);
                        }
                    } else {
                        try {
                            SdkEntry.trimVideo(getActivity(), selected.get(0), 112);
                        } catch (InvalidArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * The trimmed file from request 112 is wrapped in a one-item list for the MV editor.
     */
    public ResultHandler singleMvHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = new ArrayList<>();
                selected.add(data.getStringExtra("trim_media_path"));
                SdkEntry.mvAlbum(context, selected, 102);
            }
        }
    };

    /**
     * Opens the first selected file directly, without saving it to the gallery first.
     */
    public ResultHandler saveMediaHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0 && !TextUtils.isEmpty(selected.get(0))) {
                    AppUtils.openMedia(context, selected.get(0));
                }
            }
        }
    };

    /**
     * Only a non-empty list is required here, and the first path is not checked. onAnimation gets
     * true; reverseAnimationHandler passes false with otherwise identical arguments.
     */
    public ResultHandler animationHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0) {
                    SdkEntry.onAnimation(getActivity(), selected, true, 102);
                }
            }
        }
    };

    /**
     * Passes the whole list to quik with request 102.
     */
    public ResultHandler quikHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0) {
                    try {
                        SdkEntry.quik(getActivity(), selected, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Request 1040 reaches here. Identical to animationHandler except for the false flag.
     */
    public ResultHandler reverseAnimationHandler = new ResultHandler() {
        @Override
        public void handleResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> selected = data.getStringArrayListExtra("album_result");
                if (selected.size() > 0) {
                    SdkEntry.onAnimation(getActivity(), selected, false, 102);
                }
            }
        }
    };
}
