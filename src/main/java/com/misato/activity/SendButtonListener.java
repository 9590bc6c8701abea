package com.misato.activity;

import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.ContactApplications;

final class SendButtonListener
  implements android.view.View.OnClickListener
{

    SendButtonListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The text is read once into defaultInfo. Empty input shows a short toast (duration 0) and
        // sends nothing.
        activity.defaultInfo = activity.inputEdit.getText().toString();
        if(activity.defaultInfo.length() <= 0)
        {
            Toast.makeText(activity, R.string.smscontentisempty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Mode 0 is used only when the application exists and is not in secret (VIP) mode. A null
        // Application also takes the mode 1 path.
        if(activity.getApplication() != null && !((ContactApplications)activity.getApplicationContext()).isVip())
            activity.sendMessage(activity.defaultInfo, activity.contactNumber, 0, null, null, 2, false);
        else
            activity.sendMessage(activity.defaultInfo, activity.contactNumber, 1, null, null, 2, false);
        // The input is cleared only after a send call, never for empty text.
        activity.inputEdit.setText("");
    }

    final SmsChatActivity activity;
}
