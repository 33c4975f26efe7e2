/*
 * Plays audio tracks listed by MusicPlayerData. Each row shows a track's name, running number,
 * duration and size, and tapping a row loads that track into one shared MediaPlayer and fills a
 * now-playing panel. The panel's album art is the track's embedded picture read by GetImage, or a
 * random built-in drawable when there is none. The player is reset before each new track and
 * released in onDestroy.
 */
package com.ixdavia.bigmarketapps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdavia.bigmarketapps.model.ModelMusic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MusicPlayer extends AppCompatActivity {

    ListView lvMusicPlayer;
    ArrayList<ModelMusic> musicList;
    MusicPlayerData musicPlayerData;
    TextView lvMusicPlayerCount;
    TextView listMusicDuration, listMusicName, listMusicSize;
    /**
     * One player serves every track, and each tap cycles it through reset, setDataSource, prepare
     * and start.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    TextView listMusicDurationM,listMusicNameM,listMusicSizeM;
    ImageView imgAlbumImage,imgAlbumImageBig;
    /**
     * Fallback art for tracks with no embedded picture. grilcute appears twice among the eight
     * entries, so it is picked 2 times in 8.
     */
    static int[] allimages = new int[]{
            R.drawable.grilcute,

            R.drawable.grildarkone,
            R.drawable.grilface,
            R.drawable.grilfacethree,

            R.drawable.grilcute,
            R.drawable.grilpink,
            R.drawable.grilthree,
            R.drawable.peoplecrowed,

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        lvMusicPlayer = findViewById(R.id.lvMusicPlayer);
        imgAlbumImage = findViewById(R.id.imgAlbumImage);
        imgAlbumImageBig = findViewById(R.id.imgAlbumImageBig);
        musicPlayerData = new MusicPlayerData(this);
        musicList = musicPlayerData.getMusicList();
        listMusicDurationM=findViewById(R.id.listMusicDurationM);
        listMusicNameM=findViewById(R.id.listMusicNameM);
        listMusicSizeM=findViewById(R.id.listMusicSizeM);

        MusicAdapter musicAdapter = new MusicAdapter(musicList);
        lvMusicPlayer.setHorizontalFadingEdgeEnabled(false);
        lvMusicPlayer.setAdapter(musicAdapter);
        lvMusicPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long lon) {

                // setDataSource is only allowed on an idle player, so reset must come first when
                // an earlier track is loaded or playing.
                mediaPlayer.reset();
                ModelMusic musicData=musicList.get(position);
                Uri uri;
                uri=Uri.parse(musicData.musicURL);
    // musicSize is a byte count held as a string, and integer division truncates. For example,
    // 5,500,000 bytes gives 5 MB, and anything under 1,048,576 bytes shows 0 MB.
    long size=Long.parseLong(musicData.musicSize);
           size=  size/(1024L)/(1024L);
           listMusicSizeM.setText(size+" MB");
                long millis = Long.valueOf(musicData.musicDuration);
                // Prints hours, then the minutes and seconds left over, so 3,723,000 ms gives
                // 01:02:03.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                );
listMusicDurationM.setText(hms);
listMusicNameM.setText(musicData.musicName);
    // A null result means there is no embedded picture or the path could not be read. The same
    // random index feeds both views, so the small and large art match.
    if(GetImage(musicData.musicURL)==null)
    {
        Random rand = new Random();
        int randomNum = rand.nextInt(allimages.length);
        GlideApp.with(getApplicationContext()).load(allimages[randomNum]).circleCrop().into(imgAlbumImage);
        GlideApp.with(getApplicationContext()).load(allimages[randomNum]).centerCrop().into(imgAlbumImageBig);
    }
    else {
        GlideApp.with(getApplicationContext()).load(GetImage(musicData.musicURL)).circleCrop().into(imgAlbumImage);
        GlideApp.with(getApplicationContext()).load(GetImage(musicData.musicURL)).centerCrop().into(imgAlbumImageBig);
    }
                // The stream type has to be set before prepare, so playback uses the music volume
                // stream.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                    mediaPlayer.setDataSource(getApplicationContext(), uri);
                    // prepare blocks until the source is ready. An IOException from setDataSource
                    // or prepare skips start and shows a toast.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Failed to player this file", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources, and the object cannot be used after release.
        mediaPlayer.release();
    }

    public class MusicAdapter extends BaseAdapter {

        ArrayList<ModelMusic> adapterList;

        public MusicAdapter(ArrayList<ModelMusic> alist) {
            adapterList = alist;

        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return adapterList.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view2=getLayoutInflater().inflate(R.layout.listmusicplayer, null, false);

               // Each row's views are written into activity fields, so those fields end up
               // pointing at whichever row was bound last.
               listMusicName =  view2.findViewById(R.id.listMusicName);
            lvMusicPlayerCount = view2.findViewById(R.id.lvMusicPlayerCount);
                      listMusicDuration = view2.findViewById(R.id.listMusicDuration);
           listMusicSize = view2.findViewById(R.id.listMusicSize);

            ModelMusic musicData=adapterList.get(i);
            listMusicName.setText(musicData.musicName);
           // The shown numbers start at 1, so position 0 shows 1.
           lvMusicPlayerCount.setText(String.valueOf(i + 1));
            long millis = Long.valueOf(musicData.musicDuration);
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            );
listMusicDuration.setText(hms);
long size=Long.parseLong(musicData.musicSize);
size=size/(1024)/(1024);
listMusicSize.setText(size+" MB");
            return view2;
        }

    }

    /**
     * Only shows a toast and does not move to another track.
     */
    public void funPlayNExt(View view) {
        Toast.makeText(getApplicationContext(), "Next", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reads the embedded artwork of the file at imagePath and decodes it into a Bitmap. It returns
     * null when there is no artwork or the file cannot be read.
     */
    public Bitmap GetImage(String imagePath)
    {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap songImage = null;
        try {
            // A path that is missing or unreadable throws here and leaves the result null.
            mmr.setDataSource(imagePath);
            byte[] sourceByteImage= mmr.getEmbeddedPicture();
            // When a file has no embedded picture, getEmbeddedPicture returns null and the length
            // access throws, and the catch turns that into a null result.
            songImage=BitmapFactory.decodeByteArray(sourceByteImage,0,sourceByteImage.length);
                }
        catch (Exception r)
        {

        }
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return songImage;
    }

    public void funNoting(View view) {
    }
}
