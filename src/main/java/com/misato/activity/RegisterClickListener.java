/*
 * Starts registration. When the form is ready and the phone number is valid, it asks the user in a
 * dialog to confirm the number. Each button of that dialog gets a fresh RegisterDialogListener,
 * which runs the server check when the user confirms.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.misato.R;

// 校验完成后提交注册
final class RegisterClickListener implements View.OnClickListener
{
    final RegisterActivity activity;
    
    RegisterClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }
    
    // 创建确认框按钮的监听器
    private DialogInterface.OnClickListener createButtonListener()
    {
        // Both buttons use the same listener class, which tells them apart by its which argument.
        return new RegisterDialogListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // If either check fails the click is ignored, and no message is shown.
        if (activity.isFormReady() && activity.phoneValid)
        {
            // 弹出对话框，让用户确认手机号码
            new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.verify_user_title))
                .setMessage(
                    activity.getString(R.string.verify_user_message,
                        activity.phoneNumber.substring(0, 3),
                        activity.phoneNumber.substring(3)))
                .setPositiveButton(
                    R.string.verify_user_button_ok, createButtonListener())
                .setNegativeButton(
                    R.string.verify_user_button_cancel,
                    createButtonListener()).show();
        }
    }
}
