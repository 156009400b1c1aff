/*
 * Robolectric tests of the loading flow. They cover the application registering with
 * MiCommplatform and H5RuntimeApp, and MainActivity unzipping the game once and then starting
 * H5runtimeActivity with the game url. They also cover the dialog shown when storage is missing,
 * the runtime callbacks that drive the progress bar and error dialogs, and ZipUtility's progress
 * messages and its refusal of a cut archive. Launches go through Start.launch.
 */
package com.telderia.sanguo.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.telderia.sanguo.utils.FileUtils;
import com.telderia.sanguo.utils.JsUtils;
import com.telderia.sanguo.utils.ZipUtility;
import com.ucweb.h5runtime.H5RuntimeApp;
import com.ucweb.h5runtime.H5runtimeActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * The url that every started game screen is expected to carry;
	 * updateShowsProgressThenOpensGame also sets it as sGameUrl.
	 */
	private static final String URL = "http://login.game.example/sanguo/index.js";

	@Test
	public void appStartRegistersWithSdkAndRuntime() {
		assertSame(MyApplication.miAppInfo, MiCommplatform.getInstance().getAppInfo());
		assertSame(RuntimeEnvironment.getApplication(), H5RuntimeApp.context);
		assertEquals("mi_client", JsUtils.type);
	}

	@Test
	public void firstLaunchUnzipsThenOpensGame() throws Exception {
		// Mounted storage lets the launch reach the unzip. Start.launch returns when the activity
		// is finishing, a dialog appears or its wait runs out.
		MainActivity activity = Start.launch(Environment.MEDIA_MOUNTED);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		assertTrue(new File(FileUtils.getGameRootDir(), "sanguo/index.js").isFile());
		// The unzip_version_1 flag in VERSION_CONFIG marks the unzip as done;
		// secondLaunchSkipsUnzip presets it to skip the unzip.
		assertTrue(activity.getSharedPreferences(BaseMainActivity.VERSION_CONFIG, 0).getBoolean("unzip_version_1", false));
		assertEquals("正在检查更新资源，请稍候……", activity.progressBar.title);
		assertGameStarted(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondLaunchSkipsUnzip() throws Exception {
		// commit writes the flag before the activity is built and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(BaseMainActivity.VERSION_CONFIG, 0).edit()
				.putBoolean("unzip_version_1", true).commit();
		MainActivity activity = Start.launch(Environment.MEDIA_MOUNTED);
		assertGameStarted(activity);
		// The game folder not existing at all shows that nothing was unpacked on this launch.
		assertFalse(new File(FileUtils.getGameRootDir()).exists());
	}

	@Test
	public void noStorageShowsFailureThatCloses() throws Exception {
		MainActivity activity = Start.launch(Environment.MEDIA_REMOVED);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("程序初始化失败"));
		// The positive button is expected to close the activity; idle runs whatever the click
		// posted to the main looper before the check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateShowsProgressThenOpensGame() {
		BaseMainActivity.sGameUrl = URL;
		BaseMainActivity activity = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
		// An open answered with status 301 is expected to show the update title and still start
		// the game.
		activity.onAppOpened(URL, 301);
		assertEquals("正在更新资源，请稍候……", activity.progressBar.title);
		assertGameStarted(activity);
		// 50 loaded of 200 total is expected to show as 50*100/200 = 25.
		activity.onAppProcess(URL, 200, 50);
		assertEquals(25, activity.progressBar.getProgress());
	}

	@Test
	public void updateFailuresShowTheirDialogs() {
		BaseMainActivity activity = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
		activity.onAppOpened(URL, 404);
		assertEquals("检测更新失败，请检查您的网络连接是否正常。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The error text follows "更新失败" with no separator.
		activity.onAppError(URL, 500, "网络错误");
		assertEquals("更新失败网络错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void unzipReportsProgressAndRefusesBrokenArchive() throws Exception {
		final List<Object> percents = new ArrayList<Object>();
		// Messages are queued on the main looper and reach percents only when the looper is idled.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				percents.add(msg.what == 4 ? msg.obj : null);
			}
		};
		byte[] zip = RuntimeEnvironment.getApplication().getAssets().open("game.zip").readAllBytes();
		String out = RuntimeEnvironment.getApplication().getFilesDir() + "/game/";
		ZipUtility.UnZipFolder(new ByteArrayInputStream(zip), out, handler);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, percents.get(percents.size() - 1));
		assertTrue(new File(out, "sanguo/index.js").isFile());
		try {
			// Keeping half the bytes cuts the archive, which must end in an IOException rather
			// than a normal return.
			ZipUtility.UnZipFolder(new ByteArrayInputStream(Arrays.copyOf(zip, zip.length / 2)), out, handler);
			throw new AssertionError("a broken archive unzipped");
		} catch (IOException expected) {
		}
	}

	/**
	 * Reads the next intent the activity started and checks that it targets H5runtimeActivity and
	 * carries URL as its url extra.
	 */
	private static void assertGameStarted(BaseMainActivity activity) {
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(H5runtimeActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(URL, game.getStringExtra("url"));
	}
}
