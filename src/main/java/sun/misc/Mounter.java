/*
 * Runs a thread that waits on a native event source and forwards each event code to an IMounter
 * listener. The constructor and setters pass configuration to static natives, so this object keeps
 * only the listener, and each turns a nonzero result into an exception. run never returns: codes 1
 * to 4 reach the matching callback, while other codes are logged as errors and followed by a
 * pause.
 */
package sun.misc;

public class Mounter extends Thread
{
	private static native int NTVsetMountPoint(String path);
	private static native int NTVsetFileSystemType(String fileSystemType);
	private static native int NTVsetPartitionNumber(int number);
	private static native int NTVwaitForEvent(); 
	
	private IMounter listener = null;
	
	public final static int MOUNT_EVENT_TYPE_MOUNT  = 1;
	public final static int MOUNT_EVENT_TYPE_UMOUNT = 2;
	public final static int MOUNT_EVENT_TYPE_INSERT = 3;
	public final static int MOUNT_EVENT_TYPE_EJECT  = 4;
	
	public Mounter( String mountPoint, IMounter listener ) {
		this.listener = listener;
		if(NTVsetMountPoint( mountPoint ) != 0){
			throw new OutOfMemoryError();
		}
	}
	
	public void setFileSystemType(String fileSystemType) {
		if( NTVsetFileSystemType( fileSystemType ) != 0 ) {
			throw new OutOfMemoryError();
		}
	}
		
	public void setPartitionNumber(int number) {
		if( NTVsetPartitionNumber( number ) != 0 ) {
			throw new IllegalArgumentException();
		}
	}
	
	public void run()
	{
		
		while(true)
		{
			int event = NTVwaitForEvent();
			// Values outside 1 to 4 fall to the error branch.
			switch(event) {
			case MOUNT_EVENT_TYPE_MOUNT:
				if(listener != null)
					listener.mountEvent();
				else 
					System.err.println("Listner is null!");
				break;
			case MOUNT_EVENT_TYPE_UMOUNT:
				if(listener != null)
					listener.unmountEvent();
				else 
					System.err.println("Listner is null!");
				break;
			case MOUNT_EVENT_TYPE_INSERT:
				if(listener != null)
					listener.insertEvent();
				else 
					System.err.println("Listner is null!");
				break;
			case MOUNT_EVENT_TYPE_EJECT:
				if(listener != null)
					listener.ejectEvent();
				else 
					System.err.println("Listner is null!");
				break;
			default:
			{
				// negative results report which operation failed
				int error = -event;
				System.err.print("sun.misc.Mounter "); 
				// For example, event -2 prints "sun.misc.Mounter UMOUNT ERROR", while 0, 5 or -3
				// print UNKNOWN.
				switch(error)
				{
				case MOUNT_EVENT_TYPE_MOUNT:  System.err.print("MOUNT "); break;
				case MOUNT_EVENT_TYPE_UMOUNT: System.err.print("UMOUNT "); break;
				default:
					System.err.print("UNKNOWN ");
				}
				System.err.println("ERROR");
				try{
					// Pausing 300 ms logs a repeating error at most about three times a second;
					// interruption is ignored.
					sleep(300);
				}catch(Exception e) {
					
				}	
			}
			}
		}
	}
}
