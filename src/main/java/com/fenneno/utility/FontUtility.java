package com.fenneno.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtility {

    private static Typeface arialRegular;

    /**
     * Loaded once from assets, then the same typeface is handed out.
     */
    public static Typeface LoadFont_ArialRegular(Context context) {
        if (arialRegular == null) {
            arialRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Arial.ttf");
        }
        return arialRegular;
    }
}
