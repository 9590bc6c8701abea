/*
 * Reads and writes rows of a local PERSON table through the database from ContactsDbHelper, and
 * looks up display names in the Android contacts provider. Every public method is synchronized on
 * the instance and reopens the database into the shared database field before use, so calls on one
 * instance run one at a time. Phone numbers are reduced before matching: stripFormatting and
 * normalizePhoneNumber from NetworkUtil, and normalizePhone here. Rows are mapped to and from
 * PagedResult by column position. Most failures are caught and printed, and the method then
 * returns its default value.
 */
package com.misato.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.misato.model.PagedResult;
import com.misato.util.ContactHelper;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;

public final class PersonDao
{

	/**
	 * Reassigned at the start of every method, so no method relies on an earlier call having
	 * opened it.
	 */
	private SQLiteDatabase database = null;
	private Context context = null;

	public PersonDao(Context paramContext)
	{
		this.context = paramContext;
	}

	/**
	 * Removes every space, then every occurrence of "+86" anywhere in the string; for example "+86
	 * 138 0000" becomes "+861380000" and then "1380000". Null or empty input is returned
	 * unchanged.
	 */
	private static String normalizePhone(String phone) {
		if (TextUtils.isEmpty(phone))
			return phone;
		String p = phone.replaceAll(" ", "");
		if (p.contains("+86"))
			p = p.replace("+86", "");
		return p;
	}

	/**
	 * Returns 1 when a PERSON row has this CONTACTSID and a PHONE that matches the clause
	 * ContactHelper builds for the reduced number, and 0 otherwise or on a query error. savePerson
	 * uses it to skip inserting a phone the contact already has.
	 */
	public final synchronized int hasContactPhone(int contactId, String phone) {
		int count;
		Cursor cursor = null;
	    getClass().getName();
		new StringBuilder("isJyhUser :").append(phone).toString();
		NetworkUtil.getInstance();
		phone = NetworkUtil.stripFormatting(NetworkUtil.normalizePhoneNumber(phone));
		ContactHelper.getInstance();
	    String sql = "select * from PERSON where CONTACTSID = " + contactId + " and ("+ ContactHelper.buildPhoneMatchClause("PHONE", phone) +")";
	    count = 0;
		try
		{
			this.database = ContactsDbHelper.getInstance(this.context).getReadableDatabase();
			cursor = this.database.rawQuery(sql, null);

			// Any number of matches is collapsed to 1, so callers only learn whether a match
			// exists.
			if (cursor != null) {
			    int flag = cursor.getCount();
				if (flag > 0)
					return 1;
				return 0;
			}
		} catch (Exception exception) {
		    exception.printStackTrace();
		    return count;
		} finally {
		    if(cursor != null)
			    	cursor.close();
		}
		return 0;
	}
    /**
     * Builds one PagedResult per distinct CONTACTSID above zero, ordered by SORTKEY without regard
     * to case. For bare columns under GROUP BY, SQLite picks which row of each contact is
     * returned. If an exception occurs, the rows read so far are returned.
     */
    public final synchronized ArrayList getContacts()
    {
		Cursor cursor = null;
        ArrayList contacts = new ArrayList();
        try{
        	database = ContactsDbHelper.getInstance(context).getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM PERSON WHERE CONTACTSID > 0 and  1 = 1  GROUP BY CONTACTSID ORDER BY upper([SORTKEY]) ASC", null);
            if (cursor != null)
            	while (cursor.moveToNext())
                {
                	PagedResult contact = new PagedResult();
                	// Columns are read by position: 0 becomes pageSize, 1 title, 2 keywords with
                	// formatting stripped, 3 flags, 5 url, 6 pageIndex and 7 timestamp. Column 4
                	// is not read.
                	contact.setPageSize(cursor.getInt(0));
                	contact.setTitle(cursor.getString(1));
                	NetworkUtil.getInstance();
                	contact.setKeywords(NetworkUtil.stripFormatting(cursor.getString(2)));
                	contact.setFlags(cursor.getInt(3));
                	contact.setUrl(cursor.getString(5));
                	contact.setPageIndex(cursor.getInt(6));
                	contact.setTimestamp(cursor.getInt(7));
                	contacts.add(contact);
                }
        }catch (Exception e){
        	e.getMessage();
        }
        finally
        {
        	if(cursor != null)
        		cursor.close();
        }
        return contacts;
      }

