/*
 * Runs an animated start menu and a separate option menu, drawing both from one image array the
 * caller passes in. keyPressed moves a five-step cursor and sets action. Each tick, menurun moves
 * the shared static offsets according to action, and the paint methods add those offsets to their
 * y coordinates so the panels slide. Confirming cursor 0 sets action 5, which slides the panels
 * until menuX reaches 34 and switches action to 6. PPPpaint then counts gameCount up, and once it
 * passes 130 menurun sets PlaneRuld.GameState to GameRun. kkeyPressed drives the selection menu
 * that Shuaxuanpaint draws.
 */
package planeData;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//主游戏界面
public class PlaneMenu {

    PlaneRuld ruld;
    /**
     * Phase read by menurun and PPPpaint: 0 slides the menu in, 1 to 3 show a page drawn as image
     * 10, 5 slides the panels out, and 6 shows the loading sequence.
     */
    int action;//主菜单
    /**
     * Entry of the option menu, changed only by kkeyPressed; the arrow keys toggle it between 0
     * and 3, and 5 and 6 come from confirming 1 and 2.
     */
    int selection = 0;
    /**
     * Rises by two on each PPPpaint call in action 6, so from zero it passes 130 on the 66th call,
     * which is when menurun leaves the menu.
     */
    private short gameCount;//游戏计数器
    /**
     * Vertical shift added to both rows that Shuaxuanpaint draws.
     */
    static int yOffset = 0;//游戏开始界面
    /**
     * These offsets are static, so every PlaneMenu instance shares them. menuX falls to -7 in
     * action 0 and climbs to 34 in action 5, and it also gates the cursor and the list.
     */
    static int menuX = 0;
    static int menuY = 0;
    static int subMenuY = 0;
    /**
     * Cursor in steps of 20, from 0 to 80, one step per list entry; keyPressed maps each value to
     * an action.
     */
    static int cursorY = 0;
    static int rightOffset = 0;
    static int leftOffset = 0;
    static int frame;
    /**
     * Set by keyPressed at cursor 80 and by kkeyPressed at selection 3; this class only raises
     * them and never reads them.
     */
    boolean exitb = false;
    boolean exitt = false;
    final static int KEY_3 = '3';
    /**
     * Negative codes share a case with the matching digit key, so either key works.
     */
    final static int UP_KEY = -1;
    final static int DOWN_KEY = -6;
    final static int LEFT_KEY = -2;
    final static int RIGHT_KEY = -5;
    final static int KEY_2 = '2';
    final static int KEY_4 = '4';
    final static int KEY_5 = '5';
    final static int KEY_6 = '6';
    final static int KEY_8 = '8';
    boolean selected = false; // 初始化未选中状态
    boolean m;

    public PlaneMenu() {
        ruld = new PlaneRuld();
    }

    /**
     * Adds menuX to y. Callers pass a y that already includes menuX, so paintMenu rows move two
     * pixels per unit of menuX. In MIDP, anchor 0 means top-left.
     */
    public void menupaint(Graphics g, Image[] PlayerImage, int x, int y,
            int grade) {
        g.drawImage(PlayerImage[grade], x, y + menuX, 0);
    }

    /**
     * Same as menupaint but adds menuY, which Ppaintmenu has also already added to y.
     */
    public void mmenupaint(Graphics g, Image[] PlayerImage, int x, int y,
            int grade) {
        g.drawImage(PlayerImage[grade], x, y + menuY, 0);
    }
    //运行图层

    public void mmmenupaint(Graphics g, Image[] PlayerImage, int x, int y,
            int grade) {
        // Adds subMenuY on top of the y that PPpaintmenu already offset by subMenuY.
        g.drawImage(PlayerImage[grade], x, y + subMenuY, 0);
    }

    /**
     * Draws with no slide offset; Sxuanpaint behaves the same way.
     */
    public void xuanpaint(Graphics g, Image[] PlayerImage, int x, int y,
            int grade) {
        g.drawImage(PlayerImage[grade], x, y, 0);
    }

    public void Sxuanpaint(Graphics g, Image[] PlayerImage, int x, int y,
            int grade) {
        g.drawImage(PlayerImage[grade], x, y, 0);
    }

