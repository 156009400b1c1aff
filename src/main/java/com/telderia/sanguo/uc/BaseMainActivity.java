/*
 * Shows a loading screen that, the first time each installed app version starts, extracts the
 * bundled game.zip asset into the game root directory on a worker thread. It then asks the H5
 * runtime to open the game URL and follows the runtime's callbacks until it launches the runtime
 * activity. The worker thread reports to the main-thread handler with message 1 (done), 2 (failed)
 * or 4 (progress); success stores a per-version flag in shared preferences so later launches skip
 * extraction. Runtime callbacks are re-posted to the UI thread, where they drive the progress bar,
 * a further update request or a blocking failure dialog. sGameUrl must be set before unzip is
 * called, since openGame and enterGame read it.
 */
package com.telderia.sanguo.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.telderia.sanguo.mi.R;
import com.telderia.sanguo.utils.FileUtils;
import com.telderia.sanguo.utils.ZipUtility;
import com.ucweb.h5runtime.H5runtimeActivity;
import com.ucweb.h5runtime.jni.AppCallback;
import com.ucweb.h5runtime.jni.AppCallbcakMessage;
import com.ucweb.h5runtime.jni.AppNativeApi;

public class BaseMainActivity extends Activity implements AppCallback {
	/**
	 * Static and shared by every instance; the subclass assigns it before onCreate, and it is sent
	 * both to the native runtime and to the launched activity.
	 */
	protected static String sGameUrl;

	public final static String VERSION_CONFIG = "vesionConfig";
	CustomProgressBar progressBar;

	/**
	 * Built while the activity is constructed, so it runs on the main thread; UnZipResThread posts
	 * here so that view updates and dialogs never run on the worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // 解压成功
				makeHasUnzip();
				openGame();
				break;
			case 2: // 解压失败
				showFail("程序初始化失败，请确保手机和内存卡存储空间充足！若多次初始化失败请确认安装包是否正确下载");
				break;
			case 4: // 解压进度
				// A message with what 4 must carry an Integer in obj, or this cast throws.
				showProgress((Integer) msg.obj);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registered before anything else so runtime callbacks reach this instance; it is cleared
		// again in onDestroy.
		AppCallbcakMessage.setAppCallbackable(this);// 监听游戏资源更新结果，用来开启游戏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		progressBar = findViewById(R.id.unzipProgressBar);
		// Stays hidden until unzip runs.
		progressBar.setVisibility(View.INVISIBLE);
		FileUtils.setRootDir(this);

	}

	/**
	 * Extracts only when no flag exists for the current version code; otherwise it goes straight
	 * to the runtime's update check.
	 */
	protected void unzip() {
		progressBar.setVisibility(View.VISIBLE);
		boolean hasUnzip = hasUnZip();
		if (!hasUnzip) {
			progressBar.setTitle("初始化资源中,请稍候...");
			new UnZipResThread().start();

		} else {
			openGame();
		}
	}

	/**
	 * 解压res资源包成功后,保留当前版本号已解压标志
	 */
	private void makeHasUnzip() {
		int versionCode = getVersionCode();
		SharedPreferences configs = getSharedPreferences(VERSION_CONFIG, MODE_PRIVATE);
		SharedPreferences.Editor editor = configs.edit();
		// Version code 12, for example, gives the key "unzip_version_12", so an install with a new
		// version code extracts again.
		editor.putBoolean("unzip_version_" + versionCode, true);
		editor.commit();
	}

	private int getVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Falls back to 0 when the lookup throws, so the flag is then kept under
		// "unzip_version_0".
		return versionCode;
	}

	private boolean hasUnZip() {
		int versionCode = getVersionCode();
		SharedPreferences configs = getSharedPreferences(VERSION_CONFIG, MODE_PRIVATE);
		return configs.getBoolean("unzip_version_" + versionCode, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppCallbcakMessage.setAppCallbackable(null);// 防止泄露
	}

	private void showProgress(int progress) {
		progressBar.setProgress(progress);
	}

	private void enterGame() {
		Intent intent = new Intent();
		intent.putExtra("url", sGameUrl);
		intent.setClass(BaseMainActivity.this, H5runtimeActivity.class);
		startActivity(intent);
		// Finishing removes the loading screen, so Back from the game does not return to it.
		finish();
	}

	/**
	 * Sets the check-update title, then asks the native runtime to open the URL; the answer comes
	 * back through onAppOpened.
	 */
	public void openGame() {
		onAppOpen(sGameUrl);
		AppNativeApi.nativeAppOpen(sGameUrl);
	}

	private class UnZipResThread extends Thread {

		@Override
		public void run() {
			try {
				String gameResRoot = FileUtils.getGameRootDir();
				// Extracts only when external storage is mounted; otherwise it reports failure
				// without trying.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					ZipUtility.UnZipFolder(
							BaseMainActivity.this.getAssets().open("game.zip"),
							gameResRoot, handler);
					// Sent only after UnZipFolder returns without throwing, so the per-version
					// flag is never stored for a partial extraction.
					handler.sendEmptyMessage(1); // 解压成功
				} else {
					handler.sendEmptyMessage(2);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				handler.sendEmptyMessage(2);
			}

		}
	}
	
	private void showFail(String msg) {
		// The dialog cannot be dismissed by touching outside it, and its only button closes the
		// activity, so the user cannot go on after a failure.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						BaseMainActivity.this.finish();
					}
				}).setCancelable(false);
		builder.create().show();
	}

	@Override
	public void onAppOpen(final String url) {
		// Each runtime callback is wrapped this way so that its view changes run on the UI thread,
		// whichever thread calls it.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_onAppOpen(url);
			}
		});
	}

	public void _onAppOpen(String url) {
		progressBar.setTitle("正在检查更新资源，请稍候……");
		progressBar.setProgress(0);
	}

	@Override
	public void onAppOpened(final String url, final int status) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_onAppOpened(url, status);
			}
		});
	}

	public void _onAppOpened(String url, int status) {
		// 收到uc引擎回调，关闭加载界面
		if (status == 200) { //当前是最新资源包，不更新
			enterGame();
		} else if (status == 300 || status == 301) { // 需要更新
			onAppUpdate(url);
			// Requests the update for sGameUrl, not for the url passed to this callback.
			AppNativeApi.nativeAppUpdate(sGameUrl);
		} else if (status == 404) {
			showFail("检测更新失败，请检查您的网络连接是否正常。");
		}

	}

	@Override
	public void onAppUpdate(final String url) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_onAppUpdate(url);
			}
		});
	}

	public void _onAppUpdate(String url) {
		progressBar.setTitle("正在更新资源，请稍候……");
		showProgress(0);
	}

	@Override
	public void onAppCompleted(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_onAppCompleted(url);
			}
		});
	}

	public void _onAppCompleted(String url) {
		enterGame(); // 收到更新完成回调，关闭加载界面
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAppProcess(final String url, final int total,
			final int loaded) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_onAppProcess(url, total, loaded);
			}
		});
	}

	public void _onAppProcess(String url, int total, int loaded) {
		int percent = 0;
		// Invalid counts give 0 rather than a division by zero; for example, total 2000 and loaded
		// 500 give 50000 / 2000 = 25.
		if (total > 0 && loaded >= 0 && total >= loaded) {
			percent = (loaded * 100) / total;
		}
		showProgress(percent);
	}

	@Override
	public void onAppError(final String url, final int code, final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_onAppError(url, code, msg);
			}
		});
	}

	public void _onAppError(String url, int code, String msg) { // 更新失败，关闭加载界面 
																// ,并弹出错误原因
		showFail("更新失败" + msg);
	}
}
