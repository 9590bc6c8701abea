/*
 * When its popup window closes, unselects the activity's contacts button so it no longer shows as
 * pressed.
 */
package com.misato.activity;

final class BottomPopupDismissListener
  implements android.widget.PopupWindow.OnDismissListener
{
	final SmsChatActivity activity;
	BottomPopupDismissListener(SmsChatActivity smschatactivity)
	{
	    activity = smschatactivity;
	}

    @Override
    public final void onDismiss()
    {
        activity.contactsButton.setSelected(false);
    }
}
