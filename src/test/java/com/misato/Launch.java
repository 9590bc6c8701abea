/*
 * A Robolectric test that finds the launcher activity through the package manager and builds it
 * through resume. It then lets background and main-looper work run for five seconds, prints what
 * is on screen and the next started activity, and renders the window to a PNG.
 */
package com.misato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: the launcher activity from the manifest's launcher
 * intent. Prints the screen shown, its visible texts and the next screen it started, and writes
 * target/launch.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) throws when the manifest declares no launcher activity, which fails the test
		// early.
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0).activityInfo.name;
		// The explicit class name makes the intent match the activity class built next.
		launcher.setClassName(RuntimeEnvironment.getApplication(), name);
		// setup() runs create, start and resume before returning.
		Activity activity = Robolectric.buildActivity(
				Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
		// The start works on a thread of its own and then on the main looper: give both 5 s.
		for (int i = 0; i < 50; i++) {
			// The real sleep lets the app's own thread progress. idleFor then moves the paused
			// main looper's clock by 100 ms and runs whatever became due; 50 rounds give 5
			// seconds.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("Activity shown: " + activity.getClass().getName());
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("Visible texts:" + texts);
		// Takes the first recorded start and removes it from the queue; null when nothing was
		// started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("Next activity started: " + (next == null ? "none" : next));

		// Falls back to 480x800 when the window was never laid out and reports 0.
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		// Measuring and laying out at an exact size before drawing keeps a view that was never
		// laid out from drawing at zero size.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode on the class is what makes this draw real pixels into the
		// bitmap.
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist.
		File png = new File("target/launch.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png.getAbsolutePath());
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// Returning here skips the whole subtree of a view that is INVISIBLE or GONE.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views add nothing, so the output lists only texts a user would read.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
