/*
 * Queries the external audio table for rows flagged as music, sorted by title, and turns each row
 * into a ModelMusic. The five columns are read as strings in projection order, so numbers such as
 * size and duration arrive as text.
 */
package com.ixdavia.bigmarketapps;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixdavia.bigmarketapps.model.ModelMusic;

import java.util.ArrayList;

/**
 * Reads the device's music from MediaStore.Audio as ModelMusic: title, file path, album id, size in
 * bytes and duration in ms.
 */
public class MusicPlayerData {
    private Context context;

    public MusicPlayerData(Context context) {
        this.context = context;
    }

    public ArrayList<ModelMusic> getMusicList() {
        ArrayList<ModelMusic> musicList = new ArrayList<>();
        // Cursor indices 0 to 4 in the loop follow this array's order, so reordering it changes
        // which value lands in each ModelMusic argument.
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // query returns null when no provider answers the audio URI; the empty list then stands
        // for no music, so callers need no null check.
        if (cursor == null) {
            return musicList;
        }
        while (cursor.moveToNext()) {
            musicList.add(new ModelMusic(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return musicList;
    }
}
