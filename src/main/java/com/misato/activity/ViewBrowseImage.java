/*
 * Reads the same three path extras as TakephotoActivity, decodes and shows the image file, and
 * hands the activity to its delete and send listeners, which read the path fields. Unlike
 * TakephotoActivity it keeps no bitmap reference, so nothing is recycled when it is destroyed.
 */
package com.misato.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.misato.R;

/**
 * Preview of a picked gallery image before it is sent: send hands the files to the chat, cancel
 * deletes the copies made for sending.
 */
public class ViewBrowseImage extends BaseActivity {
	String showImageFile;
	String sendFile;
	String showIconFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_browse_image);
		Intent intent = getIntent();
		showImageFile = intent.getStringExtra("SHOW_IMAGE_FILE");
		sendFile = intent.getStringExtra("SEND_FILE");
		showIconFile = intent.getStringExtra("SHOW_ICON_FILE");
		((ImageView) findViewById(R.id.imageView1)).setImageBitmap(BitmapFactory.decodeFile(showImageFile));
		findViewById(R.id.cancel1).setOnClickListener(new ViewBrowseDeleteListener(this));
		findViewById(R.id.send1).setOnClickListener(new ViewBrowseShareListener(this));
	}
}
