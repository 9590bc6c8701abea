/*
 * Serializable holder for one alarm. Messages.parseAlarm builds it from marked-up message text,
 * setting the time first and then the solar date, clock time, lunar date and "yyyy-MM-dd HH:mm"
 * text derived from it, followed by title, subtitle, content and note. Only the two-argument
 * constructor sets values at creation; every other field stays null or zero until its setter runs.
 */
package com.misato.bean;

import java.io.Serializable;

public class AlarmClockBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String dateTime;
	
	/**
	 * Seconds, not milliseconds: parseAlarm multiplies it by 1000 before building a Date, so 60
	 * here becomes 60000 ms.
	 */
	private long time;
	
	/**
	 * 农历日期
	 */
	private String lunarDate;
	/**
	 * 公历日期
	 */
	private String date;

	private String clockTime;
	private String title;
	/**
	 * parseAlarm copies the title here when the text has no subtitle, or an empty one.
	 */
	private String subtitle;
	private String content;
	private String note;
	
	
	public AlarmClockBean(){}
	
	/**
	 * Leaves every date and title field null; only the content and the time in seconds are set.
	 */
	public AlarmClockBean(String content,long time){
		super();
		this.time = time;
		this.content = content;
	}
	
	/**
	 * 获取农历日期字符串描述。
	 */
	public final String getLunarDate() {
		return lunarDate;
	}
	public final String getDate() {
		return date;
	}
	public final String getTitle() {
		return title;
	}
	public final String getSubtitle() {
		return subtitle;
	}
	public final String getClockTime() {
		return clockTime;
	}
	public final String getContent() {
		return content;
	}
	public final long getTime() {
		return time;
	}
	public final void setContent(String content) {
		this.content = content;
	}
	public final void setTime(long time) {
		this.time = time;
	}
	public final void setLunarDate(String lunarDate) {
		this.lunarDate = lunarDate;
	}
	public final void setDate(String date) {
		this.date = date;
	}
	public final void setClockTime(String clockTime) {
		this.clockTime = clockTime;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
}
