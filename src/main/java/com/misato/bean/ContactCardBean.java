/*
 * Serializable contact card with name, phone, company, email, address, signature, avatar path and
 * an int card type, filled through setters after the no-argument constructor. The full-name and
 * phone-number accessors read and write the fields name and phone.
 */
package com.misato.bean;

import java.io.Serializable;

public class ContactCardBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public ContactCardBean(){}
	
	
	private String name;

	private String phone;
	
	private String company;
	
	private String email;
	
	private String address;
	
	private int cardType;

	/**
	 * The row of PERSONINFO; 0 is the local user's.
	 */
	private int id;

	private String signature;

	/**
	 * Path of the avatar picture.
	 */
	private String headUrl;

	/**
	 * id has no setter, so a card made by the constructor keeps 0 unless the object comes from
	 * deserialization.
	 */
	public final int getId() {
		return id;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getHeadUrl() {
		return headUrl;
	}

	public final void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public final String getFullName() {
		return name;
	}

	public final void setFullName(String name) {
		this.name = name;
	}

	public final String getPhoneNum() {
		return phone;
	}

	public final void setPhoneNum(String phone) {
		this.phone = phone;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getCompany() {
		return company;
	}

	public final void setCompany(String company) {
		this.company = company;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final int getCardType() {
		return cardType;
	}

	public final void setCardType(int cardType) {
		this.cardType = cardType;
	}
}
