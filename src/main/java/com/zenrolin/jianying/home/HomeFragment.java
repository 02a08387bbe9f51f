/*
 * Drives the home screen: a banner, a row of nine tiles, a set of tool buttons and a pager of AE
 * templates, which open media SDK screens or other activities, most of them after a storage
 * permission check. Before a launch the fragment usually pushes a UI, export, camera or trim
 * configuration into the SDK service, built from a ConfigData restored from shared preferences or
 * from fresh defaults. Results come back through onActivityResult, which looks up a listener by
 * request code in a SparseArray filled by registerAllCallbacks. Several listeners start the next
 * SDK step under request code 102, whose listener copies the finished file to the gallery.
 * onViewCreated does the setup in order: config, SDK init or permission request, callbacks, face
 * pack data, templates and tiles.
 */
package com.zenrolin.jianying.home;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.meijvd.meijianjie.R;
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
import com.vesdk.api.manager.UIConfiguration.Builder;
import com.vesdk.api.manager.UIConfiguration.ClipEditingModules;
import com.vesdk.api.manager.VideoMetadataRetriever;
import com.vesdk.lite.api.SdkEntry;
import com.vesdk.publik.SelectMediaActivity;
import com.vesdk.publik.adapter.MyPagerAdapter;
import com.vesdk.publik.base.BaseFragment;
import com.vesdk.publik.model.bean.TypeBean;
import com.vesdk.publik.mvp.model.ICallBack;
import com.vesdk.publik.mvp.model.TypeDataModel;
import com.zenrolin.jianying.AEPagesFragment;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.MainActivity;
import com.zenrolin.jianying.adapter.HomeItemAdapter;
import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.material.MaterialActivity;
import com.zenrolin.jianying.search.SearchActivity;
import com.zenrolin.jianying.teach.TeachListActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.mycommon.model.ItemViewModel;
import com.zenrolin.mycommon.widget.tab.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.core.UserSession;
import app.shared.common.util.DensityUtils;
import app.core.common.util.ToastUtils;
import app.media.AlbumResultHandlers;
import app.media.BannerImageLoader;
import app.shared.editor.FaceuPack;
import app.appbar.AppBarStateListener;
import app.callback.PathsCallback;
import app.callback.StringCallback;
import app.config.ConfigFlags;
import app.shared.editor.dialog.PermissionRationaleDialog;
import app.util.AppUtils;

