/*
 * Downloads a URL to Misato.apk in external storage and reports progress to a Handler. downloadApk
 * does the whole transfer in the calling thread. It sends what 1 with arg1 as the percent after
 * each chunk, what 2 when the stream ends, and what -1 with arg1 0 on failure. Calling
 * setDownloading(false) ends the copy loop early.
 */
package com.misato.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * apk下载类
 *
 */
public final class ApkDownloader {
	
	/**
	 * Receiver of every status message; when null, postStatus builds the message and drops it.
	 */
	Handler handler = null;
	
	/**
	 * downloadApk sets this true on entry; clearing it stops the copy and suppresses the
	 * completion message.
	 */
	boolean downloading = false;
	
	public ApkDownloader(Handler h) {
		
		handler = h;
	}
	
	private void postStatus(int what, int arg) {
		
		Message msg = new Message();
		
		msg.what = what;
		
		msg.arg1 = arg;
		
		if (handler != null)
			handler.sendMessage(msg);
	}
	
	public final void setDownloading(Boolean b) {
		
		downloading = b;
	}
	
	// 下载apk
    public final void downloadApk(String url) {
    	
    	downloading = true;
    	
    	HttpClient client = new DefaultHttpClient();
    	
    	HttpGet get = new HttpGet(url);
        
        FileOutputStream output = null;
        
        try {
        	
        	HttpResponse response = client.execute(get); 
            HttpEntity entity = response.getEntity();

            float cLength = entity.getContentLength();
            InputStream input = entity.getContent();
            
            if (input != null) {
            	
                File file = new File(Environment.getExternalStorageDirectory(), "Misato.apk");
    
                // FileOutputStream truncates any existing Misato.apk, so a new download always
                // replaces the previous file.
                output = new FileOutputStream(file);
                
                int count = 0;
                
                byte[] buffer = new byte[1024];
                
                float total = 0;
                
                // The flag is tested after each read, so the chunk read just after cancelling is
                // not written.
                while ((count = input.read(buffer)) != -1 && downloading) {
                	
                    output.write(buffer, 0, count); 
                    total += count;
                    // Percent of the declared entity length, e.g. 1024 of 4096 bytes gives 25, and
                    // 4096 of 4096 gives 100.
                    int progress = (int) ((total * 100) / cLength);
                    
                    postStatus(1, progress);
                }
            }
            
            // Without a content stream no file was written: that is an error, not a download.
            if (output == null) {
            	
            	postStatus(-1, 0);
            }
            else if (downloading) {
            	
            	// Reached only when the stream ran out with the flag still set; a cancelled
            	// download sends neither 2 nor -1.
            	postStatus(2, 0);
            }
            
            if (output != null) {
            	
            	output.flush();
            	output.close();
            }
        }
        catch (Exception e) {
        	
        	// Any failure, including one during flush or close, is reported as -1 with arg1 0.
        	postStatus(-1, 0);
        }
    }

}
