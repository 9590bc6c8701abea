/*
 * Feeds the duplicate-groups list from a List of TypeData. Each row shows a title chosen by group
 * type, the members' names joined by commas, and the first member's photo. Photos are decoded on
 * the calling thread inside getView and cached by contact id until release. handleScrollState
 * pauses decoding during a fling, and resume redraws once afterwards.
 */
package com.misato.contacts.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misato.R;
import com.misato.contacts.bean.Person;
import com.misato.contacts.bean.TypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The groups of duplicate contacts: what they share, their names and the first one's photo.
 * Photos are not read while the list flings or the screen is paused.
 */
public final class ContactListAdapter extends BaseAdapter {
	private final Context context;
	private List groups = new ArrayList();
	/**
	 * Cache of decoded photos keyed by personId; only release empties it.
	 */
	private final HashMap photos = new HashMap();
	private boolean paused = false;

	public ContactListAdapter(Context context) {
		this.context = context;
	}

	public final void setData(List groups) {
		this.groups = groups;
	}

	public final void handleScrollState(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			// Any other state, idle or touch scroll included, resumes.
			pause();
		} else {
			resume();
		}
	}

	public final void pause() {
		paused = true;
	}

	public final void resume() {
		if (paused) {
			paused = false;
			// Redraws only when something was skipped while paused, so rows that showed the
			// placeholder get their photos.
			notifyDataSetChanged();
		}
	}

	/**
	 * Frees the photos.
	 */
	public final void release() {
		// Recycled bitmaps cannot be drawn again, so call this only once the list no longer shows
		// them.
		for (Object bitmap : photos.values()) {
			((Bitmap) bitmap).recycle();
		}
		photos.clear();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.same_contact_item, null);
		TypeData group = (TypeData) groups.get(position);
		// Types 3 and 4 get the same-number title, 0 gets the result title, and any other type
		// gets the same-name title.
		int type = group.typeId;
		((TextView) row.findViewById(R.id.title)).setText(type == 3 || type == 4 ? R.string.title_same_number
				: type == 0 ? R.string.title_result : R.string.title_same_name);
		StringBuilder names = new StringBuilder();
		for (Person person : (List<Person>) group.values) {
			names.append(names.length() > 0 ? ", " : "").append(person.name);
		}
		((TextView) row.findViewById(R.id.message_names)).setText(names);
		ImageView photo = (ImageView) row.findViewById(R.id.avatar);
		// Reset first, because a reused row may still show another group's photo.
		photo.setImageResource(R.drawable.contact1);
		// Expects every group to hold at least one person.
		Person first = (Person) group.values.get(0);
		if (first.photoId > 0 && !paused) {
			Bitmap bitmap = (Bitmap) photos.get(Integer.valueOf(first.personId));
			if (bitmap == null) {
				// Decoded once per contact. A failed decode leaves the placeholder and, since it
				// is not cached, is tried again on the next draw.
				bitmap = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(
						context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, first.personId)));
				if (bitmap != null) {
					photos.put(Integer.valueOf(first.personId), bitmap);
				}
			}
			if (bitmap != null) {
				photo.setImageBitmap(bitmap);
			}
		}
		return row;
	}
}
