/*
 * Callbacks for the four media events that Mounter's run loop dispatches.
 */
package sun.misc;

public interface IMounter 
{
	void insertEvent();
	void mountEvent();
	void unmountEvent();
	void ejectEvent();
}
