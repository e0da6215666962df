/*
 * Runs a fixed-size 176x208 game shell as a state machine. A background thread asks for a repaint
 * about every 100 ms. Each paint advances whatever GameState holds: the splash frames, the logo
 * animation, the menu, the character screen, or one of four mini-games chosen by
 * player.GameNumber. The loading states use the step code returned by record.Record_Timer to
 * spread the releasing and loading of resources over several frames, and they switch state once it
 * returns 0. Key events go to whichever object owns the current state, and several of these return
 * the next state. The music Player Cplay is shared, and it is stopped, released and recreated
 * around each transition.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import obbeBex.CoinCanvas;

import tordeRia.FEFCanvas;

import planeData.PlaneCanvas;

import zhang.GameTool;

public class Role_Canvas extends Canvas implements Runnable{
	/**
	 * The constructor overwrites this with 1000, so splash states 1000 and 1001 always run before
	 * GAME_TITLE.
	 */
	int GameState=0;//游戏状态
	final int GAME_TITLE=0;//游戏标题
	final int GAME_MENU=10;//游戏菜单
	final int GAME_LOAD=20;//游戏读取
	final int GAME_RUN=30;//游戏
	final int GAME_STAR=40;//游戏开始
	final int GAME_PASS=50;//游戏结束
	final int GAME_EXIT=60;//退出游戏
	final int GAME_BACK=70;//游戏返回
	final int GAME_INIT=80;//游戏初始化
	final int GAME_RUNBACK=90;//游戏返回
	GameRecord record;
	GameMenu menu;
	GamePlayer player;
	FEFCanvas Fcan;
	GameTool GT;//控制器
	PlaneCanvas pcan;//飞机
	CoinCanvas ccan;//金币
	int circle=0;
	int circlenum=0;
	long testTime=0;
	int totalmemory=0;
	int nullmemory=0;
	public Player Cplay=null;
	int PlayerState=100;
	/**
	 * Static, so one setting is passed to every Record_StarMusic call.
	 */
	public static int volume=20;//音量设置
	FireAntLogo logo;
	Image zi[]=new Image[2];
	Image FireAnt;
	Image SP[]=new Image[3];
	static int Number=100;
	int RGB[][]={{0,0,0},{255,255,255},{107,248,0},{238,248,194},{10,95,4},{38,90,114}};//渐变背景
	/**
	 * Counts frames spent in splash states 1000 and 1001, and is reset to 0 when leaving each one.
	 */
	int Count=0;
	private Thread thread;
	/**
	 * The layout size is fixed here rather than read from the canvas. Every loading bar and the
	 * GAME_RUN offset are computed from these values.
	 */
	int WIDTH=176;
	int HEIGHT=208;
	/**
	 * The run loop keeps repainting while this stays true.
	 */
	private boolean gameLive = true;
	private Role_MIDlet midlet;
	/**
	 * Record and menu are built before the thread starts, because the first paint in state 1000
	 * already calls menu.InitData and menu.InitImg.
	 */
	public Role_Canvas(Role_MIDlet midlet){
		super();
		this.setFullScreenMode(true);
		GameState=1000;
		this.midlet=midlet;
		//初始化
		testTime =System.currentTimeMillis();
		record=new GameRecord();
		menu=new GameMenu(record,WIDTH,HEIGHT);
		//LOGO
		try {
			zi[0] = Image.createImage("/FireAntLogo/fire.png");
			zi[1] = Image.createImage("/FireAntLogo/ant.png");
			FireAnt = Image.createImage("/FireAntLogo/logo3.png");
			SP[0] = Image.createImage("/FireAntLogo/logo0.png");
			SP[1] = Image.createImage("/FireAntLogo/logo1.png");
			SP[2] = Image.createImage("/FireAntLogo/logo2.png");
		} catch (Exception e) {
		}
		logo=new FireAntLogo(WIDTH,HEIGHT);
		logo.Init(zi,FireAnt);
		// The thread is started last, so run only ever sees fully assigned fields.
		thread=new Thread(this);
		thread.start();
	}
	static final Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL,
		Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Clears to white every frame, then draws and advances only the branch for the current
	 * GameState.
	 */
	protected void paint(Graphics g) {
			g.setColor(255,255,255);
			g.fillRect(0,0, WIDTH,HEIGHT);
			switch(GameState){
				case GAME_TITLE:
					// Paint returns false once the logo animation ends. The logo images are then
					// dropped and gc is requested, since no state shown here draws them again.
					if(logo.Paint(g)==false){
						GameState=GAME_MENU;
						record.Record_StarMusic(Cplay,true,volume);//音量大小
						SP=null;
						FireAnt=null;
						zi=null;
						System.gc();
					}
					break;
				case GAME_MENU:
					{
						// The menu both draws itself and returns the next state, so menu choices
						// drive the move to loading or exiting.
						GameState=menu.DrawSelf(g);
						break;
					}
				case GAME_LOAD://读取游戏角色
					g.setColor(0,0,0);
					g.fillRect(0,0, WIDTH,HEIGHT);
					//按加载进度分步执行
					switch(record.Record_Timer(g,WIDTH,HEIGHT,(WIDTH/10*9),3,(HEIGHT/8*7),menu.RGB,1)){
						case 0:
							record.Record_StarMusic(Cplay,true,volume);//音量大小
							GameState=GAME_STAR;
							break;
						case 10:
							// Menu images and the current music are freed before the player screen
							// is built.
							menu.ReleaseImg();
							record.Record_StopMusic(Cplay);
							Cplay=record.Record_ReleaseMusic(Cplay);
							break;
						case 20:
							{
								player=new GamePlayer(record,WIDTH,HEIGHT);
								break;
							}
						case 30:
							{
								// Player images load one index per step (0 to 6), so each frame
								// does only part of the work.
								player.InitImg(0);
								break;
							}
						case 40:
							{
								player.InitImg(1);
								break;
							}
						case 50:
							{	
								player.InitImg(2);
								break;
							}
						case 60:
							{
								player.InitImg(3);
								break;
							}
						case 70:
							{
								player.InitImg(4);
								break;
							}
						case 80:
							{
								player.InitImg(5);
								break;
							}
						case 90:
							{
								player.InitImg(6);
								break;
							}
						case 100:
							{
								Cplay=record.Record_InitMusic(Cplay,"sound","g1",-1);
								break;
							}
					}
					break;
				case GAME_RUN://游戏运行状态下
					{
						g.setColor(0);
						g.fillRect(0, 0, WIDTH, HEIGHT);
						// The offset is (HEIGHT-208)/2, which is 0 at the current height.
						g.translate(0, (HEIGHT - 208) / 2);
						// Each game is painted and then stepped once per frame. Only PlaneCanvas's
						// run returns the next state; the other games change state through
						// keyPressed.
						switch(player.GameNumber){
							case 0:
								GT.paint(g);
								GT.run();
								break;
							case 1:
								ccan.paint(g);
								ccan.run();
								break;
							case 2:
								pcan.paint(g);
								GameState=pcan.run();
								break;
							case 3:
								Fcan.paint(g);
								Fcan.run();
								break;
						}
						break;
					}
				case GAME_STAR://游戏开始时
					{
						// The screen changes from here through player.KeyP in keyPressed.
						player.DrawSelf(g);
						break;
					}
				case GAME_PASS:
					break;
				case GAME_EXIT:
					// Exiting happens from inside paint, as soon as any code sets GAME_EXIT.
					midlet.exit();
					break;
				case GAME_BACK://返回菜单
					g.setColor(0,0,0);
					g.fillRect(0,0, WIDTH,HEIGHT);
					// Runs the GAME_LOAD sequence in reverse. It frees the player and music,
					// rebuilds the menu and its images, resets MenuState to 0, then reloads g0
					// music.
					switch(record.Record_Timer(g,WIDTH,HEIGHT,(WIDTH/10*9),3,(HEIGHT/8*7),menu.RGB,1)){
						case 0:
							record.Record_StarMusic(Cplay,true,volume);//音量大小
							GameState=GAME_MENU;
							break;
						case 10:
							player.ReleaseImg();
							record.Record_StopMusic(Cplay);
							Cplay=record.Record_ReleaseMusic(Cplay);
							break;
						case 20:
							{
								menu=new GameMenu(record,WIDTH,HEIGHT);
								break;
							}
						case 30:
							{
								menu.InitData();
								break;
							}
						case 40:
							{
								menu.InitImg(1);
								break;
							}
						case 50:
							{
								menu.InitImg(2);
								break;
							}
						case 60:
							{
								menu.MenuState=0;
								break;
							}
						case 100:
							{
								Cplay=record.Record_InitMusic(Cplay,"sound","g0",1);
								break;
							}
					}
					break;
				case GAME_INIT://游戏初始化
					g.setColor(0,0,0);
					g.fillRect(0,0,WIDTH,HEIGHT);
					switch(record.Record_Timer(g,WIDTH,HEIGHT,(WIDTH/10*9),3,(HEIGHT/8*7),menu.RGB,1)){
						case 0:
							record.Record_StarMusic(Cplay,true,volume);//音量大小
							GameState=GAME_RUN;
							break;
						case 10:
							player.ReleaseImg();
							record.Record_StopMusic(Cplay);
							Cplay=record.Record_ReleaseMusic(Cplay);
							break;
						case 20:
							{
								// Only the object for the selected game is created, so later steps
								// touch only that game.
								switch(player.GameNumber){
									case 0:
										GT=new GameTool();
										break;
									case 1:
										ccan=new CoinCanvas();
										break;
									case 2:
										pcan=new PlaneCanvas();
										break;
									case 3:
										Fcan=new FEFCanvas();
										break;
								}
								break;
							}
						case 30:
							{
								// Of the four games, only the GameNumber 3 game loads images in
								// steps 30 to 60.
								switch(player.GameNumber){
								
									case 3:
										Fcan.InitImg(0);
										break;
								}
								break;
							}
						case 40:
							{
								switch(player.GameNumber){
									
									case 3:
										Fcan.InitImg(1);
										break;
								}
								break;
							}
						case 50:
							{
								switch(player.GameNumber){
									
									case 3:
										Fcan.InitImg(2);
										break;
								}
								break;
							}
						case 60:
							{
								switch(player.GameNumber){
									
									case 3:
										Fcan.InitImg(3);
										break;
								}
								break;
							}
						case 100:
							{
								// Each game gets its own music resource, chosen by the same
								// GameNumber.
								switch(player.GameNumber){
								
									case 0:
										Cplay=record.Record_InitMusic(Cplay,"sound","zl",-1);
										break;
									case 1:
										Cplay=record.Record_InitMusic(Cplay,"sound","jq",-1);
										break;
									case 2:
										Cplay=record.Record_InitMusic(Cplay,"sound","fj",-1);
										break;
									case 3:
										Cplay=record.Record_InitMusic(Cplay,"sound","pp",-1);
										break;
								}
								break;
							}
					}
					break;
				case GAME_RUNBACK://返回游戏
					g.setColor(0,0,0);
					g.fillRect(0, 0, WIDTH, HEIGHT);
					// Frees the current game, then rebuilds the character screen the same way
					// GAME_LOAD does, and returns to GAME_STAR.
					switch(record.Record_Timer(g,WIDTH,HEIGHT,(WIDTH/10*9),3,(HEIGHT/8*7),menu.RGB,1)){
						case 0:
							record.Record_StarMusic(Cplay,true,volume);//音量大小
							GameState=GAME_STAR;
							break;
						case 10:
							{
								
								// The game field is nulled before gc so its objects can be
								// reclaimed. The player object is still alive at this point, so
								// GameNumber is still readable.
								switch(player.GameNumber){
								
									case 0:
										GT.release();
										GT=null;
										System.gc();
										break;
									case 1:
										ccan.ReleaseImg();
										ccan=null;
										System.gc();
										break;
									case 2:
										pcan.ReleaseImg();
										pcan=null;
										System.gc();
										break;
									case 3:
										Fcan.ReleaseImg();
										Fcan=null;
										System.gc();
										break;
								}
								record.Record_StopMusic(Cplay);
								Cplay=record.Record_ReleaseMusic(Cplay);
								break;
							
							}
						case 20:
							{
								player=new GamePlayer(record,WIDTH,HEIGHT);
								break;
							}
						case 30:
							{
								player.InitImg(0);
								break;
							}
						case 40:
							{
								player.InitImg(1);
								break;
							}
						case 50:
							{	
								player.InitImg(2);
								break;
							}
						case 60:
							{
								player.InitImg(3);
								break;
							}
						case 70:
							{
								player.InitImg(4);
								break;
							}
						case 80:
							{
								player.InitImg(5);
								break;
							}
						case 90:
							{
								player.InitImg(6);
								break;
							}
						case 100:
							{
								Cplay=record.Record_InitMusic(Cplay,"sound","g1",-1);
								break;
							}
					}
					break;
				case 1000:
					{
						// SP[0] is drawn centred while menu data and image 0 load. Count>5 ends
						// this state after six frames.
						g.drawImage(SP[0], WIDTH/2-(SP[0].getWidth()/2), HEIGHT/2-(SP[0].getHeight()/2),0);
						menu.InitData();
						menu.InitImg(0);
						Count++;
						if(Count>5){
							GameState=1001;
							Count=0;
						}
						break;
					}
				case 1001:
					{
						// Menu images 1 and 2 and the g0 music are loaded on each frame of this
						// state. Count>2 moves on to the logo after three frames.
						g.drawImage(SP[1], 10, 10,0 );
						g.drawImage(SP[2], WIDTH/2-(SP[2].getWidth()/2), HEIGHT/2-(SP[2].getHeight()/2),0 );
						menu.InitImg(1);
						menu.InitImg(2);
						Cplay=record.Record_InitMusic(Cplay,"sound","g0",1);
						Count++;
						if(Count>2){
							GameState=GAME_TITLE;
							Count=0;
						}
						break;
					}
			}
	}


	/**
	 * Every state takes the default branch, so run always just requests a repaint. Frame pacing
	 * therefore comes from the 100 ms sleep.
	 */
	public void run() {
		while (gameLive) {
					switch(GameState){
						default:
							repaint();
							break;
					}
					totalmemory= (int)Runtime.getRuntime().totalMemory();
					nullmemory= (int)Runtime.getRuntime().freeMemory();
					// When free heap falls below 20000 bytes, gc is requested once per tick.
					if (Runtime.getRuntime().freeMemory() < 20000) {
						//内存不足时清理内存
						System.gc();
					}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
		}
	}

	/**
	 * In GAME_TITLE any key skips the logo, using the same cleanup as the end of the animation in
	 * paint.
	 */
	protected void keyPressed(int keycode) {
		switch(GameState){
			case GAME_TITLE:
				GameState=GAME_MENU;
				record.Record_StarMusic(Cplay,true,volume);//音量大小
				SP=null;
				FireAnt=null;
				zi=null;
				System.gc();
				break;
			case GAME_MENU:
				menu.KeyP(keycode);
				break;
			case GAME_RUN:
				{
					switch(player.GameNumber){
					
						case 0:
							// The flag is read before the call so a sound toggle inside keyPressed
							// can be detected, and music restarted or stopped with the new value.
							boolean sound=GT.soundKey;
							GameState=GT.keyPressed(keycode);
							if(sound!=GT.soundKey){
								record.Record_StarMusic(Cplay,GT.soundKey,volume);//声音开关
							}
							break;
						case 1:
							GameState=ccan.keyPressed(keycode);
							break;
						case 2:
							// The return value is not used here; this game's state change comes
							// from its run in paint.
							pcan.keyPressed(keycode);
							break;
						case 3:
							GameState=Fcan.keyPressed(keycode);
							break;
					}
					
					break;
				}
			case GAME_STAR:
				// Player.KeyP returns the next state, such as GAME_INIT when a game is chosen or
				// GAME_BACK for the menu.
				GameState=player.KeyP(keycode);
				break;
		}
	}
	/**
	 * Only the GameNumber 0 and 3 games and the player screen receive key releases.
	 */
	protected void keyReleased(int keycode) {
		switch(GameState){
			case GAME_RUN:
				{
					switch(player.GameNumber){
					
						case 0:
							GT.keyReleased(keycode);
							break;
						case 1:
							break;
						case 2:
							break;
						case 3:
							Fcan.keyReleased(keycode);
							break;
					}
					
					break;
				}
			case GAME_STAR:
				player.KeyR(keycode);
				break;
		}
	}
}
