/*
 * Draws the in-game screen: a sky strip with one drifting cloud, the background picture, a tiled
 * border, and a side panel with a portrait, Role.score and Coin.speed. It also draws an animated
 * game-over reveal. The images are loaded by PictureAdding, not by the constructor, so
 * PictureAdding must run before paint or drawGameOver. Each paint call moves the cloud through
 * drawCloud, and setCloudMark then restarts it with a random look, height and speed once it has
 * passed the left edge.
 */
package obbeBex;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Money_PaintAndMoving
{	String sex="";
	int abc=0;
	String playInformation="属性";
 int time=10000;
       Random random;     //定义一个随机数产生的对象
       int Row;
       int Colum;
       /**
        * Static, so the cloud's offset is shared by all instances.
        */
       static int counter;
       int movx=0;
       Image[] Money;
	public  Image[] Background;//背景
	Image[] cloud;
	int faceValue;//记录面值
	int cloudChange;
	int cloudMoveSpeed;
	int cloudHeight;
        static int appearanceState=0;

	int point1;
	int point2;
	int point3;
	int cMovY;
	public Image[] Head; //头像
         public Image[] frame;
          public Image[] informationBackground;

        int effectColorR;
        int effectColorG;
        int effectColorB;
        int effectMark;
        int effectMark1;
          Graphics[] Z;


	 int count=0;
      int counts=0;//关闭游戏动画
      boolean judge=false;
      Image[] Gameover;


        GameTools gametools=new GameTools();

     public Money_PaintAndMoving()
      {
        random = new Random();

      }

      /**
       * Each array is sized to the count passed with it to createImage, and the draw methods index
       * within those sizes.
       */
      public void PictureAdding()
      {

//Picture adding
     Gameover=new Image[1];
     gametools.createImage(Gameover, "/jinImg/Image.c", 32, 1);


        cloud=new Image[2];
        gametools.createImage(cloud, "/jinImg/Image.c", 30, 2);
      	  Background=new Image[1];
	  gametools.createImage(Background, "/jinImg/Image.c", 33, 1);

         Head=new Image[3];
         gametools.createImage(Head, "/jinImg/Image.c", 34, 3);

       frame =new Image[7];
       gametools.createImage(frame, "/jinImg/Image.c", 10, 7);

       informationBackground=new Image[4];
       gametools.createImage(informationBackground, "/jinImg/Image.c", 38, 4);


     }
       
       /**
        * The tiles step in 16 pixels. The top row pairs frame[0] and frame[1] 8 pixels apart
        * across 11 steps, covering 176 pixels. frame[5] lands at y i*16, so its first tile is at y
        * 0.
        */
       public   void  drawFrame(Graphics g)
       {       
            for(int i=0;i<2;i++){
           g.drawImage(informationBackground[0], 144+i*16, 40, 0);
           g.drawImage(informationBackground[1], 144+i*16, 48, 0);
           g.drawImage(informationBackground[1], 144+i*16, 56, 0);
           g.drawImage(informationBackground[2], 144+i*16, 72, 0);
           }
           
           for(int i=0;i<7;i++){
           g.drawImage(informationBackground[3], 144, 88+i*16, 0);
           g.drawImage(informationBackground[3], 160, 88+i*16, 0);
           }

           for(int i=0;i<11;i++){
           g.drawImage(frame[0], 0+i*16, 0, 0);
           g.drawImage(frame[1], 8+i*16, 0, 0);
           }

           for(int i=0;i<13;i++){
           g.drawImage(frame[4], 0, 8+i*16, 0);
           g.drawImage(frame[5], 0, 16+(i-1)*16, 0);
           }


           for(int i=0;i<21;i++){
            g.drawImage(frame[6], 8+i*8, 200, 0);          
           } 

           for(int i=0;i<12;i++){
            g.drawImage(frame[2], 136, 8+i*16, 0);
            g.drawImage(frame[3], 138, 16+i*16, 0);                     
           }

      
       }
           //背景的绘制
       public void drawBackground(Graphics g)
       {    
            g.drawImage(Background[0], 4, 75, 0);

           
       }
       public void information(Graphics g){
            // Only portraits 0 to 2 exist; any other state draws none.
            switch(appearanceState){
               case 0:g.drawImage(Head[0], 144, 8, 0);
                                            break;
               case 1:g.drawImage(Head[1], 144, 8, 0);
                                            break;
               case 2:g.drawImage(Head[2], 144, 8, 0);
                   break;

            }
            g.setColor(255,255,255);
            g.drawString(sex,152,40,0);

            // The TOP|RIGHT anchor right-aligns the score at x 174, so longer scores grow
            // leftward.
            g.drawString(""+Role.score,174,52,Graphics.TOP|Graphics.RIGHT);
            g.drawString(""+Coin.speed,156,72, 0);
            g.drawString(playInformation,144,108, 0);
       }
       public void drawCloud(Graphics  g)
       {
                // The step is 3 to 5 pixels per call because cloudMoveSpeed is 0 to 2. The sky is
                // refilled first so the previous cloud image is erased.
                counter+=cloudMoveSpeed+3;
                g.setColor(204,255,255);
                g.fillRect(4,4,136,100);
       		
               	switch(cloudChange){
                case 0:g.drawImage(cloud[0], 136-counter, 15+cMovY, 0);
                break;
                case 1:g.drawImage(cloud[1], 136-counter, 15+cMovY, 0);
                break;
                }


       }
       
      public void drawGameOver(Graphics g)//画出游戏结束的标志
      {
             // Grows by one per call up to 24. The four clips at x 24, 48, 72 and 96 widen
             // together, so after 24 calls the full 96-pixel image shows. The last clip stays set
             // on return.
             counts++;
             if(counts>=24){
                 counts=24;
              }

             for(int i=0;i<4;i++){
                g.setClip(24+i*24,80,counts,28);
                g.drawImage(Gameover[0], 24,80, 0);
             }                
      }



         public  void setCloudMark(){
                // Fires once the cloud's x, 136-counter, reaches -94. Resetting counter brings the
                // cloud back in at x 136.
                if((136-counter)<=-94){
                        counter= 0;
                        // Taking % before Math.abs keeps each result in 0..n-1 for any nextInt()
                        // value.
                        cloudChange=Math.abs(random.nextInt() % 2);

           	        cloudHeight=Math.abs(random.nextInt() % 4);
			cMovY=cloudHeight*10;//高度坐标
                        cloudMoveSpeed=Math.abs(random.nextInt() % 3);//速度坐标
                }
         }
      /**
       * The cloud is drawn first, so the background, frame and panel are painted over it.
       */
      public void paint(Graphics g)
      {
          drawCloud(g);
          setCloudMark();         
          drawBackground(g);
          drawFrame(g);
          information(g);

      }
}
