/*
 * Holds one special number with the string and drawable resource ids shown for it.
 */
package com.misato.util;

/**
 * 特殊号码信息类
 *
 */
final class SpecialNumber {
	
	int iconResId;
	
	int nameResId;
	
	String number;
	
    final ContactHelper owner;
    
	SpecialNumber(ContactHelper contacthelper)
	{
	    super();
	    owner = contacthelper;
	}
}
