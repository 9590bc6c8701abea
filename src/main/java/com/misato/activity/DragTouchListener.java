/*
 * Moves the floating value-added view in response to one touch stream on the activity. A down
 * records the start point and resets isLoading, or hides the guide if it is showing. A move of a
 * quarter of iconSize or more on either axis enters drag mode (isLoading), unless the view is
 * expanded, in which case the view only collapses. In drag mode each move centres the view under
 * the finger within the allowed area. An up in drag mode docks or releases the view depending on
 * where it was dropped, and an up without drag goes to handleTap. onTouch always returns false, so
 * the event is never consumed here.
 */
package com.misato.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.misato.activity.SmsChat.SmsValueAddedView;
import com.misato.guidepager.GuidePager;

final class DragTouchListener
  implements android.view.View.OnTouchListener
{

    DragTouchListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // top stays -1 unless the new top falls inside the allowed vertical band; moveTo then
        // receives the -1 as is.
        int top = -1;
        int action = motionevent.getAction();
        float rawX = motionevent.getRawX();
        float rawY = motionevent.getRawY();
        // Masking with ACTION_MASK removes the pointer index bits, so multi-touch variants match
        // the plain action codes.
        switch(action & MotionEvent.ACTION_MASK)
        {
        case MotionEvent.ACTION_DOWN:
            // A down that hides the guide sets isDragged, so the rest
            // of that gesture is ignored.
            if(activity.guideLayout.getVisibility() == View.VISIBLE)
            {
                activity.guideLayout.setVisibility(View.GONE);
                GuidePager.setGuideVisible(view.getContext(), false);
                activity.recycleGuideImage();
                activity.isDragged = true;
            } else
            {
                activity.isDragged = false;
            }
            activity.isLoading = false;
            activity.touchStartX = rawX;
            activity.touchStartY = rawY;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if(!activity.isDragged)
            {
                // Only a real ACTION_UP outside drag mode counts as a tap, not a cancel. handleTap
                // gets view-relative coordinates from getX/getY, while dragging uses raw screen
                // coordinates.
                if(MotionEvent.ACTION_UP == (action & MotionEvent.ACTION_MASK) && !activity.isLoading)
                    activity.valueAddedView.handleTap((int)motionevent.getX(), (int)motionevent.getY());
                // The drop test compares screen positions: the layout y plus four fifths of the
                // view's bottom against the list bottom plus frameTop. For example, y 900 and
                // bottom 100 give 980; with list bottom 950 and frameTop 40 the limit is 990, so
                // the view is released rather than docked.
                if(activity.isLoading)
                {
                    // Dropped below the message list: dock the floating view
                    if(((WindowManager.LayoutParams)activity.valueAddedView.getLayoutParams()).y + activity.valueAddedView.getBottom() * 4 / 5 > activity.messageList.getBottom() + activity.frameTop)
                    {
                        SmsChatActivity.updateValueAddedAnchor(activity);
                        SmsChatActivity.applyVipState(activity, true);
                        activity.faceLayout.hideTip(4, false);
                    } else
                    {
                        SmsChatActivity.applyVipState(activity, false);
                        activity.faceLayout.showTip(0);
                    }
                }
                // Drag mode ends on every up or cancel that isDragged does not block.
                activity.isLoading = false;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if(!activity.isDragged)
            {
                if(activity.isLoading)
                {
                    int x = (int)rawX;
                    int y = (int)rawY;
                    // The shifts halve the size, so the view is centred on the finger: left = x -
                    // halfWidth, newTop = y - halfHeight.
                    int halfWidth = activity.valueAddedView.getWidth() >> 1;
                    int halfHeight = activity.valueAddedView.getHeight() >> 1;
                    // The visible frame's top is measured only while frameTop is not yet
                    // positive; after that it is reused.
                    if(activity.frameTop <= 0)
                    {
                        Rect rect = new Rect();
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        activity.frameTop = rect.top;
                    }
                    int left = x - halfWidth;
                    int newTop = y - halfHeight;
                    // A left edge at or beyond (screenWidth - view width), or at or below 0,
                    // becomes -1. For example, with screenWidth 720 and width 100, x 700 gives
                    // left 650, which is at least 620, so left is -1.
                    if(left >= activity.screenWidth - (halfWidth << 1) || left <= 0)
                        left = -1;
                    // newTop is used only if the view would still fit above the screen bottom and
                    // its top lies below the list top in screen coordinates.
                    if(newTop < activity.screenHeight - (halfHeight << 1) && newTop > activity.messageList.getTop() + activity.frameTop)
                        top = newTop;
                    int moveX = left > activity.screenWidth - (halfWidth << 1) ? activity.screenWidth - (halfWidth << 1) : left;
                    int moveY = top > activity.screenHeight - (halfHeight << 1) ? activity.screenHeight - (halfHeight << 1) : top;
                    activity.valueAddedView.moveTo(moveX, moveY);
                    // In drag mode the move ends here, so the threshold checks below only matter
                    // before dragging starts.
                    break;
                }
                // Ignore small movements
                if(!(Math.abs(rawX - activity.touchStartX) >= SmsValueAddedView.iconSize >> 2)
                        && !(Math.abs(rawY - activity.touchStartY) >= SmsValueAddedView.iconSize >> 2))
                    break;
                // Crossing the threshold while the view is expanded only collapses it; drag mode
                // is not entered on this move.
                if(activity.valueAddedView.isExpanded())
                {
                    activity.valueAddedView.collapse();
                    break;
                }
                // From here on, later moves of the same gesture take the drag branch above.
                activity.isLoading = true;
                SmsChatActivity.applyVipState(activity, false);
                activity.faceLayout.showTip(SmsValueAddedView.iconSize);
            }
            break;
        default:
            break;
        }
        return false;
    }

    final SmsChatActivity activity;
}
