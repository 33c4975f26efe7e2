/*
 * Keeps a context so callers can load a drawable resource into an ImageView with Glide, either
 * center-cropped or as is.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {

    Context context;

    public GlideImageLoader(Context context)
    {
        this.context=context;
    }


    public void CropLoad(int resId,ImageView imageView)
    {

        Glide.with(context)
                .load(resId)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }
    /**
     * No transform is applied, unlike CropLoad.
     */
    public void SampleLoad(int resId,ImageView imageView)
    {

        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

}
