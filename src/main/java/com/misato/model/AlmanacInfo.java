/*
 * Serializable holder for one almanac entry, filled by NotifyMessage.parseAlmanacInto from tagged
 * message text.
 */
package com.misato.model;

import java.io.Serializable;

public final class AlmanacInfo implements Serializable {
    /**
     * Seconds since the epoch, since parseAlmanacInto multiplies it by 1000 before building a
     * Date; it stays 0 until set.
     */
    private long timestamp;
    private String description;
    private String weekday;
    private String time;
    private String date;
    /**
     * Formatted as "yyyy-MM-dd HH:mm" by parseAlmanacInto, in the device's default time zone.
     */
    private String dateTime;
    private String dateText;
    private String timeText;

    public AlmanacInfo() {
    }

    /**
     * Sets only description and timestamp; every date and time string stays null until its setter
     * runs.
     */
    public AlmanacInfo(String text, long timestamp) {
        this.timestamp = timestamp;
        this.description = text;
    }

    public final String getWeekday() {
        return weekday;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final void setWeekday(String value) {
        weekday = value;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String value) {
        date = value;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final void setDateTime(String value) {
        dateTime = value;
    }

    public final String getTimeText() {
        return timeText;
    }

    public final void setDateText(String value) {
        dateText = value;
    }

    public final String getTime() {
        return time;
    }

    public final void setTimeText(String value) {
        timeText = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setTime(String value) {
        time = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setDescription(String value) {
        description = value;
    }
}
