/*
 * Filters the favorites contact list as the search text changes, and reloads it when the text is
 * blank.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.misato.util.ContactCache;

final class FavoriteSearchWatcher implements TextWatcher {
    final AddFavoriteActivity activity;

    FavoriteSearchWatcher(AddFavoriteActivity addfavoriteactivity) {
        activity = addfavoriteactivity;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        String keyword = s.toString().trim();
        if (keyword.length() != 0) {
            // The ContactCache is created lazily over allContacts on the first non-empty search
            // and reused after that.
            if (activity.contactCache == null) {
                activity.contactCache = new ContactCache(activity.allContacts, activity);
            }
            activity.contactCache.filter(activity.contactAdapter, keyword);
            // The displayed list is refilled from allContacts as it stands after filter has run.
            activity.displayedContacts.clear();
            activity.displayedContacts.addAll(activity.allContacts);
            activity.contactAdapter.notifyDataSetChanged();
        } else {
            activity.displayedContacts.clear();
            // Blank or whitespace-only text empties the list and reloads contacts in the
            // background; the list stays empty until that task finishes.
            new LoadContactsTask2(activity, activity).execute(new Void[0]);
        }
    }
}
