/*
 * Drives the game as a state machine on gameState. The constructor loads all image sets and enters
 * GAME_LOAD; the next paint builds the map, player, bosses, rules and 30 enemies, then switches to
 * GAME_RUN, and run advances the world one tick at a time. Key presses steer the player, open the
 * in-game menu or restart after game over, and keyPressed returns a state code to its caller. When
 * the player dies, paint plays the death animation, then GAME_OVER closes a striped curtain and
 * shows the final score.
 */
package tordeRia;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FEFCanvas {
	Image[] fishImages = new Image[30];
	MyFish myFish;

	int count = 0;// 鱼张数

	Image[] enemyImages = new Image[60];
	Image[] bossImages = new Image[4];
	Image[] dieImages = new Image[6];
	Boss[] boss = new Boss[3];
	int num = 30;// 鱼个数
	/**
	 * Cumulative slot bounds per size grade: slots 0-9 are grade 0, 10-14 grade 1, 15-19 grade 2,
	 * 20-24 grade 3 and 25-29 grade 4; EnemyFish.init also reads these bounds to count fish per
	 * grade.
	 */
	public static int[] initNum = new int[] { 10, 15, 20, 25, 30, 30 };
	EnemyFish[] enemyFish = new EnemyFish[num];
	SenceMap sence;
	Image[] senceImages = new Image[5];
	GameRule rule;
	Image[] energyImage = new Image[7];
	Image testImage;
	Vector vector;
	GameTools gTool = new GameTools();// 加载图片

	private int blackHeight = 0;
	/**
	 * Arrow y in the in-game menu: 70 selects the first entry and 95 the second, matched exactly
	 * in keyPressed.
	 */
	int arrowH = 70;
	int arrowFrame = 0;
	int deathHeight = 0;
	/**
	 * Death-animation counter: drawDead leaves it at 6, which run uses as the signal to start
	 * closing the curtain, and GAME_LOAD resets it to 0.
	 */
	int frame = 0;
	long starttime = 0;
	long timetaken = 0;
	private final int TIME_PER_FRAME = 150;
	final int WIDTH = 176;
	final int HEIGHT = 204;
	private boolean gameLive = true;
	static final Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	short gameCount;
	short loadwidth;

	short gameState = 30;
	private final byte GAME_LOGO = 0;// ////////////////////////////////////////logo
	private final byte GAME_MENU = 10;// ////////////////////////////////////////主菜单
	final byte GAME_LOAD = 20;// ////////////////////////////////////////load
	private final byte GAME_RUN = 30;// ////////////////////////////////////////跑动游戏
	private final byte GAME_ONMENU = 40;// ////////////////////////////////////////游戏中菜单
	private final byte GAME_WIN = 50;
	private final byte GAME_OVER = 60;// ////////////////////////////////////////游戏结束
	private final byte GAME_RECORD = 70;
	private final byte GAME_RECORD_SEND = 80;

	/**
	 * The digit key codes are the character codes of '0' to '9'.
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

	public FEFCanvas() {
		super();
		gameState = GAME_LOAD;
		for (int i = 0; i < 4; i++)
			InitImg(i);

	}

	public void ReleaseImg() {
		fishImages = null;
		enemyImages = null;
		bossImages = null;
		senceImages = null;
		energyImage = null;
		dieImages = null;

		System.gc();

	}

	public void InitImg(int choose) {
		switch (choose) {
		case 0:
			// The final argument matches each target array's length.
			gTool.createImage(fishImages, "/pao/myFish.c", 0, 30);

			break;
		case 1:
			gTool.createImage(enemyImages, "/pao/enemyFish.c", 0, 60);
			break;
		case 2:
			gTool.createImage(bossImages, "/pao/boss.c", 0, 4);
			break;
		case 3:
			gTool.createImage(senceImages, "/pao/sence.c", 0, 5);
			gTool.createImage(energyImage, "/pao/energy.c", 0, 7);
			gTool.createImage(dieImages, "/pao/dieImage.c", 0, 6);

			break;

		}
	}

	void drawOnMenu(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, WIDTH, 220);

		g.setColor(208, 112, 236);
		g.fillRect(0, 50, WIDTH, 100);

		g.setColor(245, 202, 255);
		g.fillRect(0, 70, WIDTH, 60);

		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_LARGE));

		g.drawString("继续", 88, 75, Graphics.TOP | Graphics.HCENTER);
		g.drawString("返回主菜单", 88, 100, Graphics.TOP | Graphics.HCENTER);

		// Alternating bossImages 0 and 2 on each paint makes the arrow flicker.
		g.drawImage(bossImages[arrowFrame], 10, arrowH, 0);
		if (arrowFrame == 0)
			arrowFrame = 2;
		else
			arrowFrame = 0;

	}

	void drawDead(Graphics g) {
		// Rising phase: 20 paints lift the sprite 2 pixels each while cycling dieImages 0, 1, 2;
		// then six paints show 3, 3, 4, 4, 5, 5 before switching to GAME_OVER.
		if (deathHeight < 40) {
			g.drawImage(dieImages[deathHeight / 2 % 3], myFish.posX,
					myFish.posY - deathHeight, 0);
			deathHeight += 2;

		} else if (frame < 6) {
			g.drawImage(dieImages[frame / 2 % 3 + 3], myFish.posX, myFish.posY
					- deathHeight, 0);
			frame++;
		} else {
			gameState = GAME_OVER;
			deathHeight = 0;
		}

	}

	public void paint(Graphics g) {
		switch (gameState) {
		case GAME_LOAD:
			// Building the world inside paint means GAME_LOAD lasts exactly one paint before
			// GAME_RUN.
			sence = new SenceMap(senceImages, this);
			myFish = new MyFish(fishImages, sence);
			for (int i = 0; i < 3; i++) {
				boss[i] = new Boss(bossImages, sence);
			}
			rule = new GameRule(myFish, enemyFish, boss, energyImage);

			// Only grades 0 and 1 start live; num equals initNum[4], so every slot gets a fish and
			// grade 5 is never created here.
			for (int i = 0; i < num; i++) {
				if (i < initNum[0]) {
					enemyFish[i] = new EnemyFish(enemyImages, sence, 0);
					enemyFish[i].isLive = true;
				} else if (i >= initNum[0] && i < initNum[1]) {
					enemyFish[i] = new EnemyFish(enemyImages, sence, 1);
					enemyFish[i].isLive = true;
				} else if (i >= initNum[1] && i < initNum[2]) {
					enemyFish[i] = new EnemyFish(enemyImages, sence, 2);
					enemyFish[i].isLive = false;
				} else if (i >= initNum[2] && i < initNum[3]) {
					enemyFish[i] = new EnemyFish(enemyImages, sence, 3);
					enemyFish[i].isLive = false;
				} else if (i >= initNum[3] && i < initNum[4]) {
					enemyFish[i] = new EnemyFish(enemyImages, sence, 4);
					enemyFish[i].isLive = false;
				}
			}
			myFish.init();
			blackHeight = 0;
			frame = 0;
			gameState = GAME_RUN;

			break;
		case GAME_RUN:
			sence.draw(g);

			// Draw order sets the layering: map, enemies, player, bosses, then the rule overlay.
			for (int i = 0; i < num; i++) {
				enemyFish[i].draw(g);
			}
			myFish.draw(g);
			for (int i = 0; i < 3; i++) {
				boss[i].draw(g);
			}
			rule.draw(g);
			if (!myFish.isLive) {
				drawDead(g);
			}
			break;
		case GAME_ONMENU:
			drawOnMenu(g);
			break;

		case GAME_OVER:
			g.setClip(0, 0, WIDTH, 208);
			g.setColor(0, 0, 0);
			// Eleven 16-pixel columns: even ones grow down from the top and odd ones grow up from
			// the bottom, each by blackHeight.
			for (int i = 0; i < 11; i++) {
				if (i % 2 == 0) {
					g.fillRect(i * WIDTH / 11, 0, 16, blackHeight);
				}
			}
			for (int i = 0; i < 11; i++) {
				if (i % 2 == 1) {
					g.fillRect(i * WIDTH / 11, 208 - blackHeight, 16,
							208);
				}
			}
			if (blackHeight == HEIGHT) {
				g.setColor(255, 255, 255);
				g.drawString("感谢支持示例工作室", 50, 68, 0);
				g.drawString("您的得分:", 50, 88, 0);
				g.setClip(80, 102, 7, 10);
				// Each digit is cut from scoreImg by a 7-pixel clip, shifting the image 7 pixels
				// left per digit value. For finalScore 754, 754/600 = 1, 154/60 = 2, 34/10 = 3 and
				// then 4, so it shows 12:34, with the colon taken from scoreImg's first 3 pixels.
				g.drawImage(rule.ml.scoreImg, rule.ml.finalScore / 600 * -7
						+ 77, 102, 0);

				g.setClip(87, 102, 7, 10);
				g.drawImage(rule.ml.scoreImg, (rule.ml.finalScore % 600) / 60
						* -7 + 83, 102, 0);

				g.setClip(94, 102, 3, 10);
				g.drawImage(rule.ml.scoreImg, 94, 102, 0);

				g.setClip(101, 102, 7, 10);
				g.drawImage(rule.ml.scoreImg, (rule.ml.finalScore % 60) / 10
						* -7 + 98, 102, 0);

				g.setClip(108, 102, 7, 10);
				g.drawImage(rule.ml.scoreImg, (rule.ml.finalScore % 10) * -7
						+ 105, 102, 0);
			}

			break;

		}
	}

	public void run() {
		switch (gameState) {
		case GAME_RUN:
			// Nothing moves once the player is dead, so drawDead animates over a frozen scene.
			// Movement runs before the rule checks, so they see this tick's positions.
			if (myFish.isLive) {
				myFish.move();
				for (int i = 0; i < num; i++) {
					enemyFish[i].move();
				}
				rule.compareEnemyFish();
				rule.compareMyFish();
				rule.catchOrRun();
				for (int i = 0; i < 3; i++) {
					boss[i].move();
				}
			}
			break;
		case GAME_OVER:
			if (frame >= 6) {
				// The curtain grows 10 pixels per tick and is clamped to HEIGHT, so the equality
				// checks in paint and keyPressed can succeed.
				blackHeight += 10;
				if (blackHeight > HEIGHT) {
					blackHeight = HEIGHT;
				}
			}
			break;

		}
	}

	public int keyPressed(int keyCode) {
		// Returns 30 unless the menu's second entry is chosen; that returns 90 and drops every
		// game object while gameState stays GAME_ONMENU.
		int nextState = GAME_RUN;
		switch (gameState) {

		case GAME_LOGO:
			switch (keyCode) {
			case FIRE_KEY:
			case FIVE_KEY:
				gameState = GAME_MENU;
				break;
			}
			break;
		case GAME_MENU:
			switch (keyCode) {
			case UP_KEY:
			case TWO_KEY:
				break;

			case DOWN_KEY:
			case EIGHT_KEY:
				break;

			case LEFT_KEY:
			case FOUR_KEY:
				break;

			case RIGHT_KEY:
			case SIX_KEY:
				break;

			case FIRE_KEY:
			case FIVE_KEY:

				break;

			case LEFT_SOFT_KEY:

				break;

			case RIGHT_SOFT_KEY:

				break;
			}
			break;

		case GAME_RUN:
			switch (keyCode) {
			case UP_KEY:
			case TWO_KEY:
				myFish.moveUp();
				break;

			case DOWN_KEY:
			case EIGHT_KEY:
				myFish.moveDown();
				break;

			case LEFT_KEY:
			case FOUR_KEY:
				myFish.moveLeft();
				break;

			case RIGHT_KEY:
			case SIX_KEY:
				myFish.moveRight();
				break;

			case FIRE_KEY:
			case FIVE_KEY:

				break;

			case LEFT_SOFT_KEY:

				break;

			case RIGHT_SOFT_KEY:
				gameState = GAME_ONMENU;
				break;
			}
			break;

		case GAME_ONMENU:
			switch (keyCode) {
			case UP_KEY:
			case TWO_KEY:
				arrowH = 70;
				break;

			case DOWN_KEY:
			case EIGHT_KEY:
				arrowH = 95;
				break;

			case LEFT_KEY:
			case FOUR_KEY:

				break;

			case RIGHT_KEY:
			case SIX_KEY:

				break;

			case FIRE_KEY:
			case FIVE_KEY:
				if (arrowH == 70) {
					gameState = GAME_RUN;
				}
				if (arrowH == 95) {
					myFish = null;
					for (int i = 0; i < enemyFish.length; i++) {
						enemyFish[i] = null;
					}
					for (int i = 0; i < boss.length; i++) {
						boss[i] = null;
					}
					rule = null;
					sence = null;
					gameCount = 0;
					nextState = 90;

				}

				break;

			case LEFT_SOFT_KEY:

				break;

			case RIGHT_SOFT_KEY:
				gameState = GAME_RUN;

				break;
			}
			break;

		case GAME_OVER:
			// A key only restarts the game once the curtain has fully closed; clearing the objects
			// and returning to GAME_LOAD makes the next paint rebuild everything.
			if (blackHeight == HEIGHT) {
				myFish = null;
				for (int i = 0; i < enemyFish.length; i++) {
					enemyFish[i] = null;
				}
				for (int i = 0; i < boss.length; i++) {
					boss[i] = null;
				}
				rule = null;
				sence = null;
				gameCount = 0;
				gameState = GAME_LOAD;
			}
			break;

		}
		return nextState;
	}

	public void keyReleased(int keyCode) {
		switch (gameState) {

		case GAME_LOGO:
			switch (keyCode) {

			}
			break;
		case GAME_MENU:
			switch (keyCode) {

			}
			break;

		case GAME_RUN:
			switch (keyCode) {
			case UP_KEY:
			case TWO_KEY:

				// Releasing any direction key stops the player.
				myFish.stopMove();
				break;

			case DOWN_KEY:
			case EIGHT_KEY:

				myFish.stopMove();
				break;

			case LEFT_KEY:
			case FOUR_KEY:
				myFish.stopMove();
				break;

			case RIGHT_KEY:
			case SIX_KEY:
				myFish.stopMove();
				break;

			case FIRE_KEY:
			case FIVE_KEY:

				break;

			case LEFT_SOFT_KEY:

				break;

			case RIGHT_SOFT_KEY:
				break;
			}
			break;

		case GAME_ONMENU:
			switch (keyCode) {

			}
			break;

		}
	}

}
