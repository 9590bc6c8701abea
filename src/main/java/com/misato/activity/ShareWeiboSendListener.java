/*
 * Send button listener that calls the share page's static prepareShare and then sendShare, in that
 * order, on the activity.
 */
package com.misato.activity;

import android.view.View;

/**
 * 独立点击监听器 - 发送按钮
 */
final class ShareWeiboSendListener implements View.OnClickListener {

    final ShareWeiboActivity activity;

    ShareWeiboSendListener(ShareWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareWeiboActivity.prepareShare(activity);
        ShareWeiboActivity.sendShare(activity);
    }
}
