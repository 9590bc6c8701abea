/*
 * Hides the soft keyboard and takes focus off the message box when a view is clicked, but only
 * while the input method is active and messageInput has focus.
 */
package com.misato.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// 点击时收起软键盘
final class KeyboardHideClickListener implements View.OnClickListener
{
    final PushDialogActivity activity;
    
    KeyboardHideClickListener(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        InputMethodManager im = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive() && activity.messageInput.isFocused())
        {
            im.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Once focus is cleared, the next click finds an unfocused box and skips the hide.
            activity.messageInput.clearFocus();
        }
    }
}
