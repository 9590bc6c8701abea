/*
 * Looks up phone contacts through the Android contacts provider and packs each match into a
 * PagedResult whose generic fields are reused. Title holds the display name, pageIndex the contact
 * id, url the sort key, timestamp the photo id or an icon resource id, total the starred flag, and
 * keywords and nextToken the number. Numbers are cleaned with NetworkUtil's stripFormatting, some
 * first with normalizePhoneNumber, and matched through buildPhoneWhereClause, which tolerates
 * spaces, hyphens and a +86 prefix in stored values. A lazily created singleton fills a
 * special-number list that getContactByNumber checks before querying. Provider errors are caught,
 * so callers get null, an empty list or a partly filled result.
 */
package com.misato.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.misato.R;
import com.misato.model.PagedResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人助手类  辅助客户端API调用联系人系统数据
 */
public final class ContactHelper {
	
	/**
	 * 静态实例
	 */
	public static ContactHelper instance = null;
	
	/**
	 * 获取实例
	 */
	public static ContactHelper getInstance() {
		
		// Created on first call; creation also rebuilds the static specialNumbers list.
		if (instance == null)
			instance = new ContactHelper();
		
		return instance;
	}
	
	/**
	 * Filled by the private constructor; getContactByNumber scans it in order and stops at the
	 * first exact match.
	 */
	private static List specialNumbers = null;
	
	/**
	 * 私有构造器
	 */
	private ContactHelper() {
		
		// Holds SpecialNumber objects, each linking a number to a name string and an icon
		// drawable; entries added here are answered without a provider query.
		specialNumbers = new ArrayList();
		
		SpecialNumber credit = new SpecialNumber(this);
		credit.number = "40040040088";
		credit.iconResId = R.drawable.bank;
		credit.nameResId = R.string.special_number_creditcard;
		specialNumbers.add(credit);
	}
	
	/**
	 * 更具电话号码获得联系人姓名
	 */
    public static String getContactNameByPhone(Context context, String number)  {

        String name = null;
        
        // Any number containing +86 loses its first three characters, e.g. '+86123456' becomes
        // '123456'; the where clause adds the prefix back as one of its alternatives.
        if (number.contains("+86")) {
       	 
       	 number = number.substring(3);
        }
        
        number = NetworkUtil.getInstance().stripFormatting(number);
        
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Only the display name is projected, so column 0 of the first matching row is the result,
        // and null when no row matches.
        String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME };
        
        String selection = buildPhoneWhereClause(number);

        Cursor cursor = null;
        
        try {
       	 
            cursor = context.getContentResolver().query(uri,projection,selection,null,null);

            if (cursor == null) {
            	
                return null;
            }
            
            if (cursor.moveToFirst()) {
            	
                name = cursor.getString(0);
            }

            return name;
        }
        catch (Exception e) {
       	 
       	 	// Errors are logged and fall through to the final return null; the finally block still
       	 	// closes the cursor.
       	 	e.printStackTrace();
        }
        finally {
       	 
       	 	if (cursor != null)
       	 		cursor.close();
        }
       
