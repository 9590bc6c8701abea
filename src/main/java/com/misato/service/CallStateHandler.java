/*
 * Runs call events on the given looper. Message 2 carries a SipCallSession whose call state drives
 * several things: the ongoing status-bar notification, audio controller callbacks, ringing, call
 * audio and the call lock. When a call ends, it also writes a row to the system call log. Message
 * 3 copies a session's media status into the service's session map. Each message handled while the
 * service is still reachable runs between acquireCpuLock and releaseCpuLock. Both paths finish by
 * broadcasting the session, unless a pending cancel cuts the state 5 path short.
 */
package com.misato.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.misato.R;
import com.misato.api.NumberInfo;
import com.misato.api.NumberLookupApi;
import com.misato.database.PersonDao;
import com.misato.util.ContactHelper;
import com.misato.util.Logger;

import java.lang.ref.WeakReference;

// Handles call state events and shows the call status in the notification bar
final class CallStateHandler extends Handler
{
    /**
     * Held strongly, and supplies the shared notification builder, call audio, ringing and the
     * call lock used below.
     */
    final SipCallbackHandler callManager;
	/**
	 * Only a weak reference, so a queued message cannot keep the service alive; each message reads
	 * it again.
	 */
	WeakReference serviceRef;

	/**
	 * Messages run on the given looper; callManager is kept strongly, service only weakly.
	 */
	public CallStateHandler(SipCallbackHandler callManager, Looper looper,SipCallbackHandler service) {
		super(looper);
		this.callManager = callManager;
		Logger.debug("UAStateReceiver"	, "Create async worker !!!");
		serviceRef = new WeakReference<SipCallbackHandler>(service);
	}

