/*
 * Shows a year of holidays as twelve month header rows, each followed by that month's holiday
 * rows, and keeps the current header pinned at the top while scrolling. The constructor builds
 * allItems, which records for every list position whether it is a header or a holiday and which
 * month section it belongs to. getView and the view-type methods read allItems. Holiday rows take
 * their text and icons from allMonth at the same position, so the two arrays must line up index
 * for index.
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

public class HolidayAdapter extends ArrayAdapter<Holi_Item> implements PinnedSectionListView.PinnedSectionListAdapter
{
	private LayoutInflater layoutInflater;
	private Holi_Item[] allMonth;
	private Item[] allItems;
	private int layoutResourceId;

	public HolidayAdapter(Context mContext, int layoutResourceId, Holi_Item[] allMonth)
	{
		super(mContext, layoutResourceId, allMonth);
		this.layoutResourceId = layoutResourceId;
		this.allMonth = allMonth;


		layoutInflater = LayoutInflater.from(mContext);
		// allItems has one slot per allMonth entry, and generateDataset writes twelve headers plus
		// the sum of month_holiday_count, so allMonth.length must equal that total.
		allItems = new Item[allMonth.length];
		generateDataset();
	}

	private void generateDataset()
	{
		int sectionPosition = 0, listPosition = 0;

		String[] month_ru_normal = HolidayString.month_ru_normal;
		String[] month_ru_date = HolidayString.month_ru_date;
		int[] month_holiday_count = HolidayString.month_holiday_count;

		for(int i = 0; i < 12; i++)
		{
			//секция месяца (января, февраля, марта...)
			allItems[listPosition] = new Item(Item.SECTION, month_ru_normal[i]);
			allItems[listPosition].sectionPosition = sectionPosition;
			// The index is read before the increment and the right side after it, so each Item
			// stores the position it was written to. With month_holiday_count[0] = 3, January's
			// header lands at 0, its holidays at 1 to 3, and February's header at 4.
			allItems[listPosition++].listPosition = listPosition - 1;

			//элементы с праздниками месяца
			for(int j = 0; j < month_holiday_count[i]; j++)
			{
				// getView never reads the month_ru_date text for holiday rows; their visible text
				// comes from allMonth.
				allItems[listPosition] = new Item(Item.ITEM, month_ru_date[i]);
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

		// ListView only passes back a convertView of the same view type as this position, so the
		// holder in its tag has the fields for this row kind.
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

			// getColor(int, Theme) exists from API 23, and older versions use the one-argument
			// form. COLORS is indexed by sectionPosition 0 to 11, so it needs at least twelve
			// entries.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				holder.llSection.setBackgroundColor(parent.getResources().getColor(HolidayString.COLORS[allItems[position].sectionPosition], null));
			else
				holder.llSection.setBackgroundColor(parent.getResources().getColor(HolidayString.COLORS[allItems[position].sectionPosition]));
		}
		else
		{
			String dateNum = allMonth[position].itemFullDate;
			String dateOfWeek = allMonth[position].itemWeekDate;
			String[] typeOfHoliday = allMonth[position].itemType.split(",");

			holder.text_day.setText(dateNum.concat(" - ").concat(dateOfWeek));
			holder.text_desc.setText(allMonth[position].itemName);
			holder.text_when.setText(DateFunctions.getStringWhenDate(allMonth[position].itemWhenDate));

			// MainActivity.textSize is read on every bind, so a changed preset takes effect as
			// rows are redrawn.
			setTextSizes(holder, MainActivity.textSize);


			// itemType holds comma-separated indices into typesOfHoliday_img. For "3", imageType_2
			// gets index 3 and imageType_1 gets index 0. For "2,5", imageType_2 gets index 2 and
			// imageType_1 gets index 5.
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
	 * sizeIndex is the text-size preset; each allTextSizes row holds three sizes for day,
	 * description and "when".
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
		// Two types give headers and holiday rows separate recycle pools, so Item.SECTION and
		// Item.ITEM must be 0 and 1 in some order.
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
		// PinnedSectionListView calls this to decide which rows stick to the top while scrolling;
		// only headers do.
		return viewType == Item.SECTION;
	}

	private class ViewHolder
	{
		TextView textViewSection, text_day, text_desc, text_when;
		ImageView imageType_1, imageType_2;
		LinearLayout llSection;
	}
}
