/*
 * Lets the user pick apps from a grid of every launcher app and saves the picks as a JSON string
 * through SharedPrefences. onCreate reads the saved string and lists the installed apps in the
 * upper grid. Each tap appends the app to the lower grid and to a JSON fragment kept in mid. The
 * apply handler funapplay wraps that fragment as {"Apps":[...]}, stores it and relaunches the
 * app's own launch activity.
 */
package com.ixdavia.bigmarketapps.apps;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SharedPrefences;
import com.ixdavia.bigmarketapps.model.ModelApps;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionOfApps extends AppCompatActivity {
    GridView listAppSelection,gridSelected;

    SharedPrefences sharedPrefences;
    AdapterSelectionApps adapterApplicationS;
    ArrayList<ModelSelectionApps> alSelected;
    ArrayList<ModelApps> appsList;
    /**
     * start and mid build the saved JSON by string concatenation; each pick adds one object ending
     * in a comma, which funapplay trims.
     */
    String start="{ \"Apps\":[";
    String mid="";

    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selection_of_apps);
        sharedPrefences=new SharedPrefences(this.getApplicationContext());
        listAppSelection=findViewById(R.id.listAppSelection);
        gridSelected=findViewById(R.id.gridSelected);

        // the app list is of all apps in current phone
        appsList=new GetApps(this.getApplicationContext()).SortAtoZ();

        // The saved string has the shape funapplay writes: an object with an "Apps" array whose
        // entries carry AppName, AppIcon and AppManger.
        data=sharedPrefences.funReadSelectionApps();
        alSelected=new ArrayList<>();
        try {
            JSONObject object=new JSONObject(data);
            JSONArray array=object.getJSONArray("Apps");

            // getString throws JSONException on a missing key, which ends the loop and lands in
            // the catch below; icons are set to null because the stored AppIcon is only a
            // Drawable's toString text.
            for (int i=0; i< array.length(); i++){
                ModelSelectionApps apps=new ModelSelectionApps();
                JSONObject object1=array.getJSONObject(i);
                String Name=object1.getString("AppName");
                String AppManger=object1.getString("AppManger");
                object1.getString("AppIcon");

                apps.setAppMangerName(AppManger);
                apps.setAppName(Name);
                apps.setAppIcon(null);

            }

        } catch (JSONException e) {
            // A parse failure, such as an empty or malformed saved string, is only logged, and the
            // screen still opens.
            e.printStackTrace();
            Log.e("Adnan","Jason reading error form data");
        }




        // The grid shows a fresh package query, and clicks read the same list from its adapter, so
        // a position always names the app shown there.
        AdapterSelectionApps adapterSelectionApps=
                new AdapterSelectionApps(modelSelectionApps(),this.getApplicationContext()
                        ,1,R.layout.listappselection);
        listAppSelection.setAdapter(adapterSelectionApps);

        listAppSelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ModelApps picked=adapterSelectionApps.arrayList.get(i);
                ModelSelectionApps modelSelectionApps=new ModelSelectionApps();
                modelSelectionApps.setAppName(picked.appName);
                modelSelectionApps.setAppIcon(picked.appIcon);
                modelSelectionApps.setAppMangerName(picked.appMangerName);

                // app labels may contain quotes, so the name is escaped for JSON
                mid=mid+"{\"AppName\" :"+JSONObject.quote(picked.appName)+",";
                // The icon is stored as the Drawable's toString text, which cannot be turned back
                // into an image.
                mid=mid+"\"AppIcon\" :"+"\""+ picked.appIcon+"\""+",";
                mid=mid+"\"AppManger\" :\""+picked.appMangerName+"\"},";

                // Picking the same app twice adds it twice, both to this list and to the JSON.
                alSelected.add(modelSelectionApps);
                // Each pick builds a new adapter over alSelected for the lower grid, with mode 2
                // and the same item layout as the upper grid.
                if (alSelected!=null)addSelectedApps();// checking our selected apps list is not null


                adapterApplicationS.notifyDataSetChanged();






            }
        });

    }

    private void addSelectedApps() {
        adapterApplicationS=new AdapterSelectionApps(alSelected,this.getApplicationContext(),2,R.layout.listappselection);
        gridSelected.setAdapter(adapterApplicationS);

    }

    /**
     * Example: one pick leaves mid as {"AppName" :"Maps","AppIcon" :"...","AppManger" :"p"}, and
     * dropping the final comma gives {"Apps":[{...}]}; with no picks mid is empty and only a toast
     * shows.
     */
    public void funapplay(View view) {
        if (mid.length()>0){
            String mid1=mid.substring(0,mid.length()-1);
            String dList=start+mid1+"]}";
            Log.e("Adnan",dList);
            sharedPrefences.funWriteSelectionApps(dList);
            Toast.makeText(getApplicationContext(),"Applying and Restarting", Toast.LENGTH_LONG).show();
            // Uses the app's own launch intent, and FLAG_ACTIVITY_CLEAR_TOP closes any activities
            // above the launch activity if it is already in the task.
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);

        }else {

            Toast.makeText(getApplicationContext(),"Pick atleast one app", Toast.LENGTH_SHORT).show();
        }



    }

    public void funSavFavrotes(ArrayList<ModelSelectionApps> modelSelectionApps) {


    }
    /**
     * Runs the same launcher query as GetApps but skips Macher and sorting, so apps come in
     * PackageManager order with their icons loaded.
     */
    public ArrayList<ModelSelectionApps> modelSelectionApps(){
        ArrayList<ModelSelectionApps> availableApps=new ArrayList<>();



        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> listApp = getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : listApp) {
            String appName = ri.activityInfo.loadLabel(getPackageManager()).toString();
            String pName = ri.activityInfo.packageName;// unique name for application
            Drawable icon= ri.activityInfo.loadIcon(getPackageManager());//image for app





            if(!availableApps.contains(ri)){
                ModelSelectionApps modelSelectionApps=new ModelSelectionApps();
                modelSelectionApps.setAppIcon(icon);
                modelSelectionApps.setAppName(appName);
                modelSelectionApps.setAppMangerName(pName);
                availableApps.add(modelSelectionApps);// all applications


            }
        }
        return availableApps;
    }

}
