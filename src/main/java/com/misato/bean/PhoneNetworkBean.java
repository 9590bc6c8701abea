/*
 * Serializable holder of a phone's network name, network type, IP address and MAC address, all as
 * plain strings filled through setters; no field is checked or formatted, so any value, including
 * null, is kept as given.
 */
package com.misato.bean;

import java.io.Serializable;

/**
 * 保存手机网络信息类。
 */
public class PhoneNetworkBean implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * 网络名称
	 */
	private String networkName;
	
	/**
	 * 网络类型
	 */
	private String networkType;
	
	/**
	 * IP地址
	 */
	private String ipAddress;
	
	/**
	 * Mac地址
	 */
	private String macAddress;
	
	public final String getNetworkName() {
		return networkName;
	}

	public final void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public final String getNetworkType() {
		return networkType;
	}

	public final void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public final String getIpAddress() {
		return ipAddress;
	}

	public final void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public final String getMacAddress() {
		return macAddress;
	}

	public final void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	
}
