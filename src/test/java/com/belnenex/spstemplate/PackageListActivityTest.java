/*
 * Inserts three packages that differ by company or by type, selects company 1 through Common, and
 * opens PackageListActivity with type 10 as the "type" extra, so that only package 1 passes both
 * filters. It then checks the single row's name and price. It also checks that tapping the row
 * starts PackageDetailActivity with that package and the same type as parcelable extras.
 */
package com.belnenex.spstemplate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnenex.spstemplate.activities.PackageDetailActivity;
import com.belnenex.spstemplate.activities.PackageListActivity;
import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;
import com.belnenex.spstemplate.util.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageListActivityTest {

    @Test
    public void listsTheTypesPackagesOfTheCompanyAndATapOpensOne() {
        PackagesDatabase db = Fixtures.emptyDatabase();
        // Package 2 has type 10 but company 2, and package 3 has company 1 but type 11, so each is
        // left out by one filter.
        db.getPackageDao().insertAll(Fixtures.callPackage(1, 1, 10), Fixtures.callPackage(2, 2, 10),
                Fixtures.callPackage(3, 1, 11));
        // The company filter is read from Common and the type from the intent, so both are set
        // before the activity is built.
        Common.selectedCompanyId = 1;
        PackageType type = Fixtures.type(10, 1, "Call");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class).putExtra("type", type);

        PackageListActivity activity = Robolectric.buildActivity(PackageListActivity.class, intent).setup().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_pkges);
        assertEquals(1, list.getAdapter().getItemCount());
        // One child view shows that the row was laid out, so it can be clicked below.
        assertEquals(1, list.getChildCount());
        assertEquals("Pkg 1", ((TextView) list.getChildAt(0).findViewById(R.id.tvPkgName)).getText().toString());
        assertEquals("9.5", ((TextView) list.getChildAt(0).findViewById(R.id.tvCost)).getText().toString());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), started.getComponent().getClassName());
        // packageId is an Integer, so the expected value is boxed and assertEquals compares the
        // two as objects.
        assertEquals(Integer.valueOf(1), ((Package) started.getParcelableExtra("pkg")).packageId);
        assertEquals(Integer.valueOf(10), ((PackageType) started.getParcelableExtra("type")).packageTypeId);
    }
}
