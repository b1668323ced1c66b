// Stand-in for youth Banner's image loader base class (not served by any registry): the app's
// loader puts one image (a resource id, URL, file ...) into the ImageView a Banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
