/*
 * Declares one callback, onTap, which takes no arguments.
 */
package com.misato.imageZoom;

/**
 * Told by SimpleZoomListener when the zoomed image is tapped.
 */
public interface ZoomListener {
    void onTap();
}
