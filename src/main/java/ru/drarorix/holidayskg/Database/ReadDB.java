/*
 * Reads holiday rows from the app's SQLite database into Holi_Item arrays for the list screens.
 * Read_All_Month calls Read_One_Month once for each month table and joins the results in month
 * order. Each month's array starts with a header item whose id is 1111, followed by that month's
 * rows sorted by day. Read_Official builds the same shape from the official-holidays table. All
 * reads go through MainActivity.mydb, which must be set up before any call.
 */
package ru.drarorix.holidayskg.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.DateFunctions;
import ru.drarorix.holidayskg.Items.Holi_Item;
import ru.drarorix.holidayskg.Items.Holi_Item_Official;
import ru.drarorix.holidayskg.MainActivity;

public class ReadDB {

    /**
     * Entries 0..11 of monthTable_en and month_ru_normal must describe the same month, because
     * both are read with the same index.
     */
    public static Holi_Item[] Read_All_Month() {

        // вернуть дни всех месяцев вместе с месяцами
        int count = HolidayString.getHolidayCount();

        Holi_Item[][] allMonthTemp = new Holi_Item[12][];
        for (int i = 0; i < 12; i++) {
            allMonthTemp[i] = Read_One_Month(HolidayString.monthTable_en[i], HolidayString.month_ru_normal[i], i);
        }

        // There is one extra slot per month for its header, so count must equal the total rows in
        // the twelve tables. Example: with 3 January rows and 2 February rows, January's header
        // goes to position 0 and its rows to 1..3, and February's header goes to 4.
        Holi_Item[] allMonth = new Holi_Item[count + 12];
        int position = 0;
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < allMonthTemp[i].length; j++) {
                allMonth[position] = allMonthTemp[i][j];
                position++;
            }
        }

        return allMonth;
    }

    /**
     * monthPosition is zero-based (0 = January) and is used only to build each row's date string.
     */
    private static Holi_Item[] Read_One_Month(String table_name, String month_ru, int monthPosition) {

        String[] myq_items = new String[]{
                "_id",
                "day",
                "type",
                "name",
                "desc_html",
                "link",
                "namecolor",
                "move_date"};

        SQLiteDatabase sqdb = MainActivity.mydb.getReadableDatabase();
        Cursor cursor_item = sqdb.query(table_name, myq_items, null, null, null, null, "day ASC");

        // There is one slot more than the row count, for the header at index 0, so an empty table
        // gives an array holding only the header. The header has id 1111 (list taps on it are
        // ignored), an empty name, the month name in the argument slot that rows use for
        // move_date, and 0 as its last value.
        Holi_Item[] month = new Holi_Item[cursor_item.getCount()+1];

        // faking 0 is month
        month[0] = new Holi_Item(1111, null, null, "", null, null, null, month_ru,null,null,0L);

        int i = 1;
        while (cursor_item.moveToNext()) {


            // do all reading stuff
            int id = Integer.parseInt(cursor_item.getString(cursor_item.getColumnIndex("_id")));

            // Numeric columns are read as strings and then parsed, so a null or non-numeric value
            // throws NumberFormatException.
            int day = Integer.parseInt(cursor_item.getString(cursor_item.getColumnIndex("day")));
            String type = cursor_item.getString(cursor_item.getColumnIndex("type"));
            String name = cursor_item.getString(cursor_item.getColumnIndex("name"));
            String desc_html = cursor_item.getString(cursor_item.getColumnIndex("desc_html"));
            String link = cursor_item.getString(cursor_item.getColumnIndex("link"));
            int namecolor = Integer.parseInt(cursor_item.getString(cursor_item.getColumnIndex("namecolor")));
            String move_date = cursor_item.getString(cursor_item.getColumnIndex("move_date"));

            // Example: day 5 with monthPosition 0 gives "05.01.2017". DateFunctions derives both
            // the week-day text and the long value from this string.
            String fullDate=getStringDate(day,monthPosition);
            String weekDate= DateFunctions.getDateOfWeek(fullDate);
            long whenDate= DateFunctions.countOfDays(fullDate);
            month[i] = new Holi_Item(id, day, type, name, desc_html, link, namecolor, move_date, fullDate,weekDate,whenDate);
            i++;
        }
        cursor_item.close();
        return month;
    }

    // собираем дату вида дд.мм.2017, подставляя ведущий ноль в день и месяц
    private static String getStringDate(int num,int monthPosition) {
        String day="";
        String month="";

        if (num < 10) day="0"+num; else day=String.valueOf(num);
        // Example: day 5 with monthPosition 10 gives "05.11.2017".
        if ((monthPosition+1) < 10) month="0"+(monthPosition+1); else month=String.valueOf(monthPosition+1);

        // год всегда 2017
        String delimeter=".";
        String year="2017";
        return day+delimeter+month+delimeter+year;
    }


    // вернуть официальные праздники в виде объектов Holi_Item_Official
    public static Holi_Item_Official[] Read_Official(){
        String[] myq_items = new String[]{
                "_id",
                "day",
                "type",
                "name",
                "desc_html",
                "link",
                "namecolor",
                "move_date"};

        SQLiteDatabase sqdb = MainActivity.mydb.getReadableDatabase();
        // Official rows are ordered by _id rather than by day.
        Cursor cursor_item = sqdb.query(HolidayString.HOLIDAY_OFFICIAL_TABLE, myq_items, null, null, null, null, "_id ASC");

        // Index 0 again holds a header with id 1111 and 0 as its last value. HOLIDAY_OFFICIAL_NAME
        // goes in the eighth argument, and this item type takes no separate full-date value.
        Holi_Item_Official[] month = new Holi_Item_Official[cursor_item.getCount()+1];

        // faking 0 is month
        month[0] = new Holi_Item_Official(1111, null, null, null, null, null,null, HolidayString.HOLIDAY_OFFICIAL_NAME, null, 0L);

        int i = 1;
        while (cursor_item.moveToNext()) {

            // do all reading stuff
            int id = Integer.parseInt(cursor_item.getString(cursor_item.getColumnIndex("_id")));

            // Here day already holds a full date string and is passed to DateFunctions unchanged.
            String day = cursor_item.getString(cursor_item.getColumnIndex("day"));
            String type = cursor_item.getString(cursor_item.getColumnIndex("type"));
            String name = cursor_item.getString(cursor_item.getColumnIndex("name"));
            String desc_html = cursor_item.getString(cursor_item.getColumnIndex("desc_html"));
            String link = cursor_item.getString(cursor_item.getColumnIndex("link"));
            int namecolor = Integer.parseInt(cursor_item.getString(cursor_item.getColumnIndex("namecolor")));
            String move_date = cursor_item.getString(cursor_item.getColumnIndex("move_date"));

            String weekDate= DateFunctions.getDateOfWeek(day);
            long whenDate= DateFunctions.countOfDays(day);
            month[i] = new Holi_Item_Official(id, day, type, name, desc_html, link,namecolor, move_date, weekDate,whenDate);
            i++;
        }
        cursor_item.close();
        return month;
    }

}
