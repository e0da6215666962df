/*
 * Defines screen-state codes and one static current state; constructing an instance resets that
 * shared state to GameRun.
 */
package planeData;

public class PlaneRuld
{
    //游戏界面常量

    static final int GameRun = 0;
    static final int PlayerAttack = 1;
    static final int PCAttack = 2;
    static final int GameHelp = 3;
    static final int GameMenu = 4;
    static final int GameVL = 5;

    //当前游戏界面
    static int GameState;

    PlaneRuld()
    {
        GameState = GameRun;
    }
}
