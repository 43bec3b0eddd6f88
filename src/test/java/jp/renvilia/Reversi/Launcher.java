package jp.renvilia.Reversi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the app with Robolectric as the phone: builds MainActivity as Android does, lets it run
 * for a few seconds, writes the screen to target/screen.png and prints the state. Run it with
 * mvn -q test -Dtest=Launcher (surefire's own patterns leave it out). The tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceView.class, qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

	@Test
	public void start() throws Exception {
		ActivityController<MainActivity> app = open();
		idle(3000);
		save(new File("target/screen.png"));
		System.out.println("NOW_STAT " + MainActivity.NOW_STAT + " (title " + MainActivity.STAT_TITLE + ")");
		System.out.println("version text: " + SurfaceScreen.strVersion);
		System.out.println("screen written to target/screen.png");
		close(app);
	}

	/** Creates, starts, resumes and shows MainActivity, then gives it the window focus. */
	static ActivityController<MainActivity> open() {
		// The game's state is static; a new start begins from the title with no size taken.
		MainActivity.NOW_STAT = -1;
		SurfaceScreen.iSurfWidth = -1;
		SurfaceScreen.iSurfHeight = -1;
		return Robolectric.buildActivity(MainActivity.class).create().start().resume().visible()
				.windowFocusChanged(true);
	}

	/** Runs the main looper for ms milliseconds while the game's threads go on. */
	static void idle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the point (rx, ry) of the game's 600x800 reference space. */
	static void tap(ActivityController<MainActivity> app, int rx, int ry) {
		float x = rx * SurfaceScreen.rcDst.width() / 600f;
		float y = ry * SurfaceScreen.rcDst.height() / 800f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		app.get().findViewById(R.id.SurfaceScreen01).dispatchTouchEvent(down);
		down.recycle();
	}

	static void save(File file) throws IOException {
		Bitmap frame = CanvasSurfaceView.lastFrame();
		if (frame == null) {
			throw new IllegalStateException("nothing was drawn");
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends the activity and waits for its computer player and draw thread to stop. */
	static void close(ActivityController<MainActivity> app) throws InterruptedException {
		ScheduledExecutorService thinking = MainActivity.executorAI;
		app.pause().stop().destroy();
		if (thinking != null) {
			thinking.awaitTermination(60, TimeUnit.SECONDS);
		}
		long end = System.currentTimeMillis() + 2000;
		while (SurfaceScreen.iSrvAlive != 2 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
	}
}
