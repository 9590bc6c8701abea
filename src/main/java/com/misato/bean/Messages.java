/*
 * Serializable chat message that carries text, sender, send and read flags, audio path and length,
 * and an optional alarm. Static helpers build and read the marker strings these messages use:
 * buildHeader and buildAudioPayload write "NAME value --NAME--" style headers, and
 * extractAudioPath and extractAudioLength cut the values back out. parseAlarm scans text for pairs
 * of start and end markers taken from string resources and stores the result in the alarm field,
 * which has no public setter. The thumbnail is transient and softly held, so it can be gone after
 * deserialization or memory pressure.
 */
package com.misato.bean;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.misato.R;
import com.misato.util.TimeUtil;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Messages implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sender;

	private String path;

	/**
	 * 缩略图 (not serialized)
	 */
	private transient SoftReference thumbnail;

	private String text = null;

	/**
	 * 是否已读
	 */
	private boolean read = false;

	/**
	 * 是否已经发送
	 */
	private boolean sent = false;

	private int mode;
	
	private int type = 0;
	
	/**
	 * 数据状态
	 */
	private int status = 0;
	
	private int priority = 0;
	
	private int state;
	
	/**
	 * 重发次数
	 */
	private int retryCount = 0;

	private int volume = 0;
	
	/**
	 * 录音时长
	 */
	private String audioLength = null;
	
	/**
	 * 音频文件位置
	 */
	private String audioPath = null;
	
	/**
	 * Boxed, so setSelected can store null, and getSelected would then return null.
	 */
	private Boolean selected = false;
	
	/**
	 * 闹钟内容，由消息文本解析得到。
	 */
	private AlarmClockBean alarm;
	
	/**
	 * 生成闹钟消息头
	 */
	public static String buildHeader(Context context){
		// Milliseconds now; only the first ten digits go into the header.
		long t = System.currentTimeMillis();
		// While the millisecond count has 13 digits its first ten are whole seconds, e.g.
		// 1234567890123 gives "1234567890". The type number 101 and "timer7" are fixed text.
		return String.format("type%d--type--sendtime%s--sendtime--timer7--timer--body%s--body--",
				101,String.valueOf(t).substring(0, 10),context.getString(R.string.protocol_msg_alarm));
	}
	
	/**
	 * 根据录音路径和时长构造头部标记
	 * AVDIO_PATH%s--AVDIO_PATH--AUDIO_LENGTH%s--AUDIO_LENGTH--
	 */
	public static String buildAudioPayload(String path,String length){
		// E.g. ("/a.amr", "5") gives
		// "AVDIO_PATH/a.amr--AVDIO_PATH--AUDIO_LENGTH5--AUDIO_LENGTH--", which the two extract
		// methods read back.
		return String.format("AVDIO_PATH%s--AVDIO_PATH--AUDIO_LENGTH%s--AUDIO_LENGTH--", path,length);
	}
	
	/**
	 * 根据消息文本text内容解析出alarm字段
	 */
	public static void parseAlarm(Messages m,String content,Context c){
		// Null message or empty text returns at once and leaves m.alarm as it was.
		if(m == null || TextUtils.isEmpty(content))
			return;
		
		// A fresh bean each call; fields whose markers are absent stay null, and it replaces
		// m.alarm only once every section has been parsed.
		AlarmClockBean ac = new AlarmClockBean();
		
		//解析日期；t_s为起始标记之后内容的起始位置
		String head_s = c.getString(R.string.protocol_msg_alarm_t);
		String foot_s = c.getString(R.string.protocol_msg_alarm_e);
		// t_s is the index just past the start marker and t_e is the index of the end marker. Text
		// is taken only when the start marker is found (t_s below its length means it is missing)
		// and the end lies after the start.
		int t_s = content.indexOf(head_s)+head_s.length(),t_e = content.indexOf(foot_s);
		
		if(t_s>=head_s.length() && t_e>t_s){
			// The text between the markers must be a plain number: Long.valueOf throws
			// NumberFormatException otherwise, and m.alarm is then left unchanged.
			ac.setTime(Long.valueOf(content.substring(t_s,t_e)));
			TimeUtil utilTime = TimeUtil.getInstance(c);
			//计算公历时间
			String s=null;
			long a = ac.getTime();
			s = TimeUtil.formatDate(a);
			ac.setDate(s);
			//计算钟表时间
			s = TimeUtil.formatClockTime(a);
			ac.setClockTime(s);
			//计算农历时间
			s = utilTime.toLunarDate(ac.getDate());
			ac.setLunarDate(s);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String date = simpleDateFormat.format(new Date(Long.valueOf(a)*1000));
			ac.setDateTime(date);
		}
		
		// Title is parsed before the subtitle section because that section falls back to the
		// title.
		head_s = c.getString(R.string.protocol_msg_alarm_s_t);
		foot_s = c.getString(R.string.protocol_msg_alarm_s_e);
		t_s = content.indexOf(head_s)+head_s.length();
		t_e = content.indexOf(foot_s);
		
		// Same test as for the time: a missing start marker makes indexOf return -1, so t_s ends
		// one below the marker length and the section is skipped.
		if(t_s>=head_s.length() && t_e>t_s){
			ac.setTitle(content.substring(t_s,t_e));
		}
		
		head_s = c.getString(R.string.protocol_msg_alarm_content);
		foot_s = c.getString(R.string.protocol_msg_alarm_content_e);
		t_s = content.indexOf(head_s)+head_s.length();
		t_e = content.indexOf(foot_s);
		
		if(t_s>=head_s.length() && t_e>t_s){
			ac.setContent(content.substring(t_s,t_e));
		}else{
			// Only reached when the first content marker pair is absent or out of order; this
			// second pair is the alternative form.
			head_s = c.getString(R.string.protocol_msg_alarm_c_t);
			foot_s = c.getString(R.string.protocol_msg_alarm_c_e);
			t_s = content.indexOf(head_s)+head_s.length();
			t_e = content.indexOf(foot_s);
			
			if(t_s>=head_s.length() && t_e>t_s){
				ac.setContent(content.substring(t_s,t_e));
			}
		}
		
		head_s = c.getString(R.string.protocol_msg_alarm_submsg_t);
		foot_s = c.getString(R.string.protocol_msg_alarm_submsg_e);
		t_s = content.indexOf(head_s)+head_s.length();
		t_e = content.indexOf(foot_s);
		
		if(t_s>=head_s.length() && t_e>t_s){
			String subtitle = content.substring(t_s,t_e);
			// An empty subtitle between present markers also falls back to the title.
			if(!TextUtils.isEmpty(subtitle))
				ac.setSubtitle(subtitle);
			else
				ac.setSubtitle(ac.getTitle());
		}else{
			//如果不分离主标题和副标题，则副标题与主标题是一样的
			ac.setSubtitle(ac.getTitle());
		}
		
		head_s = c.getString(R.string.protocol_msg_alarm_note_t);
		foot_s = c.getString(R.string.protocol_msg_alarm_note_e);
		t_s = content.indexOf(head_s)+head_s.length();
		t_e = content.indexOf(foot_s);
		
		if(t_s>=head_s.length() && t_e>t_s){
			ac.setNote(content.substring(t_s,t_e));
		}
		
		// The only place alarm is assigned, so getAlarm returns null until parseAlarm has run on
		// non-empty text.
		m.alarm = ac;
	}
	
	/**
	 * 提取消息头中的音频文件路径
	 * AVDIO_PATH%s--AVDIO_PATH--AUDIO_LENGTH%s--AUDIO_LENGTH--
	 */
	public static String extractAudioPath(String src){
		int t_s = src.indexOf("AVDIO_PATH");
		// With the example payload, the start index is 0 + 10 = 10 and "--AVDIO_PATH--" is at 16,
		// giving "/a.amr"; if the markers are missing, substring gets (9, -1) and throws
		// StringIndexOutOfBoundsException.
		return src.substring(t_s+"AVDIO_PATH".length(), src.indexOf("--AVDIO_PATH--"));
	}
	
	/**
	 * 提取消息头中的音频文件播放时长
	 */
	public static String extractAudioLength(String src){
		int t_s = src.indexOf("AUDIO_LENGTH");
		// For the same payload "AUDIO_LENGTH" is at 30, so the value starts at 42 and ends where
		// "--AUDIO_LENGTH--" begins at 43, giving "5".
		return src.substring(t_s+"AUDIO_LENGTH".length(), src.indexOf("--AUDIO_LENGTH--"));
	}
	
	/**
	 * 工厂方法
	 */
	public static Messages create(String path){
		// Mode and state both start at 1, and the path is the only other value set; everything
		// else keeps its field default.
		Messages f = new Messages();
		f.setMode(1);
		f.setState(1);
		f.setPath(path);
		return f;
	}
	public final String getText() {
		return text;
	}
	public final boolean isRead() {
		return read;
	}
	public final String getSender() {
		return sender;
	}
	public final String getPath() {
		return path;
	}
	public final BitmapDrawable getThumbnail() {
		// Null when no thumbnail was ever set, after deserialization (the field is transient), or
		// when the soft reference was cleared.
		if(null!=thumbnail){
			return (BitmapDrawable) thumbnail.get();
		}else{
			return null;
		}
	}
	public final void setText(String text) {
		this.text = text;
	}
	public final void setRead(boolean read) {
		this.read = read;
	}
	public final void setSender(String sender) {
		this.sender = sender;
	}
	public final void setPath(String path) {
		this.path = path;
	}
	public final void setThumbnail(BitmapDrawable thumbnail) {
		// Each call wraps the drawable in a new soft reference, so the garbage collector may drop
		// it whenever memory runs short.
		this.thumbnail = new SoftReference(thumbnail);
	}
	public final int getType() {
		return type;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final boolean isSent() {
		return sent;
	}
	public final void setSent(boolean sent) {
		this.sent = sent;
	}
	public final int getMode() {
		return mode;
	}
	public final void setMode(int mode) {
		this.mode = mode;
	}
	public final int getState() {
		return state;
	}
	public final void setState(int state) {
		this.state = state;
	}
	public final int getRetryCount() {
		return retryCount;
	}
	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	public final int getStatus() {
		return status;
	}
	public final void setStatus(int status) {
		this.status = status;
	}
	public final int getVolume() {
		return volume;
	}
	public final void setVolume(int volume) {
		this.volume = volume;
	}
	public final String getAudioLength() {
		return audioLength;
	}
	public final void setAudioLength(String audioLength) {
		this.audioLength = audioLength;
	}
	public final String getAudioPath() {
		return audioPath;
	}
	public final void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}
	public final int getPriority() {
		return priority;
	}
	public final void setPriority(int priority) {
		this.priority = priority;
	}
	public final Boolean getSelected() {
		return selected;
	}
	public final void setSelected(Boolean selected) {
		this.selected = selected;
	}
	public final AlarmClockBean getAlarm() {
		return alarm;
	}

	private int duration=0;

	public final int getDuration() {
		return duration;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}
	
	
}
