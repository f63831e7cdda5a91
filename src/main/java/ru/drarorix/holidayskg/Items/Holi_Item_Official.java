/*
 * Holds one record from ReadDB.Read_Official, which Fragment_List_Off displays; the day is a
 * String, and there is no full-date field. The constructor copies its arguments unchanged.
 */
package ru.drarorix.holidayskg.Items;

public class Holi_Item_Official {

    /**
     * Fragment_List_Off compares this Integer with 1111, which unboxes it, so it must not be null
     * for any listed row.
     */
    public Integer itemId;
    public String itemDay;
    public String itemType;
    public String itemName;
    public String itemDesc;
    public String itemLink;
    public Integer itemColor;
    public String itemMoveDate;
    public String itemWeekDate;
    public long itemWhenDate;

    public Holi_Item_Official(Integer itemId, String itemDay, String itemType, String itemName, String itemDesc, String itemLink, Integer itemColor, String itemMoveDate, String itemWeekDate, long itemWhenDate) {
        super();
        this.itemId = itemId;
        this.itemDay = itemDay;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.itemLink = itemLink;
        this.itemColor = itemColor;
        this.itemMoveDate = itemMoveDate;
        this.itemWeekDate = itemWeekDate;
        this.itemWhenDate = itemWhenDate;
    }

}
