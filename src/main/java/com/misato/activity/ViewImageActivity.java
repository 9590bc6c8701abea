/*
 * Sets up an ImageZoomView whose touch listener pans and zooms a shared ZoomTarget, then either
 * shows a local image at once or starts ImageDownloadThread. That thread runs downloadImage, which
 * streams the response to imagePath and posts progress codes to DownloadProgressHandler3. maxSize
 * and downloadedSize are written on the download thread and read by the handler on the main
 * thread.
 */
package com.misato.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misato.R;
import com.misato.imageZoom.ImageZoomView;
import com.misato.imageZoom.SimpleZoomListener;
import com.misato.imageZoom.ZoomTarget;
import com.misato.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Shows a chat image with pan and zoom. With DOWNLOAD "1" the image is already on the phone;
 * otherwise it is downloaded from DOWNLOAD_FILEPATH into the root dir, the folder ID, under the
 * name it has on the server, while the small image is shown. The chat learns the path from
 * broadcast.imageView (INDEX); a secret image (SMSTYPE 3) also starts its destruction.
 */
public class ViewImageActivity extends BaseActivity {
	ProgressBar progressBar;
	TextView progressText;
	View saveButton;
	View controlsView;
	View rootView;
	boolean controlsHidden;
	int maxSize;
	int downloadedSize;
	String saveDir;
	String fileName;
	String index;
	String mediaType;
	boolean autoFinish;
	/**
	 * The image to show: the local file, or where the download is saved.
	 */
	String imagePath;
	private ImageZoomView zoomView;
	private DownloadProgressHandler3 handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageview);
		zoomView = (ImageZoomView) findViewById(R.id.zoomView);
		ZoomTarget zoomTarget = new ZoomTarget();
		// The zoom listener and the view share one ZoomTarget, so touch changes show up in the
		// view.
		SimpleZoomListener zoomListener = new SimpleZoomListener(new ImageZoomToggleListener(this));
		zoomListener.setZoomTarget(zoomTarget);
		zoomView.setZoomTarget(zoomTarget);
		zoomView.setOnTouchListener(zoomListener);
		rootView = zoomView;
		controlsView = findViewById(R.id.title_layout);
		progressBar = (ProgressBar) findViewById(R.id.down_pb);
		progressText = (TextView) findViewById(R.id.tv);
		saveButton = findViewById(R.id.btn_save);
		saveButton.setOnClickListener(new ImageSaveClickListener(this));
		handler = new DownloadProgressHandler3(this);

		Intent intent = getIntent();
		String path = intent.getStringExtra("DOWNLOAD_FILEPATH");
		saveDir = intent.getStringExtra("ID");
		index = intent.getStringExtra("INDEX");
		mediaType = intent.getStringExtra("SMSTYPE");
		autoFinish = intent.getBooleanExtra("ISDESTROY", false);
		// Keeps everything after the last slash, so ".../img/abc.jpg" gives "abc.jpg"; with no
		// slash lastIndexOf is -1 and the whole path is kept.
		fileName = path.substring(path.lastIndexOf('/') + 1);
		if ("1".equals(intent.getStringExtra("DOWNLOAD"))) {
			imagePath = path;
			// Only the local case enables save here.
			saveButton.setEnabled(true);
			// hideProgress also decodes and shows imagePath, so here it both clears the bar and
			// draws the image.
			hideProgress();
		} else {
			// The extra key is read as spelled; a missing or unreadable small image decodes to
			// null and the view is left empty.
			Bitmap small = BitmapFactory.decodeFile(intent.getStringExtra("SAMLL_IMAGE_PATH"));
			if (small != null) {
				zoomView.setImage(small);
			}
			// getRootDir() and the ID are joined with no separator, so with a root of "/x/" and ID
			// "42" this gives "/x/42/abc.jpg".
			imagePath = FileUtils.getRootDir() + saveDir + File.separator + fileName;
			new ImageDownloadThread(this, path, imagePath).start();
		}
	}

	/**
	 * Hides the progress and shows the image, if there is one at imagePath.
	 */
	void hideProgress() {
		progressBar.setVisibility(View.GONE);
		progressText.setVisibility(View.GONE);
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		if (bitmap != null) {
			zoomView.setImage(bitmap);
		}
	}

	/**
	 * Runs on ImageDownloadThread and reports to the handler: 0 size known, 1 progress, 2 done, 3
	 * failed (then rethrows).
	 */
	void downloadImage(String url, String savePath) throws ClientProtocolException, IOException {
		File file = new File(savePath);
		// Creates the ID folder and any parents before anything is written.
		file.getParentFile().mkdirs();
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			// Any status but 200 reports 3 and returns without writing a file or throwing.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				handler.sendEmptyMessage(3);
				return;
			}
			HttpEntity entity = response.getEntity();
			// getContentLength is -1 when the server sends no length, and the cast keeps that -1;
			// bodies over Integer.MAX_VALUE bytes wrap.
			maxSize = (int) entity.getContentLength();
			handler.sendEmptyMessage(0);
			InputStream input = entity.getContent();
			FileOutputStream output = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int count;
				// Reads at most 4096 bytes per call; each chunk adds to downloadedSize and posts
				// message 1, so a 10000-byte image gives at least three progress messages.
				while ((count = input.read(buffer)) != -1) {
					output.write(buffer, 0, count);
					downloadedSize += count;
					handler.sendEmptyMessage(1);
				}
			} finally {
				// Both streams close even when a read or write fails, before the outer catch runs.
				output.close();
				input.close();
			}
			handler.sendEmptyMessage(2);
		} catch (IOException e) {
			// The partly written file is removed so that no broken image is left at imagePath.
			file.delete();
			handler.sendEmptyMessage(3);
			// Rethrown after reporting 3, so the caller sees the exception as well.
			throw e;
		}
	}
}
