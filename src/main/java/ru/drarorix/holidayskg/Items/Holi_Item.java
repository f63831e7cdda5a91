/*
 * Holds one holiday record in eleven public fields, which the constructor assigns unchanged, with
 * no checks. It differs from Holi_Item_Official by storing the day as an Integer and by having an
 * extra itemFullDate string.
 */
package ru.drarorix.holidayskg.Items;

public class Holi_Item {

    /**
     * itemId, itemDay and itemColor are boxed Integers, so they can hold null.
     */
    public Integer itemId;
    public Integer itemDay;
    public String itemType;
    public String itemName;
    public String itemDesc;
    public String itemLink;
    public Integer itemColor;
    public String itemMoveDate;
    public String itemFullDate;
    public String itemWeekDate;
    /**
     * A primitive long, unlike the boxed fields, so it defaults to 0 and can never be null.
     */
    public long itemWhenDate;

    public Holi_Item(Integer itemId, Integer itemDay, String itemType, String itemName, String itemDesc, String itemLink, Integer itemColor, String itemMoveDate, String itemFullDate, String itemWeekDate, long itemWhenDate) {
        super();
        this.itemId = itemId;
        this.itemDay = itemDay;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.itemLink = itemLink;
        this.itemColor = itemColor;
        this.itemMoveDate = itemMoveDate;
        this.itemFullDate = itemFullDate;
        this.itemWeekDate = itemWeekDate;
        this.itemWhenDate = itemWhenDate;
    }

}
