/*
 * Wraps two native power switches in synchronized static methods, throwing RuntimeException
 * whenever the native call returns nonzero.
 */
package sun.misc;

public class BoardControl
{
	private static native int NTVsetPowerOff(); 	
	private static native int NTVsetPowerOn(); 
	
	public static synchronized void setPowerOff( ) { 
		if( NTVsetPowerOff() !=0 )
			throw new RuntimeException();
	}
	
	public static synchronized void setPowerOn( )  {
		if( NTVsetPowerOn() !=0 )
			throw new RuntimeException();
	}

}
