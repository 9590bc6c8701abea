/*
 * When its popup window closes, unselects the activity's plus button so it stops showing as
 * pressed.
 */
package com.misato.activity;

final class TopPopupDismissListener
implements android.widget.PopupWindow.OnDismissListener
{
final SmsChatActivity activity;
TopPopupDismissListener(SmsChatActivity smschatactivity)
{
    activity = smschatactivity;
}

@Override
public final void onDismiss()
{
    activity.plusButton.setSelected(false);
}
}
