/*
 * Draws and drives the options shown inside the paused game. paint lays the items down the
 * screen's centre line, starting a quarter of the way down and spaced by each icon's height plus
 * itemGap, and itemAt repeats that same layout to map a point to an item, so the two must change
 * together. Key presses and pointer presses only move the highlight; a select-key release, or a
 * pointer release over the highlighted item, acts on it. The Sound and Vibration toggles flip the
 * shared Settings flags and swap the images both here and in the main menu's arrays, which hold
 * those two items at indexes 0 and 1.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The options screen drawn inside the game while it is paused: Resume, Sound, Vibration and Main Menu
 */
public final class OptionsScreen {

	private GameScreen game;
	public int highlight; // highlighted item, -1 for none
	public Image[] optionIcons, optionHighlights;
	private int itemGap = 5;

	public OptionsScreen(GameScreen game) {
		this.game = game;
		// The images match the settings as they stand when the screen is built; after that, select
		// swaps them whenever a toggle flips.
		optionIcons = new Image[] { Resources.resumeButton, Settings.soundOff ? Resources.soundOffButton : Resources.soundOnButton,
				Settings.vibrationOff ? Resources.vibrationOffButton : Resources.vibrationOnButton, Resources.mainMenuButton };
		optionHighlights = new Image[] { Resources.resumeButtonSelected,
				Settings.soundOff ? Resources.soundOffButtonSelected : Resources.soundOnButtonSelected,
				Settings.vibrationOff ? Resources.vibrationOffButtonSelected : Resources.vibrationOnButtonSelected,
				Resources.mainMenuButtonSelected };
	}

	/**
	 * Paints the title and the items, the highlighted one with its selected image
	 */
	public void paint(Graphics g) {
		int itemTop = game.height / 4;
		g.drawImage(Resources.background, 0, 0, 0);
		g.drawImage(Resources.pausedImage, game.width / 2 - Resources.pausedImage.getWidth() / 2, itemTop - Resources.pausedImage.getHeight() - itemGap, 0);
		for (int i = 0; i < optionIcons.length; i++) {
			// The selected image is placed by the plain icon's width, so both are centred alike
			// only if they are the same width.
			g.drawImage(i == highlight ? optionHighlights[i] : optionIcons[i], game.width / 2 - optionIcons[i].getWidth() / 2, itemTop, 0);
			// For a height of 320 the first item's top is at 80, and each item after it is one
			// icon height plus 5 lower.
			itemTop += optionIcons[i].getHeight() + itemGap;
		}
	}

	/**
	 * Handles a key press: up and down move the highlight
	 */
	public void keyPressed(int key) {
		// Up from -1 or 0 wraps to the last item (3), and down from 3 wraps to 0, so the highlight
		// stays within 0 to 3 once a key has moved it; down from -1 gives 0.
		if (key == -1 || key == Canvas.KEY_NUM2)
			highlight = highlight <= 0 ? optionIcons.length - 1 : highlight - 1;
		else if (key == -2 || key == Canvas.KEY_NUM8)
			highlight = (highlight + 1) % optionIcons.length;
	}

	/**
	 * Handles a key release: select acts on the highlighted item
	 */
	public void keyReleased(int key) {
		// With the highlight at -1, select matches no item and nothing happens.
		if (key == -5 || key == Canvas.KEY_NUM5)
			select(highlight);
	}

	public void pointerPressed(int x, int y) {
		// A press beside every item leaves the highlight as it was.
		int item = itemAt(x, y);
		if (item >= 0)
			highlight = item;
	}

	public void pointerReleased(int x, int y) {
		// A release acts only over the item that is highlighted; with the highlight at -1, a
		// release that misses every item gives -1 too, which select ignores.
		if (itemAt(x, y) == highlight)
			select(highlight);
	}

	/**
	 * @return the item under the point, or -1
	 */
	private int itemAt(int x, int y) {
		int itemTop = game.height / 4;
		for (int i = 0; i < optionIcons.length; i++) {
			int itemX = game.width / 2 - optionIcons[i].getWidth() / 2;
			// The comparisons are strict, so a point on an item's border counts as a miss.
			if (x > itemX && x < itemX + optionIcons[i].getWidth() && y > itemTop && y < itemTop + optionIcons[i].getHeight())
				return i;
			itemTop += optionIcons[i].getHeight() + itemGap;
		}
		return -1;
	}

	private void select(int item) {
		MenuScreen menu = game.midlet.menu;
		if (item == 0) { // resume
			game.paused = false;
			game.state = game.STATE_GAME;
		} else if (item == 1) {
			Settings.soundOff = !Settings.soundOff;
			// Here index 1 and the menu's index 0 are set to the same image, so the two screens
			// show the same sound state.
			optionIcons[1] = menu.optionIcons[0] = Settings.soundOff ? Resources.soundOffButton : Resources.soundOnButton;
			optionHighlights[1] = menu.optionHighlights[0] = Settings.soundOff ? Resources.soundOffButtonSelected : Resources.soundOnButtonSelected;
		} else if (item == 2) {
			Settings.vibrationOff = !Settings.vibrationOff;
			optionIcons[2] = menu.optionIcons[1] = Settings.vibrationOff ? Resources.vibrationOffButton : Resources.vibrationOnButton;
			optionHighlights[2] = menu.optionHighlights[1] = Settings.vibrationOff ? Resources.vibrationOffButtonSelected : Resources.vibrationOnButtonSelected;
		} else if (item == 3) { // main menu
			// Only the display changes; paused and state are left as they are.
			game.midlet.display.setCurrent(menu);
		}
	}
}
