/*
 * Copies the image at the activity's imagePath into the public pictures folder under the
 * activity's fileName, then tells the user by toast whether a file of that name already existed,
 * the copy worked, or it failed.
 */
package com.misato.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.FileUtils;

import java.io.File;
import java.io.IOException;

// Copies the shown image into the phone's pictures folder
final class ImageSaveClickListener implements View.OnClickListener {
	final ViewImageActivity activity;

	ImageSaveClickListener(ViewImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.fileName);
		// An existing file is left untouched, so saving the same name twice never overwrites it.
		if (target.exists()) {
			Toast.makeText(activity, activity.getString(R.string.img_isExist), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// The pictures folder may not exist yet; the result of mkdirs is not checked, so a
			// failure here only surfaces if the copy then throws IOException.
			target.getParentFile().mkdirs();
			FileUtils.copyFile(new File(activity.imagePath), target);
			Toast.makeText(activity, activity.getString(R.string.img_save_success), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(activity, activity.getString(R.string.img_save_failer), Toast.LENGTH_SHORT).show();
		}
	}
}
