/*
 * Loads an older page of chat messages for SmsChatActivity on each messageList refresh, then
 * restores the list position. onPreExecute sets isScrolling, which PageLoadTrigger checks, and
 * onPostExecute clears it only while isLoading is true.
 */
package com.misato.activity;

import android.os.AsyncTask;

final class PageLoadTask extends AsyncTask {
    final com.misato.activity.PageLoadTrigger owner;

    PageLoadTask(com.misato.activity.PageLoadTrigger pageloadtrigger) {
        owner = pageloadtrigger;
    }

    private Void loadNextPage(Void... params) {
        try {
            Thread.sleep(200L);
            // Stops once refreshCount exceeds totalCount/10 + 1; with 35 messages that is more
            // than 4 refreshes.
            if (!owner.activity.isLoading || owner.activity.messageList.getRefreshCount()
                    > owner.activity.totalCount / 10 + 1) {
                return null;
            }
            // Each refresh adds ten rows: refreshCount 2 gives pageSize 30 and loads 31 messages.
            owner.activity.pageSize = (1 + owner.activity.messageList.getRefreshCount()) * 10;
            owner.previousSize = owner.activity.messages.size();
            owner.activity.loadMessages(owner.activity.pageSize + 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    protected final Object doInBackground(Object aobj[]) {
        return loadNextPage((Void[]) aobj);
    }

    protected final void onPostExecute(Object obj) {
        if (owner.activity.isLoading) {
            owner.activity.totalCount = owner.activity.countMessages();
            owner.activity.chatAdapter.notifyDataSetChanged();
            MyListView.setMaxRefreshCount(owner.activity.totalCount / 10);
            owner.activity.messageList.finishRefresh();
            // Keeps the view near where it was: 20 messages before and 31 after select position
            // 12.
            owner.activity.messageList.setSelection(
                    owner.activity.messages.size() - owner.previousSize + 1);
            owner.activity.isScrolling = false;
        }
    }

    protected final void onPreExecute() {
        owner.activity.isScrolling = true;
        super.onPreExecute();
    }
}
