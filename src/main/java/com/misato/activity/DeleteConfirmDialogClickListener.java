/*
 * Shows a confirmation dialog for deleting the current message. Its positive button hands off to
 * DeleteConfirmListener, which reaches the activity through this object's activity field. The
 * dialog field is cleared right after showing, so each click builds a new dialog.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.view.View;

import com.misato.R;

// 处理信息删除点击事件，如弹出确认框等
final class DeleteConfirmDialogClickListener implements View.OnClickListener
{
    final PushDialogActivity activity;
    AlertDialog dialog;
    
    DeleteConfirmDialogClickListener(PushDialogActivity activity)
    {
        this.activity = activity;
        dialog = null;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog == null)
        {
            dialog = new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.del_confirm_title)
                .setMessage(R.string.del_message)
                .setPositiveButton(R.string.del_btn_del,
                    new DeleteConfirmListener(this))
                .setNegativeButton(R.string.del_btn_cancel, null)
                .create();
            dialog.show();
        }
        dialog = null;
    }
}
