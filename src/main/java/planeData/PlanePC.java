/*
 * Plays the computer side of a 9x9 plane game. setPcnumber lays two plane shapes onto PCnumber
 * from one of a few fixed layouts. attackPlayer fires one shot per call by writing 30 into a cell
 * of the player's board, and paintPCbull draws a black square for every cell holding 30. pX and pY
 * keep the last shot between calls.
 */
package planeData;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class PlanePC {
    Random ran;
    int pX,pY,V_S;
    /**
     * Starting grid; setPcnumber clears and rewrites every cell.
     */
    public byte[][] PCnumber={{0 ,0 ,5 ,0 ,0 ,0 ,0 ,0 ,0 },
					{1 ,1 ,1 ,1 ,1 ,0,0 ,0 ,0 }, 
					{0 ,0 ,1, 0 ,0,0,0,0,0},
					{0 ,1 ,1 ,1,0,0,0,0,0},
					{0 ,0 ,0 ,5,0,0,0,0,0},
					{0 ,1 ,1 ,1 ,1 ,1,0,0,0},
					{0 ,0 ,0 ,1, 0 ,0,0,0,0},
					{0 ,0 ,1 ,1 ,1,0,0,0,0},
					{0 ,0 ,0 ,0,0,0,0,0,0}};

    /**
     * Each row is {shape, row offset, column offset} for the first plane, and the same row of
     * ranset2 gives the second plane. Shapes 0 to 3 select Up, Right, Down and Left.
     */
    byte ranset[][]={{0 ,0 ,0 },{2 ,0 ,0}, {0 ,4 ,4 }, {2 ,4 ,4},{1 ,4 ,4}};
    byte ranset2[][]={{0 ,4 ,4 },{2 ,4 ,0}, {0 ,4 ,0 }, {1 ,0 ,0},{3 ,0 ,4}};  
 public PlanePC() {
	ran= new Random() ;
	pX=pY=V_S=0; 
}
	public boolean attackPlayer(PlanePlayer player){
	    
	int  attempts=0; 
	while(attempts<81) {
	
	   	    // The first call hits (0,0). Later calls reuse the last cell, find it is 30, and draw
	   	    // random cells from 0 to 8. After 81 occupied picks the call returns without shooting.
	   	    if(player.board.number[pX][pY]==30) {
	   	    	
				pX=Math.abs(ran.nextInt()%9);
				pY=Math.abs(ran.nextInt()%9);
				attempts++;
				continue;
   	    	}
	       	    	
	        // A cell holding 5 adds one to V_S before it is overwritten with 30.
	        if(player.board.number[pX][pY]==5)
	        V_S++;
	        player.board.number[pX][pY]=30;
	        break;
		}
	    return false; 
		
	}

	public void paintPCbull(Graphics g,PlaneChessboard panel,PlanePlayer player) {
		
		for (int i=0;i<9;i++){
		    for (int j=0;j<9;j++) 
		    	if(panel.number[i][j]==30) {
		    		//指定坐标画点
		    		g.setColor(0,0,0);
		    		// Column j maps to x and row i to y, 5 pixels per cell: cell (2,3) fills from
		    		// x 142, y 108.
		    		g.fillRect(127+j*5,98+i*5,5,5);
		    	}
		}
		
	}
	public void setPcnumber(PlaneItself PlaneItself) {
		// The absolute value of a remainder by 3 is 0 to 2, so only the first three layout rows
		// are ever used.
		int number = Math.abs(ran.nextInt()%3);//防止越界

		   byte n=this.ranset[number][0];
		   byte x=this.ranset[number][1];
		   byte y=this.ranset[number][2];
		   byte n2=this.ranset2[number][0];
		   byte x2=this.ranset2[number][1];
		   byte y2=this.ranset2[number][2];
		   for (int ii=0;ii<9;ii++){
		    for (int j=0;j<9;j++){
		     this.PCnumber[ii][j]=0;
		    }
		   }
		   switch (n){
		   case 0:
		    
		    for (int ii=0;ii<4;ii++){
		     for (int j=0;j<5;j++){
		      if (PlaneItself.Up[ii][j]!=0){
		       // Only nonzero shape cells are copied, so zeros never erase. The second plane is
		       // written after the first and wins where both are nonzero, as at column 4 in layout
		       // 2.
		       this.PCnumber[x+ii][y+j]=PlaneItself.Up[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 1:
		    
		    for (int ii=0;ii<5;ii++){
		     for (int j=0;j<4;j++){
		      if (PlaneItself.Right[ii][j]!=0){
		       this.PCnumber[x+ii][y+j]=PlaneItself.Right[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 2:
		    
        for (int ii=0;ii<4;ii++){
		     for (int j=0;j<5;j++){
		      if (PlaneItself.Down[ii][j]!=0){
		       this.PCnumber[x+ii][y+j]=PlaneItself.Down[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 3:
		    
		    for (int ii=0;ii<5;ii++){
		     for (int j=0;j<4;j++){
		      if (PlaneItself.Left[ii][j]!=0){
		       this.PCnumber[x+ii][y+j]=PlaneItself.Left[ii][j] ;
		      }
		     }
		    }
		    break;
		   }
		   switch(n2){
		   case 0:
		    
		    for (int ii=0;ii<4;ii++){
		     for (int j=0;j<5;j++){
		      if (PlaneItself.Up[ii][j]!=0){
		       this.PCnumber[x2+ii][y2+j]=PlaneItself.Up[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 1:
		    
		    for (int ii=0;ii<5;ii++){
		     for (int j=0;j<4;j++){
		      if (PlaneItself.Right[ii][j]!=0){
		       this.PCnumber[x2+ii][y2+j]=PlaneItself.Right[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 2:
		    
		    for (int ii=0;ii<4;ii++){
		     for (int j=0;j<5;j++){
		      if (PlaneItself.Down[ii][j]!=0){
		       this.PCnumber[x2+ii][y2+j]=PlaneItself.Down[ii][j] ;
		      }
		     }
		    }
		    break;
		   case 3:
		    
		    for (int ii=0;ii<5;ii++){
		     for (int j=0;j<4;j++){
		      if (PlaneItself.Left[ii][j]!=0){
		       this.PCnumber[x2+ii][y2+j]=PlaneItself.Left[ii][j] ;
		      }
		     }
		    }
		    break;
		   }
		  
		}

}
