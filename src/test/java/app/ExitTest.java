/*
 * Checks that moving down three items to Exit and selecting it leaves no StartMidlet running.
 */
package app;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends EmulatorTest {

	@Test
	public void exitEndsTheGame() throws Exception {
		for (int i = 0; i < 3; i++)
			key(midlet.menu, -2); // Exit
		key(midlet.menu, -5);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);
	}
}
