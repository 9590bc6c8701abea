/*
 * Mutable holder of header, body, footer, note, link and text strings, with no validation.
 */
package com.misato.model;

public final class TextBlock {
    private String header;
    private String body;
    private String footer;
    private String note;
    private String link;
    private String text;

    public final String getHeader() {
        return header;
    }

    public final void setHeader(String value) {
        header = value;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String value) {
        body = value;
    }

    public final String getFooter() {
        return footer;
    }

    public final void setFooter(String value) {
        footer = value;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String value) {
        note = value;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String value) {
        link = value;
    }

    /**
     * Every "#" in the stored text becomes a newline on each read, so "a#b" comes back as "a", a
     * line break, then "b", while the stored value keeps its "#". "#" has no regex meaning, so
     * replaceAll matches it literally. A null text throws NullPointerException.
     */
    public final String getText() {
        return text.replaceAll("#", "\n");
    }

    public final void setText(String value) {
        text = value;
    }
}
