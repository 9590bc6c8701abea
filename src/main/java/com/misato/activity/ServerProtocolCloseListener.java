/*
 * Click listener for the server protocol page's close button; finishing the activity returns to
 * the previous screen.
 */
package com.misato.activity;

import android.view.View;

/**
 * 独立点击监听器 - 关闭按钮（点击返回上一页）
 */
final class ServerProtocolCloseListener implements View.OnClickListener {

    final ServerProtocolActivity activity;

    ServerProtocolCloseListener(ServerProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
