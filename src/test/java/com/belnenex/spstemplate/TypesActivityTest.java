/*
 * Inserts three types for company 1 and one for company 2, selects company 1 through Common, and
 * checks that TypesActivity puts the company name in its toolbar title. It also checks that the
 * three buttons are laid out two per row in nested LinearLayouts. Tapping a type button must start
 * PackageListActivity with that PackageType as the "type" extra, and tapping the toolbar's
 * navigation button must finish the activity.
 */
package com.belnenex.spstemplate;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.belnenex.spstemplate.activities.PackageListActivity;
import com.belnenex.spstemplate.activities.TypesActivity;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.PackageType;
import com.belnenex.spstemplate.util.Common;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypesActivityTest {

    @Test
    public void showsTheCompanysTypesTwoToARowAndATapOpensItsPackages() {
        PackagesDatabase db = Fixtures.emptyDatabase();
        db.packageTypeDao().insertAll(Fixtures.type(1, 1, "Call"), Fixtures.type(2, 1, "Internet"),
                Fixtures.type(3, 1, "SMS"), Fixtures.type(4, 2, "Other company's"));
        Common.selectedCompanyId = 1;
        Common.selectedCompanyName = "Alpha";

        TypesActivity activity = Robolectric.buildActivity(TypesActivity.class).setup().get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Alpha", toolbar.getTitle().toString());
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_pkg_types);
        // Three types at two per row make ceil(3 / 2) = 2 rows, and the last row holds one button.
        assertEquals(2, rows.getChildCount());
        LinearLayout first = (LinearLayout) rows.getChildAt(0);
        assertEquals(2, first.getChildCount());
        assertEquals(1, ((LinearLayout) rows.getChildAt(1)).getChildCount());
        // Index 1 of the first row is the second type, "Internet", whose id 2 is checked on the
        // started intent.
        Button internet = (Button) first.getChildAt(1);
        assertEquals("Internet", internet.getText().toString());
        assertNotNull(((AdView) activity.findViewById(R.id.adsView)).getRequest());

        internet.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), started.getComponent().getClassName());
        PackageType type = started.getParcelableExtra("type");
        assertEquals(Integer.valueOf(2), type.packageTypeId);

        // The navigation button is found by its type, as an ImageButton child of the toolbar, and
        // then clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // A finishing activity shows that the navigation tap ended this screen.
        assertTrue(activity.isFinishing());
    }
}
