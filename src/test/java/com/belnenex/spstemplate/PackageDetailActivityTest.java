/*
 * Opens PackageDetailActivity with a Package and a PackageType passed as parcelable extras under
 * "pkg" and "type", and with the company name taken from Common, then checks the text of each
 * field. It then clicks each action row in turn. Activation opens the dialler. Deactivation opens
 * an SMS composer, since the fixture's deactivation mode is sms. Status shows a dialog and starts
 * nothing. Share wraps a plain-text summary in a chooser. getNextStartedActivity removes one
 * intent per call, so each click is checked before the next one.
 */
package com.belnenex.spstemplate;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belnenex.spstemplate.activities.PackageDetailActivity;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.util.Common;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageDetailActivityTest {

    @Test
    public void showsThePackageAndRunsItsDialSmsAndShareActions() {
        // The share text's Company line comes from this static field, not from the intent, so it
        // must be set before the activity is built.
        Common.selectedCompanyName = "Alpha";
        Package pkg = Fixtures.callPackage(100, 1, 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class)
                .putExtra("pkg", pkg).putExtra("type", Fixtures.type(10, 1, "Call"));

        PackageDetailActivity activity = Robolectric.buildActivity(PackageDetailActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        assertEquals("Pkg 100", text(activity, R.id.tvPkgName));
        assertEquals("7 Days", text(activity, R.id.tvDuration));
        assertEquals("1 GB", text(activity, R.id.tvVolume));
        // The fixture price 9.5f is shown as "9.5".
        assertEquals("9.5", text(activity, R.id.tvCost));
        assertEquals("Dial *100#", text(activity, R.id.tvActivation));
        assertEquals("SMS UNSUB to 2100", text(activity, R.id.tvDeactivation));
        assertEquals("Not Available", text(activity, R.id.tvRemainingVolume));
        // This only checks that loadAd was handed a request; no ad content is checked.
        assertNotNull(((AdView) activity.findViewById(R.id.adsView)).getRequest());

        activity.findViewById(R.id.llActivation).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The # in "*100#" is encoded as %23 in the tel: URI, because a raw # would begin a URI
        // fragment and the dialler would receive only "*100".
        assertEquals(Uri.parse("tel:*100%23"), dial.getData());

        activity.findViewById(R.id.llDeactivation).performClick();
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The deactivation code becomes the smsto: number, and deActiveSMS becomes the message
        // body through the sms_body extra.
        assertEquals(Uri.parse("smsto:2100"), sms.getData());
        assertEquals("UNSUB", sms.getStringExtra("sms_body"));

        activity.findViewById(R.id.llStatus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not available for this Package.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Null here shows that the status tap only opened the dialog and started no activity.
        assertNull(shadow.getNextStartedActivity());

        activity.findViewById(R.id.llSharePackage).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Mobile Packages", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The summary has one "Label: value" line per field, and every line ends with a newline,
        // including the last.
        assertEquals("Company: Alpha\nPackage Name: Pkg 100\nPrice: 9.5\nDuration: 7 Days\n"
                + "Activation: Dial *100#\nDeactivation: SMS UNSUB to 2100\nRemaining Volume: Not Available\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String text(PackageDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
