/*
 * Draws a sprite on a 12-pixel grid whose cell (x,y) sits at pixel (13+x*12, 35+y*12), so cell
 * (3,2) is drawn at (49,59). On each call the paint methods step Frame through the image indices
 * brk..brd. bullpaint loops, wlpaint stops on the last frame, and Framebullpaint loops and reports
 * when a cycle ends. The Bull moves shift the cell by one and keep x and y within 0..8.
 */
package planeData;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlaneBull {
	boolean blo=true;
	int x,y,Frame=0,Framee;
	PlaneBull(){
	}
	public void bullpaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane,int brk,int brd){
		  // Any Frame outside brk+1..brd restarts the cycle at brk.
		  if(Frame<=brk||Frame>brd){ Frame=brk;}
		  
		  int fwI=0;
		  int fhI=0;
		  switch (Frame)
		   {
		  // Frames 29 and 30 are drawn 6 pixels up and left of the cell.
		  case 29: fwI=-6;fhI=-6;break;
		  case 30: fwI=-6;fhI=-6;break;
		  	   
		  }
		   gd.drawImage(PicNum[Frame],13+x*12+fwI,35+y*12+fhI,0);
		   Frame++;if(Frame>brd){ Frame=brk;}
	}
	public void wlpaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane,int brk,int brd){
		  if(Frame<=brk||Frame>brd){ Frame=brk;}
 
		   gd.drawImage(PicNum[Frame],13+x*12,35+y*12,0);
		   // Holds on brd, so the last frame stays on screen.
		   Frame++;if(Frame>brd){ Frame=brd;}
	}
	
	public void wwlpaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane,int brk,int brd){
		  if(Frame<=brk||Frame>brd){ Frame=brk;}
 
		   gd.drawImage(PicNum[Frame],13+x*12,35+y*12,0);
		   Frame++;if(Frame>brd){ 
			   if(Frame==brd-1)
			   {
			   Frame=brd;
			   }
		   }
	}

	public void bbullppaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane,int x){
		
		//地图层前后
		gd.drawImage(PicNum[x],13+1*12,35+2*12,0);
	}
	public void bullppaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane){
		gd.drawImage(PicNum[Frame],13+x*12,35+y*12,0);
	}
	public void paintClip(Graphics gd,Image PicNum,int x ,int y,int w, int h,int relabs){
		gd.setClip(x, y, w, h);
		// Shifting the strip left by relabs*w puts its relabs-th w-wide frame inside the clip:
		// relabs 2 and w 10 draw the strip at x-20.
		gd.drawImage(PicNum,x-relabs*w,y,0);
	}
	
	public boolean Framebullpaint(Graphics gd,Image[] PicNum,planeData.PlaneChessboard plane,int brk,int brd){
		  if(Frame<=brk||Frame>brd){ Frame=brk;}
		  
		  int fwI=0;
		  int fhI=0;
		  switch (Frame)
		   {
			  case 1: fwI=4;fhI=4;break;
		  	   case 2: fwI=-2;fhI=-2;break;
		  	   case 3: fwI=-6;fhI=-6;break;
		  }
		  
		   gd.drawImage(PicNum[Frame],13+x*12+fwI,35+y*12+fhI,0);
		   
		   // Returns false on the call that passes brd, after resetting to brk.
		   Frame++;if(Frame>brd){ Frame=brk;
		   return false;
		   }
		   return true;
	}

   public void Bullup(){
	   
		if(y==0)
		{y=0;}
		else
			{y--;}
 }
 public void Bulldown(){
		if(y==8)
		{y=8;}
		else
			{y++;}
  
 }
 public void Bullleft(){
		if(x==0)
		{x=0;}
		else
			{x--;}
   
 }
 public void Bullright(){
		if(x==8)
		{x=8;}
		else
			{x++;}
   
 }
}
