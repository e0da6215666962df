/*
 * Draws the game's text screens on a MIDP Graphics: the main menu, pause menu, loading dots,
 * high-score table, about, help and sound setting, and keeps the selection state they highlight.
 * menuUp and menuDown move menuState around the five main entries, and pause1 and pause2 switch
 * the pause choice. Each menu draws all its options in one color, then redraws the selected one in
 * another. The high-score table is held in static fields shared by all instances and is updated
 * from Role.score by judgeHighScore, which the constructor calls.
 */
package obbeBex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Money_MenuPaint
{	int soundMark=0;
	/**
	 * Screen size used for the clip rectangle.
	 */
	private int Width = 176;
	private int Height = 208;

        Money_PaintAndMoving M_M;
	Image[] Options;
	Image[] Logo;
        /**
         * Static, so the main-menu selection is shared across instances.
         */
        static int menuState=0; //值0-4.
        int Whetherpause=0;
        /**
         * 0 selects the first pause option and 2 the second. Value 1 highlights neither.
         */
        int pauseMenuState=0;
        static int First=30000;//高分榜第一名
        static int Second=20000;//第二名
        static int Third=10000;//第三名
        GameTools gametools=new GameTools();


	public  Money_MenuPaint()
	{	
            M_M=new Money_PaintAndMoving();
            judgeHighScore();
            MenuPictureAdding();
	}    
        public void MenuPictureAdding()
        {
        }
        /**
         * The selected entry is redrawn in cyan over its magenta copy, so the magenta pass must
         * come first.
         */
        public void paintMenu(Graphics g)   //total menu draw methord
              {  
                  
                g.setColor(123,234,132);

                   g.drawString("金 钱 危 机",45,30,0);
                    g.setColor(255,0,255);
                    g.drawString("开始新游戏",50,70,0);  //0
                    g.drawString("音效",50,90,0); //1
                    g.drawString("关于",50,110,0); //2
                    g.drawString("帮助",50,130,0); //3
                    g.drawString("游戏结束",50,150,0); //4
                    g.setClip(0, 0,Width, Height);  
                    switch(menuState)
                    
                            {
                            case 0:
                              g.setColor(00,255,255);
                              g.drawString("开始新游戏",50,70,0); 
                              break;
                            case 1:
                               g.setColor(00,255,255);
                               g.drawString("音效",50,90,0); 
                              break;
                            case 2:
                               g.setColor(00,255,255);
                               g.drawString("关于",50,110,0); 
                              break;
                            case 3:
                               g.setColor(00,255,255);
                               g.drawString("帮助",50,130,0); 
                              break;
                            case 4:
                               g.setColor(00,255,255);
                                g.drawString("游戏结束",50,150,0); 
                              break;
                            
                              }
                
       }
       
       /**
        * Toggles only while Whetherpause is 1. A state of 1 goes to 0 here but to 2 in pause2.
        */
       public void pause1()
       {
               if(Whetherpause==1)
               {
               if(pauseMenuState==0)
               {
                pauseMenuState=2;}
               else pauseMenuState=0;

		}
       }

       public void pause2()
       {
               if(Whetherpause==1)
               {
              if(pauseMenuState==2)
                   
               {
               pauseMenuState=0;}
               else pauseMenuState=2;

		}
       }
	/**
	 * Wraps from the first entry to the last (0 to 4), and menuDown wraps 4 back to 0.
	 */
	public void menuUp()
	{
            if(menuState>0)
            {menuState--;
            }
            else menuState=4;

	}



	public void menuDown()
	{
            if(menuState<4)
            menuState++;
            else 
                menuState=0;
	}

	/**
	 * Both options are drawn in yellow, then the chosen one is redrawn in red.
	 */
	public  void pauseMenu(Graphics g)   //Pause menu
        {
                g.setColor(255, 255, 00);
               g.drawString("继续游戏",50,50, 0);
               g.drawString("离开游戏",50,100, 0);
              switch(pauseMenuState)
              {
              case 0: 
                   g.setColor(255, 00, 00);
                   g.drawString("继续游戏",50,50, 0);
                    break;
              case 1:
                   g.setColor(255, 00, 00);
                break;
              case 2: 
                   g.setColor(255, 00, 00);
                   g.drawString("离开游戏",50,100, 0);
            
                    break;
                  
              }
              

       }
       int counts;//加载动画计数
       int point1;
       int point2;
       int point3;
       /**
        * Draws three dots whose colors rotate over x 84, 87 and 90 by counts mod 3. A 1x1 drawRect
        * covers a 2x2-pixel square.
        */
       public void load(Graphics g)
       {
       g.setClip(0, 0, Width, Height);
       g.setColor(0x000000);
       g.drawRect(0, 0, Width, Height);

       g.setColor(255, 255, 255);
       g.drawString("Load",50,100,0);

                      if(counts%3==1)
             {

                  point1=90;
                  point2=87;
                  point3=84;
            
             }
             else if(counts%3==2)
             {              point3=90;
                            point1=87;
                            point2=84;
              
            
             }
             else
             {                       point2=90;
                      point3=87;
                      point1=84;
             
             }
             g.setColor(255, 204, 204);
        
             g.drawRect(point1,110, 1, 1);
             g.setColor(255, 102, 102);
         	g.drawRect(point2,110, 1, 1);

             g.setColor(204, 51, 00);
         
             g.drawRect(point3,110, 1, 1);
                 
       }

        /**
         * Shifts lower ranks down when Role.score beats one of the three. Example with the
         * defaults: 25000 sets Third to 20000 and Second to 25000. A score equal to any entry
         * changes nothing, so repeated calls with the same score add no duplicates.
         */
        public void judgeHighScore(){//随着得分的增加来刷新高分记录
            if(Role.score>First){
                Third=Second;
                Second=First;
                First=Role.score;
            }
            else if(Role.score>Second&&Role.score<First){
                Third=Second;
                Second=Role.score;
            }
            else if(Role.score>Third&&Role.score<Second){
                Third=Role.score;
            }
        }

        /**
         * The rows sit 20 pixels apart from y 28, with the player's own score last.
         */
        public void highScore(Graphics g){
                 int x=30;
            g.setColor(255,255,204);
            g.drawString("第一名："+First,x,28,0);
            g.drawString("第二名："+Second,x,48,0);
            g.drawString("第三名："+Third,x,68,0);
            g.drawString("MyScore: "+Role.score,x,88,0);
        }//输出各种高分记录

        public void about(Graphics g){//画出公司相关文件
             g.setColor(255, 255, 255);
                      int y1=10;		//字从第一排开始写
			int r= 10;	//为了好看一下,最后第二个参数字行距
			
          	
			// y1 grows by r before each later line is drawn, so the heading is at y 10 and each
			// following line sits 10 pixels lower.
			g.drawString("开发团队:",50,y1,0);
                        g.drawString("策划:张三",20,y1+=r,0);
                        g.drawString("程序:---,---",20,y1+=r,0);
                        g.drawString("美术:---,---",20,y1+=r,0);
                        g.drawString("服务商:---- ",20,y1+=r,0);
                        g.drawString("网址:------- ",20,y1+=r,0);
                        g.drawString("电话:-------  ",20,y1+=r,0);
                        g.drawString("邮箱:------- ",20,y1+=r,0);
                        g.drawString("开发商:蓝鲸工作室  ",20,y1+=r,0);
                        g.drawString("网址:www.bluewhale.example",20,y1+=r,0);
                        g.drawString("电话:0000-00000000 ",20,y1+=r,0);
                        g.drawString("邮箱:support@bluewhale.example ",20,y1+=r,0);
        }//关于

        public void help(Graphics g){
             g.setColor(255, 255, 255);
                      int y1=0;		//字从第一排开始写
			int r= 10;	//为了好看一下,最后第二个参数字行距
			
          	
			// Starting at y 0 with 10-pixel steps, the 19 lines after the heading end at y 190,
			// inside the 208-pixel screen. Lines at x 92 continue the line above.
			g.drawString("按键说明:",50,y1,0);
			g.drawString("4或者方向键左，角色向左移动",	5,y1+=r,	0);
			g.drawString("6或者方向键右，角色向右移动",	5,y1+=r,	0);
			g.drawString("8或者方向键下，角色从钱币的",5,y1+=r,	0);
			g.drawString("最下层取钱币",	92 ,y1+=r,	0);
			g.drawString("2或者方向键上，角色将手里的",	5,y1+=r,	0);
			g.drawString("钱币扔回去",	92,y1+=r,	0);
			g.drawString("5键" +"                  "+",   暂停菜单",		5,y1+=r,	0);
			g.drawString("游戏玩法：",	 50,y1+=r,	0);
			g.drawString("随即排列的各种面值的钱币（每排",		5,y1+=r,	0);
			g.drawString("8个钱币）从上至下每20秒下降１行",	5,y1+=r,	0);
			g.drawString("（一个钱币高度）；玩家可以从",		5,y1+=r,	0);
			g.drawString("排列的钱币的最下面一层拿取若干",	5,y1+=r,	0);
			g.drawString("枚（必须是同一种面值的钱币）放",	5,y1+=r,	0);
			g.drawString("置到其它位置，如果达到了上述任",	5,y1+=r,	0);
			g.drawString("何一种钱币变换规则就可以得分。",	5,y1+=r,	0);
			g.drawString("钱币始终保持密集排列的方法，如",			5,y1+=r,	0);
			g.drawString("果出现中间被消去的情况，有空缺",		5,y1+=r,	0);
			g.drawString("的竖行中处于下层的钱币自动向回",			5,y1+=r,	0);
			g.drawString("补齐。",			5,y1+=r,	0);
        }//游戏帮助

         /**
          * Both choices are drawn, then the one matching soundMark is redrawn in yellow: 0 marks
          * "开" (on) and 1 marks "关" (off).
          */
         public void soundState(Graphics g)
         {  
             g.setColor(255,0,255);
             g.drawString("音 效",60,70,0);
             g.drawString("开",50,100,0);
             g.drawString("关",80,100,0);
             g.setColor(255, 255, 00);
             if(soundMark==0)
                   g.drawString("开",50,100,0);
             else if(soundMark==1)
                     g.drawString("关",80,100,0);
         }

          public void paint(Graphics g)   //overall paint method .
           {
                 paintMenu(g);//主菜单
           }



}
