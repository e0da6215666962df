/*
 * An enemy fish of a given size grade that patrols the map horizontally, turns back at the edges,
 * and can chase or flee a point while stamina lasts. Positions are map-relative in realPosX and
 * become screen positions once mapX is added. init respawns the fish at a map edge, and when fish
 * of unequal size overlap the smaller one respawns. Images come in two colour sets of 30, chosen
 * from the parity of sence.next at construction.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EnemyFish extends Fish {
	int count = 0;
	int current = 0;
	SenceMap sence = null;
	int realPosX = 0;
	boolean isCatching = false;
	boolean isRuning = false;
	int[] cost = { 20, 30, 40, 50, 60, 70 };// 被吃每个升级的钱
	int stamn;// 体力
	int color;// 颜色
	
	public EnemyFish(Image[] images, SenceMap Sence, int Size) {
		super(images);
		this.count = images.length;
		this.sence = Sence;
		this.size = Size;
		// Stamina grows with size: grade 0 gets none, so it never chases or flees.
		stamn = 5 * Size;
		if (sence.next % 2 == 0) {
			color = 0;
		} else
			color = 1;
		init();
	}

	void draw(Graphics g) {
		if (isLive) {

			// The colour-set offset 30*color picks the image; the back layer at current+1 is drawn
			// before the front layer.
			g.drawImage(images[30 * color + this.current + 1],
					this.realPosX + sence.mapX, this.posY
							+ images[current].getHeight() / 2, Graphics.VCENTER
							| Graphics.HCENTER);
			if (this.current == size * 6 + 2) {
				g.drawImage(images[30 * color + this.current], this.realPosX
						+ sence.mapX, this.posY - 10
						+ images[30 * color + this.current].getHeight() / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.drawImage(images[30 * color + this.current], this.realPosX
						+ sence.mapX, this.posY, Graphics.VCENTER
						| Graphics.HCENTER);
			}
		}
	}

	void nextFrame() {
		if (isLive) {
			// Cycles through three frames, size*6, +2 and +4: after +4 the value exceeds +3 and
			// resets.
			if (this.current > this.size * 6 + 3)
				this.current = size * 6;
			else
				this.current += 2;
		}
	}

	void move() {
		if (isLive) {
			if (collinWith())
				foward = -foward;
			this.realPosX += (speed * foward);
			nextFrame();
			this.lastX = this.posX;
			this.lastY = this.posY;
		}
	}

	boolean collinWith() {
		if (realPosX < -images[size * 6].getWidth() / 2
				|| realPosX > sence.mapWidth
						+ images[size * 6].getWidth() / 2) {
			// Hitting a map edge restores full stamina as well as reversing direction in move.
			stamn = 5 * size;
			return true;
		}
		return false;
	}

	boolean collinWith(MyFish myfish) {
		if ((this.realPosX + sence.mapX + images[size * 6]
				.getWidth() / 2 > myfish.posX
				- myfish.images[myfish.size * 6].getWidth() / 2)
				&& (this.realPosX + sence.mapX - images[size * 6]
						.getWidth() / 2 < myfish.posX
						+ myfish.images[myfish.size * 6]
								.getWidth() / 2)
				&& (posY > myfish.posY
						- myfish.images[myfish.size * 6]
								.getHeight() / 2)
				&& (posY < myfish.posY
						+ myfish.images[myfish.size * 6]
								.getHeight() / 2) && isLive) {
			return true;
		}
		return false;
	}

	boolean collinWith(EnemyFish[] enemyfish) {
		boolean b = false;
		for (int i = 0; i < enemyfish.length; i++) {
			// The result is overwritten for each live pair, so it reports only the last live pair
			// compared. The smaller fish respawns through init, and equal sizes leave both alone.
			if (isLive && enemyfish[i].isLive) {
				if ((this.realPosX + images[size * 6].getWidth() / 2 > enemyfish[i].realPosX
						- enemyfish[i].images[enemyfish[i].size
								* 6].getWidth() / 2)
						&& (this.realPosX
								- images[size * 6].getWidth()
								/ 2 < enemyfish[i].realPosX
								+ enemyfish[i].images[enemyfish[i].size
										* 6].getWidth() / 2)
						&& (posY > enemyfish[i].posY
								- enemyfish[i].images[enemyfish[i].size
										* 6].getHeight() / 2)
						&& (posY < enemyfish[i].posY
								+ enemyfish[i].images[enemyfish[i].size
										* 6].getHeight() / 2)) {
					b = true;
					if (size > enemyfish[i].size) {
						enemyfish[i].init();
					} else if (size < enemyfish[i].size) {
						this.init();
					}
				} else
					b = false;
			}
		}
		return b;
	}

	void init() {
		// n is how many slots of initNum belong to this size: grade 0 gets 10, grade 1 gets 15-10
		// = 5.
		int n = 0;
		if (size == 0)
			n = sence.canvas.initNum[size];
		else
			n = sence.canvas.initNum[size]
					- sence.canvas.initNum[(size - 1)];
		foward = (sence.initPosNum[(sence.next % 20)] % 2);
		posX = (176 + images[size * 6].getWidth())
				* Math.abs(sence.initPosNum[(sence.next % 20)] % 2)
				- images[size * 6].getWidth() / 2;
		// Divides a 188-pixel band into n lanes: for n = 5, 188/5 = 37, giving posY 20, 57, 94,
		// 131, 168.
		posY = (20 + sence.next % n * (188 / n));
		isLive = true;

		sence.next++;
		this.realPosX = posX - sence.mapX;
		// Read after next++, so speed uses the entry after the one that chose direction and edge;
		// it is at least 1.
		speed = Math.abs(sence.initPosNum[(sence.next % 20)]) + 1;

		current = size * 6;

		if (foward == 0)
			foward = 1;

	}

	/**
	 * Steps toward (x, y) by speed on each axis at one stamina per call, on top of the drift from
	 * move.
	 */
	void catchFish(int x, int y) {
		if (stamn > 0) {
			if (realPosX + sence.mapX > x) {
				realPosX -= speed;
			} else if (realPosX + sence.mapX < x) {
				realPosX += speed;
			}
			if (posY > y) {
				posY -= speed;
			} else if (posY < y) {
				posY += speed;
			}
			stamn--;
		}
	}

	void runAway(int x, int y) {
		if (stamn > 0) {
			isRuning = true;
			if (realPosX + sence.mapX > x) {
				// Points the fish away from x; with no stamina left, only isRuning is cleared and
				// the direction is kept.
				foward = 1;
			} else if (realPosX + sence.mapX < x) {
				foward = -1;
			}
			stamn--;
		} else
			isRuning = false;
	}

	int getCost() {
		return cost[size];
	}

}
