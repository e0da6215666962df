/*
 * Checks GetRandom's closed range, including a one-value range, and the exact colours each fade
 * gives at its start, middle and end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The logo's random dots and colour fades. */
public class ToolsTest {
	@Test
	public void randomNumbersCoverBothEnds() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 1000; i++) {
			int n = Tools.GetRandom(1, 2);
			assertTrue(n == 1 || n == 2);
			// seen is indexed by the value itself, so index 0 stays unused.
			seen[n] = true;
		}
		assertTrue(seen[1] && seen[2]);
		assertEquals(30, Tools.GetRandom(30, 30));
	}

	@Test
	public void eachChannelMovesTowardTheTargetInSteps() {
		int grey = 0xFF808080;
		assertEquals(grey, Tools.GetNextColor(grey, 0xAE1E23, 0, 180));
		assertEquals(0xFF974F52, Tools.GetNextColor(grey, 0xAE1E23, 90, 180));
		assertEquals(0xAE1E23, Tools.GetNextColor(grey, 0xAE1E23, 180, 180));
		assertEquals(0xAE1E23, Tools.GetNextColor(grey, 0xAE1E23, 190, 180));
	}

	@Test
	public void theFadeGoesFromBlackToTheColourByOffset() {
		assertEquals(0xFF000000, Tools.bianse(0xFF000000, 0xFF3060F0, 0));
		// Halfway: 0x30*128/255 truncates to 0x18, 0x60 to 0x30, and 0xF0 to 0x78.
		assertEquals(0xFF183078, Tools.bianse(0xFF000000, 0xFF3060F0, 128));
		assertEquals(0xFF3060F0, Tools.bianse(0xFF000000, 0xFF3060F0, 255));
	}
}
