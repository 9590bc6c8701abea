/*
 * Runs on each global layout pass. It records the visible frame's top once, in frameTop, and keeps
 * the floating view placed. When contacts are not enabled, it limits the floating view's bottom to
 * the list's bottom on screen. When they are, it re-anchors the view through
 * updateValueAddedAnchor.
 */
package com.misato.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{

    KeyboardLayoutListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onGlobalLayout()
    {
        // The frame top is measured once and shared with DragTouchListener through frameTop.
        if(activity.frameTop <= 0)
        {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            activity.frameTop = rect.top;
        }
        if(!activity.isContactEnabled())
        {
            // The limit is applied only while the floating view is attached to a parent.
            if(activity.valueAddedView.getParent() != null)
            {
                if(activity.lastListHeight != activity.messageList.getHeight())
                    activity.valueAddedView.limitBottom(activity.frameTop + activity.messageList.getBottom());
                // lastListHeight is stored so limitBottom runs only when the list height changes,
                // such as when the list shrinks during a layout.
                activity.lastListHeight = activity.messageList.getHeight();
            }
        } else
        {
        	SmsChatActivity.updateValueAddedAnchor(activity);
        }
    }

    final SmsChatActivity activity;
}
