package app;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless emulator, once for each test class, and drives its screens.
 */
public abstract class EmulatorTest {

	static StartMidlet midlet;

	@BeforeClass
	public static void startGame() throws Exception {
		// The screen is 240 by 320, which the tests' positions and taps assume.
		Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", "src/main/midlet.mf", "--resizableDevice", "240", "320",
				"app.StartMidlet" });
		midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
		settle();
	}

	@Before
	public void showMainMenu() throws Exception {
		// One MIDlet serves every test in the class, so the menu is put back on its main screen in
		// case an earlier test left it elsewhere.
		midlet.menu.screen = midlet.menu.screenMain;
		midlet.display.setCurrent(midlet.menu);
		settle();
		assertSame(midlet.menu, midlet.display.getCurrent());
	}

	/** Waits until the emulator has handled every event before this call */
	static void settle() throws Exception {
		final Object done = new Object();
		// The lock is taken before callSerially, so notify cannot run before wait.
		synchronized (done) {
			midlet.display.callSerially(new Runnable() {
				public void run() {
					synchronized (done) {
						done.notify();
					}
				}
			});
			// Waits at most five seconds. A timeout raises no error.
			done.wait(5000);
		}
	}

	/** Starts a game from the main menu, with the timer stopped: the test ticks the game itself */
	static GameScreen play() throws Exception {
		key(midlet.menu, -5);
		assertSame(midlet.gameCanvas, current());
		// After this only the test's own tick calls move the game.
		stopTimer();
		return midlet.gameCanvas;
	}

	static void stopTimer() throws Exception {
		Method stop = GameScreen.class.getDeclaredMethod("stopTimer");
		stop.setAccessible(true);
		stop.invoke(midlet.gameCanvas);
	}

	/** Presses and releases a key on a screen */
	static void key(Canvas screen, int key) throws Exception {
		call(screen, "keyPressed", key);
		call(screen, "keyReleased", key);
	}

	/** Taps a point of a screen */
	static void tap(Canvas screen, int x, int y) throws Exception {
		call(screen, "pointerPressed", x, y);
		call(screen, "pointerReleased", x, y);
	}

	private static void call(Canvas screen, String handler, int... args) throws Exception {
		// One argument means a key handler, two a pointer handler. The lookup is on Canvas, and
		// invoke still runs the screen's override.
		Method m = args.length == 1 ? Canvas.class.getDeclaredMethod(handler, int.class) : Canvas.class.getDeclaredMethod(handler, int.class, int.class);
		m.setAccessible(true);
		m.invoke(screen, args.length == 1 ? new Object[] { args[0] } : new Object[] { args[0], args[1] });
		settle();
	}

	static Displayable current() {
		return midlet.display.getCurrent();
	}

	static Object get(Object o, String field) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, String field, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(o, value);
	}
}
