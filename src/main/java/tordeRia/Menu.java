/*
 * Draws and drives the menus on a fixed 176x204 area: title screen, main menu, the about and help
 * text pages, and the loading animation. keyPressed changes state, selection and stringFrame, and
 * drawMain reads them on the next paint to choose what to draw. Choosing item 1 hands control back
 * to the canvas by setting its gameState to GAME_LOAD. Text pages show page 0 or 1 by stringFrame,
 * capped by lastFrame, which each page drawer sets. Fish, enemy and scene images are read directly
 * from the given FEFCanvas.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	/*0是背景，1~6是菜单选项
	 *第11,12是载入动画中的字和条的图，第13是标题界面的logo
	 */
	Image[] menuImage=new Image[14];
	int arrowX=0;//光标的当前坐标
	int arrowY=0;
	int HEIGHT=0;//画面宽高
	int WIDTH=0;
	FEFCanvas canvas=null;
	int state=0;//菜单的当前状态   0:标题画面    1:主菜单    2:装备    3:关于    4:帮助    5:声音控制
	int current=0;//载入动画中小鱼的帧
	int nowFrame=0;
	/**
	 * Menu item from 1 to 6, also the menuImage index of the highlighted item; up and down wrap it
	 * around.
	 */
	int selection=1;
	/**
	 * Loading progress. Each drawLoading call adds one, and the call that raises it to 11 sets
	 * isStart.
	 */
	int num=0;//loading条用到的数字
	int stringFrame=0;
	/**
	 * Highest stringFrame the current page allows; the page drawers set it to 1 for two pages.
	 */
	int lastFrame=0;//当前状态中最后一页的序号
	/**
	 * Becomes true once the loading animation has run its frames.
	 */
	boolean isStart=false;
	
	public Menu(FEFCanvas fefCanvas,Image image[]){
		// The passed array must have at least 14 images, since all 14 slots are copied.
		for(int i=0;i<menuImage.length;i++)
			menuImage[i]=image[i];
		canvas=fefCanvas;
		WIDTH=176;
		HEIGHT=204;
		// Starting cursor at 44, 102 for the fixed 176x204 area.
		arrowX=WIDTH/4;
		arrowY=HEIGHT/2;
	}
	
	//logo动画
	void drawLogo(Graphics g){
		//第14张图为标志
		g.drawImage(menuImage[13], WIDTH/2, HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
	}
	
	//主菜单
	void drawMain(Graphics g){
		switch(state){
			// With no break, state 0 falls into case 1, so the title and the main menu both go
			// through drawMenu, which branches on state itself.
			case 0:{
			}
			case 1:{
				drawMenu(g);
			}break;
			case 2:{//装备
				drawList(g);
			}break;
			case 3:{//关于
				drawAbout(g);
			}break;
			case 4:{//帮助
				drawHelp(g);
			}break;
			case 5:{//声音控制
				drawSoundControl(g);
			}break;
		}
	}
	
	//装备菜单
	void drawList(Graphics g){
		
	}
	
	//关于
	void drawAbout(Graphics g){
		// Two pages, so stringFrame may reach 1.
		lastFrame=1;
		g.setColor(0xe5e2ce);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(0,0,0);
		if(stringFrame==0){
			g.drawString("开发团队", 20, 20, Graphics.LEFT|Graphics.TOP);
			g.drawString("策划:赵一鸣", 20, 40, Graphics.LEFT|Graphics.TOP);
			g.drawString("程序:孙二木", 20, 60, Graphics.LEFT|Graphics.TOP);
			g.drawString("美术:周三石", 20, 80, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 0, 100, Graphics.LEFT|Graphics.TOP);
			g.drawString("服务商:---- ", 20, 120, Graphics.LEFT|Graphics.TOP);
			g.drawString("网址:-------", 20, 140, Graphics.LEFT|Graphics.TOP);
			g.drawString("电话:-------", 20, 160, Graphics.LEFT|Graphics.TOP);
			g.drawString("邮箱:-------", 20, 180, Graphics.LEFT|Graphics.TOP);
			// Centring: x is WIDTH/2 minus half the string width.
			int stringLength=g.getFont().stringWidth("<下一页>      <返回>");
			g.drawString("<下一页>      <返回>", WIDTH/2-stringLength/2, HEIGHT-15, Graphics.LEFT|Graphics.TOP);
		}else if(stringFrame==1){
			g.drawString("开发商:示例游戏社", 20, 20, Graphics.LEFT|Graphics.TOP);
			g.drawString("网址:www.studio.example", 20, 40, Graphics.LEFT|Graphics.TOP);
			g.drawString("电话:0000-00000000", 20, 60, Graphics.LEFT|Graphics.TOP);
			g.drawString("邮箱:support@studio", 20, 80, Graphics.LEFT|Graphics.TOP);
			g.drawString(".example", 20, 100, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 120, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 140, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 160, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 180, Graphics.LEFT|Graphics.TOP);
			int stringLength=g.getFont().stringWidth("<上一页>      <返回>");
			g.drawString("<上一页>      <返回>", WIDTH/2-stringLength/2, HEIGHT-15, Graphics.LEFT|Graphics.TOP);
		}
		// Resets the colour to white for whatever draws next.
		g.setColor(0xffffff);
	}
	
	//帮助
	void drawHelp(Graphics g){
		lastFrame=1;
		g.setColor(0xe5e2ce);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(0,0,0);
		if(stringFrame==0){
			g.drawString("游戏玩法：", 20, 20, Graphics.LEFT|Graphics.TOP);
			g.drawString("时间无限制，大鱼吃小", 20, 40, Graphics.LEFT|Graphics.TOP);
			g.drawString("鱼游戏，当被大鱼吃掉", 20, 60, Graphics.LEFT|Graphics.TOP);
			g.drawString("的时候或者当饥饿为0", 20, 80, Graphics.LEFT|Graphics.TOP);
			g.drawString("为结束，上传时间到服", 20, 100, Graphics.LEFT|Graphics.TOP);
			g.drawString("务器 ", 20, 120, Graphics.LEFT|Graphics.TOP);
			g.drawString("4键或方向键左：", 20, 140, Graphics.LEFT|Graphics.TOP);
			g.drawString("向左移动", 20, 160, Graphics.LEFT|Graphics.TOP);
			g.drawString("6键或方向键右：", 20, 180, Graphics.LEFT|Graphics.TOP);
			int strLength=g.getFont().stringWidth("<下一页>      <返回>");
			g.drawString("<下一页>      <返回>", WIDTH/2-strLength/2, HEIGHT-15, Graphics.LEFT|Graphics.TOP);
		}else if(stringFrame==1){
			g.drawString("向右移动", 20, 20, Graphics.LEFT|Graphics.TOP);
			g.drawString("2或方向键上：", 20, 40, Graphics.LEFT|Graphics.TOP);
			g.drawString("向上移动", 20, 60, Graphics.LEFT|Graphics.TOP);
			g.drawString("8或方向键下：", 20, 80, Graphics.LEFT|Graphics.TOP);
			g.drawString("向下移动", 20, 100, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 120, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 140, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 160, Graphics.LEFT|Graphics.TOP);
			g.drawString("", 20, 180, Graphics.LEFT|Graphics.TOP);
			// The second help page shows only the previous-page hint.
			int strLength=g.getFont().stringWidth("<上一页>");
			g.drawString("<上一页>", WIDTH/2-strLength/2, HEIGHT-15, Graphics.LEFT|Graphics.TOP);
		}
		g.setColor(0xffffff);
	}
	
	//声音控制
	void drawSoundControl(Graphics g){
		
	}
	
	//开始游戏的载入动画
	void drawLoading(Graphics g){
		// The first scene image is tiled three times across the width.
		g.drawImage(canvas.senceImages[0], 0, 0, Graphics.LEFT|Graphics.TOP);
		g.drawImage(canvas.senceImages[0], canvas.senceImages[0].getWidth(), 0, Graphics.LEFT|Graphics.TOP);
		g.drawImage(canvas.senceImages[0], canvas.senceImages[0].getWidth()*2, 0, Graphics.LEFT|Graphics.TOP);
		// Fish frames come in pairs: image current+1 is drawn below image current, and current
		// steps through 0, 2, 4.
		g.drawImage(canvas.fishImages[current+1],100,  100+canvas.fishImages[current].getHeight(), Graphics.LEFT|Graphics.TOP);
		g.drawImage(canvas.fishImages[current],100,  100, Graphics.LEFT|Graphics.TOP);
		current+=2;
		if(current>4)
			current=0;
		g.drawImage(menuImage[11], 20, 170, Graphics.LEFT|Graphics.TOP);
		// The clip widens by a third of the bar image per frame. For example, a 60-px bar at num 4
		// reveals 80 px across the two copies drawn below.
		g.setClip(menuImage[11].getWidth()+20, 175,menuImage[12].getWidth()/3*num, menuImage[12].getHeight());
		g.drawImage(menuImage[12], menuImage[11].getWidth()+30, 175, Graphics.LEFT|Graphics.TOP);
		g.drawImage(menuImage[12], menuImage[11].getWidth()+menuImage[12].getWidth()+35, 175, Graphics.LEFT|Graphics.TOP);
		num++;
		if(num>10)
			isStart=true;
	}
	
	//绘制菜单
    public void drawMenu(Graphics g){
    	// The title screen shows image 10 centred at y 170, flanked by two enemy frames that cycle
    	// 0, 2, 4.
    	if(state==0){
			g.drawImage(menuImage[0], 0, 0, Graphics.LEFT|Graphics.TOP);
			g.drawImage(menuImage[10], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2, 170, Graphics.LEFT|Graphics.TOP);
			g.drawImage(canvas.enemyImages[nowFrame], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2-canvas.enemyImages[nowFrame].getWidth()*2,170, Graphics.LEFT|Graphics.TOP);
			g.drawImage(canvas.enemyImages[nowFrame], menuImage[0].getWidth()/2+menuImage[10].getWidth()/2+canvas.enemyImages[nowFrame].getWidth(), 170, Graphics.LEFT|Graphics.TOP);
			nowFrame+=2;
			if(nowFrame>4)
				nowFrame=0;
		}else{
			g.drawImage(menuImage[0], 0, 0, Graphics.LEFT|Graphics.TOP);
			g.drawImage(canvas.enemyImages[nowFrame], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2-canvas.enemyImages[nowFrame].getWidth()*2,170, Graphics.LEFT|Graphics.TOP);
			g.drawImage(canvas.enemyImages[nowFrame], menuImage[0].getWidth()/2+menuImage[10].getWidth()/2+canvas.enemyImages[nowFrame].getWidth(), 170, Graphics.LEFT|Graphics.TOP);
			nowFrame+=2;
			if(nowFrame>4)
				nowFrame=0;
			// Item 5 is drawn in two clipped slices. Image columns 0–37 appear at the base x, and
			// columns 39–58 appear from base+57, because the image is drawn at base+18 under a
			// 20-px clip at base+57.
			if(selection!=5){
				g.drawImage(menuImage[selection], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2, 170, Graphics.LEFT|Graphics.TOP);
			}else{
				g.setClip(menuImage[0].getWidth()/2-menuImage[10].getWidth()/2, 170, 38, 20);
				g.drawImage(menuImage[selection], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2,170, Graphics.LEFT|Graphics.TOP);
				g.setClip(menuImage[0].getWidth()/2-menuImage[10].getWidth()/2+57, 170, 20, 20);
				g.drawImage(menuImage[selection], menuImage[0].getWidth()/2-menuImage[10].getWidth()/2+18,170, Graphics.LEFT|Graphics.TOP);
			}
		}
    }

    /**
     * Key codes -5 and 53 confirm, -2 and 56 move down, -1 and 50 move up, and -7 goes back.
     */
    public void keyPressed(int keyCode) {
    	System.out.println(keyCode);
    	switch(keyCode){
    		case -5://确定
    		case 53:{//5
    			// The first confirm only leaves the title screen for the main menu.
    			if(state==0){
    				state=1;
    			}else{
    				if(selection==1){//开始
    					// Resets the canvas loading counters before switching to its load state.
    					canvas.gameCount=0;
    					canvas.loadwidth=0;
    					canvas.gameState=canvas.GAME_LOAD;
    				}else if(selection==2){//装备
    					state=2;
    				}else if(selection==3){//关于
    					state=3;
    				}else if(selection==4){//帮助
    					state=4;
    				}else if(selection==5){
    					
    				}else if(selection==6){
    					
    				}
    			}
    		}break;
    		case -2://下
    		case 56:{//8
    			// In menu states, down advances the selection and wraps 6 to 1. On text pages it
    			// turns to the next page, up to lastFrame.
    			if(state<=1)
    				selection++;
    			if(selection>6)
    				selection=1;
    			if(state>1){
    				if(stringFrame==lastFrame)
    					stringFrame=lastFrame;
    				else
    					stringFrame++;
    			}
    		}break;
    		case -1://上
    		case 50:{//2
    			if(state<=1)
    				selection--;
    			if(selection<1)
    				selection=6;
    			if(state>1){
    				if(stringFrame>0)
    					stringFrame--;
    			}
    		}break;
    		case -7://右软键
    		{
    			// From any text page, this returns to the main menu and resets the page to 0.
    			if(state>1){
    				state=1;
    				stringFrame=0;
    			}
    		}break;
    	}
    }
}
