/*
 * Tests the fish game on FEFCanvas. newGame runs one frame, checks the game is running and kills
 * every enemy, so each test places its own. enemyOnMe sets an enemy on the player's fish, later
 * advances the clock by pulling MyLevel's startTime back, and deathFrames counts frames until
 * gameState leaves RUN. Some tests drive keys and frames, while others call the rule, fish and
 * level methods directly.
 */
package tordeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** The fish game's jobs, on FEFCanvas driven as Role_Canvas drives it: paint, then run. */
public class FishTest {
	static final int LOAD = 20, RUN = 30, ONMENU = 40, OVER = 60;

	FEFCanvas canvas;
	Image screen;

	@Before
	public void newGame() {
		screen = Phone.screen();
		canvas = new FEFCanvas();
		tick(1);
		assertEquals(RUN, canvas.gameState);
		for (EnemyFish enemy : canvas.enemyFish) {
			enemy.isLive = false;
		}
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			canvas.paint(screen.getGraphics());
			canvas.run();
		}
	}

	int press(int key) {
		int code = canvas.keyPressed(key);
		canvas.keyReleased(key);
		return code;
	}

	/** Puts a live enemy of the given size right on the player's fish. */
	EnemyFish enemyOnMe(int index) {
		EnemyFish enemy = canvas.enemyFish[index];
		enemy.isLive = true;
		// realPosX is a map position, so screen posX minus mapX puts the enemy on the fish.
		enemy.realPosX = canvas.myFish.posX - canvas.sence.mapX;
		enemy.posY = canvas.myFish.posY;
		return enemy;
	}

	/** Makes the clock run the given seconds ahead. */
	void later(int seconds) {
		canvas.rule.ml.startTime -= seconds * 1000;
	}

	int deathFrames() {
		int frames = 0;
		// The 100-frame cap makes a death that never leaves RUN fail the count assertion instead
		// of looping.
		while (canvas.gameState == RUN && frames < 100) {
			tick(1);
			frames++;
		}
		return frames;
	}

	@Test
	public void arrowsSwimWhileHeldAndTheMapScrollsNearTheEdge() {
		MyFish me = canvas.myFish;
		// One frame with RIGHT held gives posX 108, which stays after release; holding '6' four
		// frames scrolls the map 24, six a frame.
		canvas.keyPressed(Phone.RIGHT);
		tick(1);
		assertEquals(108, me.posX);
		canvas.keyReleased(Phone.RIGHT);
		tick(1);
		assertEquals(108, me.posX);
		int mapX = canvas.sence.mapX;
		canvas.keyPressed('6');
		tick(4);
		assertEquals(mapX - 24, canvas.sence.mapX);
		canvas.keyReleased('6');
		canvas.keyPressed(Phone.UP);
		tick(2);
		assertEquals(84, me.posY);
	}

	@Test
	public void eatingFillsHungerAndGrowsThenHungerFallsAndShrinks() {
		MyFish me = canvas.myFish;
		// Enemy 0 is not eaten: hunger stays 120 and the enemy no longer sits on the fish.
		EnemyFish same = enemyOnMe(0);
		tick(1);
		assertEquals(120, canvas.rule.hungryLv);
		assertTrue(same.realPosX != me.posX - canvas.sence.mapX || same.posY != me.posY);
		// 470 plus a meal reaches size 1 and 920 plus a meal reaches size 2. From 931 one second
		// costs 3, and 928 is back at size 1.
		canvas.rule.hungryLv = 470;
		enemyOnMe(1);
		tick(1);
		assertEquals(1, me.size);
		canvas.rule.hungryLv = 920;
		enemyOnMe(0);
		tick(1);
		assertTrue(me.isLive);
		assertEquals(2, me.size);
		canvas.rule.hungryLv = 931;
		later(1);
		tick(1);
		assertEquals(928, canvas.rule.hungryLv);
		assertEquals(1, me.size);
	}

	@Test
	public void aBiggerFishOrStarvingKillsAndAKeyStartsANewGame() {
		enemyOnMe(15);
		tick(1);
		assertFalse(canvas.myFish.isLive);
		// Death plays for 27 frames before OVER, and 25 more frames bring blackHeight to 204.
		assertEquals(27, deathFrames());
		assertEquals(OVER, canvas.gameState);
		tick(25);
		assertEquals(204, Phone.number(canvas, "blackHeight"));
		// Setting currentTime first shows that '5' resets it to 0, along with level 1.
		canvas.rule.ml.currentTime = 100;
		press('5');
		tick(1);
		assertEquals(RUN, canvas.gameState);
		assertTrue(canvas.myFish.isLive);
		assertEquals(1, canvas.rule.nowLevel);
		assertEquals(0, canvas.rule.ml.currentTime);
		// With hunger at 0, three seconds starve the fish and finalScore reads 3.
		canvas.rule.hungryLv = 0;
		later(3);
		tick(1);
		assertFalse(canvas.myFish.isLive);
		assertEquals(3, canvas.rule.ml.finalScore);
		assertEquals(27, deathFrames());
	}

	@Test
	public void enemiesFleeBiggerFishChaseSmallerAndEatEachOther() {
		for (EnemyFish enemy : canvas.enemyFish) {
			// Moves every enemy far above so only the pair under test can meet.
			enemy.posY = -1000;
		}
		// Each pair is a small index, then a big index. The small fish flees (foward -1), while
		// the big one moves 2*speed toward it. Then, on the same spot, the big fish eats the small
		// one, raising SenceMap.next.
		int[][] pairs = { { 0, 15 }, { 16, 15 } };
		for (int[] pair : pairs) {
			EnemyFish small = canvas.enemyFish[pair[0]];
			EnemyFish big = canvas.enemyFish[pair[1]];
			small.size = 0;
			small.isLive = big.isLive = true;
			small.realPosX = 250;
			big.realPosX = 280;
			small.posY = big.posY = canvas.myFish.posY + 60;
			small.posX = 300;
			big.posX = 0;
			small.stamn = big.stamn = 10;
			canvas.rule.catchOrRun();
			assertEquals(-1, small.foward);
			assertEquals(280 - 2 * big.speed, big.realPosX);
			int next = SenceMap.next;
			big.realPosX = small.realPosX;
			canvas.rule.compareEnemyFish();
			assertEquals(next + 1, SenceMap.next);
			assertTrue(big.isLive);
			small.isLive = false;
			small.posY = -1000;
		}
	}

	@Test
	public void biggerKindsArriveOnTimeAndBossesComeAtTheBiggestSize() {
		// The clock is pushed to 61, 151 and 286 seconds, and kinds 15, 20 and 25 are live by
		// then.
		later(61);
		tick(1);
		assertTrue(canvas.enemyFish[15].isLive);
		assertFalse(canvas.enemyFish[20].isLive);
		later(90);
		tick(1);
		assertTrue(canvas.enemyFish[20].isLive);
		later(135);
		tick(1);
		assertTrue(canvas.enemyFish[25].isLive);
		for (EnemyFish enemy : canvas.enemyFish) {
			enemy.isLive = false;
		}
		// At size 4 with hunger at 5000 a boss appears, and one placed on the fish kills it.
		canvas.myFish.size = 4;
		canvas.rule.hungryLv = 5000;
		tick(1);
		assertTrue(canvas.boss[0].isLive);
		canvas.boss[0].realPosX = canvas.myFish.posX - canvas.sence.mapX;
		canvas.boss[0].posY = canvas.myFish.posY;
		tick(1);
		assertFalse(canvas.myFish.isLive);
	}

	@Test
	public void theHudShowsTheClockAndTheHungerBarWithItsMarkers() {
		// Each strip column's colour is its index, so a screen pixel shows which strip column
		// landed there; marker images carry their index in red.
		int[] strip = new int[73 * 10];
		for (int i = 0; i < strip.length; i++) {
			strip[i] = 0xFF000000 | i % 73;
		}
		Image[] images = { Image.createImage(131, 8), Image.createImage(16, 12), Image.createImage(16, 12), null,
				null, null, Image.createRGBImage(strip, 73, 10, false) };
		for (int i = 3; i < 6; i++) {
			int[] marker = new int[5 * 6];
			java.util.Arrays.fill(marker, 0xFF000000 | i << 16);
			images[i] = Image.createRGBImage(marker, 5, 6, false);
		}
		MyLevel level = new MyLevel(canvas.rule, images);
		level.startTime -= 75000;
		canvas.rule.hungryLv = 600;
		level.draw(screen.getGraphics());
		assertEquals(3, Phone.pixel(screen, 0, 5));
		assertEquals(0, Phone.pixel(screen, 14, 5));
		assertEquals(10, Phone.pixel(screen, 21, 5));
		assertEquals(38, Phone.pixel(screen, 28, 5));
		// The bar spans 125 pixels for 5100: 600*125/5100 = 14, so x 29 is its last pixel. The
		// markers sit at 480 (x 27+2) and 930 (x 38+2).
		assertEquals(0xD070EC, Phone.pixel(screen, 16 + 600 * 125 / 5100 - 1, 202));
		assertEquals(4 << 16, Phone.pixel(screen, 16 + 480 * 125 / 5100 + 2, 196));
		assertEquals(3 << 16, Phone.pixel(screen, 16 + 930 * 125 / 5100 + 2, 196));
	}

	@Test
	public void rightSoftOpensTheMenuToContinueOrGoBack() {
		// RIGHT_SOFT opens and closes the menu, FIRE continues, and DOWN then FIRE returns 90.
		press(Phone.RIGHT_SOFT);
		assertEquals(ONMENU, canvas.gameState);
		tick(1);
		press(Phone.FIRE);
		assertEquals(RUN, canvas.gameState);
		press(Phone.RIGHT_SOFT);
		press(Phone.RIGHT_SOFT);
		assertEquals(RUN, canvas.gameState);
		press(Phone.RIGHT_SOFT);
		press(Phone.DOWN);
		assertEquals(90, press(Phone.FIRE));
	}

	@Test
	public void aFishOutOfBoundsAfterGrowingCanStillSwimAlongTheOtherAxis() {
		MyFish me = canvas.myFish;
		// After growing at x 8, UP still moves the fish to y 92 and RIGHT to x 16, while DOWN at y
		// 200 does nothing.
		me.posX = me.lastX = 8;
		me.growUp();
		me.moveUp();
		me.move();
		assertEquals(92, me.posY);
		assertEquals(8, me.posX);
		me.moveRight();
		me.move();
		assertEquals(16, me.posX);
		me.posY = me.lastY = 200;
		me.moveDown();
		me.move();
		assertEquals(200, me.posY);
	}

	@Test
	public void imagesLoadWhenTheStreamHandsOutAFewBytesAtATime() throws Exception {
		// The same check for 60 images from the fish resource, with no tools argument to swap.
		Phone.loadsInShortReads(new GameTools(), new Image[60], "/pao/enemyFish.c", 0, 60);
	}
}
