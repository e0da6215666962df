/*
 * Draws the screens of a 176x220 handheld game onto an MIDP Graphics: loading text, menu
 * transition wipes, main menu, high-score table, options, help, about, pause and end-of-round
 * score. Menu highlighting works by comparing the caller's select value with the button constants
 * and switching that entry's text to red. Scores reach the painter through setPlayerIntegral (the
 * five-row ranking table) and setPlayIntegral (the current round), and later paints read them.
 * Several methods narrow the clip rectangle and leave it narrowed, so the next full-screen paint
 * must reset it first, as paintMenu does.
 */
package zhang;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GamePaint {

	/**
	 * Screen size in pixels; the fixed coordinates used in the paint methods are laid out for this
	 * size.
	 */
	final int WIDTH = 176;
	final int HEIGHT = 220;
	/**
	 * Main-menu index values compared with paintMenu's select argument; 0 also highlights the
	 * first pause entry.
	 */
	private final int NEW_GAME_BUTTON = 0; // 开始新游戏
	private final int HIGH_SCORE_BUTTON = 1; // 查看高分榜
	private final int OPTION_BUTTON = 2; // 选项
	private final int HELP_BUTTON = 3; // 帮助
	private final int ABOUT_BUTTON = 4; // 关于游戏
	private final int EXIT_BUTTON = 5; // 退出游戏

	/**
	 * Selection values for paintOption; they lie outside the 0 to 5 main-menu range.
	 */
	private final int SOUND_ON = 90;
	private final int SOUND_OFF = 91;
	private final int BACK_BUTTON = 92;

	/**
	 * Static, so one running total is shared by all GamePaint instances.
	 */
	private static long Return_time = 0;
	/**
	 * Ranking table of five rows, each {score, time, best combo}; setPlayerIntegral replaces it as
	 * a whole.
	 */
	int playerIntegral[][] = new int[5][3];
	int playIntegral[] = new int[3];// 本局分数、时间、最高连击

	public long getReturn_time() {
		return Return_time;
	}

	/**
	 * Adds to the running total instead of replacing it: calls with 300 and then 200 leave
	 * getReturn_time() at 500.
	 */
	public void setReturn_time(long returntime) {
		Return_time += returntime;
	}

	/**
	 * Fills the whole screen and then the inner panel at (20,10) in the same black, so the result
	 * is plain black.
	 */
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, WIDTH, HEIGHT);

		g.setColor(0x000000);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);
	}

	public void paintLoad(Graphics g, int count) {
		g.setColor(0x000000);
		g.fillRect(0, 0, WIDTH, HEIGHT);

		g.setColor(0xffffff);
		// count sets how many dots follow LOADING and must be 0 to 5, or substring throws; count 3
		// gives LOADING...
		g.drawString("LOADING" + ".....".substring(0, count), WIDTH / 2 - 13,
				HEIGHT / 2, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * Draws one frame of a transition wipe: state picks the pattern and changespeed its progress.
	 * Each pattern only sets the clip rectangle before filling black, so the black area grows as
	 * the caller raises changespeed. The clip stays at the last region set.
	 */
	public void paintMenuBackdrop(Graphics g, Image[] backdrop, int state,
			int changespeed) {

		switch (state) {
		case 0:
			// Four horizontal bands start at y 0, 52, 104 and 156, each changespeed*4 tall; at
			// changespeed 13 each band is 52 tall and the bands meet, covering down to y 208.
			for (int i = 0; i < 208; i += 52) {
				g.setClip(0, i, WIDTH, changespeed * 4);
				g.setColor(0x000000); // 色块
				g.fillRect(0, 0, WIDTH, HEIGHT);
				g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);
			}
			break;
		case 1:
			// Four vertical bands start at x 0, 44, 88 and 132, each changespeed*4 wide; at
			// changespeed 11 they meet across the full 176 width.
			for (int i = 0; i < WIDTH; i += 44) {
				g.setClip(i, 0, changespeed * 4, HEIGHT);
				g.setColor(0x000000); // 色块
				g.fillRect(0, 0, WIDTH, HEIGHT);
				g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);
			}
			break;
		case 2:
			// Four rectangles of changespeed*8 by changespeed*10 grow inward from the corners of a
			// 176x208 area; at changespeed 5 each one is 40x50.
			g.setClip(0, 0, changespeed * 8, changespeed * 10);
			g.setColor(0x000000); // 色块
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);

			g.setClip(WIDTH - changespeed * 8, 0, changespeed * 8,
					changespeed * 10);
			g.setColor(0x000000); // 色块
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);

			g.setClip(0, 208 - changespeed * 10, changespeed * 8,
					changespeed * 10);
			g.setColor(0x000000); // 色块
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);

			g.setClip(WIDTH - changespeed * 8, 208 - changespeed * 10,
					changespeed * 8, changespeed * 10);
			g.setColor(0x000000); // 色块
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);
			break;
		case 3:
			// One rectangle centred on (88,104) grows outward, 16*changespeed wide and
			// 20*changespeed tall; changespeed 11 gives 176x220 starting at y -6.
			g.setClip(WIDTH / 2 - changespeed * 8,
					104 - changespeed * 10, changespeed * 8 * 2,
					changespeed * 10 * 2);
			g.setColor(0x000000); // 色块
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);
			break;
		}
	}

	/**
	 * Resets the clip to the full screen first, because a wipe or the score screen may have left
	 * it narrowed. Then draws six entries from y 80 to 180 in 20-pixel steps, with the entry
	 * matching select in red.
	 */
	public void paintMenu(Graphics g, Image[][] menu, int select) {
		g.setClip(0, 0, WIDTH, HEIGHT);
		g.setColor(0x000000); // 色块
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(0xffffff);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20);

		g.setClip(0, 0, WIDTH, HEIGHT);

		// 菜单字体
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));

		if (select == NEW_GAME_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("开始游戏", WIDTH / 2 - 32, 80, 0);

		if (select == HIGH_SCORE_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("高分榜", WIDTH / 2 - 32, 100, 0);

		if (select == OPTION_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("选项", WIDTH / 2 - 32, 120, 0);

		if (select == HELP_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("帮助", WIDTH / 2 - 32, 140, 0);

		if (select == ABOUT_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("关于", WIDTH / 2 - 32, 160, 0);

		if (select == EXIT_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("退出", WIDTH / 2 - 32, 180, 0);
		g.setColor(0xff0000);

		String tips = "按确定键开始!";
		// Centres the hint by subtracting half its width in the current font from the screen
		// midpoint.
		g.drawString(tips, WIDTH / 2 - g.getFont().stringWidth(tips) / 2,
				50, 0);

	}

	/**
	 * clust is the highlighted rank, 0 to 4. It picks the row drawn as black text on a white bar
	 * and also the row whose time and best combo appear in the white box at the bottom. The other
	 * rows are white text on black.
	 */
	public void paintHighScore(Graphics g, Image number, int clust) {
		g.setColor(0x000000); // 色块
		g.fillRect(0, 0, WIDTH, HEIGHT);

		g.setColor(0xffffff);
		g.fillRect(20, 148 + 10, WIDTH - 40, 40); // 积分
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));

		g.setColor(0x000000);
		g.drawString("游戏时间:", 30, 158, 0);
		// The time is shown as two digit pairs around a colon: 1234 is drawn as 1, 2, a colon, 3
		// and 4, which reads 12:34.
		g.drawString(String.valueOf(playerIntegral[clust][1] / 1000), 110,
				158, 0);
		g.drawString(String.valueOf(playerIntegral[clust][1] % 1000 / 100),
				118, 158, 0);
		g.drawString(":", 126, 158, 0);
		g.drawString(String.valueOf(playerIntegral[clust][1] % 100 / 10), 134,
				158, 0);
		g.drawString(String.valueOf(playerIntegral[clust][1] % 10), 142, 158, 0);

		g.drawString("最高连击:", 30, 175, 0);
		g.drawString(String.valueOf(playerIntegral[clust][2]), 120, 175, 0);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC,
				Font.SIZE_LARGE));
		if (clust == 0) {
			g.setColor(0xffffff);
			g.fillRect(20, (20 + 3) + 0 * 26, WIDTH - 40, 20);
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		g.drawString("第一名：", 20 + 5, (20 + 5) + 0 * 26, 0);
		if (clust == 1) {
			g.setColor(0xffffff);
			g.fillRect(20, (26 + 23) + 0 * 26, WIDTH - 40, 20);
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		g.drawString("第二名：", 20 + 5, (26 + 25) + 0 * 26, 0);
		if (clust == 2) {
			g.setColor(0xffffff);
			g.fillRect(20, (49 + 26) + 0 * 26, WIDTH - 40, 20);
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		g.drawString("第三名：", 20 + 5, (51 + 26) + 0 * 26, 0);
		if (clust == 3) {
			g.setColor(0xffffff);
			g.fillRect(20, (75 + 26) + 0 * 26, WIDTH - 40, 20);
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		g.drawString("第四名：", 20 + 5, (77 + 25) + 0 * 26, 0);
		if (clust == 4) {
			g.setColor(0xffffff);
			g.fillRect(20, (101 + 25) + 0 * 26, WIDTH - 40, 20);
			g.setColor(0x000000);
		} else {
			g.setColor(0xffffff);
		}
		g.drawString("第五名：", 20 + 5, (102 + 25) + 0 * 26, 0);

		// 高分
		for (int i = 0; i < 5; i++) {
			// 万
			g.setClip(70 + 20, (i + 1) * 26, 11, 15);
			// number is a strip of digit glyphs, each 11 pixels wide. The clip opens one 11x15
			// cell, and the strip is shifted left by digit*11 so only that glyph falls inside. For
			// digit 7 the strip is drawn at x 13, which puts its pixels 77 to 87 in the cell at x
			// 90. Scores show as five digits with leading zeros, taken modulo 100000.
			g.drawImage(number, 70 + 20 - (playerIntegral[i][0] % 100000 / 10000) * 11,
					(i + 1) * 26, 0);
			// 千
			g.setClip(70 + 20 + 12, (i + 1) * 26, 11, 15);
			g.drawImage(number, 70 + 20 + 12 - (playerIntegral[i][0] % 10000 / 1000) * 11,
					(i + 1) * 26, 0);
			// 百
			g.setClip(70 + 20 + 24, (i + 1) * 26, 11, 15);
			g.drawImage(number, 70 + 20 + 24 - (playerIntegral[i][0] % 1000 / 100) * 11,
					(i + 1) * 26, 0);
			// 十
			g.setClip(70 + 20 + 36, (i + 1) * 26, 11, 15);
			g.drawImage(number, 70 + 20 + 36 - (playerIntegral[i][0] % 100 / 10) * 11,
					(i + 1) * 26, 0);
			// 个
			g.setClip(70 + 20 + 48, (i + 1) * 26, 11, 15);
			g.drawImage(number, 70 + 20 + 48 - (playerIntegral[i][0] % 10) * 11,
					(i + 1) * 26, 0);

		}
	}

	/**
	 * select is compared with SOUND_ON, SOUND_OFF and BACK_BUTTON (90 to 92), so a main-menu value
	 * of 0 to 5 highlights nothing here.
	 */
	public void paintOption(Graphics g, Image[][] menu, int select) {
		g.setColor(0x000000); // 色块
		g.fillRect(0, 0, WIDTH, HEIGHT);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));

		g.setColor(0xffffff);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20); // 选项菜单
		
		if (select == SOUND_ON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("ON声 音 开", WIDTH / 2 - 32, 50, 0);

		if (select == SOUND_OFF) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("CL声 音 关", WIDTH / 2 - 32, 80, 0);

		if (select == BACK_BUTTON) {
			g.setColor(0xff0000);
		} else {
			g.setColor(0x000000);
		}
		g.drawString("B返回上级菜单", WIDTH / 2 - 32, 110, 0);

	}

	/**
	 * Paints only the inner panel, so whatever lies outside (20,10)-(156,210) stays from the
	 * previous frame. Lines step down 11 pixels, with 5 extra before the controls section.
	 */
	public void paintHelp(Graphics g) {

		g.setColor(0xffffff);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20); // 帮助菜单

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.setColor(0x000000); // 色块

		g.drawString("游戏玩法:", 20 + 5, 9, 0);
		g.drawString("通过手机上的按键来拍", 20 + 5, 9 + 11, 0);
		g.drawString("打屏幕上的各区域内的", 20 + 5, 9 + 11 * 2, 0);
		g.drawString("蟑螂。看谁打的多。", 20 + 5, 9 + 11 * 3, 0);

		g.drawString("游戏操作：", 20 + 5, 9 + 11 * 4 + 5, 0);
		g.drawString("手机上的1，2，3，4", 20 + 5, 9 + 11 * 5 + 5, 0);
		g.drawString("5，6，7，8，9键", 20 + 5, 9 + 11 * 6 + 5, 0);
		g.drawString("分别为9个区域。", 20 + 5, 9 + 11 * 7 + 5, 0);

		g.drawString("左软键：取消", 20 + 5, 9 + 11 * 8 + 5, 0);

		g.drawString("右软键：", 20 + 5, 9 + 11 * 9 + 5, 0);
		g.drawString("游戏中呼出菜单", 20 + 5, 9 + 11 * 10 + 5, 0);

	}

	/**
	 * Uses the same panel as the help screen with 13-pixel line steps; the last string starts 5
	 * pixels left of the others.
	 */
	public void paintAbout(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20); // 关于菜单

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.setColor(0x000000); // 色块

		g.drawString("开发团队:", 20 + 5, 9, 0);
		g.drawString("策划:甲某", 20 + 5, 9 + 13, 0);
		g.drawString("程序:乙某,丙某", 20 + 5, 9 + 13 * 2, 0);
		g.drawString("美术:丁某", 20 + 5, 9 + 13 * 3, 0);

		g.drawString("服务商:----", 20 + 5, 9 + 13 * 4 + 2, 0);
		g.drawString("网址:-------", 20 + 5, 9 + 13 * 5 + 2, 0);
		g.drawString("电话:-------", 20 + 5, 9 + 13 * 6 + 2, 0);
		g.drawString("邮箱:-------", 20 + 5, 9 + 13 * 7 + 2, 0);

		g.drawString("开发商:示例工作室", 20 + 5, 9 + 13 * 8 + 2, 0);
		g.drawString("网址:", 20 + 5, 9 + 13 * 9 + 2, 0);
		g.drawString("www.devstudio.example", 20 + 5, 9 + 13 * 10 + 2, 0);
		g.drawString("电话:000-00000000", 20 + 5, 9 + 13 * 11 + 2, 0);
		g.drawString("邮箱:", 20 + 5, 9 + 13 * 12 + 2, 0);
		g.drawString("support@devstudio.example", 20 + 5 - 5,
				9 + 13 * 13 + 2, 0);

	}

	/**
	 * Paints over the panel only, so the game screen stays visible around it; both entries are
	 * centred using stringWidth.
	 */
	public void paintPause(Graphics g, Image menu[][], int select) {
		g.setColor(0xffffff);
		g.fillRect(20, 10, WIDTH - 40, HEIGHT - 20); // 暂停菜单

		// 菜单字体
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		if (select == NEW_GAME_BUTTON)
			g.setColor(0xff0000);
		else
			g.setColor(0x000000);
		g.drawString("继续游戏", WIDTH / 2 - g.getFont().stringWidth("继续游戏")/2,
				50, 0);

		if (select == 4)
			g.setColor(0xff0000);
		else
			g.setColor(0x000000);
		g.drawString("至主菜单", WIDTH / 2 - g.getFont().stringWidth("至主菜单")/2,
				90, 0);

	}

	public void paintShowScore(Graphics g) {

		// Splits the round time the same way as the high-score screen: 1234 is shown as 12:34
		// using four separately placed strings.
		int[] time = new int[4];
		time[0] = playIntegral[1] / 1000;
		time[1] = playIntegral[1] % 1000 / 100;
		time[2] = playIntegral[1] % 100 / 10;
		time[3] = playIntegral[1] % 10;

		g.setColor(0xffffff);
		g.fillRect(20, 30, WIDTH - 40, 160); // 背景

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_LARGE));

		g.setColor(0x000000);
		g.drawString("游戏分数", 20, 40 + 0 * 20, 0);
		g.drawString(String.valueOf(playIntegral[0]), 40, 40 + 1 * 20, 0);

		g.drawString("游戏时间", 20, 40 + 2 * 20, 0);
		g.drawString(String.valueOf(time[0]), 40, 40 + 3 * 20, 0);
		g.drawString(String.valueOf(time[1]), 40 + 8, 40 + 3 * 20, 0);
		g.drawString(":", 40 + 16, 40 + 3 * 20, 0);
		g.drawString(String.valueOf(time[2]), 40 + 24, 40 + 3 * 20, 0);
		g.drawString(String.valueOf(time[3]), 40 + 32, 40 + 3 * 20, 0);

		g.drawString("最高连击", 20, 40 + 4 * 20, 0);
		g.drawString(String.valueOf(playIntegral[2]), 40, 40 + 5 * 20, 0);

	}

	/**
	 * Keeps the caller's array itself, not a copy, so later writes to it show up in the next
	 * paintShowScore.
	 */
	public void setPlayIntegral(int[] integralCount) {
		playIntegral = integralCount;

	}

	/**
	 * Stores the caller's table by reference, like setPlayIntegral.
	 */
	public void setPlayerIntegral(int[][] integralCount) {
		playerIntegral = integralCount;
	}
}
