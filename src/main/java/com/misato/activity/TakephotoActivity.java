/*
 * Reads three file paths from the intent extras, shows the image file, and gives cancel and send
 * listeners that hold this activity and read its path fields. tempPath starts as the shown image
 * path.
 */
package com.misato.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.misato.R;

/**
 * Preview of a camera photo before it is sent. The photo itself is a temporary file: send and
 * close both delete it, send after handing the copies made for sending to the chat.
 */
public class TakephotoActivity extends BaseActivity {
	String tempPath;
	String showImageFile;
	String sendFile;
	String showIconFile;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.takephoto);
		Intent intent = getIntent();
		showImageFile = intent.getStringExtra("SHOW_IMAGE_FILE");
		sendFile = intent.getStringExtra("SEND_FILE");
		showIconFile = intent.getStringExtra("SHOW_ICON_FILE");
		tempPath = showImageFile;
		// The decoded bitmap is kept in a field so that onDestroy can pass it to
		// BitmapRecycleThread.
		bitmap = BitmapFactory.decodeFile(showImageFile);
		((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
		findViewById(R.id.cancel).setOnClickListener(new TakePhotoCloseListener(this));
		findViewById(R.id.send).setOnClickListener(new TakePhotoShareListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling runs on its own thread after the activity is torn down.
		new BitmapRecycleThread(this, bitmap).start();
	}
}
