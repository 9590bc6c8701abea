/*
 * Mutable record of one download: title, source url, target file path, version, size, progress and
 * a finished flag. The setters store values as given, with no range checks. Progress is not
 * bounded by size, and finished is not derived from progress, so callers must keep them
 * consistent.
 */
package com.misato.model;

public final class DownloadTask {
    private String title;
    private String url;
    private String filePath;
    private String version;
    /**
     * Held as an int, so values above 2147483647 cannot be stored.
     */
    private int size;
    private int progress;
    private boolean finished;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final void setFinished(boolean value) {
        finished = value;
    }

    public final void setSize(int value) {
        size = value;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String value) {
        url = value;
    }

    public final void setProgress(int value) {
        progress = value;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String value) {
        filePath = value;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String value) {
        version = value;
    }

    public final int getSize() {
        return size;
    }

    public final int getProgress() {
        return progress;
    }

    public final boolean getFinished() {
        return finished;
    }
}
