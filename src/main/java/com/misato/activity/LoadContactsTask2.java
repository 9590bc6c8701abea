/*
 * Reads every device contact in the background and appends them to AddFavoriteActivity's displayed
 * list on the UI thread.
 */
package com.misato.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.misato.util.ContactHelper;

import java.util.ArrayList;

final class LoadContactsTask2 extends AsyncTask {
    ArrayList loadedContacts;
    Context context;
    final AddFavoriteActivity activity;

    public LoadContactsTask2(AddFavoriteActivity addfavoriteactivity,
            Context context) {
        loadedContacts = null;
        this.context = null;
        activity = addfavoriteactivity;
        this.context = context;
    }

    protected final Object doInBackground(Object aobj[]) {
        // Runs off the UI thread; the result is kept in a field because doInBackground returns
        // null.
        loadedContacts = ContactHelper.getAllContacts(context);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // A null result leaves both lists untouched.
        if (loadedContacts != null) {
            activity.displayedContacts.addAll(loadedContacts);
            // The search cache is made from allContacts, so it keeps the first load.
            if (activity.allContacts.isEmpty()) {
                activity.allContacts.addAll(loadedContacts);
            }
            if (activity.contactAdapter != null) {
                activity.contactAdapter.notifyDataSetChanged();
            }
            // The activity's lists already hold the references, so clearing this list leaves them
            // intact.
            loadedContacts.clear();
            loadedContacts = null;
        }
    }
}
