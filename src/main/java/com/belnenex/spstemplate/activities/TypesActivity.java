/*
 * Builds a grid of buttons, two per row, with one button for each package type of the selected
 * company. Each button opens PackageListActivity for its type. renderData inflates the buttons and
 * stores each PackageType in its button's tag. populateTypes then places the buttons into
 * horizontal rows made by createNewRow, whose weight sum of 2 makes each button take half the
 * width.
 */
package com.belnenex.spstemplate.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belnenex.spstemplate.R;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.PackageType;
import com.belnenex.spstemplate.util.Common;

import java.util.List;

public class TypesActivity extends AppCompatActivity {

    private LinearLayout ll_pkg_types;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types);

        initGUI();
        renderData();
    }

    private void initGUI() {
        ll_pkg_types = (LinearLayout) findViewById(R.id.ll_pkg_types);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the shared Common.selectedCompanyName, which must already be set
        // when this screen opens.
        setTitle(Common.selectedCompanyName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //Advertisment load
        AdView mAdView = (AdView) findViewById(R.id.adsView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("696D3A34DE8A3453446E710327959B4D")
                .build();
        mAdView.loadAd(adRequest);
        //Advertisment End

    }

    private void renderData() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<PackageType> types = PackagesDatabase.getAppDatabase(this).packageTypeDao().getAllTypes(Common.selectedCompanyId);
        // The array keeps the query's order, so buttons appear in the same order the database
        // returns the types.
        View views[] = new View[types.size()];

        int i = 0;
        for (PackageType type : types) {
            // Inflating with a null parent drops the root layout params; populateTypes supplies
            // new ones when adding each view.
            View v =  inflater.inflate(R.layout.item_pkg_type, null);

            Button tv_type = (Button) v.findViewById(R.id.tv_type);
            tv_type.setText(type.packageName);
            // The tag carries the PackageType, so the click handler reads it back from the clicked
            // view and sends it as the "type" extra.
            tv_type.setTag(type);
            tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageType type = (PackageType) view.getTag();
                    Intent intent = new Intent(TypesActivity.this, PackageListActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
            views[i] = v;
            i++;
        }

        populateTypes(ll_pkg_types, views);
    }


    /**
     * Places views into rows, starting a new row for every third view. With no views, one empty
     * row is still added, because the first row is created before the loop.
     */
    private void populateTypes(LinearLayout linearLayout, View[] views) {
        LinearLayout.LayoutParams ll_params;

        LinearLayout ll_tmp = createNewRow();
        linearLayout.addView(ll_tmp);

        for (int i = 0; i < views.length; i++) {
            ll_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            try {
                // Measuring with an unspecified spec gives the button's natural height. The view
                // then gets zero width with weight 1, so two buttons split a weight-2 row evenly.
                // If measuring throws, the WRAP_CONTENT/MATCH_PARENT params set above are used
                // instead.
                views[i].measure(0, View.MeasureSpec.UNSPECIFIED);
                ll_params = new LinearLayout.LayoutParams(0, views[i].getMeasuredHeight());
                ll_params.weight = 1;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // two buttons per row
            if (i > 0 && i % 2 == 0) {
                ll_tmp = createNewRow();
                linearLayout.addView(ll_tmp);

            }
            ll_tmp.addView(views[i], ll_params);
        }
    }

    /**
     * Creates a full-width horizontal row with a weight sum of 2 and centred gravity, so a lone
     * last button is centred.
     */
    private LinearLayout createNewRow() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(2);
        linearLayout.setGravity(Gravity.CENTER);
        return linearLayout;
    }
}
