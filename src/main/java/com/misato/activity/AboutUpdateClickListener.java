/*
 * Handles a click on an update dialog by opening the activity's progress dialog with a download
 * link chosen from the TextBlock's note.
 */
package com.misato.activity;

import android.content.DialogInterface;

import com.misato.model.TextBlock;

// 处理不同版本升级时的对话框点击事件
final class AboutUpdateClickListener implements DialogInterface.OnClickListener
{
    final AboutActivity activity;
    private final TextBlock info;
    
    AboutUpdateClickListener(AboutActivity activity, TextBlock info)
    {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // A note of "1" uses the block's own link and "0" a fixed link; any other note, null
        // included, does nothing, because equals is called on the literal.
        if ("1".equals(info.getNote()))
        {
            activity.showProgressDialog(info.getLink());
        }
        else if ("0".equals(info.getNote()))
        {
            activity.showProgressDialog("https://www.downloads.example/down/abc200.apk");
        }
    }
}