	@Override
    public final void handleMessage(Message msg) {
		Logger.debug(getClass().getName(),"WorkerHandler.handleMessage1");
	    // If the service is gone, the message is dropped before the CPU lock is taken, so there is
	    // nothing to release.
	    SipCallbackHandler service = (SipCallbackHandler) serviceRef.get();
	    if (service == null) {
			Logger.debug(getClass().getName(),"WorkerHandler.handleMessage2");
	        return;
	    }
        
        
	    // Every path past this point must reach releaseCpuLock, either at the end of the method or
	    // in the cancel-pending return.
	    service.acquireCpuLock();
		if( service.accountManager.audioController != null)
		{
			
			service.accountManager.audioController.release();
		}

	    Logger.debug(getClass().getName(),"==>msg.what:"+msg.what);
	    
		switch (msg.what) {
		case 2:
			SipCallSession callInfo = (SipCallSession) msg.obj;
			int callState = callInfo.getCallState();
			Logger.debug(getClass().getName(),"msg.what:"+msg.what+" callState:"+callState);
			// Looked up for every call state. A null name shows only the number, as prefix +
			// number instead of prefix + name + "(" + number + ")".
			String name = new PersonDao(callManager.accountManager.service).getNameByPhone(callInfo.getNumber());
			switch (callState) {
				case 1:
					String info_calling = "";
					if(null != name){
						info_calling = (callManager.accountManager.service.getString(R.string.text_incomming_call_number)+name+"("+callInfo.getNumber()+")");
					}
					else{
						info_calling = (callManager.accountManager.service.getString(R.string.text_incomming_call_number)+callInfo.getNumber());
					}
					String title=   (callManager.accountManager.service.getString(R.string.app_name)+ info_calling);
					
					// Display on statusbar
				
					Logger.debug(getClass().getName(),title.toString());
	
					
					final long when = System.currentTimeMillis();

					
					// The builder lives on callManager and is reused across calls, so each field
					// it shows is set again here.
					if(callManager.notificationBuilder==null)
					{
						callManager.notificationBuilder =new NotificationCompat.Builder(callManager.accountManager.service);
					}
					callManager.notificationBuilder.setSmallIcon(R.drawable.ntf_callout);
					callManager.notificationBuilder.setTicker(title);
					callManager.notificationBuilder.setWhen(when);
					callManager.notificationBuilder.setOngoing(true);

					
					
					Intent intent =new Intent("com.misato.calling");

					intent.putExtra("call_info", callInfo);

					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("call_num", callInfo.getNumber());
					intent.putExtra("call_name", name);
					// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching
					// PendingIntent, so a tap opens the activity with this call's extras.
					final PendingIntent contentIntent = PendingIntent.getActivity(
							callManager.accountManager.service, 0,
							intent, PendingIntent.FLAG_CANCEL_CURRENT);
				     
					callManager.notificationBuilder.setContentTitle(callManager.accountManager.service.getString(R.string.app_name)).setContentText(info_calling).setContentIntent(contentIntent);
					Notification message = callManager.notificationBuilder.getNotification();
					// FLAG_NO_CLEAR together with setOngoing keeps the user from dismissing the
					// notification; here it is removed by cancel(2) at state 6.
					message.flags |= Notification.FLAG_NO_CLEAR;
					
					// Id 2 is shared with the state 5 notification and with cancel(2), so each
					// update replaces the previous one.
					SipCallbackHandler.notificationManager.notify( 2 , message);
					if(service.accountManager.audioController != null)
					{
						service.accountManager.audioController.onCallState(1, true);	
					}
					break;
				case 5:
					if(service.accountManager.audioController != null)
					{
						service.accountManager.audioController.stopRinging();
						service.accountManager.audioController.onCallState(5, false);
					}
					// A pending cancel wins. All calls are hung up and the method returns early,
					// releasing the CPU lock itself and skipping call audio, the notification and
					// the broadcast.
					if(SipCallbackHandler.isCancelPending())
					{
						callManager.accountManager.hangupAllCalls();
						SipCallbackHandler.setCancelPending(false);
						service.releaseCpuLock();
						return;
					}
					callManager.startCallAudio();
					
						// Display on statusbar
					
						if(null != name){
							info_calling = (callManager.accountManager.service.getString(R.string.text_outgoing_callof_number)+name+"("+callInfo.getNumber()+")");
						}
						else{
							info_calling = (callManager.accountManager.service.getString(R.string.text_outgoing_callof_number)+callInfo.getNumber());
						}

						title=   (callManager.accountManager.service.getString(R.string.app_name)+ info_calling);
						
							final long when1 = System.currentTimeMillis();

							
							if(callManager.notificationBuilder==null) callManager.notificationBuilder = new NotificationCompat.Builder(callManager.accountManager.service);
							callManager.notificationBuilder.setSmallIcon(R.drawable.ntf_calling);
							callManager.notificationBuilder.setTicker(title);
							callManager.notificationBuilder.setWhen(when1);
							callManager.notificationBuilder.setOngoing(true);
							Intent intent1 =new Intent("com.misato.calling");
							intent1.putExtra("call_info",  callInfo);
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent1.putExtra("call_num", callInfo.getNumber());
							intent1.putExtra("call_name", name);
							final PendingIntent contentIntent1 = PendingIntent.getActivity(
									callManager.accountManager.service, 0,
									intent1, PendingIntent.FLAG_CANCEL_CURRENT);
					     
							callManager.notificationBuilder.setContentTitle(callManager.accountManager.service.getString(R.string.app_name)).setContentText(info_calling).setContentIntent(contentIntent1);
							message = callManager.notificationBuilder.getNotification();
							message.flags |= Notification.FLAG_NO_CLEAR;
							
							SipCallbackHandler.notificationManager.notify( 2 , message);
							// The call lock taken here is released at state 6.
							callManager.acquireCallLock();
					// falls through
				case 3:
				case 4:
					// States 3 and 4 also reach this block, but each step guarded by callState ==
					// 5 runs only for state 5; for states 3 and 4 only callManager's ringing is
					// stopped.
					if(service.accountManager.audioController != null && callState == 5) 
					{
						service.accountManager.audioController.stopRinging();
					}
					if (callState == 5) {
						service.sendPendingDtmf(callInfo.getCallId());
					}
					//set start of call only if it not set already
					if(callState == 5 && callInfo.callStart == 0L)
					{
						// Keeping an existing callStart means a repeated state 5 does not restart
						// the duration measured at state 6.
						callInfo.callStart = System.currentTimeMillis();
					} 
						
					callManager.stopRinging();
					
					break;
				// Call is now ended
				case 6:
					if(service.accountManager.audioController != null)
					{
						service.accountManager.audioController.stopRinging();
						// The end is reported to the audio only for calls that connected, that
						// is, with callStart set.
						if(callInfo.callStart > 0)
						{
							service.accountManager.audioController.onCallState(6, false);
						}
					}
					// Call audio stops, the call lock is released and notification 2 is removed
					// before the call-log row is built.
					callManager.stopCallAudio();
					callManager.releaseCallLock();
					SipCallbackHandler.notificationManager.cancel(2);
					
					if(service.findActiveSession() == null && service.accountManager != null) 
					{
						SipService sipService = service.accountManager.service;
					}

					ContentValues values = new ContentValues();
					values.put("number", callInfo.getRemoteContact());
					// The log date is callStart when it is set, otherwise the time the call ended.
					values.put("date", Long.valueOf(callInfo.callStart > 0L ? callInfo.callStart : System.currentTimeMillis()));
					// outgoing by default; an incoming call counts as missed unless it was answered or declined
					int type = 2;
					int isNew = 0;
					// Example: an incoming call that never got a callStart but ended with status
					// 603 logs type 1, new 0. With any other status it stays type 3, new 1. Any
					// incoming call with callStart set logs type 1, new 0.
					if (callInfo.isIncoming()) {
						type = 3;
						isNew = 1;
						Logger.debug("CallLogHelper", "Last status code is " + callInfo.getLastStatusCode());
						if (callInfo.callStart > 0L) {
							type = 1;
							isNew = 0;
						} else if (callInfo.getLastStatusCode() == 603) {
							type = 1;
							isNew = 0;
						}
					}
					values.put("type", Integer.valueOf(type));
					values.put("new", Integer.valueOf(isNew));
					// Duration is in whole seconds, truncated: with callStart 65,400 ms before
					// now, it logs 65.
					values.put("duration",
							Long.valueOf(callInfo.callStart > 0L ? (System.currentTimeMillis() - callInfo.callStart) / 1000L : 0L));
					Integer asInteger = values.getAsInteger("new");
					if (asInteger != null) {
						asInteger.intValue();
					}
					// Any final status other than 200 is stored on the service as "code /
					// comment". For outgoing calls, 486 and 603 are also passed to the audio
					// controller, and 408 only when callStart is 0.
					if (callInfo.getLastStatusCode() != 200) {
						service.accountManager.service.setLastStatus(callInfo.getLastStatusCode() + " / " + callInfo.getLastStatusComment());
						callManager.accountManager.service.getResources().getStringArray(R.array.sipstatuscomment);
						Logger.debug(getClass().getName(), "callInfo.getLastStatusCode():" + callInfo.getLastStatusCode());
						switch (callInfo.getLastStatusCode()) {
						case 408:
							if (!callInfo.isIncoming() && 0L == callInfo.callStart && service.accountManager.audioController != null) {
								service.accountManager.audioController.onStatusCode(408, true);
							}
							break;
						case 486:
							if (!callInfo.isIncoming() && service.accountManager.audioController != null) {
								service.accountManager.audioController.onStatusCode(486, true);
							}
							break;
						case 603:
							if (!callInfo.isIncoming() && service.accountManager.audioController != null) {
								service.accountManager.audioController.onStatusCode(603, true);
							}
							break;
						default:
							break;
						}
					}
					// A row is written only when the remote contact parses to a non-empty number.
					// That number replaces the raw contact, and a contact name is added when one
					// is found.
					NumberInfo numberInfo = NumberLookupApi.parse(values.getAsString("number"));
					if (numberInfo != null) {
						String number = NumberLookupApi.getNumber(numberInfo);
						if (!TextUtils.isEmpty(number)) {
							values.put("number", number);
							ContactHelper.getInstance();
							String contactName = ContactHelper.getContactNameByPhone(callManager.accountManager.service, number);
							Logger.error(getClass().getName(), "write log phonename === " + number + " name === " + contactName);
							if (contactName != null) {
								values.put("name", contactName);
							}
							ContentResolver contentResolver = service.accountManager.service.getContentResolver();
							try {
								// An IllegalArgumentException from the provider is printed and no
								// log entry is written, but the session is still reset below.
								contentResolver.insert(CallLog.Calls.CONTENT_URI, values);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							}
						}
					}
					// Because callStart is cleared after logging, a later state 6 on this same
					// session object neither reports to the audio controller nor logs the call
					// with a duration.
					callInfo.setActive(false);
					callInfo.callStart = 0L;
					break;
				default:
					break;
			}
			// Every call state is broadcast, including states with no case above; the only
			// exception is the cancel-pending return.
			service.broadcastCallState(callInfo);
			break;
		case 3:
		    SipCallSession callInfoParam = (SipCallSession) msg.obj;
		    // Expects a session already stored under this call id. Only its media status is taken
		    // from the message's copy before it is stored back and broadcast.
		    SipCallSession newCallInfo = (SipCallSession) service.sessionsById.get(callInfoParam.getCallId());
		    newCallInfo.setMediaStatus(callInfoParam.getMediaStatus());
		    service.sessionsById.put(callInfoParam.getCallId(), newCallInfo );
		   
		    service.broadcastCallState(newCallInfo);
			break;
		default:
			break;
		}

	    service.releaseCpuLock();
    }
}
