/*
 * Declares the Room database over the Company, Package and PackageType tables at schema version 1,
 * with no exported schema file. getAppDatabase builds one instance per process and caches it, and
 * its three abstract accessors return the DAOs for those tables.
 */
package com.belnenex.spstemplate.storage;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.belnenex.spstemplate.storage.daos.CompanyDao;
import com.belnenex.spstemplate.storage.daos.PackageDao;
import com.belnenex.spstemplate.storage.daos.PackageTypeDao;
import com.belnenex.spstemplate.storage.entities.Company;
import com.belnenex.spstemplate.storage.entities.PackageType;

@Database(entities = {Company.class, com.belnenex.spstemplate.storage.entities.Package.class, PackageType.class}, version = 1, exportSchema = false)
public abstract class PackagesDatabase extends RoomDatabase {
    // Stays null until the first getAppDatabase call, then is reused by every later call.
    private static PackagesDatabase INSTANCE;

    public abstract PackageDao getPackageDao();

    public abstract CompanyDao companyDao();

    public abstract PackageTypeDao packageTypeDao();

    public static PackagesDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context is used so the cached database keeps no reference to the
            // caller's context. The "packages_db" name becomes the database file name.
            INSTANCE =
                    Room.databaseBuilder(context.getApplicationContext(), PackagesDatabase.class, "packages_db")
                            .allowMainThreadQueries().build();
        }
        return INSTANCE;
    }
}
