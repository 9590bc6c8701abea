/*
 * Orders PagedResult contacts by number (getKeywords) and, for equal numbers, by name (getTitle);
 * ContactConfirmClickListener uses it to sort the selection before building the chat lists.
 */
package com.misato.activity;

import com.misato.model.PagedResult;

import java.util.Comparator;

/**
 * 独立比较器类 - 先按号码、再按名字排序
 */
public final class ContactNameComparator implements Comparator {

    final SelectContactActivity activity;

    public ContactNameComparator(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PagedResult d1 = (PagedResult) o1;
        PagedResult d2 = (PagedResult) o2;
        int diff = d1.getKeywords().compareTo(d2.getKeywords());
        return diff != 0 ? diff : d1.getTitle().compareTo(d2.getTitle());
    }
}
