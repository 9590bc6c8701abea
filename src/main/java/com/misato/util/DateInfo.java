/*
 * Plain holder of date and time parts as strings; every field starts null.
 */
package com.misato.util;

/**
 * 日期信息：日期、星期、年、月、日、时间、时、分
 */
public final class DateInfo {
    public String date;
    public String weekday;
    public String year;
    public String month;
    public String day;
    public String time;
    public String hour;
    public String minute;
}
