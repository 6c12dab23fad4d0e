/*
 * Starts MainActivity on emptied tables so that the first-run path fills them from the bundled
 * JSON. It checks the two company buttons in file order, that types and packages were filled too,
 * and that tapping the second button records company 2 in Common and starts TypesActivity. A
 * second start must still show exactly two buttons.
 */
package com.belnenex.spstemplate;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnenex.spstemplate.activities.MainActivity;
import com.belnenex.spstemplate.activities.TypesActivity;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.util.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartFillsTheDatabaseAndATapOpensTheCompanysTypes() {
        PackagesDatabase db = Fixtures.emptyDatabase();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        LinearLayout companies = (LinearLayout) activity.findViewById(R.id.ll_companies);
        // These counts and names come from res/raw/packages.json, so changing that file means
        // updating these asserts.
        assertEquals(2, companies.getChildCount());
        assertEquals("Alpha Mobile", ((Button) companies.getChildAt(0)).getText().toString());
        assertEquals("Beta Telecom", ((Button) companies.getChildAt(1)).getText().toString());
        // getAllTypes takes a company id. getAllByType takes a type id and then a company id, the
        // same order StorageTest uses.
        assertEquals(2, db.packageTypeDao().getAllTypes(2).size());
        assertFalse(db.getPackageDao().getAllByType(4, 2).isEmpty());

        // The second button belongs to the company whose id is 2 in the bundled data, which the
        // asserts below rely on.
        companies.getChildAt(1).performClick();
        assertEquals(2, Common.selectedCompanyId);
        assertEquals("Beta Telecom", Common.selectedCompanyName);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TypesActivity.class.getName(), started.getComponent().getClassName());

        // A later start finds the data in place and does not insert it again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, ((LinearLayout) again.findViewById(R.id.ll_companies)).getChildCount());
    }
}
