/*
 * Removes the user-guide overlay on a touch: it hides the view, calls GuidePager.setGuideVisible
 * with false and frees the guide bitmap.
 */
package com.misato.activity;

import android.view.MotionEvent;
import android.view.View;

import com.misato.guidepager.GuidePager;

// 用户引导屏幕的触摸监听器
final class GuideDismissTouchListener implements View.OnTouchListener
{
    final PushDialogActivity activity;
    
    GuideDismissTouchListener(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // 销毁用户引导屏幕
        if (activity.guideView != null)
        {
            activity.guideView.setVisibility(View.GONE);
            GuidePager.setGuideVisible(v.getContext(), false);
            activity.guideView = null;
            if (activity.guideBitmap != null)
            {
                activity.guideBitmap.recycle();
                activity.guideBitmap = null;
                System.gc();
            }
        }
        // Returns true in every case, so each touch on the view is consumed, including touches
        // after the guide is gone.
        return true;
    }
}
