/*
 * Adds the number typed in the contact page's search box to the selection while fewer than 40 are
 * selected, otherwise shows the limit notice.
 */
package com.misato.activity;

import android.view.View;

/**
 * 独立监听器类 - 联系人页搜索栏添加按钮确认点击监听
 */
final class ContactAddClickListener implements View.OnClickListener {

    final SelectContactActivity activity;

    ContactAddClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.getSelectedCount() < 40) {
            activity.addNumber(activity.searchInput.getText().toString());
        } else {
            activity.showLimitReached();
        }
    }
}
