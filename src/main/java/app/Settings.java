package app;

/**
 * The player's settings, shared by the main menu's options and the in-game options
 */
public final class Settings {
	public static boolean soundOff, vibrationOff;
}
