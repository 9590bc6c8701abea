package com.misato.activity;

import android.view.View;

import com.misato.activity.SmsChat.SmsValueAddedView;

final class LongClickListener implements android.view.View.OnLongClickListener
{

	final SmsChatActivity activity;
	LongClickListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        // Ignored while isDragged is set. A long press on an expanded view only collapses it
        // and returns false, so the press is not consumed.
        if(!activity.isDragged)
        {
            if(activity.valueAddedView.isExpanded())
                activity.valueAddedView.collapse();
            else
            {
                // Start dragging the floating view
                activity.isLoading = true;
                // Returning true consumes the press. With isLoading set, DragTouchListener moves
                // the view on later move events.
                SmsChatActivity.applyVipState(activity, false);
                activity.faceLayout.showTip(SmsValueAddedView.iconSize);
                return true;
            }
        }
        return false;
    }
}
