/*
 * Concrete attention point detail screen. It enables Up navigation and reads the point's id and
 * occurrence count from the intent. It then passes both, together with the map from the layout's
 * map fragment, to setUpAttentionPointMap.
 */
package com.dorvara.greenDriverApp.screen;

import android.os.Bundle;

import com.dorvara.greenDriverApp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Activity screen to show some details about one particular Attention Point
 */

public class AttentionPointDetailScreenActivity extends AbstractAttentionPointDetailScreenActivity {

    private GoogleMap map = null;

    /**
     * Initial action when the activity is created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // getLongExtra falls back to -1 when an extra is missing, so -1 marks an absent id or
        // count.
        Long attentionPointId = getIntent().getLongExtra("id", -1);
        Long numberOfOccurances = getIntent().getLongExtra("numberOfOccurances", -1);
        //Initialise the map
        SupportMapFragment mapFrag = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.attention_point_map_view));
        map = mapFrag.getMap();

        // The map is set up only on first creation; a recreated activity with saved state skips
        // this setup.
        if (map != null && savedInstanceState == null)
            setUpAttentionPointMap(map, attentionPointId, numberOfOccurances);
    }

}
