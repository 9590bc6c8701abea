/*
 * Closes the RegisterActivity when clicked and leaves registration without sending anything typed
 * in the form.
 */
package com.misato.activity;

import android.view.View;

// 点击后关闭注册界面
final class FinishRegisterClickListener implements View.OnClickListener
{
    final RegisterActivity activity;
    
    FinishRegisterClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
