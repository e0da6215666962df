/*
 * Runs a tap-the-falling-insect game. Each instance holds only the position of one insect on a
 * three-column grid, while score, multiplier, combo, HP, clock and hit/miss effects are static and
 * shared by every instance. A tap goes to isCollidingWith, which on a hit respawns the insect
 * through CockroachPlace and scores it through PlayerIntegral; paintNPC handles an insect that
 * escapes off the bottom. timecounter advances the clock and, each minute, raises the fall speed
 * and starts the scrolling warning. Replacement resets the shared state.
 */
package zhang;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite {
	final int WIDTH = 176; // 游戏画面宽
	final int HEIGHT = 208; // 游戏画面高
	private int x = 0;
	private int y = 0;
	/**
	 * Static, so all instances add to one score; the other static fields are shared the same way.
	 */
	private static int playerIntegral = 0;
	private static int multiple = 1;
	private static int HP_Y;
	private static int Integral_Y;
	private static int integralDrain;
	/**
	 * loadCount is the current combo of consecutive hits; a miss or an escape sets it back to 0,
	 * and maxLoadCount keeps the best value reached.
	 */
	private static int loadCount = 0;
	private static int maxLoadCount = 0;
	private static int gameTimes = 0;
	/**
	 * Clock digits: [0] seconds units, [1] seconds tens, [2] minutes units, [3] minutes tens.
	 */
	private static int gameTime[] = new int[4];
	private static int speed_y = 5;
	private static int cool_y = 0;
	private static int cool_count = 0;
	private static int miss_y = 0;
	private static int miss_count = 0;
	private static boolean drawcool = false;
	private static int drawgool = 0;
	private static boolean warnning = false;
	private static int warnning_x = 0;
	private static boolean drawmiss = false;
	private static int cool_content = 0;
	final int GOOL_EFFECT = 10;// 点中效果
	final int MISS_EFFECT = 20;// 丢失效果
	private static int timemultiple = 0;
	private Image[] impactImage;

	public GameSprite() {
	}

	public void setImpactImage(Image img[]) {
		impactImage = img;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getMaxLoadCount() {
		return maxLoadCount;
	}

	public int getGameTimes() {
		return gameTimes;
	}

	public int getPlayerIntegral() {
		return playerIntegral;
	}

	public void move() {
		y += speed_y;
	}

	public void paintWarnning(Graphics graphics, int type) {
		if (warnning == true) {
			graphics.setClip(10, 60, 99, 27);
			switch (type) {
			case 0:
				graphics.drawImage(impactImage[5], warnning_x, 60, 0);
				break;
			case 1:
				graphics.drawImage(impactImage[6], warnning_x, 60, 0);
				break;
			}
			// Scrolls left 5 px per call and stops once the image has moved past the left edge of
			// the clip.
			warnning_x -= 5;
			if (warnning_x < -impactImage[5].getWidth() + 10) {
				warnning = false;
			}

		}
	}

	public void paintGame(Graphics graphics, Image backGround, Image npc,
			Image shadow) {
		graphics.drawImage(backGround, 0, 0, 0);
		graphics.drawImage(npc, 150, 94, 0);
		graphics.drawImage(shadow, 123, 110, 0);

	}

	// 玩家累加的积分与点中条的的转变
	public void PlayerIntegral(int fraction) {// 记分器
		// The check runs before loadCount++, so the bar gains a step on the hits made at combo 5,
		// 10, 15 and so on. Once Integral_Y passes 5, the multiplier doubles (1 to 2 to 4), the
		// bar empties and one HP step comes back. At 4x the bar stays clamped at 5.
		if (loadCount > 0 && loadCount % 5 == 0) {
			Integral_Y++;
			if (Integral_Y > 5) {
				if (multiple < 4) {
					Integral_Y = 0;
					multiple *= 2;
				}
				if (HP_Y > 0) {
					HP_Y--;
				}
				if (multiple >= 4 && Integral_Y >= 5) {
					Integral_Y = 5;
					multiple = 4;
				}
			}
		}
		// The cell index sets the base points: the top row (1-3) earns 10, the middle row 5 and
		// the bottom row 2, each times multiple. For example, cell 2 at 4x gives 40.
		switch (fraction) {
		case 1:
		case 2:
		case 3:
			playerIntegral = playerIntegral + 10 * multiple; // 记录玩家的得分
			break;
		case 4:
		case 5:
		case 6:
			playerIntegral = playerIntegral + 5 * multiple; // 记录玩家的得分
			break;
		case 7:
		case 8:
		case 9:
			playerIntegral = playerIntegral + 2 * multiple; // 记录玩家的得分
			break;
		}
		loadCount++;
		if (loadCount > maxLoadCount) {
			maxLoadCount = loadCount;
		}
		cool_count = 0;
	}

	public void paintPlayerIntegral(Graphics g, Image num) {
		// 积分第1位
		g.setClip(115, 20, 11, 15);
		// Each digit is an 11x15 clip window onto a strip of digit glyphs, and the strip is
		// shifted left by digit*11. For score 12345 the first digit is 1, so the strip is drawn at
		// x=104 and its second glyph shows through. Only 5 digits appear, so higher scores wrap.
		g.drawImage(num, 115 - playerIntegral % 100000 / 10000
				* 11, 20, 0);
		// 积分第2位
		g.setClip(127, 20, 11, 15);
		g.drawImage(num, 127 - playerIntegral % 10000 / 1000
				* 11, 20, 0);
		g.setClip(139, 20, 11, 15);
		// 积分第3位
		g.drawImage(num, 139 - playerIntegral % 1000 / 100 * 11, 20,
				0);
		g.setClip(151, 20, 11, 15);
		// 积分第4位
		g.drawImage(num, 151 - playerIntegral % 100 / 10 * 11, 20,
				0);
		// 积分第5位
		g.setClip(163, 20, 11, 15);
		g.drawImage(num, 163 - playerIntegral % 10 * 11, 20, 0);
	}

	// 游戏时间的计时器
	public void timecounter(long timer) { // 游戏时间的计时器
		// timer is added as elapsed milliseconds. Each carry below rolls one digit over into the
		// next.
		gameTimes += timer;
		if (gameTimes > 1000) { // 全局时间记录
			gameTime[0] = gameTime[0] + 1;
			gameTimes = 0;
		}
		if (gameTime[0] > 9) { // 十秒为一个单位
			gameTime[0] = 0;
			gameTime[1] = gameTime[1] + 1;
		}
		// Every full minute the insect falls one pixel per move faster and the warning banner
		// restarts from x=100.
		if (gameTime[1] > 5) { // 六十秒为一个单位
			gameTime[2] = gameTime[2] + 1;
			gameTime[1] = 0;
			speed_y++;
			warnning = true;
			warnning_x = 100;
		}
		if (gameTime[2] > 9) { // 十分钟
			gameTime[3] = gameTime[3] + 1;
			gameTime[2] = 0;
		}
		// While at 4x with a full bar, timemultiple collects time. After 1500 ms, paintHPFlicker
		// raises integralDrain, and at 80 the multiplier drops back to 2x.
		if (multiple == 4 && Integral_Y == 5) {// 四倍计时
			timemultiple += timer;
			if (integralDrain == 80) {
				multiple /= 2;
				Integral_Y = 0;
				timemultiple = 0;
				integralDrain = 0;
			}
		}
	}

	public void paintTime(Graphics g, Image num) { // 绘制游戏时间
		// 绘制分钟十位（数值在gameTime[3]）
		g.setClip(115, 0, 11, 15);
		g.drawImage(num, 115 - gameTime[3] * 11, 0, 0);

		// 绘制分钟个位（数值在gameTime[2]）
		g.setClip(127, 0, 11, 15);
		g.drawImage(num, 127 - gameTime[2] * 11, 0, 0);

		// 冒号
		g.setClip(139, 0, 11, 15);
		g.drawImage(num, 29, 0, 0);

		// 绘制秒钟十位（数值在gameTime[1]）
		g.setClip(151, 0, 11, 15);
		g.drawImage(num, 151 - gameTime[1] * 11, 0, 0);
		// 绘制秒钟个位（数值在gameTime[0]）
		g.setClip(163, 0, 11, 15);
		g.drawImage(num, 163 - gameTime[0] * 11, 0, 0);
	}

	public int getHP_Y() {
		return HP_Y;
	}

	//NPC从顶端的运动和被点击后再次出现
	public void CockroachPlace() {
		// A y beyond the screen means the insect escaped rather than being hit, so the combo and
		// bar reset and the multiplier halves. This has to be checked before y is overwritten
		// below.
		if (y > HEIGHT) {
			loadCount = 0;
			Integral_Y = 0;
			integralDrain = 0;
			if (multiple > 1) {
				multiple /= 2;

			}
		}
		Random random = new Random();
		// Math.abs of nextInt()%3 gives 0..2, so x is one of the column positions 18, 51 or 84
		// that isCollidingWith tests.
		x = 18 + Math.abs(random.nextInt() % 3) * 33;
		y = -25;
	}

	public void paintNPC(Graphics graphics, Image npcImage) {
		graphics.drawImage(npcImage, x, y, 0);
		// Each escape also costs one HP step.
		if (y > HEIGHT) {
			CockroachPlace();
			HP_Y++;
		}
	}

	public void paintMultiple(Graphics graphics, Image x2, Image x4) {
		switch (multiple) {
		case 2:
			graphics.drawImage(x2, 126, 90, 0);
			break;
		case 4:
			graphics.drawImage(x4, 126, 90, 0);
			break;
		}
	}

	public void paintHP(Graphics graphics, Image hp) {
		// The clip top moves down 10 px per HP_Y, which hides more of the bar with each escape.
		// paintHPFlicker warns once HP_Y reaches 7.
		graphics.setClip(158, 101 + HP_Y * 10, 10, 100);
		graphics.drawImage(hp, 158, 101, 0);
	}

	public void paintHPFlicker(Graphics graphics, int type) { // 绘制血槽
		if (HP_Y >= 7) {
			switch (type) {
			case 0:
				graphics.drawImage(impactImage[3], 119, 40, 0);
				graphics.setColor(255, 0, 0);
				graphics.drawRect(157, 100, 12, 102);
				break;
			case 1:
				graphics.drawImage(impactImage[4], 119, 40, 0);
				graphics.setColor(155, 0, 0);
				graphics.drawRect(157, 100, 12, 102);
				break;
			}
		}
		if (multiple == 4) {
			if (Integral_Y == 5) {
				switch (type) {
				case 0:
					graphics.setColor(255, 255, 255);
					graphics.drawRect(131, 118, 6, 81);
					break;
				case 1:
					graphics.setColor(0, 0, 255);
					graphics.drawRect(131, 118, 6, 81);
					// Only frames with type 1 add drain, so the bar empties at a rate tied to how
					// often the caller alternates type.
					if (timemultiple > 1500) {
						integralDrain++;
					}
					break;
				}
			}
		}

	}

	public void paintIntegral(Graphics graphics, Image image, int mode) { // 绘制积分点条
		// With Integral_Y 5 and no drain, the clip top is 119, where the image is drawn, so the
		// full 80 px show. A drain of 80 pushes the clip top to 199 and the bar shows empty.
		graphics.setClip(132, 199 - Integral_Y * 16 + integralDrain, 5, 80);
		graphics.drawImage(image, 132, 119, 0);
	}

	// 绘制拖鞋
	public void paintChinela(Graphics graphics, Image chinela,
			Image chinelaTopImage, Image chinelaBottomImage, int handSprite,
			int paintcloumn) {
		switch (handSprite) {
		case 0: // 未使用拖鞋前 即未拨动拖鞋
			graphics.drawImage(chinela, 53, 147, 0);
			break;
		case 1: // 使用拖鞋即拨动拖鞋
			// Same cell mapping as isCollidingWith: index%3-1 gives the column, with -1 (indices
			// 3, 6, 9) replaced by 2, and (index-1)/3 gives the row.
			int l = paintcloumn % 3 - 1;
			if (paintcloumn > 0 && l < 0)
				l = 2;
			graphics.drawImage(chinelaTopImage, 9 + l * 33,
					110 + (paintcloumn - 1) / 3 * 33, 0);
			graphics.drawImage(chinelaBottomImage, 19 + l * 33,
					119 + (paintcloumn - 1) / 3 * 33, 0);
		}

		// The text rises 5 px per frame it has been shown: 60, 55, 50, 45.
		cool_y = 60 - cool_count * 5;
		miss_y = 60 - miss_count * 5;

	}
	public void paintCool(Graphics graphics) { // 绘制cool文字
		// Clearing cool_content here means isCollidingWith reports a miss only when there has been
		// no hit since the last paint.
		cool_content = 0;
		if (drawcool == true) {
			switch (drawgool) {
			case 1:
				graphics.drawImage(impactImage[0], 38, cool_y, 0);
				break;
			case 2:
				graphics.drawImage(impactImage[1], 38, cool_y, 0);
				break;
			}
			cool_count++;
			if (cool_count > 3) {
				drawcool = false;
				cool_count = 0;
				drawgool = 0;
			}
			paintDouble_hit(graphics);
		}
		cool_content = 0;
		if (drawmiss == true) { // 绘制miss文字
			graphics.drawImage(impactImage[2], 40, miss_y, 0);
			miss_count++;
			// While the miss text shows, the combo is cleared on every frame.
			loadCount = 0;
			if (miss_count > 3) {
				drawmiss = false;
				miss_count = 0;
			}
		}
	}
	public void isCollidingWith(int collis_index) // 判断昆虫是否被点击
	{
		int l = collis_index % 3 - 1;
		if (collis_index > 0 && l < 0)
			l = 2;
		// A hit needs the insect in the tapped column with y in (100+row*33, 133+row*33]. For cell
		// 5 (column 1, row 1) that is x=51 and y from 134 to 166. The central band (110, 123]
		// scores drawgool 1 and the edges score 2.
		if (x == 18+ l * 33
				&& y > 100 + (collis_index - 1) / 3 * 33
				&& y <= 133+ (collis_index - 1) / 3 * 33
				) { // 根据虫子的坐标位置判断虫子是否在被点击的格子内
			if (y > 100 + (collis_index - 1) / 3 * 33
					&& y <= 110 + (collis_index - 1) / 3 * 33
					|| y > 123 + (collis_index - 1) / 3 * 33
					&& y <= 133 + (collis_index - 1) / 3 * 33) { // 点中边缘
				drawgool = 2;
			}
			if (y > 110 + (collis_index - 1) / 3 * 33
					&& y <= 123 + (collis_index - 1) / 3 * 33) { // 点中中心
				drawgool = 1;
			}
			CockroachPlace();
			PlayerIntegral(collis_index);
			cool_content++;
		}
		if (cool_content == 0) {
			// An index of 0 means no cell was tapped, so it never counts as a miss.
			if (collis_index > 0) {
				drawmiss = true;
				drawcool = false;
				miss_count = 0;
				cool_content = 0;
			}
		} else {
			drawcool = true;
			drawmiss = false;
		}
	}

	public void paintDouble_hit(Graphics graphics) // 绘制double_hit文字
	{
		// Draws the combo count from an 18 px digit strip with one, two or three clip windows.
		// Counts of 1000 or more show nothing.
		if (loadCount < 10 && loadCount > 0) {
			graphics.setClip(55, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7], (58 - 3) - loadCount * 18,
					cool_y + 26, 0);
		} else if (loadCount >= 10 && loadCount < 100) { // 第1位为空白不显示
			graphics.setClip(55 - 9, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7],
					(58 - 3 - 9) - loadCount / 10 * 18, cool_y + 26, 0);
			graphics.setClip(64, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7],
					(67 - 3) - loadCount % 10 * 18, cool_y + 26, 0);
		} else if (loadCount >= 100 && loadCount < 1000) {
			graphics.setClip(46 - 9, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7],
					37 - loadCount / 100 * 18, cool_y + 26, 0);
			graphics.setClip(55, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7],
					55 - loadCount % 100 / 10 * 18, cool_y + 26, 0);
			graphics.setClip(73, cool_y + 26, 18, 17);
			graphics.drawImage(impactImage[7],
					73 - loadCount % 10 * 18, cool_y + 26, 0);
		}
	}

	public void paintGameOver(Graphics graphics, Image image1, Image image2,
			int x1, int x2) { // 绘制GAME OVER和按任意键重新开始游戏
		graphics.drawImage(image1, x1, 60, 0);
		graphics.drawImage(image2, x2, 104, 0);
	}

	public void Replacement() {
		x = 0;
		y = 0;
		playerIntegral = 0;
		multiple = 1;
		HP_Y = 0;
		Integral_Y = 0;
		integralDrain = 0;
		timemultiple = 0;
		drawcool = false;
		cool_count = 0;
		drawmiss = false;
		miss_count = 0;
		warnning = false;
		loadCount = 0;
		maxLoadCount = 0;
		gameTimes = 0;
		gameTime[0] = 0;
		gameTime[1] = 0;
		gameTime[2] = 0;
		gameTime[3] = 0;
		speed_y = 4;
	}

	public int[] getGameTime() {
		// Returns the live array itself, so the caller sees later ticks and any change it makes
		// alters the clock.
		return gameTime;
	}

}
