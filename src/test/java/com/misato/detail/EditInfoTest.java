/*
 * Checks the profile-editing screen through two paths. One test takes a camera photo, edits the
 * name and signature, and saves. The other picks a gallery image that no longer exists. The camera
 * app is played by writing the decoded test photo to the path the capture intent names and
 * returning RESULT_OK with receiveResult. After saving, the first test reads the PERSONINFO table
 * directly and checks the application's current person and the last broadcast sent.
 */
package com.misato.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import com.misato.R;
import com.misato.activity.EditInfoActivity;
import com.misato.bean.ContactCardBean;
import com.misato.chat.ChatTest;
import com.misato.contacts.FakeContactsProvider;
import com.misato.db.DatabaseHelper;
import com.misato.util.ContactApplications;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {
	@Test
	public void savesTheCardWithACameraAvatar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Set before the activity is built, so its setup already sees mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ContactCardBean card = new ContactCardBean();
		card.setFullName("Lea");
		card.setPhoneNum("13300000001");
		EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class,
				new Intent(app, EditInfoActivity.class).putExtra("contactCardBean", card)).setup().get();
		assertEquals("Lea", ((EditText) activity.findViewById(R.id.txtName)).getText().toString());

		// The photo menu, then the camera writes its picture where it was told.
		activity.findViewById(R.id.txtPhoto).performClick();
		// The photo menu is the latest dialog; its take-photo item starts the capture intent read
		// on the next line.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.photo_dialog_takephoto).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The output Uri carried by the capture intent gives the path where the picture must be
		// written before the result is delivered.
		File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(shot);
		out.write(Base64.decode(FakeContactsProvider.PHOTO, 0));
		out.close();
		// Delivers RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT does.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

		((EditText) activity.findViewById(R.id.txtName)).setText("Lea Wu");
		((EditText) activity.findViewById(R.id.txtSignature)).setText("hi");
		activity.findViewById(R.id.headerview_btnContact).performClick();

		// The saved card is expected in the row with ID 0, holding the edited name, the original
		// phone, the signature and an avatar path.
		Cursor row = new DatabaseHelper(app).getReadableDatabase()
				.rawQuery("SELECT FULLNAME, PHONENUM, SIGNATURE, HEADURL FROM PERSONINFO WHERE ID = 0", null);
		assertTrue(row.moveToFirst());
		assertEquals("Lea Wu", row.getString(0));
		assertEquals("13300000001", row.getString(1));
		assertEquals("hi", row.getString(2));
		String avatar = row.getString(3);
		row.close();
		// The stored avatar path must end in c.jpg and point at a file that exists.
		assertTrue(avatar.endsWith("c.jpg") && new File(avatar).exists());
		assertEquals("Lea Wu", ((ContactApplications) app).getCurrentPerson().getDisplayName());
		// Takes the most recent broadcast, since the application may have sent others earlier.
		Intent changed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("com.fragment.myInfo_Change", changed.getAction());
		assertEquals("Lea Wu", ((ContactCardBean) changed.getSerializableExtra("ContactCardBean")).getFullName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPickedPictureTheGalleryNoLongerHasIsNotUsed() {
		Application app = RuntimeEnvironment.getApplication();
		// Registers ChatTest.Gallery under the authority "gallery", so the picked content Uri
		// below resolves to that provider.
		Robolectric.setupContentProvider(ChatTest.Gallery.class, "gallery");
		EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class,
				new Intent(app, EditInfoActivity.class)).setup().get();
		activity.findViewById(R.id.txtPhoto).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.photo_dialog_browse).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The Uri names gone.png under the files directory, a file that is never created. The
		// screen therefore shows the can-not-get-path toast, keeps the take_photo label and stays
		// open.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery" + new File(app.getFilesDir(), "gone.png").getPath())));

		assertEquals(app.getString(R.string.can_not_get_image_file_path), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.take_photo), ((android.widget.TextView) activity.findViewById(R.id.txtPhoto)).getText().toString());
		assertFalse(activity.isFinishing());
	}
}
