/*
 * Feeds a PinnedSectionListView with one pinned heading row followed by official holiday rows. The
 * constructor builds allItems, which marks each position as section or item. getView,
 * getItemViewType and isItemViewTypePinned read allItems by position, while an item row's date,
 * name and type icons come from the supplied array at that same position. Each inflated row keeps
 * a ViewHolder in its tag so it can be reused.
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
import ru.drarorix.holidayskg.Items.Holi_Item_Official;
import ru.drarorix.holidayskg.Items.Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

public class HolidayAdapterOfficial extends ArrayAdapter<Holi_Item_Official> implements PinnedSectionListView.PinnedSectionListAdapter {

    private LayoutInflater layoutInflater;
    private int layoutResourceId;
    private Holi_Item_Official[] allMonth;
    private Item[] allItems;

    public HolidayAdapterOfficial(Context mContext, int resource, Holi_Item_Official[] objects){
        super(mContext, resource, objects);
        layoutResourceId = resource;
        allMonth = objects;
        layoutInflater = LayoutInflater.from(mContext);
        // generateDataset writes 1 + month_off_holiday_count slots (1 + 13 = 14), so objects must
        // hold at least 14 entries.
        allItems = new Item[objects.length];
        generateDataset();
    }

    /**
     * The outer loop runs once, so position 0 becomes the only section and positions 1 to 13
     * become items, all in section 0.
     */
    private void generateDataset(){
        int listPosition = 0; // posición absoluta en la Lista
        int sectionPosition = 0; // número de la Sección

        // Creamos una sola sección: los días oficiales (tipo 1 - sección, 0 - item)
        for (int i = 0; i < 1; ++i, ++sectionPosition) {
            allItems[listPosition] = new Item(Item.SECTION, HolidayString.HOLIDAY_OFFICIAL_NAME);
            allItems[listPosition].sectionPosition = sectionPosition;
            // The post-increment records the current index, then advances to the next slot.
            allItems[listPosition].listPosition = listPosition++;

            // Tantos días como días oficiales hay
            for (int j = 0, itemsNumber = HolidayString.month_off_holiday_count; j < itemsNumber; ++j) {
                // getView reads only the type from allItems, so the month_ru_date[0] text stored
                // here is not shown.
                allItems[listPosition] = new Item(Item.ITEM, HolidayString.month_ru_date[i]);
                allItems[listPosition].sectionPosition = sectionPosition;
                allItems[listPosition].listPosition = listPosition++;
            }
        }
    }


    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        int itemViewType = allItems[position].type;

        ViewHolder holder;

        // Проверяем на нулл, если нулл, тогда создаем конвертивью, а потом taggit его
        if(convertView == null){
            // Если это секция, то тут
            if(itemViewType == Item.SECTION){
                convertView = layoutInflater.inflate(R.layout.item_section, parent, false);
                holder = new ViewHolder();
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.llSection = (LinearLayout) convertView.findViewById(R.id.llSection);

                convertView.setTag(holder);

            }// Если это айтем, то тут
            else {
                convertView = layoutInflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.text_day = (TextView) convertView.findViewById(R.id.text_day);
                holder.text_desc = (TextView) convertView.findViewById(R.id.text_desc);
                holder.text_when = (TextView) convertView.findViewById(R.id.text_when);
                holder.imageType_1 = (ImageView) convertView.findViewById(R.id.imageType_1);
                holder.imageType_2 = (ImageView) convertView.findViewById(R.id.imageType_2);

                convertView.setTag(holder);
            }

        }// Если конвертив не null, тогда просто getTag();
        else {
            // The tag holds a holder for the matching layout because ListView only passes back a
            // convertView made for the same type that getItemViewType reports.
            holder = (ViewHolder)convertView.getTag();
        }


        if(itemViewType == Item.SECTION){
            holder.textViewSection.setText(HolidayString.HOLIDAY_OFFICIAL_NAME);

            // getColor(int, Theme) exists from API 23; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.llSection.setBackgroundColor(parent.getResources().getColor(HolidayString.COLOR_OFFICIAL, null));
            } else{
                holder.llSection.setBackgroundColor(parent.getResources().getColor(HolidayString.COLOR_OFFICIAL));
            }
        } else {

            // Даем данные типа когда тот праздник, который во вьюхолдер
            String dateNum = allMonth[position].itemDay;
            String dateOfWeek = DateFunctions.getDateOfWeek(dateNum);
            // itemType holds one or two comma-separated indexes into typesOfHoliday_img (0 to 6);
            // a part that is not a number makes Integer.valueOf throw.
            String[] typeOfHoliday = allMonth[position].itemType.split(",");

            // Далее подключаем к каждому текствью свое значение
            holder.text_day.setText(dateNum.concat(" - ").concat(dateOfWeek));
            holder.text_desc.setText(allMonth[position].itemName);
            holder.text_when.setText(DateFunctions.getStringWhenDate(allMonth[position].itemWhenDate));

            // textSize selects a row of allTextSizes, so it must be 0, 1 or 2.
            setTextSizes(holder, MainActivity.textSize);
            // One type, e.g. "3", puts type_prof in imageType_2 and type_none in imageType_1; two
            // types, e.g. "2,5", put type_int in imageType_2 and type_prav in imageType_1.
            if(typeOfHoliday.length == 1) {
                holder.imageType_2.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[0])]);
                holder.imageType_1.setImageResource(HolidayString.typesOfHoliday_img[0]);
            } else if(typeOfHoliday.length == 2){
                holder.imageType_2.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[0])]);
                holder.imageType_1.setImageResource(HolidayString.typesOfHoliday_img[Integer.valueOf(typeOfHoliday[1])]);
            }
        }


        return convertView;
    }

    /**
     * setTextSize(float) reads the values as sp, so index 1 gives day 16, description 16 and
     * when-text 12.
     */
    private void setTextSizes(ViewHolder viewHolder, int sizeIndex){
        viewHolder.text_day.setTextSize(HolidayString.allTextSizes[sizeIndex][0]);
        viewHolder.text_desc.setTextSize(HolidayString.allTextSizes[sizeIndex][1]);
        viewHolder.text_when.setTextSize(HolidayString.allTextSizes[sizeIndex][2]);
    }


    @Override
    public int getViewTypeCount() {
        // ListView needs getItemViewType to return values from 0 up to this count minus one, so
        // Item.SECTION and Item.ITEM must be 0 and 1 in some order.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return allItems[position].type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only the heading type stays stuck to the top while the list scrolls.
        return viewType == Item.SECTION;
    }

    /**
     * A section holder fills only textViewSection and llSection, an item holder only the other
     * five fields.
     */
    private class ViewHolder{
        ImageView imageType_1, imageType_2;

        TextView text_day, text_desc, text_when, textViewSection;
        LinearLayout llSection;
    }

}
