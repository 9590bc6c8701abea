/*
 * Closes the contact picker after setting the static AppConfig.editContent to null, so later
 * readers of that shared field see it cleared.
 */
package com.misato.activity;

import android.view.View;

import com.misato.util.AppConfig;

/**
 * 取消按钮点击监听（关闭联系人选择页）
 */
final class ContactCancelClickListener implements View.OnClickListener {

    final SelectContactActivity activity;

    ContactCancelClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppConfig.editContent = null;
        activity.finish();
    }
}
