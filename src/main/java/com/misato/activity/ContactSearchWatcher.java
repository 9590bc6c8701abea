/*
 * Reacts to each edit of the contact page's search box. Non-empty text filters the contacts
 * through a ContactCache created on first use and decides whether the add-number button shows.
 * Empty text reloads every person from PersonDao into contacts and hides the button.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.misato.database.PersonDao;
import com.misato.util.ContactCache;

/**
 * 独立监听器类 - 联系人页搜索框文本变化监听
 */
final class ContactSearchWatcher implements TextWatcher {

    final SelectContactActivity activity;

    ContactSearchWatcher(SelectContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        if (s.length() > 0) {
            // The cache is built once, from the contacts list as it is at the first non-empty
            // edit, and kept for later edits.
            if (activity.contactCache == null) {
                activity.contactCache = new ContactCache(activity.contacts,
                        activity);
            }
            activity.contactCache.filter(activity.contactAdapter, s.toString());
            activity.contactAdapter.notifyDataSetChanged();
            // The add button shows only for text longer than five characters that
            // passes isValidPhone. Otherwise it is hidden.
            if (s.length() <= 5
                    || !SelectContactActivity.isValidPhone(s.toString())) {
                getClass().getName();
                activity.addNumberButton.setVisibility(View.GONE);
                return;
            }
            getClass().getName();
            activity.addNumberButton.setVisibility(View.VISIBLE);
            return;
        }
        if (activity.personDao == null) {
            activity.personDao = new PersonDao(activity);
        }
        // The list object is kept and only its contents are swapped, so existing references to it
        // stay valid.
        activity.contacts.clear();
        activity.contacts.addAll(activity.personDao.getAllPersons());
        activity.contactAdapter.notifyDataSetChanged();
        activity.addNumberButton.setVisibility(View.GONE);
        getClass().getName();
    }
}
