/*
 * Calls ViewImageActivity.downloadImage with the URL and save path fixed at construction, so the
 * blocking download stays off the caller's thread.
 */
package com.misato.activity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

// Runs the image download in the background
final class ImageDownloadThread extends Thread {
    private final String savePath;
    private final String url;
    final ViewImageActivity activity;

    ImageDownloadThread(ViewImageActivity viewimageactivity, String url, String savePath) {
        activity = viewimageactivity;
        this.url = url;
        this.savePath = savePath;
    }

    public final void run() {
        try {
            activity.downloadImage(url, savePath);
        } catch (ClientProtocolException clientprotocolexception) {
            // Protocol and I/O failures are only printed; this catch sends no message to the
            // handler.
            clientprotocolexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }
}
