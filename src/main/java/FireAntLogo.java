/*
 * Plays a splash animation driven by a frame counter. Init copies the two text images and the icon
 * into pixel arrays, and must run before the first Paint. Each Paint call advances count by one
 * and draws the frame for that value. Up to frame 70 it shows gray noise, white streaks and two
 * gray scan lines that settle and then slide toward the centre. The two text images flicker in,
 * slide past each other, then blend toward the fixed color 0xAE1E23, and from frame 90 the icon
 * fades in. Paint returns false from frame 120 on and true before that.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FireAntLogo {
	Image[] logoWenzi;
	int[] zi0;
	int[] zi1;
	int w0, h0;
	int w1, h1;
	int ScreenW, ScreenH;

	int offset; // 颜色差值
	int[] source;
	int[] xx;
	int sourceW;
	int sourceH;
	int count; // 动画控制
	int roY = 0, roX = 0;// 横轴Y偏移的坐标，纵轴X偏移坐标

	/**
	 * Small state machines for roY and roX: state 0 grows the line outward, then states 1 and 2
	 * alternate shrinking and growing so it jitters just around 40 (roY) or 50 (roX).
	 */
	int isHuang01 = 0;
	int isHuang02 = 0;

	public FireAntLogo(int ww, int hh) {

		ScreenW = ww;
		ScreenH = hh;
	}

	/**
	 * Expects zi to hold at least two images; their pixels stay in zi0 and zi1 because Paint later
	 * recolors those arrays directly.
	 */
	public void Init(Image zi[], Image icon) {

		logoWenzi = new Image[2];
		w0 = zi[0].getWidth();
		h0 = zi[0].getHeight();
		zi0 = new int[w0 * h0];
		zi[0].getRGB(zi0, 0, w0, 0, 0, w0, h0);
		// 黑色像素换成白色
		for (int i = 0; i < zi0.length; i++) {
			// -16777216 is opaque black in ARGB; the replacement has alpha 0, so with processAlpha
			// true in createRGBImage those pixels become transparent, and zi0 keeps this marker
			// value that Paint tests for later.
			if (zi0[i] == -16777216)
				zi0[i] = 255 * 256 * 256 + 255 * 256 + 255;
		}
		logoWenzi[0] = Image.createRGBImage(zi0, w0, h0, true);
		w1 = zi[1].getWidth();
		h1 = zi[1].getHeight();
		zi1 = new int[w1 * h1];
		zi[1].getRGB(zi1, 0, w1, 0, 0, w1, h1);
		for (int i = 0; i < zi1.length; i++) {
			if (zi1[i] == -16777216)
				zi1[i] = 255 * 256 * 256 + 255 * 256 + 255;
		}
		logoWenzi[1] = Image.createRGBImage(zi1, w1, h1, true);
		sourceW = icon.getWidth();
		sourceH = icon.getHeight();
		source = new int[sourceW * sourceH];
		// xx is the same size as source and starts all zero; Paint writes only entries for
		// non-black source pixels, so black pixels stay 0.
		xx = new int[sourceW * sourceH];
		icon.getRGB(source, 0, sourceW, 0, 0, sourceW, sourceH);
	}

	public boolean Paint(Graphics g) {
		// count is the only clock: each call is one frame, and every phase below is chosen by its
		// value.
		count++;
		// The first frame clears to white with 10-pixel masks; later frames never clear here, so
		// the noise builds up, and the masks become 30 pixels.
		if (count == 1) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, ScreenW, ScreenH);
			g.setColor(0, 0, 0);
			// 上下黑色遮罩
			g.fillRect(0, 0, ScreenW, 10);
			g.fillRect(0, ScreenH - 10, ScreenW, 10);
		} else if (count > 1) {
			g.setColor(0, 0, 0);
			// 上下黑色遮罩
			g.fillRect(0, 0, ScreenW, 30);
			g.fillRect(0, ScreenH - 30, ScreenW, 30);
		}
		if (count <= 70) {
			int by = ScreenH - 30;
			// 随机小色点动画
			for (int i = 0; i < 500; i++) {
				int x1 = Tools.GetRandom(1, 2);
				int y1 = Tools.GetRandom(1, 2);

				int d = Tools.GetRandom(100, 200);
				g.setColor(d, d, d);
				g.fillRect(Tools.GetRandom(0, ScreenW), Tools.GetRandom(30, by),
						x1, y1);
			}
			g.setColor(255, 255, 255);
			// 随机白色横纹
			for (int i = 0; i < 10; i++) {
				int y2 = Tools.GetRandom(30, by);
				g.drawLine(0, y2, ScreenW, y2);
			}
			// 横向动画
			if (count < 60) {
				if (isHuang01 == 0) {
					// roY grows by count*6: 6, 18, 36 and 60 over the first four frames, so at
					// frame 4 it passes 40 and starts jittering.
					roY += count * 6;
					if (roY > 40) {
						isHuang01 = 1;
					}
				} else if (isHuang01 == 1) {
					roY -= Tools.GetRandom(2, 10);
					if (roY < 38) {
						isHuang01 = 2;
					}

				} else if (isHuang01 == 2) {
					roY += Tools.GetRandom(2, 10);
					if (roY > 40) {
						isHuang01 = 1;
					}
				}

				if (isHuang02 == 0) {
					// roX grows by 10 per frame and passes 50 on the sixth frame.
					roX += 10;
					if (roX > 50) {
						isHuang02 = 1;
					}
				} else if (isHuang02 == 1) {
					roX -= Tools.GetRandom(1, 5);
					if (roX < 48) {
						isHuang02 = 2;
					}

				} else if (isHuang02 == 2) {
					roX += Tools.GetRandom(1, 5);
					if (roX > 50) {
						isHuang02 = 1;
					}
				}

				g.setColor(79, 79, 79);
				g.fillRect(0, roY + 10, ScreenW, 2);
				g.fillRect(roX, 0, 2, ScreenH);
			} else if (count >= 60 && count < 65) {
				// Frames 60 to 64 push both lines toward the screen centre, by 6 and 12 pixels per
				// frame.
				if (roX < ScreenW / 2) {
					roX += 6;
				}
				if (roY < ScreenH / 2 - 10) {
					roY += 12;
				}
				g.setColor(79, 79, 79);
				g.fillRect(0, roY + 10, ScreenW, 2);
				g.fillRect(roX, 0, 2, ScreenH);
			} else if (count >= 65 && count <= 72) {
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, ScreenW, ScreenH);
				g.setColor(255, 255, 255);

				// On a black screen the white horizontal line grows from the left edge frame by
				// frame, and the vertical line joins it.
				if (count == 65) {
					g.drawLine(0, ScreenH / 2, 10, ScreenH / 2);
				} else if (count == 66) {
					g.drawLine(0, ScreenH / 2, 60, ScreenH / 2);
				} else if (count == 69) {
					g.drawLine(0, ScreenH / 2, 110, ScreenH / 2);
					g.drawLine(ScreenW / 2, 50, ScreenW / 2, 70);
				} else if (count >= 70 && count < 72) {
					g.drawLine(0, ScreenH / 2, 176, ScreenH / 2);
					g.drawLine(ScreenW / 2, 50, ScreenW / 2, 170);

				} else if (count == 72) {
					g.drawLine(40, ScreenH / 2, 120, ScreenH / 2);
					g.drawLine(ScreenW / 2, 80, ScreenW / 2, 140);
				}
			}
			// The bottom mask is painted again so the noise and lines drawn above do not show over
			// it.
			if (count == 1) {
				g.setColor(0, 0, 0);
				g.fillRect(0, ScreenH - 10, ScreenW, 10);
			} else if (count > 1) {
				g.setColor(0, 0, 0);
				// 下方黑色遮罩
				g.fillRect(0, ScreenH - 30, ScreenW, 30);
			}
		} else {
			// 画黑色遮罩
			g.setColor(-16777216);
			g.fillRect(0, 0, ScreenW, ScreenH);
		}
		g.setColor(60, 60, 60);
		if (count >= 3) {

			if (count >= 20 && count < 35) {
				g.fillRect(60, 80, w0, h0 + 2);
				int hh = Tools.GetRandom(0, 10);
				// Skipping the draw when the random value is 2 or 4 makes the text flicker, and
				// the parity of count moves it between y 80 and 82 to shake it.
				if (hh != 2 && hh != 4) {
					if (count % 2 == 0) {
						g.drawImage(logoWenzi[0], 60, 80, 0);
					} else {
						g.drawImage(logoWenzi[0], 60, 82, 0);
					}

				}
			} else if (count >= 35 && count < 50) {
				g.fillRect(115, 150, w1, h1 + 2);
				int hh = Tools.GetRandom(0, 8);
				if (hh != 2 && hh != 4) {
					if (count % 2 == 0) {
						g.drawImage(logoWenzi[1], 115, 150, 0);
					} else {
						g.drawImage(logoWenzi[1], 115, 152, 0);
					}
				}
			}
			 else if (count >= 50 && count < 70) {
				 int ww=0;
				 // ww is the x of the first text and the mirrored x of the second: it moves 40 per
				 // frame to 120 at frame 53, then 1 per frame to 127 at frame 60, then 40 per
				 // frame again, so at frame 62 ww is 207.
				 if(count<=53){
					 ww=40*(count-50);
				 }else if(count<=60){
					 ww=120+(count-53);
				 }else if(count<=66){
					 ww=127+40*(count-60);
				 }
				g.fillRect(ww - 20, 120, w0, h0);
				g.drawImage(logoWenzi[0], ww, 122, 0);
				g.fillRect(ScreenW-ww, 60, w1, h1);
				g.drawImage(logoWenzi[1], ScreenW-ww, 62, 0);

			}else if (count >= 70 && count < 90) {
				int p = 0;
				if (count == 70) {
					g.drawImage(logoWenzi[0], -20, 120, 0);
					g.drawImage(logoWenzi[1], 145, 120, 0);
				} else if (count == 71) {
					g.drawImage(logoWenzi[0], 30, 120, 0);
					g.drawImage(logoWenzi[1], 95, 120, 0);
				} else {
					// d and e are rebuilt each frame from zi0 and zi1 with blend amount
					// (count-71)*10, from 10 at frame 72 to 180 at frame 89; marker pixels become
					// 0 and draw as black because drawRGB gets processAlpha false.
					int[] d = new int[w0 * h0];
					int[] e = new int[w1 * h1];
					if (count <= 89) {
						for (int i = 0; i < zi0.length; i++) {
							if (zi0[i] != 255 * 256 * 256 + 255 * 256 + 255)
								d[i] = Tools.GetNextColor(zi0[i],
										0xAE1E23, (count - 71) * 10, 180);
							else
								d[i] = 0;
						}
						for (int j = 0; j < zi1.length; j++) {
							if (zi1[j] != 255 * 256 * 256 + 255 * 256 + 255)
								e[j] = Tools.GetNextColor(zi1[j],
										0xAE1E23, (count - 71) * 10, 180);
							else
								e[j] = 0;
						}
						// At frame 89 the final blend replaces zi0 and zi1, and frames 90 to 101
						// draw these as the settled text.
						if(count==89){
							zi0=d;
							zi1=e;
						}

					}
					// Even frames shift the text up and odd frames shift it down by a random
					// amount around y 120, which shakes it.
					if (count % 2 == 0) {
						p = 120 - Tools.GetRandom(1, 5);
					} else if (count % 2 == 1) {
						p = 120 + Tools.GetRandom(1, 5);
					}

					g.drawRGB(d, 0, w0, 30, p, w0, h0, false);
					g.drawRGB(e, 0, w1, 95, p, w1, h1, false);

				}
			} else if (count >= 90 && count < 300) {
				// From frame 120 Paint reports the animation as finished; this is the only false
				// result.
				if (count >= 120) {
					return false;
				} else {

				// offset rises by 10 per frame from frame 90, reaches 250 at frame 114 and is
				// capped at 255 from frame 115.
				offset += 10;
				if (offset > 255) {
					offset = 255;
				}
				for (int k = 0; k < source.length; k++) {
					if (source[k] != -16777216)
						xx[k] = Tools.bianse(-16777216, source[k],
								offset);
				}

				g.drawRGB(xx, 0, sourceW, (ScreenW - sourceW) / 2,
						(ScreenH - sourceH) / 2, sourceW, sourceH, false);
				if (count < 102) {
					int p = 0;
					if (count % 2 == 0) {
						p = 122 - Tools.GetRandom(1, 3);
					} else if (count % 2 == 1) {
						p = 122 + Tools.GetRandom(1, 3);
					}

					g.drawRGB(zi0, 0, w0, 30, p, w0, h0, false);
					g.drawRGB(zi1, 0, w1, 95, p, w1, h1, false);
				}
			  }
			}
		}

		return true;
	}
}
