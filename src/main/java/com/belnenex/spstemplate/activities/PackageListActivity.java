/*
 * Lists the packages of one type for the currently selected company and opens the detail screen
 * for a tapped package. onCreate reads the "type" extra, then initGUI builds the toolbar and the
 * adapter, and renderData fills the adapter from the database. initGUI must run first because
 * renderData uses the adapter. A tapped package is forwarded together with the same type, which
 * are the two extras PackageDetailActivity reads.
 */
package com.belnenex.spstemplate.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belnenex.spstemplate.R;
import com.belnenex.spstemplate.adapters.PackageAdapter;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;
import com.belnenex.spstemplate.util.Common;

import java.util.List;

public class PackageListActivity extends AppCompatActivity {

    private PackageType type;

    private PackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);

        type = getIntent().getParcelableExtra("type");
        initGUI();
        renderData();
    }



    private void initGUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is the type's name, so the "type" extra must be present before initGUI runs.
        setTitle(type.packageName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RecyclerView rv_pkges = (RecyclerView) findViewById(R.id.rv_pkges);
        // Network availability is checked once, here, and handed to the adapter; it is not
        // re-evaluated while the screen stays open.
        adapter = new PackageAdapter(this, Common.isNetworkAvailable(this));
        adapter.setOnItemClickListener(new PackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Package pkg) {
                Intent intent = new Intent(PackageListActivity.this, PackageDetailActivity.class);
                intent.putExtra("pkg", pkg);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        rv_pkges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_pkges.setAdapter(adapter);
    }

    private void renderData() {
        // Filters by both the type id and the shared Common.selectedCompanyId. The query runs on
        // the thread calling onCreate, and its results are appended to the adapter in the order
        // returned.
        List<Package> list = PackagesDatabase.getAppDatabase(this).getPackageDao().getAllByType(type.packageTypeId, Common.selectedCompanyId);
        adapter.addAll(list);
    }
}
