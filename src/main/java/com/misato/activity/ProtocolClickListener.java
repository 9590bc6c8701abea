/*
 * Opens ServerProtocolActivity on top of the registration screen when clicked; the register
 * activity is not finished, so Back returns to it.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

// 打开服务协议界面
final class ProtocolClickListener implements View.OnClickListener
{
    final RegisterActivity activity;
    
    ProtocolClickListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, ServerProtocolActivity.class);
        activity.startActivity(intent);
    }
}
