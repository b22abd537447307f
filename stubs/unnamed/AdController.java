package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ad SDK's in-game ad controller (banner and panel ads).
 * The ad service is not part of the game: this stand-in has ads off, so no ad is ever shown or selected.
 */
public final class AdController {

	public static boolean isEnabled() {
		return false;
	}

	public static String getModel() {
		return System.getProperty("microedition.platform");
	}

	public static int getAdTickLimit() {
		return 30;
	}

	public static void setRefreshing(boolean refreshing) {
	}

	public static int getBannerHeight() {
		return 0;
	}

	public static int getBannerY() {
		return 0;
	}

	public static int getPanelHeight() {
		return 0;
	}

	public static int getPanelY() {
		return 0;
	}

	public static boolean isBannerReady() {
		return false;
	}

	public static boolean isPanelReady() {
		return false;
	}

	public static boolean isBannerSelected() {
		return false;
	}

	public static boolean isPanelSelected() {
		return false;
	}

	public static void setBannerBounds(int width, int height, int x, int y) {
	}

	public static void setBannerPosition(int y, int height) {
	}

	public static void setPanelPosition(int y, int height) {
	}

	public static void setBannerVisible(boolean visible) {
	}

	public static void setPanelVisible(boolean visible) {
	}

	public static void paintBanner(Graphics g) {
	}

	public static void paintPanel(Graphics g) {
	}

	public static void cycleAd() {
	}

	public static void resetSelection() {
	}
}
