/*
 * Shared helper that loads images and MIDI music and draws sprites, tile maps, text and a moving
 * progress bar. The counters Count, Spritestate and rectX persist between calls, so one instance
 * keeps one sprite animation and one progress bar in step. The music methods share vc, the volume
 * control of the last player set up by Record_InitMusic, and ignore the exceptions they catch.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class GameRecord
{
	/**
	 * Frame index into data[state] for Record_DrawSprite; it is reset when the state changes.
	 */
	int Count=0;
	int Spritestate=0;
	int rectX=0;
	public VolumeControl vc;// 音量控制
	/**
	 * Digit keys use their character codes, so FIVE_KEY is 53; the remaining keys use negative
	 * device codes.
	 */
	static final byte ZERO_KEY = '0';// 数字0键
	static final byte ONE_KEY = '1';// 数字1键
	static final byte TWO_KEY = '2';// 数字2键
	static final byte THREE_KEY = '3';// 数字3键
	static final byte FOUR_KEY = '4';// 数字4键
	static final byte FIVE_KEY = '5';// 数字5键
	static final byte SIX_KEY = '6';// 数字6键
	static final byte SEVEN_KEY = '7';// 数字7键
	static final byte EIGHT_KEY = '8';// 数字8键
	static final byte NINE_KEY = '9';// 数字9键
	static final byte UP_KEY = -1;// 上
	static final byte DOWN_KEY = -6;// 下
	static final byte LEFT_KEY = -2;// 左
	static final byte RIGHT_KEY = -5;// 右
	static final byte FIRE_KEY = -20;// 中
	static final byte LEFT_SOFT_KEY = -21;// 左软键
	static final byte RIGHT_SOFT_KEY = -22;// 右软键
	/**
	 * Loads Address+imgName+i+.png for i from n to num-1 into slots starting at m. The slot
	 * advances only on success, so failed loads leave null slots at the end. Example:
	 * ("p","player/",0,0,20) loads player/p0 to p19 into slots 0 to 19.
	 */
	public Image[] Record_Init(String imgName,String Address,int m,int n,int num)
 	{
 		Image[] img=new Image[num];
		int j=m;
		for(int i=n;i<img.length;i++)
		{
			try
			{
				img[j]=Image.createImage("/"+Address+imgName+i+".png");
				j++;
			}
			catch(Exception e)
			{
				System.out.println("false = "+i);
			}
		}
		return img;
	}
	/**
	 * Loads one image per name; a failed load prints its index and leaves that slot null.
	 */
	public Image[] Record_Init(String[] imgName,String Address)
 	{
 		Image[] img=new Image[imgName.length];
		for(int i=0;i<img.length;i++)
		{
			try
			{
				img[i]=Image.createImage("/"+Address+imgName[i]+".png");
			}
			catch(Exception e)
			{
				System.out.println("false = "+i);
			}
		}
		return img;
	}
	public void Record_DrawSprite(Graphics g,Image[] Sprite,Image Sprite2,int state,int[][] data,int x,int y,int w,int h,int py,int result)
 	{
 		// Restarting at frame 0 on a state change keeps Count inside the new row.
 		if(Spritestate!=state)
 			Count=0;
 		switch(result)
 		{
 			case 0://连续大图+线段0~n 线段可突破图片大小
 				g.setClip(x,y,w,h);
				// Sprite2 is a sheet of w by h cells; the clip shows one cell, chosen by column
				// data[state][Count] and row py.
				g.drawImage(Sprite2,x-data[state][Count]*w,y-py*h,0);
 				break;
 			case 1://多帧图片
 				g.drawImage(Sprite[data[state][Count]],x,y,0);
 				break;
 		}
 		Count++;
 		if(Count>=data[state].length)
 			Count=0;
 		Spritestate=state;
 	}
 	public void Record_DrawMap(Graphics g,Image[] MapImg,Image MapImg2,int[][] data,int x,int y,int w,int h,int result)
	{
		switch(result)
		{
			case 0://连续大图+线段0~n 线段可突破图片大小
				for(int i=0;i<data.length;i++)
			    {
				    for(int j=0;j<data[i].length;j++)
				    {
					    // A tile value of 0 means empty, and value k draws tile k-1. Example with
					    // w and h of 16: a data[1][2] of 3 is drawn at x+32, y+16, and in case 0
					    // the strip is shifted left by 32 so that its third cell lands in the
					    // clip.
					    if(data[i][j]-1>=0)
					    {
						    g.setClip(x+j*w,y+i*h,w,h);
						    g.drawImage(MapImg2,x+j*w-(data[i][j]-1)*w,y+i*h,0);
					    }
				    }
			    }
				break;
			case 1://多帧图片
				for(int i=0;i<data.length;i++)
			    {
				    for(int j=0;j<data[i].length;j++)
				    {
					    if(data[i][j]-1>=0)
					    {
						    g.drawImage(MapImg[data[i][j]-1],x+j*w,y+i*h,0);
					    }
				    }
			    }
				break;
		}
	}
	public void Record_DrawString(Graphics g,String data[],String data2,int x,int y,int[] color,int dd,int min,int max,int result)
	{
		int num=0;
		g.setColor(color[0],color[1],color[2]);
		switch(result)
		{
			case 0://带换行字符顶
				for(int i=min;i<max;i++)
				{
					// An x of 176 or more centres each line on x/2, so passing a 176-wide screen
					// width centres the text; a smaller x left-aligns the text at x.
					if(x>=176)
					{
						g.drawString(data[i],x/2-g.getFont().stringWidth(data[i])/2,y+num*dd,0);
					}
					else
					{
						g.drawString(data[i],x,y+num*dd,0);
					}
					num++;
				}
				break;
			case 1://单字符串
				g.drawString(data2,x,y,0);
				break;
		}
	}
	public int Record_Timer(Graphics g,int SW,int SH,int rectW,int rectH,int y,int[][] color,int result)
	{
		switch(result)
		{
			case 1://进度条
				//背景
				g.setColor(color[0][0],color[0][1],color[0][2]);
				g.fillRect(SW/2-rectW/2,y,rectW,rectH);
				//边界
				g.setColor(color[1][0],color[1][1],color[1][2]);
				g.drawRect(SW/2-rectW/2,y,rectW,rectH);
				//滚动
				g.setColor(color[2][0],color[2][1],color[2][2]);
				// Fills with rectX before it is advanced.
				g.fillRect(SW/2-rectW/2+1,y+1,rectX,rectH-1);
				break;
		}
		// rectX grows by 5 per call, even for other result values, and wraps to 0 once it reaches
		// rectW. Example with rectW 20: the fills are 0, 5, 10 and 15, and the calls return 5, 10,
		// 15 and 0.
		rectX+=5;
		if(rectX>=rectW)rectX=0;
		return rectX;
	}
	public Player Record_InitMusic(Player Mu,String address,String MName,int MLoop)
 	{
 		// Reads /address/MName.mid and realizes and prefetches it before returning. On failure the
 		// exception is ignored, and the returned player may be the one passed in or one that was
 		// only partly set up.
 		InputStream  is1=getClass().getResourceAsStream("/"+address+"/"+MName+".mid");
 		try
 		{
 			Mu=Manager.createPlayer(is1,"audio/midi");//创建播放
 			Mu.setLoopCount(MLoop);
 			Mu.realize();//实现缓冲
 			Mu.prefetch();
 			//音量控制器
 			vc=(VolumeControl)Mu.getControl("VolumeControl");
 			vc.setLevel(100);//调节声音
 		}
 		catch(Exception e)
 		{
 		}
 		return Mu;
 	}
 	public Player Record_ReleaseMusic(Player Mu)
 	{
 		// Returns null for the caller to assign over its reference; the player itself is not
 		// touched.
 		return null;
 	}
 	public void Record_StarMusic(Player Mu,boolean flag,int volume)
 	{
 		if(flag)//标识是否打开音乐
 		{
 			try
 			{
 				// The volume is set through vc, which belongs to the most recently initialized
 				// player and not necessarily to Mu.
 				vc.setLevel(volume);//设置音量
 				Mu.start();
 			}
 			catch(Exception e)
 			{
 			}
 		}
 		else
 		{
 			try
 			{
 				Mu.stop();
 			}
 			catch(Exception e)
 			{
 			}
 		}
 	}
 	public void Record_StopMusic(Player Mu)
 	{
 		try
 		{
 			// Closing releases the player's resources, and a closed player cannot be started
 			// again.
 			Mu.close();
 		}
 		catch(Exception e)
 		{
 		}
 	}
}
