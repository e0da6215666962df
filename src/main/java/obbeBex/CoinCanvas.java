/*
 * Switches between game screens using the static misson. paint clears a 176×208 black area, then
 * gameIn draws the load, menu, run, game-over or high-score view. keyPressed maps keys to actions
 * for the current state, and run does the per-tick work. While playing, the board is drawn only
 * when the game is unpaused (Whetherpause 0). When appearanceState reaches 1, misson moves to
 * GAME_OVER.
 */
package obbeBex;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 游戏的运行状态类
 */
public class CoinCanvas {
	int drawsound=0;                   //音效状态
	int count;
    int states=0;
    static final int GAME_START = 20;  //程序执行全局操作
    private final int GAME_MENU = 30;  //创建主菜单
    final int GAME_LOAD=40;     //游戏加载状态
    static final int GAME_RUN = 50;    //游戏运行状态
    private final int GAME_OVER = 60;  //游戏结束的状态
    private final int High_Score=70; 
    final int ONE_KEY=49;
    final int TWO_KEY=50;
    final int THREE_KEY=51;
    final int FOUR_KEY=52;
    final int FIVE_KEY=53;
	final int SIX_KEY=54;
	final int SEVEN_KEY=55;
	final int EIGHT_KEY=56;
	final int NINE_KEY=57;
	
	final int FIRE_KEY = -20;
	final int LEFT_KEY = -2;
	final int RIGHT_KEY = -5;
	final int UP_KEY = -1;
	final int DOWN_KEY = -6;
	int ScoreState=0;
	final int LEFT_SOFT_KEY=-21;
	final int RIGHT_SOFT_KEY=-22;
	static int misson = 30;//游戏的具体状态(走向)
	Money_PaintAndMoving M_p;
	Money_MenuPaint M_mp;
	Role role;
	Coin coin;
	int key;
	Thread thread;
   
	public CoinCanvas() {
		Role.score = 0;
		coin = new Coin();
		// This Role is separate from the one Coin creates and moves. Board actions go through
		// coin.
		role = new Role();
		M_mp = new Money_MenuPaint();
		M_p=new Money_PaintAndMoving();
		// Starts in GAME_LOAD, which replaces the field's initial value of 30.
		misson = GAME_LOAD;
		Money_PaintAndMoving.appearanceState=0;
	}
	
	//游戏结束后释放图片
	public void ReleaseImg(){
		// Leaves coin, role and M_p null, so paint, keyPressed and run must not be called
		// afterwards.
		Coin.img=null;
		Coin.specialEffect=null;
		coin=null;
		role.image=null;
		M_p.Gameover=null;
		role=null;
		M_p.cloud=null;
		M_p.Background=null;
		M_p.Head=null;
		M_p.frame=null;
		M_p.informationBackground=null;
		M_p=null;
		M_mp=null;
		System.gc();
	}

	public void paint(Graphics g) {
		g.setColor(0x000000); // 绘制黑色的背景。
		g.fillRect(0,0,176, 208);
		gameIn(g);
	}

