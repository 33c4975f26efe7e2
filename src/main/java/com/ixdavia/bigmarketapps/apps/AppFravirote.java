/*
 * Stores and loads a list of ModelApps as a single Gson JSON string under the "FApps" key of the
 * private "favirote" preferences file. The constructor opens the file and keeps one editor, and
 * funSavFavrotes reuses that editor for every write. funReadFavrotes turns the stored string back
 * into a list.
 */
package com.ixdavia.bigmarketapps.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdavia.bigmarketapps.model.ModelApps;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AppFravirote {
    Context context ;
    SharedPreferences sharedPreferencesFavrite;
    SharedPreferences.Editor editorFavrite;

    public AppFravirote(Context context) {
        this.context = context;
        sharedPreferencesFavrite=context.getSharedPreferences("favirote",Context.MODE_PRIVATE);
        editorFavrite=sharedPreferencesFavrite.edit();
    }

    public void funSavFavrotes(ArrayList<ModelApps> arrayList)
    {
        Gson g = new Gson();
        String json = g.toJson(arrayList);
        editorFavrite.putString("FApps",json);
         // commit writes synchronously, so a read made right after this call sees the new list.
         editorFavrite.commit();
    }
    public ArrayList<ModelApps> funReadFavrotes()
    {

        Gson g = new Gson();
        String json=sharedPreferencesFavrite.getString("FApps","null");


        ArrayList<ModelApps> favourites= g.fromJson(json,new TypeToken<ArrayList<ModelApps>>(){}.getType());
        // When nothing has been saved, getString returns the default text "null" and Gson parses
        // it to null, so callers get an empty list here instead.
        if(favourites==null)
        {
            favourites=new ArrayList<>();
        }

        return favourites;
    }

}
