/*
 * Tests the coin game through CoinCanvas. Its statics (misson, Role.score and the high-score
 * table) outlive each canvas, so firstGame resets the table before each test. Many tests rewrite a
 * column's list with column and read its last code with tail. They then act through keys or call
 * Coin's put, judgeSpeed and judgeAnyState directly. The last tests check List's inserts and
 * removes by walking from Head to Tail.
 */
package obbeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** The coin game's jobs, on CoinCanvas driven as Role_Canvas drives it: paint, then run. */
public class CoinTest {
	CoinCanvas canvas;
	Image screen;

	@Before
	public void firstGame() {
		// The table fields are static, so scores from earlier tests would otherwise carry over.
		freshTable();
		newGame();
	}

	void newGame() {
		screen = Phone.screen();
		canvas = new CoinCanvas();
	}

	static void freshTable() {
		Money_MenuPaint.First = 30000;
		Money_MenuPaint.Second = 20000;
		Money_MenuPaint.Third = 10000;
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			canvas.paint(screen.getGraphics());
			canvas.run();
		}
	}

	int key(int key) {
		return canvas.keyPressed(key);
	}

	void play() {
		// Thirty-one frames take a new canvas from loading (misson 40) to GAME_RUN.
		tick(31);
		assertEquals(CoinCanvas.GAME_RUN, CoinCanvas.misson);
	}

	/** Empties a column and fills it from the top with the given codes. */
	static void column(Coin coin, int x, int[] codes) {
		coin.list[x].deleteAll();
		// Codes go in from the top, so the last code is the tail coin that DOWN takes; findIndex
		// counts from 1, so tail reads findIndex(length).
		for (int i = 0; i < codes.length; i++) {
			coin.list[x].insertTail(codes[i]);
		}
	}

	static int tail(Coin coin, int x) {
		return coin.list[x].findIndex(coin.list[x].length).getData();
	}

	@Test
	public void loadingEndsInPlayWithFourRows() {
		assertEquals(40, CoinCanvas.misson);
		play();
		for (int x = 0; x < 8; x++) {
			assertEquals(4, canvas.coin.list[x].length);
		}
	}

	@Test
	public void leftAndRightMoveThePlayerOverTheEightColumns() {
		play();
		// Ten presses either way clamp at columns 7 and 0; '4' and '6' step like LEFT and RIGHT.
		for (int i = 0; i < 10; i++) {
			key(Phone.RIGHT);
		}
		assertEquals(7, canvas.coin.role.getRoleX());
		key('4');
		assertEquals(6, canvas.coin.role.getRoleX());
		for (int i = 0; i < 10; i++) {
			key(Phone.LEFT);
		}
		assertEquals(0, canvas.coin.role.getRoleX());
		key('6');
		assertEquals(1, canvas.coin.role.getRoleX());
	}

	@Test
	public void downPicksUpTheRunOfEqualCoinsAtTheBottom() {
		play();
		column(canvas.coin, 0, new int[0]);
		key(Phone.DOWN);
		assertEquals(-1, canvas.coin.role.getType1());
		// The run of two 1s at the tail is taken, leaving 2,3 with 3 at the tail; '8' picks like
		// DOWN.
		column(canvas.coin, 1, new int[] { 2, 3, 1, 1 });
		key(Phone.RIGHT);
		key('8');
		assertEquals(1, canvas.coin.role.getType1());
		assertEquals(2, canvas.coin.role.getCount1());
		assertEquals(2, canvas.coin.list[1].length);
		assertEquals(3, tail(canvas.coin, 1));
	}

	@Test
	public void upPutsThemBackAndEnoughEqualCoinsMergeAndScore() {
		play();
		// Two 1s dropped on column 1's tail 1 make three, which the test expects to become a 2 at
		// once for 10 points.
		column(canvas.coin, 0, new int[] { 0, 3, 1, 1 });
		column(canvas.coin, 1, new int[] { 3, 2, 1 });
		key(Phone.DOWN);
		key(Phone.RIGHT);
		key(Phone.UP);
		assertEquals(10, Role.score);
		assertEquals(2, tail(canvas.coin, 1));
		tick(2);
		assertEquals(3, canvas.coin.list[1].length);
		assertEquals(2, tail(canvas.coin, 1));
		// A 0 carried from column 3 onto four 0s makes five, giving a 1 and 5 more points; '2'
		// puts like UP.
		column(canvas.coin, 2, new int[] { 0, 0, 0, 0 });
		column(canvas.coin, 3, new int[] { 0 });
		key(Phone.RIGHT);
		key(Phone.RIGHT);
		key(Phone.DOWN);
		key(Phone.LEFT);
		key('2');
		assertEquals(15, Role.score);
		assertEquals(1, tail(canvas.coin, 2));
	}

	@Test
	public void rowsComeInOnATimerThatQuickensWithTheScore() {
		play();
		// With a score of 0, a new row arrives within 100 frames; at 25000 one frame sets the
		// 20000 tier, time 60 and speed 3.
		int rows = canvas.coin.list[5].length;
		tick(100);
		assertEquals(rows + 1, canvas.coin.list[5].length);
		Role.score = 25000;
		tick(1);
		assertEquals(60, canvas.coin.time);
		assertEquals(3, Coin.speed);
	}

	/** Plays to an eleven-high column with the given score and leaves from the high-score table. */
	void gameOver(int score) {
		play();
		Role.score = score;
		column(canvas.coin, 4, new int[] { 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4 });
		tick(2);
		assertEquals(60, CoinCanvas.misson);
		tick(30);
		// keyPressed returns 30 to stay and 90 to leave, the state HallTest waits for on the way
		// back.
		assertEquals(24, canvas.M_p.counts);
		assertEquals(30, key(Phone.FIRE));
		tick(1);
		assertEquals(90, key('5'));
	}

	@Test
	public void anElevenHighColumnEndsTheGameAndTheTableKeepsEachGamesScore() {
		// newGame keeps the table, so 25000 takes second place, and the next game's 45000 pushes
		// 30000 and 25000 down.
		gameOver(25000);
		assertEquals(25000, canvas.M_mp.Second);
		newGame();
		gameOver(45000);
		assertEquals(45000, canvas.M_mp.First);
		assertEquals(30000, canvas.M_mp.Second);
		assertEquals(25000, canvas.M_mp.Third);
	}

	@Test
	public void rightSoftPausesToContinueOrToLeave() {
		play();
		key(Phone.RIGHT_SOFT);
		assertEquals(1, canvas.M_mp.Whetherpause);
		// UP on item 0 wraps to item 2 and DOWN comes back. FIRE on item 0 continues, while '8'
		// then FIRE leaves.
		key(Phone.UP);
		assertEquals(2, canvas.M_mp.pauseMenuState);
		key(Phone.DOWN);
		assertEquals(0, canvas.M_mp.pauseMenuState);
		tick(1);
		assertEquals(30, key(Phone.FIRE));
		assertEquals(0, canvas.M_mp.Whetherpause);
		key(Phone.RIGHT_SOFT);
		key('8');
		assertEquals(90, key(Phone.FIRE));
	}

	@Test
	public void aNewGameStartsFromZero() {
		// Building a canvas zeroes the static score but leaves the table as it was.
		Role.score = 12345;
		newGame();
		assertEquals(0, Role.score);
		assertEquals(10000, canvas.M_mp.Third);
	}

	@Test
	public void eachMergeRuleMakesItsCoinAndScore() {
		// kind, coins in the group, code at the column's tail after the put (6: cleared), points
		int[][] rules = { { 1, 2, 2, 10 }, { 4, 2, 5, 100 }, { 2, 2, 3, 20 }, { 2, 4, 3, 20 }, { 2, 5, 4, 50 },
				{ 0, 5, 1, 5 }, { 3, 5, 5, 100 }, { 5, 5, 6, 500 }, { 0, 4, 0, 0 }, { 5, 4, 5, 0 } };
		for (int[] rule : rules) {
			Role.score = 0;
			Coin coin = new Coin();
			// The column holds one coin fewer than the group, and pick supplies the last one.
			// Example: four 2s plus a picked 2 make a 4 for 50 points, while four 0s or four 5s
			// stay for 0 points.
			int[] codes = new int[rule[1] - 1];
			java.util.Arrays.fill(codes, rule[0]);
			column(coin, 0, codes);
			column(coin, 1, new int[0]);
			coin.role.pick(rule[0]);
			coin.put();
			assertEquals("kind " + rule[0] + " x" + rule[1], rule[3], Role.score);
			assertEquals(rule[2], tail(coin, 0));
		}
	}

	@Test
	public void theSpeedTiersFollowTheScore() {
		Coin coin = new Coin();
		// Each 10000 points shorten time by 20 and add one to speed, down to time 10 at 50000.
		int[][] tiers = { { 0, 100, 1 }, { 9999, 100, 1 }, { 10000, 80, 2 }, { 20000, 60, 3 }, { 30000, 40, 4 },
				{ 40000, 20, 5 }, { 50000, 10, 6 } };
		for (int[] tier : tiers) {
			Role.score = tier[0];
			coin.judgeSpeed();
			assertEquals(tier[1], coin.time);
			assertEquals(tier[2], Coin.speed);
		}
	}

	@Test
	public void matchedCellsAboutToClearDoNotEndTheGame() {
		Coin coin = new Coin();
		Money_PaintAndMoving.appearanceState = 0;
		column(coin, 0, new int[] { 0, 1, 2, 3, 4, 0, 1, 2, 3, 1 });
		coin.role.pick(1);
		coin.put();
		// Twelve cells is more than the eleven that end a game in gameOver, yet appearanceState
		// comes out 2, not the 1 that eleven unmatched codes give.
		assertEquals(12, coin.list[0].length);
		coin.judgeAnyState();
		assertEquals(2, Money_PaintAndMoving.appearanceState);
		column(coin, 0, new int[] { 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 5 });
		coin.judgeAnyState();
		assertEquals(1, Money_PaintAndMoving.appearanceState);
	}

	@Test
	public void aNewScoreMovesTheLowerPlacesDown() {
		// Each case is the new score, then the expected first, second and third places starting
		// from 30000, 20000 and 10000.
		int[][] cases = { { 35000, 35000, 30000, 20000 }, { 25000, 30000, 25000, 20000 },
				{ 15000, 30000, 20000, 15000 }, { 5000, 30000, 20000, 10000 } };
		for (int[] c : cases) {
			Role.score = c[0];
			freshTable();
			Money_MenuPaint table = new Money_MenuPaint();
			table.judgeHighScore();
			assertEquals(c[1], table.First);
			assertEquals(c[2], table.Second);
			assertEquals(c[3], table.Third);
		}
	}

	@Test
	public void theListInsertsAndRemovesAsTheBoardUsesIt() {
		List list = new List();
		assertTrue(list.isEmpty());
		list.insertTail(1);
		list.insertTail(2);
		list.insertTail(3);
		list.insertHead(0);
		assertEquals(4, list.size());
		assertEquals(0, list.findIndex(1).getData());
		assertEquals(3, list.findIndex(4).getData());
		list.removeTail();
		assertEquals(2, list.findIndex(list.length).getData());
		// romve2 takes a position: 2 removes the 1 from 0,1,2, leaving 0,2, and 1 then removes the
		// 0.
		list.romve2(2);
		assertEquals(2, list.length);
		assertEquals(2, list.findIndex(2).getData());
		list.romve2(1);
		assertEquals(2, list.findIndex(1).getData());
		list.removeTail();
		assertTrue(list.isEmpty());
	}

	static List listOf(int... values) {
		List list = new List();
		for (int value : values) {
			list.insertTail(value);
		}
		return list;
	}

	/** The digits from Head along the links, which must end at Tail and number length. */
	static String links(List list) {
		String digits = "";
		Node last = null;
		for (Node node = list.Head; node != null; node = node.next) {
			digits += node.data;
			last = node;
		}
		assertSame(last, list.Tail);
		assertEquals(digits.length(), list.length);
		return digits;
	}

	@Test
	public void eachRemoveAndInsertKeepsTheLinksAndTheTail() {
		List list = listOf(1, 2, 3, 4);
		list.remove(2);
		assertEquals("134", links(list));
		list.remove(3);
		assertEquals("13", links(list));
		// Removing each position of three with every remove method must leave the other two digits
		// in order, with Tail and length right.
		for (int pos = 1; pos <= 3; pos++) {
			list = listOf(1, 2, 3);
			list.remove1(pos);
			assertEquals("123".replace("" + pos, ""), links(list));
			list = listOf(1, 2, 3);
			list.romvetest(pos);
			assertEquals("123".replace("" + pos, ""), links(list));
			list = listOf(1, 2, 3);
			list.romve2(pos);
			assertEquals("123".replace("" + pos, ""), links(list));
		}
		list = listOf(1, 2);
		// The test expects insert after findIndex(1) on 1,2 to give 1,2,3, and after findIndex(3)
		// to put 4 at the head.
		list.findIndex(1);
		list.insert(3);
		assertEquals("123", links(list));
		list.findIndex(3);
		list.insert(4);
		assertEquals("4123", links(list));
	}
}
