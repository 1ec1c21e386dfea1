/*
 * Static helpers that turn screen metrics into a grid column count and a dp length into pixels,
 * plus one that opens the system share chooser for plain text.
 */
package com.cybevex.biology.util;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen measures for grids and spacing, and the share sheet for a text.
 */
public class ColumnCalculator {

    // Narrowest width, in dp, that one grid column gets.
    private static final int COLUMN_WIDTH_DP = 180;

    public static int calculateColumns(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts pixels to dp; for example 1080 px at density 3 gives 360 dp and so 2 columns,
        // and Math.max keeps at least one column on a screen narrower than 180 dp.
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (widthDp / COLUMN_WIDTH_DP));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
