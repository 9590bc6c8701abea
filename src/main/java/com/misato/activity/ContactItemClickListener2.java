/*
 * Toggles a tapped contact in or out of the selection: an unselected contact is added while fewer
 * than 40 are selected, and a selected one is removed. Both list adapters and the title are then
 * refreshed to show the new state.
 */
package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.misato.model.PagedResult;

/**
 * 独立监听器类 - 联系人列表项点击监听（切换选中状态）
 */
final class ContactItemClickListener2 implements AdapterView.OnItemClickListener {

    final SelectContactActivity activity;

    ContactItemClickListener2(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
                                  long id) {
        SelectContactActivity.setBusy(true);
        activity.currentContact = (PagedResult) activity.contacts
                .get(position);
        // A negative index means the contact is not selected yet.
        int selectedIdx = activity.indexOfSelected(activity.currentContact);
        if (selectedIdx < 0) {
            if (activity.getSelectedCount() < 40) {
                activity.selectedContacts.add(activity.currentContact);
            } else {
                activity.showLimitReached();
            }
        } else {
            activity.selectedContacts.remove(selectedIdx);
        }
        // Both adapters are notified because the change affects the contact rows' marks and the
        // chosen list.
        activity.contactAdapter.notifyDataSetChanged();
        activity.selectedAdapter.notifyDataSetChanged();
        activity.refreshTitle();
    }
}
