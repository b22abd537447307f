package app;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

/**
 * The MIDlet that starts the game: it creates the screens and shows the main menu
 */
public final class StartMidlet extends MIDlet {

	Display display;
	MenuScreen menu;
	GameScreen gameCanvas;
	Sound sound;

	protected void startApp() {
		if (display != null) // the screens are created once, not again when the game comes back from a pause
			return;
		display = Display.getDisplay(this);
		sound = new Sound();
		menu = new MenuScreen(this); // this loads the images into Resources
		menu.loadImages();
		gameCanvas = new GameScreen(this); // after the menu: the game reads Resources
		AdManager.setMidlet(this);
		display.setCurrent(menu);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Shows the game's name and version, then returns to the screen that was shown
	 */
	void showAbout() {
		Alert about = new Alert("About", getAppProperty("MIDlet-Name") + "\nVersion " + getAppProperty("MIDlet-Version"), null, AlertType.INFO);
		display.setCurrent(about, display.getCurrent());
	}
}
