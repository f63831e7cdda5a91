/*
 * Pairs an image int with a description string; both fields are public and mutable.
 */
package ru.drarorix.holidayskg.Items;

public class Legend_Item {

    public int image;
    public String desc;

    public Legend_Item(int image, String desc) {
        this.image = image;
        this.desc = desc;
    }

}
