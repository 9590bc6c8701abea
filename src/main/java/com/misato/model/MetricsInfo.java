/*
 * Mutable holder of a label and six int layout values: width, height, columns, rows, padding and
 * offset. Nothing is validated or derived; rows and columns are not computed from width and
 * height. Every int stays 0 and the label stays null until its setter runs.
 */
package com.misato.model;

public final class MetricsInfo {
    private String label;
    private int width;
    private int height;
    private int columns;
    private int padding;
    private int rows;
    private int offset;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final int getColumns() {
        return columns;
    }

    public final void setColumns(int value) {
        columns = value;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setPadding(int value) {
        padding = value;
    }

    public final int getRows() {
        return rows;
    }

    public final void setRows(int value) {
        rows = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final String getLabel() {
        return label;
    }
}
