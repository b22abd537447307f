/*
 * Checks pausing by the -7 key, by a tap on the pause button and by hiding the game, and what
 * Resume, Sound and Main Menu do from the options screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest extends EmulatorTest {

	@Test
	public void resumeReturnsToTheGameAsItStood() throws Exception {
		GameScreen game = play();
		set(game, "score", 15);
		FallingObject object = ((FallingObject[]) get(game, "fallingObjects"))[0];
		int y = object.getY();
		key(game, -7);
		assertTrue(game.paused);
		key(game, -5); // Resume is highlighted first
		assertEquals(game.STATE_GAME, game.state);
		assertEquals(15, get(game, "score"));
		// The timer is stopped, so nothing has ticked and the object has not moved.
		assertEquals(y, object.getY());
	}

	@Test
	public void soundToggledWhilePausedIsToggledInTheMainMenu() throws Exception {
		boolean off = Settings.soundOff;
		GameScreen game = play();
		key(game, -7);
		key(game, -2); // Sound
		key(game, -5);
		assertEquals(!off, Settings.soundOff);
		assertSame(off ? Resources.soundOnButton : Resources.soundOffButton, midlet.menu.optionIcons[0]);
		// Both screens now hold the very same sound image.
		assertSame(midlet.menu.optionIcons[0], game.optionsScreen.optionIcons[1]);
	}

	@Test
	public void tappingPauseThenMainMenuLeavesTheGame() throws Exception {
		GameScreen game = play();
		// (225, 20) is near the top-right corner of the 240-pixel-wide screen.
		tap(game, 225, 20); // the pause button
		assertTrue(game.paused);
		tap(game, 120, 220); // Main Menu, the fourth item
		assertSame(midlet.menu, current());
	}

	@Test
	public void aHiddenGameComesBackPaused() throws Exception {
		GameScreen game = play();
		// Showing another screen and then the game again must leave the game paused on its options
		// rather than running.
		midlet.display.setCurrent(midlet.menu);
		settle();
		midlet.display.setCurrent(game);
		settle();
		assertEquals(2, game.state); // the options screen
	}
}
