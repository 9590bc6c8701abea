/*
 * Handles the reminder page's two buttons: back just closes the page, while add returns the
 * adapter's selected index as extra "pos" with result code 20 before closing.
 */
package com.misato.activity;

import android.view.View;

import com.misato.R;

/**
 * 提醒页点击监听器
 */
public final class RemindClickListener implements View.OnClickListener {

    final RemindActivity activity;

    public RemindClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.remindBackButton:
                activity.finish();
                break;
            case R.id.remindAddButton:
                activity.resultIntent.putExtra("pos",
                        ((RemindListAdapter) activity.adapter)
                                .getSelectedIndex());
                activity.setResult(20, activity.resultIntent);
                activity.finish();
                break;
        }
    }
}
