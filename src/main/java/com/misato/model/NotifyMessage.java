/*
 * Serializable notification message holding a type, category, status, counters, a payload and an
 * optional almanac entry. create builds a message from a payload with type and category 1.
 * buildMessageText composes a tagged string from the current time in seconds and a string
 * resource. parseAlmanacInto pulls tag-delimited fields from content into a new AlmanacInfo and
 * attaches it to the message. The icon is cached through a soft reference and is not serialized.
 */
package com.misato.model;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.misato.R;
import com.misato.util.DateUtil;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NotifyMessage implements Serializable {
    private int type;
    private int category;
    private int status;
    private int priority;
    /**
     * displayCount, delay, repeat and interval start at 0 and are stored without range checks.
     */
    private int displayCount = 0;
    private String text;
    private String payload;
    private String sourceName = null;
    private String sourceUrl = null;
    private int delay = 0;
    private int repeat = 0;
    private int interval = 0;
    /**
     * The icon is held softly, so the garbage collector can reclaim it under memory pressure.
     * getIconCache can then return null even after setIconCache. It is not serialized.
     */
    private transient SoftReference iconCache;
    private AlmanacInfo calendarInfo = null;
    private String content = null;
    /**
     * A boxed Boolean that starts false. setEnabled(null) makes getEnabled return null, so callers
     * that unbox it must check for null.
     */
    private Boolean enabled = false;

    public static String buildMessageText(Context context) {
        // Takes the first 10 digits of the millisecond clock. A 13-digit value such as
        // 1234567890123 becomes "1234567890", the same as dividing by 1000.
        String seconds = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        // Each field is wrapped as nameVALUE--name--. String.format fills in type 101, the seconds
        // string and the intro_text resource as the body.
        String base = "type%d--type--sendtime%s--sendtime--timer7--timer--body%s--body--";
        return String.format(base, 101, seconds, context.getString(R.string.intro_text));
    }

    /**
     * Does nothing for a null message or empty content. Otherwise a new AlmanacInfo replaces
     * calendarInfo once all four tag pairs are read, even if none matched and every field stayed
     * unset.
     */
    public static void parseAlmanacInto(NotifyMessage message, String content, Context context) {
        if (message != null && !TextUtils.isEmpty(content)) {
            AlmanacInfo info = new AlmanacInfo();

            String beginLabel = context.getString(R.string.tag_begin_date);
            String endLabel = context.getString(R.string.tag_end_date);
            int beginIndex = content.indexOf(beginLabel) + beginLabel.length();
            // Each field is the text between a begin tag and an end tag taken from resources. It
            // stays unset when either tag is missing (a missing begin tag leaves beginIndex below
            // its length) or the end tag does not come after the begin position.
            int endIndex = content.indexOf(endLabel);
            // Example: with begin tag "<b>" and content "<b>1500<e>", indexOf gives 0, so
            // beginIndex is 3 and the end tag at 7 yields "1500". endIndex is always the first
            // occurrence in the whole content, so an end tag placed before its begin tag skips the
            // field even if another end tag follows.
            if (beginIndex >= beginLabel.length() && endIndex > beginIndex) {
                // Long.valueOf throws NumberFormatException if the tagged text is not a plain
                // integer, for example with surrounding spaces. The exception leaves calendarInfo
                // unchanged.
                long timestamp = Long.valueOf(content.substring(beginIndex, endIndex));
                info.setTimestamp(timestamp);

                DateUtil du = DateUtil.getInstance(context);
                timestamp = info.getTimestamp();
                info.setDate(DateUtil.formatDate(timestamp));
                info.setTime(DateUtil.formatTime(timestamp));
                // The weekday is looked up from the formatted date string, so it depends on the
                // output format of DateUtil.formatDate.
                info.setWeekday(du.getWeekdayName(info.getDate()));

                // Uses the default locale and time zone. The timestamp is in seconds, hence the
                // multiplication by 1000.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                timestamp = Long.valueOf(timestamp);
                info.setDateTime(dateFormat.format(new Date(timestamp * 1000)));
            }

            // The other three tag pairs are read the same way, into dateText, description and
            // timeText. Each is set only when both of its tags are found in order.
            beginLabel = context.getString(R.string.tag_begin_lubai);
            endLabel = context.getString(R.string.tag_end_lubai);
            beginIndex = content.indexOf(beginLabel) + beginLabel.length();
            endIndex = content.indexOf(endLabel);
            if (beginIndex >= beginLabel.length() && endIndex > beginIndex) {
                info.setDateText(content.substring(beginIndex, endIndex));
            }

            beginLabel = context.getString(R.string.tag_begin_fate);
            endLabel = context.getString(R.string.tag_end_fate);
            beginIndex = content.indexOf(beginLabel) + beginLabel.length();
            endIndex = content.indexOf(endLabel);
            if (beginIndex >= beginLabel.length() && endIndex > beginIndex) {
                info.setDescription(content.substring(beginIndex, endIndex));
            }

            beginLabel = context.getString(R.string.tag_begin_time);
            endLabel = context.getString(R.string.tag_end_time);
            beginIndex = content.indexOf(beginLabel) + beginLabel.length();
            endIndex = content.indexOf(endLabel);
            if (beginIndex >= beginLabel.length() && endIndex > beginIndex) {
                info.setTimeText(content.substring(beginIndex, endIndex));
            }
            message.calendarInfo = info;
        }
    }

    /**
     * All other fields keep their defaults: status and priority 0, the counters 0, enabled false
     * and no calendar info.
     */
    public static NotifyMessage create(String payload) {
        NotifyMessage message = new NotifyMessage();
        message.type = 1;
        message.category = 1;
        message.payload = payload;
        return message;
    }

    public final int getInterval() {
        return interval;
    }

    public final void setInterval(int value) {
        interval = value;
    }

    public final void setIconCache(BitmapDrawable value) {
        // The value is wrapped even when it is null, in which case getIconCache returns null.
        iconCache = new SoftReference(value);
    }

    public final void setEnabled(Boolean value) {
        enabled = value;
    }

    public final void setContent(String value) {
        content = value;
    }

    public final AlmanacInfo getCalendarInfo() {
        return calendarInfo;
    }

    public final void setDelay(int value) {
        delay = value;
    }

    public final void setSourceName(String value) {
        sourceName = value;
    }

    /**
     * Returns null when no icon was set, after deserialization (the field is transient), or once
     * the referent has been reclaimed.
     */
    public final BitmapDrawable getIconCache() {
        if (iconCache != null) {
            return (BitmapDrawable) iconCache.get();
        } else {
            return null;
        }
    }

    public final void setRepeat(int value) {
        repeat = value;
    }

    public final void setSourceUrl(String value) {
        sourceUrl = value;
    }

    public final String getContent() {
        return content;
    }

    public final void setDisplayCount(int value) {
        displayCount = value;
    }

    public final void setPayload(String value) {
        payload = value;
    }

    public final int getDelay() {
        return delay;
    }

    public final void setCategory(int value) {
        category = value;
    }

    public final void setText(String value) {
        text = value;
    }

    public final int getRepeat() {
        return repeat;
    }

    public final void setType(int value) {
        type = value;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final void setPriority(int value) {
        priority = value;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final void setStatus(int value) {
        status = value;
    }

    public final int getDisplayCount() {
        return displayCount;
    }

    public final int getCategory() {
        return category;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getPayload() {
        return payload;
    }

    public final String getText() {
        return text;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getType() {
        return type;
    }

    public final int getStatus() {
        return status;
    }
}
