/*
 * Shows PagedResult contacts in alphabetic sections of the contact_item layout and keeps a
 * QuickAlphabeticBar in step. The adapter copies the incoming list. buildIndex then maps each
 * section key from getSectionKey to the first position carrying it and hands that map to the bar;
 * setContacts repeats both steps and notifies the list. getView shows a section header only where
 * a row's key differs from the previous row's, so the contacts must already be ordered by key for
 * each letter to appear once. Rows load a contact photo from the system contacts provider or fall
 * back to a shared default avatar.
 */
package com.misato.adapters;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.model.PagedResult;
import com.misato.scrollModule.QuickAlphabeticBar;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List contacts;
	private ContactHolder holder;
	private HashMap letterIndex;
	private QuickAlphabeticBar alphabetBar = null;
	private Context context;
	private Bitmap defaultPhoto = null;
	
	/**
	 * alphabetBar must be non-null: buildIndex, called here, passes the new letter map to it.
	 */
	public ContactListAdapter(Context context,List list,QuickAlphabeticBar alphabetBar){
		if (list != null){
			contacts = new ArrayList(list);
		}else{
			contacts = new ArrayList();
		}
		
		this.context = context;

		this.alphabetBar = alphabetBar;
		
		buildIndex(list);
		
		// Decoded once and reused for every row without a photo.
		this.defaultPhoto = NetworkUtil.decodeRawBitmap(R.drawable.default_avatar, context); 
	}
	
	// upper-case first letter, or "#" when it is not a Latin letter
	public static String getSectionKey(String url) {
		// Examples: " bob" gives "B", while "42abc" and an empty or null url give "#"; only the
		// first non-blank character is tested.
		String key = "#";
		if (url == null)
			return key;
		if (url.trim().length() == 0)
			return key;
		String firstPhoneLetter = url.trim().substring(0, 1);
		char ch = firstPhoneLetter.charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		Matcher matcher = pattern.matcher(new StringBuilder().append(ch).toString());
		if (matcher.matches()) {
			key = new StringBuilder().append(ch).toString().toUpperCase();
		}
		return key;
	}
	
	// maps each section key to the first position that has it
	private void buildIndex(List list){
		if(this.letterIndex != null){
			this.letterIndex.clear();
		}
		
		letterIndex = new HashMap();
		
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				String url = ((PagedResult)list.get(i)).getUrl();
				String key = getSectionKey(url);
				// Only the first index per key is kept, e.g. keys A, A, B give {A=0, B=2}.
				if (!letterIndex.containsKey(key)) {
					letterIndex.put(key, i);
				}
			}
		}

		Set sectionLetters = this.letterIndex.keySet();
		ArrayList sectionList = new ArrayList(sectionLetters);
		Collections.sort(sectionList);

		this.alphabetBar.setLetterIndex(this.letterIndex);
	}
	
	/**
	 * Refills the adapter's own list rather than keeping newContacts, so later changes to the
	 * caller's list do not reach the adapter until the next call.
	 */
	public synchronized void setContacts(List newContacts) {
		if (contacts != null){
			contacts.clear();
			if (newContacts != null)
				contacts.addAll(newContacts);
		} else {
			if (newContacts != null){
				contacts = new ArrayList(newContacts);
			}else{
				contacts = new ArrayList();
			}
		}
		buildIndex(contacts);
		this.notifyDataSetChanged();
	}

	@Override
	public synchronized int getCount() {
		return contacts != null ? contacts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the contact.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		
		if (convertView == null ) {
			inflater = LayoutInflater.from(context);
			rowView = inflater.inflate(R.layout.contact_item, null);
			holder = new ContactHolder(this);
			holder.headerLayout = (RelativeLayout) rowView.findViewById(R.id.head_id);
			holder.nameView = (TextView) rowView.findViewById(R.id.userName);
			holder.callButton = (ImageButton) rowView.findViewById(R.id.contactPhone);
			holder.photoView = (ImageView) rowView.findViewById(R.id.contactImage);
			holder.labelView = (TextView) rowView.findViewById(R.id.contactDesc);
			
			rowView.setTag(holder);
		}else{
			holder = (ContactHolder) convertView.getTag();
			rowView = convertView;
		}
		if (contacts == null || contacts.size() <= 0 || contacts.size() <= position) return null;
		PagedResult contact = (PagedResult) contacts.get(position); 
		if (contact == null || this.holder == null) return null;
		
		if(contact.getTitle() == null){
			holder.nameView.setText(contact.getKeywords());
		}else{
			holder.nameView.setText(contact.getTitle());
		}
		
		// Only contacts with flags 1 show the call button; a new listener is attached on each
		// bind.
		if(contact.getFlags() != 1){
			holder.callButton.setVisibility(View.GONE);
		}else{
			holder.callButton.setVisibility(View.VISIBLE);
			holder.callButton.setOnClickListener(new ContactActionListener(this));
		}
		
		String currentKey = getSectionKey(((PagedResult) this.contacts.get(position)).getUrl());
		// Row 0 compares against " ", which getSectionKey never returns, so the first row always
		// shows its header.
		String previousKey = position - 1 >= 0 ? getSectionKey(((PagedResult) this.contacts.get(position - 1)).getUrl()) : " ";
		
		if (!previousKey.equals(currentKey)) {
			holder.headerLayout.setVisibility(View.VISIBLE);;
			holder.labelView.setVisibility(View.VISIBLE);
			holder.labelView.setText(currentKey);
		}else {
			holder.headerLayout.setVisibility(View.GONE);
			holder.labelView.setVisibility(View.GONE);
		}
		
		// A timestamp of 0 selects the default avatar; otherwise getPageIndex serves as the
		// contact id in the photo URI.
		if(0 == contact.getTimestamp()){
			holder.photoView.setImageBitmap(this.defaultPhoto);
		}else{
			Uri contactPhotoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getPageIndex());  
			// The photo stream is opened and decoded on the calling thread every time the row is
			// bound; a null result falls back to the default avatar.
			Bitmap photo = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactPhotoUri));  
			if (photo != null) { 
				holder.photoView.setImageBitmap(photo);
			}else{
				holder.photoView.setImageBitmap(this.defaultPhoto);
			}
		}
		
		return rowView;
	}

}
