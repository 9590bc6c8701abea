/*
 * Receives ShareWeiboRequestListener's outcome on this handler's thread. What 0 means sent: it
 * dismisses the progress dialog, shows the success toast and closes the page. What 1 means failed:
 * the page stays open after the failure toast.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;

/**
 * 消息处理Handler（处理发送成功/失败消息）
 */
final class ShareWeiboHandler extends Handler {

    final ShareWeiboActivity activity;

    ShareWeiboHandler(ShareWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The progress dialog may be null, so it is checked before dismissing.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, activity.getString(R.string.weibosendok), Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            case 1:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, activity.getString(R.string.weibosendfail), Toast.LENGTH_LONG).show();
                break;
        }
        // Any other what value only reaches the base handler.
        super.handleMessage(msg);
    }
}