    /**
     * Deletes every PERSON row with the given CONTACTSID. It returns false only for ids of zero or
     * below, which touch nothing. For a positive id it returns true even if the delete threw.
     */
    public final synchronized boolean deleteByContactId(int mContactId)
    {
    	boolean bool = false;

    	if(mContactId > 0){
    		database = ContactsDbHelper.getInstance(context).getWritableDatabase();
    		try {
				String[] arrayOfString = new String[1];
				arrayOfString[0] = String.valueOf(mContactId);
				database.execSQL("DELETE FROM PERSON WHERE CONTACTSID =?", arrayOfString);
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    		bool = true;
    	}

    	return bool;
    }

    /**
     * Sets NAME from title, SORTKEY from url and PHOTO_ID from timestamp on every row whose
     * CONTACTSID equals pageIndex. It returns true whether or not the update succeeded.
     */
    public final synchronized boolean updatePerson(PagedResult paramPageObject)
    {
    	database = ContactsDbHelper.getInstance(context).getReadableDatabase();
    	try{
	        String workSQLCmd = "CONTACTSID = '" + paramPageObject.getPageIndex() + "'";
	        ContentValues values = new ContentValues();
	        values.put("NAME", paramPageObject.getTitle());
	        values.put("SORTKEY", paramPageObject.getUrl());
	        values.put("PHOTO_ID", Long.valueOf(paramPageObject.getTimestamp()));
			database.update("PERSON", values, workSQLCmd, null);
    	}
        catch (Exception err)
        {
        	err.printStackTrace();
        }
        return true;
    }

    /**
     * Returns false only for null or empty input. Otherwise it deletes rows whose phone matches
     * the built clause and returns true even if the statement failed. The number is reduced the
     * same way as in hasContactPhone, so both methods match the same rows.
     */
    public final synchronized boolean deleteByPhone(String phoneNumber)
    {
		boolean result = false;
    	if (TextUtils.isEmpty(phoneNumber))
    		return false;
    	NetworkUtil.getInstance();
    	phoneNumber = NetworkUtil.stripFormatting(NetworkUtil.normalizePhoneNumber(phoneNumber));
    	database = ContactsDbHelper.getInstance(context).getWritableDatabase();
    	ContactHelper.getInstance();
    	String sql = " delete from person where " + ContactHelper.buildPhoneMatchClause("phone", phoneNumber);
    	new StringBuilder("sql ==").append(sql).toString();
        try{
        	database.execSQL(sql);
        }
        catch (Exception localException)
        {
        	new StringBuilder("delatePerson==").append(localException.getMessage()).toString();
           	localException.printStackTrace();
        }
        result = true;
        return result;
    }

    /**
     * Returns 1 if any row has DATA_ID equal to dataId, and 0 otherwise or on error. savePerson
     * stores pageSize into DATA_ID, so this tests for that value.
     */
    public final synchronized int existsByDataId(int dataId)
    {
	    getClass().getName();
		new StringBuilder("cid == :").append(dataId).toString();
    	String[] arrayOfString = new String[1];
    	arrayOfString[0] = String.valueOf(dataId);
    	int isJyhUser = 0;
		Cursor cursor =null;
        try {
        	database = ContactsDbHelper.getInstance(context).getReadableDatabase();
			cursor = database.rawQuery("SELECT * FROM PERSON WHERE DATA_ID=?", arrayOfString);

	        if (cursor != null) {
	        	isJyhUser = cursor.getCount();
	        	if (isJyhUser > 0){
	        		isJyhUser = 1;
	        	}else{
	    		   isJyhUser = 0;
	    		}
		     }

    	} catch (Exception exception) {
    		exception.printStackTrace();
    	}finally {
    		if(cursor != null)
    			cursor.close();
    	}
    	return isJyhUser;
     }

    /**
     * Matches against FORMAT_PHONE, which savePerson fills with normalizePhone of keywords. The
     * lookup number is therefore reduced with stripFormatting and normalizePhone so it lines up
     * with the stored values. Returns 1 on any match, and 0 otherwise or on error.
     */
    public final synchronized int existsByPhone(String phone)
    {
    	int isJyhUser = 0;
    	 getClass().getName();
    	 new StringBuilder("isJyhUser :").append(phone).toString();
		 NetworkUtil.getInstance();
		 String[] selectionArgs = { normalizePhone(NetworkUtil.stripFormatting(phone))};
		 Cursor cursor = null;
    	 try
         {
    		 database = ContactsDbHelper.getInstance(this.context).getReadableDatabase();
    		 cursor = database.rawQuery("SELECT * FROM PERSON WHERE FORMAT_PHONE=?", selectionArgs);
    		 if (cursor != null) {
    			 isJyhUser = cursor.getCount();
    			 if (isJyhUser > 0){
    				 isJyhUser = 1;
    			 }else{
    				 isJyhUser = 0;
    			 }
    		 }
         } catch (Exception exception) {
        	 exception.printStackTrace();
         } finally {
        	 if(cursor != null)
        		 cursor.close();
         }
		 return isJyhUser;

    }

    /**
     * Uses the same column mapping as getContacts but has no GROUP BY, so a contact with several
     * rows yields several results.
     */
    public final synchronized ArrayList getAllPersons()
    {
		Cursor cursor = null;
        ArrayList contacts = new ArrayList();
        try{
        	database = ContactsDbHelper.getInstance(context).getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM PERSON WHERE CONTACTSID > 0 ORDER BY upper([SORTKEY]) ASC", null);
            if (cursor != null)
            	while (cursor.moveToNext())
                {
                	PagedResult contact = new PagedResult();
                	contact.setPageSize(cursor.getInt(0));
                	contact.setTitle(cursor.getString(1));
                	NetworkUtil.getInstance();
                	contact.setKeywords(NetworkUtil.stripFormatting(cursor.getString(2)));
                	contact.setFlags(cursor.getInt(3));
                	contact.setUrl(cursor.getString(5));
                	contact.setPageIndex(cursor.getInt(6));
                	contact.setTimestamp(cursor.getInt(7));
                	contacts.add(contact);
                }
        }catch (Exception e){
        	e.getMessage();
        }
        finally
        {
        	if(cursor != null)
        		cursor.close();
        }
        return contacts;

    }

    /**
     * Inserts one row unless hasContactPhone already finds this CONTACTSID with a matching phone;
     * null input does nothing. PHONE gets nextToken after addCountryCode, FORMAT_PHONE gets
     * keywords through normalizePhone, and STATE is always 1. CONTACTSID gets pageIndex, PHOTO_ID
     * gets timestamp and DATA_ID gets pageSize.
     */
    public final synchronized void savePerson(PagedResult paramPageObject)
    {
        if (paramPageObject == null){
        	return;
        }

        try
        {
            database = ContactsDbHelper.getInstance(context).getWritableDatabase();
            NetworkUtil.getInstance();
            String address = NetworkUtil.addCountryCode(paramPageObject.getNextToken());
            String title = paramPageObject.getTitle();
            String url = paramPageObject.getUrl();
            String keyword = normalizePhone(paramPageObject.getKeywords());
            // hasContactPhone is synchronized on the same instance, so this nested call re-enters
            // the lock this thread already holds instead of blocking.
            if (this.hasContactPhone(paramPageObject.getPageIndex(), address) <= 0)
            database.execSQL("INSERT INTO PERSON (NAME,PHONE,STATE,FORMAT_PHONE,SORTKEY, CONTACTSID , PHOTO_ID , DATA_ID)VALUES(?,?,?,?,?,?,?,?)", new Object[] { title, address, Integer.valueOf(1), keyword, url, Integer.valueOf(paramPageObject.getPageIndex()), Long.valueOf(paramPageObject.getTimestamp()), Integer.valueOf(paramPageObject.getPageSize()) });
        }
        catch (Exception err)
        {
        	err.printStackTrace();
        }
    }

    /**
     * Returns the first non-null NAME among rows with this FORMAT_PHONE. If every name is null it
     * returns the last row's null, and it returns null when nothing matches or on error.
     */
    public final synchronized String getNameByPhone(String phone)
    {
    	String[] selectionArgs = { normalizePhone(NetworkUtil.getInstance().stripFormatting(phone)) };
		String name = null;
		Cursor cursor = null;
	    try{
	    	database = ContactsDbHelper.getInstance(this.context).getReadableDatabase();
	    	cursor = database.rawQuery("SELECT NAME FROM PERSON WHERE FORMAT_PHONE=?", selectionArgs);
			if (cursor != null) {
				int count = cursor.getCount();
				// With count 0 the cursor has no row, but the loop test i < count - 1 is false at
				// i = 0, so getString is never reached. With 3 rows whose names are null, null and
				// "A", two moves land on "A".
				cursor.moveToFirst();
				//跳过名称为空的记录，直到最后一条
				for (int i = 0; i < count - 1 && cursor.getString(0)==null; i++){
					cursor.moveToNext();
				}
				if (count > 0){
					name = cursor.getString(0);
				}
				else{
					name = null;
				}
			}
		 }catch (Exception exception) {
			 getClass().getName();
			 new StringBuilder("try to get info from db error:").append(exception.getLocalizedMessage()).toString();
			 exception.printStackTrace();
		 }finally{
			 if(cursor != null)
				 cursor.close();
		 }
		 return name;

     }

    /**
     * Empties PERSON, printing and swallowing any error.
     */
    public final synchronized void deleteAll()
    {
    	database = ContactsDbHelper.getInstance(context).getReadableDatabase();
    	try{
    		database.execSQL("DELETE FROM PERSON");
    	}
    	catch (Exception err){
    		err.printStackTrace();
    	}
    }
    /**
     * Fills flags and pageSize of the passed object from rows whose CONTACTSID equals its
     * pageIndex. When rows match, flags becomes 1; when none match, flags becomes 0. On error the
     * object is left unchanged, and a null argument throws before the try.
     */
    public final synchronized void loadState(PagedResult paramPageObject)
    {
         Cursor cursor = null;
    	 String[] arrayOfString = new String[1];
         arrayOfString[0] = String.valueOf(paramPageObject.getPageIndex());
         try
         {
           database =ContactsDbHelper.getInstance(this.context).getReadableDatabase();
           cursor = database.rawQuery("SELECT * FROM PERSON WHERE CONTACTSID=?", arrayOfString);
           if (cursor != null) {
    		   int flag = cursor.getCount();
    		   if (flag > 0){
        		   // Each iteration overwrites the same fields, so pageSize ends up from column 0
        		   // of the last matching row.
        		   while (cursor.moveToNext()){
        			   paramPageObject.setFlags(1);
        			   paramPageObject.setPageSize(cursor.getInt(0));
        		   }
    		   }else{
        		   paramPageObject.setFlags(0);	
        	   }
    	   }
        } catch (Exception err)
        {
        	err.printStackTrace();
        	new StringBuilder("getState == ").append(err.getMessage()).toString();
        }finally
        {
        	if(cursor != null)
        		cursor.close();
        }
    	return;
   }

	/**
	 * Queries the system contacts provider's phone data, not the PERSON table, and returns
	 * display_name of the first match or null. Reading it needs the contacts read permission; any
	 * exception, a SecurityException included, is caught and gives null.
	 */
	public final synchronized String getDisplayName(String phone) {
		ContentResolver cResolver = this.context.getContentResolver();
		Cursor cursor = null;
		try {
			NetworkUtil.getInstance();
			phone = NetworkUtil.normalizePhoneNumber(NetworkUtil.stripFormatting(phone));
			ContactHelper.getInstance();
			// The number is replaced by a complete selection string, which is passed with no
			// selection arguments.
			phone = ContactHelper.buildPhoneWhereClause(phone);
			cursor = cResolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					phone, null, null);

			String resultName = null;
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					int i = cursor.getColumnIndex("display_name");
					resultName = cursor.getString(i);
				}

			}