        return null; 
    }
    
    /**
     * Builds a WHERE fragment on data1, the column Phone rows keep their number in, with four
     * alternatives joined by OR. The stored value with spaces removed must equal the number or
     * '+86' plus the number, or the same with hyphens removed. For '123' it yields replace(data1,'
     * ','') = '123' or replace(data1,' ','') = '+86123' or replace(data1,'-','') = '123' or
     * replace(data1,'-','') = '+86123'. Callers adding other conditions must wrap it in
     * parentheses.
     */
    public static String buildPhoneWhereClause(String phoneNumber) {
   	 
   	 StringBuilder whereBuilder = new StringBuilder();
   	 
   	 // 忽略空格
   	 whereBuilder.append("replace(data1,' ','') = ").append(quoteLiteral(phoneNumber)).append(" ");
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(data1,' ','') = ").append(quoteLiteral("+86" + phoneNumber)).append(" ");
   	 
   	 // 忽略-号
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(data1,'-','') = ").append(quoteLiteral(phoneNumber)).append(" ");
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(data1,'-','') = ").append(quoteLiteral("+86" + phoneNumber));
   	 
   	 return whereBuilder.toString();
    }
    
    /**
     * Wraps the value in single quotes and doubles embedded quotes, so O'x becomes 'O''x';
     * String.valueOf turns null into the text null, which is then compared literally.
     */
    private static String quoteLiteral(String value) {
   	 
   	 return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    
    /**
     * Same four alternatives as buildPhoneWhereClause, but on the caller's column; columnName is
     * appended verbatim and only the number values are escaped.
     */
    public static String buildPhoneMatchClause(String columnName, String phoneNumber) {
   	 
   	 StringBuilder whereBuilder = new StringBuilder();
   	 
   	 // 忽略空格
   	 whereBuilder.append("replace(").append(columnName).append(",' ','') = ").append(quoteLiteral(phoneNumber)).append(" ");
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(").append(columnName).append(",' ','') = ").append(quoteLiteral("+86" + phoneNumber)).append(" ");
   	 
   	 // 忽略-号
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(").append(columnName).append(",'-','') = ").append(quoteLiteral(phoneNumber)).append(" ");
   	 whereBuilder.append("or ");
   	 whereBuilder.append("replace(").append(columnName).append(",'-','') = ").append(quoteLiteral("+86" + phoneNumber));
   	 
   	 return whereBuilder.toString();
    }
    
    // 获取所有联系人资料
	public static ArrayList getAllContacts(Context context){
			
			// Each row becomes a new PagedResult. The list is never null: it stays empty or partly
			// filled if the query gives no cursor or throws midway.
			PagedResult oneContact = null;
		 
			ArrayList resultList = new ArrayList();
			
			Cursor resultCursor = null;
			Uri uri = ContactsContract.Contacts.CONTENT_URI;
			
			String[] projection = new String[] { 
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.SORT_KEY_PRIMARY,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.Contacts.STARRED, };

			// Only contacts with at least one phone number are listed, in primary sort-key order.
			final String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 " ;
			String sortOrder = ContactsContract.Contacts.SORT_KEY_PRIMARY;
			
			try {
				
				resultCursor = context.getContentResolver().query(uri,projection,selection,null,sortOrder);
				
				if (resultCursor == null) {
					
					return resultList;
				}

				while (resultCursor.moveToNext()) {

					oneContact = new PagedResult();
					
					// Column indices follow the projection order above, so reordering the
					// projection means updating these reads.
					int contactId = resultCursor.getInt(0);
					String displayName = resultCursor.getString(1);
					String sortKey = resultCursor.getString(2);
					int photoId = resultCursor.getInt(3);
					int isFavorite = resultCursor.getInt(4);
					
					oneContact.setPageIndex(contactId);
					oneContact.setTitle(displayName);
					oneContact.setUrl(sortKey);
					oneContact.setTimestamp((long)photoId);
					// The starred flag lands in total and the photo id in timestamp, matching the
					// field use of the phone lookups below.
					oneContact.setTotal(isFavorite);
					resultList.add(oneContact);
				}

				return resultList;
			}
			catch (Exception ex){
				
				ex.printStackTrace();
			}
			finally{
				
				if (resultCursor != null) {
					
					resultCursor.close();
				}
			}
			
			return resultList;
	  }
	
	// 根据联系人ID获取联系人信息
	public synchronized PagedResult getContactById(Context context, int contactId){
		
		// Ids of zero or below return null without touching the provider.
		if (contactId <= 0 ) {
			
			return null;
		}
		
		PagedResult oneContact = null;
		
		Cursor resultCursor = null;
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		
		String[] projection = new String[] { 
		ContactsContract.CommonDataKinds.Phone._ID,
		ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
		ContactsContract.CommonDataKinds.Phone.NUMBER,
		ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
		ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
		ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
		ContactsContract.CommonDataKinds.Phone.STARRED, };

		// contactId is an int, so the concatenated condition holds only digits.
		String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;
		String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc";

		try {
			
			resultCursor = context.getContentResolver().query(uri,projection,selection,null,sortOrder);
			
			if (resultCursor == null) {
				
				return null;
			}

			// A contact with several numbers has several Phone rows; only the first in sort order
			// is used, and its stripped number fills both keywords and nextToken.
			if (resultCursor.moveToNext()) {
				
				oneContact = new PagedResult();

				String displayName = resultCursor.getString(1);
				String tmpAddress = resultCursor.getString(2);
				String sortKey = resultCursor.getString(3);
				int oContactId = resultCursor.getInt(4);
				Long photoId = resultCursor.getLong(5);
				int isFavorite = resultCursor.getInt(6);
				
				// 去除分隔符
				String address = NetworkUtil.getInstance().stripFormatting(tmpAddress);
				
				oneContact.setTitle(displayName);
				oneContact.setKeywords(address);
				oneContact.setNextToken(address);
				oneContact.setPageIndex(oContactId);
				oneContact.setTotal(isFavorite);
				oneContact.setTimestamp(photoId.longValue());
				oneContact.setUrl(sortKey);
			}

			return oneContact;
		}
		catch (Exception ex){
			
			ex.printStackTrace();
		}
		finally{
			
			if (resultCursor != null) {
				
				resultCursor.close();
			}
		}
	
		return oneContact;
	}
    
	// 根据电话号码和人名获取联系人信息
	public synchronized PagedResult getContactByPhoneAndName(Context context, String phoneNumber, String name){
		
		if (TextUtils.isEmpty(phoneNumber)) {
			
			return null;
		}
		
		// Normalised first, then stripped, the same order getContactsByPhone uses before building
		// the where clause.
		String number = NetworkUtil.getInstance().normalizePhoneNumber(phoneNumber);	
		number = NetworkUtil.getInstance().stripFormatting(number);
		
		PagedResult oneContact = null;
		
		Cursor resultCursor = null;
		
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		
		String[] projection = new String[] { 
				ContactsContract.CommonDataKinds.Phone._ID,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
				ContactsContract.CommonDataKinds.Phone.STARRED, };
	
		// 人名作为参数绑定
		String selection = "(" + buildPhoneWhereClause(number) + ") and " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?";
		// The parentheses around the phone clause keep its ORs from bypassing the name condition.
		String[] selectionArgs = { name };
		String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc"; 

		try {
			
			resultCursor = context.getContentResolver().query(uri,projection,selection,selectionArgs,sortOrder);
			
			if (resultCursor == null) {
				
				return null;
			}
	
			if (resultCursor.moveToNext()) {
				
				oneContact = new PagedResult();
	
				resultCursor.getString(2);
				String sortKey = resultCursor.getString(3);
				int oContactId = resultCursor.getInt(4);
				Long photoId = resultCursor.getLong(5);
				int isFavorite = resultCursor.getInt(6);
	
				// The result echoes the caller's name and raw phoneNumber rather than the stored
				// values; only sort key, contact id, photo id and starred flag come from the row.
				oneContact.setTitle(name);
				oneContact.setKeywords(phoneNumber);
				oneContact.setNextToken(phoneNumber);
				oneContact.setPageIndex(oContactId);
				oneContact.setTotal(isFavorite);
				oneContact.setTimestamp(photoId.longValue());
				oneContact.setUrl(sortKey);
			}
	
			return oneContact;
		}
		catch (Exception ex){
			
			ex.printStackTrace();
		}
		finally{
			
			if (resultCursor != null){
				
				resultCursor.close();
			}
		}
		
		return oneContact;
	}
	
	// 根据联系人ID获取联系人信息及其全部号码
	public synchronized PagedResult getContactWithNumbers(Context context, int contactId){
		
		PagedResult oneContact = null;
		
		Cursor contactCursor = null;
		
		try {
			
			// A null projection returns every column, which is why the reads below look indices up
			// by name; _ID is the key, so at most one contact row comes back.
			contactCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
					ContactsContract.Contacts._ID + " =  " + contactId, null,
					ContactsContract.Contacts.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc");
			
			if (contactCursor == null) {
				
				return null;
			}
			
			while (contactCursor.moveToNext()) {
				
				oneContact = new PagedResult();
				
				int id = contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
				// Both pageSize and pageIndex carry the contact id here, whereas the phone lookups
				// put the data row id in pageSize.
				oneContact.setPageSize(id);
				oneContact.setPageIndex(id);
				
				List numbers = null;
				
				Cursor phoneCursor = null;
				
				try {
					
					phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + Long.toString(id), null, null);
					
					// 查询不到号码时结束遍历
					if (phoneCursor == null) {
						
						// This break leaves the contact loop as well, so the contact is returned
						// with only its id fields set and no items, name or photo.
						break;
					}
					
					while (phoneCursor.moveToNext()) {
						
						String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						
						// 空号码跳过，继续读取其余号码
						if (TextUtils.isEmpty(number)) {
							
							continue;
						}
						
						// 去除分隔符
						number = NetworkUtil.getInstance().stripFormatting(number);
						
						// 第一个号码作为主号码
						if (phoneCursor.isFirst()) {
							
							// isFirst tests the cursor position, so when the first row's number is
							// empty the contact gets no keywords even though later numbers are
							// kept.
							oneContact.setKeywords(number);
						}
						
						if (phoneCursor.getCount() > 0) {
							
							if (numbers == null) {
								
								// Created lazily, so setItems receives null when no non-empty
								// number was read.
								numbers = new ArrayList();
							}
							
							numbers.add(number);
						}
					}
				}
				catch (Exception ex) {
					
					// 号码读取失败时保留已读取的号码
				}
				finally {
					
					if (phoneCursor != null)
						phoneCursor.close();
				}
				
				oneContact.setItems(numbers);
				// These come from the contact row, so name, starred flag, photo id and sort key
				// are set even when the contact has no numbers.
				oneContact.setTotal(contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts.STARRED)));
				oneContact.setTitle(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
				oneContact.setTimestamp((long) contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_ID)));
				oneContact.setUrl(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY)));
			}
		}
		catch (Exception ex) {
			
			// Failures are swallowed; whatever was built so far, or null, is returned.
			ex.getMessage();
		}
		finally {
			
			if (contactCursor != null)
				contactCursor.close();
		}
		
		return oneContact;
	}
	
	// 根据电话号码获取联系人信息
	public synchronized PagedResult getContactByNumber(Context context, String phoneNumber){
		
		if (TextUtils.isEmpty(phoneNumber)) {
			
			return null;
		}
		
		// 去除分隔符
		phoneNumber = NetworkUtil.getInstance().stripFormatting(phoneNumber);
		
		// 特殊号码判断
		PagedResult oneContact = null;
		
		if (specialNumbers != null) {

			int count = specialNumbers.size();
			
			for (int i = 0; i < count; i++) {
			
				SpecialNumber sn = (SpecialNumber) specialNumbers.get(i);
				
				// The stored special number must equal the stripped input exactly; normalisation
				// is not applied to this comparison.
				if(phoneNumber.compareTo(sn.number) == 0) {
			
					oneContact = new PagedResult();
					oneContact.setTitle(context.getString(sn.nameResId));
					oneContact.setKeywords(sn.number);
					// For a special number, timestamp holds the icon drawable id instead of a
					// photo id, loaded is set, and no row or contact id is filled.
					oneContact.setTimestamp((long) sn.iconResId);
					oneContact.setLoaded(true);
					break;
				}
			}
		}
		
		// 不是特殊号码则正常查询
		if (oneContact == null) {			
			
			// Normalisation only shapes the provider query; the result still reports the stripped,
			// unnormalised input in keywords and nextToken.
			String normalizedNumber = NetworkUtil.getInstance().normalizePhoneNumber(phoneNumber);
			
			Cursor resultCursor = null;
			
			Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			
			String[] projection = new String[] { 
					ContactsContract.CommonDataKinds.Phone._ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
					ContactsContract.CommonDataKinds.Phone.STARRED, };
		
			String selection = buildPhoneWhereClause(normalizedNumber);
			String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc"; 
	
			try {
				
				resultCursor = context.getContentResolver().query(uri,projection,selection,null,sortOrder);
				
				if (resultCursor == null) {
					
					return null;
				}
		
				if (resultCursor.moveToNext()) {
					
					oneContact = new PagedResult();
		
					int oId = resultCursor.getInt(0);
					String displayName = resultCursor.getString(1);
					resultCursor.getString(2);
					String sortKey = resultCursor.getString(3);
					int oContactId = resultCursor.getInt(4);
					Long photoId = resultCursor.getLong(5);
					int isFavorite = resultCursor.getInt(6);
					
					// pageSize holds the Phone data row id and pageIndex the owning contact id.
					oneContact.setPageSize(oId);
					oneContact.setTitle(displayName);
					oneContact.setKeywords(phoneNumber);
					oneContact.setNextToken(phoneNumber);
					oneContact.setPageIndex(oContactId);
					oneContact.setTotal(isFavorite);
					oneContact.setTimestamp(photoId.longValue());
					oneContact.setUrl(sortKey);
				}
			}
			catch (Exception ex){
				
				ex.printStackTrace();
			}
			finally{
				
				if (resultCursor != null)
					resultCursor.close();
			}
		}
		
		return oneContact;
	}
	
	// 根据电话号码获取联系人
	public synchronized ArrayList getContactsByPhone(Context context, String phoneNumber) {
		
		// Empty input returns null, a null cursor also returns null, and a query with no matches
		// returns an empty list.
		if (TextUtils.isEmpty(phoneNumber)) {
			
			return null;
		}
		
		ArrayList oresultList = null;
		
		try {
			
			phoneNumber = NetworkUtil.getInstance().normalizePhoneNumber(phoneNumber);
			
			phoneNumber = NetworkUtil.getInstance().stripFormatting(phoneNumber);
			
			Cursor resultCursor = null;
			
			Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			String selection = buildPhoneWhereClause(phoneNumber);
			
			String[] projection = new String[] { 
					ContactsContract.CommonDataKinds.Phone._ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
					ContactsContract.CommonDataKinds.Phone.STARRED, };
			
			String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc";
			

			try {
				
				resultCursor = context.getContentResolver().query(uri,projection,selection,null,sortOrder);
				
				if (resultCursor == null) {
					
					return oresultList;
				}

				oresultList = new ArrayList();
				
				while (resultCursor.moveToNext()) {

					PagedResult oneContact = new PagedResult();

					int oId = resultCursor.getInt(0);
					String displayName = resultCursor.getString(1);
					// Unlike getContactByNumber, each entry keeps the number stored on its own
					// row, stripped before it fills keywords and nextToken.
					String cNumber = resultCursor.getString(2);
					String sortKey = resultCursor.getString(3);
					int oContactId = resultCursor.getInt(4);
					Long photoId = resultCursor.getLong(5);
					int isFavorite = resultCursor.getInt(6);

					// 去除分隔符
					cNumber = NetworkUtil.getInstance().stripFormatting(cNumber);
					
					oneContact.setPageSize(oId);
					oneContact.setTitle(displayName);
					oneContact.setKeywords(cNumber);
					oneContact.setNextToken(cNumber);
					oneContact.setPageIndex(oContactId);
					oneContact.setTotal(isFavorite);
					oneContact.setTimestamp(photoId.longValue());
					oneContact.setUrl(sortKey);
					
					// Every matching data row is added, so a contact with two matching numbers
					// appears once per row.
					oresultList.add(oneContact);
				}
			}
			catch (Exception ex){

				ex.printStackTrace();
			}
			finally{
				
				if (resultCursor != null)
					resultCursor.close();
			}
			
			// Errors during the query are logged and the list built so far is returned.
			return oresultList;
		}
		catch (Exception ex){

			String exceptionMessage = "getListPersonByPhone == " + ex.getMessage();
		}
		
		return oresultList;
	}
}
