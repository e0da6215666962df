/*
 * Keeps the player's cell codes in number, which initChessboard sets back to zero.
 */
package planeData;

//玩家自己的9x9天空：0空，1机身，5机头，30已被击中
public class PlaneChessboard
{
    int number[][] = new int[9][9];

    public void initChessboard()//每局开始时清空
    {
        for (int i = 0; i < 9; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                number[i][j] = 0;
            }
        }
    }
}
