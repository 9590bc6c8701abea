/*
 * Click handler that places a call to the activity's phoneNumber by sending a CALL intent with a
 * tel: URI, then finishes the activity so it leaves the back stack.
 */
package com.misato.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialClickListener implements View.OnClickListener {
    final CallingActivity activity;

    DialClickListener(CallingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Uri lUri = Uri.parse(new StringBuilder("tel:").append(this.activity.phoneNumber).toString());
        Intent lIntent = new Intent("android.intent.action.CALL", lUri);
        this.activity.startActivity(lIntent);
        this.activity.finish();
    }
}
