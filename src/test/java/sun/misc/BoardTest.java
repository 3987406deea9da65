package sun.misc;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.junit.Test;

public class BoardTest
{
	static { System.loadLibrary("board"); }

	File power = new File("target/power");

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
		power.mkdir();
		try {
			BoardControl.setPowerOn();
		} finally {
			power.delete();
		}
	}
}
