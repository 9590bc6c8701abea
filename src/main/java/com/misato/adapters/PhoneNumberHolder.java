/*
 * Caches the header and number views of one phone-number row.
 */
package com.misato.adapters;

import android.widget.TextView;

final class PhoneNumberHolder{
	final PhoneNumberAdapter owner;
	TextView headerView;
	TextView numberView;
	
	PhoneNumberHolder(PhoneNumberAdapter owner){
		this.owner = owner;
	}
}
