/*
 * Shows or hides the soft keyboard for the phone field of RegisterActivity, with the direction
 * fixed when the object is built; as a Runnable it can be posted to run later.
 */
package com.misato.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class KeyboardToggleRunnable implements Runnable
{
    final RegisterActivity activity;
    private final boolean show;
    
    KeyboardToggleRunnable(RegisterActivity activity, boolean show)
    {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run()
    {
        InputMethodManager imm = (InputMethodManager)activity.phoneInput.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show)
        {
            // toggleSoftInput flips the keyboard's current state rather than forcing it open.
            imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
        else
        {
            imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
        }
    }
}
