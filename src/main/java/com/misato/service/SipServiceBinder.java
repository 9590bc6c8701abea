/*
 * Implements the remote interface that bound clients call. Methods with a real effect delegate to
 * the service's account manager, which is read on each call. The rest do nothing or answer fixed
 * values (-1, 0, false or null) without consulting any session, so clients get no call data from
 * them.
 */
package com.misato.service;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import org.pjsip.pjsua.pjsuaConstants;

/**
 * The SIP service's binder: each call goes to the service's account manager.
 */
final class SipServiceBinder extends SipServiceStub {
	final SipService service;

	SipServiceBinder(SipService service) {
		this.service = service;
	}

	@Override
	public void clearCalls() {
		// Has the same effect as hangUpAll.
		service.accountManager.hangupAllCalls();
	}

	@Override
	public void makeCall(String number, int account) {
		// Unlike startCall, passes no extras and discards the result.
		service.accountManager.makeCall(number, account, null);
	}

	/**
	 * The status of the call's INVITE, or -1 (not ready or a bad number), -2 or -3 (a call is on).
	 */
	@Override
	public int startCall(String number, int account, Bundle extraParams) {
		return service.accountManager.makeCall(number, account, extraParams);
	}

	/**
	 * Does nothing; incoming calls are accepted through acceptCall.
	 */
	@Override
	public void answerCall() {
	}

	/**
	 * findCallByTime, getCallTime, getCallNumber, getActiveCallCount, getSession and hasCall
	 * return fixed answers, whichever call is named.
	 */
	@Override
	public int findCallByTime(long callTime) {
		return -1;
	}

	@Override
	public void hangUp(int callId) {
		// Passes 0 as the manager's second argument.
		service.accountManager.hangupCall(callId, 0);
	}

	@Override
	public void hangUpAll() {
		service.accountManager.hangupAllCalls();
	}

	@Override
	public void setCallExtras(int callId, Bundle extraParams) {
	}

	@Override
	public long getCallTime(int callId) {
		return 0;
	}

	@Override
	public int updateCallState(int id, int state, int lastStatusCode) {
		// The state is passed to the manager first; then the manager's current state for id is
		// read and returned.
		service.accountManager.notifyCallState(id, state, lastStatusCode);
		return service.accountManager.getCallState(id);
	}

	@Override
	public boolean isCallActive(int callId) {
		return service.accountManager.isCallConnected(callId);
	}

	@Override
	public String getCallNumber(int callId) {
		return null;
	}

	@Override
	public int getActiveCallCount() {
		return 0;
	}

	@Override
	public SipCallSession getSession(int callId) {
		return null;
	}

	@Override
	public boolean hasCall(int callId) {
		return false;
	}

	@Override
	public void acceptCall(int callId) {
		// Answers with status 200.
		service.accountManager.answerCall(callId, 200);
	}

	@Override
	public void setCodec(String codecName, int frameSize, int precedence) {
	}

	@Override
	public int getCodecId(int codecName, int frameSize) {
		return -1;
	}

	@Override
	public SipCallSession[] getSessions() {
		// Returns the manager's sessions, the same array setHold walks.
		return service.accountManager.getActiveSessions();
	}

	/**
	 * 0 ready, -1 not ready, -2 or -3 a call is on.
	 */
	@Override
	public int getLastStatusCode() {
		return service.accountManager.getStatusCode();
	}

	@Override
	public void sendInstantMessage(int callInfoID, String msgBody, long messageTime) {
	}

	@Override
	public void register(String id) {
		service.accountManager.refreshRegistration(true);
	}

	@Override
	public int getRegistrationState() {
		return 0;
	}

	@Override
	public int setAccountOption(int accountID, boolean isEnabled) {
		return 0;
	}

	@Override
	public int setAccountName(int accountID, String accountName) {
		return 0;
	}

	@Override
	public int getAccountStatus(int accountID) {
		return 0;
	}

	@Override
	public void setOutputDevice(int audioMode) {
	}

	/**
	 * Slot 0's gain is the microphone's level: 0 mutes it.
	 */
	@Override
	public void setGain(int slot, float gain) {
		// Passes the slot and gain through unchanged.
		service.accountManager.setSpeakerLevel(slot, gain);
	}

	@Override
	public void setAudioMode(int audioMode) {
	}

	@Override
	public void setMute(boolean isMuted) {
		// The boolean becomes pjsua's PJ_TRUE or PJ_FALSE constant.
		service.accountManager.setMuted(isMuted ? pjsuaConstants.PJ_TRUE : pjsuaConstants.PJ_FALSE);
	}

	/**
	 * Switches the speakerphone on the system AudioManager directly, bypassing the account
	 * manager.
	 */
	@Override
	public void setSpeaker(boolean isActive) {
		((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(isActive);
	}

	@Override
	public void setHold(boolean isOnHold) {
		// Only sessions still marked active are held or re-invited. reinviteCall with true is the
		// path taken when the hold is lifted.
		for (SipCallSession session : service.accountManager.getActiveSessions())
			if (session.active) {
				if (isOnHold)
					service.accountManager.holdCall(session.getCallId());
				else
					service.accountManager.reinviteCall(session.getCallId(), true);
			}
	}

	@Override
	public void setRecording(boolean recOption) {
	}

	@Override
	public MediaState getMediaState() {
		return null;
	}

	@Override
	public int getCallSlot(int callId, int confPort) {
		return -1;
	}

	@Override
	public int getCallStatus(int callId, int confPort) {
		// Returns the same state that updateCallState reads back; confPort is ignored.
		return service.accountManager.getCallState(callId);
	}

	@Override
	public void setVolume(int streamType, float volume) {
	}

	@Override
	public void release() {
	}

	@Override
	public void reconnect() {
		// Has the same effect as register: both renew the registration, and register ignores its
		// id.
		service.accountManager.refreshRegistration(true);
	}

	@Override
	public String lookupDisplayName(long contactID) {
		return null;
	}

	/**
	 * The chat sends (text, recipients); the manager takes (recipients, text).
	 */
	@Override
	public void sendMessage(String text, String recipients, long timeStamp, int messageId) {
		service.accountManager.sendMessage(recipients, text, timeStamp, messageId);
	}

	@Override
	public void updateSession(SipCallSession session, int state, int contactID) {
	}

	@Override
	public void hideNotification() {
		// Cancels notification id 2 through the static manager that SipCallbackHandler's
		// constructor sets, so a handler must exist first.
		SipCallbackHandler.notificationManager.cancel(2);
	}
}
