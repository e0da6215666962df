/*
 * Gives random integers from a closed range and fades colours one channel at a time.
 */
import java.util.Random;

public class Tools {
	static Random random = new Random();

	// a到b之间的随机数，包含a和b
	public static int GetRandom(int a, int b) {
		return a + random.nextInt(b - a + 1);
	}

	// src的每个颜色分量按step/max向target靠近，step>=max时为target
	public static int GetNextColor(int src, int target, int step, int max) {
		// At or past max the whole target comes back, its alpha included; below that, the result
		// keeps src's alpha.
		if (step >= max) {
			return target;
		}
		int color = src & 0xFF000000;
		for (int shift = 0; shift <= 16; shift += 8) {
			int s = (src >> shift) & 0xFF;
			int t = (target >> shift) & 0xFF;
			// Example: red 0x80 toward 0xAE at step 90 of 180 gives 0x80 + 46*90/180 = 0x97.
			color |= (s + (t - s) * step / max) << shift;
		}
		return color;
	}

	// from按offset/255渐变到to
	public static int bianse(int from, int to, int offset) {
		return GetNextColor(from, to, offset, 255);
	}
}
