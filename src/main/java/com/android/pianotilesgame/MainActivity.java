/*
 * Fills the picker screen: it shows the current disc and background images and lists every choice
 * from SetingAds in two RecyclerViews.
 */
package com.android.pianotilesgame;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.isConfig.SetingAds;
import com.android.pianotilesgame.model.BackGrond;
import com.android.pianotilesgame.model.Disk;
import com.android.pianotilesgame.support.DiskAdapter;
import com.android.pianotilesgame.support.GambarAdapter;

import java.util.List;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<Disk> listDisk = SetingAds.setDataList();
        List<BackGrond> listGambar = SetingAds.setDataGambar();
        // The image comes from the "disk" extra, else the value saved under "dg", else the first
        // entry. Both lists must be non-empty, since get(0) is evaluated first.
        int gambarDisk = getIntent().getIntExtra("disk", App.get("dg", listDisk.get(0).getDisc()));
        int gambarBG = getIntent().getIntExtra("backgrond", App.get("bg", listGambar.get(0).getGambar()));
        ((ImageView) findViewById(R.id.disk)).setImageResource(gambarDisk);
        ((ImageView) findViewById(R.id.backgrond)).setImageResource(gambarBG);
        ((RecyclerView) findViewById(R.id.list_disk)).setAdapter(new DiskAdapter(this, listDisk));
        ((RecyclerView) findViewById(R.id.list_backgrond)).setAdapter(new GambarAdapter(this, listGambar));
    }
}
