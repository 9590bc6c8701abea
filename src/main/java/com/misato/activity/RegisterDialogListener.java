/*
 * Handles the buttons of the phone confirmation dialog. The positive button shows progress and
 * starts VerifyUserTask, whose onPostExecute dismisses the progress dialog. Any other button just
 * lets the dialog close.
 */
package com.misato.activity;

import android.content.DialogInterface;

// 监听确认框的按钮
final class RegisterDialogListener implements DialogInterface.OnClickListener
{
    final RegisterClickListener owner;
    
    RegisterDialogListener(RegisterClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            // 根据哪个按钮被点击来分别处理
            case DialogInterface.BUTTON_POSITIVE: // 确定按钮
                owner.activity.showProgress();
                new VerifyUserTask(owner.activity).execute();
                break;
            default: // 取消按钮
                break;
        }
    }
}
