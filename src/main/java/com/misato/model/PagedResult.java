/*
 * Serializable page of results. It holds paging state (index, size, total, next token, has-more
 * flag), request details (title, url, keywords, flags) and a timestamp. Fields are set and read
 * independently: nothing here derives hasMore or total from the items.
 */
package com.misato.model;

import java.io.Serializable;
import java.util.List;

public final class PagedResult implements Serializable {
    /**
     * Stored and returned by reference, so changes to the list passed to setItems show through
     * getItems. The raw List accepts any element type, and serialization needs the list and its
     * elements to be Serializable.
     */
    private List items;
    private int total;
    private int pageIndex;
    private int pageSize;
    private int flags;
    private String title;
    private String url;
    private String keywords;
    private String nextToken;
    private boolean hasMore;
    private boolean loaded = false;
    private long timestamp;

    public final String getUrl() {
        return url;
    }

    public final void setPageIndex(int value) {
        pageIndex = value;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final void setUrl(String value) {
        url = value;
    }

    public final void setItems(List value) {
        items = value;
    }

    public final void setLoaded(boolean b) {
        loaded = true;
    }

    public final void setPageSize(int value) {
        pageSize = value;
    }

    public final void setNextToken(String value) {
        nextToken = value;
    }

    public final void setHasMore(boolean value) {
        hasMore = value;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setTotal(int value) {
        total = value;
    }

    public final void setKeywords(String value) {
        // Removes every space character, so "red car" is stored as "redcar". Tabs and other
        // whitespace remain, and a null value throws NullPointerException.
        keywords = value.replace(" ", "");
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getFlags() {
        return flags;
    }

    public final String getNextToken() {
        return nextToken;
    }

    public final int getTotal() {
        return total;
    }

    public final String getTitle() {
        return title;
    }

    public final List getItems() {
        return items;
    }

    public final String getKeywords() {
        return keywords;
    }

    public final boolean getHasMore() {
        return hasMore;
    }
}
