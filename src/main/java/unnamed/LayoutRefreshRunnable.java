/*
 * Wraps the group activity's setLayout2 call so that MessagePoller can hand it to runOnUiThread.
 */
package unnamed;

class LayoutRefreshRunnable implements Runnable 
{
	final MessagePoller poller;

	LayoutRefreshRunnable(MessagePoller poller) {
		this.poller = poller;
	}

	public void run()
	{
		poller.activity.setLayout2();
	}
}
