/*
 * Describes the apps listed by Fragment_Others as four parallel arrays, where index i across all
 * four describes one app. getLVCount counts only appnames, so the icon, description and link
 * arrays must keep the same length and order. A shift in any one array pairs names with the wrong
 * icon, text or store page.
 */
package ru.drarorix.holidayskg.Items;

import ru.drarorix.holidayskg.R;

public class App_List {

	/**
	 * Drawable resource ids, in the same order as appnames.
	 */
	public Integer[] appicons = {
			R.drawable.app_pddfree, 
			R.drawable.app_kgconst, 
            R.drawable.app_latin, 
            R.drawable.app_kgproverbs,
            R.drawable.app_codexkr,
            R.drawable.app_skibaseskg,
			R.drawable.app_kzproverbs,
			R.drawable.app_eposmanas
	};
	
	public String[] appnames = {
			"ПДД и Штрафы КР (Free)",
			"Конституция КР",
            "Латынь. Сборник крылатых фраз",
            "Кыргызские пословицы",
			"Кодексы КР",
			"Горнолыжные базы КР и РК",
			"Казахские пословицы",
			"Эпос \"Манас\""
	};
	
	/**
	 * Descriptions, one per entry of appnames and at the same index.
	 */
	public String[] appdesc = {
			"Бесплатная версия программы. ПДД Кыргызской Республики, описание и размер штрафов, доп. функции и материалы",
			"Конституция Кыргызской Республики и государственная символика на кыргызском и русском языках",
            "Более 1500 крылатых фраз, выражений, пословиц, цитат на латыне, история языка и правила произношения",
            "Более 2000 народных кыргызских пословиц на кыргызском языке (с переводом на русский язык)",
			"Все кодексы Кыргызской Республики в одном приложении на кыргызском и русском языках",
            "Горнолыжные базы КР и РК - описание, услуги и цены, контакты, расположение, а также маршруты до баз",
            "Около 1500 народных казахских пословиц на казахском языке (с переводом на русский язык)",
			"Сборник из нескольких вариантов кыргызского эпоса \"Манас\" (на кыргызском и русском языках)"
	};

    /**
     * Store package ids. Fragment_Others.loadAppOnMarket appends each one to the market URI, so a
     * wrong id opens the wrong store page.
     */
    public String[] applinks = {
            "kg.devstudio.kgpdd",
            "kg.devstudio.kgconst",
            "ru.devstudio.latinphrases",
            "kg.devstudio.kgproverbs",
			"ru.devstudio.krcodex",
            "ru.devstudio.skibaseskg",
            "ru.devstudio.kzproverbs",
			"ru.devstudio.eposmanas"
    };
	
	/**
	 * The row count comes from appnames alone and is used to size the App_Item array.
	 */
	public int getLVCount() {
		return appnames.length;
	}

}