	public int keyPressed(int e) {
		// The caller gets 30 by default. It gets 90 when the pause-menu cursor is on item 2 or
		// when fire is pressed on the high-score screen.
		int mark = GAME_MENU;
		switch (e) {
		case FIRE_KEY:
		case FIVE_KEY:
			switch (misson) {
			case GAME_RUN:
				break;
			case High_Score:
				break;
			case GAME_MENU:
				// menuState 0 starts loading. Any other item sets states to 1, so gameIn shows
				// that item's page.
				if (Money_MenuPaint.menuState==0) {
					   misson = GAME_LOAD;
				}else{
					states = 1;
				}
				break;
			default:
				break;
			}
			//游戏暂停时的事件
			switch(M_mp.pauseMenuState){
			case 1:
				drawsound=1;
				M_mp.Whetherpause=2;break;
			case 2:mark=90;break;
			case 0:M_mp.Whetherpause=0;break;
			default:break;
			}
			//判断得分，是否玩新游戏或回主菜单
			switch(misson){
			case GAME_OVER:
				misson=High_Score;
				break;
			case High_Score:
				mark=90;
				break;
		    }
			
			break;
		case RIGHT_SOFT_KEY:
			switch (misson) {
			case GAME_RUN:
				if(Money_MenuPaint.menuState==0){
					M_mp.Whetherpause = 1;
				}
				break;
			case GAME_MENU:
				if (Money_MenuPaint.menuState != 0) {
					states = 0;
				}
				break;
			}
			break;
		case UP_KEY:
		case TWO_KEY:
			switch (misson) {
			case GAME_RUN:
				// Drops coins only while unpaused. With Whetherpause 1, the key moves the pause
				// cursor instead.
				if (misson == GAME_RUN && M_mp.Whetherpause == 0) {
					 coin.put();
				}
				switch (M_mp.Whetherpause) {
				case 1: M_mp.pause1();break;
				default:break;
				}
				break;
			case GAME_MENU:
				if (states == 0) {
				    M_mp.menuUp();
				}
				break;
			default:
				break;
			}
			break;
		case DOWN_KEY:
		case EIGHT_KEY:
			switch (misson) {
			case GAME_MENU:
				if (states == 0) {
				   M_mp.menuDown();
				}
				break;
			case GAME_RUN:
				if (misson == GAME_RUN&&M_mp.Whetherpause == 0) {
					 coin.pickup();
				}
				switch (M_mp.Whetherpause) {
				case 1: M_mp.pause2();break;
				}
			default:
				break;
			}
			break;

		case LEFT_KEY:
		case FOUR_KEY:
			// On the sound page, left and right set soundMark to 0 or 1. While playing, they move
			// the role one column.
			if (Money_MenuPaint.menuState==1) {
				M_mp.soundMark = 0;
			}
			switch (M_mp.Whetherpause) {
			case 0:coin.moveLEFT();break;
			case 2:
				if(drawsound==1){
				  M_mp.soundMark = 0;break;
				}
			default:break;
			}
			break;
			
		case SIX_KEY:
		case RIGHT_KEY:
			if (Money_MenuPaint.menuState==1) {
				M_mp.soundMark = 1;
			}
			switch (M_mp.Whetherpause) {
			case 0:coin.moveRIGHT();break;
			case 2:
				if(Money_MenuPaint.menuState==1||drawsound==1){
			       M_mp.soundMark = 1;break;
				}
			default:break;
		}
			break;
		}
		return mark;
	}
	
	protected void gameIn(Graphics g) {
	
		switch (misson) {
		case GAME_MENU:
			switch (states) {
			case 0:
				M_mp.paintMenu(g);
				break;
			case 1:
				switch (Money_MenuPaint.menuState) {
				case 2:
					M_mp.about(g);
					break;
				case 3:
					M_mp.help(g);
					break;
				case 1:
					M_mp.soundState(g);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
	    	break;
		case GAME_OVER:
			M_p.paint(g);M_p.drawGameOver(g); 
			break;
		case High_Score:
			M_mp.highScore(g);
			break;
		case GAME_RUN:
			switch (M_mp.Whetherpause) {
			case 1:
				M_p.paint(g);
				M_mp.pauseMenu(g);
				break;
			case 2:
				M_p.paint(g);
				if(drawsound==1){
			    switch(M_mp.pauseMenuState){
			    case 1 : M_mp.soundState(g);break;
				}}
				break;
			case 0:
				// menuState is static on Money_MenuPaint, and the board is drawn only while it is
				// 0.
				if (Money_MenuPaint.menuState==0) {
					M_p.paint(g);
					coin.paint(g);
				}
				if(Money_PaintAndMoving.appearanceState==1){
				    misson=GAME_OVER;
				}
				break;
			}
			break;
		case GAME_LOAD:
			M_mp.load(g);
			break;
		}
	}

	public void run() {
		coin.judgeAnyState();
		if(misson ==High_Score){
			M_mp.judgeHighScore();
		}
		coin.judgeSpeed();
		if (misson == GAME_LOAD) {
			// counts goes up once per tick. After 10 ticks the images load, only once because
			// Gameover is then non-null, and play begins on the 31st tick.
			M_mp.counts++;
			if (M_p.Gameover==null&&M_mp.counts>10){
				M_p.PictureAdding();
				coin.picAdding();
			}
			if (M_mp.counts>30){
				misson = GAME_RUN;
			}
		}
	}
}
