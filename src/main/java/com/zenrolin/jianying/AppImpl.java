/*
 * Sets up the application process when it starts. onCreate stores the instance in a static field
 * and registers activity lifecycle callbacks. It then initializes the video editing SDKs with a
 * video storage directory and applies the saved language. It registers local broadcast receivers
 * for recording, screenshot and login events, and starts analytics, ads, refresh-layout defaults,
 * crash reporting and phone auth. The export callback given to BaseSdkEntry sends each export code
 * to a confirmation dialog, straight to BaseSdkEntry.onContinueExport, or through continueExport
 * and runWithProgress. Memory callbacks clear or trim the Glide cache.
 */
package com.zenrolin.jianying;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.meijvd.meijianjie.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vecore.base.lib.utils.CoreUtils;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.api.manager.ChangeLanguageHelper;
import com.vesdk.pro.api.SdkEntry;
import com.zenrolin.jianying.receiver.LoginVipReceiver;
import com.zenrolin.jianying.receiver.MySRReceiver;

import ad.sdk.api.AdInitCallback;
import ad.sdk.api.AdSdk;
import app.core.AppContext;
import lib.common.setup.CommonSetup;
import lib.media.core.api.ContextHelper;
import lib.media.core.api.VEApi;

import java.io.File;

public class AppImpl extends MultiDexApplication {

	/**
	 * Process-wide handle assigned in onCreate, so getInstance returns null before the application
	 * is created.
	 */
	public static AppImpl instance;

	/**
	 * Absolute path of the video storage directory, filled by initSdks from getStorageDir(this,
	 * "video"); null until then.
	 */
	public String videoDir;

	public static AppImpl getInstance() {
		return instance;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * Continues an export through runWithProgress, which calls back synchronously with a progress
	 * value that is handed to BaseSdkEntry.onContinueExport together with fromSdk.
	 */
	public final void continueExport(final Context context, final boolean fromSdk) {
		runWithProgress(context, new ProgressCallback() {
			@Override
			public void onProgress(int progress) {
				BaseSdkEntry.onContinueExport(context, fromSdk, progress);
			}
		});
	}

	public String getVideoDir() {
		return videoDir;
	}

	/**
	 * Prefers the app-specific external directory when external storage is mounted and the
	 * returned File is an existing directory. Otherwise it returns filesDir/storageDir, for
	 * example filesDir/video when getExternalFilesDir gives null, without creating that directory.
	 */
	public File getStorageDir(Context context, String storageDir) {
		// Get the directory for the app's private files directory.
		File file;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			file = context.getExternalFilesDir(storageDir);
			if (file != null && file.isDirectory()) {
				return file;
			}
		}
		// SD卡不可用时使用内部存储
		return new File(context.getFilesDir(), storageDir);
	}

