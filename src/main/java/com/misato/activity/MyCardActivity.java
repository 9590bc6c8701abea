/*
 * Shows the user's card. The launcher icon is cut to a centred square, masked into a circle and
 * shown as the avatar, and the stored username is shown below it.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.misato.R;
import com.misato.util.NetworkUtil;

/**
 *  Implements My Card function.
 */
public class MyCardActivity extends BaseActivity {
	private ImageView avatar;
	private TextView usernameView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.mycard);

		ImageButton backBtn = (ImageButton) findViewById(R.id.backButton);
		backBtn.setOnClickListener(new CloseClickListener(this));

		avatar = (ImageView) findViewById(R.id.avatar);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		
		
		
		int oldWidth = bmp.getWidth();
		int oldHeight = bmp.getHeight();
		
		int newWidth = oldWidth;
		int newHeight = oldHeight;
		
		float left = 0;
		float top = 0;
		float right = 0;
		float bottom = 0;
		float round = 0;
		
		// Crop to a square and clip it with a round mask
		if ( oldWidth <= oldHeight ) {
			// The square side is the shorter dimension. A 120x80 icon gives left = 20, right =
			// 100, bottom = 80, round = 40 and an 80x80 output. Halves use integer division, so an
			// odd side of 75 gives a radius of 37.
			round = oldWidth / 2;
			right = oldWidth;
			bottom = oldWidth;
			newHeight = oldWidth;
		} else {
			round = oldHeight / 2;
			left = (oldWidth - oldHeight) / 2;
			newWidth = oldHeight;
			right = oldWidth - left;
			bottom = oldHeight;
		}
		
		Bitmap output = Bitmap.createBitmap(newWidth, newHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;  //Background color
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		final Rect dst = new Rect(0, 0, newWidth, newHeight);
		final RectF rectF = new RectF(dst);		

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// A corner radius of half the side makes the rounded rectangle a circle.
		canvas.drawRoundRect(rectF, round, round, paint);

		// SRC_IN keeps icon pixels only where the mask was drawn, so the corners stay transparent
		// from drawARGB(0, 0, 0, 0).
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bmp, src, dst, paint);
		
		// By this point the source has been drawn into output and is not used again.
		if (null != bmp && !bmp.isRecycled()) {
			bmp.recycle();
		}
		System.gc();

		avatar.setImageBitmap(output);

		usernameView = (TextView) findViewById(R.id.username);
		SharedPreferences preferences = NetworkUtil.getPreferences(
				this, "account");
		// With no stored account, the sentinel '##@@##' is shown as the name.
		String username = preferences.getString("username", "##@@##");
		usernameView.setText(username);
	}
}
