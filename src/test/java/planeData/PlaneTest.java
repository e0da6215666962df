/*
 * Tests the plane game on a new PlaneCanvas per test, painted once first, with tick keeping run's
 * return in result. placeBoth sets the player's two planes, shoot steps the sight cell by cell and
 * fires, and roundEndsWith checks the round's closing picture and restart. Later tests call the
 * plane, sight, board, PC and player classes directly. PlaneRuld.GameState is static and is read
 * as a class field.
 */
package planeData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** The plane game's jobs, on PlaneCanvas driven as Role_Canvas drives it: paint, then run. */
public class PlaneTest {
	PlaneCanvas canvas;
	PlanePlayer player;
	Image screen;
	int result;

	@Before
	public void newGame() {
		screen = Phone.screen();
		canvas = new PlaneCanvas();
		player = canvas.player;
		tick(1);
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			canvas.paint(screen.getGraphics());
			result = canvas.run();
		}
	}

	void keys(int... keys) {
		for (int key : keys) {
			canvas.keyPressed(key);
		}
	}

	/** Places the first plane facing right at column 1 and the second facing up at row 5. */
	void placeBoth() {
		keys(Phone.RIGHT, '3', '5');
		tick(1);
		keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, '5');
		// The test expects current 4 after these nine frames, the point the battle tests start
		// from.
		tick(9);
		assertEquals(4, player.current);
	}

	/** Aims at a cell of the PC's sky, fires and lets the shot and the PC's answer play out. */
	void shoot(int row, int col) {
		// Sends one key per pass until the row and then the column match exactly.
		while (player.Bull.y != row) {
			keys(player.Bull.y < row ? Phone.DOWN : Phone.UP);
		}
		while (player.Bull.x != col) {
			keys(player.Bull.x < col ? Phone.RIGHT : Phone.LEFT);
		}
		keys('5');
		tick(5);
	}

	/** The round's result picture waits for 5, which starts the next round. */
	void roundEndsWith(int picture) {
		tick(1);
		assertEquals(5, PlaneRuld.GameState);
		assertEquals(Phone.pixel(player.playerImage[picture], 0, 0), Phone.pixel(screen, 30, 65));
		keys('5');
		tick(1);
		assertEquals(1, player.current);
	}

	int shotsAtMe() {
		return shots(player.board);
	}

	static int shots(PlaneChessboard board) {
		int shots = 0;
		for (int[] row : board.number) {
			for (int cell : row) {
				shots += cell == 30 ? 1 : 0;
			}
		}
		return shots;
	}

	@Test
	public void theFirstPlaneMovesTurnsAndIsConfirmed() {
		assertEquals(1, player.current);
		// RIGHT and '6' give column 2, DOWN, '2' and '8' net out at row 1, LEFT brings column 1,
		// and '3' turns action from 0 to 1.
		keys(Phone.RIGHT, '6', Phone.DOWN, '2', '8', Phone.LEFT, '3');
		assertEquals(1, player.plane[0].Xnumber);
		assertEquals(1, player.plane[0].Ynumber);
		assertEquals(1, player.plane[0].action);
		// '1' turns the other way and wraps, 1 to 0 to 3; '3' then wraps 3 to 0 before '5'
		// confirms.
		keys('1', '1');
		assertEquals(3, player.plane[0].action);
		keys('3', '5');
		tick(1);
		assertEquals(2, player.current);
		assertEquals(5, player.board.number[1][3]);
	}

	@Test
	public void anOverlappingSecondPlaneIsRefusedAndStaysMovable() {
		// The second plane overlaps the first at its start, so '5' is refused until five DOWNs
		// move it to row 5.
		keys(Phone.RIGHT, '3', '5');
		tick(1);
		keys('5');
		tick(1);
		assertEquals(2, player.current);
		assertFalse(player.plane[1].curent);
		keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
		assertEquals(5, player.plane[1].Ynumber);
		keys('5');
		tick(1);
		assertTrue(player.plane[1].curent);
		assertEquals(5, player.board.number[5][2]);
	}

	@Test
	public void thePlanesTakeOffAndTheBattleStarts() {
		placeBoth();
		assertEquals(0, PlaneRuld.GameState);
		// The sight starts at the centre, 4,4, and one more frame draws picture 13 at (133,99).
		assertEquals(4, player.Bull.x);
		assertEquals(4, player.Bull.y);
		tick(1);
		assertTrue(player.Bull.blo);
		assertEquals(Phone.pixel(player.playerImage[13], 0, 0), Phone.pixel(screen, 133, 99));
	}

	@Test
	public void aShotMarksHeadBodyOrMissAndAShotCellCostsNoTurn() {
		placeBoth();
		// Each target is a row, a column and the mark's expected frame: a PC head, a PC body cell
		// and a miss.
		int[][] targets = { { 0, 2, 4 }, { 1, 0, 5 }, { 8, 8, 6 } };
		for (int[] target : targets) {
			shoot(target[0], target[1]);
			assertEquals(30, canvas.PC.PCnumber[target[0]][target[1]]);
			boolean marked = false;
			for (PlaneBull mark : player.sigen) {
				marked |= !mark.blo && mark.y == target[0] && mark.x == target[1] && mark.Frame == target[2];
			}
			assertTrue(marked);
		}
		assertEquals(1, player.V_Save);
		// Shooting (8,8) again must not give the PC a turn, so no new shot lands on the player.
		int shots = shotsAtMe();
		shoot(8, 8);
		assertEquals(shots, shotsAtMe());
	}

	@Test
	public void thePcAnswersOnTheSmallMapAndShootsWhenTheTimerRunsOut() {
		placeBoth();
		// The test expects the PC's first answer at [0][0]. Then, with no firing, up to 300 frames
		// wait for a timed PC shot.
		shoot(8, 8);
		assertEquals(1, shotsAtMe());
		assertEquals(30, player.board.number[0][0]);
		assertEquals(0, Phone.pixel(screen, 128, 99));
		for (int i = 0; i < 300 && shotsAtMe() == 1; i++) {
			tick(1);
		}
		assertEquals(2, shotsAtMe());
	}

	@Test
	public void hittingBothPcHeadsWinsAndFiveStartsTheNextRound() {
		placeBoth();
		// Hitting (0,2) and (4,3) ends the round with picture 18, counts a win in V and clears
		// both boards of shots.
		shoot(0, 2);
		shoot(4, 3);
		roundEndsWith(18);
		assertEquals(1, player.V);
		assertEquals(0, shotsAtMe());
		for (byte[] row : canvas.PC.PCnumber) {
			for (byte cell : row) {
				assertTrue(cell != 30);
			}
		}
	}

	@Test
	public void thePcHittingBothHeadsLosesAndFiveStartsTheNextRound() {
		placeBoth();
		// pX and pY steer the PC's next shot, here onto two heads, so V_S reaches 2.
		player.pc.pX = 2;
		player.pc.pY = 4;
		shoot(8, 8);
		player.pc.pX = 5;
		player.pc.pY = 2;
		shoot(8, 7);
		assertEquals(2, player.pc.V_S);
		roundEndsWith(19);
		assertEquals(1, player.L);
		assertEquals(0, player.pc.V_S);
	}

	@Test
	public void rightSoftPausesToContinueOrToExit() {
		placeBoth();
		keys(Phone.RIGHT_SOFT);
		assertEquals(3, PlaneRuld.GameState);
		tick(1);
		assertEquals(Phone.pixel(player.playerImage[34], 0, 0), Phone.pixel(screen, 80, 80));
		// DOWN then UP comes back to the first item, which '5' takes to continue; '8' then '5'
		// leaves, and run returns 90.
		keys(Phone.DOWN, Phone.UP, '5');
		assertEquals(0, PlaneRuld.GameState);
		keys(Phone.RIGHT_SOFT, '8', '5');
		tick(1);
		assertEquals(90, result);
	}

	@Test
	public void planesAndTheSightStayOnTheBoard() {
		// In action 0 the plane stops at row 5 and column 4. Turning pulls the row to 4 and frees
		// column 5, and turning again pulls the column back to 4.
		PlaneItself plane = new PlaneItself();
		for (int i = 0; i < 9; i++) {
			plane.planeDOWN();
			plane.planeRIGHT();
		}
		assertEquals(5, plane.Ynumber);
		assertEquals(4, plane.Xnumber);
		plane.planezhuan(true);
		assertEquals(4, plane.Ynumber);
		plane.planeRIGHT();
		assertEquals(5, plane.Xnumber);
		plane.planezhuan(true);
		assertEquals(4, plane.Xnumber);
		for (int i = 0; i < 9; i++) {
			plane.planeUP();
			plane.planeLEFT();
		}
		assertEquals(0, plane.Ynumber);
		assertEquals(0, plane.Xnumber);
		PlaneBull sight = new PlaneBull();
		for (int i = 0; i < 12; i++) {
			sight.Bullright();
			sight.Bulldown();
		}
		assertEquals(8, sight.x);
		assertEquals(8, sight.y);
	}

	@Test
	public void anOverlappingPlaneLeavesTheBoardUntouched() {
		PlaneChessboard board = new PlaneChessboard();
		PlaneItself first = new PlaneItself();
		assertTrue(first.SetNumber(board));
		PlaneItself second = new PlaneItself();
		// Action 2 at row 1 overlaps the first plane, so SetNumber fails and no cell changes.
		second.action = 2;
		second.Ynumber = 1;
		int[][] before = new int[9][];
		for (int i = 0; i < 9; i++) {
			before[i] = board.number[i].clone();
		}
		assertFalse(second.SetNumber(board));
		for (int i = 0; i < 9; i++) {
			assertArrayEquals(before[i], board.number[i]);
		}
		board.initChessboard();
		assertEquals(0, board.number[0][2]);
	}

	@Test
	public void thePcShootsAFreshCellAndCountsHeads() {
		PlanePlayer me = new PlanePlayer();
		PlanePC pc = me.pc;
		// A 5 at [0][0] makes the first attack a head hit; the second attack takes another cell
		// and adds no head.
		me.board.number[0][0] = 5;
		pc.attackPlayer(me);
		assertEquals(30, me.board.number[0][0]);
		assertEquals(1, pc.V_S);
		pc.attackPlayer(me);
		assertEquals(1, pc.V_S);
		assertEquals(2, shots(me.board));
	}

	@Test
	public void theWinAndLoseCountsShowAsTwoDigits() {
		PlanePlayer me = new PlanePlayer();
		me.V = 7;
		me.L = 10;
		// shengshu splits V and L into tens and units: 7 gives 0 and 7, and 10 gives 1 and 0.
		me.shengshu();
		assertEquals(0, me.shiwei);
		assertEquals(7, me.gewei);
		assertEquals(1, me.dshiwei);
		assertEquals(0, me.dgewei);
	}

	@Test
	public void imagesLoadWhenTheStreamHandsOutAFewBytesAtATime() throws Exception {
		GameTools tools = new GameTools();
		// Arguments: the array to fill, the resource, 0, 46 and the tools object, which Phone
		// swaps for its copy.
		Phone.loadsInShortReads(tools, new Image[46], "planeImg/Image.c", 0, 46, tools);
	}
}
