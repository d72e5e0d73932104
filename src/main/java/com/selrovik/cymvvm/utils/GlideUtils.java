/*
 * Loads images from a URL into an ImageView through Glide, showing a shared default drawable while
 * loading.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrovik.cymvvm.R;

public  class GlideUtils {

    public static void loadImg(Context context, String url, ImageView iv){
        // The same drawable serves as both placeholder and error image.
        Glide.with(context).load(url).apply(new RequestOptions()
                .placeholder(R.drawable.ic_medicine_defalut)
                .error(R.drawable.ic_medicine_defalut))
                .into(iv);
    }

    public static void loadCricleImg(Context context, String url, ImageView iv) {
        // The two apply calls merge, keeping the placeholder and adding a circular crop; no error
        // drawable is set.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_medicine_defalut))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);

    }
}
