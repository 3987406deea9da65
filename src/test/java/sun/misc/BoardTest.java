/*
 * Exercises the native board library: power writes to the file named by BOARD_POWER, a power write
 * failing against a directory, partition validation, and Mounter event delivery from BOARD_EVENTS.
 */
package sun.misc;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.junit.Test;

public class BoardTest
{
	static { System.loadLibrary("board"); }

	/**
	 * Built per test instance; an unset BOARD_POWER makes new File throw NullPointerException.
	 */
	File power = new File(System.getenv("BOARD_POWER"));

	@Test
	public void powerOnThenOff() throws Exception {
		BoardControl.setPowerOn();
		assertEquals("1\n", new String(Files.readAllBytes(power.toPath())));
		BoardControl.setPowerOff();
		assertEquals("0\n", new String(Files.readAllBytes(power.toPath())));
	}

	@Test(expected = RuntimeException.class)
	public void unwritablePowerFileThrows() {
		power.delete();
		// A directory in place of the power file makes the native write fail.
		power.mkdir();
		try {
			BoardControl.setPowerOn();
		} finally {
			power.delete();
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void negativePartitionIsRefused() {
		new Mounter("/mnt", null).setPartitionNumber(-1);
	}

	@Test
	public void mounterHandsOnEventsAndReportsFailures() throws Exception {
		Files.write(Paths.get(System.getenv("BOARD_EVENTS")), "3 1 -1 2 -2 4".getBytes());
		PrintStream stderr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush captures listener prints and Mounter's error lines in one stream, in order.
		System.setErr(new PrintStream(out, true));
		Mounter mounter = new Mounter("/mnt", new IMounter() {
			public void insertEvent() { System.err.print("insert "); }
			public void mountEvent() { System.err.print("mount "); }
			public void unmountEvent() { System.err.print("unmount "); }
			public void ejectEvent() { System.err.print("eject"); }
		});
		mounter.setDaemon(true);
		mounter.start();
		// Polls up to 100 times at 100 ms, about ten seconds, until eject is printed.
		for (int i = 0; i < 100 && !out.toString().endsWith("eject"); i++)
			Thread.sleep(100);
		System.setErr(stderr);
		assertEquals("insert mount sun.misc.Mounter MOUNT ERROR\nunmount sun.misc.Mounter UMOUNT ERROR\neject", out.toString());
	}
}
