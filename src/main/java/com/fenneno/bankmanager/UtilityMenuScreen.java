/*
 * Holds the category labels and their icons, which pair by index, so both arrays must change
 * together.
 */
package com.fenneno.bankmanager;

import com.quavomex.mobilephotocompressresize.R;

public class UtilityMenuScreen {

    public static String[] categoryName =
            {"Compress Images", "Resize Images", "Crop Images",
                    "My Work"};
    public static int[] categoryicon = {
            R.drawable.compressicpon,
            R.drawable.resizeicon,
            R.drawable.cropicon,
            R.drawable.myworkicon};
}
