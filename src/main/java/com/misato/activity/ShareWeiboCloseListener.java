/*
 * Close button listener for the Weibo share page; finishing the activity returns to the screen
 * that opened it.
 */
package com.misato.activity;

import android.view.View;

/**
 * 独立点击监听器 - 关闭按钮（finish返回上一页）
 */
final class ShareWeiboCloseListener implements View.OnClickListener {

    final ShareWeiboActivity activity;

    ShareWeiboCloseListener(ShareWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
