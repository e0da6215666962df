import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** The hall's jobs, each on a Role_Canvas of the running Role_MIDlet, one frame per paint. */
public class HallTest {
	Role_Canvas canvas;
	Image screen;

	@Before
	public void newCanvas() {
		// Both fields are static and shared by every canvas, so they are reset before each canvas
		// is built.
		Role_Canvas.Number = 100;
		Role_Canvas.volume = 20;
		canvas = new Role_Canvas((Role_MIDlet) Phone.start());
		screen = Phone.screen();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			canvas.paint(screen.getGraphics());
		}
	}

	void until(String what, Phone.Condition condition) {
		// The 500-frame cap turns a state that never comes into a failed assertion instead of a
		// hang.
		for (int i = 0; i < 500 && !condition.holds(); i++) {
			canvas.paint(screen.getGraphics());
		}
		assertTrue(what, condition.holds());
	}

	void key(int key) {
		canvas.keyPressed(key);
		canvas.keyReleased(key);
	}

	void toMenu() {
		until("logo", () -> canvas.GameState == 0);
		key(Phone.FIRE);
		key(Phone.FIRE);
		assertEquals(0, canvas.menu.MenuState);
	}

	void choose(int item) {
		// If the pointer is already at or past item, no DOWN is sent.
		while (canvas.menu.KeyNumber < item) {
			key(Phone.DOWN);
			frames(1);
		}
		key(Phone.FIRE);
		// Also stops once GameState leaves 10, so an item that leaves the menu doesn't run out the
		// cap.
		until("menu item " + item, () -> canvas.GameState != 10 || canvas.menu.MenuState == item);
	}

	void toHall() {
		toMenu();
		key(Phone.FIRE);
		until("loading", () -> canvas.GameState == 20);
		until("the hall", () -> canvas.GameState == 40);
	}

	void walk(int key, int frames) {
		canvas.keyPressed(key);
		frames(frames);
		canvas.keyReleased(key);
	}

	@Test
	public void startPlaysTheLogoUntilAKeySkipsToTheTitle() {
		final Role_Canvas running = (Role_Canvas) Phone.current();
		Phone.waitFor("the logo", 20000, () -> running.GameState == 0);
		Phone.waitFor("the red text and logo3", 20000, () -> running.logo.count > 100);
		assertEquals(0xAE1E23, running.logo.zi0[0]);
		assertTrue(running.logo.offset > 0);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the title", 5000, () -> running.GameState == 10);
		assertEquals(10, running.menu.MenuState);
	}

	@Test
	public void titleOpensTheMenuWhosePointerWrapsRound() {
		until("title", () -> canvas.GameState == 0);
		key(Phone.FIRE);
		assertEquals(10, canvas.menu.MenuState);
		// '5' opens the menu from the title just as FIRE does.
		key('5');
		assertEquals(0, canvas.menu.MenuState);
		// The test expects UP on item 0 to wrap to item 4, and DOWN on item 4 to wrap back to 0.
		key(Phone.UP);
		frames(8);
		assertEquals(4, canvas.menu.KeyNumber);
		key(Phone.DOWN);
		frames(8);
		assertEquals(0, canvas.menu.KeyNumber);
		key('8');
		frames(1);
		assertEquals(1, canvas.menu.KeyNumber);
	}

	@Test
	public void fireRightAfterTheWrapPicksAnItem() {
		toMenu();
		key(Phone.UP);
		// FIRE comes before any frame follows the UP. The test still expects GameState 20, the
		// loading state that toHall waits for.
		key(Phone.FIRE);
		frames(4);
		assertEquals(20, canvas.GameState);
	}

	@Test
	public void musicVolumeMovesInStepsOfTwentyShownAsBars() {
		toMenu();
		choose(1);
		// From 20, six RIGHT presses stop at 100 and one LEFT gives 80, so each step is 20.
		for (int i = 0; i < 6; i++) {
			key(Phone.RIGHT);
		}
		assertEquals(100, Role_Canvas.volume);
		key(Phone.LEFT);
		assertEquals(80, Role_Canvas.volume);
		frames(1);
		// At 80 the bar colour reaches (96,136) but not (106,136).
		assertEquals(0x265A72, Phone.pixel(screen, 96, 136));
		assertTrue(0x265A72 != Phone.pixel(screen, 106, 136));
		for (int i = 0; i < 6; i++) {
			key('4');
		}
		assertEquals(0, Role_Canvas.volume);
		key(Phone.RIGHT_SOFT);
		assertEquals(0, canvas.menu.MenuState);
	}

	@Test
	public void helpAndAboutTurnTheirPages() {
		toMenu();
		choose(2);
		key(Phone.RIGHT);
		key(Phone.RIGHT);
		key(Phone.RIGHT);
		assertEquals(2, canvas.menu.HelpNum);
		key(Phone.LEFT);
		assertEquals(1, canvas.menu.HelpNum);
		frames(1);
		key(Phone.RIGHT_SOFT);
		assertEquals(0, canvas.menu.MenuState);
		assertEquals(0, canvas.menu.HelpNum);
		choose(3);
		// '6' turns the about page just as RIGHT turns help pages.
		key('6');
		assertEquals(1, canvas.menu.HelpNum);
		frames(1);
		key(Phone.RIGHT_SOFT);
		assertEquals(0, canvas.menu.MenuState);
	}

	@Test
	public void exitPromptCancelsWithRightSoft() {
		toMenu();
		choose(4);
		frames(2);
		key(Phone.RIGHT_SOFT);
		assertEquals(0, canvas.menu.MenuState);
		assertEquals(10, canvas.GameState);
	}

	@Test
	public void startLoadsTheHallWithItsWelcome() {
		toHall();
		assertEquals(100, canvas.player.State);
		frames(3);
		key('1');
		assertEquals(0, canvas.player.State);
	}

	@Test
	public void arrowsWalkWhileHeldAndScrollTheMap() {
		toHall();
		key(Phone.FIRE);
		int y = canvas.player.playY;
		// Three held frames move the player up 12, four pixels a frame, and the position holds
		// once the key is released.
		walk(Phone.UP, 3);
		assertEquals(y - 12, canvas.player.playY);
		frames(3);
		assertEquals(y - 12, canvas.player.playY);
		walk(Phone.RIGHT, 40);
		assertEquals(-80, canvas.player.mapX);
		walk(Phone.LEFT, 10);
		assertTrue(canvas.player.mapX > -80);
	}

	/** Walks from the hall's start to the door of the given game, on a new canvas. */
	void toDoor(int game) {
		newCanvas();
		// Set after newCanvas's 100 and before the hall loads.
		Role_Canvas.Number = 0;
		toHall();
		// Frames of RIGHT for each game index. Forty frames of UP then reach the door, where State
		// 1 and GameNumber confirm it.
		int[] right = { 0, 3, 14, 45 };
		walk(Phone.RIGHT, right[game]);
		walk(Phone.UP, 40);
		assertEquals(1, canvas.player.State);
		assertEquals(game, canvas.player.GameNumber);
	}

	@Test
	public void eachDoorOffersItsIntroduction() {
		for (int game = 0; game < 4; game++) {
			toDoor(game);
			frames(1);
			assertEquals(Phone.pixel(canvas.player.tools[0], 0, 0), Phone.pixel(screen, 88, 190));
			key(Phone.LEFT);
			assertEquals(0, canvas.player.ziNum);
			key(Phone.FIRE);
			assertEquals(2, canvas.player.State);
			frames(1);
			key(Phone.FIRE);
			key(Phone.RIGHT_SOFT);
			assertEquals(0, canvas.player.State);
		}
	}

	@Test
	public void enteringADoorRunsItsGameUntilItHandsBackNinety() {
		int[][] leave = { { Phone.UP, Phone.FIRE }, { Phone.RIGHT_SOFT, Phone.DOWN, Phone.FIRE },
				{ Phone.RIGHT_SOFT, Phone.DOWN, '5' }, { Phone.RIGHT_SOFT, Phone.DOWN, Phone.FIRE } };
		for (int game = 0; game < 4; game++) {
			toDoor(game);
			key(Phone.FIRE);
			until("the game", () -> canvas.GameState == 30);
			// Picks the running game's canvas by index: GT, ccan, pcan or Fcan for games 0 to 3.
			// It must be set while the game runs and null after the return to the hall.
			assertNotNull(new Object[] { canvas.GT, canvas.ccan, canvas.pcan, canvas.Fcan }[game]);
			frames(40);
			for (int k : leave[game]) {
				key(k);
				frames(1);
			}
			until("the way back", () -> canvas.GameState == 90);
			until("the hall again", () -> canvas.GameState == 40);
			assertNull(new Object[] { canvas.GT, canvas.ccan, canvas.pcan, canvas.Fcan }[game]);
		}
	}

	@Test
	public void hallExitGoesBackToTheMenuOrStays() {
		toHall();
		key(Phone.FIRE);
		key(Phone.RIGHT_SOFT);
		frames(1);
		assertEquals(3, canvas.player.State);
		key(Phone.RIGHT_SOFT);
		assertEquals(0, canvas.player.State);
		// Walking DOWN then LEFT from the hall also brings up the exit prompt, and FIRE there
		// leads to the main menu.
		walk(Phone.DOWN, 10);
		walk(Phone.LEFT, 10);
		assertEquals(3, canvas.player.State);
		key(Phone.FIRE);
		until("the main menu", () -> canvas.GameState == 10);
		assertEquals(0, canvas.menu.MenuState);
	}
}
