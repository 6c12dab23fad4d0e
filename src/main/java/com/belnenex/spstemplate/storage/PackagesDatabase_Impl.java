/*
 * Concrete database behind PackagesDatabase, which Room's builder instantiates. createOpenHelper
 * supplies the open callback that creates the three tables, records the schema hash and, after a
 * migration, checks each table against the expected layout. createInvalidationTracker lists the
 * tables whose changes observers are told about. clearAllTables empties every table at once. Each
 * DAO accessor lazily creates a single DAO bound to this database.
 */
package com.belnenex.spstemplate.storage;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belnenex.spstemplate.storage.daos.CompanyDao;
import com.belnenex.spstemplate.storage.daos.CompanyDao_Impl;
import com.belnenex.spstemplate.storage.daos.PackageDao;
import com.belnenex.spstemplate.storage.daos.PackageDao_Impl;
import com.belnenex.spstemplate.storage.daos.PackageTypeDao;
import com.belnenex.spstemplate.storage.daos.PackageTypeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class PackagesDatabase_Impl extends PackagesDatabase {
    /**
     * Volatile so that the unlocked read in each accessor sees a fully constructed DAO. These
     * fields stay null until their first request.
     */
    private volatile PackageDao packageDaoInstance;

    private volatile PackageTypeDao packageTypeDaoInstance;

    private volatile CompanyDao companyDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) must equal the version declared on PackagesDatabase. The first hash string
        // passed at the end must equal the one written into room_master_table. On open,
        // RoomOpenHelper compares the stored hash with these strings and fails on a mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // companyId is the only NOT NULL primary key. In the other two tables a NULL
                // INTEGER PRIMARY KEY makes SQLite assign the next rowid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`companyId` INTEGER NOT NULL, `companyName` TEXT, PRIMARY KEY(`companyId`))");
                // These 17 columns must match the 17 entries built for Package in
                // validateMigration, or opening after a migration throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Package` (`packageId` INTEGER, `packageName` TEXT, `details` TEXT, `price` REAL, `activationCode` TEXT, `deactivationCode` TEXT, `statusCode` TEXT, `volume` TEXT, `duration` TEXT, `companyId` INTEGER, `packageTypeId` INTEGER, `activationDailingMode` TEXT, `deActivationDailingMode` TEXT, `statusDailingMode` TEXT, `activationSMS` TEXT, `deActiveSMS` TEXT, `statusSMS` TEXT, PRIMARY KEY(`packageId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageType` (`packageTypeId` INTEGER, `companyID` INTEGER, `packageName` TEXT, PRIMARY KEY(`packageTypeId`))");
                // Uses the fixed id 42 with INSERT OR REPLACE, so the table holds a single hash
                // row that is overwritten, never duplicated.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e7988331f8a5d9a937130be84addb0db\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped. room_master_table stays and is
                // rewritten the next time createAllTables runs.
                _db.execSQL("DROP TABLE IF EXISTS `Company`");
                _db.execSQL("DROP TABLE IF EXISTS `Package`");
                _db.execSQL("DROP TABLE IF EXISTS `PackageType`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was added on the builder, and the builder in
                // PackagesDatabase adds none, so nothing is called here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the tracker is set up on it before any callback
                // runs, because queries and tracking go through mDatabase.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(2);
                _columnsCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1));
                _columnsCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
                final TableInfo _existingCompany = TableInfo.read(_db, "Company");
                // Equality covers columns, foreign keys and indices. A missing table reads back
                // with no columns, so it also fails and throws with both layouts in the message.
                if (!_infoCompany.equals(_existingCompany)) {
                    throw new IllegalStateException("Migration didn't properly handle Company(com.belnenex.spstemplate.storage.entities.Company).\n"
                            + " Expected:\n" + _infoCompany + "\n"
                            + " Found:\n" + _existingCompany);
                }
                final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(17);
                _columnsPackage.put("packageId", new TableInfo.Column("packageId", "INTEGER", false, 1));
                _columnsPackage.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
                _columnsPackage.put("details", new TableInfo.Column("details", "TEXT", false, 0));
                _columnsPackage.put("price", new TableInfo.Column("price", "REAL", false, 0));
                _columnsPackage.put("activationCode", new TableInfo.Column("activationCode", "TEXT", false, 0));
                _columnsPackage.put("deactivationCode", new TableInfo.Column("deactivationCode", "TEXT", false, 0));
                _columnsPackage.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0));
                _columnsPackage.put("volume", new TableInfo.Column("volume", "TEXT", false, 0));
                _columnsPackage.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
                _columnsPackage.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0));
                _columnsPackage.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", false, 0));
                _columnsPackage.put("activationDailingMode", new TableInfo.Column("activationDailingMode", "TEXT", false, 0));
                _columnsPackage.put("deActivationDailingMode", new TableInfo.Column("deActivationDailingMode", "TEXT", false, 0));
                _columnsPackage.put("statusDailingMode", new TableInfo.Column("statusDailingMode", "TEXT", false, 0));
                _columnsPackage.put("activationSMS", new TableInfo.Column("activationSMS", "TEXT", false, 0));
                _columnsPackage.put("deActiveSMS", new TableInfo.Column("deActiveSMS", "TEXT", false, 0));
                _columnsPackage.put("statusSMS", new TableInfo.Column("statusSMS", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPackage = new TableInfo("Package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
                final TableInfo _existingPackage = TableInfo.read(_db, "Package");
                if (!_infoPackage.equals(_existingPackage)) {
                    throw new IllegalStateException("Migration didn't properly handle Package(com.belnenex.spstemplate.storage.entities.Package).\n"
                            + " Expected:\n" + _infoPackage + "\n"
                            + " Found:\n" + _existingPackage);
                }
                final HashMap<String, TableInfo.Column> _columnsPackageType = new HashMap<String, TableInfo.Column>(3);
                _columnsPackageType.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", false, 1));
                // Names compare exactly, so this column must stay "companyID" with a capital D, as
                // in its CREATE statement, even though Company uses companyId.
                _columnsPackageType.put("companyID", new TableInfo.Column("companyID", "INTEGER", false, 0));
                _columnsPackageType.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPackageType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPackageType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPackageType = new TableInfo("PackageType", _columnsPackageType, _foreignKeysPackageType, _indicesPackageType);
                final TableInfo _existingPackageType = TableInfo.read(_db, "PackageType");
                if (!_infoPackageType.equals(_existingPackageType)) {
                    throw new IllegalStateException("Migration didn't properly handle PackageType(com.belnenex.spstemplate.storage.entities.PackageType).\n"
                            + " Expected:\n" + _infoPackageType + "\n"
                            + " Found:\n" + _existingPackageType);
                }
            }
        }, "e7988331f8a5d9a937130be84addb0db", "bd86cebdde830fe28456bad8584eb6b3");
        // configuration.name carries the "packages_db" name from the builder, so the helper opens
        // that file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the CREATE statements exactly for change notifications to reach
        // observers of these tables.
        return new InvalidationTracker(this, "Company", "Package", "PackageType");
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check runs before any connection or write is touched.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Company`");
            _db.execSQL("DELETE FROM `Package`");
            _db.execSQL("DELETE FROM `PackageType`");
            super.setTransactionSuccessful();
        } finally {
            // Running in finally, the transaction ends even when a DELETE throws, and it rolls
            // back because it was never marked successful.
            super.endTransaction();
            // The FULL checkpoint copies write-ahead-log pages into the main file so that VACUUM
            // can shrink it. VACUUM fails inside a transaction, hence the inTransaction check
            // before it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PackageDao getPackageDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The re-check
        // inside the lock stops two threads from each creating a DAO, so callers always share one
        // instance.
        if (packageDaoInstance != null) {
            return packageDaoInstance;
        } else {
            synchronized (this) {
                if(packageDaoInstance == null) {
                    packageDaoInstance = new PackageDao_Impl(this);
                }
                return packageDaoInstance;
            }
        }
    }

    @Override
    public PackageTypeDao packageTypeDao() {
        // Same lazy creation as getPackageDao, for the PackageType DAO.
        if (packageTypeDaoInstance != null) {
            return packageTypeDaoInstance;
        } else {
            synchronized (this) {
                if(packageTypeDaoInstance == null) {
                    packageTypeDaoInstance = new PackageTypeDao_Impl(this);
                }
                return packageTypeDaoInstance;
            }
        }
    }

    @Override
    public CompanyDao companyDao() {
        // Same lazy creation as getPackageDao, for the Company DAO, locking on the database
        // object.
        if (companyDaoInstance != null) {
            return companyDaoInstance;
        } else {
            synchronized (this) {
                if(companyDaoInstance == null) {
                    companyDaoInstance = new CompanyDao_Impl(this);
                }
                return companyDaoInstance;
            }
        }
    }
}
