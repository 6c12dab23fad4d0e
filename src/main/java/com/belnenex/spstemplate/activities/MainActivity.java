/*
 * Builds the start screen in onCreate, where initGUI must run before renderData because renderData
 * adds buttons to the ll_companies field that initGUI sets. loadCompanies reads the companies
 * through PackagesDatabase and fills the tables from the bundled JSON when none are stored.
 * renderData turns the returned list into buttons. A tap passes the chosen company on through the
 * static fields of Common, not through an Intent extra, so those fields are written before the
 * next activity starts.
 */
package com.belnenex.spstemplate.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnenex.spstemplate.R;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.Company;
import com.belnenex.spstemplate.storage.entities.FullDataDto;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;
import com.belnenex.spstemplate.util.Common;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Start screen: fills the database from res/raw/packages.json on first run, then shows one button
 * per company. A tap selects that company and opens TypesActivity.
 */
public class MainActivity extends AppCompatActivity {

    private LinearLayout ll_companies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initGUI();
        renderData(loadCompanies());
    }

    private void initGUI() {
        ll_companies = (LinearLayout) findViewById(R.id.ll_companies);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        setSupportActionBar(toolbar);
    }

    /**
     * Reads the stored companies; on first run, when there are none, fills all three tables from
     * the bundled data file and returns its companies.
     */
    private List<Company> loadCompanies() {
        PackagesDatabase db = PackagesDatabase.getAppDatabase(this);
        List<Company> companies = db.companyDao().getAllCompanies();
        // Whether to fill the tables is decided by the company table alone, so a database that has
        // companies but no types or packages is left as it is.
        if (!companies.isEmpty()) {
            return companies;
        }
        InputStream in = getResources().openRawResource(R.raw.packages);
        // Gson fills FullDataDto's companies, packageTypes and packages lists, reading the stream
        // as UTF-8 rather than the platform default. The stream is closed after parsing, and a
        // failure to close is only printed, so filling goes on.
        FullDataDto data = new Gson().fromJson(new InputStreamReader(in, Charset.forName("UTF-8")), FullDataDto.class);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The DAO insertAll methods take arrays, so each list is converted. StorageTest shows that
        // a duplicate key throws SQLiteConstraintException and keeps none of that batch.
        db.companyDao().insertAll(data.companies.toArray(new Company[0]));
        db.packageTypeDao().insertAll(data.packageTypes.toArray(new PackageType[0]));
        db.getPackageDao().insertAll(data.packages.toArray(new Package[0]));
        // On the first run the parsed list is returned without reading it back, so the buttons
        // follow the file's order; later runs use whatever order getAllCompanies returns.
        return data.companies;
    }

    private void renderData(List<Company> companies) {
        for (Company company : companies) {
            Button button = new Button(this);
            button.setText(company.companyName);
            // The click handler reads the company back from this tag.
            button.setTag(company);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Company company = (Company) view.getTag();
                    // Both fields are set before startActivity so that the started screen finds
                    // the selection when it is created.
                    Common.selectedCompanyId = company.companyId;
                    Common.selectedCompanyName = company.companyName;
                    startActivity(new Intent(MainActivity.this, TypesActivity.class));
                }
            });
            ll_companies.addView(button);
        }
    }
}
