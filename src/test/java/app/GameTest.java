/*
 * Plays the game one tick at a time with the timer stopped, setting private fields by reflection
 * to force a hit, a miss or a game over, and then reads the score and flags. Settings are static,
 * so a test that relies on one sets it first.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest extends EmulatorTest {

	private GameScreen game;

	/** Puts falling object 0, with the frame given, just above the eraser, and fires the ball into it */
	private FallingObject throwAt(int frame) throws Exception {
		game = play();
		FallingObject object = ((FallingObject[]) get(game, "fallingObjects"))[0];
		// setFrame also swaps the sprite's image, so the pixel-level collision sees the chosen
		// letter or number.
		object.setFrame(frame);
		object.setX((Integer) get(game, "basketX"));
		object.setY(game.height - 45);
		object.setSpeed(1);
		object.setActive(true);
		// The throw starts on the key press; the single tick then moves the ball and the slow
		// object and checks for a hit.
		key(game, Canvas.KEY_NUM5);
		game.tick();
		settle();
		return object;
	}

	@Test
	public void aLetterHitScoresFive() throws Exception {
		FallingObject letter = throwAt(1);
		// A letter hit takes the score from 0 to 5.
		assertEquals(5, get(game, "score"));
		assertTrue(letter.getY() < 0); // it starts again from the top
		assertTrue((Boolean) get(game, "plusVisible"));
	}

	@Test
	public void aMissedLetterCostsFive() throws Exception {
		game = play();
		set(game, "score", 10);
		FallingObject letter = ((FallingObject[]) get(game, "fallingObjects"))[0];
		letter.setFrame(4);
		// With a screen height of 320 and a sprite height of h, y is 319 - h, so one tick at speed
		// 1 puts the sprite's bottom at 320, the screen's edge.
		letter.setY(game.height - letter.getSprite().getHeight() - 1);
		letter.setSpeed(1);
		letter.setActive(true);
		game.tick();
		settle();
		// 10 less 5 for the missed letter.
		assertEquals(5, get(game, "score"));
		assertTrue((Boolean) get(game, "minusVisible"));
	}

	@Test
	public void aNumberEndsTheGameAndReplayStartsAFreshOne() throws Exception {
		// Frames 5 and 6 are numbers, and hitting a number ends the game.
		throwAt(5);
		assertTrue((Boolean) get(game, "gameOver"));
		key(game, -5); // Replay is highlighted first
		assertFalse((Boolean) get(game, "gameOver"));
		assertEquals(0, get(game, "score"));
		assertSame(game, current());
	}

	@Test
	public void mainMenuOnTheGameOverScreen() throws Exception {
		throwAt(6);
		assertTrue((Boolean) get(game, "gameOver"));
		key(game, -2); // Main Menu
		key(game, -5);
		assertSame(midlet.menu, current());
	}

	@Test
	public void theEraserStartsCentredAndKeysMoveIt() throws Exception {
		game = play();
		// 240 is the emulator's width, so the expected start is 120 - 20 = 100.
		assertEquals(240 / 2 - 40 / 2, get(game, "basketX"));
		key(game, Canvas.KEY_NUM4);
		// One KEY_NUM4 press moves the eraser 25 to the left, from 100 to 75.
		assertEquals(75, get(game, "basketX"));
	}

	@Test
	public void theAdCounterCountsTheSecondsOfPlay() throws Exception {
		game = play();
		set(game, "adTicks", 0);
		for (int i = 0; i < 20; i++) // two seconds
			game.tick();
		assertEquals(2, get(game, "adTicks"));
	}

	@Test
	public void aThrowClosesTheLastSoundsPlayer() throws Exception {
		// With sound off, play returns before closing the player, and the test would prove
		// nothing.
		Settings.soundOff = false;
		game = play();
		Player last = midlet.sound.player;
		key(game, Canvas.KEY_NUM5);
		// The emulator's static list of the players it holds open.
		Field open = MIDletBridge.class.getDeclaredField("players"); // the players the emulator holds open
		open.setAccessible(true);
		assertFalse(((List) open.get(null)).contains(last));
	}
}
