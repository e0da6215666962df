/*
 * Draws the HUD: a bottom bar with the hunger gauge and grow-point markers, and an elapsed-time
 * readout at the top left. It reads GameRule's hungryLv and the player's growPoint, and it owns
 * the elapsed seconds that GameRule reads. currentTime advances only inside drawScore while the
 * player lives. Gauge and markers place a value v at images[2].getWidth() + v*125/5100, so 5100
 * spans 125 px.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyLevel {
	// 要实现的两个功能
	// 1.1中间部分用来显示生命状态，显示中间的生命界面
	// 2.2显示积分
	Image[] images = new Image[6]; // 图片合集
	Image scoreImg;			//代表积分的数字
	int FishState = 1;

	final int WIDTH = 176; // 面板的尺寸
	final int HEIGHT = 204;

	int LineLength = 0; // 代表线段的长度

	GameRule rule; // 规则
	int current;// 跑动当前幅数
	Image[] runImg = new Image[4]; // 存放所有的运动图片

	int currentTime = 0; // 已经过的秒数
	int lastTime = 0;
	int startTime = 0; //启动的时间

	int finalScore = 0; // 最终的得分

	public MyLevel(GameRule rule, Image[] images) {
		// The array needs at least seven entries; entry 6 is the digit strip.
		this.scoreImg = images[6];
		for (int i = 0; i < this.images.length; i++) {
			this.images[i] = images[i]; // 初始化图片
		}
		// The running marker cycles frames 3, 4, 5, 4.
		runImg[0] = this.images[3];
		runImg[1] = this.images[4];
		runImg[2] = this.images[5];
		runImg[3] = this.images[4];
		this.rule = rule;
		// Truncating to int keeps later differences correct, since int subtraction wraps the same
		// way for both values.
		this.startTime = (int)System.currentTimeMillis(); // 初始化开始计时间
	}

	// 画面需要不停的刷新
	void draw( Graphics g) {
		// 这里是底部的图形
		g.drawImage(this.images[0], 0 + this.images[2].getWidth(),
				0 + HEIGHT , Graphics.BOTTOM | Graphics.LEFT);
		// Once hunger is exhausted, image 2 replaces the gauge, and drawScore is no longer called,
		// so the time stops.
		if (this.rule.hungryLv < 0) { // 饥饿值耗尽
			g.drawImage(this.images[2], 0, 0 + HEIGHT,
					Graphics.BOTTOM | Graphics.LEFT);
		} else {
			this.drawEnergy(g);
			this.drawActivePoint(g);
			this.drawScore(g); // 绘制得分
		}
	}

	public void drawEnergy( Graphics g) { // 画条
		g.drawImage(this.images[1], 0, 0 + HEIGHT, Graphics.BOTTOM
				| Graphics.LEFT);
		// 使用的绘制多条就可以实现填充了、使用线段
		g.setColor(0xFBF4FD);
		g.drawLine(this.images[2].getWidth(), 200,
				this.images[2].getWidth() + this.getLineLength(), 200);
		g.setColor(0xF5CAFF);
		g.drawLine(this.images[2].getWidth(), 201,
				this.images[2].getWidth() + this.getLineLength(), 201);
		g.setColor(0xD070EC);
		g.drawLine(this.images[2].getWidth(), 202,
				this.images[2].getWidth() + this.getLineLength(), 202);
	}

	// 标志激活点
	public void drawActivePoint( Graphics g) {
		for (int i = 0; i < this.rule.myFish.growPoint.length; i++) {
			// Grow points above the current hunger get the animated marker, and reached ones show
			// the still frame 1. For example, 930 lands 930*125/5100 = 22 px in.
			if (this.rule.myFish.growPoint[i] > this.rule.hungryLv) { // 大于当前的生命值
				g.drawImage(runImg[current], this.images[2].getWidth()
						+ this.rule.myFish.growPoint[i] * 125 / 5100, 199,
						Graphics.BOTTOM | Graphics.LEFT); // 会跑动
			} else {
				g
						.drawImage(runImg[1], this.images[2].getWidth()
								+ this.rule.myFish.growPoint[i] * 125/ 5100,
								199, Graphics.BOTTOM | Graphics.LEFT); // 停着
			}
		}
	}

	// 绘制得分
	public void drawScore( Graphics g) {
		if (this.rule.myFish.isLive) {
			this.lastTime = this.currentTime; // 记录上一次的值
			// Whole seconds since construction.
			this.currentTime = ((int)System.currentTimeMillis() - this.startTime)/1000; // 换算为秒
			// Each clip shows one 7-px cell, and the strip is shifted left by digit*7 plus a fixed
			// offset so that glyph lands in the cell. For example, 754 s shows 1, 2, 3, 4 from
			// /600, %600/60, %60/10 and %10.
			g.setClip(0, 0, 7, 10);
			g.drawImage(this.scoreImg, currentTime/600 * (-7) - 3, 0, 0);
			g.setClip(7, 0, 7, 10);
			g.drawImage(this.scoreImg, currentTime%600/60 * (-7) + 3, 0, 0);
			g.setClip(14, 0, 3, 10);
			// The narrow 3-px cell at x 14 shows the strip's separator.
			g.drawImage(this.scoreImg, 14, 0, 0);
			g.setClip(21, 0, 7, 11);
			g.drawImage(this.scoreImg, currentTime%60/10 * (-7) + 18, 0, 0);
			g.setClip(28, 0, 7, 11);
			g.drawImage(this.scoreImg, currentTime%10 * (-7) + 25, 0, 0);
		} else {
			this.finalScore = currentTime;
		}
	}

	public int getLineLength() {
		// For example, hunger 5100 gives 125 px, and hunger 100 gives 2 px.
		return this.rule.hungryLv * 125/ 5100; // 代表长度

	}

	public void setLineLength(int lineLength) {
		this.LineLength = lineLength;
	}

	// 主函数调用跑动的进行更改原来的图片
	void runImg() {
		// Advances the marker frame by one each game update, wrapping 3 to 0.
		current++;
		if (current > 3) {
			current = 0;
		}
	}
}
