/*
 * Supplies the rows for app grids. getView inflates the layout id chosen at construction and fills
 * it from the ModelApps at that position, with one switch branch per supported layout. The
 * constructor list backs both the shown list (arrayListApp) and the search source (newFilter).
 * ValueFiter builds a new shown list from newFilter for each query, and publishResults points
 * arrayListApp at it. getCount, getView and any caller reading arrayListApp by position therefore
 * all follow the latest filter result.
 */
package com.ixdavia.bigmarketapps.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.GlideApp;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.model.ModelApps;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class AdapterApplication extends BaseAdapter implements Filterable {
    private Context context;
    private int layout;

    /**
     * Holds the model of the row most recently built by getView. It is overwritten on every call,
     * so it refers to the last row drawn, not to a selected one.
     */
    ModelApps currentApp;

    /**
     * Resource ids handed to Glide; the listappwindowcolor branch picks one of them by index as
     * the row background.
     */
    private int[] images = Images.images();
    /**
     * Passed to RandomFromArray.getRandom; the listappwindowcolor branch compares each returned
     * value with a fixed index from 0 to 18.
     */
    int[] arry = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17
    };
    /**
     * The list currently shown. publishResults replaces it with each filter result, so positions
     * in getView, and in listeners that read this field, follow the filtered order.
     */
    ArrayList<ModelApps> arrayListApp;
    /**
     * Created lazily by getFilter and reused afterwards.
     */
    ValueFiter valueFiter;
    /**
     * The search source. It is set once in the constructor and never reassigned, so every query
     * matches against the full list given at construction, not against the previous result.
     */
    ArrayList<ModelApps> newFilter;

    /**
     * Keeps the caller's list by reference. The layout id selects the getView branch and should be
     * one of the ids handled in its switch.
     */
    public AdapterApplication(ArrayList<ModelApps> applications, Context contexts, int layouts) {
        arrayListApp = applications;

        // newFilter and arrayListApp start as the same list object that the caller passed in.
        newFilter = applications;

        context = contexts;
        layout = layouts;
    }

    @Override
    public int getCount() {
        // Counts the shown list, so after a filter the grid shrinks to the matches, and no match
        // gives zero rows.
        return arrayListApp.size();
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
        // A fresh row is inflated on every call, replacing the recycled view argument. With no
        // parent passed, the root's XML layout parameters are not resolved against the grid.
        view = layoutInflater.inflate(layout, null);

        currentApp = arrayListApp.get(i);

        // Each case matches one layout resource id and looks up only the views of that layout. A
        // layout with no case comes back inflated but unfilled.
        switch (layout) {
            case R.layout.listappcirculare:
                ImageView loadImageCirular = view.findViewById(R.id.imgListappCirular);

                TextView appNameTxt = view.findViewById(R.id.txtAppNameCirular);
                loadImageCirular.setImageDrawable(currentApp.appIcon);
                appNameTxt.setText(currentApp.appName);
                break;

            case R.layout.listappwindows:
                ImageView loadImage = view.findViewById(R.id.imgListAppWindows);
                TextView txtLWindows = view.findViewById(R.id.txtLWindow);
                loadImage.setImageDrawable(currentApp.appIcon);
                txtLWindows.setText(currentApp.appName);
                break;
            case R.layout.listappwindowcolor:
                ImageView imgListAppWindowsColor = view.findViewById(R.id.imgListAppWindowsColor);
                TextView txtAppWindowsColor = view.findViewById(R.id.txtAppWindowColor);
                txtAppWindowsColor.setText(currentApp.appName);
                // Default background, then possibly replaced by a randomly chosen one
                GlideApp.with(context).load(images[1]).centerCrop().into(imgListAppWindowsColor);
                // Each if makes its own getRandom call, so the value tested in one condition is
                // not the value tested in the next. When several conditions match, each later one
                // starts another load into the same ImageView, and Glide replaces the earlier
                // request with it.
                if (0 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[0]).centerCrop().into(imgListAppWindowsColor);
                }
                if (1 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[1]).centerCrop().into(imgListAppWindowsColor);
                }
                if (2 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[2]).centerCrop().into(imgListAppWindowsColor);
                }
                if (3 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[3]).centerCrop().into(imgListAppWindowsColor);
                }
                if (4 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[4]).centerCrop().into(imgListAppWindowsColor);
                }
                if (5 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[5]).centerCrop().into(imgListAppWindowsColor);
                }
                if (6 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[6]).centerCrop().into(imgListAppWindowsColor);
                }
                if (7 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[7]).centerCrop().into(imgListAppWindowsColor);
                }
                if (8 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[8]).centerCrop().into(imgListAppWindowsColor);
                }
                if (9 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[9]).centerCrop().into(imgListAppWindowsColor);
                }
                if (10 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[10]).centerCrop().into(imgListAppWindowsColor);
                }
                if (11 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[11]).centerCrop().into(imgListAppWindowsColor);
                }
                if (12 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[12]).centerCrop().into(imgListAppWindowsColor);
                }
                if (13 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[13]).centerCrop().into(imgListAppWindowsColor);
                }
                if (14 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[14]).centerCrop().into(imgListAppWindowsColor);
                }
                if (15 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[15]).centerCrop().into(imgListAppWindowsColor);
                }
                if (16 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[16]).centerCrop().into(imgListAppWindowsColor);
                }
                if (17 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[17]).centerCrop().into(imgListAppWindowsColor);
                }
                if (18 == RandomFromArray.getRandom(arry)) {
                    GlideApp.with(context).load(images[18]).centerCrop().into(imgListAppWindowsColor);
                }
                break;
            // The icon comes from the model's drawable and the text is cleared with null, so this
            // button shows only the icon.
            case R.layout.listappfancybuttonicon:
                FancyButton btnFancyApps = view.findViewById(R.id.btnAppsFancy);
                btnFancyApps.setIconResource(currentApp.appIcon);
                btnFancyApps.setText(null);
                break;
            // Only the app name is bound in this layout; no icon is set from the model.
            case R.layout.listapproundicon:
                FancyButton btnSoptify = view.findViewById(R.id.btn_spotify);
                btnSoptify.setText(currentApp.appName);
                break;
            case R.layout.listappwindowsoneline:
                ImageView imgWOneLine = view.findViewById(R.id.imgListWOne);
                TextView txtLWOneLine = view.findViewById(R.id.txtLWOne);
                txtLWOneLine.setText(currentApp.appName);
                imgWOneLine.setImageDrawable(currentApp.appIcon);
                break;
            case R.layout.listappselection:
                ImageView imgAppsSelection = view.findViewById(R.id.imgAppSelection);
                imgAppsSelection.setImageDrawable(currentApp.appIcon);
                break;
            case R.layout.listselectedapps:
                int size = arrayListApp.size();
                ImageView imgSelected = view.findViewById(R.id.imgAppSelected);
                if (size>0){
                    imgSelected.setImageDrawable(currentApp.appIcon);
                }
                break;
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then shared, so every getFilter().filter call goes through
        // one instance.
        if (valueFiter == null) {
            valueFiter = new ValueFiter();
        }
        return valueFiter;
    }


    /**
     * Under the Filter contract, performFiltering runs on a worker thread and publishResults on
     * the main thread, where the adapter's shown list is swapped.
     */
    public class ValueFiter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full source list; other text keeps apps whose
            // name contains it, ignoring case. For example, "ma" becomes "MA", which matches
            // "Maps" (upper-cased "MAPS") and "Gmail" ("GMAIL").
            if (charSequence != null && charSequence.length() > 0) {

                ArrayList<ModelApps> filterList = new ArrayList<>();

                for (int i = 0; i < newFilter.size(); i++) {
                    if ((newFilter.get(i).appName.toUpperCase())
                            .contains(charSequence.toString().toUpperCase())) {
                        // Each match is copied into a new ModelApps with its name, appMangerName
                        // and icon, and null as the fourth constructor argument. The source
                        // entries are left untouched.
                        ModelApps model_Apps = new ModelApps(
                                newFilter.get(i).appName,
                                newFilter.get(i).appMangerName,
                                newFilter.get(i).appIcon,
                                null
                        );
                        filterList.add(model_Apps);
                    }

                }
                results.count = filterList.size();
                results.values = filterList;

            } else {
                // Returning newFilter itself makes arrayListApp the construction list again, the
                // same object the caller still holds.
                results.count = newFilter.size();
                results.values = newFilter;

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults resultFlter) {
            // The cast holds because performFiltering only ever stores an ArrayList<ModelApps> in
            // values. notifyDataSetChanged then makes the grid query getCount and getView again.
            arrayListApp = (ArrayList<ModelApps>) resultFlter.values;
            notifyDataSetChanged();
        }

    }


}
