/*
 * Binds an array of App_Item entries to list rows built from the layoutResourceId layout. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag, so the child views are looked
 * up only when a row is first inflated. It then fills the image, name and description from
 * data[position].
 */
package ru.drarorix.holidayskg.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drarorix.holidayskg.Items.App_Item;
import ru.drarorix.holidayskg.R;

public class Adapter_Apps extends ArrayAdapter<Object>
{
	private LayoutInflater layoutInflater;
	private App_Item[] data = null;
	private int layoutResourceId;

	public Adapter_Apps(Context mContext, int layoutResourceId, App_Item[] data)
	{
		super(mContext, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.data = data;

		layoutInflater = LayoutInflater.from(mContext);
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
		ViewHolder holder;
		// Every row shows the same download label; only the image, name and description change
		// with position.
		String downloadString = "Скачать в Google Play Market";

		if(convertView == null)
		{
			convertView = layoutInflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.tvmorename = (TextView) convertView.findViewById(R.id.tvmorename);
			holder.tvmoredesc = (TextView) convertView.findViewById(R.id.tvmoredesc);
			holder.tvmoreload = (TextView) convertView.findViewById(R.id.tvmoreload);
			holder.imageViewmore = (ImageView) convertView.findViewById(R.id.imageViewmore);

			// Storing the holder in the tag lets a recycled convertView skip the four findViewById
			// lookups.
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		holder.imageViewmore.setImageResource(data[position].itemImage);
		holder.tvmorename.setText(data[position].itemName);
		holder.tvmoredesc.setText(data[position].itemDesc);
		holder.tvmoreload.setText(downloadString);

		return convertView;
	}

	private class ViewHolder
	{
		TextView tvmorename, tvmoredesc, tvmoreload;
		ImageView imageViewmore;
	}
}
