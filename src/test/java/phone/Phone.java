package phone;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs Role_MIDlet in MicroEmulator, once per test JVM, and gives tests a screen to paint on. */
public class Phone {
	public static final int UP = -1, DOWN = -6, LEFT = -2, RIGHT = -5, FIRE = -20, LEFT_SOFT = -21,
			RIGHT_SOFT = -22;

	private static MIDlet midlet;

	public static synchronized MIDlet start() {
		if (midlet == null) {
			Headless.main(new String[] { "--appclassloader", "system", "--device", "device/device.xml",
					"Role_MIDlet" });
			waitFor("the MIDlet to show its canvas", 20000, new Condition() {
				public boolean holds() {
					return MIDletBridge.getCurrentMIDlet() != null && display() != null
							&& display().getCurrent() != null;
				}
			});
			midlet = MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		start();
		return display().getCurrent();
	}

	/** A key pressed and released on the phone, through the emulator's event queue. */
	public static void press(int key) {
		display().keyPressed(key);
		display().keyReleased(key);
	}

	public static Image screen() {
		start();
		return Image.createImage(176, 208);
	}

	public static int pixel(Image screen, int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	public interface Condition {
		boolean holds();
	}

	public static void waitFor(String what, long millis, Condition condition) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static int number(Object owner, String name) {
		return ((Number) field(owner, name)).intValue();
	}

	/** Reads a private field, for state the classes keep to themselves. */
	public static Object field(Object owner, String name) {
		try {
			Class c = owner instanceof Class ? (Class) owner : owner.getClass();
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner instanceof Class ? null : owner);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
