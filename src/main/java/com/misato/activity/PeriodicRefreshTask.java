/*
 * A TimerTask that, on each run, calls the activity's notifyAutoKill on the timer's thread.
 */
package com.misato.activity;

import java.util.TimerTask;

final class PeriodicRefreshTask extends TimerTask
{
	
	final SmsChatActivity activity;
	PeriodicRefreshTask(SmsChatActivity smschatactivity)
	{
		
		activity = smschatactivity;
	}
	@Override
	public final void run()
	{
		activity.notifyAutoKill();
	}
}
