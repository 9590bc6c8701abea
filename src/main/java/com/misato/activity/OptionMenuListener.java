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
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Position 0 (the album) picks an image and position 1 (the camera) takes a photo; the
        // dialog is cancelled before either. Any other position is ignored.
        if(position == 0)
        {
            activity.attachmentDialog.cancel();
            activity.pickImage();
        }
        if(position == 1)
        {
            activity.attachmentDialog.cancel();
            activity.takePhoto();
        }
    }

    final SmsChatActivity activity;
}
