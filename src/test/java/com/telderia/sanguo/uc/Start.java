/*
 * Runs MainActivity under Robolectric with a chosen storage state, for LaunchTest's launches. The
 * start test prints each unpacked path under the game folder, then the class and url of the screen
 * the launch opened.
 */
package com.telderia.sanguo.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.telderia.sanguo.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Starts the app as a phone would, its storage mounted: `mvn test -Dtest=Start` (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Launches MainActivity and lets the unzip thread and the main looper run until the loading screen ends. */
	static MainActivity launch(String storageState) throws InterruptedException {
		ShadowEnvironment.setExternalStorageState(storageState);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Polls at most 400 times at 25 ms, about 10 s, and stops early once the activity finishes
		// or any dialog appears.
		for (int i = 0; i < 400 && !activity.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			// The sleep gives the unzip thread time to run; idle then delivers what it posted to
			// the main looper.
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = launch(Environment.MEDIA_MOUNTED);
		print(new File(FileUtils.getGameRootDir()));
		Intent screen = shadowOf(activity).getNextStartedActivity();
		System.out.println("screen: " + screen.getComponent().getClassName() + " url: " + screen.getStringExtra("url"));
	}

	private static void print(File file) {
		System.out.println("unpacked: " + file);
		File[] children = file.listFiles();
		// listFiles gives null for a plain file, so the recursion stops at files.
		for (int i = 0; children != null && i < children.length; i++) {
			print(children[i]);
		}
	}
}
