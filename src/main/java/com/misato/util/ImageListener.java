/*
 * Callback receiving an image id, its drawable and a path string.
 */
package com.misato.util;

import android.graphics.drawable.Drawable;

public interface ImageListener {
    void onImageReady(Integer id, Drawable drawable, String path);
}
