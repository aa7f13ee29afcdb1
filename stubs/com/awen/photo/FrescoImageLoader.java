// Plain stand-in for the photo library's Fresco image pipeline (not served): nothing here loads
// images, so init has nothing to set up.
package com.awen.photo;

import android.content.Context;

public class FrescoImageLoader {
    public static void init(Context context) {
    }
}
