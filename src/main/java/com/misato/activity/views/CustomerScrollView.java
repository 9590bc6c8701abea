/*
 * A ScrollView with an elastic pull effect on its first child. Each move scrolls by the finger's
 * own delta. When the scroll position is at the top or the bottom, it also shifts the child's
 * layout by that delta, after storing the child's original bounds in originalRect. On finger up
 * the child is laid back to those bounds with a 200 ms slide. Every event is still passed on to
 * ScrollView afterwards.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
	
	private View content;
	  
    private Context context;  
  
    /**
     * Empty means the child is not displaced. It is set at the first edge move of a gesture and
     * cleared on release.
     */
    private Rect originalRect = new Rect();  
  
    /**
     * Finger y at the previous event, used to get each move's delta.
     */
    private float lastY;  
  
    public CustomerScrollView(Context context, AttributeSet attrs,  
            int defStyle) {  
        super(context, attrs, defStyle);  
        this.context = context;  
    }  
  
    public CustomerScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.context = context;  
    }  
  
    @Override  
    protected void onFinishInflate() {  
        // Only the first child is tracked. Without a child, touches get plain ScrollView handling.
        if (getChildCount() > 0) {  
            content = getChildAt(0);  
        }  
  
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        if (content == null) {  
            return super.onTouchEvent(event);  
        } else {  
        	int action = event.getAction();  
        	
            // Compares the raw action, so secondary-pointer actions, which carry index bits, match
            // no case.
            switch (action) {  
            case MotionEvent.ACTION_DOWN:  
                lastY = event.getY();  
                break;  
            case MotionEvent.ACTION_UP:  
            	boolean isNeedAnimation = originalRect.isEmpty() ? false: true; 
                if (isNeedAnimation) {  
                    // The layout is reset just below, so the animation starts drawn at the
                    // displaced top and glides back. For example, an original top of 0 and a
                    // displaced top of 80 animate from +80 to 0.
                    TranslateAnimation taranim = new TranslateAnimation(  
                            0, 0, content.getTop(), originalRect.top);  
                    taranim.setDuration(200);  
                    content.startAnimation(taranim);  
                    content.layout(originalRect.left, originalRect.top,  
                            originalRect.right, originalRect.bottom);  
                    originalRect.setEmpty();  
                }  
                break;  
            case MotionEvent.ACTION_MOVE:  
            	float newY = event.getY();
            	// Positive when the finger moves up. For example, lastY 500 and newY 470 give dy =
            	// 30, scrolling down 30 px.
            	int dy = (int)(lastY - newY);
                scrollBy(0, dy);   
                lastY = newY;
                // Largest scroll offset. For example, 1500 px of content in an 800 px view gives
                // 700, and only scrollY == 700 counts as the bottom.
                int offset = content.getMeasuredHeight() - getHeight();  
            	int scrollY=getScrollY();
            	boolean isTop = scrollY == 0;  
            	boolean isBot = (scrollY == offset);  
                if (isTop || isBot) {  
                    if (originalRect.isEmpty()) {  
                        originalRect.set(content.getLeft(),  
                                content.getTop(), content.getRight(), content  
                                        .getBottom());  
                    }  
                    // Keeps the child's top strictly between -200 and 200 px. For example, with a
                    // top of 190 and dy = -20 the new top would be 210, so the move is skipped and
                    // the child stays at 190.
                    if (content.getTop() - dy < 200 && content.getTop() - dy > -200) {  
                        content.layout(content.getLeft(), content.getTop()  
                                - dy, content.getRight(),  
                                content.getBottom() - dy);  
                    }  
                }  
                break;  
            }  
            return super.onTouchEvent(event);  
        }  
    }
}
