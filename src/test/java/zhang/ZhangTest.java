/*
 * Drives the cockroach game through GameTool exactly as its canvas would, with a fresh tool and
 * screen before each test, and checks the result through pixels and through fields read by name
 * with the Phone helpers. A tick paints and then runs, and a key press is always followed by its
 * release. Counters read through sprite() and flag() are taken from the GameSprite class rather
 * than from one sprite, so they carry over between sprites. A renamed field in GameTool or
 * GameSprite breaks these tests only when they run, not when they compile.
 */
package zhang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** The cockroach game's jobs, on GameTool driven as Role_Canvas drives it: paint, then run. */
public class ZhangTest {
	/**
	 * Values of GameTool's gameState; the menu is reached one tick after a new tool is made.
	 */
	static final int LOAD = 0, SHOW_SCORE = 10, RUN = 30, OVER = 40, PAUSE = 50, MENU = 60;
	/**
	 * Values of menuState, one per main menu item, in the order the items are reached with DOWN
	 * from the first.
	 */
	static final int MAIN = 0, HIGH_SCORE = 10, OPTION = 20, HELP = 30, ABOUT = 40;

	GameTool tool;
	Image screen;

	@Before
	public void newTool() {
		screen = Phone.screen();
		tool = new GameTool();
		// The test that opens the menu expects MENU right after this single tick.
		tick(1);
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			// Painting before running means a pixel check after tick(n) sees the frame drawn
			// before the last run step.
			tool.paint(screen.getGraphics());
			tool.run();
		}
	}

	int key(int key) {
		// The returned code is 90 when the player leaves the game for the hall.
		int code = tool.keyPressed(key);
		tool.keyReleased(key);
		return code;
	}

	int state() {
		return Phone.number(tool, "gameState");
	}

	int menu() {
		return Phone.number(tool, "menuState");
	}

	int button() {
		return Phone.number(tool, "buttonState");
	}

	static int sprite(String name) {
		return Phone.number(GameSprite.class, name);
	}

	static Object flag(String name) {
		return Phone.field(GameSprite.class, name);
	}

	GameSprite[] roaches() {
		return (GameSprite[]) Phone.field(tool, "gameNPC");
	}

	void newGame() {
		// FIRE on the first menu item starts loading, and ten ticks reach RUN; the roaches are
		// then lifted to y -300 so none sits in a cell or escapes unless a test puts it there.
		key(Phone.FIRE);
		assertEquals(LOAD, state());
		tick(10);
		assertEquals(RUN, state());
		for (GameSprite roach : roaches()) {
			roach.setY(-300);
		}
	}

	/** Puts a cockroach in the middle of a cell and strikes it with that cell's key. */
	void strike(int cell) {
		// Cells are numbered as on the keypad, row by row: cell 5 is column 1, row 1, so the roach
		// goes to (51, 150).
		roaches()[0].setX(18 + (cell - 1) % 3 * 33);
		roaches()[0].setY(117 + (cell - 1) / 3 * 33);
		key('0' + cell);
		tick(1);
	}

	boolean redIn(int y) {
		// Looks for pure red, the colour of the chosen menu item, in a band 100 pixels wide and 16
		// high starting at y.
		for (int x = 40; x < 140; x++) {
			for (int dy = 0; dy < 16; dy++) {
				if (Phone.pixel(screen, x, y + dy) == 0xFF0000) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void menuShowsItsSixItemsAndTheChoiceWrapsRound() {
		assertEquals(MENU, state());
		// After 15 ticks only the first item, at y 80, is red; the other five lie at y 100 to 180,
		// 20 apart.
		tick(15);
		assertTrue(redIn(80));
		for (int y = 100; y <= 180; y += 20) {
			assertFalse(redIn(y));
		}
		// UP from item 0 wraps to item 5, '8' acts as DOWN and wraps back to 0, and '2' acts as
		// UP, so two presses give 4.
		key(Phone.UP);
		tick(1);
		assertEquals(5, button());
		assertTrue(redIn(180));
		assertFalse(redIn(80));
		key('8');
		assertEquals(0, button());
		key('2');
		key('2');
		assertEquals(4, button());
	}

	@Test
	public void newGameLoadsThenCockroachesFallFasterEachMinute() {
		newGame();
		GameSprite roach = roaches()[1];
		roach.setY(0);
		tick(1);
		// A roach falls 4 pixels a tick; once 660 steps of 100 set the game time's third slot to 1
		// and the warning flag, it falls 5, from 4 to 9.
		assertEquals(4, roach.getY());
		for (int i = 0; i < 660; i++) {
			roach.timecounter(100);
		}
		assertEquals(1, roach.getGameTime()[2]);
		assertEquals(Boolean.TRUE, flag("warnning"));
		tick(1);
		assertEquals(9, roach.getY());
	}

	@Test
	public void keysStrikeTheirCellsAndAnEmptyCellMisses() {
		newGame();
		strike(5);
		// A centre hit in the middle row is worth 5 and shows drawgool 1; the top-row cell 2 adds
		// 10 and makes the combo count 2.
		assertEquals(5, roaches()[0].getPlayerIntegral());
		assertEquals(1, sprite("drawgool"));
		strike(2);
		assertEquals(15, roaches()[0].getPlayerIntegral());
		assertEquals(2, sprite("loadCount"));
		// Key 9 over an empty cell shows a miss and resets the combo without changing the score.
		key('9');
		tick(1);
		assertEquals(Boolean.TRUE, flag("drawmiss"));
		assertEquals(0, sprite("loadCount"));
		assertEquals(15, roaches()[0].getPlayerIntegral());
	}

	@Test
	public void everyFifthHitFillsTheGaugeAndAFullGaugeDoublesAndHeals() {
		GameSprite sprite = new GameSprite();
		sprite.Replacement();
		sprite.setY(300);
		// Painting a sprite below the screen counts one escape, so HP_Y becomes 1.
		sprite.paintNPC(screen.getGraphics(), Image.createImage(1, 1));
		assertEquals(1, sprite.getHP_Y());
		int[] points = new int[62];
		for (int i = 1; i < points.length; i++) {
			int before = sprite.getPlayerIntegral();
			sprite.PlayerIntegral(1);
			points[i] = sprite.getPlayerIntegral() - before;
			// The gauge moves up a step on every fifth hit after the fifth, e.g. hit 6 gives 1 and
			// hit 30 gives 5.
			assertEquals(i > 5 ? (i - 1) / 5 % 6 : 0, sprite("Integral_Y") % 6);
		}
		// A top-row hit is 10 until the gauge fills at hit 30; hit 31 scores 20, and after the
		// next fill hit 61 scores 40, while the fill also brings HP_Y back to 0.
		assertEquals(10, points[30]);
		assertEquals(20, points[31]);
		assertEquals(20, points[60]);
		assertEquals(40, points[61]);
		assertEquals(0, sprite.getHP_Y());
	}

	@Test
	public void escapesCostHpUntilTheGameIsOver() {
		newGame();
		strike(1);
		Image[] images = (Image[]) Phone.field(tool, "playerImage");
		// Runs until seven roaches have escaped; if the game still runs one tick later, the frame
		// at (157, 150) blinks red or dark red.
		for (int i = 0; i < 500 && roaches()[0].getHP_Y() < 7; i++) {
			tick(1);
		}
		tick(1);
		if (state() == RUN) {
			int frame = Phone.pixel(screen, 157, 150);
			assertTrue(frame == 0xFF0000 || frame == 0x9B0000);
		}
		for (int i = 0; i < 500 && state() == RUN; i++) {
			tick(1);
		}
		assertEquals(OVER, state());
		assertTrue(roaches()[0].getHP_Y() >= 10);
		tick(8);
		// Eight ticks after the game ends the game-over text has slid to these x positions and
		// player image 7 is drawn at (60, 150).
		assertEquals(27, Phone.number(tool, "gameover_x0"));
		assertEquals(56, Phone.number(tool, "gameover_x1"));
		assertEquals(Phone.pixel(images[7], 0, 0), Phone.pixel(screen, 60, 150));
	}

	@Test
	public void fireOnGameOverShowsAndSavesTheScore() {
		newGame();
		strike(4);
		strike(4);
		for (int i = 0; i < 500 && state() == RUN; i++) {
			tick(1);
		}
		// Two middle-row hits score 10 with a combo of 2, and FIRE at game over saves them as the
		// top row of the default record.
		key(Phone.FIRE);
		assertEquals(SHOW_SCORE, state());
		GameRecord saved = new GameRecord();
		saved.readScore();
		assertEquals(10, saved.maxIntegral[0][0]);
		assertEquals(2, saved.maxIntegral[0][2]);
		tick(1);
		key(Phone.FIRE);
		assertEquals(MENU, state());
	}

	@Test
	public void highScoresShowEachRankAndTheirTimeAndCombo() {
		// DOWN then FIRE opens the high scores, where UP wraps from the first rank to the last,
		// shown by the white mark at (21, 130).
		key(Phone.DOWN);
		key(Phone.FIRE);
		assertEquals(HIGH_SCORE, menu());
		key(Phone.UP);
		assertEquals(4, button());
		tick(1);
		assertEquals(0xFFFFFF, Phone.pixel(screen, 21, 130));
		assertEquals(0, Phone.pixel(screen, 21, 27));
		key(Phone.DOWN);
		tick(1);
		assertEquals(0xFFFFFF, Phone.pixel(screen, 21, 27));
		key(Phone.FIRE);
		assertEquals(MAIN, menu());
	}

	@Test
	public void optionsTurnTheSoundOffAndOnAndGoBack() {
		key(Phone.DOWN);
		key(Phone.DOWN);
		key(Phone.FIRE);
		assertEquals(OPTION, menu());
		// In the options, the item below the first turns the sound off; '5' acts as FIRE on the
		// first item and turns it back on.
		key(Phone.DOWN);
		key(Phone.FIRE);
		assertFalse(tool.soundKey);
		key(Phone.UP);
		key(Phone.UP);
		key('5');
		assertTrue(tool.soundKey);
		tick(1);
		key(Phone.FIRE);
		assertEquals(MAIN, menu());
	}

	@Test
	public void helpAndAboutShowTheirPagesUntilFire() {
		for (int page = 3; page <= 4; page++) {
			for (int i = 0; i < page; i++) {
				key(Phone.DOWN);
			}
			key(Phone.FIRE);
			assertEquals(page == 3 ? HELP : ABOUT, menu());
			tick(1);
			key(Phone.FIRE);
			assertEquals(MAIN, menu());
		}
	}

	@Test
	public void rightSoftPausesToContinueOrToLeaveAndTheNextGameStartsFromZero() {
		newGame();
		// 86 top-row hits leave the multiplier at 4 and the gauge at 5, and 20 idle ticks start
		// draining points.
		for (int i = 0; i < 86; i++) {
			strike(3);
		}
		assertEquals(4, sprite("multiple"));
		assertEquals(5, sprite("Integral_Y"));
		tick(20);
		assertTrue(sprite("integralDrain") > 0);
		key(Phone.RIGHT_SOFT);
		assertEquals(PAUSE, state());
		tick(1);
		key(Phone.FIRE);
		assertEquals(RUN, state());
		key(Phone.RIGHT_SOFT);
		key(Phone.DOWN);
		// Pause, then DOWN and FIRE leave the game with code 90.
		assertEquals(90, key(Phone.FIRE));
		newTool();
		newGame();
		// A new tool and game start with score, HP and game time at zero, and 11 hits give the
		// gauge step of a fresh game with no drain and no time multiplier.
		assertEquals(0, roaches()[0].getPlayerIntegral());
		assertEquals(0, roaches()[0].getHP_Y());
		assertArrayEquals(new int[4], roaches()[0].getGameTime());
		for (int i = 0; i < 11; i++) {
			strike(3);
		}
		assertEquals(2, sprite("Integral_Y"));
		assertEquals(0, sprite("integralDrain"));
		assertEquals(0, sprite("timemultiple"));
	}

	@Test
	public void exitInTheMenuGoesBackToTheHall() {
		key(Phone.UP);
		assertEquals(90, key(Phone.FIRE));
	}

	@Test
	public void theEdgeOfACellIsGoodItsCentreCoolAndOtherCellsAreNotHit() {
		GameSprite roach = new GameSprite();
		roach.Replacement();
		roach.setX(84);
		roach.setY(105);
		// Hitting near the edge of cell 3 gives drawgool 2 and the centre gives 1; key 2 and y 140
		// miss, so the score stays at two hits of 10.
		roach.isCollidingWith(3);
		assertEquals(2, sprite("drawgool"));
		roach.setX(84);
		roach.setY(115);
		roach.isCollidingWith(3);
		assertEquals(1, sprite("drawgool"));
		roach.setX(84);
		roach.setY(115);
		roach.isCollidingWith(2);
		roach.setY(140);
		roach.isCollidingWith(3);
		assertEquals(20, roach.getPlayerIntegral());
	}

	@Test
	public void aHitScoresByItsRow() {
		GameSprite sprite = new GameSprite();
		sprite.Replacement();
		// Points for each keypad row: top, middle, bottom.
		int[] rowPoints = { 10, 5, 2 };
		for (int cell = 1; cell <= 9; cell++) {
			int before = sprite.getPlayerIntegral();
			sprite.PlayerIntegral(cell);
			assertEquals(rowPoints[(cell - 1) / 3], sprite.getPlayerIntegral() - before);
		}
	}

	@Test
	public void highScoresKeepTheBestFiveInOrderAcrossTheRecordStore() {
		GameRecord record = new GameRecord();
		record.recordName = "ranking";
		int[][] games = { { 100, 30, 2 }, { 300, 40, 5 }, { 200, 20, 1 }, { 200, 10, 3 }, { 50, 5, 1 },
				{ 10, 5, 1 }, { 400, 60, 9 } };
		for (int[] game : games) {
			if (record.compare(game)) {
				record.Compositor();
			}
		}
		int[] scores = new int[5];
		for (int i = 0; i < 5; i++) {
			scores[i] = record.maxIntegral[i][0];
		}
		assertArrayEquals(new int[] { 400, 300, 200, 200, 100 }, scores);
		// Of the two games scoring 200, the later one, with combo 3, ranks above the earlier one.
		assertEquals(3, record.maxIntegral[2][2]);
		// A record opened again under the same name reads back the same five rows.
		assertTrue(record.SaveNew());
		GameRecord reopened = new GameRecord();
		reopened.recordName = "ranking";
		reopened.readScore();
		for (int i = 0; i < 5; i++) {
			assertArrayEquals(record.maxIntegral[i], reopened.maxIntegral[i]);
		}
	}

	@Test
	public void imagesLoadWhenTheStreamHandsOutAFewBytesAtATime() throws Exception {
		Phone.loadsInShortReads(new GameTools(), new Image[16], "/zhangImg/Image.c", 13, 16);
	}
}
