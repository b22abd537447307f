package app;

import java.util.TimerTask;

/**
 * Refreshes the menu's ads each time the timer runs it
 */
public final class RefreshTask extends TimerTask {

	private MenuScreen menu;

	public RefreshTask(MenuScreen menu) {
		this.menu = menu;
	}

	/**
	 * Runs on the Timer's thread, not the display's event thread.
	 */
	public void run() {
		menu.updateAds();
	}
}