    /**
     * On the top row, image 34 replaces 33 when selection is 0; on the lower row, 40 replaces 39
     * when selection is 3. Selections 5 and 6 draw image 10 at the origin instead.
     */
    public void Shuaxuanpaint(Graphics g, PlanePlayer planePlayer) {
        if (selection == 0) {
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 75, 34);
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 135, 39);

        } else if (selection == 1) {
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 75, 33);
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 135, 39);

        } else if (selection == 2) {
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 75, 33);
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 135, 39);

        } else if (selection == 3) {
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 75, 33);
            this.Sxuanpaint(g, planePlayer.playerImage, 75, yOffset + 135, 40);

        } else if (selection == 5) {
            this.Sxuanpaint(g, planePlayer.playerImage, 0, 0, 10);
        } else if (selection == 6) {
            this.Sxuanpaint(g, planePlayer.playerImage, 0, 0, 10);
        }

    }

    public void downmenupaint(Graphics g, Image[] PlayerImage) {

        // Image 20 shows while menuX is -2 or above, which covers the first ticks of the slide-in
        // and the whole slide-out. biaopaint uses the opposite test, so the two never appear
        // together.
        if (menuX >= -2) {
            g.drawImage(PlayerImage[20], 10, 50, 0);
        }

    }

    public void biaopaint(Graphics g, Image[] PlayerImage) {

        // y is 56 plus cursorY, so each cursor step of 20 matches the 20-pixel spacing of the list
        // that PPpaintmenu draws; for example, cursorY 40 draws at 96.
        if (menuX <= -3) {
            g.drawImage(PlayerImage[15], 17, 56 + PlaneMenu.cursorY, 0);
        }

    }
    //菜单

    public void paintMenu(Graphics g, PlanePlayer planePlayer) {
        // Tiles image 23 in three columns and six rows 16 pixels apart. With menuX added twice, a
        // row with base y b lands at b+2*menuX, so the 0 row sits at -14 when menuX is -7 and at
        // 68 when it is 34.
        this.menupaint(g, planePlayer.playerImage, 0, -80 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, -80 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, -80 + menuX, 23 + 0);

        this.menupaint(g, planePlayer.playerImage, 0, -64 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, -64 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, -64 + menuX, 23 + 0);

        this.menupaint(g, planePlayer.playerImage, 0, -48 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, -48 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, -48 + menuX, 23 + 0);

        this.menupaint(g, planePlayer.playerImage, 0, -32 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, -32 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, -32 + menuX, 23 + 0);

        this.menupaint(g, planePlayer.playerImage, 0, -16 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, -16 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, -16 + menuX, 23 + 0);

        this.menupaint(g, planePlayer.playerImage, 0, 0 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 84, 0 + menuX, 23 + 0);
        this.menupaint(g, planePlayer.playerImage, 164, 0 + menuX, 23 + 0);

        // The two image-22 pieces shift right together as rightOffset grows to 40 during action 5.
        this.menupaint(g, planePlayer.playerImage, -175 + rightOffset, 3 + menuX, 21 + 1);
        this.menupaint(g, planePlayer.playerImage, 0 + rightOffset, 16 + menuX, 21 + 1);

    }

    public void Ppaintmenu(Graphics g, PlanePlayer planePlayer) {
        // Lower grid, with menuY added twice. Base 192 is drawn at 206 when menuY is 7 and at 112
        // when menuY reaches -40, so this panel rises while paintMenu's panel falls.
        this.mmenupaint(g, planePlayer.playerImage, 0, 192 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 192 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 192 + menuY, 23 + 0);

        this.mmenupaint(g, planePlayer.playerImage, 0, 208 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 208 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 208 + menuY, 23 + 0);

        this.mmenupaint(g, planePlayer.playerImage, 0, 214 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 214 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 214 + menuY, 23 + 0);

        this.mmenupaint(g, planePlayer.playerImage, 0, 230 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 230 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 230 + menuY, 23 + 0);

        this.mmenupaint(g, planePlayer.playerImage, 0, 246 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 246 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 246 + menuY, 23 + 0);

        this.mmenupaint(g, planePlayer.playerImage, 0, 262 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 84, 262 + menuY, 23 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 164, 262 + menuY, 23 + 0);

        // The two image-21 pieces shift left as leftOffset falls to -45.
        this.mmenupaint(g, planePlayer.playerImage, 176 + leftOffset, 177 + menuY, 21 + 0);
        this.mmenupaint(g, planePlayer.playerImage, 0 + leftOffset, 159 + menuY, 21 + 0);

    }

    public void PPpaintmenu(Graphics g, PlanePlayer planePlayer) {
        // Reveals list images 24 to 28 one per tick as menuX drops from -3 to -7, 20 pixels apart.
        // subMenuY is counted twice, so at its cap of 5 the list sits 10 pixels lower.
        if (menuX <= -3) {
            this.mmmenupaint(g, planePlayer.playerImage, 50, 50 + subMenuY, 24);
        }
        if (menuX <= -4) {

            this.mmmenupaint(g, planePlayer.playerImage, 50, 70 + subMenuY, 25);
        }
        if (menuX <= -5) {
            this.mmmenupaint(g, planePlayer.playerImage, 50, 90 + subMenuY, 26);
        }
        if (menuX <= -6) {
            this.mmmenupaint(g, planePlayer.playerImage, 50, 110 + subMenuY, 27);
        }
        if (menuX <= -7) {
            this.mmmenupaint(g, planePlayer.playerImage, 50, 130 + subMenuY, 28);
        }
    }

    public void PPPpaint(Graphics g, PlanePlayer planePlayer) {// 游戏开始过程的界面
        if (action == 1) {
            this.xuanpaint(g, planePlayer.playerImage, 0, 0, 10);
        }
        if (action == 2) {
            this.xuanpaint(g, planePlayer.playerImage, 0, 0, 10);
        }
        if (action == 3) {
            this.xuanpaint(g, planePlayer.playerImage, 0, 0, 10);
        }

        // Both increments run on every call, so a dot appears at x 30 on the 6th call (12 > 10)
        // and one more about every 5 calls. Above 60, image 42 is drawn after the earlier dots and
        // paints over them, and the row restarts at x 30. It ends with x 80 once gameCount passes
        // 130. The threshold after 100 is 120, so the dots at 60 and 70 are ten calls apart.
        if (action == 6) {
            gameCount++;
            this.xuanpaint(g, planePlayer.playerImage, 0, 0, 42);
            this.xuanpaint(g, planePlayer.playerImage, 20, 100, 43);
            this.gameCount++;
            if (this.gameCount > 10) {
                this.xuanpaint(g, planePlayer.playerImage, 30, 100, 43);
            }
            if (this.gameCount > 20) {
                this.xuanpaint(g, planePlayer.playerImage, 40, 100, 43);
            }
            if (this.gameCount > 30) {
                this.xuanpaint(g, planePlayer.playerImage, 50, 100, 43);
            }
            if (this.gameCount > 40) {
                this.xuanpaint(g, planePlayer.playerImage, 60, 100, 43);
            }
            if (this.gameCount > 50) {
                this.xuanpaint(g, planePlayer.playerImage, 70, 100, 43);
            }
            if (this.gameCount > 60) {
                this.xuanpaint(g, planePlayer.playerImage, 0, 0, 42);
            }
            if (this.gameCount > 70) {
                this.xuanpaint(g, planePlayer.playerImage, 30, 100, 43);
            }
            if (this.gameCount > 80) {
                this.xuanpaint(g, planePlayer.playerImage, 40, 100, 43);
            }
            if (this.gameCount > 90) {
                this.xuanpaint(g, planePlayer.playerImage, 50, 100, 43);
            }
            if (this.gameCount > 100) {
                this.xuanpaint(g, planePlayer.playerImage, 60, 100, 43);
            }
            if (this.gameCount > 120) {
                this.xuanpaint(g, planePlayer.playerImage, 70, 100, 43);
            }
            if (this.gameCount > 130) {
                this.xuanpaint(g, planePlayer.playerImage, 80, 100, 43);
            }

        }

    }

    public void menurun() {
        // Each tick moves the three offsets one step toward their caps of -7, 7 and 5.
        if (action == 0) {
            menuX--;//菜单
            subMenuY++;
            menuY++;
            if (menuX <= -7) {
                menuX = -7;
            }
            if (menuY >= 7) {
                menuY = 7;
            }
            if (subMenuY >= 5) {
                subMenuY = 5;
            }
        }

        // Moves menuX and menuY three per tick and the side offsets one. From menuX -7 it takes 14
        // ticks: -7+42=35, which is clamped to 34.
        if (action == 5) {
            menuX += 3;
            menuY -= 3;
            rightOffset++;
            leftOffset--;
            if (menuX >= 34) {
                menuX = 34;
            }
        }
        // These clamps and the switch to action 6 run in every phase, so menuX reaching 34 always
        // starts the loading sequence.
        if (menuY <= -40) {
            menuY = -40;
        }
        if (rightOffset >= 40) {
            rightOffset = 40;
        }
        if (leftOffset <= -45) {
            leftOffset = -45;
        }
        if (menuX >= 34) {
            action = 6;
        }

        // menurun never changes gameCount; only PPPpaint in action 6 moves it past 130.
        if (this.gameCount > 130) {
            PlaneRuld.GameState = PlaneRuld.GameRun;
        }

    }
    //主游戏界面

    public void kkeyPressed(int keyCode) {
        //  数字键按下,执行上下方向偏移
        switch (keyCode) {
            // Down sends 3 to 0 and any other value to 3, so from 5 or 6 it gives 3.
            case KEY_8:
            case DOWN_KEY:

                if (this.selection == 3) {
                    this.selection = 0;

                } else {
                    this.selection = 3;

                }
                break;
            case KEY_2:
            // Up sends 0 to 3 and any other value to 0.
            case UP_KEY:

                if (this.selection == 0) {
                    this.selection = 3;

                } else {
                    this.selection = 0;

                }

                break;
            // The ifs run in order, so a value set by one is seen by the later tests. 1 becomes 5
            // and 2 becomes 6, and neither matches a later test. 3 raises exitt, and 0 switches
            // GameState directly.
            case KEY_5:

                if (this.selection == 1) {
                    this.selection = 5;
                }
                if (this.selection == 2) {
                    this.selection = 6;
                }
                if (this.selection == 3) {
                    this.exitt = true;
                }
                if (this.selection == 0) {
                   
                    PlaneRuld.GameState = PlaneRuld.GameRun;
                }

                break;
            default:

                break;
        }
        if (keyCode == PlaneMenu.DOWN_KEY && this.selection == 5) {
            this.selection = 1;
        }
        if (keyCode == PlaneMenu.DOWN_KEY && this.selection == 6) {
            this.selection = 2;
        }

    }

    public void keyPressed(int keyCode) {
        //  数字键按下,执行上下方向偏移
        switch (keyCode) {
            // Down wraps: 80 plus 20 gives 100, which resets to 0.
            case KEY_8:
            case DOWN_KEY:

                cursorY += 20;
                if (cursorY > 80) {
                    cursorY = 0;
                }
                break;
            case KEY_2:
            // Up does not wrap: 0 minus 20 is clamped back to 0.
            case UP_KEY:

                cursorY -= 20;
                if (cursorY <= 0) {
                    cursorY = 0;
                }
                break;
            case KEY_5:

                // Each cursor value picks an action; 0 starts the slide-out, and only 20 also sets
                // selected.
                switch (cursorY) {
                    case 0:
                        action = 5;
                        break;
                    case 20:
                        action = 1;
                        selected = true;
                        break;
                    case 40:
                        action = 2;
                        break;
                    case 60:
                        action = 3;
                        break;

                    case 80:

                        exitb = true;
                        break;
                    default:
                        break;
                }

                break;
            // Back only works from pages 1 to 3, so it cannot interrupt the slide-out (5) or
            // loading (6).
            case KEY_4:
            case LEFT_KEY:

                if (action == 1 || action == 2 || action == 3) {
                    action = 0;
                }
                break;
            default:

                break;
        }
    }
}
