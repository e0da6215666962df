/*
 * Player fish. The move handlers set a per-frame velocity in trans and a scroll direction on
 * SenceMap, and move applies it each frame. move also keeps the fish on screen, advances its
 * animation, and scrolls the map near the edges. Images are grouped six per size: frames sit at
 * even offsets and a companion image at each odd offset is drawn beneath. size, changed by growUp
 * and growDown, selects the image group and indexes growPoint, which GameRule compares with
 * hunger.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyFish extends Fish {
	int count=0;
	int current=0;
	SenceMap sence=null;
	/**
	 * Hunger needed to grow from each size; growPoint[size-1] is the floor below which the fish
	 * shrinks. For example, size 1 holds between 480 and 930.
	 */
	int growPoint[]={480,930,1540,2250,5100};
	
	public MyFish(Image image[],SenceMap senceMap){
		super(image);
		count=image.length;
		sence=senceMap;
		isLive=true;
		init();
	}
	
	void move(){
		posX+=trans[0];
		posY+=trans[1];
		collinWith();
		nextFrame();
		// Moving left past x 58, the fish is held at lastX while the map scrolls, unless mapX is
		// 0; the right edge works the same at 117 and -176.
		if(posX<58&&sence.foward==1){
			if((posX<58)&&(sence.mapX!=0))
				posX=lastX;
			sence.move();
		}else if(posX>117&&sence.foward==-1){
			if((posX>117)&&(sence.mapX!=-176))
				posX=lastX;
			sence.move();
		}
		// Saved after clamping so the next out-of-bounds step can revert to this position.
		lastX=posX;
		lastY=posY;
	}
	
	void moveUp(){
		trans[0]=0;
		trans[1]=-speed;
	}
	
	void moveDown(){
		trans[0]=0;
		trans[1]=speed;
	}
	
	void moveLeft(){
		trans[0]=-speed;
		trans[1]=0;
		sence.setFoward(1);
	}
	
	void moveRight(){
		trans[0]=speed;
		trans[1]=0;
		sence.setFoward(-1);
	}
	
	void stopMove(){
		trans[0]=0;
		trans[1]=0;
		sence.setFoward(0);
	}
	
	boolean collinWith(){
		boolean out=false;
		// Limits are half the current size's first frame from each edge, using a width of 176 and
		// a height of 208. A step outside reverts that axis to its last value.
		if(posX<images[size*6].getWidth()/2||posX>176-images[size*6].getWidth()/2){
			posX=lastX;
			out=true;
		}
		if(posY<images[size*6].getHeight()/2||posY>208-images[size*6].getHeight()/2){
			posY=lastY;
			out=true;
		}
		return out;
	}
	
	boolean collinWith(MyFish obj){
		// The player never collides with itself.
		return false;
	}
	
	/**
	 * Keeps size and resets position to 100, 100, speed to 8 and the animation to the first frame
	 * of the current size.
	 */
	void init(){
		posX=100;
		posY=100;
		speed=8;
		current=size*6;
		isLive=true;
	}
	
	void goToDie(){
		isLive=false;
	}
	
	//img,posX,posY,anchor
	void draw(Graphics g){
		// The companion image is drawn half a frame lower. On frame offset 2 the main image also
		// drops by half its height less 10.
		g.drawImage(images[current+1], posX, posY+images[current].getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		if(current==size*6+2)
			g.drawImage(images[current], posX, posY-10+images[current].getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		else
			g.drawImage(images[current], posX, posY, Graphics.HCENTER|Graphics.VCENTER);
	}
	
	void nextFrame(){
		// Frame offsets cycle 0, 2, 4: after offset 4 the frame returns to 0.
		if(current>size*6+3)
			current=size*6;
		else
			current+=2;
	}

	void setSize(int value){
		this.size=value;
		System.out.println(this.size);
	}
	
	void growUp(){
		// Caps size at images.length/6 - 1; for example, 30 images allow sizes 0 to 4.
		if(size<images.length/6-1)
			size++;
	}
	
	int getGrowPoint(){
		return growPoint[size];
	}
	
	int getLastPoint(){
		if(size>0)
			return growPoint[size-1];
		else
			return 0;
	}

    public void growDown() {
        if(size > 0){
			size--;	
		}
    }
}
