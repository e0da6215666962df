/*
 * Runs the per-frame game rules. The player's hunger value, score and level are kept here, and
 * MyLevel, which this class creates, reads them for the HUD. compareMyFish drains and refills
 * hunger, raises the level when elapsed-time thresholds pass, and resolves contact between the
 * player and enemies or bosses. It also grows or shrinks the player against the grow points.
 * catchOrRun makes nearby fish flee or chase by comparing sizes. Elapsed seconds come from
 * MyLevel, which advances them only when its score is drawn, so the timing rules depend on draw
 * being called between updates.
 */
package tordeRia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameRule {
	MyFish myFish;
	EnemyFish enemyFish[];
	Boss boss[];
	MyLevel ml;
	int score;
	/**
	 * Starts at 100. Each elapsed second drains size+1, and each eaten fish adds its cost. Below 0
	 * the player dies, and below the previous grow point the player shrinks.
	 */
	int hungryLv = 100;
	/**
	 * Scratch reference used only for swaps in initEnemyArraybyDepth.
	 */
	EnemyFish ef = null;
	/**
	 * Elapsed-second thresholds. Once currentTime passes refreshTime[nowLevel-1], nowLevel
	 * advances; for example, at 61 s level 1 becomes 2.
	 */
	int refreshTime[] = {60,150,285,485};
	/**
	 * One-based level index into refreshTime, also used to index FEFCanvas.initNum.
	 */
	int nowLevel = 1;
	
	//初始化对象
	public GameRule(MyFish myFish,EnemyFish enemyFish[],Boss boss[],Image images[]){
		this.myFish = myFish;
		this.enemyFish = enemyFish;
		this.boss = boss;
		ml = new MyLevel(this,images);
	}
	
	//比较自己鱼和己方
	void compareMyFish(){
		ml.runImg();
		// currentTime and lastTime are refreshed by MyLevel.drawScore, so this fires when the last
		// draw moved the seconds count on. For example, a size-2 fish loses 3 per second.
		if(ml.currentTime-ml.lastTime >= 1){
			hungryLv -= myFish.size+1;
		}
		// The length check keeps refreshTime[nowLevel-1] in range. At 151 s with nowLevel 2, the
		// level becomes 3 and initNum[3] slots are checked.
		if(nowLevel <= refreshTime.length && ml.currentTime > refreshTime[nowLevel-1] ){
			nowLevel++;
			for(int i = 0;i < FEFCanvas.initNum[nowLevel];i++){
				// Only dead fish among the first initNum[nowLevel] slots are re-initialised, and
				// live ones keep their state.
				if(!enemyFish[i].isLive){
					enemyFish[i].init();
				}
			}		
		}
		
		//失败
		if(hungryLv < 0){
			// finalScore is the elapsed seconds at the moment hunger ran out.
			myFish.goToDie();
			ml.finalScore = ml.currentTime;
		}
		
		//比较对象
		for(int i = 0;i < enemyFish.length;i++){
			if(enemyFish[i].collinWith(myFish)){
				//己方比较大，应该死
				if(enemyFish[i].size <= myFish.size){
					// An eaten enemy is re-initialised and its cost feeds both score and hunger.
					// For example, at size 0 with hunger 470, a cost of 20 gives 490 ≥ 480, so the
					// player grows to size 1.
					enemyFish[i].init();
					score += enemyFish[i].getCost();
					hungryLv += enemyFish[i].getCost();
					if(hungryLv >= myFish.getGrowPoint()){
						myFish.growUp();
					}
				}else{
					myFish.goToDie();
				}
			}
		}
		// At size 4 the first three boss slots are used: dead bosses are revived and live ones
		// kill the player on contact.
		if(myFish.size == 4){
			for(int i=0;i < 3;i++){
				if(!boss[i].isLive){
					boss[i].init();
				}else if(boss[i].collinWith(myFish)){
					myFish.goToDie();
				}
			}
		}
		// Shrinks at most one size per call. For example, size 2 needs 930, so at hunger 920 the
		// player drops to size 1.
		if(hungryLv < myFish.getLastPoint()){
			myFish.growDown();
		}
	}
	
	//敌方比较
	void compareEnemyFish(){
		// The return value is ignored, so any effect of the check happens inside EnemyFish.
		for(int i = 0;i < enemyFish.length;i++){
			enemyFish[i].collinWith(enemyFish);
		}
	}
	
	void catchOrRun(){
		//对象间比较
		for(int i = 0;i < enemyFish.length;i++){
			// realPosX is map-relative, and adding sence.mapX converts it to the screen
			// coordinates used by the player. A fish reacts within 50 px horizontally and 30 px
			// vertically.
			if( (Math.abs(enemyFish[i].realPosX+myFish.sence.mapX-myFish.posX) < 50) &&(Math.abs(enemyFish[i].posY-myFish.posY)<30) ){
				if(enemyFish[i].size <= myFish.size){
					//逃跑
					enemyFish[i].runAway(myFish.posX, myFish.posY);
				}else{
					//追捕
					enemyFish[i].catchFish(myFish.posX, myFish.posY);
				}
			}
		}
		
		//敌方鱼之间互相比较
		for( int i = 0;i < enemyFish.length;i++){
			for(int j = 0;j < enemyFish.length;j++){
				// Every ordered pair is visited, so a close pair is handled twice per call. Fish
				// of equal size ignore each other, and equals excludes a fish paired with itself.
				if( !enemyFish[i].equals(enemyFish[j]) &&(Math.abs(enemyFish[j].realPosX-enemyFish[i].realPosX) < 50 ) &&(Math.abs(enemyFish[j].posY-enemyFish[i].posY) < 30)){
					if(enemyFish[i].size > enemyFish[j].size){
						// Targets are passed in screen coordinates, matching the player case
						// above.
						enemyFish[j].runAway(enemyFish[i].realPosX+myFish.sence.mapX, enemyFish[i].posY);
						enemyFish[i].catchFish(enemyFish[j].realPosX+myFish.sence.mapX, enemyFish[j].posY);
					}else if(enemyFish[i].size < enemyFish[j].size){
						enemyFish[i].runAway(enemyFish[j].realPosX+myFish.sence.mapX, enemyFish[j].posY);
						enemyFish[j].catchFish(enemyFish[i].realPosX+myFish.sence.mapX, enemyFish[i].posY);
					}
				}
			}
		}
	}
	
	//按位置重新安排顺序；
	void initEnemyArraybyDepth(){
		// Exchange sort, ascending by posY: whenever a later fish has a smaller posY it is swapped
		// into slot i.
		for(int i = 0;i < enemyFish.length;i++){
			for(int j = i;j < enemyFish.length;j++){
				if(enemyFish[i].posY > enemyFish[j].posY){
					ef = enemyFish[j];
					enemyFish[j] = enemyFish[i];
					enemyFish[i] = ef;
				}
			}
		}
	}
	
	void draw(Graphics g){
		ml.draw(g);
	}
}
