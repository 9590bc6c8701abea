/*
 * An ExpandableListView that turns down each new touch gesture while an attached
 * ListAnimationState reports that it is animating. Every other touch action gets the normal list
 * handling.
 */
package com.misato.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import com.misato.adapter.ListAnimationState;

import java.util.ArrayList;

public class AnimExpandableListView extends ExpandableListView {

    private ArrayList pendingViews;
    
    private ListAnimationState touchGuard;
    
    public AnimExpandableListView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	pendingViews = new ArrayList(10);
    }

    public AnimExpandableListView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	pendingViews = new ArrayList(10);
    }

    public final void setTouchListener(ListAnimationState touchGuard) {
        this.touchGuard = touchGuard;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean toReturn = true;
        // ACTION_MASK removes the pointer-index bits, so only the action type is compared.
        switch (ev.getAction()&MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // Returning false on ACTION_DOWN declines the whole gesture, so its later moves and
            // ups are not delivered to this view. A gesture that began before the animation still
            // passes through.
            if (touchGuard != null && touchGuard.isAnimating()) {
                toReturn = false;
                break;
            } else {
                toReturn = super.onTouchEvent(ev);
            }
            break;
        default:
            toReturn = super.onTouchEvent(ev);
            break;
        }
        return toReturn;
    }
}
