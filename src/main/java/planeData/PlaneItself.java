/*
 * Places one plane shape on a grid: Xnumber and Ynumber give its top-left cell, action its
 * direction 0 to 3. The move and rotate methods keep the shape inside a 9x9 area. SetNumber stamps
 * the shape into a PlaneChessboard's number array only if it overlaps nothing. The paint methods
 * draw one frame of a sprite strip laid out by direction, and wwrun fixes where two further planes
 * sit from a random choice made once.
 */
package planeData;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlaneItself {
	int X,Y;
	int y2,x2,dir2,dir3;
	int y4,x4,dir4;
	int r,m,n;//辅助飞机的方向、行、列
	Image upplane,downplane,leftplane,rightplane;//上下左右的四个飞机
	Random random;//随机排列飞机的上下左右
	/**
	 * Masks are 4 rows by 5 columns for Up and Down and 5 by 4 for Left and Right; 1 marks a body
	 * cell and 5 marks a single tip cell, and both values are copied into the board unchanged.
	 */
	static byte [][] Up={{0,0,5,0,0},
						 {1,1,1,1,1},
						 {0,0,1,0,0},
						 {0,1,1,1,0},};
	static byte [][] Right={{0,0,1,0},
							{1,0,1,0},
							{1,1,1,5},
							{1,0,1,0},
							{0,0,1,0},};
	static byte [][] Down={{0,1,1,1,0},
		 				   {0,0,1,0,0},
		 				   {1,1,1,1,1},
		 				   {0,0,5,0,0},};
	static byte [][] Left={{0,1,0,0},
		 				   {0,1,0,1},
		 				   {5,1,1,1},
		 				   {0,1,0,1},
		 				   {0,1,0,0},};
	/**
	 * The order 0 up, 1 right, 2 down, 3 left is the order that rotation steps through and the
	 * frame index the paint methods multiply by w.
	 */
	private final static byte up=0;
	private final static byte right=1;
	private final static byte down=2;
	private final static byte left=3;
	public boolean curent=false;
	public boolean randomized;
	public byte action; 
	/* Y 和 X 是轴坐标 */
	public byte Xnumber=0,Ynumber=0;
	public PlaneItself(){//初始化，飞机坐标
		
		random = new Random();// 随机出来的数字 
		
		}
	
	public void planeUP(){//control上
		if(Ynumber == 0)
			Ynumber = 0;
		else 
		Ynumber--;
	}
	/**
	 * The shape's height limits the row: Up and Down are 4 rows tall, so Ynumber stops at 5 (rows
	 * 5 to 8); Left and Right are 5 tall and stop at 4.
	 */
	public void planeDOWN(){//空值下
		switch(action)
		{
		case up:
		case down:
			if(Ynumber==5)
				Ynumber = 5;
			else
			{
				Ynumber++;
			}
			break;
		case left:
		case right:
			if(Ynumber==4)
				Ynumber = 4;
			else
			{
				Ynumber++;
			}
			break;
		}
	}
	public void planeLEFT(){//空值左
		if(Xnumber == 0)
			Xnumber = 0;
		else 
		Xnumber--;
	}
	/**
	 * Same rule for columns: 5 wide shapes stop at Xnumber 4 and 4 wide shapes at 5, keeping the
	 * last column at most 8.
	 */
	public void planeRIGHT(){//飞机右
		switch(action)
		{
		case up:
		case down:
			if(Xnumber==4)
				Xnumber = 4;
			else
			{
				Xnumber++;
			}
			break;
		case left:
		case right:
			if(Xnumber==5)
				Xnumber = 5;
			else
			{
				Xnumber++;
			}
			break;
		}

	}
	/**
	 * true turns clockwise (3 wraps to 0) and false turns counter-clockwise. After turning, the
	 * offset along the new longer side is clamped; for example, Xnumber 5 facing right turned to
	 * down becomes 4, so the 5-wide shape still ends at column 8.
	 */
	public  void planezhuan(boolean zhuan){//飞机转动()
		System.out.println(action);
		
		if(zhuan)	
		{
			if(action>=3)
				action=0;
			else 
				action++;
			}
		else 
		{
			if(action<=0)
				action=3;
			else 
				action--;
			}
		
	switch(action){
		
		case up:
		case down:
			if(Xnumber>=4)
				Xnumber = 4;
			break;
		case left:
		case right:
			if(Ynumber >=4)
				Ynumber = 4;
			break;
		}
	
}
	/**
	 * Small preview at origin 127,98 with 5 pixels per cell; clipping to a w by h window and
	 * shifting the image left by w*action shows only the frame for the current direction.
	 */
	public void Splanepaint(Graphics g,Image paint1,PlaneChessboard plane,int w,int h){
		
							//127,98横纵坐标
			g.setClip( 127+5*Xnumber ,98+5*Ynumber , w, h);
			g.drawImage(paint1 ,127+5*Xnumber - w*action ,98+5*Ynumber , 0);
			g.setClip( 0, 0, 176, 208);
		}
	/**
	 * Same drawing for the plane at x2,y2, using dir2 as its frame; dir2 is also the layout choice
	 * in wwrun.
	 */
	public void SSplanepaint(Graphics g,Image paint1,PlaneChessboard plane,int w,int h)
	{
			g.setClip( 127+5*x2 ,98+5*y2 , w, h);
			g.drawImage(paint1 ,127+5*x2 - w*dir2 ,98+5*y2 , 0);
			g.setClip( 0, 0, 176, 208);
			
	}
	/**
	 * Same drawing for the plane at X,Y with frame dir3.
	 */
	public void SSSplanepaint(Graphics g,Image paint1,PlaneChessboard plane,int w,int h){
			g.setClip(127+5*X,98+5*Y , w, h);
			g.drawImage(paint1, 127+5*X - w*dir3,98+5*Y, 0);
			g.setClip( 0, 0, 176, 208);
		}
	/**
	 * Same drawing for the plane at x4,y4 with frame dir4.
	 */
	public void SSSSplanepaint(Graphics g,Image paint1,PlaneChessboard plane,int w,int h){
			g.setClip(127+5*x4,98+5*y4 , w, h);
			g.drawImage(paint1, 127+5*x4 - w*dir4,98+5*y4, 0);
			g.setClip( 0, 0, 176, 208);
			}
	
	// picks a random layout once, then sets the positions and directions from it
	public void wwrun(){
		if(randomized == false){
			// A Java remainder of a negative number is negative, so abs brings it into 0 to 2; for
			// example, -7 % 3 is -1, giving 1.
			dir2 = Math.abs(random.nextInt()%3); 
			randomized = true;
			}
		switch(dir2)
		{
		case 0:
			x2 = 0;y2 = 0;
			X = 2;Y = 4;dir3 = 2;
			break;
		case 1://右
			x2 = 0;y2 = 0;
			X = 0;Y = 4;dir3 = 3;
			break;
		case 2://下
			x2 = 2;y2 = 2;
			X = 4;Y = 5;dir3 = 0;	
			break;
		case 4:
			x2 = 2;y2 = 2;
			X = 4;Y = 5;dir3 = 2;
			break;
			}
		 
		}
	
	
	/**
	 * Larger board view at origin 13,35 with 12 pixels per cell; c shifts both the clip and the
	 * image equally.
	 */
	public void Jplanepaint(Graphics g,Image pa1,PlaneChessboard plane,int w,int h,int c){
		
		g.setClip(13+12*Xnumber+c , 35+12*Ynumber + c, w, h);
		g.drawImage(pa1 ,13+12*Xnumber-w*action +c, 35+12*Ynumber + c, 0);
		g.setClip( 0, 0, 176, 208);
	}
	/**
	 * Two passes: the first checks every nonzero mask cell against the board at the current
	 * offset, and any occupied cell yields false and leaves the board untouched; only then does
	 * the second pass copy the nonzero mask values. For example, Up at Xnumber 2, Ynumber 0 writes
	 * 5 into number[0][4]. Indexing depends on the offsets staying within the clamped ranges.
	 */
	public boolean SetNumber(PlaneChessboard xuan)
	{
		boolean noCollision = true;//飞机无相撞
		switch(action)
		{
		case up:
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)
				{
					if(xuan.number[i+Ynumber][j+Xnumber] != 0 && Up[i][j] != 0)
					{
						noCollision = false;
						break;
					}
				}
			}
			if(noCollision)
			{
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)
				{
					if(Up[i][j] != 0)
					xuan.number[i+Ynumber][j+Xnumber] = Up[i][j];
				}
			}
			}
			break;
		case down:
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)
				{
					if(xuan.number[i+Ynumber][j+Xnumber] != 0 && Down[i][j] != 0)
					{
						noCollision = false;
						break;
					}
				}
			}
			if(noCollision)
			{
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)
				{
					if(Down[i][j] != 0)
					xuan.number[i+Ynumber][j+Xnumber] = Down[i][j];
				}
			}
			}
			break;
		case left:
			for(int i=0;i<5;i++)
			{
				for(int j=0;j<4;j++)
				{
					if(xuan.number[i+Ynumber][j+Xnumber] != 0 && Left[i][j] != 0)
					{
						noCollision = false;
						break;
					}
				}
			}
			if(noCollision)
			{
			for(int i=0;i<5;i++)
			{
				for(int j=0;j<4;j++)
				{
					if(Left[i][j] != 0)
					xuan.number[i+Ynumber][j+Xnumber] = Left[i][j];
				}
			}
			}
			break;
		case right:
			for(int i=0;i<5;i++)
			{
				for(int j=0;j<4;j++)
				{
					if(xuan.number[i+Ynumber][j+Xnumber] != 0 && Right[i][j] != 0)
					{
						noCollision = false;
						break;
					}
				}
			}
			if(noCollision)
			{
			for(int i=0;i<5;i++)
			{
				for(int j=0;j<4;j++)
				{
					if(Right[i][j] != 0)
					xuan.number[i+Ynumber][j+Xnumber] = Right[i][j];
				}
			}
			}
			break;
		}
		
		return noCollision;
	}
	}
