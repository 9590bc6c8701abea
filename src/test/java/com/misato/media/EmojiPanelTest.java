/*
 * Checks the emoji panel layout against EmojiManager: the singleton loads emoji pages at start, a
 * grid cell inserts its code text under an ImageSpan, and toSpannableSized renders only known
 * codes. The delete cell removes a whole code, then single characters. The second test builds a
 * separate manager through reflection to check how emojis fill pages.
 */
package com.misato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.misato.R;
import com.misato.contacts.Waits;
import com.misato.emoji.EmojiItem;
import com.misato.emoji.EmojiManager;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {
	@Test
	public void panelInsertsEmojiThatRenders() throws Exception {
		// The singleton loads in the background at start, so the test polls until it has pages.
		assertTrue("emoji list loaded at start", Waits.until(5, () -> !EmojiManager.getInstance().pages.isEmpty()));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View panel = LayoutInflater.from(activity).inflate(R.layout.custom_facerelativelayout, null);
		activity.setContentView(panel);

		View faces = panel.findViewById(R.id.faceLayout1);
		panel.findViewById(R.id.imageView1).performClick();
		assertEquals(View.VISIBLE, faces.getVisibility());
		// Lets the pager create its first grid page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		GridView grid = findGrid((android.view.ViewGroup) panel.findViewById(R.id.viewPager1));
		EditText edit = (EditText) panel.findViewById(R.id.editText1);
		edit.setText("hi");
		grid.performItemClick(null, 0, 0);
		// Cell 0 appends its code text [smile] after "hi" and covers it with one ImageSpan.
		assertEquals("hi[smile]", edit.getText().toString());
		assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);

		Spanned shown = EmojiManager.getInstance().toSpannableSized(activity, edit.getText().toString() + "[nope]", 40, 40);
		ImageSpan[] spans = shown.getSpans(0, shown.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		// In "hi[smile][nope]" the span covers 2 to 9, the seven characters of [smile]; the
		// unknown [nope] stays plain text.
		assertEquals(2, shown.getSpanStart(spans[0]));
		assertEquals(9, shown.getSpanEnd(spans[0]));

		// The delete key (cell 20) removes the whole emoji, then one plain character.
		edit.setSelection(edit.length());
		grid.performItemClick(null, 20, 20);
		assertEquals("hi", edit.getText().toString());
		grid.performItemClick(null, 20, 20);
		assertEquals("h", edit.getText().toString());
	}

	/**
	 * Returns the pager's first GridView child, and fails if the pager has not created one yet.
	 */
	private static GridView findGrid(android.view.ViewGroup pager) {
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i) instanceof GridView)
				return (GridView) pager.getChildAt(i);
		throw new AssertionError("no emoji page shown");
	}

	/** 20 emojis fill exactly one page: 20 cells and the delete key, no blank page after it. */
	@Test
	public void fullPageGivesNoBlankPage() throws Exception {
		// A new instance made through the private constructor avoids the singleton's loaded state,
		// so loadEmojis runs fresh.
		Constructor<EmojiManager> create = EmojiManager.class.getDeclaredConstructor();
		create.setAccessible(true);
		EmojiManager manager = create.newInstance();
		manager.loadEmojis(RuntimeEnvironment.getApplication());
		assertEquals(1, manager.pages.size());
		List page = (List) manager.pages.get(0);
		assertEquals(21, page.size());
		// Index 20, the 21st item, must be the delete key.
		assertEquals(R.drawable.face_del_icon_selector, ((EmojiItem) page.get(20)).getResId());
	}
}
