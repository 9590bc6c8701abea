package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

final class OptionMenuListener
  implements android.widget.AdapterView.OnItemClickListener
{

    OptionMenuListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position 0 takes a photo and position 1 picks an image; the dialog is cancelled before
        // either. Any other position is ignored.
        if(i == 0)
        {
            activity.emojiDialog.cancel();
            activity.takePhoto();
        }
        if(i == 1)
        {
            activity.emojiDialog.cancel();
            activity.pickImage();
        }
    }

    final SmsChatActivity activity;
}
