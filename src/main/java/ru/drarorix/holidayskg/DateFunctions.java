/*
 * Builds colored rich text from two or three parts joined by single spaces, and turns a signed day
 * count into a Russian phrase about when a holiday falls. Dates are strings in day.month.year
 * form, and countOfDays measures the whole-day distance from today's date to such a string.
 */
package ru.drarorix.holidayskg;

import android.graphics.Color;
import android.text.Spanned;

import com.jrummyapps.android.util.HtmlBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFunctions {

    /**
     * Russian locale shared by every formatter here, so weekday names come out in Russian.
     */
    private static Locale ruLang = new Locale("ru");

    public static Spanned getTextColor_2(int color1, String text1, int color2, String text2){
        return new HtmlBuilder()
                .font(color1,text1)
                .append(' ')
                .font(color2,text2)
                .build();
    }
    public static Spanned getTextColor_3(int color1, String text1, int color2, String text2, int color3, String text3){
        return new HtmlBuilder()
                .font(color1,text1)
                .append(' ')
                .font(color2,text2)
                .append(' ')
                .font(color3,text3)
                .build();
    }

    public static String getDateOfWeek(String dateNum){
        Date dateOfWeek = null;
        try {
            dateOfWeek = new SimpleDateFormat("dd.MM.yyyy",ruLang).parse(dateNum);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("EEEE",ruLang).format(dateOfWeek);
    }

    public static long countOfDays(String dateOfHoliday){
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy",ruLang);
        Date dateNow = new Date();
        String dateToday = sdf.format(dateNow);
        Date date1 = null;
        Date date2 = null;
        long difference = 0;
        try {
            // Formatting now and parsing it back drops the time of day, so both dates are local
            // midnights and the difference is whole days: a holiday three days ahead gives 3 ×
            // 86400000 ms, hence 3, and one two days back gives -2.
            date1 = sdf.parse(dateToday);
            date2 = sdf.parse(dateOfHoliday);
            difference = date2.getTime() - date1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // milliseconds per day
        return difference/86400000;
    }
    /**
     * Picks a phrase by the signed day count: below -1 shows the absolute count as days ago (-5
     * shows 5), -1, 0 and 1 get one-word phrases, and anything above 1 shows the count with the
     * forward phrase.
     */
    public static Spanned getStringWhenDate(long dateOfHoliday){
        String text1 = "отмечается через ";
        String text2 = " дней";
        Spanned res;
        if (dateOfHoliday < -1){
            res = getTextColor_3(Color.RED,"отмечался",Color.BLUE,String.valueOf(Math.abs(dateOfHoliday)),Color.RED,"дней назад");
        } else if (dateOfHoliday == -1){
            res = getTextColor_2(Color.RED,"отмечался",Color.BLUE,"вчера");
        } else if (dateOfHoliday == 0){
            res = getTextColor_2(Color.RED,"отмечается",Color.BLUE,"сегодня");
        } else if (dateOfHoliday == 1){
            res = getTextColor_2(Color.RED,"отмечается",Color.BLUE,"завтра");
        } else {
            res = getTextColor_3(Color.RED,text1,Color.BLUE,String.valueOf(dateOfHoliday),Color.RED,text2);
        }
        return  res;
    }

}
