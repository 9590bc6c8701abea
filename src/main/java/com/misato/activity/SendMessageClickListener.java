/*
 * Sends the typed text to the sender of the message on screen and then empties the input; an empty
 * box shows a toast instead.
 */
package com.misato.activity;

import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.model.DownloadTask;

// 发送消息处理
final class SendMessageClickListener implements View.OnClickListener
{
    final PushDialogActivity activity;
    
    SendMessageClickListener(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.messageInput.getText().toString().length() > 0)
        {
            // The recipient is the url of the DownloadTask at currentIndex; the other arguments
            // are fixed values passed to sendMessage.
            activity.sendMessage(activity.messageInput.getText().toString(),
                ((DownloadTask)activity.messages
                    .get(activity.currentIndex)).getUrl(),
                0, null, null, 2, false);
            activity.messageInput.setText("");
        }
        else
        {
            Toast.makeText(activity,
                activity.getString(R.string.msg_body_empty),
                Toast.LENGTH_LONG).show();
        }
    }
}
