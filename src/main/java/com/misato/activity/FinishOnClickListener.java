/*
 * Closes the PushDialogActivity it was built with when its view is clicked; nothing else is
 * changed first.
 */
package com.misato.activity;

import android.view.View;

// 点击后关闭界面
final class FinishOnClickListener implements View.OnClickListener
{
    final PushDialogActivity activity;
    
    FinishOnClickListener(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
