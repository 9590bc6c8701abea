/*
 * Serializable record of a label with an int code, sequence and count, filled through setters
 * after the no-argument constructor; sequence can be set but is never read back here.
 */
package com.misato.bean;

import java.io.Serializable;

public class JieYuHuaBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public JieYuHuaBean(){}
	
	private String label;
	private int code;
	private int sequence;
	private int count;
	
	public final String getLabel() {
		return label;
	}
	public final int getCode() {
		return code;
	}
	public final int getCount() {
		return count;
	}
	public final void setLabel(String label) {
		this.label = label;
	}
	public final void setCode(int code) {
		this.code = code;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
}
