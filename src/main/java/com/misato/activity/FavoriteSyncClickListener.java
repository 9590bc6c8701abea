/*
 * Hands every contact now in displayedContacts, filtered or not, to addFavorites when the button
 * is tapped.
 */
package com.misato.activity;

import android.view.View;

final class FavoriteSyncClickListener implements View.OnClickListener {
    final AddFavoriteActivity activity;

    FavoriteSyncClickListener(AddFavoriteActivity addfavoriteactivity) {
        activity = addfavoriteactivity;
    }

    public final void onClick(View v) {
        activity.addFavorites(activity.displayedContacts);
    }
}
