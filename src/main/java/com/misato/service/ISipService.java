/*
 * Declares the service's remote interface as an Android IInterface. It covers call control,
 * account and registration, audio routing and levels, and service-level operations such as
 * messaging and hiding the notification. Every method throws RemoteException, so each caller must
 * handle a remote side that has failed or died. SipCallSession and MediaState values are returned
 * across this boundary and passed into it by updateSession.
 */
package com.misato.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISipService extends IInterface {
	/* CALLS _MANAGEMENT */
	public void clearCalls() throws RemoteException;
	public void makeCall(String number, int account) throws RemoteException;
	/**
	 * Unlike makeCall, this returns an int and accepts a Bundle of extra parameters.
	 */
	public int startCall(String number, int account, Bundle extraParams) throws RemoteException;
	public void answerCall() throws RemoteException;
	public int findCallByTime(long callTime) throws RemoteException;
	public void hangUp(int CallId) throws RemoteException;
	public void hangUpAll() throws RemoteException;
	public void setCallExtras(int CallId, Bundle extraParams) throws RemoteException;
	public long getCallTime(int callID) throws RemoteException;
	public int updateCallState(int id, int state,int lastStatusCode) throws RemoteException;
	public boolean isCallActive(int callId) throws RemoteException;
	public String getCallNumber(int callId) throws RemoteException;
	public int getActiveCallCount() throws RemoteException;
	/**
	 * Returns a single session by call id; getSessions returns all sessions in one remote call.
	 */
	public SipCallSession getSession(int CallId) throws RemoteException;
	public boolean hasCall(int callId) throws RemoteException;
	public void acceptCall(int CallId) throws RemoteException;
	public void setCodec(String codecName, int frameSize, int precedence) throws RemoteException;
	public int getCodecId(int codecName, int frameSize) throws RemoteException;
	public SipCallSession[] getSessions() throws RemoteException;
	public int getLastStatusCode() throws RemoteException;
	/* ACCOUNT _MANAGEMENT */
	public void sendInstantMessage(int callInfoID, String msgBody, long messageTime) throws RemoteException;
	public void register(String id) throws RemoteException;
	public int getRegistrationState() throws RemoteException;
	public int setAccountOption(int accountID, boolean isEnabled) throws RemoteException;
	public int setAccountName(int accountID, String accountName) throws RemoteException;
	public int getAccountStatus(int accountID) throws RemoteException;
	
	/* SOUND_MANAGEMENT */
	public void setOutputDevice(int audioMode) throws RemoteException;
	public void setGain(int slot, float gain) throws RemoteException;
	public void setAudioMode(int audioMode) throws RemoteException;
	public void setMute(boolean isMuted) throws RemoteException;
	public void setSpeaker(boolean isActive) throws RemoteException;
	public void setHold(boolean isOnHold) throws RemoteException;
	public void setRecording(boolean recOption) throws RemoteException;
	public MediaState getMediaState() throws RemoteException;
	public int getCallSlot(int CallId, int confPort) throws RemoteException;
	public int getCallStatus(int CallId, int confPort) throws RemoteException;
	public void setVolume(int streamType, float volume) throws RemoteException;
	
	/* SERVICE_MANAGEMENT */
	public void release() throws RemoteException;
	public void reconnect() throws RemoteException;
	public String lookupDisplayName(long contactID) throws RemoteException;
	public void sendMessage(String text, String recipients, long timeStamp, int messageId) throws RemoteException;
	public void updateSession(SipCallSession session, int state, int ContactID) throws RemoteException;
	public void hideNotification() throws RemoteException;
	

}
