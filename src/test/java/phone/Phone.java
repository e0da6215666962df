package phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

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

	/**
	 * Calls createImage on a copy of a GameTools class whose resource streams hand out at most 64
	 * bytes a read or skip, as a jar's streams may, and checks that the copy gives the images that
	 * the class itself gives. The arguments are createImage's: the first is the array to fill, and
	 * the tools object stands for its copy.
	 */
	public static void loadsInShortReads(Object tools, Object... args) throws Exception {
		final String name = tools.getClass().getName();
		URL classes = tools.getClass().getProtectionDomain().getCodeSource().getLocation();
		ClassLoader shortReads = new URLClassLoader(new URL[] { classes }, Phone.class.getClassLoader()) {
			protected Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
				if (!className.equals(name)) {
					return super.loadClass(className, resolve);
				}
				Class loaded = findLoadedClass(className);
				return loaded != null ? loaded : findClass(className);
			}

			public InputStream getResourceAsStream(String resource) {
				return new FilterInputStream(super.getResourceAsStream(resource)) {
					public int read(byte[] b, int off, int len) throws IOException {
						return super.read(b, off, Math.min(len, 64));
					}

					public long skip(long n) throws IOException {
						return super.skip(Math.min(n, 64));
					}
				};
			}
		};
		Object copy = shortReads.loadClass(name).newInstance();
		Method load = null;
		for (Method m : tools.getClass().getMethods()) {
			if (m.getName().equals("createImage") && m.getParameterTypes().length == args.length
					&& m.getParameterTypes()[0] == Image[].class) {
				load = m;
			}
		}
		Image[] expected = (Image[]) args[0];
		load.invoke(tools, args);
		Image[] images = new Image[expected.length];
		args[0] = images;
		for (int i = 0; i < args.length; i++) {
			if (args[i] == tools) {
				args[i] = copy;
			}
		}
		copy.getClass().getMethod("createImage", load.getParameterTypes()).invoke(copy, args);
		for (int i = 0; i < images.length; i++) {
			assertNotNull("image " + i, images[i]);
			assertEquals(expected[i].getWidth(), images[i].getWidth());
			assertEquals(expected[i].getHeight(), images[i].getHeight());
		}
	}
}
