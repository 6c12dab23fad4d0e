/*
 * Exercises the Room DAOs on the app's database, which setUp empties before each test. It covers a
 * round trip of all three entities, the two filters of getAllByType, the exact-name match of
 * deleteStatus, and what a duplicate primary key does to an insertAll batch. The expected values
 * come from the Fixtures builders.
 */
package com.belnenex.spstemplate;

import android.database.sqlite.SQLiteConstraintException;

import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.Company;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private PackagesDatabase db;

    @Before
    public void setUp() {
        // @Before runs before every test, so each test starts from empty tables and its counts are
        // exact.
        db = Fixtures.emptyDatabase();
    }

    @Test
    public void storesAndReadsBackCompaniesTypesAndPackages() {
        db.companyDao().insertAll(Fixtures.company(1, "Alpha"), Fixtures.company(2, "Beta"));
        db.packageTypeDao().insertAll(Fixtures.type(10, 1, "Call"));
        db.getPackageDao().insertAll(Fixtures.callPackage(100, 1, 10));

        List<Company> companies = db.companyDao().getAllCompanies();
        assertEquals(2, companies.size());
        List<PackageType> types = db.packageTypeDao().getAllTypes(1);
        assertEquals(1, types.size());
        assertEquals("Call", types.get(0).packageName);
        // companyID reads back as an Integer, so the expected value is boxed for the comparison.
        assertEquals(Integer.valueOf(1), types.get(0).companyID);

        // Reading by type and company and reading by id must return the same fully filled row, so
        // the loop checks every field it cares about on both results.
        Package byType = db.getPackageDao().getAllByType(10, 1).get(0);
        Package byId = db.getPackageDao().getPackageById(100).get(0);
        for (Package pkg : new Package[]{byType, byId}) {
            assertEquals("Pkg 100", pkg.packageName);
            assertEquals(Float.valueOf(9.5f), pkg.price);
            assertEquals("*100#", pkg.activationCode);
            assertEquals("sms", pkg.deActivationDailingMode);
            assertEquals("UNSUB", pkg.deActiveSMS);
            assertEquals(Integer.valueOf(10), pkg.packageTypeId);
        }
    }

    @Test
    public void getAllByTypeFiltersByCompanyAndType() {
        db.getPackageDao().insertAll(Fixtures.callPackage(1, 1, 10), Fixtures.callPackage(2, 2, 10),
                Fixtures.callPackage(3, 1, 11));

        // Only package 1 has both type 10 and company 1. The pair (11, 2) matches nothing, because
        // package 3 belongs to company 1.
        List<Package> found = db.getPackageDao().getAllByType(10, 1);
        assertEquals(1, found.size());
        assertEquals(Integer.valueOf(1), found.get(0).packageId);
        assertTrue(db.getPackageDao().getAllByType(11, 2).isEmpty());
    }

    @Test
    public void deleteStatusRemovesOnlyTheExactName() {
        // The lower-case "status check" row survives, so the match is case-sensitive and exactly
        // one of the three rows is removed.
        db.packageTypeDao().insertAll(Fixtures.type(1, 1, "Status Check"), Fixtures.type(2, 1, "status check"),
                Fixtures.type(3, 1, "Call"));

        db.packageTypeDao().deleteStatus();

        List<PackageType> left = db.packageTypeDao().getAllTypes(1);
        assertEquals(2, left.size());
        for (PackageType type : left) {
            assertTrue(!type.packageName.equals("Status Check"));
        }
    }

    @Test
    public void insertAllWithADuplicateKeyKeepsNoneOfTheBatch() {
        db.companyDao().insertAll(Fixtures.company(1, "Alpha"));
        try {
            // Company 2 comes before the duplicate key 1 in this batch, yet it is gone afterwards,
            // so the whole batch is rolled back. The original "Alpha" row is not overwritten
            // either, so the conflict aborts the insert rather than replacing the row.
            db.companyDao().insertAll(Fixtures.company(2, "Beta"), Fixtures.company(1, "Again"));
            fail("a duplicate key must abort the batch");
        } catch (SQLiteConstraintException expected) {
        }
        List<Company> companies = db.companyDao().getAllCompanies();
        assertEquals(1, companies.size());
        assertEquals("Alpha", companies.get(0).companyName);
    }
}
