package com.misato.model;

import java.io.Serializable;

/**
 * Serializable holder filled by NotifyMessage.parseAlmanacInto, with no field validated. The
 * timestamp is in seconds, since that parser multiplies it by 1000 before building a Date.
 */
public final class AlmanacInfo implements Serializable {
    private long timestamp;
    private String description;
    private String solarTerm;
    private String lunarDate;
    private String suitable;
    private String avoid;
    private String dateText;
    private String timeText;

    public AlmanacInfo() {
    }

    /**
     * Only timestamp and description are set; the other strings stay null.
     */
    public AlmanacInfo(String text, long timestamp) {
        this.timestamp = timestamp;
        this.description = text;
    }

    public final String getSolarTerm() {
        return solarTerm;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final void setSolarTerm(String value) {
        solarTerm = value;
    }

    public final String getSuitable() {
        return suitable;
    }

    public final void setSuitable(String value) {
        suitable = value;
    }

    public final String getAvoid() {
        return avoid;
    }

    public final void setAvoid(String value) {
        avoid = value;
    }

    public final String getTimeText() {
        return timeText;
    }

    public final void setDateText(String value) {
        dateText = value;
    }

    public final String getLunarDate() {
        return lunarDate;
    }

    public final void setTimeText(String value) {
        timeText = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setLunarDate(String value) {
        lunarDate = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setDescription(String value) {
        description = value;
    }
}
