/*
 * Limits an EditText to whole numbers between two bounds by checking the full text each edit would
 * produce. An edit that falls outside the range or does not parse is dropped, and a toast shows
 * the range.
 */
package com.km.compressImage;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class InputFilterMinMax implements InputFilter {
    Context mcontext;
    private int min, max;

    public InputFilterMinMax(int min, int max, Context context) {
        this.min = min;
        this.max = max;
        mcontext = context;
    }

    public InputFilterMinMax(String min, String max, Context context) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
        mcontext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is dest with its dstart-dend part replaced by source: dest "20" and
            // source "5" at the end give 205.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input)) {
                System.out.println("Range="+min);
                // Returning null keeps the edit as typed.
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        Toast.makeText(mcontext, "The value must in" + min + "-" + max, Toast.LENGTH_SHORT).show();
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order and both ends count: min 1 and max 2048 accept 1 and
        // 2048 and reject 2049.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
