/*
 * Holds the game's parts and drives them all from one shared state value, ruld.GameState: paint
 * draws the screen for the current state, run advances the state once per tick, and keyPressed
 * routes input by state. States 0 to 2 are the battle screen (player input, the player's shot
 * resolving, the PC's turn), 3 is a selection overlay on the battle, 4 the full menu, and 5 a
 * pause that waits for a key after player.playerWon or player.pcWon is raised. run returns 30 on
 * every path except state 3 with menu.exitt set, which gives 90.
 */
package planeData;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class PlaneCanvas {
	PlanePlayer player;
	PlaneRuld ruld ;
PlanePC PC;
PlaneItself itself;
PlaneMenu menu;




	long starttime = 0;
	long timetaken = 0;

	private Thread thread;
	private final int TIME_PER_FRAME = 100;
	final int WIDTH = 176;
	final int HEIGHT = 208;
	private boolean gameLive = true;
	static final Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private short gameState = 0;
	private boolean gameLogoBool = false;
	private final byte GAME_LOGO = 0;
	private final byte GAME_MENU = 10;
	private final byte GAME_LOAD = 20;
	private final byte GAME_RUN = 30;
	private final byte GAME_ONMENU = 40;
	private final byte GAME_WIN = 50;
	// 设置游戏状态
	private final byte GAME_OVER = 60;
	private final byte GAME_RECORD = 70;
	/**
	 * keycode
	 */
	final byte ZERO_KEY = 48;
	final byte ONE_KEY = 49;
	final byte TWO_KEY = 50;
	final byte THREE_KEY = 51;
	final byte FOUR_KEY = 52;
	final byte FIVE_KEY = 53;
	final byte SIX_KEY = 54;
	final byte SEVEN_KEY = 55;
	final byte EIGHT_KEY = 56;
	final byte NINE_KEY = 57;

	final byte UP_KEY = -1;
	final byte DOWN_KEY = -6;
	final byte LEFT_KEY = -2;
	final byte RIGHT_KEY = -5;

	final byte FIRE_KEY = -20;
	final byte LEFT_SOFT_KEY = -21;
	final byte RIGHT_SOFT_KEY = -22;

	/**
	 * Builds every part fresh, sharing the player's PC, and sets the shared state to 0, so paint,
	 * run and keyPressed all begin on the battle screen.
	 */
	public PlaneCanvas() {

		//初始化...
		ruld = new PlaneRuld ();
		player = new PlanePlayer();
		PC = player.pc;
		menu = new PlaneMenu();
		itself = new PlaneItself();
		ruld.GameState=PlaneRuld.GameRun;
	}

	/**
	 * 开始
	 */
	public void gameStart() {
		thread.start();
	}

	/**
	 * paint reads player.playerImage[7] directly in states 0 to 2, so this belongs only after
	 * painting of those states has stopped.
	 */
	public void ReleaseImg() {
		player.playerImage = null;
		System.gc();
	}

	/**
	 * 画图片
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		// The whole screen is cleared to white first, so each state draws onto a blank frame.
		g.setColor(255, 255, 255);
		g.drawRect(0, 0, WIDTH, HEIGHT);
		g.fillRect(0, 0, WIDTH, HEIGHT);

		switch (ruld.GameState) {
		// 画状态
		case PlaneRuld.GameRun:
			player.Playerpaint(g);
			PC.paintPCbull(g, player.board,player);
			

			// Four counters are drawn as cells of the strip player.playerImage[7], each 7x10
			// pixels, at x 150 and 157 on rows y 57 and 75; the last argument picks the cell.
			player.Systime.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);

			player.Systime.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
					player.dshiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
					player.dgewei);
			// When player.playerWon is set, the top pair is drawn again through player.Bull, and the
			// clip is then widened to the full screen in case it was left narrowed.
			if(player.playerWon){
			player.Bull.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Bull.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);
			g.setClip(0, 0, 176, 220);
			}
			player.Pourpaint(g, 140, 35);
			if(player.pcWon){
				player.Bull.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
						player.dshiwei);
				player.Bull.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
						player.dgewei);
				g.setClip(0, 0, 176, 220);
				}
			break;
		// States 1 and 2 draw exactly what state 0 draws; only run and keyPressed treat them
		// differently.
		case PlaneRuld.PlayerAttack:
			player.Playerpaint(g);
			PC.paintPCbull(g, player.board,player);
			
			player.Systime.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);

			player.Systime.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
					player.dshiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
					player.dgewei);
			if(player.playerWon){
			player.Bull.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Bull.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);
			g.setClip(0, 0, 176, 220);
			}
			player.Pourpaint(g, 140, 35);
			if(player.pcWon){
				player.Bull.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
						player.dshiwei);
				player.Bull.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
						player.dgewei);
				g.setClip(0, 0, 176, 220);
				}
			break;
		case PlaneRuld.PCAttack://画pc飞机
			player.Playerpaint(g);
			PC.paintPCbull(g, player.board,player);
			
	
			player.Systime.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);

			player.Systime.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
					player.dshiwei);
			player.Systime.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
					player.dgewei);
			if(player.playerWon){
			player.Bull.paintClip(g, player.playerImage[7], 150, 57, 7, 10,
					player.shiwei);
			player.Bull.paintClip(g, player.playerImage[7], 157, 57, 7, 10,
					player.gewei);
			g.setClip(0, 0, 176, 220);
			}
			player.Pourpaint(g, 140, 35);
			if(player.pcWon){
				player.Bull.paintClip(g, player.playerImage[7], 150, 75, 7, 10,
						player.dshiwei);
				player.Bull.paintClip(g, player.playerImage[7], 157, 75, 7, 10,
						player.dgewei);
				g.setClip(0, 0, 176, 220);
				}
		
			break;
		// The selection overlay is drawn over the battle scene, so the board stays visible while
		// choosing.
		case PlaneRuld.GameHelp:
			player.Playerpaint(g);
			PC.paintPCbull(g, player.board,player);
			
			menu.xuanpaint(g, player.playerImage, 40, 40, 32);
			menu.Shuaxuanpaint(g, player);
			
			
			break;
		case PlaneRuld.GameMenu:
			g.setColor(0, 0, 0);
			g.drawRect(0, 0, WIDTH, HEIGHT);
			menu.downmenupaint(g, player.playerImage);
			menu.paintMenu(g, player);
			menu.Ppaintmenu(g, player);
			menu.PPpaintmenu(g, player);
			menu.biaopaint(g,player.playerImage);
			
			menu.PPPpaint(g, player);

			break;
			// The pause screen shows only the planes and bullets, without the counters.
			case PlaneRuld.GameVL:  //同步
				player.Playerpaint(g);
				PC.paintPCbull(g, player.board,player);
				
			break;
		}
	}

	public int run() {
		int i = 30;

		switch (ruld.GameState) {
		case PlaneRuld.GameRun:
			//对战画面
			break;
		// Waits until player.Bull.blo clears, then a nonzero result from attackPCnumber hands the
		// PC a turn (state 2) and zero goes back to 0; current becomes 4 either way. Returning
		// here skips playerRun for this tick.
		case PlaneRuld.PlayerAttack:
			if (!player.Bull.blo) {
				if (player.attackPCnumber(PC) != 0)
					ruld.GameState = PlaneRuld.PCAttack;
			
				else
					ruld.GameState = PlaneRuld.GameRun;

				player.current = 4;
			}

			return i;
		// Both outcomes of attackPlayer lead to state 0, so the PC's turn always lasts exactly one
		// tick.
		case PlaneRuld.PCAttack://pc
			if (!PC.attackPlayer(player)) {
				ruld.GameState = PlaneRuld.GameRun;

				return i;
			}
		
				
			ruld.GameState = PlaneRuld.GameRun;//游戏状态

			return i;
			case PlaneRuld.GameVL:
				//同步

				return i;
		// The overlay state runs no player logic.
		case PlaneRuld.GameHelp:
			if (menu.exitt)
				i = 90;

			return i;
		// After the menu's own step, state 4 falls through to the player logic below, as state 0
		// does.
		case PlaneRuld.GameMenu:
			menu.menurun();

			if (menu.exitb)
				break;

			break;
		default:
			return i;
		}

		// Only states 0 and 4 reach this point. playerWon and pcWon are tested after PCrun, so if
		// one of them is set with PCrun the tick ends in state 5, not 1.
		player.playerRun();
		if (player.PCrun) {
			// 可以发子弹
			ruld.GameState = PlaneRuld.PlayerAttack;
		
		}
	
		if(player.playerWon || player.pcWon){
			ruld.GameState = PlaneRuld.GameVL;
		}
		return i;
	}

	/**
	 * States 1 and 2 are absent here, so keys are ignored while a shot or the PC's turn resolves.
	 */
	public void keyPressed(int keyCode) {
		switch (ruld.GameState) {
		// 画状态
		case PlaneRuld.GameRun:

			player.keyPressed(keyCode);

			if (keyCode == RIGHT_SOFT_KEY)
				ruld.GameState = PlaneRuld.GameHelp;

			break;
		case PlaneRuld.GameHelp:
			menu.kkeyPressed(keyCode);

			break;
		case PlaneRuld.GameMenu:
			menu.keyPressed(keyCode);
			break;
			// With playerWon set, the 5 key or fire resets current to 0, loads PC from
			// player.plane[0], clears playerWon, counts V and returns to 0; with pcWon set, only the
			// 5 key does the same but counts L. The two checks are independent: if both flags are
			// set, one press of 5 clears both and raises both V and L.
			case PlaneRuld.GameVL:
			// 同步
			if(player.playerWon)
				if (keyCode == FIVE_KEY ||keyCode ==  FIRE_KEY){
					
					player.current=0;
					PC.setPcnumber(player.plane[player.current]);
					player.playerWon = false;
					player.V++;
					ruld.GameState = PlaneRuld.GameRun;
				}
					
				if(player.pcWon){
					if (keyCode == FIVE_KEY){
						
						player.current=0;
						PC.setPcnumber(player.plane[player.current]);
						player.pcWon = false;
						player.L++;
						ruld.GameState = PlaneRuld.GameRun;
					}
						
					}
	}
		switch (keyCode) {
		case LEFT_SOFT_KEY:
			break;
		case RIGHT_SOFT_KEY:
			break;

		case FIRE_KEY:
			break;

		}
	
	}

	// 释放
	public void keyReleased(int keyCode) {
		switch (keyCode) {

		}

	}

}
