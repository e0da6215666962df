/*
 * Drives a 176x220 keypad game as a state machine keyed by gameState. paint(g) clears the screen
 * and draws the current state, run() advances one tick, and keyPressed moves between states and
 * menu entries. gameInit loads resources: menu images for mission 0, or game resources over
 * several load ticks for mission 1. loadCount is shared between these paths and means something
 * different in each state: load stage, backdrop frame or game-over slide tick. Pressing a number
 * key records a strike in chinela_coordinate, which the next GAME_RUN paint draws, tests against
 * each NPC and then clears.
 */
package zhang;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameTool
{
	/**
	 * Milliseconds passed to gameRun.timecounter on each GAME_RUN tick of run().
	 */
	private final int TIME_PER_FRAME = 100;
	/**
	 * Screen size, used to clear the whole screen in paint and as the right-hand start of the
	 * game-over slide.
	 */
	final int WIDTH = 176;
	final int HEIGHT = 220;
	/**
	 * Holds one of the GAME_* values; paint, run and keyPressed all branch on it.
	 */
	private int gameState = 0;
	private int menuState = 0;
	/**
	 * Selected entry: 0..5 on the main menu, 0..4 on the high-score screen, or 90..92 on the
	 * option screen, depending on menuState.
	 */
	private int buttonState;
	/**
	 * 0 makes gameInit load menu images; 1 makes it load game resources stage by stage.
	 */
	private int mission;
	/**
	 * Picks the GAME_LOAD branch in run(): when true, resources load and play starts; when false,
	 * images are released and the menu returns.
	 */
	private boolean Alive = true;

	/**
	 * Cycles 0..4 while loading and is passed to paintLoad.
	 */
	private int loadingCounter = 0;
	private final int GAME_LOAD = 0;
	private final int GAME_SHOW_SCORE = 10;
	private final int GAME_START = 20;
	private final int GAME_RUN = 30;
	private final int GAME_OVER = 40;
	private final int GAME_PAUSE = 50;
	private final int GAME_MENU = 60;

	private final int MENU_MAIN = 0;
	private final int MENU_OPTION = 20;
	private final int MENU_HIGH_SCORE = 10;
	private final int MENU_HELP = 30;
	private final int MENU_ABOUT = 40;

	private final int NEW_GAME_BUTTON = 0;
	private final int HIGH_SCORE_BUTTON = 1;
	private final int OPTION_BUTTON = 2;
	private final int HELP_BUTTON = 3;
	private final int ABOUT_BUTTON = 4;
	private final int EXIT_BUTTON = 5;

	/**
	 * Kept apart from the 0..5 button range so buttonState can hold either kind of entry with no
	 * overlap.
	 */
	private final int SOUND_ON = 90;
	private final int SOUND_OFF = 91;
	private final int BACK_BUTTON = 92;

	final int ZERO_KEY = Canvas.KEY_NUM0;
	final int ONE_KEY = Canvas.KEY_NUM1;
	final int TWO_KEY = Canvas.KEY_NUM2;
	final int THREE_KEY = Canvas.KEY_NUM3;
	final int FOUR_KEY = Canvas.KEY_NUM4;
	final int FIVE_KEY = Canvas.KEY_NUM5;
	final int SIX_KEY = Canvas.KEY_NUM6;
	final int SEVEN_KEY = Canvas.KEY_NUM7;
	final int EIGHT_KEY = Canvas.KEY_NUM8;
	public final int NINE_KEY = Canvas.KEY_NUM9;
	/**
	 * Raw negative key codes compared directly with keyCode; they are not mapped through Canvas
	 * game actions.
	 */
	final int UP_KEY = -1;
	final int DOWN_KEY = -6;
	final int LEFT_KEY = -2;
	final int RIGHT_KEY = -5;
	final int FIRE_KEY = -20;
	final int LEFT_SOFT_KEY = -21;
	final int RIGHT_SOFT_KEY = -22;

	private GameTools gametools;
	private Image[][] menuImage;
	private Image[][] OptionImage;
	private Image integralImage;
	private Image[] playerImage;
	private Image[] impactImage;

	/**
	 * Tick counter shared by several states: the load stage in GAME_LOAD, backdrop frames in
	 * GAME_MENU (capped at 14), a cap of 12 in GAME_PAUSE, and slide steps in GAME_OVER.
	 */
	int loadCount;
	/**
	 * Flips between 0 and 1 on each GAME_RUN tick; it picks the NPC image and is passed to several
	 * paint calls.
	 */
	int roleState;
	/**
	 * Set to 1 by a strike key and cleared after the next GAME_RUN paint.
	 */
	int npcState;
	private GamePaint gamePlayer;
	private GameSprite gameRun;
	private GameSprite[] gameNPC;

	public boolean soundKey = true;
	private int backdropStyle;

	Random random;

	int gameNPC_x;
	/**
	 * 0 means no strike is pending; 1..9 is the keypad number pressed.
	 */
	private int chinela_coordinate;

	/**
	 * Left and right offsets of the two game-over images, set to -93 and WIDTH at load stage 1.
	 */
	private int gameover_x0, gameover_x1;

	GameRecord gameRecord;
	long starttime = 0;
	long timetaken = 0;

	/**
	 * Starts in GAME_START with mission 0, so gameInit loads only the menu images; the first run()
	 * tick then moves to GAME_MENU.
	 */
	public GameTool()
	{
		super();
		gametools = new GameTools();
		gameState = GAME_START;
		this.random = new Random();
		this.gamePlayer = new GamePaint();
		this.gameRecord = new GameRecord();
		this.gameRecord.readScore();
		this.gameInit();
	}

	/**
	 * Called once per load tick from run(). For mission 1, loadCount picks the stage: 1 creates
	 * objects and arrays, 2 loads player images, 3 places the NPCs, 4 loads impact images. Stage 1
	 * must run first because the later stages fill the arrays it creates.
	 */
	private void gameInit()
	{
		switch (mission)
		{
		case 0:
			menuImage = new Image[2][5];
			gametools.createImage(menuImage[0], "/zhangImg/Image.c", 3, 5);
			gametools.createImage(menuImage[1], "/zhangImg/Image.c", 8, 5);

			OptionImage = new Image[2][3];
			gametools.createImage(OptionImage[0], "/zhangImg/Image.c", 3, 3);
			gametools.createImage(OptionImage[1], "/zhangImg/Image.c", 8, 3);

			integralImage = gametools.createImage("/zhangImg/Image.c", 25);
			break;

		case 1:
			switch (this.loadCount)
			{
			case 1:
				this.gameRun = new GameSprite();
				gameRun.Replacement();
				this.playerImage = new Image[16];
				this.gameNPC = new GameSprite[4];
				// Both game-over images start off screen and slide inward in run() while in
				// GAME_OVER.
				gameover_x0 = -93;
				gameover_x1 = WIDTH;

				break;
			case 2:
				gametools.createImage(playerImage, "/zhangImg/Image.c", 13, 16);
				break;
			case 3:
				for (int i = 0; i < gameNPC.length; i++)
				{
					this.gameNPC[i] = new GameSprite();
					// nextInt() % 3 lies in -2..2, so its absolute value is 0..2, which gives an x
					// of 18, 51 or 84.
					gameNPC_x = Math.abs(random.nextInt() % 3);
					gameNPC[i].setX(18 + gameNPC_x * 33);
					// An NPC that shares a column with an earlier one is placed 20 above it, and
					// later matches override earlier ones. For example, NPC0 in column 51 sits at
					// y -20, and NPC1 also in 51 gets -40.
					switch (i)
					{
					case 0:
						gameNPC[i].setY(-20);
						break;
					case 1:
						if (gameNPC[i].getX() == gameNPC[i - 1].getX())
						{
							gameNPC[i].setY(gameNPC[i - 1].getY() - 20);
						}
						break;
					case 2:
						if (gameNPC[i].getX() == gameNPC[i - 1].getX())
						{
							gameNPC[i].setY(gameNPC[i - 1].getY() - 20);
						}
						if (gameNPC[i].getX() == gameNPC[i - 2].getX())
						{
							gameNPC[i].setY(gameNPC[i - 2].getY() - 20);
						}
						break;
					case 3:
						if (gameNPC[i].getX() == gameNPC[i - 1].getX())
						{
							gameNPC[i].setY(gameNPC[i - 1].getY() - 20);
						}
						if (gameNPC[i].getX() == gameNPC[i - 2].getX())
						{
							gameNPC[i].setY(gameNPC[i - 2].getY() - 20);
						}
						if (gameNPC[i].getX() == gameNPC[i - 3].getX())
						{
							gameNPC[i].setY(gameNPC[i - 3].getY() - 20);
						}
						break;
					}
				}
				break;
			case 4:
				this.impactImage = new Image[8];
				gametools.createImage(impactImage, "/zhangImg/Image1.c", 0, 8);
				gameRun.setImpactImage(impactImage);
				break;
			}
			break;

		}
	}

	/**
	 * Drops the image references and asks for garbage collection. The menu images are among them,
	 * so they must be reloaded before any menu is drawn again.
	 */
	public void release()
	{
		impactImage = null;
		menuImage = null;
		OptionImage = null;
		integralImage = null;
		playerImage = null;
		System.gc();
	}

	/**
	 * Always clears to black first. In GAME_RUN it also resolves any pending strike, so drawing
	 * has side effects on game state.
	 */
	public void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, WIDTH, HEIGHT);

		switch (this.gameState)
		{
		case GAME_LOAD:
			// Pre-increment followed by mod 5 cycles the counter 1,2,3,4,0.
			this.loadingCounter = (++this.loadingCounter) % 5;
			gamePlayer.paintLoad(g, loadingCounter);
			break;
		case GAME_START:
			gamePlayer.paint(g);
			break;
		case GAME_SHOW_SCORE:
			gamePlayer.paintShowScore(g);
			break;
		// Redraws the last game scene, always with NPC image 5, and adds the sliding game-over
		// images on top.
		case GAME_OVER:
			gameRun.paintGame(g, this.playerImage[0], this.playerImage[1],
					this.playerImage[2]);

			for (int i = 0; i < gameNPC.length; i++)
			{
				gameNPC[i].paintNPC(g, this.playerImage[5]);
			}
			gameRun.paintChinela(g, this.playerImage[7], this.playerImage[8],
					this.playerImage[9], npcState, chinela_coordinate);
			gameRun.paintGameOver(g, this.playerImage[14], this.playerImage[15],
					gameover_x0, gameover_x1);
			gameRun.paintMultiple(g, this.playerImage[3], this.playerImage[4]);
			gameRun.paintHP(g, this.playerImage[10]);
			gameRun.paintIntegral(g, this.playerImage[11], roleState);

			gameRun.paintTime(g, this.playerImage[12]);
			gameRun.paintPlayerIntegral(g, this.playerImage[13]);
			break;
		case GAME_RUN:
			gameRun.paintGame(g, this.playerImage[0], this.playerImage[1],
					this.playerImage[2]);

			// roleState alternates every tick, so the NPCs alternate between player images 5 and
			// 6.
			switch (roleState)
			{
			case 0:
				for (int i = 0; i < gameNPC.length; i++)
				{
					gameNPC[i].paintNPC(g, this.playerImage[5]);
				}
				break;
			case 1:
				for (int i = 0; i < gameNPC.length; i++)
				{
					gameNPC[i].paintNPC(g, this.playerImage[6]);
				}
				break;
			}
			// stack NPCs that share a column and are still above the screen
			for (int i = 1; i < gameNPC.length; i++)
			{
				// Only earlier NPCs are compared, and only while both are still above the screen
				// (y < 0). A later match wins, so the NPC ends up 20 above the last NPC it shares
				// a column with.
				for (int j = 0; j < i; j++)
				{
					if (gameNPC[i].getX() == gameNPC[j].getX()
							&& gameNPC[j].getY() < 0 && gameNPC[i].getY() < 0)
					{
						gameNPC[i].setY(gameNPC[j].getY() - 20);
					}
				}
			}
			gameRun.paintMultiple(g, this.playerImage[3], this.playerImage[4]);
			gameRun.paintHPFlicker(g, roleState);
			gameRun.paintChinela(g, this.playerImage[7], this.playerImage[8],
					this.playerImage[9], npcState, chinela_coordinate);
			// Collision is tested only when a strike is pending; the reset below makes each key
			// press strike once.
			if (this.chinela_coordinate != 0)
			{
				for (int i = 0; i < gameNPC.length; i++)
				{
					gameNPC[i].isCollidingWith(this.chinela_coordinate);
				}
			}
			this.chinela_coordinate = 0;
			this.npcState = 0;
			gameRun.paintCool(g);

			gameRun.paintIntegral(g, this.playerImage[11], roleState);
			gameRun.paintHP(g, this.playerImage[10]);

			gameRun.paintTime(g, this.playerImage[12]);
			gameRun.paintPlayerIntegral(g, this.playerImage[13]);
			gameRun.paintWarnning(g, roleState);
			break;
		case GAME_PAUSE:
			paintMenu(g);
			break;
		case GAME_MENU:
			paintMenu(g);
			break;
		}
	}

	/**
	 * Handles only GAME_PAUSE and GAME_MENU; it picks the screen from menuState and passes
	 * buttonState for highlighting.
	 */
	private void paintMenu(Graphics g)
	{
		switch (this.gameState)
		{
		case GAME_PAUSE:
			switch (this.menuState)
			{
			case MENU_MAIN:
				gamePlayer.paintPause(g, this.menuImage, this.buttonState);
				break;
			case MENU_OPTION:
				gamePlayer.paintOption(g, this.OptionImage, this.buttonState);
				break;

			case MENU_HELP:
				gamePlayer.paintHelp(g);
				break;
			}
			break;

		case GAME_MENU:
			switch (this.menuState)
			{
			case MENU_MAIN:
				// The backdrop animates while loadCount counts up to 14, and the menu appears once
				// run() holds it there. Since a fire press resets loadCount, the animation replays
				// after returning to the main menu.
				if (loadCount < 14)
				{
					gamePlayer.paintMenuBackdrop(g, this.menuImage[1],
							this.backdropStyle, this.loadCount);
				}
				if (loadCount >= 14)
				{
					gamePlayer.paintMenu(g, this.menuImage, this.buttonState);
				}
				break;
			case MENU_HIGH_SCORE:
				gamePlayer.paintHighScore(g, this.integralImage,
						this.buttonState);
				break;
			case MENU_OPTION:
				gamePlayer.paintOption(g, this.OptionImage, this.buttonState);
				break;

			case MENU_HELP:
				gamePlayer.paintHelp(g);
				break;
			case MENU_ABOUT:
				gamePlayer.paintAbout(g);
				break;
			}
			break;
		}
	}

	/**
	 * Advances one tick. Each state uses loadCount in its own way, and keyPressed resets it to 0
	 * on every fire press.
	 */
	public void run()
	{
		switch (this.gameState)
		{
		case GAME_LOAD:
			// The increment comes before gameInit, so a load that begins at 0 runs stages 1
			// through 4; ticks 5 to 9 load nothing.
			this.loadCount++;
			if (this.Alive)
			{
				this.gameInit();
			}
			else
			{
				this.release();
			}
			// On tick 10, play starts with loadCount back at 0, which the GAME_OVER slide later
			// counts from.
			if (this.loadCount >= 10)
			{
				if (this.Alive)
				{
					this.gameState = GAME_RUN;
					this.loadCount = 0;
				}
				else
				{
					this.gameState = GAME_MENU;
					this.Alive = true;
				}
			}
			break;
		case GAME_START:
			this.gameState = GAME_MENU;
			break;
		case GAME_RUN:
			// Toggles 0 to 1 and back.
			this.roleState++;
			if (this.roleState > 1)
			{
				this.roleState = 0;
			}
			for (int i = 0; i < gameNPC.length; i++)
			{
				gameNPC[i].move();
			}
			gameRun.timecounter(TIME_PER_FRAME);
			// The game ends once getHP_Y reaches 10.
			if (gameRun.getHP_Y() >= 10)
			{
				this.gameState = GAME_OVER;
			}
			break;
		case GAME_OVER:
			loadCount++;

			// Six steps of 20: x0 goes from -93 to 27 and x1 from 176 to 56, after which the
			// images stay put.
			if (loadCount < 7)
			{
				gameover_x0 += 20;
				gameover_x1 -= 20;
			}
			break;
		case GAME_PAUSE:
			// Holds at 12.
			loadCount++;
			if (loadCount > 12)
			{
				loadCount = 12;
			}
			break;
		case GAME_MENU:
			// Held at 14 so paintMenu keeps showing the menu rather than the backdrop.
			loadCount++;
			if (loadCount > 14)
			{
				loadCount = 14;
			}
			break;
		}
	}

	/**
	 * Returns 30 normally, or 90 when an exit entry is fired, after turning sound off and
	 * releasing images.
	 */
	public int keyPressed(int keyCode)
	{
		int code = 30;
		// number keys 1-9 select a strike position
		if (this.gameState == GAME_RUN && keyCode >= ONE_KEY
				&& keyCode <= NINE_KEY)
		{
			// KEY_NUM codes are consecutive, so this gives the digit: KEY_NUM7 - KEY_NUM0 = 7.
			// Keys 2, 5 and 8 also reach the switch below, but GAME_RUN has no action there.
			this.chinela_coordinate = keyCode - ZERO_KEY;
			this.npcState = 1;
		}
		switch (keyCode)
		{
		case UP_KEY:
		case TWO_KEY:
			switch (this.gameState)
			{
			case GAME_PAUSE:
				switch (this.menuState)
				{
				case MENU_MAIN:
					// The pause menu has two entries, 0 (resume) and 4 (exit), so up and down both
					// toggle between them.
					if (buttonState == NEW_GAME_BUTTON)
					{
						buttonState = 4;
					}
					else
					{
						buttonState = NEW_GAME_BUTTON;
					}
					break;
				case MENU_OPTION:
					buttonState--;
					if (buttonState < SOUND_ON)
					{
						buttonState = BACK_BUTTON;
					}
					break;
				}
				break;
			case GAME_MENU:
				// Decrement first, then wrap per screen: from 0 on the main menu, -1 wraps to
				// EXIT_BUTTON (5). On help and about no wrap applies, and leaving resets the value
				// anyway.
				buttonState--;
				switch (this.menuState)
				{
				case MENU_MAIN:
					if (buttonState < NEW_GAME_BUTTON)
					{
						buttonState = EXIT_BUTTON;
					}
					break;
				case MENU_OPTION:
					if (buttonState < SOUND_ON)
					{
						buttonState = BACK_BUTTON;
					}
					break;
				// The high-score screen wraps over 0..4.
				case MENU_HIGH_SCORE:
					if (buttonState < NEW_GAME_BUTTON)
					{
						buttonState = EXIT_BUTTON - 1;
					}
					break;
				}
				break;
			}
			break;

		case RIGHT_SOFT_KEY:
			switch (this.gameState)
			{
			case GAME_RUN:
				// Entering pause always selects resume first.
				gameState = GAME_PAUSE;
				buttonState = NEW_GAME_BUTTON;
				break;
			}
			break;

		case DOWN_KEY:
		case EIGHT_KEY:
			switch (this.gameState)
			{
			case GAME_PAUSE:
				switch (this.menuState)
				{
				case MENU_MAIN:
					if (buttonState == NEW_GAME_BUTTON)
					{
						buttonState = 4;
					}
					else
					{
						buttonState = NEW_GAME_BUTTON;
					}
					break;
				case MENU_OPTION:
					buttonState++;
					if (buttonState > BACK_BUTTON)
					{
						buttonState = SOUND_ON;
					}
					break;

				}
				break;
			case GAME_MENU:
				buttonState++;
				switch (this.menuState)
				{
				case MENU_MAIN:
					if (buttonState > EXIT_BUTTON)
					{
						buttonState = NEW_GAME_BUTTON;
					}
					break;
				case MENU_OPTION:
					if (buttonState > BACK_BUTTON)
					{
						buttonState = SOUND_ON;
					}
					break;
				case MENU_HIGH_SCORE:
					if (buttonState > EXIT_BUTTON - 1)
					{
						buttonState = NEW_GAME_BUTTON;
					}
					break;
				}
				break;
			}
			break;
		case FIVE_KEY:
		case FIRE_KEY:
			switch (this.gameState)
			{
			case GAME_START:
				this.gameState=GAME_MENU;
				break;
			case GAME_PAUSE:
				switch (this.menuState)
				{
				case MENU_MAIN:
					switch (buttonState)
					{
					case NEW_GAME_BUTTON:
						gameState = GAME_RUN;
						break;
					// Pause entry 4 exits, just like EXIT_BUTTON on the main menu.
					case 4:
						code = 90;
						soundKey = false;
						release();
						break;
					}
					break;
				case MENU_OPTION:
					switch (buttonState)
					{
					case SOUND_ON:
						soundKey = true;
						buttonState = BACK_BUTTON;
						break;
					case SOUND_OFF:
						soundKey = false;
						buttonState = BACK_BUTTON;
						break;
					case BACK_BUTTON:
						menuState = MENU_MAIN;
						// nextInt() % 4 lies in -3..3, so the absolute value picks a backdrop
						// style from 0..3.
						backdropStyle = Math.abs(random.nextInt() % 4);
						buttonState = NEW_GAME_BUTTON;
						break;
					}
					break;
				case MENU_HELP:
					menuState = MENU_MAIN;
					backdropStyle = Math.abs(random.nextInt() % 4);
					buttonState = NEW_GAME_BUTTON;
					break;
				}
				break;
			case GAME_MENU:
				switch (this.menuState)
				{
				case MENU_MAIN:
					switch (buttonState)
					{
					case NEW_GAME_BUTTON:
						// Together with loadCount = 0 after the switch, this makes run() load
						// mission 1 from stage 1.
						gameState = GAME_LOAD;
						this.Alive = true;
						mission = 1;
						break;
					case HIGH_SCORE_BUTTON:
						menuState = MENU_HIGH_SCORE;
						// The stored best score is handed to the painter before the high-score
						// screen is drawn.
						gamePlayer.setPlayerIntegral(gameRecord.maxIntegral);
						buttonState = NEW_GAME_BUTTON;
						break;
					case OPTION_BUTTON:
						menuState = MENU_OPTION;
						// The option screen opens with SOUND_ON selected, inside the 90..92 range.
						buttonState = SOUND_ON;
						break;
					case HELP_BUTTON:
						menuState = MENU_HELP;
						break;
					case ABOUT_BUTTON:
						menuState = MENU_ABOUT;
						break;
					case EXIT_BUTTON:
						code = 90;
						soundKey = false;
						release();
						break;
					}
					break;
				case MENU_HIGH_SCORE:
					menuState = MENU_MAIN;
					backdropStyle = Math.abs(random.nextInt() % 4);
					buttonState = NEW_GAME_BUTTON;
					break;
				case MENU_OPTION:
					switch (buttonState)
					{
					case SOUND_ON:
						soundKey = true;
						buttonState = BACK_BUTTON;
						break;
					case SOUND_OFF:
						soundKey = false;
						buttonState = BACK_BUTTON;
						break;
					case BACK_BUTTON:
						menuState = MENU_MAIN;
						backdropStyle = Math.abs(random.nextInt() % 4);
						buttonState = NEW_GAME_BUTTON;
						break;
					}
					break;
				case MENU_HELP:
					menuState = MENU_MAIN;
					backdropStyle = Math.abs(random.nextInt() % 4);
					buttonState = NEW_GAME_BUTTON;
					break;
				case MENU_ABOUT:
					menuState = MENU_MAIN;
					backdropStyle = Math.abs(random.nextInt() % 4);
					buttonState = NEW_GAME_BUTTON;
					break;
				}
				break;
			case GAME_OVER:
				gameState = GAME_SHOW_SCORE;
				// Builds the score entry: points, time folded into one number, and
				// getMaxLoadCount.
				int[]gametime = gameRun.getGameTime();
				int[] playerintegral = new int[3];
				playerintegral[0] = gameRun.getPlayerIntegral();
				// gametime[0] is the lowest digit, so {5,3,2,0} gives 5 + 30 + 200 + 0 = 235.
				playerintegral[1] = gametime[0]
						+ gametime[1]*10+gametime[2]*100+gametime[3]*1000;
				playerintegral[2] = gameRun.getMaxLoadCount();
				gamePlayer.setPlayIntegral(playerintegral);
				// Compositor and then SaveNew run only when compare accepts the new entry.
				if (gameRecord.compare(playerintegral))
				{
					gameRecord.Compositor();
					gameRecord.SaveNew();
				}
				break;
			case GAME_RUN:
				break;
			case GAME_SHOW_SCORE:
				gameState = GAME_MENU;
				buttonState = NEW_GAME_BUTTON;
				// Resets gameRun so the next game starts fresh. gameInit does not create a new
				// gameRun until load stage 1 runs again.
				gameRun.Replacement();
				break;
			}
			// Runs after every fire press in any state, which restarts the menu backdrop and makes
			// loading begin at stage 1.
			loadCount = 0;
			break;

		}
		return code;

	}

	/**
	 * Releases are ignored; all input takes effect on press.
	 */
	public void keyReleased(int keyCode)
	{
	}

}
