/*
 * Runs one round of a two-plane board game drawn with MIDP Graphics. keyPressed, playerRun and
 * Playerpaint all branch on the shared field current: 0 resets, 1 and 2 move plane[0] and plane[1]
 * by key, 3 checks the two planes and runs take-off, 4 moves and fires Bull, and firing leads to
 * 5. playerRun advances the state and the win flags, and Playerpaint draws the state and consumes
 * the pcAttacked flag that playerRun raises, so the run step must come before the paint step. A
 * four-digit countdown is stepped and drawn by Pourpaint. When it reaches 00:00 in state 4,
 * pc.attackPlayer is called. Hits recorded by attackPCnumber are kept in the 81 sigen slots.
 */
package planeData;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlanePlayer
{
    Random ran;//随机数
    int gewei = 0, shiwei = 0;//玩家生命个位与十位
    int dgewei = 0, dshiwei = 0;//敌人生命个位与十位
    int V = 0, L = 0;//V：玩家生命  L：敌人生命

    private short gameCount;
    /**
     * fly stays 0 until plane[1] passes SetNumber. After that it grows by 16 on each playerRun and
     * is passed to Jplanepaint in state 3; at 132 or more the game enters state 4.
     */
    int fly = 0, pour = 0;//fly:实现飞机起飞功能 pour:设置时间累加
    /**
     * The countdown reads MinuteDecade MinuteUint : SecondDecade SecondUint, so these starting
     * values read 00:50. Pourpaint steps it down, and in state 4 playerRun fires an attack when
     * all four digits are 0.
     */
    int SecondUint = 0, SecondDecade = 5, MinuteUint = 0, MinuteDecade = 0;
    //以上四个变量用来接入当前时间函数的
    boolean PCrun;//人机开关变量

    Image playerImage[];//玩家自带的图片
    PlaneItself p;//敌人视觉部分
    GameTools tools;

    /**
     * Raised by attackPCnumber on cells holding 5; V_Run sets playerWon when it equals 2.
     */
    int V_Save = 0;//计算敌人被伤害次数

    PlaneChessboard board;
    PlaneBull Bull;//玩家子弹
    PlaneBull Bull1;//敌人的子弹
    /**
     * One slot per board cell. blo true means the slot is free and not drawn; false means it holds
     * a hit (x, y, Frame) that Playerpaint draws in states 4 and 5.
     */
    PlaneBull sigen[];//子弹更新智能部分
    PlaneBull Systime;//接受系统时间
    PlaneItself plane[] = new PlaneItself[2];//飞机对象数组
    PlanePC pc;//人机运算部分
    PlaneMenu Menu;//菜单
    public int current = 0;     //此变量决定程序进行的步骤

    /**
     * The digit keys use the MIDP Canvas KEY_NUM codes (49 is '1'). Each arrow code shares a case
     * with its digit-pad key in keyPressed.
     */
    static final int KEY_1 = 49;
    static final int KEY_3 = 51;
    static final int UP_KEY = -1;         //上
    static final int DOWN_KEY = -6;       //下
    static final int LEFT_KEY = -2;       //左
    static final int RIGHT_KEY = -5;      //右
    static final int KEY_2 = 50;

    static final int KEY_4 = 52;
    static final int KEY_5 = 53;          //射击
    static final int KEY_6 = 54;
    static final int KEY_8 = 56;

    /**
     * Static flags shared by all instances. famen, f and fe choose the sprite calls Playerpaint
     * makes, and they are tested in that order, so famen takes priority over f and f over fe.
     */
    static boolean famen;
    static boolean f;
    /**
     * pcAttacked is raised by playerRun and cleared by the next Playerpaint in state 4; pcWon is
     * raised by L_Run.
     */
    static boolean pcAttacked, pcWon;          //此变量用于标示不同战争场面的切换
    static boolean fe;
    static boolean playerWon;//敌人被击中两次后的动画开关

    public PlanePlayer()
    {
        // Sized to match the 0 and 46 passed to createImage below. Playerpaint reads entries up to
        // index 31, and Pourpaint reads entry 7.
        playerImage = new Image[46];              //创建了46张图片
        sigen = new PlaneBull[81];               //81个子弹盒子，对应棋盘的81个格子
        for (int i = 0; i < 81; i++)
        {
            sigen[i] = new PlaneBull();
        }//sigen[i]决定是否显示子弹以及子弹的帧和位置

        tools = new GameTools();
        tools.createImage(playerImage, "planeImg/Image.c", 0, 46, this);//读文件，保存图片数据        
        board = new PlaneChessboard();
        plane[0] = new PlaneItself();
        plane[1] = new PlaneItself();
        pc = new PlanePC();

        Bull = new PlaneBull();
        Bull1 = new PlaneBull();
        Systime = new PlaneBull();
        p = new PlaneItself();
        Menu = new PlaneMenu();
    }

    // 得到键值
    public void keyPressed(int keyCode)
    {
        // Each direction key is routed by current: 1 acts on plane[0], 2 on plane[1] and 4 on
        // Bull. All other states ignore the key.
        switch (keyCode)
        {
            case DOWN_KEY:
            case KEY_8:
                switch (current)
                {
                    case 1:
                        plane[0].planeDOWN();
                        break;
                    case 2:
                        plane[1].planeDOWN();
                        break;
                    case 4:
                        Bull.Bulldown();
                        break;
                    default:
                }//处理游戏对象转换的switch case
                break;
            case RIGHT_KEY:
            case KEY_6:
                switch (current)
                {
                    case 1:
                        plane[0].planeRIGHT();
                        break;
                    case 2:
                        plane[1].planeRIGHT();
                        break;
                    case 4:
                        Bull.Bullright();
                        break;
                    default:
                }//处理游戏对象转换的switch case
                break;
            case LEFT_KEY:
            case KEY_4:
                switch (current)
                {
                    case 1:
                        plane[0].planeLEFT();
                        break;
                    case 2:
                        plane[1].planeLEFT();
                        break;
                    case 4:
                        Bull.Bullleft();
                        break;
                    default:
                }//处理游戏对象转换的switch case
                break;
            case UP_KEY:
            case KEY_2:
                switch (current)
                {
                    case 1:
                        plane[0].planeUP();
                        break;
                    case 2:
                        plane[1].planeUP();
                        break;
                    case 4:
                        Bull.Bullup();
                        break;
                    default:
                }//处理游戏对象转换的switch case
                break;
            case KEY_1:
                switch (current)
                {
                    case 1:
                        plane[0].planezhuan(false);
                        break;
                    case 2:
                        plane[1].planezhuan(false);
                        break;
                    default:
                }
                break;
            case KEY_3:
                switch (current)
                {
                    case 1:
                        plane[0].planezhuan(true);
                        break;
                    case 2:
                        plane[1].planezhuan(true);
                        break;
                    default:
                }
                break;
            // Firing never jumps straight to state 4. States 1 and 2 go to 3, where playerRun uses
            // SetNumber to decide the next state. Because current is then 3, the test below does
            // not also fire.
            case KEY_5:
                if (current == 1 || current == 2)
                {
                    current = 3;//无论是1还是2都进入3
                }
                // In state 4, firing takes effect only while Bull.blo is true, which playerRun
                // sets on every state-4 run. It then enters state 5 with the countdown reset to
                // 00:20.
                if (current == 4)
                {
                    if (Bull.blo)
                    {
                        current = 5;
                        SecondUint = 0;
                        SecondDecade = 2;
                        MinuteUint = 0;
                        MinuteDecade = 0;
                    }

                }
                break;
            default:
        }
    }

    /**
     * MIDP treats anchor 0 as TOP|LEFT, so (x, y) is the image's top-left corner.
     */
    public void Backpaint(Graphics g, Image img,
            int x, int y)
    {
        g.drawImage(img, x, y, 0);
    }//绘制图片

    /**
     * Called by playerRun in state 0. Clears the win flags, both planes' curent marks, pc.V_S, fly
     * and V_Save, and places Bull and every sigen slot at (4,4). Every slot is freed, then the
     * board is re-initialised and the state set to 1.
     */
    public void initplayer()//初始化函数
    {
        PCrun = false;
        playerWon = false;
        pcWon = false;
        plane[0].curent = false;
        plane[1].curent = false;
        pc.V_S = 0;
        fly = 0;
        Bull.y = Bull.x = 4;
        V_Save = 0;
        for (int i = 0; i < 81; i++)
        {
            sigen[i].blo = true;
            sigen[i].x = 4;
            sigen[i].y = 4;
        }
        current = 1;
        board.initChessboard();
    }

    /**
     * Values up to 9 set only the units field. 10 sets units to 0 and tens to 1. Larger values
     * change neither field.
     */
    public void shengshu()//数字转图片成员方法
    {
        if (V <= 9)
        {
            gewei = V;
        }
        if (V == 10)
        {
            gewei = 0;
            shiwei = 1;
        }
        if (L <= 9)
        {
            dgewei = L;
        }
        if (L == 10)
        {
            dgewei = 0;
            dshiwei = 1;
        }
    }

    public void Playerpaint(Graphics g)//绘制精灵方法
    {
        Backpaint(g, playerImage[10], 0, 0);
        Backpaint(g, playerImage[31], 0, 163);

        switch (current)//每个具体图层的绘制
        {
            // State 1 draws plane[0] twice, with images 12 and 11 and last arguments 2 and -2.
            // State 2 draws plane[0] once with 0 and plane[1] in that double form.
            case 1:
                plane[0].Jplanepaint(g, playerImage[12], board, 60, 60, 2);
                plane[0].Jplanepaint(g, playerImage[11], board, 60, 60, -2);
                break;
            case 2:
                plane[0].Jplanepaint(g, playerImage[11], board, 60, 60, 0);
                plane[1].Jplanepaint(g, playerImage[12], board, 60, 60, 2);//第二架飞机的对象也要绘制
                plane[1].Jplanepaint(g, playerImage[11], board, 60, 60, -2);
                break;
            case 3:
                plane[1].Jplanepaint(g, playerImage[11], board, 60, 60, fly);
                plane[0].Jplanepaint(g, playerImage[11], board, 60, 60, fly);
                break;
            case 4://游戏状态

                for (int i = 0; i < 81; i++)
                {
                    if (!sigen[i].blo)
                    {
                        sigen[i].bullppaint(g, playerImage, board);//处理游戏画面函数
                    }
                }
                // Exactly one of four branches runs. Each first handles a pending pcAttacked: it
                // calls pc.paintPCbull, clears the flag and restarts the countdown, so playerRun's
                // 00:00 test cannot fire again until the countdown runs out.
                if (famen)//注意famen是我们自己定义的一个全局变量
                {
                    if (pcAttacked)
                    {
                        pc.paintPCbull(g, board, this);
                        pcAttacked = false;
                        SecondUint = 0;
                        SecondDecade = 2;
                        MinuteUint = 0;
                        MinuteDecade = 0;
                    }
                    p.SSplanepaint(g, playerImage[13], board, 25, 25);
                    p.SSSplanepaint(g, playerImage[13], board, 25, 25);
                    Bull.bullpaint(g, playerImage, board, 14, 15);
                }//处理敌我两个对象均是间谍的情况
                else if (f)
                {
                    if (pcAttacked)
                    {
                        pc.paintPCbull(g, board, this);
                        pcAttacked = false;
                        SecondUint = 0;
                        SecondDecade = 2;
                        MinuteUint = 0;
                        MinuteDecade = 0;
                    }
                    plane[0].Splanepaint(g, playerImage[13], board, 25, 25);
                    p.SSSSplanepaint(g, playerImage[13], board, 25, 25);
                    Bull.bullpaint(g, playerImage, board, 14, 15);
                }//处理只敌人是间谍的情况
                else if (fe)
                {
                    if (pcAttacked)
                    {
                        pc.paintPCbull(g, board, this);
                        pcAttacked = false;
                        SecondUint = 0;
                        SecondDecade = 2;
                        MinuteUint = 0;
                        MinuteDecade = 0;
                    }
                    plane[1].Splanepaint(g, playerImage[13], board, 25, 25);
                    plane[0].Splanepaint(g, playerImage[13], board, 25, 25);
                    Bull.bullpaint(g, playerImage, board, 14, 15);
                }//处理只我方是间谍的情况
                else
                {
                    // This branch restarts the countdown at 00:01 rather than 00:20, and draws
                    // Bull with frames 29 and 30 instead of 14 and 15.
                    if (pcAttacked)
                    {
                        pc.paintPCbull(g, board, this);
                        pcAttacked = false;
                        SecondUint = 1;
                        SecondDecade = 0;
                        MinuteUint = 0;
                        MinuteDecade = 0;
                    }
                    plane[1].Splanepaint(g, playerImage[13], board, 25, 25);
                    plane[0].Splanepaint(g, playerImage[13], board, 25, 25);
                    Bull.bullpaint(g, playerImage, board, 29, 30);
                }//处理两个飞机均不是间谍的情况
//处理子弹绘制函数                         
                if (playerWon)
                {

                    // The win overlays draw last, with argument 18 for playerWon and 19 for pcWon.
                    // If both flags are set, both overlays are drawn.
                    Bull1.wlpaint(g, playerImage, board, 16, 17);
                    Bull.bbullppaint(g, playerImage, board, 18);
                }
                if (pcWon)
                {
                    Bull1.wlpaint(g, playerImage, board, 16, 17);
                    Bull.bbullppaint(g, playerImage, board, 19);
                }
                break;

            // State 5 has no fe branch, so fe alone falls to the last branch, which draws the same
            // as fe's branch in state 4. State 5 never handles pcAttacked.
            case 5:
                if (famen)//注意famen是我们自己定义的一个全局变量
                {
                    p.SSplanepaint(g, playerImage[13], board, 25, 25);
                    p.SSSplanepaint(g, playerImage[13], board, 25, 25);
                }//处理敌我两个对象均是间谍的情况
                else if (f)
                {
                    plane[0].Splanepaint(g, playerImage[13], board, 25, 25);
                    p.SSSSplanepaint(g, playerImage[13], board, 25, 25);
                }//处理只敌人是间谍的情况
                else
                {
                    plane[1].Splanepaint(g, playerImage[13], board, 25, 25);
                    plane[0].Splanepaint(g, playerImage[13], board, 25, 25);
                }//处理两个飞机均不是间谍的情况
                for (int i = 0; i < 81; i++)
                {
                    if (!sigen[i].blo)
                    {
                        sigen[i].bullppaint(g, playerImage, board);
                    }
                }
                // Bull.blo takes whatever Framebullpaint returns on each state-5 frame.
                Bull.blo = Bull.Framebullpaint(g, playerImage, board, 1, 3);
//处理子弹绘制函数            
                break;
            default:
        }
    }

    /**
     * Sets p.r from plane[0].action, but actions 1 and 3 force it to 0. Each case first sets m,n
     * to 5,4 when Ynumber <= 3 and to 0,0 otherwise, then later tests override by row and column.
     * For example, action 0 at Ynumber 3, Xnumber 2 gives 5,4 and then 0,4. Actions outside 0 to 3
     * leave m and n unchanged.
     */
    public void dd()//带处理飞行路线逻辑函数
    {
        p.r = plane[0].action;
        switch (plane[0].action)
        {
            case 0:
                if (plane[0].Ynumber <= 3)
                {
                    p.m = 5;
                    p.n = 4;
                }
                else
                {
                    p.n = 0;
                    p.m = 0;
                }
                //上下关系处理

                if (plane[0].Ynumber == 2 && (plane[0].Xnumber == 3 || plane[0].Xnumber == 4))
                {
                    p.m = 5;
                    p.n = 0;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 1 || plane[0].Xnumber == 2))
                {
                    p.m = 0;
                    p.n = 4;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 3 || plane[0].Xnumber == 4))
                {
                    p.m = 4;
                    p.n = 0;
                }//前后关系处理  		    
                break;
            case 1:
                p.r = 0;
                if (plane[0].Ynumber <= 3)
                {
                    p.m = 5;
                    p.n = 4;
                }
                else
                {
                    p.n = 0;
                    p.m = 0;
                }
                if (plane[0].Ynumber == 2 && plane[0].Xnumber == 2)
                {
                    p.n = 4;
                    p.m = 0;
                }
                if (plane[0].Ynumber == 2 && plane[0].Xnumber == 3)
                {
                    p.n = 0;
                    p.m = 5;
                }
                // && binds before ||, so this tests Ynumber 2 with Xnumber 4 or 5.
                if (plane[0].Ynumber == 2 && plane[0].Xnumber == 4 || plane[0].Ynumber == 2 && plane[0].Xnumber == 5)
                {
                    p.m = 0;
                    p.n = 0;
                }
//上下关系处理

                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 2
                        || plane[0].Xnumber == 3 || plane[0].Xnumber == 4 || plane[0].Xnumber == 5))
                {
                    p.m = 0;
                    p.n = 0;
                }//前后关系处理  
                break;
            case 2:
                if (plane[0].Ynumber <= 3)
                {
                    p.m = 5;
                    p.n = 4;
                }
                else
                {
                    p.n = 0;
                    p.m = 0;
                }
                //上下关系处理  	

                if (plane[0].Ynumber == 2 && (plane[0].Xnumber == 3 || plane[0].Xnumber == 4))
                {
                    p.m = 5;
                    p.n = 0;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 1 || plane[0].Xnumber == 2))
                {
                    p.m = 0;
                    p.n = 4;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 3 || plane[0].Xnumber == 4))
                {
                    p.m = 4;
                    p.n = 0;
                }//前后关系处理   
                break;

            case 3:
                p.r = 0;
                if (plane[0].Ynumber <= 3)
                {
                    p.m = 5;
                    p.n = 4;
                }
                else
                {
                    p.n = 0;
                    p.m = 0;
                }
                //上下关系处理  

                if (plane[0].Ynumber == 1 && (plane[0].Xnumber == 5))
                {
                    p.m = 0;
                    p.n = 0;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 2 || plane[0].Xnumber == 3))
                {
                    p.m = 0;
                    p.n = 4;
                }
                if (plane[0].Ynumber == 3 && (plane[0].Xnumber == 4 || plane[0].Xnumber == 5))
                {
                    p.m = 0;
                    p.n = 0;
                }
                if (plane[0].Ynumber == 2 && (plane[0].Xnumber == 3 || plane[0].Xnumber == 4))
                {
                    p.m = 0;
                    p.n = 0;
                }//前后关系处理   
                break;
            default:
        }

    }

    /**
     * The digit split and both win checks run before the state switch, and p.wwrun runs in every
     * state. The printlns and the state-3 board dump write to standard output.
     */
    public void playerRun()//游戏引擎部分代码
    {
        shengshu();
        System.out.println(playerWon);
        System.out.println(L);
        L_Run();
        V_Run();
        p.wwrun();
        switch (current)
        {
            case 0: //初始与重置
                initplayer();
                break;
            case 3:
//控制飞机起飞            
                if (!plane[0].curent)

                {
                    plane[0].curent = plane[0].SetNumber(board);
                    if (plane[0].curent)
                    {
                        current = 2;
                    }
                    else
                    {
                        current = 1;
                    }
                }
                else if (!plane[1].curent)
                {
                    plane[1].curent = plane[1].SetNumber(board);
                    if (plane[1].curent)
                    {
                        fly = 1;
                    }
                    else
                    {
                        current = 2;
                    }
                }
                // From the run that sets fly to 1, fly goes 17, 33, … 129, 145, so state 4 begins
                // on the ninth run.
                if (fly != 0)
                {
                    fly += 16;
                }
                if (fly >= 132)
                {
                    current = 4;
                    SecondUint = 0;
                    SecondDecade = 2;
                    MinuteUint = 0;
                    MinuteDecade = 0;
                }
//打印棋盘数字
                for (int i = 0; i < 9; i++)
                {
                    for (int j = 0; j < 9; j++)
                    {
                        System.out.print("  " + board.number[i][j]);
                    }
                    System.out.println();
                }
                System.out.println("========================");
                break;
            case 4:
                if (SecondDecade == 0 && SecondUint == 0 && MinuteUint == 0 && MinuteDecade == 0)
                {
                    pc.attackPlayer(this);
                    pcAttacked = true;
                }//敌人时间到，人机攻击玩家
                // Re-arms Bull.blo on every state-4 run, so a KEY_5 press in state 4 always sees
                // it true.
                PCrun = false;
                Bull.blo = true;
                break;
            case 5:
                PCrun = true;
                break;
            default:
        }
    }

    /**
     * Skips and returns 0 if Bull's cell in pc.PCnumber is already 30. Otherwise it fills the
     * first free sigen slot with the cell position and a frame chosen from the cell value, marks
     * the slot for drawing, and sets the cell to 30 so it cannot be hit twice. Value 0 gives frame
     * 6, 1 gives 5, and 5 gives 4 and counts in V_Save; any other value gives 0. Returns that
     * frame, or 0 if no slot is free.
     */
    public int attackPCnumber(PlanePC pc)//攻击人机的函数
    {
        int Frame = 0;

        if (pc.PCnumber[Bull.y][Bull.x] != 30)
        {
            for (int i = 0; i < 81; i++)
            {
                if (sigen[i].blo)
                {
                    switch (pc.PCnumber[Bull.y][Bull.x])
                    {
                        case 0:
                            Frame = 6;
                            break;
                        case 1:
                            Frame = 5;
                            break;
                        case 5:
                            // Two hits on cells holding 5 make V_Save 2, and the next V_Run then
                            // sets playerWon.
                            V_Save++;
                            Frame = 4;
                            break;
                        default:

                    }
                    sigen[i].Frame = Frame;
                    sigen[i].x = Bull.x;
                    sigen[i].y = Bull.y;
                    sigen[i].blo = false;
                    pc.PCnumber[Bull.y][Bull.x] = 30;
                    break;
                }
                Frame = 0;
            }
        }
        return Frame;
    }

    public void V_Run()
    {
        if (V_Save == 2)
        {
            playerWon = true;
        }
    }

    /**
     * playerWon and pcWon stay set once raised until initplayer clears them.
     */
    public void L_Run()
    {
        if (pc.V_S == 2)
        {


            pcWon = true;
        }
    }

    /**
     * pour counts calls and wraps to 0 after reaching 5000. Each call where pour is a multiple of
     * 8 takes one second off. A digit that drops below 0 wraps to 9 (5 for tens) and borrows from
     * the next digit; the minute tens digit wraps with no further borrow, so 00:00 steps to 59:59.
     */
    public void Pourpaint(Graphics g, int x, int y)//绘制当前时间方法
    {
        int wight = 7;//变量设置数字宽度
//设置时间累加及进位        
        if (pour < 5000)
        {
            pour++;
        }
        else
        {
            pour = 0;
        }
        if (pour % 8 == 0)
        {
            SecondUint--;
        }
        if (SecondUint < 0)
        {
            SecondUint = 9;
            SecondDecade--;
        }
        else
        {
            if (SecondUint > 9)
            {
                SecondUint = 0;
                SecondDecade++;
            }
        }
        if (SecondDecade < 0)
        {
            SecondDecade = 5;
            MinuteUint--;
        }
        else
        {
            if (SecondDecade > 5)
            {
                SecondDecade = 0;
                MinuteUint++;
            }
        }
        if (MinuteUint < 0)
        {
            MinuteUint = 9;
            MinuteDecade--;
        }
        else
        {
            if (MinuteUint > 9)
            {
                MinuteUint = 0;
                MinuteDecade++;
            }
        }
        if (MinuteDecade < 0)
        {
            MinuteDecade = 5;
        }
        else
        {
            if (MinuteDecade > 5)
            {
                MinuteDecade = 0;
            }
        }

        // Digits are drawn 7 pixels apart, using the digit value as the frame index into image 7.
        // Index 10 goes between the minute and second pairs.
        Systime.paintClip(g, playerImage[7], x, y, 7, 10, MinuteDecade);
        Systime.paintClip(g, playerImage[7], x + wight, y, 7, 10, MinuteUint);
        Systime.paintClip(g, playerImage[7], x + wight * 2, y, 7, 10, 10);
        Systime.paintClip(g, playerImage[7], x + wight * 3, y, 7, 10, SecondDecade);
        Systime.paintClip(g, playerImage[7], x + wight * 4, y, 7, 10, SecondUint);


        // Widens the clip back to 176 by 220 after the digit draws, so later drawing is not
        // confined to a smaller clip.
        g.setClip(0, 0, 176, 220);
    }
}