	public final void initPhoneAuth() {
		PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
			@Override
			public void onTokenSuccess(String s) {

			}

			@Override
			public void onTokenFailed(String s) {

			}
		});
		String infoKey = "YOUR_AUTH_SDK_INFO";
		phoneNumberAuthHelper.setAuthSDKInfo(infoKey);
		phoneNumberAuthHelper.getReporter().setLoggerEnable(false);
	}

	/**
	 * Initializes the ad SDK under the id "mjj" and only logs the outcome with tag adv; msg + ""
	 * turns a null message into the text null before it reaches Log.
	 */
	public final void initAdSdk() {
		AdSdk.init(this, "mjj", new AdInitCallback() {
			@Override
			public void onSuccess() {
				Log.e("adv", "onSuccess");
			}

			@Override
			public void onError(String msg) {
				Log.e("adv", msg + "");
			}
		});
	}

	/**
	 * Registers process-wide defaults, so refresh layouts that set no header or footer of their
	 * own get a MaterialHeader and a ClassicsFooter.
	 */
	public final void initRefreshHeaders() {
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			@NonNull
			@Override
			public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
				return new MaterialHeader(context);
			}
		});

		SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
			@NonNull
			@Override
			public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
				return new ClassicsFooter(context);
			}
		});
	}

	/**
	 * Initializes Umeng for phone devices with its logging on, then registers the WeChat
	 * credentials with its social module.
	 */
	public final void initUmeng() {
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMConfigure.setLogEnabled(true);
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
	}

	// 初始化SDK
	public void initSdks() {
		// SDK debug logging follows the APK's debuggable flag.
		BaseSdkEntry.enableDebugLog(isDebuggable(this));
		// videoDir must be set here because BaseSdkEntry.initialize below receives it.
		videoDir = getStorageDir(this, "video").getAbsolutePath();
		String publicKey = "YOUR_APP_KEY", privateKey = "YOUR_APP_SECRET";
		String kbps = "";
		// The compile API gets the public DCIM/video folder twice: once as an absolute download
		// path and once as a path relative to external storage.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "video");
		String downLoadDir = file.getAbsolutePath();
		String iconName = Environment.DIRECTORY_DCIM + "/video";
		VEApi.initVECompile(this, publicKey, privateKey, kbps, downLoadDir, iconName, false);

		// 导入SDK初始化
		BaseSdkEntry.initialize(this, videoDir, publicKey, privateKey,
				new IExportCallBack() {

					@Override
					public void onExport(Context context, int export) {
						// Export codes 1 and 3 ask the user first; code 2 continues at once with
						// fromSdk false; any other code continues through continueExport with
						// fromSdk true.
						if (export == 3 || export == 1) {
							showExportDialog(context);
						} else if (export == 2) {
							BaseSdkEntry.onContinueExport(context, false);
						} else {
							// 继续导出
							continueExport(context, true);
						}
					}
				});

		SdkEntry.initVEApi(this);

		// 设置百度Key
		com.vesdk.lite.api.SdkEntry.setBaiduKey("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY");

		// 设置腾讯与阿里Key
		BaseSdkEntry.setTencentKey("YOUR_TENCENT_APP_ID", "YOUR_TENCENT_SECRET_ID", "YOUR_TENCENT_SECRET_KEY");
		BaseSdkEntry.setALIKey("YOUR_ALI_APP_KEY", "YOUR_ALI_ACCESS_KEY_ID", "YOUR_ALI_ACCESS_KEY_SECRET");

		CommonSetup.init(this);
	}

	/**
	 * @return Whether the APK is debuggable
	 */
	public final boolean isDebuggable(Context context) {
		// Any exception while reading ApplicationInfo leaves the result false.
		boolean debuggable = false;
		try {
			ApplicationInfo appinfo = context.getApplicationInfo();
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (Exception e) {
		}

		return debuggable;
	}

	public final void showExportDialog(final Context context) {
		// Theme 0 lets the builder fall back to the context's default dialog theme. The Material
		// alert theme is used only when CoreUtils.hasL() is true.
		int theme = 0;
		if (CoreUtils.hasL()) {
			theme = android.R.style.Theme_Material_Dialog_Alert;
		}
		// The dialog can be closed neither by back nor by an outside touch. It closes only through
		// Yes, which continues the export, or No, which just dismisses it.
		AlertDialog tip = new AlertDialog.Builder(context, theme)
				.setMessage(R.string.export_alert)
				.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BaseSdkEntry.onContinueExport(context);
					}
				})
				.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setCancelable(false).show();
		tip.setCanceledOnTouchOutside(false);
	}

	/*
	 * 继续导出回调
	 */
	public interface ProgressCallback {
		void onProgress(int progress);
	}

	/**
	 * Calls the callback once, synchronously on the caller's thread, with the fixed value 1080;
	 * the context argument is not read.
	 */
	public final void runWithProgress(Context context,
			final ProgressCallback progressCallback) {
		progressCallback.onProgress(1080);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance must be assigned before registerLifecycleCallbacks, which registers through it.
		instance = this;
		registerLifecycleCallbacks();
		AppContext.setAppContext(this);
		MultiDex.install(this);
		// Runs after AppContext is set, so SDK setup and CommonSetup see an initialized
		// application context.
		initSdks();
		//切换语言
		ChangeLanguageHelper.init(this);
		ContextHelper.setLanguage(this, ChangeLanguageHelper.getCurrentLanguage());

		//注册录制与截屏成功的广播监听
		IntentFilter intentFilter = new IntentFilter("action_sr_record_success");
		intentFilter.addAction("action_sr_shot_success");
		LocalBroadcastManager.getInstance(this).registerReceiver(new MySRReceiver(), intentFilter
		);

		//注册登录VIP广播监听
		IntentFilter intentFilterVip = new IntentFilter();
		intentFilterVip.addAction(LoginVipReceiver.ACTION);
		// LoginVipReceiver is registered for its own ACTION through the same in-process broadcast
		// manager.
		LocalBroadcastManager.getInstance(this).registerReceiver(new LoginVipReceiver(), intentFilterVip);

		initUmeng();
		initAdSdk();

		initRefreshHeaders();

		//集成腾讯bugly
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

		initPhoneAuth();
  	}

	@Override
	public void onLowMemory() {
		//清理缓存
		super.onLowMemory();
		// On low memory the whole Glide memory cache is dropped after the framework handling.
		Glide.get(AppImpl.this).clearMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// At TRIM_MEMORY_UI_HIDDEN the Glide memory cache is cleared completely. Every level,
		// including that one, is then passed on to Glide's own trimMemory.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			Glide.get(this).clearMemory();
		}
		Glide.get(this).trimMemory(level);
	}

	public String getVersionTag() {
		return "";
	}


	public String getChannelName() {
		return "";
	}



	/**
	 * 注册Activity生命周期监听
	 */
	public final void registerLifecycleCallbacks() {
		// Calls through the static instance, so this throws a NullPointerException if it runs
		// before onCreate assigns instance.
		instance.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(@NonNull Activity activity) {

			}

			@Override
			public void onActivityResumed(@NonNull Activity activity) {

			}

			@Override
			public void onActivityPaused(@NonNull Activity activity) {

			}

			@Override
			public void onActivityStopped(@NonNull Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(@NonNull Activity activity) {

			}
		});
	}

}