import app.recorder.capture.state.RecorderState;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.FLIPHORIZONTAL;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.FLIPVERTICAL;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.PROPORTION;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.REVERSE;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.ROTATE;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.SORT;
import static com.vesdk.api.manager.UIConfiguration.ClipEditingModules.TRANSITION;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.CLIP_EDITING;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.DUBBING;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.EFFECTS;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.FILTER;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.MUSIC_MANY;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.SOUND;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.SOUNDTRACK;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS;
import static com.vesdk.api.manager.UIConfiguration.EditAndExportModules.TITLING;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Absolute paths of the four demo files under the app's video directory; they stay null until
     * onViewCreated fills them, and downloadDemoAssets copies bundled assets to them.
     */
    public String demoImagePath = null;
    public String demoVideo1Path = null;
    public String demoVideo2Path = null;
    public String demoVideo3Path = null;
    /**
     * Watermark image given as an asset URI; buildExportConfig uses it only when the config
     * enables the watermark, while exportVideoListener always uses it.
     */
    public String watermarkPath = null;

    /**
     * Last UI configuration read from the SDK service by loadAeTemplates, whose resource-type and
     * AE URLs decide between one template page and a tabbed list.
     */
    public UIConfiguration uiConfig;
    /**
     * Face pack bytes read in onViewCreated and passed to the camera builders in applyCameraConfig
     * and initSdkConfigs; before that read they receive null.
     */
    public byte[] packData = null;
    public TypeDataModel typeDataModel;
    /**
     * Saved settings restored by loadConfig; listeners and builders read its fields without a null
     * check, so it has to be loaded before any of them runs.
     */
    public ConfigData config;

    @BindView(R.id.recyclerViewLot)
    public RecyclerView recyclerViewLot;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Holds the ButterKnife binding made in initView; onDestroyView releases it, after which the
     * bound view fields are not to be used.
     */
    public Unbinder unbinder;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.search)
    public View search;
    @BindView(R.id.search1)
    public View search1;
    /**
     * Shown only while the app bar is collapsed, as set by the offset listener in onViewCreated.
     */
    @BindView(R.id.searchView)
    public View searchView;
    /**
     * Both VIP entries are wired to openVipOrLogin.
     */
    @BindView(R.id.vip)
    public View vip;
    @BindView(R.id.vip1)
    public View vip1;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Host activity, cast in onViewCreated before downloadDemoAssets runs, because that method
     * shows its progress dialog on it.
     */
    public MainActivity mainActivity;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.ivBanner)
    public View ivBanner;

    /**
     * Adds further request-code handlers into the same map, after the local registrations.
     */
    public AlbumResultHandlers callbackRouter;
    public boolean mvEditMode;
    /**
     * Request code to listener map read by onActivityResult; registerResultCallback creates it
     * lazily, so it stays null until the first registration.
     */
    public SparseArray<ActivityResultCallback> activityCallbacks;
    /**
     * Result handler for one request code; it receives the fragment's context, the result code and
     * the returned intent, which Android may pass as null for some results.
     */
    public interface ActivityResultCallback {
        void onResult(Context context, int resultCode, Intent data);
    }
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initView(View view) {
        // Binds the annotated view fields to this view and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Wires each request code used by the SDK launches to its listener. Several chains run through
     * these codes: 110 opens the album under 111, 111 trims under 112, and 112 sends the trimmed
     * file to the MV album under 102; 104 trims under 103. The listener fields are created when
     * the fragment is constructed, so they are set by the time this runs.
     */
    public final void registerAllCallbacks() {
        registerResultCallback(100, faceuRecordListener);
        registerResultCallback(1013, videoPathLogListener);
        registerResultCallback(101, albumSelectListener);
        registerResultCallback(1014, animationTrueListener);
        registerResultCallback(1040, animationFalseListener);
        registerResultCallback(1050, quikListener);
        registerResultCallback(1016, musicFilterListener);
        registerResultCallback(1021, virtualAudioListener);
        registerResultCallback(1020, alienListener);
        registerResultCallback(1017, silhouetteListener);
        registerResultCallback(1018, albumCheckListener);
        registerResultCallback(1022, spliceListener);
        registerResultCallback(102, editResultListener);
        registerResultCallback(1012, saveImageListener);
        registerResultCallback(103, trimResultListener);
        registerResultCallback(104, trimVideoListener);
        registerResultCallback(110, mvAlbumListener);
        registerResultCallback(111, metadataTrimListener);
        registerResultCallback(112, trimMediaListener);
        registerResultCallback(114, exportVideoListener);

        // Registered last, so for any request code this router also handles, its handler replaces
        // the listener put above.
        callbackRouter = new AlbumResultHandlers();
        callbackRouter.registerHandlers(activityCallbacks);
    }

    /**
     * Creates the map on first use and stores the listener under the code; registering the same
     * code again overwrites the earlier listener.
     */
    public final void registerResultCallback(int requestCode, ActivityResultCallback callback) {
        if (activityCallbacks == null) {
            activityCallbacks = new SparseArray<>();
        }
        activityCallbacks.put(requestCode, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Users without a session go to login first; logged-in users go straight to the VIP page.
     */
    public void openVipOrLogin() {

        if (!UserSession.getInstance().isLoggedIn()) {
            WXLoginActivity.start(getActivity());
        } else {
            VipActivity.start(getActivity());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the brought-to-front flag on the host intent, the whole setup below is skipped: no
        // config load, no listeners, no callback registration, no tiles. Results that arrive later
        // then find no callback map and onActivityResult drops them.
        if ((getActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            return;
        }
        // The banner image view opens the video extraction screen directly, without the storage
        // permission check used by the tiles.
        ivBanner.setOnClickListener(v -> startActivity(new Intent(getActivity(), ExtractVideoActivity.class)));
        vip.setOnClickListener(v -> openVipOrLogin());
        vip1.setOnClickListener(v -> openVipOrLogin());

        mainActivity = (MainActivity) getActivity();

        // Two local drawables are shown; the click position below indexes this list, so reordering
        // the images changes what each slide opens.
        banner.setImageLoader(new BannerImageLoader());
        List<Object> objects = new ArrayList<>();
        objects.add(R.mipmap.home_banner_2);
        objects.add(R.mipmap.home_banner_teach);
        banner.setImages(objects);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Slide 0 starts the same MV album flow as the sixth tile: initSdkConfigs
                // configures the SDK first, then the album opens with request code 2023.
                if (position == 0) {
                    initSdkConfigs();
                    SdkEntry.openAlbum(getActivity(), -1, 0, 2023);
                }
                // Slide 1 opens the tutorial list; the two ifs are independent, and any other
                // position does nothing.
                if (position == 1) {
                    TeachListActivity.start(getActivity(), "0", getString(R.string.introduction_teaching));
                }
            }
        });
        // Each demo path is the app's video directory plus a fixed file name; they are set here
        // because downloadDemoAssets checks them further down.
        demoImagePath = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/android.jpg";
        demoVideo1Path = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo1.mp4";
        demoVideo2Path = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo2.mp4";
        demoVideo3Path = ((AppImpl) getActivity().getApplication()).getVideoDir() + "/demoVideo3.mp4";
        watermarkPath = "asset://watermark.png";

        // Runs before refreshConfigState and the listeners, so those read the saved settings
        // rather than fresh defaults.
        loadConfig();

        // On API 23+ before SDK initialization, missing storage permissions are requested under
        // code 1; with them all granted the SDKs are initialized here. The demo assets are copied
        // unless a request is made. onRequestPermissionsResult initializes the SDKs after a grant
        // but does not call downloadDemoAssets.
        if (CoreUtils.hasM() && !BaseSdkEntry.isInitialized()) {
            List<String> permissions = new ArrayList<>();
            int hasWriteStoragePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            int hasReadStoragePermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!permissions.isEmpty()) {
                // Request code 1 is matched in onRequestPermissionsResult; the answer arrives
                // after this method returns, so on this path the steps below run before the SDK is
                // initialized.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            } else {
                AppImpl.getInstance().initSdks();
                downloadDemoAssets();
            }
        } else {
            downloadDemoAssets();
        }
        // Pushes the loaded settings into the SDK service; applyUiConfig skips the push when the
        // service is null.
        refreshConfigState();

        registerAllCallbacks();

        // Read before any camera configuration is built, since applyCameraConfig and
        // initSdkConfigs hand this array to the camera builder.
        packData = FaceuPack.read();


        // Fills the pager below the app bar, either with a single template page or with tabs
        // loaded over the network.
        loadAeTemplates();

        setupHomeItems();


        search.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        search1.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));

        // The separate search bar shows only when the app bar is fully collapsed; both the
        // expanded state and the in-between state hide it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {


                if (state == AppBarStateListener.State.COLLAPSED) {
                    searchView.setVisibility(View.VISIBLE);
                } else if (state == AppBarStateListener.State.EXPANDED) {
                    searchView.setVisibility(View.GONE);
                } else {
                    searchView.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Single pick of media list type 1 with a count limit of 1 and the saved export settings.
     */
    public final void startSingleMediaSelect(int requestCode) {
        startMediaSelectWithCount(requestCode, 1, 1);
    }

    /**
     * Pushes a minimal UI configuration that sets only the count limit, together with the export
     * configuration built from the saved config, then opens the picker with a minimum of 0. For
     * example startSingleMediaSelect(2004) ends in startSelectMediaActivity(0, 1, 2004).
     */
    public final void startMediaSelectWithCount(int requestCode, int mediaCount, int albumType) {
        UIConfiguration.Builder uiBuilder = new UIConfiguration.Builder();
        uiBuilder.setMediaCountLimit(mediaCount);
        SdkService sdkService = BaseSdkEntry.getSdkService();
        sdkService.initConfiguration(buildExportConfig(config), uiBuilder.get());
        startSelectMediaDefault(requestCode, albumType);
    }

    /**
     * Builds the horizontal row of nine image-only tiles. The list position is the switch case in
     * the click handler, so the order of these items and the cases have to change together.
     */
    public final void setupHomeItems() {
        List<ItemViewModel> recycleList = new ArrayList<>();

        ItemViewModel item1 = new ItemViewModel("",  R.mipmap.home_item_bianji);
        ItemViewModel item2 = new ItemViewModel("",R.mipmap.home_item_dianzi);
        ItemViewModel item3 = new ItemViewModel("",R.mipmap.home_item_meipai);
        ItemViewModel item4 = new ItemViewModel("",R.mipmap.home_item_sucai);
        ItemViewModel item5 = new ItemViewModel("",R.mipmap.home_item_qusy);
        ItemViewModel item6 = new ItemViewModel("",R.mipmap.home_item_mv);
        ItemViewModel item7 = new ItemViewModel("",R.mipmap.home_item_duoge);
        ItemViewModel item8 = new ItemViewModel("",R.mipmap.home_item_hzh);
        ItemViewModel item9 = new ItemViewModel("",R.mipmap.home_item_kouxinag);
        recycleList.add(item1);
        recycleList.add(item2);
        recycleList.add(item3);
        recycleList.add(item4);
        recycleList.add(item5);
        recycleList.add(item6);
        recycleList.add(item7);
        recycleList.add(item8);
        recycleList.add(item9);

        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(recycleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(homeItemAdapter);
        homeItemAdapter.setListener(new HomeItemAdapter.HomeItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Each tile runs only after the storage permission check.
                requestStoragePermission(new PathsCallback() {
                    @Override
                    public void onDenied(String[] permissions) {
                    }

                    @Override
                    public void onGranted() {
                        switch (position) {

                            // Tile 0 is the general editor: the full saved UI config is pushed,
                            // the camera gets UI type 1, then the SDK picker opens with code 102,
                            // whose listener saves the edited file.
                            case 0:
                                refreshConfigState();
                                applyCameraConfig(1);
                                BaseSdkEntry.selectMedia(HomeFragment.this.getActivity(), 102);
                                break;
                            // Tile 1 sets a count limit of 0 with the URLs of a default
                            // ConfigData, keeps the saved export settings, and opens list type 2
                            // under 2019.
                            case 1:
                                UIConfiguration.Builder uiBuilder = new UIConfiguration.Builder();
                                uiBuilder.setMediaCountLimit(0);
                                applyCommonUiConfig(uiBuilder, new ConfigData());
                                BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(config), uiBuilder.get());
                                startSelectMediaDefault(2019, 2);
                                break;
                            case 2:
                                // While a recording runs, the tile does nothing.
                                if (RecorderState.isRecording()) {
                                    return;
                                }
                                // Camera UI type 3 is used here, unlike the 1 of tile 0; the
                                // recording result returns under 100 to faceuRecordListener.
                                applyCameraConfig(3);
                                SdkEntry.recordTemp(HomeFragment.this.getActivity(), 100);
                                break;
                            // Tile 3 leaves the SDK and opens the material screen.
                            case 3:
                                startActivity(new Intent(getActivity(), MaterialActivity.class));
                                break;
                            // Tile 4 opens the picker under 2014 without pushing a UI or export
                            // configuration of its own.
                            case 4:
                                startSelectMediaDefault(2014, 1);
                                break;
                            // Tile 5 is the MV album flow that banner slide 0 and the dynamic
                            // button also start.
                            case 5:
                                initSdkConfigs();
                                SdkEntry.openAlbum(getActivity(), -1, 0, 2023);
                                break;
                            // Tile 6 opens the multi-select picker, whose result goes to
                            // spliceListener.
                            case 6:
                                openMultiSelect();
                                break;
                            // Tile 7 first sets album format 1 with a limit of 1, then opens the
                            // picker under 2015.
                            case 7:
                                initImageSelectConfig();
                                startSelectMediaDefault(2015, 1);
                                break;
                            case 8:
                                // uiBuilder was declared in case 1 and is still in scope here
                                // because a switch body is one block; it is assigned fresh because
                                // case 1's assignment does not run on this path.
                                uiBuilder = new UIConfiguration.Builder();
                                uiBuilder.setMediaCountLimit(1);
                                applyCommonUiConfig(uiBuilder, new ConfigData());
                                BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(config), uiBuilder.get());
                                startSelectMediaDefault(2024, 1);
                                break;
                        }
                    }
                });

            }
        });



    }


    /**
     * Multi-select for splicing: up to 9 items, local music on, the URLs of a default ConfigData
     * and no export configuration. The picker opens with a minimum of 2 and list type 0 under
     * 1022, so spliceListener receives the selection.
     */
    public final void openMultiSelect() {
        UIConfiguration.Builder uiBuilder = new UIConfiguration.Builder();
        uiBuilder.setMediaCountLimit(9);
        uiBuilder.enableLocalMusic(true);
        applyCommonUiConfig(uiBuilder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(null, uiBuilder.get());
        startSelectMediaActivity(2, 0, 1022);
    }


    /**
     * Restores the saved settings from the private preferences file under one key, passing the
     * current or a new ConfigData as the fallback value.
     */
    public final void loadConfig() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        config = SdkService.restoreObject(sharedPreferences, "CONFIG_DATA", getOrCreateConfig());
    }


    /**
     * Lazily creates default settings, so callers of this method never get a null config.
     */
    public final ConfigData getOrCreateConfig() {
        if (config == null) {
            config = new ConfigData();
        }
        return config;
    }

    /**
     * Makes sure a config exists, then rebuilds the full UI configuration from it and pushes it.
     */
    public final void refreshConfigState() {
        getOrCreateConfig();
        applyUiConfig(config);
    }


    /**
     * Code 1016: when the first selected path is non-empty, the whole list goes to the music
     * filter screen, whose result returns under 102.
     */
    public final ActivityResultCallback musicFilterListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filterResult = data.getStringArrayListExtra("album_result");
            if (filterResult.size() > 0 && !TextUtils.isEmpty(filterResult.get(0))) {
                try {
                    SdkEntry.musicFilter(context, filterResult, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 1021 follows the same pattern as 1016, opening the virtual audio filter with the whole
     * list.
     */
    public final ActivityResultCallback virtualAudioListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filterResult = data.getStringArrayListExtra("album_result");
            if (filterResult.size() > 0 && !TextUtils.isEmpty(filterResult.get(0))) {
                try {
                    SdkEntry.virtualAudioFilter(context, filterResult, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 1017 passes on only the first path, unlike the list-based listeners around it.
     */
    public final ActivityResultCallback silhouetteListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filterResult = data.getStringArrayListExtra("album_result");
            if (filterResult.size() > 0 && !TextUtils.isEmpty(filterResult.get(0))) {
                try {
                    SdkEntry.silhouette(context, filterResult.get(0), 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Code 1020 passes the whole list on when its first entry is non-empty, and the result returns
     * under 102.
     */
    public final ActivityResultCallback alienListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filterResult = data.getStringArrayListExtra("album_result");
            if (filterResult.size() > 0 && !TextUtils.isEmpty(filterResult.get(0))) {
                try {
                    SdkEntry.alien(context, filterResult, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public final ActivityResultCallback albumCheckListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            if (selectedPaths.size() > 0) {
                TextUtils.isEmpty(selectedPaths.get(0));
            }
        }
    };

    /**
     * Code 1022, fed by openMultiSelect: the spliced result goes on under 102.
     */
    public final ActivityResultCallback spliceListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filterResult = data.getStringArrayListExtra("album_result");
            if (filterResult.size() > 0 && !TextUtils.isEmpty(filterResult.get(0))) {
                try {
                    SdkEntry.splice(context, filterResult, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 100 handles the camera result. Result code 10 reopens the album under 116. On success,
     * albumSupportFormat 2 with any recorded video, or format 1 with a picture, sends the user
     * back to the SDK picker. Otherwise parseSelectedPaths merges the paths, and the MV flag on
     * the intent chooses between the MV album and the pro editor; both return under 102.
     */
    public final ActivityResultCallback faceuRecordListener = (context, resultCode, data) -> {
        if (resultCode == 10) {
            SdkEntry.openAlbum(context, 0, 116);
        } else if (resultCode == Activity.RESULT_OK) {
            FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
            if (faceuInfo != null) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            String videoPath = data.getStringExtra("intent_key_video_path");
            ArrayList<String> videoPathList = data.getStringArrayListExtra("intent_key_video_list_path");
            String picturePath = data.getStringExtra("intent_key_picture_path");
            String logEntry = String.format("Video path：%s,Picture path：%s  ,clips: %s",
                    videoPath, picturePath, videoPathList);
            Log.e(TAG, logEntry);

            // For example, format 2 with a one-item clip list takes the picker branch, while
            // format 2 with only a picture falls through to editing.
            if (config.albumSupportFormat == 2) {
                if (videoPath != null || videoPathList != null && videoPathList.size() > 0) {
                    SdkEntry.selectMedia(context);
                    return;
                }
            } else if (config.albumSupportFormat == 1) {
                if (picturePath != null) {
                    SdkEntry.selectMedia(context);
                    return;
                }
            }
            // Inside a lambda field this still refers to the fragment, so parseSelectedPaths and
            // mvEditMode are the fragment's own members.
            ArrayList<String> selectedPaths = this.parseSelectedPaths(data);
            refreshConfigState();
            boolean mvAlbum = data.getBooleanExtra("intent_key_use_mv_edit", false);

            if (mvAlbum) {
                SdkEntry.mvAlbum(context, selectedPaths, 102);
            } else {
                this.mvEditMode = false;
                try {
                    com.vesdk.pro.api.SdkEntry.editMedia(context, selectedPaths, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 1013 logs both paths but saves only the video path to the gallery.
     */
    public final ActivityResultCallback videoPathLogListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            String videoPath = data.getStringExtra("intent_key_video_path");
            String picturePath = data.getStringExtra("intent_key_picture_path");
            String logEntry = String.format("Video path：%s,Picture path：%s", videoPath, picturePath);
            Log.d(TAG, logEntry);
            saveImageToGallery(data.getStringExtra("intent_key_video_path"));
        }
    };

    /**
     * Code 101: result code 11 switches to recording under 100, which leads to
     * faceuRecordListener; success only refreshes the SDK UI configuration.
     */
    public final ActivityResultCallback albumSelectListener = (context, resultCode, data) -> {
        if (resultCode == 11) {
            recordVideo(100);
        } else if (resultCode == Activity.RESULT_OK) {
            data.getStringArrayListExtra("album_result");
            refreshConfigState();
        }
    };

    /**
     * Code 114 exports the selected files directly to a fixed file in the video directory, with a
     * watermark, a text trailer and a progress dialog driven by ExportProgressListener.
     */
    public final ActivityResultCallback exportVideoListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            // Each selected path is probed only to log its duration and media info. The probe
            // results are not used for the export settings below.
            for (String selectedPath : selectedPaths) {
                VideoConfig tempConfig = new VideoConfig();
                float duration = VirtualVideo.getMediaInfo(selectedPath, tempConfig, true);
                Log.d(TAG, selectedPath + ","+ duration + "," + tempConfig);
            }

            // The video bitrate is 4 * 1000 * 1000, that is 4,000,000.
            VideoConfig videoConfig = new VideoConfig();
            videoConfig.setVideoEncodingBitRate(4 * 1000 * 1000);
            // Each audio parameter takes the global flag when it is non-zero and otherwise keeps
            // the VideoConfig default; a zero sample-rate flag keeps getAudioSampleRate(), while a
            // flag of 44100 replaces it.
            int channelCount = ConfigFlags.audioChannels == 0 ? videoConfig.getAudioNumChannels() : ConfigFlags.audioChannels;
            int sampleRate = ConfigFlags.audioSampleRate == 0 ? videoConfig.getAudioSampleRate() : ConfigFlags.audioSampleRate;
            int bitrate = ConfigFlags.audioBitrate == 0 ? videoConfig.getAudioBitrate() : ConfigFlags.audioBitrate;
            videoConfig.setAudioEncodingParameters(channelCount, sampleRate, bitrate);

            Watermark watermark = new Watermark(watermarkPath);
            watermark.setShowRect(new RectF(0, 1, 1, 1));

            Trailer trailer = new Trailer(AppUtils.createTextImage(HomeFragment.this.getActivity(), "秀友", 480, 50, 50),
                    2.0f, 0.5f);

            // Every export writes the same file name, and the listener keeps this path so that
            // onExportEnd can copy that file to the gallery.
            String outputPath = AppImpl.getInstance().getVideoDir() + "/export.mp4";
            ExportProgressListener progressListener = new ExportProgressListener(outputPath);
            try {
                SdkEntry.exportVideo(HomeFragment.this.getActivity(),
                        videoConfig,
                        selectedPaths,
                        outputPath,
                        watermark,
                        trailer,
                        progressListener);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Code 102 is where most SDK flows end: the edited file path, when present, is logged and
     * copied to the public gallery. It is the only listener here that checks data for null.
     */
    public final ActivityResultCallback editResultListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String mediaPath = data.getStringExtra("edit_result");
            data.getStringExtra("mime_type");
            if (mediaPath != null) {
                Log.d(TAG, mediaPath);
                saveImageToGallery(mediaPath);
            }
        }
    };

    /**
     * Code 1012 saves the first picked file directly, without the public-directory copy that
     * saveImageToGallery makes.
     */
    public final ActivityResultCallback saveImageListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("album_result");
            if (imagePaths.size() > 0 && !TextUtils.isEmpty(imagePaths.get(0))) {
                AppUtils.saveToGallery(context, imagePaths.get(0));
            }
        }
    };

    /**
     * Code 103: when both trim times are non-zero the text reports the range and nothing is saved;
     * when either is 0 the file is saved to the gallery. For example 2.5 and 8.0 give a range
     * message, while 0.0 and 8.0 save. The text is logged and shown as a long toast either way.
     */
    public final ActivityResultCallback trimResultListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            float startTime = data.getFloatExtra("trim_start_time", 0.0f);
            float endTime = data.getFloatExtra("trim_end_time", 0.0f);
            String mediaPath = data.getStringExtra("trim_media_path");

            Rect rect = data.getParcelableExtra("trim_crop_rect");
            String resultLog;
            if (startTime != 0 && endTime != 0) {
                resultLog = "截取开始时间:" + startTime + "s,结束时间:" + endTime + "s\n" +
                        "裁剪区域：" + rect + "...视频:" + mediaPath;
            } else {
                resultLog = "裁剪区域：" + rect + "...视频:" + mediaPath;
                AppUtils.saveToGallery(HomeFragment.this.getActivity(), mediaPath);
            }
            Log.d(TAG, resultLog);
            Toast.makeText(context, resultLog, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Codes 1014 and 1040 differ only in the boolean passed to onAnimation, true here.
     */
    public final ActivityResultCallback animationTrueListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            if (selectedPaths.size() > 0) {
                SdkEntry.onAnimation(HomeFragment.this.getActivity(), selectedPaths, true, 102);
            }
        }
    };

    /**
     * Code 104: trim settings from the saved config are pushed before the trim screen opens, and
     * its result returns under 103.
     */
    public final ActivityResultCallback trimVideoListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            if (selectedPaths != null && selectedPaths.get(0) != null) {
                String videoPath = selectedPaths.get(0);
                applyTrimConfig();
                try {
                    SdkEntry.trimVideo(context, videoPath, 103);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 110 continues the recording chain: result code 10 opens the album under 111. Success
     * configures the SDK with initSdkConfigs and opens the MV album with the merged paths; an
     * empty list or an empty first path stops the flow.
     */
    public final ActivityResultCallback mvAlbumListener = (context, resultCode, data) -> {
        if (resultCode == 10) {
            SdkEntry.openAlbum(context, 1, 111);
        } else if (resultCode == Activity.RESULT_OK) {
            FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
            if (faceuInfo != null) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            initSdkConfigs();
            ArrayList<String> selectedPaths = this.parseSelectedPaths(data);
            if (selectedPaths.size() <= 0 || TextUtils.isEmpty(selectedPaths.get(0))) {
                return;
            }

            SdkEntry.mvAlbum(context, selectedPaths, 102);
        }
    };

    /**
     * Code 1050 passes any non-empty selection to the quik screen, whose result returns under 102.
     */
    public final ActivityResultCallback quikListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");

            if (selectedPaths.size() > 0) {
                try {
                    SdkEntry.quik(HomeFragment.this.getActivity(), selectedPaths, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 111: result code 11 records under 110, looping back to mvAlbumListener. A picked file
     * is probed for duration, width and height, and the retriever is released before the decision
     * below.
     */
    public final ActivityResultCallback metadataTrimListener = (context, resultCode, data) -> {
        if (resultCode == 11) {
            recordVideo(110);
        } else if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            if (selectedPaths != null && selectedPaths.get(0) != null) {
                String selectedPath = selectedPaths.get(0);
                VideoMetadataRetriever retriever = new VideoMetadataRetriever();
                retriever.setDataSource(selectedPath);
                float duration = Float.valueOf(retriever.extractMetadata(5));
                int videoWidth = Integer.valueOf(retriever.extractMetadata(3));
                int videoHeight = Integer.valueOf(retriever.extractMetadata(2));
                retriever.release();
                // Short square clips go straight to the MV album, others are trimmed first
                if (duration < 15 && videoWidth == videoHeight) {
                    if (selectedPaths.size() > 0 && !TextUtils.isEmpty(selectedPaths.get(0))) {
                        SdkEntry.mvAlbum(context, selectedPaths, 102);
                    }
                    return;
                }
                // For example, a 20-second square clip or a 10-second 1280x720 clip goes to the
                // trim screen under 112, whose listener sends the trimmed file to the MV album.
                try {
                    SdkEntry.trimVideo(HomeFragment.this.getActivity(), selectedPaths.get(0), 112);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 112 puts the single trimmed path, as read and with no empty check, into a new list for
     * the MV album.
     */
    public final ActivityResultCallback trimMediaListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = new ArrayList<>();
            String mediaPath = data.getStringExtra("trim_media_path");
            selectedPaths.add(mediaPath);
            SdkEntry.mvAlbum(context, selectedPaths, 102);
        }
    };

    public final ActivityResultCallback animationFalseListener = (context, resultCode, data) -> {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("album_result");
            if (selectedPaths.size() > 0) {
                SdkEntry.onAnimation(HomeFragment.this.getActivity(), selectedPaths, false, 102);
            }
        }
    };
    /**
     * Callbacks for one export run: onExportStart builds the modal dialog, onExporting moves its
     * bar, and onExportEnd closes it and then saves or reports.
     */
    public class ExportProgressListener implements ExportListener {


        /**
         * Created in onExportStart and dismissed in onExportEnd, so it relies on the start
         * callback having run.
         */
        public AlertDialog exportDialog;

        /**
         * Stays null until onExportStart, which is why onExporting checks it.
         */
        public ProgressBar exportProgressBar;
        public String outputPath;

        public Button cancelButton;

        public TextView titleView;

        public ExportProgressListener(String outputPath) {
            this.outputPath = outputPath;
        }

        @Override
        public void onExportEnd(int executeResult, int internalResult, String description) {
            exportDialog.dismiss();
            // Any result at or above RESULT_SUCCESS counts as success; a cancel ends silently, and
            // every other code is logged and appended to the failure toast.
            if (executeResult >= VirtualVideo.RESULT_SUCCESS) {
                saveImageToGallery(outputPath);
            } else if (executeResult != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.d(TAG, "onExportEnd: " + executeResult);
                ToastUtils.showText(HomeFragment.this.getContext(), getString(R.string.exportFailed) + executeResult);
            }
        }

        @Override
        public void onExportStart() {
            // Built from the progress layout; touching outside does not close it, and its cancel
            // button asks the SDK to stop the export.
            View inflatedLayout = LayoutInflater.from(HomeFragment.this.getActivity()).inflate(R.layout.progress_view, null);
            titleView = inflatedLayout.findViewById(R.id.tvTitle);
            titleView.setText(getString(com.vesdk.pro.R.string.exporting));
            exportProgressBar = inflatedLayout.findViewById(R.id.pbCompress);
            cancelButton = inflatedLayout.findViewById(R.id.btnCancelCompress);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });
            exportDialog = new AlertDialog.Builder(HomeFragment.this.getActivity()).setView(inflatedLayout).show();
            exportDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onExporting(int progressValue, int maxValue) {

            // Max and progress are set on every call, so the bar follows whatever scale the SDK
            // reports.
            if (exportProgressBar != null) {
                exportProgressBar.setMax(maxValue);
                exportProgressBar.setProgress(progressValue);
            }
            return true;
        }
    }


    /**
     * 录制视频
     * @param requestCode 请求码
     */
    public final void recordVideo(int requestCode){
        // While a recording runs, recording is refused with a toast and no result comes back for the
        // request code.
        if (RecorderState.isRecording()) {
            ToastUtils.showResource(getActivity(), R.string.sr_ve_record_error);
            return;
        }
        // The request code decides which listener gets the result: 100, from albumSelectListener,
        // leads to faceuRecordListener, and 110, from metadataTrimListener, leads to
        // mvAlbumListener.
        SdkEntry.record(getActivity(), requestCode);
    }

    /**
     * Reads the current SDK UI configuration. The condition holds only when the resource-type URL
     * is empty and the AE URL is not; then a single template page replaces the pager content.
     * Otherwise the category list is fetched and setupTabs builds one tab per category; a failed
     * fetch adds no tabs.
     */
    public final void loadAeTemplates() {
        uiConfig = BaseSdkEntry.getSdkService().getUIConfig();
        if (TextUtils.isEmpty(uiConfig.mResTypeUrl) && (!TextUtils.isEmpty(uiConfig.mResTypeUrl) || !TextUtils.isEmpty(uiConfig.mAEUrl))) {
            changeFragment(R.id.viewPager, AEPagesFragment.newInstance(null, "http://api.videoapp.example/appsystem/app/ae/u/aelist"));
        } else {
            typeDataModel = new TypeDataModel(new ICallBack<TypeBean>() {
                @Override
                public void onSuccess(List<TypeBean> list) {
                    setupTabs(list, "http://api.videoapp.example/appsystem/app/ae/u/aelist");
                }

                @Override
                public void onFailed() {
                }
            });

            typeDataModel.getTypeList("http://api.videoapp.example/appsystem/app/ae/u/catlist", "videoae");
        }
    }

    /**
     * Builds parallel arrays: title i and page i come from the same TypeBean, and every page
     * shares one list API, so 3 categories give the adapter 3 titles and 3 fragments. The first
     * tab is selected before the tab layout is tied to the pager.
     */
    public final void setupTabs(List<TypeBean> items, String aeApi) {
        int itemCount = items.size();
        String[] tabTitles = new String[itemCount];
        ArrayList<Fragment> mainTabs = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            tabTitles[i] = items.get(i).getName();
            mainTabs.add(AEPagesFragment.newInstance(items.get(i), aeApi));
        }
        refreshConfigState();
        MyPagerAdapter mainTabAdapter = new MyPagerAdapter(getChildFragmentManager(), tabTitles, mainTabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(DensityUtils.dpToPx(40.0F));
        viewPager.setAdapter(mainTabAdapter);
        tabLayout.selectTab(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Swaps the child fragment in the container; commitAllowingStateLoss lets this run even after
     * state has been saved, at the cost that the change may be lost when the fragment is restored.
     */
    public void changeFragment(int containerResId, Fragment targetFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerResId, targetFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Turns each ConfigData switch into a builder call, then adds the shared cloud URLs and the
     * fixed sound, resource and AE URLs. Transition editing is always on, whatever the config
     * says. The result is pushed with the export configuration only when the SDK service exists.
     */
    public final void applyUiConfig(ConfigData data) {
        Builder builder = new Builder()
                .enableCollage(data.enableCollage)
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
                .setEditAndExportModuleVisibility(SOUNDTRACK, data.enableSoundtrack)
                .setEditAndExportModuleVisibility(DUBBING, data.enableDubbing)
                .setEditAndExportModuleVisibility(SOUND, data.enableSound)
                .setEditAndExportModuleVisibility(MUSIC_MANY, data.enableMusicMany)
                .setEditAndExportModuleVisibility(FILTER, data.enableFilter)
                .setEditAndExportModuleVisibility(TITLING, data.enableTitling)
                .setEditAndExportModuleVisibility(SPECIAL_EFFECTS, data.enableSpecialEffects)
                .setEffectUrl(ConfigData.EFFECT_URL)
                .setEditAndExportModuleVisibility(EFFECTS, data.enableEffects)
                .setEditAndExportModuleVisibility(CLIP_EDITING, data.enableClipEditing)
                .setClipEditingModuleVisibility(IMAGE_DURATION_CONTROL, data.enableImageDurationControl)
                .setClipEditingModuleVisibility(ClipEditingModules.EDIT, data.enableEdit)
                .setClipEditingModuleVisibility(ClipEditingModules.TRIM, data.enableTrim)
                .setClipEditingModuleVisibility(ClipEditingModules.VIDEO_SPEED_CONTROL, data.enableSpeedControl)
                .setClipEditingModuleVisibility(ClipEditingModules.SPLIT, data.enableSplit)
                .setClipEditingModuleVisibility(ClipEditingModules.COPY, data.enableCopy)
                .setClipEditingModuleVisibility(PROPORTION, data.enableProportion)
                .setClipEditingModuleVisibility(SORT, data.enableSort)
                .setClipEditingModuleVisibility(ClipEditingModules.TEXT, data.enableText)
                .setClipEditingModuleVisibility(REVERSE, data.enableReverse)
                .setClipEditingModuleVisibility(ClipEditingModules.VOLUME, data.enableVolume)
                .setClipEditingModuleVisibility(ROTATE, data.enableRotate)
                .setClipEditingModuleVisibility(FLIPVERTICAL, data.enableFlipVertical)
                .setClipEditingModuleVisibility(FLIPHORIZONTAL, data.enableFlipHorizontal)
                .setClipEditingModuleVisibility(TRANSITION, true);
        // The shared URLs are applied after the per-feature switches, and setSoundUrl is then
        // called again with the same values.
        applyCommonUiConfig(builder, data);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.EFFECT_URL);
        UIConfiguration configuration = builder
                .enableLocalMusic(data.enableLocalMusic)
                .enableTitlingAndSpecialEffectOuter(data.enableTitlingAndSpecialEffectOuter)
                .get();
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (sdkService != null) {
            sdkService.initConfiguration(buildExportConfig(data), configuration);
        }
    }

    /**
     * Points each online resource category (titles, fonts, effects, filters, transitions, music
     * and new MV) at the one server URL of the given data, and sets the cloud music source from
     * ConfigData's type and data URLs plus fixed credit strings. Callers that pass new
     * ConfigData() get its default server URL, not the saved one.
     */
    public final void applyCommonUiConfig(Builder builder, ConfigData data) {
        String baseUrl = data.serverUrl;
        builder.enableNewMV(data.enableNewMV, baseUrl)
                .setTitlingUrl(baseUrl)
                .setFontUrl(baseUrl)
                .setSpecialEffectsUrl(baseUrl)
                .setFilterUrl(baseUrl)
                .setTransitionUrl(baseUrl)
                .setNewMusicUrl(baseUrl)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", getString(com.vesdk.pro.R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
    }

    /**
     * Fixed export settings: minimum side 540, video bitrate 4.0, 30 frames per second, a 2-second
     * trailer and setAdj(5, 5). Only the trailer path, video duration, watermark gravity and the
     * two watermark switches come from data, and the image watermark path is null unless
     * enableWatermark is true.
     */
    public final ExportConfiguration buildExportConfig(ConfigData data) {
        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                .setTrailerPath(data.trailerPath)
                .setTrailerDuration(2.0f)
                .setVideoDuration(data.videoDuration)
                .setImportVideoDuration(0.0f)
                .setWatermarkPath(data.enableWatermark ? watermarkPath : null)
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
     * Album format 1 with a limit of 1, the URLs of a default ConfigData and the saved export
     * settings.
     */
    public final void initImageSelectConfig() {
        Builder builder = new Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        applyCommonUiConfig(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(config), builder.get());
    }

    /**
     * Prepares the SDK for the MV album flows with fixed choices. The camera hides photo and
     * recording but not MV, sets MV times 3 and 15, keeps beauty on and faceu off, and uses the
     * saved server URL for cloud music and filters only when cloud resources are enabled. The UI
     * starts from a fresh ConfigData with new MV on and the saved server URL, and of the modules
     * listed turns on only the soundtrack. Trim uses a fixed duration of 15.
     */
    public final void initSdkConfigs() {
        CameraConfiguration cameraConfig = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(packData)
                .setDefaultRearCamera(false)
                .enableAlbum(true)
                .useCustomAlbum(false)
                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15)
                .setCloudMusicUrl(config.enableCloudResource ? config.serverUrl : "")
                .setFilterUrl(config.enableCloudResource ? config.serverUrl : "")
                .enableBeauty(true)
                .get();

        Builder uiBuilder = new Builder().useCustomAlbum(false);
        ConfigData mvUiData = new ConfigData();
        mvUiData.enableNewMV = true;
        mvUiData.serverUrl = config.serverUrl;
        applyCommonUiConfig(uiBuilder, mvUiData);
        // Album format 1 with a limit of 0 is set here, and the album's own camera entry is turned
        // off.
        uiBuilder.setVideoProportion(1)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(0)
                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(DUBBING, false)
                .setEditAndExportModuleVisibility(TITLING, false)
                .setEditAndExportModuleVisibility(CLIP_EDITING, false)
                .setEditAndExportModuleVisibility(SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(EFFECTS, false)
                .enableSoundEffect(false)
                .enableDewatermark(false)
                .enableCollage(false)
                .enableGraffiti(false)
                .enableAutoRepeat(false)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        UIConfiguration uiConfiguration = uiBuilder.get();

        TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();
        // UI and camera configurations are pushed together with no export configuration, then the
        // trim settings separately.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfiguration, cameraConfig);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfiguration);
    }

    /**
     * Apart from the caller's UI type (1 for the editor flows, 3 for the recording tile), the face
     * pack bytes and audio mute fixed off, the settings come from the saved config. Cloud music is
     * configured only when cloud resources are enabled, and the filter URL falls back to an empty
     * string otherwise.
     */
    public final void applyCameraConfig(int cameraMode) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(config.enableMultiMerge);
        builder.enableMultiRecordSaveToAlbum(config.multiRecordSaveToAlbum);
        CameraConfiguration.Builder cameraBuilder = builder
                .setVideoMinTime(config.videoMinTime)
                .setVideoMaxTime(config.videoMaxTime)
                .useMultiShoot(config.useMultiShoot)
                .setCameraUIType(cameraMode)
                .setSingleCameraSaveToAlbum(config.singleCameraSaveToAlbum)
                .setAudioMute(false)
                .enableFaceu(config.enableFaceu)
                .setPack(packData)
                .setDefaultRearCamera(config.defaultRearCamera)
                .enableAlbum(config.enableAlbum)
                .hideMV(config.hideMV)
                .hidePhoto(config.hidePhoto)
                .hideRec(config.hideRec)
                .setCameraMVMinTime(config.cameraMVMinTime)
                .setCameraMVMaxTime(config.cameraMVMaxTime)
                .enableFrontMirror(config.enableFrontMirror)
                .setOrientation(config.orientation)
                .enablePlayMusic(config.enablePlayMusic)
                .enableBeauty(config.enableBeauty);
        cameraBuilder.setFilterUrl(config.enableCloudResource ? config.serverUrl : "");
        if (config.enableCloudResource) {
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL, "Jason Shaw", "audionautix.com",
                    "https://audionautix.com", getString(com.vesdk.pro.R.string.yunmusic_sign),
                    "http://d.56show.com/accredit/accredit.jpg");
        }

        // The camera configuration is pushed on its own, without UI or export settings.
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * Starts a copy when any one of the four demo files is missing, and then all four copy calls
     * run. The copy happens on a pool thread, bracketed by a progress dialog on the host activity
     * that onStart shows and onEnd dismisses.
     */
    public final void downloadDemoAssets() {
        if (!AppUtils.fileExists(demoImagePath) ||
                !AppUtils.fileExists(demoVideo1Path) ||
                !AppUtils.fileExists(demoVideo2Path) ||
                !AppUtils.fileExists(demoVideo3Path)) {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                // Created in onStart and cleared in onEnd, so onEnd relies on onStart having run
                // first.
                public ProgressDialog progressDialog;

                @Override
                public void onBackground() {
                    AppUtils.copyAsset(getActivity().getAssets(), "demomedia/android.jpg", demoImagePath);
                    AppUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo1.mp4", demoVideo1Path);
                    AppUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo2.mp4", demoVideo2Path);
                    AppUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo3.mp4", demoVideo3Path);
                }

                @Override
                public void onEnd() {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                @Override
                public void onStart() {
                    progressDialog = ProgressDialog.show(mainActivity, null, getString(R.string.export_asset));
                }
            });
        }
    }


    /**
     * 从返回结果中取出视频和图片路径
     *
     * @param data 数据
     * @return 媒体文件路径
     */
    public final ArrayList<String> parseSelectedPaths(Intent data) {
        ArrayList<String> selectedPaths = new ArrayList<>();
        String singleVideoPath = data.getStringExtra("intent_key_video_path");
        // A single video path wins over the clip list, which is read only when that path is empty,
        // and a picture path is appended last. For example, video a.mp4 plus picture b.jpg give
        // [a.mp4, b.jpg], and clips [x, y] with no video path or picture give [x, y].
        if (!TextUtils.isEmpty(singleVideoPath)) {
            selectedPaths.add(singleVideoPath);
        } else {
            List<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
            if (videoList != null) {
                for (int i = 0, clipSize = videoList.size(); i < clipSize; i++) {
                    selectedPaths.add(videoList.get(i));
                }
            }
        }
        String imagePath = data.getStringExtra("intent_key_picture_path");
        if (!TextUtils.isEmpty(imagePath)) {
            selectedPaths.add(imagePath);
        }
        return selectedPaths;
    }

    /**
     * Pushes trim settings from the saved config, with minimum side 540 and bitrate 4.0 fixed,
     * when the SDK service exists. Both setTrimDuration overloads are called, the range first and
     * the single duration second.
     */
    public final void applyTrimConfig() {
        SdkService iSdkService = BaseSdkEntry.getSdkService();
        if (iSdkService != null) {
            TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                    .setVideoMinSide(540)
                    .setVideoBitRate(4.0)
                    .setDefault1x1CropMode(config.default1x1CropMode)
                    .enable1x1(config.enable1x1)
                    .setTrimReturnMode(config.trimReturnMode)
                    .setTrimType(config.trimType)
                    .setTrimDuration(config.trimMinDuration, config.trimMaxDuration)
                    .setTrimDuration(config.trimDuration)
                    .get();
            iSdkService.initTrimConfiguration(trimConfiguration);
        }
    }

    /**
     * Copies the file into a public directory first, then registers the copied path with the
     * gallery from the success callback.
     */
    public final void saveImageToGallery(String mediaPath) {
        AppUtils.copyToPublicDir(getActivity(), mediaPath, new StringCallback() {
            @Override
            public void onSuccess(String publicPath) {
                AppUtils.saveToGallery(getContext(), publicPath);
            }
        });
    }

    /**
     * Looks up the listener by request code; unknown codes, and any result that comes before
     * registration, are ignored. The listener gets getContext(), not the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallbacks != null) {
            ActivityResultCallback callback = activityCallbacks.get(requestCode);
            if (callback != null) {
                callback.onResult(getContext(), resultCode, data);
            }
        }
    }

    /**
     * Requests both storage permissions through PermissionX, with a reason dialog for denied
     * permissions and a settings dialog for those that have to be enabled by hand; the caller only
     * learns whether all were granted.
     */
    public final void requestStoragePermission(PathsCallback callback) {
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionBuilder permissionRequest = PermissionX.init(getActivity()).permissions(permissions);
        permissionRequest.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(new PermissionRationaleDialog(Objects.requireNonNull(getActivity()), "同意以下权限才能正常使用", deniedList));
            }
        });
        permissionRequest.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(new PermissionRationaleDialog(getActivity(), "您需要去设置中手动开启以下权限", deniedList));
            }
        });
        permissionRequest.request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // When any permission is refused, onDenied gets the requested array, not only the
                // refused entries.
                if (allGranted) {
                    callback.onGranted();
                } else {
                    callback.onDenied(permissions);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the SDK the app is exiting whenever this fragment is destroyed.
        BaseSdkEntry.onExitApp(getContext());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the view references bound in initView, while the fragment itself
        // can outlive its view.
        unbinder.unbind();
    }



    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 1 from onViewCreated. Results are checked in order, and the
        // first denied one shows a toast and stops, so the SDK is initialized only when every
        // requested permission was granted; results [granted, denied] toast at the second entry
        // and skip initialization.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        if (requestCode == 1) {
            int index = 0;
            while (index < permissions.length) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), getString(R.string.read_write_storage_not_allowed), Toast.LENGTH_SHORT).show();
                    return;
                }
                ++index;
            }
            // The check avoids a second initSdks call when the SDK is already initialized.
            if (!BaseSdkEntry.isInitialized()) {
                AppImpl.getInstance().initSdks();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started, and onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Each button waits for the storage permission, then opens its flow; a denial does nothing.
     */
    @OnClick(value = {R.id.tv_tool_picture, R.id.tv_home_more, R.id.tv_home_go_watermark, R.id.zishuo, R.id.tv_home_peiyin, R.id.tv_video_album, R.id.tv_video_edit, R.id.tv_video_interception, R.id.tv_video_clip, R.id.tv_video_dynamic})
    public void onViewClick(View view) {
        requestStoragePermission(new PathsCallback() {
            @Override
            public void onDenied(String[] permissions) {
            }

            @Override
            public void onGranted() {
                switch (view.getId()) {
                    // Album format 1 with a limit of 1, the URLs of a default ConfigData and the
                    // saved export settings, then the picker under 2010.
                    case R.id.zishuo:
                        Builder uiBuilder = new Builder()
                                .setAlbumSupportFormat(1)
                                .setMediaCountLimit(1);
                        applyCommonUiConfig(uiBuilder, new ConfigData());
                        BaseSdkEntry.getSdkService().initConfiguration( buildExportConfig(config), uiBuilder.get());
                        startSelectMediaDefault(2010, 1);
                        break;
                    // Same flow as tile 0.
                    case R.id.tv_video_edit:
                        refreshConfigState();
                        applyCameraConfig(1);
                        BaseSdkEntry.selectMedia(HomeFragment.this.getActivity(), 102);
                        break;
                    // Interception and clip both need at least one item of list type 1 and differ
                    // only in request code.
                    case R.id.tv_video_interception:
                        startSelectMediaActivity(1, 1, 2009);
                        break;
                    case R.id.tv_video_clip:
                        startSelectMediaActivity(1, 1, 2001);
                        break;
                    // Same flow as tile 1.
                    case R.id.tv_video_album:
                        uiBuilder = new Builder()
                                .setMediaCountLimit(0);
                        applyCommonUiConfig(uiBuilder, new ConfigData());
                        BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(config), uiBuilder.get());
                        startSelectMediaDefault(2019, 2);
                        break;
                    // Both single picks push a count limit of 1 before opening, unlike tile 4,
                    // which opens 2014 without that step.
                    case R.id.tv_home_peiyin:
                        startSingleMediaSelect( 2004);
                        break;
                    case R.id.tv_home_go_watermark:
                        startSingleMediaSelect(2014);
                        break;
                    case R.id.tv_home_more:
                        openMultiSelect();
                        break;
                    // Needs at least one item of list type 1 under 2015, without the album format
                    // 1 setup that tile 7 does.
                    case R.id.tv_tool_picture:
                        startSelectMediaActivity(1, 1, 2015);
                        break;
                    // Same MV album flow as tile 5 and banner slide 0.
                    case R.id.tv_video_dynamic:
                        initSdkConfigs();
                        SdkEntry.openAlbum(HomeFragment.this.getActivity(), -1, 0, 2023);
                        break;
                }

            }
        });

    }

    /**
     * Opens the album-only picker unless the SDK reports an invalid app key, in which case nothing
     * happens. The camera configuration is reset with the raw list type, while the format extra is
     * clamped to 0..2, so 5 becomes 2 and -1 becomes 0. The minimum count is passed unchanged.
     */
    public void startSelectMediaActivity(int limitMinCount, int mediaListType, int requestCode) {
        if (BaseSdkEntry.appKeyIsInvalid(getContext())) {
            return;
        }
        SdkEntry.reInitCameraConfig(mediaListType);
        Intent intent = new Intent(getActivity(), SelectMediaActivity.class);
        intent.putExtra("album_format_type", Math.max(0, Math.min(mediaListType, 2)));
        intent.putExtra("param_limit_min", limitMinCount);
        intent.putExtra("album_only", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shorthand for a picker with no minimum count.
     */
    public final void startSelectMediaDefault(int requestCode, int mediaListType) {
        startSelectMediaActivity(0, mediaListType, requestCode);
    }
}
