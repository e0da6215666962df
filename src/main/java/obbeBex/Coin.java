/*
 * Runs the falling-coin board: eight columns of element codes 0–5, where 6 marks a matched cell
 * that is waiting for its clear animation. paint adds a new row at the head of every column on a
 * timer. The player at column role.getRoleX() takes a same-type run off a column's tail with
 * pickup and drops it back with put. put calls check, which flood-fills the connected same-type
 * group into boom, sorts it and passes it to boom() for scoring and replacement.
 * Money_PaintAndMoving.appearanceState is a shared static flag: 2 after a match, 1 when a column
 * reaches 11 cells, and 0 again after the clear animation.
 */
package obbeBex;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Coin {
	 int checkType =-1;     //检测类型
     int compx;            //游戏人物的位置X
     int time=100;         //下一行形成的时间
     static int speed;
     int effectFrame=0;    //连子的特效动画的帧数
     int spare=0;
     int specialEffectY,specialEffectX;  //连子动画的X和Y
     int length=0;         //判断连子的长度
     public static Image [] specialEffect; //连子的动画效果(图片)
     static Image [] img;  //创建图片的对象
     /**
      * Columns are indexed 0–7 to match the role's X range. Positions inside a column are 1-based,
      * and index 1 is drawn at the top.
      */
     List[]list;           //每一列元素的列表
     /**
      * Holds the cells of the current match, each encoded as x*100+y. It is emptied at the end of
      * every boom() call.
      */
     List boom;            //连子的类
     Random random;        //产生随机数
     Role role;            //调用角色类
     int count,count1;     //定义计数器
     int comp;             //循环变量
     List listColum;
     GameTools gametools;  //读取图片和数据的工具类
     int  RungameStatic;   //转换游戏类型
     static final int nomal=0;          //代表无连子
     static final int boomStatic=2;     //代表(或)有连子
    
     //定义游戏的六种元素：
	 public Coin() {
		   count1=0;
		   role = new Role();
		   gametools=new GameTools();
		   random=new Random();
		   list = new List[8];
	       boom=new List();
		   for(int i=0;i<list.length;i++){
			   list[i]=new List();
		   }
		   // Fills four starting rows. Math.abs keeps the codes in 0–5, because a negative int's
		   // remainder mod 6 lies in -5..0.
		   for(int j=0;j<4;j++){
			   for(int i=0;i<8;i++){
				   list[i].insertHead(Math.abs(random.nextInt()%6));
			   }
		   }
	 }
	 
	 //实现游戏图片的增加
	 public void picAdding(){
		 //创建数字图片
		 img=new Image[6];
		 gametools.createImage(img,"/jinImg/Image.c",24,6);
		 //创建连子动画的图片
		 specialEffect=new Image[5];
		 gametools.createImage(specialEffect,"/jinImg/Image.c",17,5);
	 }
	
	 //实现新的一行的添加
     public void addrow(){
    	 for(int i=0;i<list.length;i++){
			   list[i].insertHead(Math.abs(random.nextInt()%6));
		   }
     }
     
     //实现人物软件中元素(列表)自动吸收在边界上的元素(列表)
     public void pickup(){
    	 // Takes cells from the tail one at a time, so one press grabs a whole run of equal codes.
    	 List list1=list[role.getRoleX()];
    	while(list1.Tail!=null){
    		   // Once the role holds a type, a different tail code ends the grab. A cell marked 6
    		   // is never picked.
    		   if(role.getType1()!=-1
        			  &&list1.findIndex(list1.length).getData()!=role.getType1()){
    			   break;
    		   }
    		   if(list1.findIndex(list1.length).getData()==6){
    			  break;
    		   }
               role.pick(list1.findIndex(list1.length).getData());
    	       list1.removeTail();
    	   }
     }
     
     //实现移动人物中拾到的元素(列表)放下的功能
     public void put(){
    	 if(role.getType1()==-1||role.getCount1()<=0){
    	 }
    	 else{
   	    	// Appends every carried copy to the column before role.put() runs, then checks the new
   	    	// tail for a match.
   	    	for(int i=0;i<role.getCount1();i++){
				 list[role.getRoleX()].insertTail(role.getType1());
    	    }		 
			role.put();
			check();
    	 }
     }
     
     //实现连子整体的排序功能
     public void paixu(){
    	 // Sorts the encoded values in ascending order by exchange, so cells are ordered by column
    	 // and then by row.
    	 for(int i=1;i<boom.length;i++){
    		 for(int j=i+1;j<=boom.length;j++){
    			 if(boom.findIndex(i).getData()> 
    			    boom.findIndex(j).getData()){
    				 int k=boom.findIndex(i).data;
    				 boom.findIndex(i).data=boom.findIndex(j).data;
    				 boom.findIndex(j).data=k;
    			 }
    		 }
    	 }
     }
     
	 public void check(){
	     //去掉无效
    	 compx = role.getRoleX();
    	 checkType = list[compx].findIndex(list[compx].length).getData();
		 if(list[compx].length >0 ){
	     if(boom.length==0){
		     // Seeds the fill with the dropped tail cell: in column 2 with length 5 the seed is
		     // 205.
		     boom.insertHead(compx*100+list[compx].length);
	         // boom.length grows as checkList appends neighbours, so the loop keeps going until no
	         // new cell joins.
	         for(int i=1;i<=boom.length;i++){
	         checkList(i);
	         }
     	}
		 }
         paixu();
	     boom();     
	  
	 }
	 
	 //组合编码为 x*100+y，例如 203 表示 x=2 y=3
	 public void checkList(int comp){
		 // For example, 203 decodes to x=2, y=3. Its candidates are 204, 202, 303 and 103.
		 int x = boom.findIndex(comp).getData()/100;
		 int y = boom.findIndex(comp).getData()%100;
	    //同一列中上下相邻的元素
	     if(y+1<=list[x].length&&list[x].findIndex(y+1).getData()==checkType&&issame(x*100+y+1)){
	          boom.insertTail(x*100+y+1);
		 }
	     if(y>1&&list[x].findIndex(y-1).getData()==checkType&&issame(x*100+y-1)){
	    	  boom.insertTail(x*100+y-1);
		 }
		//相邻列中同一位置的元素
  	     if(x+1<8&&list[x+1].length>=y&&list[x+1].findIndex(y).getData()==checkType&&issame((x+1)*100+y)){
	          boom.insertTail((x+1)*100+y);
		 }
  	     if(x-1>=0&&list[x-1].length>=y&&list[x-1].findIndex(y).getData()==checkType&&issame((x-1)*100+y)){
	          boom.insertTail((x-1)*100+y);
		 }
   }   
	 
	 //确认此组合是否以统计过：
	 public boolean issame(int key){
		 // Returns true only when the key is not yet in boom.
		 boolean result=true;
		 for(int i=1;i<=boom.length;i++){
			 if(key==boom.findIndex(i).getData()){
			    result=false;
			 }
		 }
		 return result;
	 }
	 
	//实现连子的功能和分值的增加
	public void boom(){
		// Types 1 and 4 need just two cells. They become a single 2 or 5 at the tail of the
		// player's column, worth 10 or 100 points.
		if(checkType==1||checkType==4){
			if(boom.length>=2){
				for(int i=boom.length;i>=1;i--){
			      int number=boom.findIndex(i).getData();
			      list[number/100].findIndex(number%100).data=6;
			      Money_PaintAndMoving.appearanceState=boomStatic;
			      // Saves the player's column length so that specialEffect can place its animation
			      // at that row.
			      length=list[role.getRoleX()].length;
				}
			      if(checkType==1){
				   list[role.getRoleX()].insertTail(2);
			      }else if(checkType==4){
					  list[role.getRoleX()].insertTail(5);	
			      }
			      if(checkType == 1){
				   role.add(10);
			      }else if(checkType==4){
				   role.add(100);	
			      }
			      boom.deleteAll();
			      checkType=-1;
			}
		}
		else if(checkType==2&&boom.length>=2&&boom.length<=4){
			// A type 2 group of 2–4 cells becomes one 3 for 20 points. A type 2 group of five or
			// more cells falls through to the next branch.
			for(int i=boom.length;i>=1;i--){
		      int compare=boom.findIndex(i).getData();
		      list[compare/100].findIndex(compare%100).data=6;
		      Money_PaintAndMoving.appearanceState=boomStatic;
		      length=list[role.getRoleX()].length;
			}
				list[role.getRoleX()].insertTail(checkType+1);
				role.add(20);
		}else if(boom.length>=5){
			for(int i=boom.length;i>=1;i--){
			   int compare1=boom.findIndex(i).getData();
			   list[compare1/100].findIndex(compare1%100).data=6;
			   Money_PaintAndMoving.appearanceState=boomStatic;
			   length=list[role.getRoleX()].length;
			}
			if(checkType!=5){
				switch(checkType){
			
				case(0):list[role.getRoleX()].insertTail(1);
				        role.add(5);break;
				case(2):list[role.getRoleX()].insertTail(4);
			            role.add(50);break;
				case(3):list[role.getRoleX()].insertTail(5);
			            role.add(100);break;
			    default:break;
				}
				boom.deleteAll();
				checkType=-1;
		    }
			if(checkType==5){
				role.add(500);
			}
		}
		// Runs on every path, so even a group too small to score leaves boom empty for the next
		// check.
		boom.deleteAll();
		checkType=-1;
	}
	
	//找出特效的编号：
	public int findkey(int data){
		int index=0;
		if(data < 0){
			index=0;
		}else{
			index=1;
		}
		return index;
	}
	
	//实现连子的间隔功能
	public void addboom(){
		if(boom.length!=0){
		for(int i=1;i<=boom.length;i++){
		    boom.findIndex(i).setData(1);	
		}
		}
	}
	
	//绘制图片：
	public void paintList(Graphics g){
		for(int i =0;i<list.length;i++){
			for(int j=1;j<=list[i].length;j++){
				if(list[i].findIndex(j).getData()<=5){
		         g.drawImage(img[list[i].findIndex(j).getData()], 8+i*16,8+(j-1)*16, 0);
				}else{
					// count is 0 on the frame a row is added, so no marked cell is removed on that
					// frame.
					if(count>=1){
					    list[i].romve2(j);
					}			
					g.drawImage(specialEffect[count1], i*16-6,(j-1)*16, 0);
					// Steps the effect frame through 0–2. Each wrap sets appearanceState back to
					// 0.
					count1++;
					if(count1>2){
				       count1=0;
					   Money_PaintAndMoving.appearanceState=nomal; 					
					}
				}
			}
		}
	}

	//游戏里面实现左移
	public void moveLEFT() {
		if (role.roleX>0) {
			 role.move(-1);
		}
	}

	//游戏里面实现右移
	public void moveRIGHT() {
		if (role.roleX<7) {
			 role.move(1);
		}
	}
	
	//连子动画的特效
	public void specialEffect(Graphics g1){
		// Only values 0–4 draw a frame. The X position comes from the column that the last check()
		// looked at.
		effectFrame++;
		if(effectFrame==4){
			effectFrame=4;
		}
		if(length<=0){
		    specialEffectY=0;	
		}else{
			specialEffectY=length;	
		}
		specialEffectX=compx;
        switch(effectFrame){
        case 0:g1.drawImage(specialEffect[0],specialEffectX*16-8, specialEffectY*16-8, 0);break;
        case 1:g1.drawImage(specialEffect[1],specialEffectX*16-8, specialEffectY*16-8, 0);break;	    
        case 2:g1.drawImage(specialEffect[2],specialEffectX*16-8,specialEffectY*16-8, 0);break;
        case 3:g1.drawImage(specialEffect[3],specialEffectX*16-8,specialEffectY*16-8, 0);break;
        case 4:g1.drawImage(specialEffect[4],specialEffectX*16-8,specialEffectY*16-8, 0);break;
        }	
	}
	
	public void judgeAnyState(){
		for(int i=0;i<list.length;i++){
			// Cells marked 6 are about to clear and do not count towards the height.
			int height=list[i].length;
			for(int j=1;j<=list[i].length;j++){
				if(list[i].findIndex(j).getData()==6){
					height--;
				}
			}
			if(height>=11){
				Money_PaintAndMoving.appearanceState=1;
			}
		}
	}
	
	
	//判断游戏中的运行速度
	public void judgeSpeed(){
		// Each 10000 points shortens the row interval. A score of 25000 gives time 60 and speed 3.
		if((Role.score<10000)){
			time = 100;
			speed=1;
		}else if(Role.score<20000&&Role.score>=10000){
			time=80;
			speed=2;
		}else if(Role.score<30000&&Role.score>=20000){
			time=60;
			speed=3;
		}else if(Role.score<40000&&Role.score>=30000){
			time=40;
			speed=4;
		}else if(Role.score<50000&&Role.score>=40000){
			time=20;
			speed=5;
		}
		else{
			time=10;
			speed=6;
		}
	}
	
	/** 绘制元素的业务逻辑 */
	public void paint(Graphics g) {
		// With time 100, a row is added every 100 calls, before drawing.
		count++;
		if (count >= time) {   // 判断是否是升一行的时候
			addrow();          // 实现新的一行
			addboom();         // 实现间隔消除元素
			count=0;
		}
		role.drawDottedline(g);    // 绘制虚线
		paintList(g);              // 绘制元素图片
		role.paintRole(g);         // 绘制人物的动画
	}

}
