/*
 * Supplies rows of ModelSelectionApps using one layout id fixed at construction. getView inflates
 * that layout and fills it for only two layouts: listappselection shows the app icon, and
 * listappselected shows the app name over an image picked from Images.images(). Any other layout
 * returns the inflated row unfilled.
 */
package com.ixdavia.bigmarketapps.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.GlideApp;
import com.ixdavia.bigmarketapps.R;

import java.util.ArrayList;

public class AdapterSelectionApps extends BaseAdapter {
    ArrayList<ModelSelectionApps> arrayList;
    Context context;
    int check;
    int layout;
    RandomFromArray random;
    Images images;
    int[] arry = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17
    };

    public AdapterSelectionApps(ArrayList<ModelSelectionApps> selectedApps, Context context, int check, int layouts) {
        arrayList = selectedApps;
        this.context = context;
        this.check = check;
        layout = layouts;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, held by reference, so changes the caller makes
        // to it show after notifyDataSetChanged.
        return arrayList.size();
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

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attach leaves the row for the list to attach; a new row is inflated on
        // every call.
        view = layoutInflater.inflate(layout, null, false);

        ModelSelectionApps modelSelectionApps = arrayList.get(i);

        if (layout == R.layout.listappselection) {
            ImageView imageView = view.findViewById(R.id.imgAppSelection);
            imageView.setImageDrawable(modelSelectionApps.getAppIcon());

        }
        if (layout == R.layout.listappselected) {


            ImageView imgSelected = view.findViewById(R.id.imgAppSelectedlist);
            TextView txtSelected = view.findViewById(R.id.txtAppSelected);

            int[] imgItem = Images.images();
            RandomFromArray.getRandom(imgItem);
            // getRandom runs first with imgItem and its result is dropped. The drawable id is then
            // read at the index returned by getRandomNumber, and a fresh pick happens each time
            // this row is built, scrolling included.
            GlideApp.with(context).load(imgItem[RandomFromArray.getRandomNumber()]).centerCrop().into(imgSelected);

            txtSelected.setText(modelSelectionApps.getAppName());
        }
        return view;
    }
}
