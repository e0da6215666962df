/*
 * Holds the player character: its column, the coins in its hand and the shared static score. It
 * also draws the sprite with a dotted line above it. roleX is a column index, turned into pixels
 * as 8+roleX*16 for the sprite and 14+roleX*16 for the dots. pick and put track the hand: Type1 is
 * -1 when empty, otherwise the type last picked, and count1 counts the picks since the last put.
 */
package obbeBex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Role
{       int counts;
        int point1;
        int point2;
        int point3;
        int roleWidth;
        int roleHeight;
        /**
         * Static, so one score is shared across instances and read directly by the menu and panel
         * code.
         */
        static int score=0;

         Image[] image;
  
        private int Type1=-1;
        private int count1;//活跃处主角已有钱数

       int roleX=0;                //初始时主角位置
       int roleY=180;

        GameTools gametools=new GameTools();

       public Role()
        {
        picAdding();
        }


        public void  picAdding()//Role 增加图片
        {
        image=new Image[2];
        gametools.createImage(image, "/jinImg/Image.c", 22, 2);
        }

        public int getType1()//判断是否有钱
        {
                return Type1;
        }

        public int getCount1()
        {
                return count1;
        }

        public void setCount1(int count)
        {
                count1=count;
        }

        public void setType1(int Type)//判断是否有钱
        {
                Type1=Type;
        }

        public int getRoleX()//取得角色x值
        {
                return roleX;
        }

        public void setRoleX(int x)//确定角色x值
        {
                roleX=x;
        }


        /**
         * Adds a column offset with no bounds check.
         */
        public void move(int movx)//移动修改
        {
                roleX+=movx;
        }
        public void add(int addScore)//加分
        {
                score+=addScore;
        }

        public void put()
        {
                count1=0;
                Type1=-1;
        }

        /**
         * Records the type and adds one to the count. Calling put returns the hand to -1 and 0.
         */
        public void pick(int i)
        {
                Type1=i;
                count1++;
        }

      /**
       * Each call advances counts, so the three colors rotate across rows 170, 160 and 150. Each
       * color repeats 8 times, 20 pixels apart upward. For example, counts%3==1 puts the lightest
       * dots at 170, 150 and so on.
       */
      public void drawDottedline(Graphics g){
           counts++;
             int i=0;
             if(counts%3==1)
             {
                  point1=170;
                  point2=160;
                  point3=150;
             }
             else if(counts%3==2)
             {              point3=170;
                            point1=160;
                            point2=150;
             }
             else
             {                       point2=170;
                      point3=160;
                      point1=150;
             }
             for(i=0;i<8;i++){
             g.setColor(255, 204, 204);
        
             g.drawRect(14+roleX*16,point1-i*20, 1, 1);
             }
             for(i=0;i<8;i++){
             g.setColor(255, 102, 102);
         	g.drawRect(14+roleX*16,point2-i*20, 1, 1);
             }
             for(i=0;i<8;i++){
             g.setColor(204, 51, 00);
         
             g.drawRect(14+roleX*16,point3-i*20, 1, 1);
            }
       }

        public void paintRole(Graphics g)
        {
             // The frame alternates by column parity. A negative roleX gives -1 here, which
             // matches no case, so nothing is drawn.
             switch(roleX%2){
                case 0:
                     g.drawImage(image[0], 8+roleX*16, roleY, 0);
                    break;
                case 1:                  
                    g.drawImage(image[1], 8+roleX*16, roleY, 0);
                    break;
             }

        }
}
