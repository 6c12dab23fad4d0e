/*
 * Test helpers. emptyDatabase clears the company, package type and package tables of the app's
 * database and returns it, so rows left by an earlier test or by MainActivity's first-run filling
 * cannot change counts. company, type and callPackage build entities with the given keys, ready
 * for the DAO insertAll methods.
 */
package com.belnenex.spstemplate;

import com.belnenex.spstemplate.storage.PackagesDatabase;
import com.belnenex.spstemplate.storage.entities.Company;
import com.belnenex.spstemplate.storage.entities.Package;
import com.belnenex.spstemplate.storage.entities.PackageType;

import org.robolectric.RuntimeEnvironment;

/**
 * Rows for the tests, and the app's database emptied before each test.
 */
class Fixtures {

    static PackagesDatabase emptyDatabase() {
        PackagesDatabase db = PackagesDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        db.companyDao().deleteAll();
        db.packageTypeDao().deleteAll();
        db.getPackageDao().deleteAll();
        return db;
    }

    static Company company(int id, String name) {
        Company company = new Company();
        company.companyId = id;
        company.companyName = name;
        return company;
    }

    static PackageType type(int id, int companyId, String name) {
        PackageType type = new PackageType();
        type.packageTypeId = id;
        type.companyID = companyId;
        type.packageName = name;
        return type;
    }

    /** Activation by call, deactivation by SMS, no status code. */
    static Package callPackage(int id, int companyId, int typeId) {
        Package pkg = new Package();
        pkg.packageId = id;
        pkg.companyId = companyId;
        pkg.packageTypeId = typeId;
        // Several values derive from id. For id 100 the name is "Pkg 100", the activation code is
        // "*100#" and the deactivation code is "2100", which the detail screen test expects as
        // "Dial *100#" and "SMS UNSUB to 2100".
        pkg.packageName = "Pkg " + id;
        pkg.price = 9.5f;
        pkg.duration = "7 Days";
        pkg.volume = "1 GB";
        pkg.activationCode = "*" + id + "#";
        pkg.activationDailingMode = "call";
        pkg.deactivationCode = "2" + id;
        pkg.deActivationDailingMode = "sms";
        pkg.deActiveSMS = "UNSUB";
        // With this "0" the detail screen's status action shows a "Not available" dialog instead
        // of starting anything, as PackageDetailActivityTest checks.
        pkg.statusCode = "0";
        pkg.statusDailingMode = "call";
        return pkg;
    }
}
