/*
 * Shows a launch screen with a horizontal strip of other apps and a start image that opens the
 * main editor. onCreate sets up the RecyclerView, registers the activity as the start image's
 * click listener, and then fills the strip from AppsUtils. Tapping the start image launches
 * MainActivity and closes this screen.
 */
package com.ah.army.uniform.suit.photo.apps;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ah.army.uniform.suit.photo.apps.adapter.MoreAppsAdapter;
import com.ah.army.uniform.suit.photo.apps.model.AppsModel;
import com.ah.army.uniform.suit.photo.apps.util.AppsUtils;

import java.util.ArrayList;

public class StartScreen extends AppCompatActivity implements View.OnClickListener {
    ArrayList<AppsModel> apps_list = new ArrayList<>();
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    MoreAppsAdapter appsAdapter;
    ImageView imgStart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen);
        recyclerView = findViewById(R.id.more_apps);

        // The false flag keeps the order unreversed, so entries run left to right.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Layout type 1 makes the adapter inflate apps_item_row; the adapter is attached later, in
        // populateRecyclerView.
        appsAdapter = new MoreAppsAdapter(this, 1);

        imgStart = findViewById(R.id.img_start);
        imgStart.setOnClickListener(this);

        populateRecyclerView();
    }

    /**
     * The content is set before setAdapter, so the first layout pass already has the full list of
     * entries.
     */
    private void populateRecyclerView() {
        AppsUtils apps = new AppsUtils();
        appsAdapter.setContentList(apps.getAllApps());
        recyclerView.setAdapter(appsAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only img_start is handled; any other view sent here is ignored.
        switch (v.getId()) {
            case R.id.img_start:
                startActivity(new Intent(this, MainActivity.class));
                // finish drops the start screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
                break;
        }
    }
}
