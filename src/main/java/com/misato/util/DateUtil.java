/*
 * Converts between second-based Unix timestamps and the yyyy-MM-dd and HH:mm strings the app
 * stores, and derives reminder times from an item's lead-time code. The static helpers need no
 * instance. buildDateInfo and getWeekdayName go through the singleton because the weekday name
 * comes from a string array in the Context's resources. Formatting uses the device's default time
 * zone, so one timestamp can give different strings on differently configured devices.
 */
package com.misato.util;

import android.content.Context;
import android.net.ParseException;

import com.misato.R;
import com.misato.model.AlmanacInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    /**
     * Set by the first getInstance call only; a Context passed later is ignored, so the first one
     * must stay usable for the process.
     */
    private static DateUtil instance;
    Context context = null;

    private DateUtil(Context context) {
        this.context = context;
    }

    /**
     * 根据提前提醒设置计算提醒时间
     * @param almanacInfo 闪礼信息
     * @return 提醒时间戳
     */
    public static long computeTriggerTime(AlmanacInfo almanacInfo) {
        // The description holds a lead-time code, and each case subtracts that many seconds from
        // the event timestamp, e.g. code 3 with timestamp 1000000 gives 998200. A code outside 0
        // to 7 leaves 0. Any exception, such as a non-numeric or null description, is caught and
        // also yields 0, so callers must treat 0 as no trigger time.
        long triggerTime = 0;
        Integer preRemind;

        try {
            preRemind = Integer.valueOf(almanacInfo.getDescription());
            switch(preRemind) {
                case 0:// 不设置提示
                    triggerTime = almanacInfo.getTimestamp();
                    break;
                case 1:// 提前5分钟
                    triggerTime = almanacInfo.getTimestamp()-300;
                    break;
                case 2:// 提前15分钟
                    triggerTime = almanacInfo.getTimestamp()-900;
                    break;
                case 3:// 提前30分钟
                    triggerTime = almanacInfo.getTimestamp()-1800;
                    break;
                case 4:// 提前一小时
                    triggerTime = almanacInfo.getTimestamp()-3600;
                    break;
                case 5:// 提前两小时
                    triggerTime = almanacInfo.getTimestamp()-7200;
                    break;
                case 6:// 提前一天
                    triggerTime = almanacInfo.getTimestamp()-86400;
                    break;
                case 7:// 提前两天
                    triggerTime = almanacInfo.getTimestamp()-172800;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return triggerTime;
    }
    
    public static DateUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DateUtil(context);
        }
        return instance;
    }
    
    /**
     * 格式化日期
     * @param timeStamp 时间戳
     * @return [日期]格式:[yyyy-MM-dd]
     */
    public static String formatDate(long timeStamp) {
        // Timestamps are in seconds, so they are multiplied by 1000 to get the milliseconds Date
        // expects.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(new Long(timeStamp)*1000));
    }

    /**
     * 获取时间戳
     *
     * @param dateString 格式：yyyy-MM-dd HH:mm
     * @return 时间戳
     */
    public static long parseTimestamp(String dateString) {
        long timestamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            timestamp = simpleDateFormat.parse(dateString).getTime();
            // Milliseconds to whole seconds. Returns 0 if the string cannot be parsed.
            timestamp = timestamp / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * 格式化日期
     * @param timeStamp 时间戳
     * @return [时间]格式:[HH:mm]
     */
    public static String formatTime(long timeStamp) {
        return new SimpleDateFormat("HH:mm").format(new Date(new Long(timeStamp)*1000));
    }
    
    /**
     * 构建包含年、月、日、时、分信息的日期对象
     * @return 日期对象
     */
    public final DateInfo buildDateInfo() {
        DateInfo dateInfo = new DateInfo();
        try {
            // Seconds now plus 900, so every field describes the moment fifteen minutes ahead, not
            // the current time.
            long now = System.currentTimeMillis()/1000+15*60;
            dateInfo.date = formatDate(now);
            dateInfo.weekday = this.getWeekdayName(dateInfo.date);
            // Splits on the fixed pattern separators; a failure part way leaves the remaining
            // fields unset rather than throwing.
            String[] datePart = dateInfo.date.split("-");
            dateInfo.year = datePart[0];
            dateInfo.month = datePart[1];
            dateInfo.day = datePart[2];
            dateInfo.time = formatTime(now);
            String[] timePart = dateInfo.time.split(":");
            dateInfo.hour = timePart[0];
            dateInfo.minute = timePart[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return dateInfo;
   }
    
   /**
    * 获取指定某一天的星期
    * @param dateString 某一天，格式：yyyy-MM-dd
    * @return 星期名称
    */
   public final String getWeekdayName(String dateString) {

       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
       Date date = null;
       Calendar c = Calendar.getInstance();
       int week = 0;
       String weekday = null;

       try {
           date=format.parse(dateString);
           c.setTime(date);

           week = c.get(Calendar.DAY_OF_WEEK);
           // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
           // from 0, which must list Sunday first and hold seven entries.
           weekday = context.getResources().getStringArray(R.array.weekly_titles)[week-1];
       } catch (ParseException e) {
           e.printStackTrace();
       } catch (java.text.ParseException e) {
           e.printStackTrace();
       }

       // Null if the string does not match yyyy-MM-dd.
       return weekday;
   }
}
