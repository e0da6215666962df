/*
 * Builds one Role_Canvas on the first start and shows it on every start. exit stops the canvas's
 * music through destroyApp and then calls notifyDestroyed, and the exited flag turns any repeat
 * call into a no-op.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Role_MIDlet extends MIDlet {
	private Role_Canvas canvas;
	private boolean exited = false;

	protected void startApp() {
		if (canvas == null) {
			canvas = new Role_Canvas(this);
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		canvas.record.Record_StopMusic(canvas.Cplay);
	}

	// Role_Canvas在退出状态下每帧都会调用
	public void exit() {
		if (exited) {
			return;
		}
		exited = true;
		destroyApp(true);
		notifyDestroyed();
	}
}
