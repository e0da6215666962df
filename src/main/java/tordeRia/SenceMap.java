/*
 * Scrolls a snowy background sideways. draw tiles the map image six times from mapX and places
 * eight snowflakes, cycling through the four snow images, at fixed offsets from mapX so they move
 * with the map. move shifts mapX by step times the direction set by setFoward, then clamps it to
 * -176..0.
 */
package tordeRia;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SenceMap 
{    	    
	static int next=0;
	Image mapImg;
	Image[] snowImgs=new Image[4];
    int imageX=0;
    int imageY=0;  
    int mapX=0;
    int mapY=0;
    int foward=0;
    int mapWidth=352;
    int mapHeight=208;
    int step= 8;
    FEFCanvas canvas;
    public static int[] initPosNum={1,2,3,-1,-2,-3,1,2,3,-1,-2,-3,1,2,3,-1,-2,-3,1,2,3};
    Random ran;
    int snowPos[][]={{20,20},{80,150},{140,30},{145,44},{200,100},{260,150},{280,20},{320,100}} ;
    public SenceMap(Image[] images, FEFCanvas temp) {
    	canvas=temp;
    	mapImg=images[0];   	
        for(int i=0;i<snowImgs.length;i++)
        	snowImgs[i] =images[i+1];
        // Starts a quarter map width in, at -88.
        mapX=-mapWidth/4;
        initArray();
    }
    void draw(Graphics g)
    {
       for(int i=0;i<6;i++)
           g.drawImage(mapImg,mapX+mapImg.getWidth()*i,mapY,0);
       //绘制雪花
       for(int i=0;i<8;i++)
        g.drawImage(snowImgs[i%4],mapX+snowPos[i][0],snowPos[i][1],0);
    }
    void move()
    {
      mapX+=(step*foward);
      collinSide();  
    }
    boolean collinSide()
    {
        if(mapX>0){
            mapX=0;//最左边
            return true;
        }
        if(mapX<-mapWidth/2)
        {
         mapX=-mapWidth/2;//最右边;	
         return true;
        }
        return false;
    }
    //如果方向为+，则前进;
    void setFoward(int f)
    {
        foward=f;
    }
    void initArray()
    {
      ran=new Random();    
      // Shuffles the static initPosNum in place by swapping each entry with a random index. r is
      // the absolute remainder mod 21, so 0..20. Because the array is static, every new instance
      // reshuffles the same array.
      for(int i=0,r=0,t=0;i<initPosNum.length;i++)
      {
      r=Math.abs(ran.nextInt()%initPosNum.length);
      t=initPosNum[i];
      initPosNum[i]=initPosNum[r];
      initPosNum[r]=t;
      }
    }
   
    
}
