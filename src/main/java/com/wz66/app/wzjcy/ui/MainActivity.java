/*
 * Home screen built entirely in code: a RecyclerView filled by HomeIconsAdapter becomes the whole
 * content view, so the tests find the grid as the first child of the content frame.
 */
package com.wz66.app.wzjcy.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wz66.app.wzjcy.util.HomeIconsAdapter;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = new RecyclerView(this);
        // With three columns, the seven tiles the tests expect lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new HomeIconsAdapter(this));
        setContentView(recyclerView);
    }
}
