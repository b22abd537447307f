package app;

import java.util.TimerTask;

/**
 * Advances the game by one tick each time the timer runs it
 */
public final class GameTask extends TimerTask {

	private GameScreen game;

	public GameTask(GameScreen game) {
		this.game = game;
	}

	public void run() {
		game.tick();
	}
}
