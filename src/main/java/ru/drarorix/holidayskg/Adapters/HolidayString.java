/*
 * Holds static lookup tables shared by the adapters, each read by index. Text sizes are picked by
 * size level 0 to 2, and month colors, table names and Russian month names by month 0 to 11.
 * Holiday type icons and names are picked by type number 0 to 6. Index 0 is the empty type, which
 * the filter list leaves out, so filter entry n matches type n + 1.
 */
package ru.drarorix.holidayskg.Adapters;

import ru.drarorix.holidayskg.R;

public class HolidayString {
    public static final String LIST_POS_BACK = "returnposition";
    /**
     * Same color resource as COLORS[2]; the official adapter paints its heading with it.
     */
    public static final int COLOR_OFFICIAL = R.color.col_mar;
    /**
     * HOLIDAY_OFFICIAL_NAME is the heading text of the official list.
     */
    public static final String HOLIDAY_OFFICIAL_NAME = "Официальные праздники", HOLIDAY_OFFICIAL_TABLE = "official";

        public static String[] title_names = {"Праздники КР 2017", "Праздники КР 2017", "Легенда", "Настройки", "Праздники КР 2017", "Другие программы", "О программе"};


    // Тут данные для размера шрифта
    public final static int[][] allTextSizes = {{14, 14, 10},{16, 16, 12},{18, 18, 14}};
    /**
     * Rows follow the same size levels as allTextSizes, with two sizes per row instead of three.
     */
    public final static int[][] textSizesInfoPage = {{16, 12},{18, 14},{20, 16}};
    /**
     * Display names for the size levels, in the same order as the size rows above.
     */
    public static String[] allTextSizeNames = {"Маленький", "Средний", "Большой"};

    // Массив цветов для каждого из месяцев, сюда уже даем
    // сразу id цвета из colors.xml
    public final static int[] COLORS = {
            R.color.col_jan,
            R.color.col_feb,
            R.color.col_mar,
            R.color.col_apr,
            R.color.col_may,
            R.color.col_jun,
            R.color.col_jul,
            R.color.col_aug,
            R.color.col_sep,
            R.color.col_oct,
            R.color.col_nov,
            R.color.col_dec
    };

    // Название таблицы, где каждая месячная таблица названа в честь месяца
    public static String[] monthTable_en ={
            "january",
            "february",
            "march",
            "april",
            "may",
            "june",
            "july",
            "august",
            "september",
            "october",
            "november",
            "december"
    };

    public static String[] month_ru_normal = {
            "Январь",
            "Февраль",
            "Март",
            "Апрель",
            "Май",
            "Июнь",
            "Июль",
            "Август",
            "Сентябрь",
            "Октябрь",
            "Ноябрь",
            "Декабрь",
    };

    /**
     * Genitive month forms, which follow a day number in a date; the official adapter reads only
     * index 0.
     */
    public static String[] month_ru_date = {
            "января",
            "февраля",
            "марта",
            "апреля",
            "мая",
            "июня",
            "июля",
            "августа",
            "сентября",
            "октября",
            "ноября",
            "декабря",
    };

    // по этому аррею можно просто узнать, сколько holidays
    // у каждого из месяцев. Соответственно, 0 - Янв, 1 - Фев
    static int[] month_holiday_count = { 3, 4, 8, 10, 10, 10, 9, 11, 12, 13, 13, 10 };
    /**
     * Number of item rows the official adapter creates under its heading; it is kept apart from
     * month_holiday_count and left out of getHolidayCount.
     */
    static int month_off_holiday_count = 13;

    // Массив для картинок по типам праздников
    public static Integer[] typesOfHoliday_img = {
            R.drawable.type_none,
            R.drawable.type_gos,
            R.drawable.type_int,
            R.drawable.type_prof,
            R.drawable.type_mus,
            R.drawable.type_prav,
            R.drawable.type_pam
    };
    // Массив название типов
    public static String[] typesOfHoliday_name = {
            "",
            "Государственный (нерабочий день)",
            "Международный праздник",
            "Профессиональный праздник",
            "Мусульманский праздник",
            "Православный праздник",
            "Памятная дата"
    };

    // Названия типов для фильтра, без пустого элемента
    public static String[] typesOfHoliday_for_filter = {
            "Государственный (нерабочий день)",
            "Международный праздник",
            "Профессиональный праздник",
            "Мусульманский праздник",
            "Православный праздник",
            "Памятная дата"
    };


    /**
     * Sums month_holiday_count over all twelve months, giving 113 with the current counts.
     */
    public static int getHolidayCount(){
        int res = 0;
        for (int aMonth_holiday_count : month_holiday_count) {
            res += aMonth_holiday_count;
        }
        return res;
    }



}
