/*
 * Toggles a contact's favorite state when its row is tapped and redraws the list.
 */
package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.misato.model.PagedResult;

final class FavoriteItemClickListener implements
        AdapterView.OnItemClickListener {
    final AddFavoriteActivity activity;

    FavoriteItemClickListener(AddFavoriteActivity addfavoriteactivity) {
        activity = addfavoriteactivity;
    }

    public final void onItemClick(AdapterView parent, View view, int pos,
            long id) {
        PagedResult item = (PagedResult) activity.displayedContacts.get(pos);
        // Flips both hasMore and total (between 0 and 1); ContactAdapter draws the star from total
        // alone.
        item.setHasMore(!item.getHasMore());
        if (item.getTotal() > 0) {
            item.setTotal(0);
        } else {
            item.setTotal(1);
        }
        // Removes and re-inserts the same item at its position, leaving the list order unchanged.
        activity.displayedContacts.remove(pos);
        activity.displayedContacts.add(pos, item);
        activity.contactAdapter.notifyDataSetChanged();
    }
}
