/*
 * Shows one package's details and turns its activation, deactivation and status rows into dial or
 * SMS actions. The package and its type arrive as intent extras and are read before initGUI,
 * applyListeners and renderData run, because all three use them. initGUI must come before
 * renderData, since renderData writes into the TextViews that initGUI looks up. Each row's label
 * and its click handler apply the same rule: a code of "0" means not available, a mode of "call"
 * opens the dialer, and a mode of "sms" opens an SMS compose screen.
 */
package com.belnenex.spstemplate.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belnenex.spstemplate.R;
import com.belnenex.spstemplate.adapters.PackageAdapter;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;

public class PackageDetailActivity extends AppCompatActivity {

    private Package pkg;
    private PackageType type;

    private PackageAdapter adapter;

    TextView tvPkgName, tvDuration, tvVolume, tvCost, tvActivation, tvDeactivation, tvRemainingVolume;
    View llSharePackage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);

        // Both extras are required: initGUI reads type.packageName and renderData reads pkg fields
        // without checking for null.
        pkg = getIntent().getParcelableExtra("pkg");
        type = getIntent().getParcelableExtra("type");

        initGUI();
        applyListeners();
        renderData();
    }

    private void initGUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar title comes from the type's name, while the package's own name goes into
        // tvPkgName.
        setTitle(type.packageName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPkgName = (TextView) findViewById(R.id.tvPkgName);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        tvVolume = (TextView) findViewById(R.id.tvVolume);
        tvCost = (TextView) findViewById(R.id.tvCost);
        tvActivation = (TextView) findViewById(R.id.tvActivation);
        tvDeactivation = (TextView) findViewById(R.id.tvDeactivation);
        tvRemainingVolume = (TextView) findViewById(R.id.tvRemainingVolume);
        llSharePackage = findViewById(R.id.llSharePackage);

        //Advertisment load
        AdView adView = (AdView) findViewById(R.id.adsView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("696D3A34DE8A3453446E710327959B4D")
                .build();
        adView.loadAd(adRequest);
        //Advertisment End

    }

    private void applyListeners() {
        View llActivation = findViewById(R.id.llActivation);
        View llDeactivation = findViewById(R.id.llDeactivation);
        View llStatus = findViewById(R.id.llStatus);
        View llSharePackage = findViewById(R.id.llSharePackage);

        llActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row passes its own mode, code and SMS body to codeIntent, which decides
                // whether to dial, send an SMS or show the not-available dialog.
                codeIntent(pkg.activationDailingMode, pkg.activationCode, pkg.activationSMS);
            }
        });
        llDeactivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeIntent(pkg.deActivationDailingMode, pkg.deactivationCode, pkg.deActiveSMS);
            }
        });
        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeIntent(pkg.statusDailingMode, pkg.statusCode, pkg.statusSMS);
            }
        });

        llSharePackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the package as plain text through the system chooser, with the app name
                // as subject and pkg.toString() as the body.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sAux = pkg.toString();
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(intent, "Share Package via"));
            }
        });
    }

    private void renderData() {
        tvPkgName.setText(pkg.packageName);
        tvDuration.setText(pkg.duration);
        tvVolume.setText(pkg.volume);


        // The mode is matched case-insensitively, so "SMS" with code "1234" and body "ON" shows
        // "SMS ON to 1234". A mode other than call or sms leaves the layout's text unchanged.
        if (pkg.activationCode.equals("0")) {
            tvActivation.setText("Not Available");
        } else if (pkg.activationDailingMode.equalsIgnoreCase("call")) {
            tvActivation.setText("Dial " + pkg.activationCode);
        } else if (pkg.activationDailingMode.equalsIgnoreCase("sms")) {
            tvActivation.setText("SMS " + pkg.activationSMS + " to " + pkg.activationCode);
        }

        // String.valueOf turns the price into text; a bare numeric value passed to setText would
        // be read as a string resource id.
        tvCost.setText(String.valueOf(pkg.price));

        // Deactivation and status also treat an empty code as unavailable, which matches the check
        // in codeIntent.
        if (TextUtils.isEmpty(pkg.deactivationCode) || pkg.deactivationCode.equals("0")) {
            tvDeactivation.setText ("Not Available");
        } else if (pkg.deActivationDailingMode.equalsIgnoreCase("call")) {
            tvDeactivation.setText("Dial "+ pkg.deactivationCode);
        } else if (pkg.deActivationDailingMode.equalsIgnoreCase("sms")) {
            tvDeactivation.setText("SMS "+ pkg.deActiveSMS+ " to " + pkg.deactivationCode);
        }

        if (TextUtils.isEmpty(pkg.statusCode) || pkg.statusCode.equals("0")) {
            tvRemainingVolume.setText ("Not Available");
        } else if (pkg.statusDailingMode.equalsIgnoreCase("call")) {
            tvRemainingVolume.setText("Dial "+ pkg.statusCode);
        } else if (pkg.statusDailingMode.equalsIgnoreCase("sms")) {
            tvRemainingVolume.setText("SMS "+ pkg.statusSMS+ " to " + pkg.statusCode);
        }
    }

    /**
     * Takes one row's values and picks an action. An empty or "0" code shows a dialog, and a mode
     * of call or sms (ignoring case) starts the matching intent. Any other mode does nothing.
     */
    public void codeIntent(String dialingMode, String code, String sms) {
        if (TextUtils.isEmpty(code) || code.equals("0")) {
            // The dialog cannot be dismissed by tapping outside it; its only button closes it with
            // no further action.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage("Not available for this Package.")
                    .setCancelable(false)
                    .setPositiveButton("Okay", null)
                    .create().show();
        } else if (!TextUtils.isEmpty(dialingMode) && dialingMode.equalsIgnoreCase("call")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer and does not place the call. Uri.encode keeps
            // '#' in the number, so "*123#" becomes "tel:*123%23" instead of being cut off as a
            // URI fragment.
            callIntent.setData(Uri.parse("tel:"+Uri.encode(code)));
            startActivity(callIntent);
        } else if (!TextUtils.isEmpty(dialingMode) && dialingMode.equalsIgnoreCase("sms")) {
            Uri sms_uri = Uri.parse("smsto:"+code);
            Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
            // The "sms_body" extra prefills the message text in the SMS app, so the user only has
            // to press send.
            sms_intent.putExtra("sms_body", sms);
            startActivity(sms_intent);
        }
    }
}
