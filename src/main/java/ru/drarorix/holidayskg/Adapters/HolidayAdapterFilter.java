/*
 * Shows search results as a single header row giving the number of found holidays, followed by the
 * matching holiday rows, with the header pinned while scrolling. generateDataset counts the
 * entries whose itemId is 1111, subtracts that count from the array length, and fills allItems
 * with one header at position 0 and holiday rows after it. getView and the view-type methods read
 * allItems for the row kind. Holiday rows draw their text and icons from allMonth at the same
 * position. The class also offers empty hooks for subclasses and a day.month formatter.
 */
package ru.drarorix.holidayskg.Adapters;

import android.content.Context;
import android.os.Build;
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

public class HolidayAdapterFilter extends ArrayAdapter<Holi_Item> implements PinnedSectionListView.PinnedSectionListAdapter
{
	LayoutInflater layoutInflater;
	Context mContext;
	Holi_Item[] allMonth;
	Item[] allItems;
	int layoutResourceId;


	public HolidayAdapterFilter(Context mContext, int layoutResourceId, Holi_Item[] allMonth)
	{
		super(mContext, layoutResourceId, allMonth);
		this.layoutResourceId = layoutResourceId;
		this.allMonth = allMonth;
		this.mContext = mContext;

		layoutInflater = LayoutInflater.from(mContext);
		allItems = new Item[allMonth.length];
		generateDataset(allMonth);
	}

	public void generateDataset(Holi_Item[] allMonth)
	{
		int countSection = 0, countHolidays = 0, sectionPosition, listPosition = 0;

		//находим количество праздников в массиве: берем длину массива и вычитаем количество секций
		for(Holi_Item anAllMonth : allMonth)
			if(anAllMonth.itemId == 1111)
				countSection++;
		// Example: six entries, one with itemId 1111, give countHolidays 5, a header ending in 5,
		// and holiday rows at positions 1 to 5. allItems has allMonth.length slots and 1 +
		// countHolidays are written, so at least one entry must carry itemId 1111.
		countHolidays = allMonth.length - countSection;

		//установка свойств списка
		String sectionFindName = "Найденные праздники: ".concat(String.valueOf(countHolidays));
		// prepareSections and onSectionAdded do nothing here; a subclass can override them to
		// react to the single section.
		prepareSections(1);
		sectionPosition = 0;
		listPosition = 0;

		// The loop runs once, so i is 0 and every holiday row is built with month_ru_date[0].
		// getView never shows that text for holiday rows.
		for(int i = 0; i < 1; i++)
		{
			//секция с количеством найденных праздников
			allItems[listPosition] = new Item(Item.SECTION, sectionFindName);
			allItems[listPosition].sectionPosition = sectionPosition;
			// The index is read before the increment and the right side after it, so the header
			// stores position 0.
			allItems[listPosition++].listPosition = listPosition - 1;

			onSectionAdded(allItems[listPosition], sectionPosition);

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

	protected void prepareSections(int sectionsNumber)
	{
	}

	protected void onSectionAdded(Item section, int sectionPosition)
	{
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		int itemType = allItems[position].type;

		if(convertView == null)
		{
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

			// All results share one section, so the header always gets the col_mar colour. The
			// Theme-taking getColor is used from API 23 up.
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

			// textSize selects the row of allTextSizes.
			setTextSizes(holder, MainActivity.textSize);

			// For itemType "3", imageType_2 gets typesOfHoliday_img[3] and imageType_1 gets index
			// 0. For "2,5", imageType_2 gets index 2 and imageType_1 gets index 5.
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
	 * Column 0 of the chosen allTextSizes row sizes the day line, column 1 the description and
	 * column 2 the when line.
	 */
	public void setTextSizes(ViewHolder holder, int sizeIndex)
	{
		holder.text_day.setTextSize(HolidayString.allTextSizes[sizeIndex][0]);
		holder.text_desc.setTextSize(HolidayString.allTextSizes[sizeIndex][1]);
		holder.text_when.setTextSize(HolidayString.allTextSizes[sizeIndex][2]);
	}

	/**
	 * Builds day.month with each part zero-padded and a fixed year suffix added; for example,
	 * itemDay 5 becomes "05". The month is sectionPosition + 1, so every row in this
	 * single-section list gives "01".
	 */
	public String getStringDate(int position)
	{
		String strDay, strMonth;

		if(allMonth[position].itemDay < 10)
			strDay = "0".concat(String.valueOf(allMonth[position].itemDay));
		else
			strDay = String.valueOf(allMonth[position].itemDay);

		if((allItems[position].sectionPosition + 1) < 10)
			strMonth = "0".concat(String.valueOf(allItems[position].sectionPosition + 1));
		else
			strMonth = String.valueOf(allItems[position].sectionPosition + 1);

		return strDay.concat(".").concat(strMonth).concat(".2017");
	}

	@Override
	public int getViewTypeCount()
	{
		// Headers and holiday rows get separate recycle pools, so Item.SECTION and Item.ITEM must
		// be 0 and 1 in some order.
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
		return viewType == Item.SECTION;
	}

	/**
	 * Public because the public setTextSizes takes it as a parameter.
	 */
	public class ViewHolder
	{
		TextView textViewSection, text_day, text_desc, text_when;
		ImageView imageType_1, imageType_2;
		LinearLayout llSection;
	}
}
