/*
 * Holds one pan-and-zoom state that the views observing it share. The setters only store the value
 * and mark the target changed. The caller must call notifyObservers once after a batch of sets, or
 * no observer hears of them.
 */
package com.misato.imageZoom;

import java.util.Observable;

/**
 * Pan and zoom of an image: x and y are the fractions of the image width and height shown at the
 * centre of the view (0.5 is the middle), scale 1 fits the whole image. Observers are told on
 * notifyObservers after a change.
 */
public final class ZoomTarget extends Observable {
    private float x = 0.5f;
    private float y = 0.5f;
    private float scale = 1.0f;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public void setX(float x) {
        this.x = x;
        setChanged();
    }

    public void setY(float y) {
        this.y = y;
        setChanged();
    }

    public void setScale(float scale) {
        this.scale = scale;
        setChanged();
    }
}
