package app;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's sounds: 'T' when the ball is thrown, 'C' when a letter is caught, 'G' when the game is over
 */
public final class Sound {

	Player player; // the player of the last sound, never null

	public Sound() {
		player = createPlayer('T');
	}

	/**
	 * Plays a sound unless the sound is switched off
	 * @param sound 'T', 'C' or 'G'
	 */
	public void play(char sound) {
		if (Settings.soundOff)
			return;
		// The previous player is closed before the next is made, so only one is held open.
		player.close();
		player = createPlayer(sound);
		try {
			player.start();
		} catch (Exception e) {
			System.out.println("Sound can not be played");
			e.printStackTrace();
		}
	}

	private Player createPlayer(char sound) {
		// Any char but 'T' or 'C' gives the game over sound.
		String file = sound == 'T' ? "Throw.wav" : sound == 'C' ? "Catch.wav" : "Game_Over.wav";
		try {
			return Manager.createPlayer(getClass().getResourceAsStream("/Sounds/" + file), "audio/x-wav");
		} catch (Exception e) {
			System.out.println("Sound can not be loaded");
			e.printStackTrace();
			return player;
		}
	}
}
