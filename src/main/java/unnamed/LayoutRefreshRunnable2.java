/*
 * Calls setLayout2 on the polling thread's activity. MessagePollingThread posts it to the UI
 * thread.
 */
package unnamed;

class LayoutRefreshRunnable2 implements Runnable {
    final MessagePollingThread owner;

    LayoutRefreshRunnable2(MessagePollingThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setLayout2();
    }
}
