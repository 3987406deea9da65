/*
 * Powers the board on and starts a Mounter watching args[0], printing each insert, mount, unmount
 * and eject event.
 */
import sun.misc.*;

public class MountWatch
{
	public static void main(String[] args) {
		System.loadLibrary("board");
		BoardControl.setPowerOn();
		Mounter mounter = new Mounter(args[0], new IMounter() {
			public void insertEvent() { System.out.println("insert"); }
			public void mountEvent() { System.out.println("mount"); }
			public void unmountEvent() { System.out.println("unmount"); }
			public void ejectEvent() { System.out.println("eject"); }
		});
		mounter.setFileSystemType(args[1]);
		// Fewer than three arguments, or a non-integer args[2], throws before start.
		mounter.setPartitionNumber(Integer.parseInt(args[2]));
		mounter.start();
	}
}