			return resultName;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Works like getNameByPhone but returns a full PagedResult built from the first row whose
	 * column 1 is non-null, or else from the last row. Returns null when no row matches or on
	 * error. Unlike the list readers, it leaves timestamp unset.
	 */
	public final synchronized PagedResult getPersonByPhone(String phone) {
		PagedResult contact = null;
		String[] selectionArgs = { normalizePhone(NetworkUtil.getInstance()
				.stripFormatting(phone)) };
		Cursor cursor = null;
		try {
			database = ContactsDbHelper.getInstance(this.context)
					.getReadableDatabase();
			cursor = database.rawQuery(
					"SELECT * FROM PERSON WHERE FORMAT_PHONE=?", selectionArgs);

			if (cursor == null)
				return contact;

			int count = cursor.getCount();
			// Moving next from the starting position before the first row lands on the first row,
			// the same as moveToFirst.
			cursor.moveToNext();
			for (int i = 0; i < count - 1 && cursor.getString(1) == null; i++) {
				cursor.moveToNext();
			}
			if (count > 0) {
				contact = new PagedResult();
				contact.setPageSize(cursor.getInt(0));
				contact.setTitle(cursor.getString(1));
				NetworkUtil.getInstance();
				contact.setKeywords(NetworkUtil.stripFormatting(cursor.getString(2)));
				contact.setFlags(cursor.getInt(3));
				contact.setUrl(cursor.getString(5));
				contact.setPageIndex(cursor.getInt(6));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return contact;
	}
}
