/*
 * Opens the SMS conversation screen for one message's sender and closes the dialog activity behind
 * it. The DownloadTask supplies the table name from url, the contact name from title and a flag
 * from finished. These travel as intent extras under the same keys SmsBroadcastReceiver reads from
 * new-SMS broadcasts.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

import com.misato.model.DownloadTask;

final class OpenChatClickListener implements View.OnClickListener
{
    final PushDialogActivity.MyViewPagerAdapter adapter;
    private final DownloadTask bean;
    
    OpenChatClickListener(PushDialogActivity.MyViewPagerAdapter myViewPagerAdapter,
        final DownloadTask bean)
    {
        this.adapter = myViewPagerAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v)
    {
        // 打开短信会话界面
        Intent intent = new Intent();
        intent.setAction("com.misato.smschat");
        intent.putExtra("table_name", bean.getUrl());
        intent.putExtra("contants_name", bean.getTitle());
        intent.putExtra("isjyhwaiter", bean.getFinished());
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
