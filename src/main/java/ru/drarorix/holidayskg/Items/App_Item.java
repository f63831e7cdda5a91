/*
 * One row in the other-apps list: icon resource id, display name, description and store package
 * id.
 */
package ru.drarorix.holidayskg.Items;

public class App_Item {

	public Integer itemImage;
	public String itemName;
	public String itemDesc;
	public String itemLink;

	public App_Item(Integer itemImage, String itemName, String itemDesc, String itemLink) {
		super();
		this.itemImage = itemImage;
		this.itemName = itemName;
		this.itemDesc = itemDesc;
		this.itemLink = itemLink;
	}

}
