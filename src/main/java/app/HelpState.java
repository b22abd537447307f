package app;

/**
 * Where the help text stands: the menu sets it to the top before the help is shown
 */
public final class HelpState {
	public static int page, offset; // offset: the first line shown
}
