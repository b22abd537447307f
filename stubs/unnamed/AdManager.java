package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's menu ad manager (top and bottom ads, free-apps and remove-ads offers, the exit screen).
 * The ad service is not part of the game: this stand-in has ads off and offers nothing. Its exit screen ends the game.
 */
public final class AdManager {

	private static MIDlet midlet;

	/** Hands the SDK the game's MIDlet, which its screens show on and its exit screen ends */
	public static void setMidlet(MIDlet m) {
		midlet = m;
	}

	public static boolean isAdsEnabled() {
		return false;
	}

	public static boolean hasTopAd() {
		return false;
	}

	public static boolean hasBottomAd() {
		return false;
	}

	public static boolean hasFreeApps() {
		return false;
	}

	public static boolean hasRemoveAds() {
		return false;
	}

	public static boolean isTopAdSelected() {
		return false;
	}

	public static boolean isBottomAdSelected() {
		return false;
	}

	public static void setTopAdSelected(boolean selected) {
	}

	public static void setBottomAdSelected(boolean selected) {
	}

	public static String getDeviceModel() {
		return System.getProperty("microedition.platform");
	}

	public static int getAdRefreshInterval() {
		return 30;
	}

	public static void setAdsLoaded(boolean loaded) {
	}

	public static int getTopAdHeight() {
		return 0;
	}

	public static int getTopAdWidth() {
		return 0;
	}

	public static int getBottomAdHeight() {
		return 0;
	}

	public static int getBottomAdWidth() {
		return 0;
	}

	public static void setTopAdSize(int width, int height) {
	}

	public static void setBottomAdSize(int width, int height) {
	}

	public static void layoutAds(int width, int height, int x, int y) {
	}

	public static void drawTopAd(Graphics g) {
	}

	public static void drawBottomAd(Graphics g) {
	}

	public static void openTopAd() {
	}

	public static void openBottomAd() {
	}

	public static void openFreeApps() {
	}

	public static void openRemoveAds() {
	}

	public static void showCanvas(Canvas canvas) {
		showScreen(canvas);
	}

	public static void showScreen(Displayable screen) {
		Display.getDisplay(midlet).setCurrent(screen);
	}

	/** @return a screen that ends the game when it is shown */
	public static Displayable getExitScreen() {
		return new Canvas() {
			protected void paint(Graphics g) {
			}

			protected void showNotify() {
				midlet.notifyDestroyed();
			}
		};
	}
}
