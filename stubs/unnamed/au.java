package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ad SDK's obfuscated ad class that the help screen calls.
 * The ad service is not part of the game: this stand-in has ads off (k() is false), so no ad is ever shown.
 */
public final class au {

	/** @return the device model */
	public static String b() {
		return System.getProperty("microedition.platform");
	}

	/** @return whether ads are shown */
	public static boolean k() {
		return false;
	}

	public static boolean l() {
		return false;
	}

	public static boolean m() {
		return false;
	}

	public static boolean i() {
		return false;
	}

	public static boolean j() {
		return false;
	}

	public static int d() {
		return 0;
	}

	public static int e() {
		return 0;
	}

	public static int f() {
		return 0;
	}

	public static int g() {
		return 0;
	}

	public static void a(int width, int height, int x, int y) {
	}

	public static void a(boolean selected) {
	}

	public static void b(boolean selected) {
	}

	public static void b(int width, int height) {
	}

	public static void c(int width, int height) {
	}

	public static void a(Graphics g) {
	}

	public static void b(Graphics g) {
	}

	public static void c() {
	}

	public static void h() {
	}
}
