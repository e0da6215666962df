/*
 * Runs the game's menu screens as a state machine in MenuState. KeyP turns key codes into state
 * and cursor changes, and DrawSelf draws the screen for the current state and returns a delay
 * value: 10 normally, 20 after the first item is chosen, 60 once the exit curtain has closed.
 * Images come from GameRecord through InitImg, and each state needs its set loaded first: MenuBack
 * always, back for the title, and hand, ziOne and ziTwo for the menu. The music screen reads and
 * changes the shared Role_Canvas.volume, and help and about share the page index HelpNum.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameMenu {
	/**
	 * Starts at title; values 0 to 4 match menu item indexes, so a chosen KeyNumber is stored
	 * directly as the new state.
	 */
	int MenuState = 10;
	Image back[];// 背景
	Image MenuBack[];// 背景
	Image ziOne[];// 文字1
	Image ziTwo[];// 文字2
	Image hand[];

	final int title = 10;
	final int menu = 0;
	final int music = 1;
	final int help = 2;
	final int about = 3;
	final int exit = 4;

	int SW;
	int SH;
	GameRecord record;
	/**
	 * menuNumber is the pending menu animation set by KeyP: 0 none, 1 wrap from top to bottom, 2
	 * wrap from bottom to top, 3 selection confirmed.
	 */
	int menuNumber = 0;
	int MenuCount = 0;
	/**
	 * true shows the yes/no prompt and false runs the closing curtain; nothing in this class sets
	 * it back to true.
	 */
	boolean exitBool = true;
	int exitY;// Y轴座标
	int exitH; // 高

	int[][] RGB = new int[][] { { 0, 0, 0 }, { 255, 255, 255 }, { 107, 248, 0 },
			{ 238, 248, 194 }, { 10, 95, 4 }, { 38, 90, 114 } };
	String[][] aboutStr = new String[][] {
			{ "发行：", "示例发行", "网址:  ", "www.", "publisher", ".example " },
			{ "开发商:", "示例开发组 ", "网址: ", "www.devstudio", ".example", "电话: " },
			{ "000-00000000", "邮箱: ", "support@devstudio", ".example" } };
	String[][] helpStr = new String[][] { { "欢迎来到点点部落", "开始：", "进入游戏", "音乐：", "控制音量大小",
			"帮助：" }, { "游戏的帮助信息", "关于：", "游戏的关于信息", "退出：", "退出本游戏",
			"游戏中按右软键" }, { "可返回主菜单", "有4款小游戏在等你", "祝您在点点部落", "玩游戏愉快！" } };
	/**
	 * jianCount is shared by every animated key drawn, so two animated keys on one screen each
	 * advance it.
	 */
	int jianCount = 0;
	int HelpNum = 0;
	int KeyNumber = 0;

	public GameMenu(GameRecord record, int ww, int hh) {
		this.record = record;
		SW = ww;
		SH = hh;
	}

	public void InitData() {
		// The curtain starts as a zero-height band at the vertical centre; drawExit builds on
		// these values, so InitData must run before the exit animation.
		exitY = SH / 2;// Y轴座标
		exitH = 0; // 高
	}

	/*************************************************************************
	 * 下面是图片资源处理
	 ************************************************************************/

	// 释放图片资源处理
	public void ReleaseImg() {
		back = null;
		hand = null;
		MenuBack = null;
		ziOne = null;
		ziTwo = null;
		// DrawSelf always draws MenuBack[0], so at least state 1 must be reloaded through InitImg
		// before drawing again.
		System.gc();
	}

	// 初始化图片资源处理
	public void InitImg(int state) {
		if (state == 0) {// 标题画面图片
			String[] name = { "m0", "Menu_13" };
			back = record.Record_Init(name, "menu/");
		} else if (state == 1) {// 手形图标与背景图片
			String[] name = { "s1", "s2" };
			// By use below, MenuBack[0] is the menu background, [1] the image drawn as the exit
			// curtain closes, and [2] the two-half key strip for drawJian.
			String[] name1 = { "menu/m1", "FireAntLogo/logo3", "menu/jj1" };
			hand = record.Record_Init(name, "menu/");
			MenuBack = record.Record_Init(name1, "");
		} else if (state == 2) {// 菜单文字图片
			String[] name = { "a0", "a1", "a2", "a3", "a4" };
			String[] name1 = { "b0", "b1", "b2", "b3", "b4" };
			ziOne = record.Record_Init(name, "menu/");
			ziTwo = record.Record_Init(name1, "menu/");
		}
	}

	/*************************************************************************
	 * 下面是画菜单处理
	 ************************************************************************/
	// 画菜单界面
	public int DrawSelf(Graphics g) {
		// Only a confirmed item 0 and a finished exit curtain change this returned value.
		int time = 10;
		// 刷背景
		g.drawImage(MenuBack[0], SW / 2 - MenuBack[0].getWidth() / 2, SH / 2
				- MenuBack[0].getHeight() / 2, 0);
		switch (MenuState) {

		case menu:// 进入菜单画面
			int h1 = 40;
			int h2 = 30;
			switch (menuNumber) {
			// Wrap after pressing up at the top: KeyP left KeyNumber at -1, and each frame moves
			// it down one, so with five items it runs 0, 1, 2, 3, 4 and stops at the last item.
			case 1:
				KeyNumber++;
				if (KeyNumber >= ziOne.length - 1) {
					menuNumber = 0;
				}
				break;
			// Wrap after pressing down at the bottom: from ziOne.length the cursor climbs back one
			// item per frame to 0.
			case 2:
				KeyNumber--;
				if (KeyNumber <= 0) {
					menuNumber = 0;
				}
				break;
			// The chosen item is drawn with the second hand and its highlight text for three
			// frames; then item 0 returns 20 every third frame, and any other item becomes the new
			// MenuState.
			case 3:
				for (int i = 0; i < ziTwo.length; i++) {
					if (KeyNumber == i) {
						g.drawImage(hand[1], 30, h1 + i * h2, 0);
						g.drawImage(ziTwo[i], SW / 2 - ziTwo[i].getWidth() / 2,
								h1 + i * h2, 0);
					} else {
						g.drawImage(ziOne[i], SW / 2 - ziOne[i].getWidth() / 2,
								h1 + i * h2, 0);
					}
				}
				MenuCount++;
				if (MenuCount > 2) {
					MenuCount = 0;
					if (KeyNumber == 0) {
						time = 20;
					} else {
						MenuState = KeyNumber;
					}
				}
				break;
			}
			// During the highlight the normal list is skipped because case 3 already drew it.
			if (menuNumber != 3) {
				for (int i = 0; i < ziOne.length; i++) {
					if (KeyNumber == i) {
						g.drawImage(hand[0], 30, h1 + i * h2, 0);
					}
					g.drawImage(ziOne[i], SW / 2 - ziOne[i].getWidth() / 2, h1
							+ i * h2, 0);
				}
			}
			break;
		case music:// 进入音乐菜单

			draw_Rect(g, MenuState);

			g.drawImage(ziTwo[1], SW / 2 - ziOne[1].getWidth() / 2, 15, 0);

			// 画左键
			drawJian(g, 20, 140, "左", MenuBack[2], "不动");
			// 画右键
			drawJian(g, SW - 20 - MenuBack[2].getWidth() / 2, 140, "右",
					MenuBack[2], "不动");

			g.setColor(38, 90, 114);
			// One bar per 20 volume: at volume 60 there are three bars at x 65, 75 and 85, 10, 15
			// and 20 high, all ending at y 150.
			for (int i = 0; i < Role_Canvas.volume / 20; i++) {
				g.fillRect(65 + i * 10, 140 - i * 5, 5, 10 + i * 5);
			}
			// 文字
			g.setColor(0, 0, 0);
			// 返回
			g.drawString("返回", SW - g.getFont().stringWidth("返回") - 10,
					SH - 40, 0);

			break;
		case help:// 进入帮助菜单

			draw_Rect(g, MenuState);
			DrawMenuString(g, helpStr);
			g.drawImage(ziTwo[2], SW / 2 - ziOne[2].getWidth() / 2, 15, 0);

			break;
		case about:// 进入关于菜单

			draw_Rect(g, MenuState);
			DrawMenuString(g, aboutStr);
			g.drawImage(ziTwo[3], SW / 2 - ziOne[3].getWidth() / 2, 15, 0);

			break;
		case exit:// 进入退出菜单
			if (drawExit(g, exitBool)) {
				time = 60;
			}
			break;
		case title:
			g.drawImage(back[0], SW / 2 - back[0].getWidth() / 2, SH / 2
					- back[0].getHeight() / 2, 0);
			g.drawImage(back[1], SW / 2 - back[1].getWidth() / 2, SH / 7 * 6, 0);
			break;
		}

		// Any state other than menu clears a pending animation so it does not replay on return.
		if (MenuState != menu) {
			menuNumber = 0;
		}
		return time;
	}

	/** 退出程序提示框 */
	public boolean drawExit(Graphics g, boolean k) {
		if (k) {// 画提示框
				// 画矩形框
			draw_Rect(g, MenuState);
			// 贴文字
			g.drawImage(ziOne[4], SW / 2 - ziOne[4].getWidth() / 2, 130, 0);
			g.setColor(0, 0, 0);
			// 是
			g.drawString("是", 10, SH - 30, 0);
			// 否
			g.drawString("否", SW - g.getFont().stringWidth("否") - 10, SH - 30, 0);
		} else {
			// 退出黑幕动画
			g.setColor(0, 0, 0);
			// Each frame moves the band's top up 10 and grows it 20, so it stays centred; with SH
			// 200, exitY reaches 0 on the tenth frame and the method returns true.
			g.fillRect(0, exitY -= 10, SW, exitH += 20);
			if (exitY <= 50) {
				// 刷背景
				g.drawImage(MenuBack[1], SW / 2 - MenuBack[1].getWidth() / 2,
						SH / 2 - MenuBack[1].getHeight() / 2, 0);
			}
			if (exitY <= 0) {
				// 全退出
				return true;
			}
		}
		return false;
	}

	/**
	 * 画矩形背景
	 */
	public void draw_Rect(Graphics g, int state) {

		if (state != exit) {
			g.setColor(RGB[3][0], RGB[3][1], RGB[3][2]);
			// The exit prompt uses a shorter box starting at y 120, so the menu background shows
			// above it.
			g.fillRoundRect(5, 15, SW - 10, SH - 20, 10, 10);
		} else {
			g.setColor(RGB[3][0], RGB[3][1], RGB[3][2]);
			g.fillRoundRect(5, 120, SW - 10, SH - 130, 10, 10);
		}
	}

	/** 输出菜单文字信息 */
	public void DrawMenuString(Graphics g, String[][] str) {
		int x1, y1;
		x1 = 10;
		y1 = 40;
		int h = 20;
		g.setColor(0, 0, 0);// 字体
		// Only the current page of str is drawn, 20 pixels per line from y 40, so HelpNum must be
		// a valid row of str.
		for (int i = 0; i < str[HelpNum].length; i++) {
			g.drawString(str[HelpNum][i], x1, y1 + h * i, 0);
		}
		g.drawString("返回", SW - g.getFont().stringWidth("返回") - 10, SH - 40, 0);

		// The first page shows only a right arrow, the last page only a left arrow, and middle
		// pages both.
		if (HelpNum == 0) {
			drawJian(g, SW - 10 - MenuBack[2].getWidth() / 2, 20, "右", MenuBack[2],
					"动");
		} else if (HelpNum == str.length - 1) {
			drawJian(g, 10, 20, "左", MenuBack[2], "动");

		} else {
			drawJian(g, 10, 20, "左", MenuBack[2], "动");
			drawJian(g, SW - 10 - MenuBack[2].getWidth() / 2, 20, "右", MenuBack[2],
					"动");
		}

	}

	/** 画键 */
	public void drawJian(Graphics g, int x, int y, String s, Image img,
			String state) {

		// img holds two key graphics side by side; the clip shows half its width, and for 左 the
		// image is shifted left by that half so its right half shows.
		int xx = x, yy = y;
		int ww = 0;
		if (s == "右")
			ww = 0;
		if (s == "左") {
			ww = img.getWidth() / 2;

		}
		// 动态键左右抖动
		if (state == "动") {
			// Animated keys nudge right by 0, 1, 2, 1 pixels in a four-frame cycle.
			switch (jianCount) {

			case 1:
				xx++;
				break;
			case 2:
				xx += 2;
				break;
			case 3:
				xx++;
				break;
			default:
				break;
			}
			jianCount++;
			if (jianCount > 3) {
				jianCount = 0;
			}
		}
		g.setClip(xx, yy, img.getWidth() / 2, img.getHeight());
		g.drawImage(img, xx - ww, yy, 0);
		// The clip is reset to the full screen so later drawing is not cut off.
		g.setClip(0, 0, SW, SH);

	}

	// 按键处理
	public void KeyP(int key) {
		switch (MenuState) {
		case menu:// 进入菜单画面
			switch (key) {
			case GameRecord.UP_KEY:
			case GameRecord.TWO_KEY:
				// 上按键
				if (KeyNumber-- <= 0) {
					menuNumber = 1;
				}
				break;
			case GameRecord.DOWN_KEY:
			case GameRecord.EIGHT_KEY:
				// 下按键
				if (KeyNumber++ >= ziOne.length - 1) {
					menuNumber = 2;
				}

				break;
			case GameRecord.FIRE_KEY:
			case GameRecord.LEFT_SOFT_KEY:
			case GameRecord.FIVE_KEY:
				// 中按键
				KeyNumber = Math.max(0, Math.min(KeyNumber, ziOne.length - 1));
				menuNumber = 3;
				break;
			}
			break;
		case music:// 进入音乐菜单
			switch (key) {
			case GameRecord.RIGHT_SOFT_KEY:
				MenuState = menu;
				break;
			case GameRecord.RIGHT_KEY:
			case GameRecord.SIX_KEY:
				// 右按键
				if (Role_Canvas.volume < 100) {
					Role_Canvas.volume += 20;
				}
				break;
			case GameRecord.LEFT_KEY:
			case GameRecord.FOUR_KEY:
				// 左按键
				if (Role_Canvas.volume > 0) {
					Role_Canvas.volume -= 20;
				}
				break;
			}
			break;
		case help:// 进入帮助菜单
			switch (key) {
			case GameRecord.RIGHT_SOFT_KEY:
				MenuState = menu;
				// Leaving help or about resets the shared page to the first one.
				HelpNum = 0;
				break;
			case GameRecord.RIGHT_KEY:
			case GameRecord.SIX_KEY:
				if (HelpNum < helpStr.length - 1) {
					HelpNum++;
				}
				break;
			case GameRecord.LEFT_KEY:
			case GameRecord.FOUR_KEY:
				if (HelpNum > 0) {
					HelpNum--;
				}
				break;
			}
			break;
		case about:// 进入关于菜单
			switch (key) {
			case GameRecord.RIGHT_SOFT_KEY:
				MenuState = menu;
				HelpNum = 0;
				break;
			case GameRecord.RIGHT_KEY:// 右按
			case GameRecord.SIX_KEY:
				if (HelpNum < aboutStr.length - 1) {
					HelpNum++;
				}
				break;
			case GameRecord.LEFT_KEY:// 左按
			case GameRecord.FOUR_KEY:
				if (HelpNum > 0) {
					HelpNum--;
				}
				break;
			}
			break;
		case exit:// 进入退出菜单
			switch (key) {
			case GameRecord.FIRE_KEY:
			case GameRecord.LEFT_SOFT_KEY:
			case GameRecord.FIVE_KEY:
				// 是
				exitBool = false;
				break;
			case GameRecord.RIGHT_SOFT_KEY:
				// 否
				MenuState = menu;
				break;
			}
			break;
		case title:
			// Any key on the title screen opens the menu.
			MenuState = menu;
			break;
		}
	}

}
