package ru.drarorix.holidayskg;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SetOptions {

    public static final String TEXT_SIZE_SMALL = "textsizesmall";
    public static final String TEXT_SIZE_MEDIUM = "textsizemedium";
    public static final String TEXT_SIZE_BIG = "textsizebig";

    /**
     * Saves one flag per text size option and updates the in-memory size index right away;
     * position is expected to match the flag set to 1.
     */
    public static void setCurrentTextSizeItems(int position,int pos1,int pos2,int pos3) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.myAppCont);
        SharedPreferences.Editor editSp = sp.edit();

        editSp.putInt(TEXT_SIZE_SMALL,pos1);
        editSp.putInt(TEXT_SIZE_MEDIUM,pos2);
        editSp.putInt(TEXT_SIZE_BIG,pos3);
        editSp.apply();

        MainActivity.textSize = position;
    }

    public static int[] getCurrentTextSizeItems() {

        int[] items = new int[3];

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.myAppCont);


        // nothing stored yet: the small size is the current one
        items[0] = sp.getInt(TEXT_SIZE_SMALL,1);
        items[1] = sp.getInt(TEXT_SIZE_MEDIUM,0);
        items[2] = sp.getInt(TEXT_SIZE_BIG,0);

        return items;
    }

    /**
     * Returns the index of the size whose stored flag is 1, the last one if several are set. With
     * nothing stored, only the small size's flag reads 1 and the result is 0.
     */
    public static int getCurrentSize(){
        int curSize = 0;
        int[] allSizes = SetOptions.getCurrentTextSizeItems();

        for (int i=0;i<allSizes.length;i++){
            if (allSizes[i]==1){
                curSize = i;
            }
        }

        return curSize;
    }
}
