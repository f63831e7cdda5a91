/*
 * One row in the text-size dialog. Note that the constructor takes the description first, then the
 * checked flag.
 */
package ru.drarorix.holidayskg.Items;

public class TextSizeItem{
    public int checked;
    public String description;

    public TextSizeItem(String description, int checked) {
        this.checked = checked;
        this.description = description;
    }

}
