/*
 * A boss fish that swims horizontally across the map. Its x is kept in map coordinates (realPosX)
 * and drawn at realPosX plus the map offset. init places it at a map edge, and move advances it
 * each tick and flips between two frame pairs. It dies once it leaves the map horizontally, and
 * collinWith(MyFish) tests box overlap with the player.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Boss extends Fish {
	Image[] images = new Image[4];
	SenceMap sence;
	boolean isLive;
	int realPosX;
	private int current;

	public Boss(Image[] img, SenceMap sence) {
		super(img);
		this.images = img;
		this.sence = sence;
	}

	void draw(Graphics g) {
		if (isLive) {

			// Each frame pair is a back layer at current+1, drawn first, and a front layer at
			// current; on frame 0 the front layer is raised 10 pixels.
			g.drawImage(images[current + 1], this.realPosX + sence.mapX, posY
					+ images[current].getHeight() / 2, Graphics.VCENTER
					| Graphics.HCENTER);
			if (current == 0)
				g.drawImage(images[current], this.realPosX + sence.mapX, posY
						- 10 + images[current].getHeight() / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			else
				g.drawImage(images[current], this.realPosX + sence.mapX, posY,
						Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	void move() {
		if (isLive) {
			if (collinWith())
				isLive = false;
			this.realPosX += (speed * foward);

			nextFrame();

			lastX = posX;
			lastY = posY;
		}
	}

	private void nextFrame() {
		if (isLive) {
			// Alternates current between 0 and 2, so images[0..3] must hold both pairs.
			if (current > 1)
				current = 0;
			else
				current += 2;
		}

	}

	boolean collinWith() {
		if (realPosX < -images[size * 6].getWidth() / 2
				|| realPosX > sence.mapWidth
						+ images[size * 6].getWidth() / 2) {
			return true;
		}
		return false;
	}

	boolean collinWith(MyFish myfish) {
		if ((this.realPosX + sence.mapX + images[0].getWidth() / 2 > myfish.posX
				- myfish.images[myfish.size * 6].getWidth() / 2)
				&& (this.realPosX + sence.mapX - images[0].getWidth() / 2 < myfish.posX
						+ myfish.images[myfish.size * 6]
								.getWidth() / 2)) {
			if ((posY > myfish.posY
					- myfish.images[myfish.size * 6]
							.getHeight() / 2)
					&& (posY < myfish.posY
							+ myfish.images[myfish.size * 6]
									.getHeight() / 2)) {
				return true;
			}
		}
		return false;
	}

	void init() {
		foward = (sence.initPosNum[(sence.next % 20)] % 2);

		posX = (176 + images[size * 6].getWidth())
				* Math.abs(sence.initPosNum[(sence.next % 20)] % 2)
				- images[size * 6].getWidth() / 2;
		// Spreads bosses over rows one image high: with a 40-pixel image, 208/40-1 = 4, so posY
		// cycles 10, 50, 90, 130 as next grows.
		posY = (images[0].getHeight() * (sence.next % (208 / images[0]
				.getHeight() - 1)) + 10);

		isLive = true;

		sence.next++;
		this.realPosX = posX - sence.mapX;

		speed = 5;
		current = size * 6;

		// The Java remainder can be -1, 0 or 1; zero is turned into rightward motion.
		if (foward == 0)
			foward = 1;

	}

}
