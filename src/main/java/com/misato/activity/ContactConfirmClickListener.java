/*
 * Turns the contact picker's selection into a chat: it joins the chosen contacts and typed numbers
 * into a phone list and a name list, registers an index in MessageDatabase, broadcasts an SMS
 * notice and opens the chat screen. Selected contacts come first, sorted by ContactNameComparator,
 * then newNumbers in the order they were added. An empty selection only shows a centred toast and
 * leaves the page open.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.database.MessageDatabase;
import com.misato.model.PagedResult;

import java.util.Collections;

/**
 * 确认按钮点击监听（创建聊天会话并跳转）
 */
final class ContactConfirmClickListener implements View.OnClickListener {

    final SelectContactActivity activity;

    ContactConfirmClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int selectedCount = activity.selectedContacts.size();
        int newCount = activity.newNumbers.size();
        if (selectedCount + newCount <= 0) {
            Toast toast = Toast.makeText(activity,
                    activity.getString(R.string.msg_no_single_contacts), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Sorting changes the activity's own selectedContacts list in place, so the chosen list
        // shown on the page takes this order too.
        Collections.sort(activity.selectedContacts,
                new ContactNameComparator(activity));
        StringBuffer phoneListBuf = new StringBuffer();
        StringBuffer nameListBuf = new StringBuffer();
        int index = 0;
        while (index < selectedCount) {
            PagedResult contact = (PagedResult) activity.selectedContacts.get(index);
            // A separator goes before every entry except the first; for example two contacts and
            // one new number give a, sep, b, sep, c in each list.
            if (index > 0) {
                phoneListBuf.append(SelectContactActivity.PHONE_SEPARATOR);
                nameListBuf.append(SelectContactActivity.NAME_SEPARATOR);
            }
            String phone = contact.getKeywords();
            // Every "+86" in a stored number is removed, not only a leading one; typed new numbers
            // are appended unchanged.
            String processed = phone.replace("+86", "");
            phoneListBuf.append(processed);
            nameListBuf.append(contact.getTitle());
            index++;
        }
        for (int i = 0; i < newCount; i++) {
            // index equals selectedCount here, so the separator is skipped only for the first new
            // number and only when no contacts were selected.
            if (index + i > 0) {
                phoneListBuf.append(SelectContactActivity.PHONE_SEPARATOR);
                nameListBuf.append(SelectContactActivity.NAME_SEPARATOR);
            }
            phoneListBuf.append((String) activity.newNumbers.get(i));
            // A typed number has no name, so the number itself fills its slot in the name list and
            // the two lists stay the same length.
            nameListBuf.append((String) activity.newNumbers.get(i));
        }
        // The database key is the phone list with an "s" prefix, while the chat intent below gets
        // the bare phone list.
        String tableName = "s" + phoneListBuf;
        MessageDatabase msgDb = new MessageDatabase(activity);
        msgDb.registerIndex(tableName);
        Intent smsIntent = new Intent("com.misato.broadcast.sms");
        activity.sendBroadcast(smsIntent);
        activity.updateSendState(false);
        Intent chatIntent = new Intent("com.misato.smschat");
        chatIntent.putExtra("table_name", phoneListBuf.toString());
        chatIntent.putExtra("contants_name", nameListBuf.toString());
        activity.startActivity(chatIntent);
        activity.finish();
    }
}
