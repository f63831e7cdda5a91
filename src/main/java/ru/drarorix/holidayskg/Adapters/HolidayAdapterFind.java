/*
 * Lays out found holidays under one pinned header that shows how many were found. generateDataset
 * treats entries with itemId 1111 as sections and fills allItems with the header at position 0 and
 * one holiday row for every other entry. getView inflates the header or holiday layout by row type
 * and reuses recycled rows through a ViewHolder. Holiday rows take their date, name, icons and
 * text sizes from allMonth at the same position and from MainActivity.textSize.
 */
package ru.drarorix.holidayskg.Adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import ru.drarorix.holidayskg.DateFunctions;
import ru.drarorix.holidayskg.Items.Holi_Item;
import ru.drarorix.holidayskg.Items.Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

public class HolidayAdapterFind extends ArrayAdapter<Holi_Item> implements PinnedSectionListView.PinnedSectionListAdapter
{
	private LayoutInflater layoutInflater;
	private Holi_Item[] allMonth;
	private Item[] allItems;
	private int layoutResourceId;

	public HolidayAdapterFind(Context mContext, int layoutResourceId, Holi_Item[] allMonth)
	{
		super(mContext, layoutResourceId, allMonth);
		this.layoutResourceId = layoutResourceId;
		this.allMonth = allMonth;

		layoutInflater = LayoutInflater.from(mContext);
		allItems = new Item[allMonth.length];
		generateDataset(allMonth);
	}

	private void generateDataset(Holi_Item[] allMonth)
	{
		int countSection = 0, countHolidays = 0, sectionPosition, listPosition = 0;

		//находим количество праздников в массиве: берем длину массива и вычитаем количество секций
		for(Holi_Item anAllMonth : allMonth)
			if(anAllMonth.itemId == 1111)
				countSection++;
		// Example: eight entries with one itemId of 1111 give countHolidays 7, a header ending in
		// 7, and holiday rows at 1 to 7. Because only allMonth.length slots exist and 1 +
		// countHolidays are filled, at least one entry must carry itemId 1111.
		countHolidays = allMonth.length - countSection;

		//установка свойств списка
		String sectionFindName = "Найденные праздники: ".concat(String.valueOf(countHolidays));
		sectionPosition = 0;
		listPosition = 0;

		// The loop runs once, so all holiday rows share section 0 and are built with
		// month_ru_date[0]. getView never displays that text for holiday rows.
		for(int i = 0; i < 1; i++)
		{
			//секция с количеством найденных праздников
			allItems[listPosition] = new Item(Item.SECTION, sectionFindName);
			allItems[listPosition].sectionPosition = sectionPosition;
			// The index is read before the increment and the right side after it, so the header
			// records position 0.
			allItems[listPosition++].listPosition = listPosition - 1;

			//элементы с праздниками
			for(int j = 0; j < countHolidays; j++)
			{
				allItems[listPosition] = new Item(Item.ITEM, HolidayString.month_ru_date[i]);
				allItems[listPosition].sectionPosition = sectionPosition;
				allItems[listPosition++].listPosition = listPosition - 1;
			}
			sectionPosition++;
		}
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
		ViewHolder holder;
		int itemType = allItems[position].type;

		if(convertView == null)
		{
			// ListView only recycles a view into a position of the same type, so the holder from
			// the tag always has the fields this row kind needs.
			if(itemType == Item.SECTION)
			{
				convertView = layoutInflater.inflate(R.layout.item_section, parent, false);

				holder = new ViewHolder();
				holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
				holder.llSection = (LinearLayout) convertView.findViewById(R.id.llSection);

				convertView.setTag(holder);
			}
			else
			{
				convertView = layoutInflater.inflate(layoutResourceId, parent, false);

				holder = new ViewHolder();
				holder.text_day = (TextView) convertView.findViewById(R.id.text_day);
				holder.text_desc = (TextView) convertView.findViewById(R.id.text_desc);
				holder.text_when = (TextView) convertView.findViewById(R.id.text_when);
				holder.imageType_1 = (ImageView) convertView.findViewById(R.id.imageType_1);
				holder.imageType_2 = (ImageView) convertView.findViewById(R.id.imageType_2);

				convertView.setTag(holder);
			}
		}
		else
			holder = (ViewHolder) convertView.getTag();

		if(itemType == Item.SECTION)
		{
			holder.textViewSection.setText(allItems[position].month);

			// The single header always uses col_mar. The Theme-taking getColor is used from API 23
			// up.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				holder.llSection.setBackgroundColor(parent.getResources().getColor(R.color.col_mar, null));
			else
				holder.llSection.setBackgroundColor(parent.getResources().getColor(R.color.col_mar));
		}
		else
		{
			String dateNum = allMonth[position].itemFullDate;
			String dateOfWeek = allMonth[position].itemWeekDate;
			String[] typeOfHoliday = allMonth[position].itemType.split(",");

			holder.text_day.setText(dateNum.concat(" - ").concat(dateOfWeek));
			holder.text_desc.setText(allMonth[position].itemName);
			holder.text_when.setText(DateFunctions.getStringWhenDate(allMonth[position].itemWhenDate));

			setTextSizes(holder, MainActivity.textSize);

			// itemType lists comma-separated icon indices. For "4", imageType_2 gets
			// typesOfHoliday_img[4] and imageType_1 gets index 0. For "1,3", imageType_2 gets
			// index 1 and imageType_1 gets index 3.
			if(typeOfHoliday.length == 1)
			{
				holder.imageType_2.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[0])]);
				holder.imageType_1.setImageResource(HolidayString.typesOfHoliday_img[0]);
			}
			else if(typeOfHoliday.length == 2)
			{
				holder.imageType_2.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[0])]);
				holder.imageType_1.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[1])]);
			}
		}
		return convertView;
	}

	/**
	 * sizeIndex picks a row of allTextSizes; its columns 0, 1 and 2 size the day, description and
	 * when lines.
	 */
	private void setTextSizes(ViewHolder holder, int sizeIndex)
	{
		holder.text_day.setTextSize(HolidayString.allTextSizes[sizeIndex][0]);
		holder.text_desc.setTextSize(HolidayString.allTextSizes[sizeIndex][1]);
		holder.text_when.setTextSize(HolidayString.allTextSizes[sizeIndex][2]);
	}

	@Override
	public int getViewTypeCount()
	{
		// Two pools keep header and holiday views apart during recycling, so the values returned
		// by getItemViewType must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		return allItems[position].type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType)
	{
		// Only header rows are pinned by PinnedSectionListView.
		return viewType == Item.SECTION;
	}

	private class ViewHolder
	{
		TextView textViewSection, text_day, text_desc, text_when;
		ImageView imageType_1, imageType_2;
		LinearLayout llSection;
	}
}
