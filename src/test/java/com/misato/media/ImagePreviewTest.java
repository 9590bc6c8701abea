/*
 * Checks the two previews the chat opens, for a gallery image and for a camera photo. Before each
 * test, a bundled png is copied into three files under the app's external images directory. open
 * starts a preview with their paths and INDEX 3, and assertHandedOn checks that the latest
 * broadcast carries all three paths. Sending keeps the files made for sending; ViewBrowseImage
 * keeps the gallery image, while TakephotoActivity deletes the camera photo.
 */
package com.misato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.misato.R;
import com.misato.activity.TakephotoActivity;
import com.misato.activity.ViewBrowseImage;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The previews the chat opens for a picked image and a camera photo: send hands the three files
 * to the chat by broadcast, discard deletes the files made for sending.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private File image, send, icon;

	@Before
	public void files() throws Exception {
		File dir = new File(app.getExternalFilesDir(null), "images");
		dir.mkdirs();
		image = new File(dir, "photo.png");
		send = new File(dir, "send.png");
		icon = new File(dir, "icon.png");
		for (File file : new File[] { image, send, icon })
			Files.copy(new File("src/main/res/drawable/emoji_1.png").toPath(), file.toPath());
	}

	private <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(app, screen)
				.putExtra("SHOW_IMAGE_FILE", image.getPath()).putExtra("SEND_FILE", send.getPath())
				.putExtra("SHOW_ICON_FILE", icon.getPath()).putExtra("INDEX", 3)).setup().get();
	}

	private void assertHandedOn(String action) {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only the latest broadcast is checked, so it must be the one that send produced.
		Intent last = sent.get(sent.size() - 1);
		assertEquals(action, last.getAction());
		assertEquals(image.getPath(), last.getStringExtra("SHOW_IMAGE_FILE"));
		assertEquals(send.getPath(), last.getStringExtra("SEND_FILE"));
		assertEquals(icon.getPath(), last.getStringExtra("SHOW_ICON_FILE"));
	}

	@Test
	public void pickedImageIsSentOrDiscarded() {
		ViewBrowseImage preview = open(ViewBrowseImage.class);
		preview.findViewById(R.id.send1).performClick();
		assertHandedOn("broadcast.view_browse_image");
		assertTrue(preview.isFinishing());
		// The send and icon files stay on send, for the chat to use.
		assertTrue(send.exists() && icon.exists());

		preview = open(ViewBrowseImage.class);
		preview.findViewById(R.id.cancel1).performClick();
		assertTrue(preview.isFinishing());
		// Discarding deletes the two files made for sending.
		assertFalse(send.exists() || icon.exists());
		assertTrue("the gallery image stays", image.exists());
	}

	@Test
	public void cameraPhotoIsSentOrDiscarded() throws Exception {
		TakephotoActivity preview = open(TakephotoActivity.class);
		preview.findViewById(R.id.send).performClick();
		assertHandedOn("broadcast.takephoto");
		assertTrue(preview.isFinishing());
		assertFalse("the camera's photo is deleted", image.exists());
		assertTrue(send.exists() && icon.exists());

		// The photo was deleted by send, so it is recreated from the send copy before the discard
		// case.
		Files.copy(send.toPath(), image.toPath());
		preview = open(TakephotoActivity.class);
		// Counting before cancel lets the equality below prove that discarding broadcasts nothing.
		int broadcasts = shadowOf(app).getBroadcastIntents().size();
		preview.findViewById(R.id.cancel).performClick();
		assertTrue(preview.isFinishing());
		assertFalse(image.exists());
		assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
	}
}
