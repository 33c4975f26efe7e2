/*
 * Feeds a grid of home page images from a list of ModelHomePage items, inflating the given layout
 * for each position. Only the gridselecthomepage layout gets its image filled in, through GlideApp
 * with a center crop.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.model.ModelHomePage;

import java.util.ArrayList;

public class AdapterThemeSelection extends BaseAdapter {

   ArrayList<ModelHomePage> addImages ;
   private Context context;
    private int layout;
/**
 * The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
public AdapterThemeSelection(int layout,Context context,ArrayList<ModelHomePage> addImages)
{
    this.layout=layout;
    this.context=context;
    this.addImages=addImages;
}

    @Override
    public int getCount() {
        return addImages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, and the recycled view argument is not used.
        final View v=inflater.inflate(layout,null);
        ModelHomePage homepageData=addImages.get(i);
        if(layout==R.layout.gridselecthomepage)
        {
            ImageView mGrid=v.findViewById(R.id.gridSelectHomeP);
            GlideApp.with(context).load(homepageData.imageId).centerCrop().into(mGrid);
        }

        return v;
    }
}
