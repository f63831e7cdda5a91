/*
 * A list entry tagged as ITEM or SECTION, whose toString returns month.
 */
package ru.drarorix.holidayskg.Items;

public class Item {
	public static final int ITEM = 0;
	public static final int SECTION = 1;

	public final int type;
	public final String month;

	/**
	 * Mutable positions that default to 0 until a caller sets them.
	 */
	public int sectionPosition;
	public int listPosition;

	public Item(int type, String month) {
		this.type = type;
		this.month = month;
	}

	@Override
	public String toString() {
		return month;
	}
}
