/*
 * Passes the outcome of the Weibo request to the share page's handler, so it is handled on that
 * handler's thread: a(i) sends message 1, which shows failure, and a(String) sends 0, which shows
 * success and closes the page.
 */
package com.misato.activity;

import com.weibo.sdk.android.i;
import com.weibo.sdk.android.net.g;

/**
 * 微博请求回调
 */
final class ShareWeiboRequestListener implements g {

    final ShareWeiboActivity activity;

    ShareWeiboRequestListener(ShareWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(i e) {
        String errorInfo = "onError ==" + e.getMessage();
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public final void a(String response) {
        String result = "onComplete ==" + response;
        activity.handler.sendEmptyMessage(0);
    }
}
