/*
 * Drives the main menu by keys and taps and checks the screen each choice shows. Settings and
 * HelpState are static and outlive each test, so toggle tests record the starting value and expect
 * its negation, and tests that need a known starting item set selectedItem by reflection. KEY_NUM8
 * and KEY_NUM5 move and select just as -2 and -5 do.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest extends EmulatorTest {

	@Test
	public void playChosenByKeysStartsAFreshGame() throws Exception {
		key(midlet.menu, -2); // Options
		key(midlet.menu, -1); // back up to Play
		key(midlet.menu, -5);
		assertSame(midlet.gameCanvas, current());
		assertEquals(midlet.gameCanvas.STATE_GAME, midlet.gameCanvas.state);
		assertEquals(0, get(midlet.gameCanvas, "score"));
	}

	@Test
	public void playIsTapped() throws Exception {
		// (100, 120) lies on the Play button of the 240 by 320 emulator screen.
		tap(midlet.menu, 100, 120); // the Play button
		assertSame(midlet.gameCanvas, current());
	}

	@Test
	public void upAndDownWrapAroundTheMenu() throws Exception {
		set(midlet.menu, "selectedItem", 0);
		key(midlet.menu, -1); // from Play round to Exit
		key(midlet.menu, -1); // Help
		key(midlet.menu, -5);
		assertTrue(current() instanceof HelpCanvas);
		// @Before runs only once per test, so the menu is brought back by hand between the two
		// halves.
		showMainMenu();
		set(midlet.menu, "selectedItem", 3);
		key(midlet.menu, -2); // from Exit round to Play
		key(midlet.menu, -5);
		assertSame(midlet.gameCanvas, current());
	}

	@Test
	public void aTapBesideTheItemsActsOnNone() throws Exception {
		set(midlet.menu, "selectedItem", 0);
		// (5, 5) is beside every item, so the tap neither moves nor selects anything.
		tap(midlet.menu, 5, 5);
		assertSame(midlet.menu, current());
		boolean off = Settings.soundOff;
		set(midlet.menu, "selectedItem", 1);
		key(midlet.menu, -5); // Options, with Sound highlighted
		tap(midlet.menu, 5, 5);
		// A tap beside the items must not toggle the highlighted Sound option.
		assertEquals(off, Settings.soundOff);
	}

	@Test
	public void vibrationOffInOptionsIsOffInTheGame() throws Exception {
		boolean off = Settings.vibrationOff;
		key(midlet.menu, Canvas.KEY_NUM8); // Options
		key(midlet.menu, Canvas.KEY_NUM5);
		key(midlet.menu, Canvas.KEY_NUM8); // Vibration
		key(midlet.menu, Canvas.KEY_NUM5);
		assertEquals(!off, Settings.vibrationOff);
		// The toggle made in the menu also changes the game's own options image for vibration.
		assertSame(off ? Resources.vibrationOnButton : Resources.vibrationOffButton, midlet.gameCanvas.optionsScreen.optionIcons[2]);
		key(midlet.menu, -2);
		key(midlet.menu, -2); // Main Menu
		key(midlet.menu, -5);
		assertEquals(0, midlet.menu.screen);
	}

	@Test
	public void aboutNamesTheGame() throws Exception {
		key(midlet.menu, -2); // Options
		key(midlet.menu, -5);
		key(midlet.menu, -2);
		key(midlet.menu, -2); // About
		key(midlet.menu, -5);
		// The alert's text is built from the MIDlet-Name property, which the emulator reads from
		// src/main/midlet.mf.
		assertTrue(((Alert) current()).getString().indexOf("Eraser") >= 0);
	}

	@Test
	public void helpScrollsWithinTheTextAndStartsAtTheTop() throws Exception {
		Canvas help = openHelp();
		assertTrue(help instanceof HelpCanvas);
		key(help, -2);
		// One press down moves the first line shown from 0 to 1.
		assertEquals(1, HelpState.offset);
		int lines = ((Vector) get(get(help, "scroller"), "lines")).size();
		for (int i = 0; i < lines + 5; i++)
			key(help, -2);
		// Pressing down more times than there are lines stops when the last line is at the top, at
		// lines - 1.
		assertEquals(lines - 1, HelpState.offset);
		key(help, -1);
		assertEquals(lines - 2, HelpState.offset);
		key(help, -7);
		assertSame(midlet.menu, current());
		// The same help canvas is shown again, and the menu has set the offset back to the top.
		assertSame(help, openHelp());
		assertEquals(0, HelpState.offset);
	}

	private Canvas openHelp() throws Exception {
		key(midlet.menu, -2);
		key(midlet.menu, -2); // Help
		key(midlet.menu, -5);
		return (Canvas) current();
	}
}
