package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.syronor.billing.SyronorBillingBaseActivity;
import stubs.server.BackupServer;
import stubs.server.TimeServer;
import syronor.hitpoint.hajun.GActivity;
import syronor.hitpoint.hajun.GMain;
import syronor.hitpoint.hajun.SyronorAuthActivity;

/**
 * Host stand-in: plays the part of the device for the game under Robolectric. It opens the
 * launcher as a user does, gives GMain its surface, lets the render thread run its frames on the
 * renderer stand-in, feeds touches and keys, and prints the scenes (t[0]) that the game passes.
 *
 * Start: mvn -B -q test -Dtest=GameHost -Dplay="until:81;tap:480,400;wait:3000"
 * Script steps, separated by ';': wait:MS, until:SCENE[,MS], tap:X,Y (game coordinates of the
 * 960x640 layout), hold:X,Y,MS, drag:X1,Y1,X2,Y2,MS, key:back, key:menu, store:ROW|ok.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	public static final int SCREEN_W = 1920, SCREEN_H = 1280;

	/** From the start to the title's tap wait: English picked and the EULA accepted on the first visit, a tap closes the opening movie. */
	public static final String TO_TITLE = "until:81,60000;wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000;tap:480,400;until:82,20000;wait:2000";
	/** From the title into the first area's field battle. */
	public static final String TO_FIELD = "tap:480,400;wait:1500;tap:480,400;until:25,90000;wait:1000";
	/** From the first area's field to the castle menu: walk to the enemies, attack until the area is clear, close the result. */
	public static final String TO_MENU = "wait:2000;drag:180,460,280,460,1500;wait:500;drag:180,460,233,431,600;hold:833,554,2500;drag:180,460,234,487,300;hold:833,554,3000;drag:180,460,234,487,300;hold:833,554,3000;until:73,20000;wait:5000;tap:48,593;wait:800;tap:630,398;until:27,60000;wait:1000";

	public GActivity act;
	public GMain game;
	public TimeServer timeServer;
	public BackupServer backupServer;
	private int lastScene = Integer.MIN_VALUE;
	/** Every scene the game passed, in order (as pump saw them). */
	public final java.util.List<Integer> scenes = new java.util.ArrayList<>();
	private volatile Throwable crash;

	@Test
	public void play() {
		start();
		run(System.getProperty("play", "until:81,60000;wait:2000"));
		stop();
	}

	/** Opens the launcher, waits for it to open GActivity, and gives the game its surface. */
	public GameHost start() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
		try {
			try {
				timeServer = TimeServer.start(18080);
			} catch (IOException e) {
				// Another run on this machine holds the port: this run's server takes a free one.
				timeServer = TimeServer.start(freePort("serverTimeURL"));
			}
			try {
				backupServer = BackupServer.start(18081);
			} catch (IOException e) {
				backupServer = BackupServer.start(freePort("backupURL"));
			}
		} catch (IOException e) {
			throw new AssertionError("stand-in servers not started", e);
		}
		SyronorAuthActivity auth = Robolectric.buildActivity(SyronorAuthActivity.class).setup().get();
		Intent next = null;
		for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
			pump(20);
			next = shadowOf(auth).getNextStartedActivity();
			// Screens an earlier start of the game opened are still queued: skip them.
			if (next != null && !next.getComponent().getClassName().equals(GActivity.class.getName())) next = null;
		}
		if (next == null) throw new AssertionError("the launcher did not open the game");
		System.out.println("launcher opened " + next.getComponent().getClassName());
		act = Robolectric.buildActivity(GActivity.class, next).setup().get();
		game = act.gMain;
		game.surfaceCreated(game.getHolder());
		game.surfaceChanged(game.getHolder(), PixelFormat.RGBA_8888, SCREEN_W, SCREEN_H);
		return this;
	}

	/** A free port on this machine, written into the address of the manifest meta-data key. */
	private static int freePort(String key) throws IOException {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Application app = RuntimeEnvironment.getApplication();
		Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
		meta.putString(key, meta.getString(key).replaceFirst(":\\d+/", ":" + port + "/"));
		return port;
	}

	public void stop() {
		game.exit();
		pump(200);
		if (timeServer != null) timeServer.stop();
		if (backupServer != null) backupServer.stop();
	}

	public void run(String script) {
		for (String step : script.split(";")) {
			step = step.trim();
			if (step.isEmpty()) continue;
			String[] kv = step.split(":", 2);
			String[] a = kv.length > 1 ? kv[1].split(",") : new String[0];
			switch (kv[0]) {
			case "wait": pump(Long.parseLong(a[0])); break;
			case "until":
				if (!until(Integer.parseInt(a[0]), a.length > 1 ? Long.parseLong(a[1]) : 30000))
					throw new AssertionError("scene " + a[0] + " not reached; at " + scene());
				break;
			case "tap": tap(Integer.parseInt(a[0]), Integer.parseInt(a[1])); break;
			case "hold": drag(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[0]),
					Integer.parseInt(a[1]), Long.parseLong(a[2])); break;
			case "drag": drag(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]),
					Integer.parseInt(a[3]), Long.parseLong(a[4])); break;
			case "key": key(a[0].equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK); break;
			case "store": store(a[0]); break;
			default: throw new IllegalArgumentException("unknown step " + step);
			}
		}
	}

	/** A field that the game keeps to itself (what the screen shows or the save holds), from o's class or a superclass. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	public int scene() {
		return game.t == null ? 0 : game.t[0];
	}

	/** Runs the main looper and the frames for ms milliseconds, printing each new scene. */
	public void pump(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			if (crash != null) throw new AssertionError("the game stopped at scene " + scene(), crash);
			// Unlike on a device, time on the main looper moves only when it is idled, here 10 ms
			// per slice, so main-thread work posted with a delay runs only while pump runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (game != null && scene() != lastScene) {
				lastScene = scene();
				scenes.add(lastScene);
				System.out.println("scene " + lastScene);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	public boolean until(int scene, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (scene() != scene && System.currentTimeMillis() < end) pump(20);
		return scene() == scene;
	}

	/** A tap at (x, y) of the game's 960x640 layout; a view shown over the game takes it instead. */
	public void tap(int x, int y) {
		ViewGroup root = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		View top = root.getChildAt(root.getChildCount() - 1);
		// Unlike on a device, a touch over a WebView or VideoView becomes a click on that view,
		// wherever (x, y) lies.
		if (top instanceof WebView || top instanceof VideoView) {
			top.performClick();
			pump(150);
			return;
		}
		drag(x, y, x, y, 150);
	}

	/** Touches (x1, y1), moves to (x2, y2) over ms milliseconds, and lets go. */
	public void drag(int x1, int y1, int x2, int y2, long ms) {
		long t = SystemClock.uptimeMillis();
		touch(t, t, MotionEvent.ACTION_DOWN, x1, y1);
		// Moves come once per 50 ms, far sparser than a touch screen samples: a 120 ms drag gets 2
		// moves, and a 30 ms drag still gets 1.
		int steps = (int) Math.max(1, ms / 50);
		for (int i = 1; i <= steps; i++) {
			pump(50);
			touch(t, t + i * 50, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(t, t + ms, MotionEvent.ACTION_UP, x2, y2);
		pump(150);
	}

	private void touch(long down, long at, int action, int x, int y) {
		HpLib_Graphics g = game.getGraphics();
		game.onTouchEvent(MotionEvent.obtain(down, at, action, (x + g.orgX) * g.screenScale, (y + g.orgY) * g.screenScale, 0));
	}

	/**
	 * Plays the store screen that the game opened for a purchase or a restore: picks row ROW of
	 * its item list (or, with "ok", picks nothing), closes the message it shows and hands its
	 * answer back to the game. Returns the message.
	 */
	public String store(String row) {
		pump(500);
		ShadowActivity.IntentForResult req;
		do {
			req = shadowOf(act).getNextStartedActivityForResult();
			if (req == null) throw new AssertionError("the game opened no store screen; at " + scene());
		} while (!req.intent.getComponent().getClassName().equals(SyronorBillingBaseActivity.class.getName()));
		SyronorBillingBaseActivity screen = Robolectric.buildActivity(SyronorBillingBaseActivity.class, req.intent).setup().get();
		pump(300);
		if (!row.equals("ok")) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(row));
			pump(300);
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String message = "";
		if (d.isShowing()) {
			message = String.valueOf(shadowOf(d).getMessage());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		pump(300);
		System.out.println("store: " + message);
		shadowOf(act).receiveResult(req.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		pump(1000);
		return message;
	}

	public void key(int code) {
		// One down and one up, 100 ms apart; a key held on a device would also send repeats.
		act.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		pump(100);
		act.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		pump(100);
	}
}
