/*
 * Common base for moving fish such as the enemy and boss types: it holds shared position, size
 * grade, speed and direction, and each subclass supplies its own draw, move, edge-test,
 * player-overlap and respawn steps.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Fish {
	int posX = 0;// 角色中心坐标X
	int posY = 0;// 角色中心坐标Y

	int lastX;// 角色上一帧坐标X
	int lastY;// 角色上一帧坐标Y

	int size = 0;// 大小等级
	int speed = 0;// 角色速度
	int foward = 0;// 方向

	int trans[] = new int[2];
	Image[] images;// 图片
	boolean isLive = false;

	public Fish(Image[] img) {
		this.images = img;
	}

	abstract void draw(Graphics g);

	abstract void move();

	abstract boolean collinWith();

	abstract boolean collinWith(MyFish myfish);

	abstract void init();
}
