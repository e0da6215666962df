/*
 * Runs a lobby scene in which a character walks over a horizontally scrolling background and
 * reaches doors that open a prompt for one of four games, or an exit. The owner calls InitImg for
 * steps 0 to 4 to load data and images, then calls DrawSelf every frame and KeyP and KeyR on key
 * events. DrawSelf draws the background, the cycling animation and the character; in state 0 it
 * also moves the character and tests the door zones with peng, which switches State to a prompt.
 * KeyP drives the prompts and returns 40 unless a choice is confirmed: 80 after a door prompt is
 * confirmed with option 1, or 70 after the exit prompt is confirmed.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GamePlayer
{
	GameRecord record;
	int SW, SH;
	/**
	 * Image names under home/; index 0 is the scrolling background and 1 to 3 are the frames
	 * cycled by drawJian.
	 */
	String[] home=new String[]{"b0","b1","b2","b3"};
	Image[] homeImg;
	Image[] playerImg;
	Image[] tools;
	Image[] dx;
	/**
	 * Screen position of the background's top-left corner; mapX stays between SW minus the
	 * background width and 0, and the door zones in peng are measured from it.
	 */
	int mapX=0,mapY=0;
	int State=0;//0主场景，1进门提示，2游戏介绍，3出口提示，100欢迎提示
	/**
	 * 0 to 3 pick a door and the TalkStr row shown in state 2; 4 marks the exit prompt.
	 */
	int GameNumber=0;
	String[] talk=new String[]{"欢迎来到游戏大厅！","我们为您准备了4","款小游戏，请进入","每一扇门放松一下",
	                           "自己吧，希望您在","欢乐小镇愉快！！！","按任意键跳过！"};
	/**
	 * One text block per door, indexed by GameNumber 0 to 3; rows differ in length, so drawTalk
	 * loops to each row's own length.
	 */
	String[][] TalkStr=new String[][]{new String[]{"用你的拖鞋去打","那些可恶的蟑螂吧，","看看你的反映与","速度！"},
	      new String[]{"用你机智的反映","去解决金钱的危机","可不是很容易的哦！"},
	      new String[]{"还记得上学时代","我们在课桌上玩的","打飞机游戏吗，","快进来试试吧！","很怀念哦！"},
	      new String[]{"吃掉比你小的，","可以将自己的身体","长大，看看你能长","到多大!"}};
	/**
	 * Frame sequence into dx for the prompt animation; YunCount walks it once and then holds on
	 * the last entry.
	 */
	int[] yun=new int[]{0,1,2,3};// 0 1 2 3
	int YunCount=0;
	/**
	 * Which of the two options in the door prompt is highlighted; confirming with 1 returns 80
	 * from KeyP, and confirming with 0 opens the intro text.
	 */
	int ziNum=1;
	/**
	 * Rows 0 to 3 are walking cycles (left, up, right, down) of five playerImg frames each; rows 4
	 * to 7 repeat the first frame of the matching cycle, so adding 4 to a walking row gives its
	 * standing pose.
	 */
	int[][] playData=new int[][]{new int[]{0,1,2,3,4},new int[]{5,6,7,8,9},new int[]{10,11,12,13,14},new int[]{15,16,17,18,19},
	new int[]{0,0,0,0,0},new int[]{5,5,5,5,5},new int[]{10,10,10,10,10},new int[]{15,15,15,15,15}};
	/**
	 * KeyP sets 0 to 3 on a press and KeyR sets 4 to 7 on release, and playMove only moves for 0
	 * to 3; the starting value 5 is standing, facing up.
	 */
	int PlayState=5;
	int playCount=0;
	int playX,playY;
	/**
	 * Indexes into homeImg that give a 1,2,3,2 back-and-forth loop.
	 */
	int[] jian=new int[]{1,2,3,2};
	int jianCount=0;
	public GamePlayer(GameRecord record,int w,int h)
	{
		this.record=record;
		this.SW=w;
		this.SH=h;
		// Starts in whatever state Role_Canvas.Number holds, so 100 opens the welcome dialog.
		State=Role_Canvas.Number;
	}
	public void ReleaseImg()
	{
		homeImg=null;
		playerImg=null;
		tools=null;
		dx=null;
		// Only requests collection; InitImg steps 1 to 4 must run again before the next DrawSelf.
		System.gc();
	}
	public void InitData()
	{
		playX=40;
		playY=130;
	}
	/**
	 * Staged loading, one step per call; values outside 0 to 4 do nothing. DrawSelf needs homeImg
	 * and playerImg in every state, and tools and dx in states 1 and 3.
	 */
	public void InitImg(int Num)
	{
		switch(Num)
		{
			case 0:InitData();break;
			case 1:homeImg=record.Record_Init(home,"home/");break;
			// Loads player/p0.png to p19.png into slots 0 to 19, matching the frame numbers in
			// playData.
			case 2:playerImg=record.Record_Init("p","player/",0,0,20);break;
			case 3:
				String[] tool=new String[]{"g0","g1","g2","jj1","dx5","dx6"};
				tools=record.Record_Init(tool,"home/");
				break;
			case 4:
				String[] ds=new String[]{"dx0","dx1","dx2","dx3"};
				dx=record.Record_Init(ds,"home/");
				break;
		}
	}
	public void peng()
	{
		// Each door zone is an x range relative to mapX with its own top limit on playY. Example:
		// starting at playY 130 and walking up 4 per frame, playY reaches 102 in zone 0, and the
		// +5 nudge moves it to 107, outside the zone, so returning to state 0 does not trigger the
		// prompt again at once.
		if(playX>=mapX&&playX<=mapX+44&&playY<=102)
		{
			State=1;
			// Stops walking, so the character stands facing up while the prompt is open.
			PlayState=5;
			playY+=5;
			GameNumber=0;
		}
		else if(playX>=mapX+48&&playX<=mapX+88&&playY<=78)
		{
			State=1;
			PlayState=5;
			playY+=5;
			GameNumber=1;
		}
		else if(playX>=mapX+92&&playX<=mapX+136&&playY<=50)
		{
			State=1;
			PlayState=5;
			playY+=5;
			GameNumber=2;
		}
		else if(playX>=mapX+204&&playX<=mapX+232&&playY<=70)
		{
			State=1;
			PlayState=5;
			playY+=5;
			playX-=5;
			GameNumber=3;
		}
		else if(playX>=mapX&&playX<=mapX+20&&playY>=146)
		{
			// The bottom-left corner of the background is the exit; moving playX to 48 clears its
			// 20-pixel width when mapX is 0.
			State=3;
			PlayState=5;
			playX=48;
			GameNumber=4;
		}
	}
	public void drawNumber(Graphics g,int result)
	{
		// Waits until drawYun has advanced YunCount to its last index. In state 1, drawYun runs
		// first each frame, so the number appears on the third frame after YunCount is reset.
		if(YunCount>=yun.length-1)
		{
			switch(result)
			{
				case 0:
				case 1:
				case 2:
				case 3:
					// tools[4] is a vertical strip of four equal cells. The clip shows one cell
					// and the image is shifted up by result cells; for example, result 2 is drawn
					// at SH-85 minus half the image height.
					g.setClip(SW/2-tools[4].getWidth()/2, SH-85, tools[4].getWidth(), tools[4].getHeight()/4);
					g.drawImage(tools[4],SW/2-tools[4].getWidth()/2,SH-85-tools[4].getHeight()/4*result, 0);
					break;
				case 4:
					g.setClip(SW/2-tools[5].getWidth()/2, SH-85, tools[5].getWidth(), tools[5].getHeight());
					g.drawImage(tools[5],SW/2-tools[5].getWidth()/2,SH-85, 0);
					// Clips half the image wide show the left half of tools[2] at x 10 and,
					// because the image is drawn at 150 minus half its width, its right half at x
					// 150.
					g.setClip(10, SH-30,tools[2].getWidth()/2,tools[2].getHeight());
					g.drawImage(tools[2],10, SH-30, 0);
					g.setClip(150, SH-30,tools[2].getWidth()/2,tools[2].getHeight());
					g.drawImage(tools[2],150-tools[2].getWidth()/2,SH-30, 0);
					break;
			}
		}
	}
	public void drawTalk(Graphics g,int result)
	{
		int tx=60;
		int jx=20;
		switch(result)
		{
			case 1:
				g.setColor(238,248,194);
				g.fillRoundRect(5, 50, SW-10, SH-55, 15, 15);
				g.setColor(0,0,0);
				g.drawRoundRect(5, 50, SW-10, SH-55, 15, 15);
				for(int i=0;i<talk.length;i++)
				{
					if(i==talk.length-1)g.setColor(255,0,255);
					// Lines are centred on x 88 and spaced 20 pixels apart from y 60; the colour
					// is changed only before the last line, so that line alone is magenta and the
					// rest stay black from the border.
					g.drawString(talk[i],88-g.getFont().stringWidth(talk[i])/2, tx+i*jx, 0);
				}
				break;
			case 2:
				g.setColor(238,248,194);
				g.fillRoundRect(5, 80, SW-10, SH-85, 15, 15);
				g.setColor(0,0,0);
				g.drawRoundRect(5, 80, SW-10, SH-85, 15, 15);
				g.setColor(13,41,113);
				// GameNumber is 0 to 3 here because state 2 is reached only from the door prompt,
				// so TalkStr has a row for it.
				for(int i=0;i<TalkStr[GameNumber].length;i++)
				{
					g.drawString(TalkStr[GameNumber][i],88-g.getFont().stringWidth(TalkStr[GameNumber][i])/2, tx+30+i*jx, 0);
				}
				break;
		}
	}
	public void DrawSelf(Graphics g)
	{
		// Drawn first so that the animation, the character and then the prompts land on top of it.
		g.drawImage(homeImg[0],mapX,mapY,0);//绘制主界面背景
		drawJian(g);
		drawPlayer(g);
		switch(State)
		{
			// Movement and door tests run only in state 0, so the character stays still under any
			// prompt.
			case 0:playMove();peng();break;
			case 1:
				drawYun(g,95);
		        drawReck(g);
		        drawZi(g);
		        drawNumber(g,GameNumber);
				break;
			case 2:
				drawTalk(g,2);
				break;
			case 3:
				drawReck(g);
		        drawYun(g,95);
		        drawNumber(g,GameNumber);
				break;
			case 100:
				drawTalk(g,1);
		        break;
	    }
	}
	public void drawYun(Graphics g,int height)
	{
		// Anchored by its top centre, height pixels above the bottom of the screen.
		g.drawImage(dx[yun[YunCount]],SW/2,SH-height,Graphics.TOP|Graphics.HCENTER);
		YunCount++;
		// Clamps instead of wrapping, so the animation plays once until KeyP resets YunCount on
		// leaving the prompt.
		if(YunCount>=yun.length)YunCount=yun.length-1;
	}
	public void drawReck(Graphics g)
	{
		g.setColor(225,240,163);
		g.fillRect(5,SH-60,SW-10,50);
		g.setColor(0,0,0);
		g.drawRect(5,SH-60,SW-10,50);
	}
	public void drawZi(Graphics g)
	{
		// A clip at x 30 with the image drawn half a width further left shows the right half of
		// tools[3]; a clip at 130 with the image drawn at 130 shows its left half. The vertical
		// centre, SH-35, is the middle of the box drawn by drawReck.
		g.setClip(30, SH-60+25-tools[3].getHeight()/2, tools[3].getWidth()/2, tools[3].getHeight());
		g.drawImage(tools[3],30-tools[3].getWidth()/2,SH-60+25-tools[3].getHeight()/2, 0);
		g.setClip(130, SH-60+25-tools[3].getHeight()/2, tools[3].getWidth()/2, tools[3].getHeight());
		g.drawImage(tools[3],130,SH-60+25-tools[3].getHeight()/2, 0);
		switch(ziNum)
		{
			// The clip window is a half-height band. Case 0 draws the image inside that band, so
			// its top half shows; case 1 draws it half a height higher, so its bottom half shows.
			case 0:
				g.setClip(SW/2-tools[0].getWidth()/2, SH-60+25+tools[0].getHeight()/2,tools[0].getWidth(), tools[0].getHeight()/2);
				g.drawImage(tools[0],SW/2-tools[0].getWidth()/2,SH-60+25+tools[0].getHeight()/2, 0);
				break;
			case 1:
				g.setClip(SW/2-tools[0].getWidth()/2, SH-60+25+tools[0].getHeight()/2,tools[0].getWidth(), tools[0].getHeight()/2);
				g.drawImage(tools[0],SW/2-tools[0].getWidth()/2,SH-60+25, 0);
				break;
		}
		// Resets the clip left by the partial draws so that tools[1] is drawn whole.
		g.setClip(0, 0, SW,SH);
		g.drawImage(tools[1],130, SH-15-tools[1].getHeight(), 0);
	}
	public void drawPlayer(Graphics g)
	{
		// Advances one frame per call and wraps at the row length; playCount is not reset when
		// PlayState changes, and every row has five entries.
		g.drawImage(playerImg[playData[PlayState][playCount]],playX,playY,0);
		playCount++;
		if(playCount>=playData[PlayState].length)playCount=0;
	}
	public void drawJian(Graphics g)
	{
		// Anchored at the bottom, 10 pixels from the background's left edge, so it scrolls with
		// the map.
		g.drawImage(homeImg[jian[jianCount]],mapX+10,SH-homeImg[jian[jianCount]].getHeight()-10,0);
		jianCount++;
		if(jianCount>=jian.length)jianCount=0;
	}
	public int KeyP(int Key)
	{
		// 40 is returned for any key that does not confirm a prompt.
		int state=40;
		switch(State)
		{
			case 0:
				switch(Key)
	        	{
	        		case GameRecord.UP_KEY:
	        		case GameRecord.TWO_KEY:PlayState=1;break;
	        		case GameRecord.DOWN_KEY:
	        		case GameRecord.EIGHT_KEY:
	        			PlayState=3;break;
	        		case GameRecord.LEFT_KEY:
	        		case GameRecord.FOUR_KEY:PlayState=0;break;
	        		case GameRecord.RIGHT_KEY:
	        		case GameRecord.SIX_KEY:PlayState=2;break;
	        		// The right soft key opens the exit prompt directly.
	        		case GameRecord.RIGHT_SOFT_KEY:
	        			State=3;GameNumber=4;
	        			break;
	        	}
				break;
			case 1://进门提示
				switch(Key)
		    	{
		    		// Left and right both toggle ziNum, since there are only two options.
		    		case GameRecord.LEFT_KEY:
		    		case GameRecord.FOUR_KEY:
		    			if(ziNum==0)
		    			{
		    				ziNum=1;
		    			}
		    			else
		    			{
		    				ziNum=0;
		    			}
		    			break;
		    		case GameRecord.RIGHT_KEY:
		    		case GameRecord.SIX_KEY:
		    			if(ziNum==0)
		    			{
		    				ziNum=1;
		    			}
		    			else
		    		    {
		    				ziNum=0;
		    			}
		    			break;
		    		case GameRecord.FIVE_KEY:
		    		case GameRecord.LEFT_SOFT_KEY:
		    		case GameRecord.FIRE_KEY:
		    			// With option 1 the caller receives 80 and State stays 1; option 0 opens
		    			// the intro text.
		    			if(ziNum==1)
		    			{
		    				state=80;
		    			}
		    			else
		    			{
		    				State=2;
				        }
				        break;
        			case GameRecord.RIGHT_SOFT_KEY:
        				// Resetting YunCount lets the prompt animation replay the next time a
        				// prompt opens.
        				State=0;
        				YunCount=0;
        				break;
		    	}
				break;
			case 2://游戏介绍
				// Any key closes the intro and returns to the door prompt.
				State=1;
				break;
			case 3://出口提示
				switch(Key)
		    	{
		    		case GameRecord.LEFT_SOFT_KEY:
		    		case GameRecord.FIRE_KEY:
		    		case GameRecord.FIVE_KEY:state=70;break;
		    		case GameRecord.RIGHT_SOFT_KEY:State=0;YunCount=0;break;
		    	}
				break;
			case 100://欢迎提示
				// Clearing the shared field keeps a GamePlayer built later from starting in the
				// welcome dialog unless the field is set again.
				Role_Canvas.Number=0;
				State=0;
				break;
		}
		return state;
	}
	public void KeyR(int Key)
	{
		switch(State)
		{
			case 0:
				// A release sets the standing row, which is the key's walking row plus 4; this
				// also stops playMove.
				switch(Key)
			  	{
					case GameRecord.UP_KEY:
			  		case GameRecord.TWO_KEY:PlayState=5;break;//上
			  		case GameRecord.DOWN_KEY:
			  		case GameRecord.EIGHT_KEY:PlayState=7;break;//下
			  		case GameRecord.LEFT_KEY:
			  		case GameRecord.FOUR_KEY:PlayState=4;break;//左
			  		case GameRecord.RIGHT_KEY:
			  		case GameRecord.SIX_KEY:PlayState=6;break;//右
			  	}
				break;
		}
	}
	/**
	 * Moves 4 pixels per frame. Horizontally, the character walks until it reaches the screen
	 * centre; after that the background scrolls instead, until mapX reaches 0 or the background's
	 * right edge meets the screen edge, and then the character walks on to the screen border.
	 * Example with SW 176 and a 352-wide background: walking right from 40, playX stops at 88 and
	 * mapX goes from 0 to -176.
	 */
	public void playMove()
	{
		int step=4;
		switch(PlayState)
		{
			case 0://左
				if(mapX<0)
				{
					if(playX>SW/2)
					{
						playX-=step;
					}
					else
					{
						mapX+=step;
					}
				}
				else
				{
					mapX=0;
					if(playX>0)
					{
						playX-=step;
					}
					else
					{
						playX=0;
					}
				}
				break;
			case 1://上
				if(playY>0)
				{
					playY-=step;
				}
				else
				{
					playY=0;
				}
				break;
			case 2://右
				if(mapX+homeImg[0].getWidth()>SW)
				{
					if(playX<SW/2)
					{
						playX+=step;
					}
					else
					{
						mapX-=step;
					}
				}
				else
				{
					mapX=SW-homeImg[0].getWidth();
					// Uses the width of playerImg[PlayState], frame 2 here, as the character width
					// when stopping at the right border.
					if(playX+playerImg[PlayState].getWidth()<SW)
					{
						playX+=step;
					}
					else
					{
						playX=SW-playerImg[PlayState].getWidth();
					}
				}
				break;
			case 3://下
				// Stops when the character's bottom reaches SH.
				if(playY+playerImg[PlayState].getHeight()<SH)
				{
					playY+=step;
				}
				else
				{
					playY=SH-playerImg[PlayState].getHeight();
				}
				break;
		}
	}
}
