/*
 * Drives the real MIDlet through the emulator's key queue from the logo to the menu's exit item
 * and confirms the prompt. It then waits for the curtain and for the MIDlet to be gone, and
 * expects GameState 60 at the end.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

import phone.Phone;

/** Exit ends the running MIDlet, so it has a test JVM of its own. */
public class ExitTest {
	@Test
	public void exitPlaysTheCurtainAndEndsTheMIDlet() {
		final Role_MIDlet midlet = (Role_MIDlet) Phone.start();
		final Role_Canvas canvas = (Role_Canvas) Phone.current();
		Phone.waitFor("the logo", 20000, () -> canvas.GameState == 0);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the menu", 5000, () -> canvas.GameState == 10 && canvas.menu.MenuState == 0);
		// Four DOWN presses take the pointer from item 0 to item 4.
		for (int i = 0; i < 4; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.waitFor("the pointer on exit", 5000, () -> canvas.menu.KeyNumber == 4);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the exit prompt", 5000, () -> canvas.menu.MenuState == 4);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the curtain", 5000, () -> canvas.menu.exitY < 104);
		Phone.waitFor("the end", 10000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertEquals(60, canvas.GameState);
	}
}
