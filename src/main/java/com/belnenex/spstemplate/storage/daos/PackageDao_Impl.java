/*
 * Implements PackageDao on a RoomDatabase by mapping each Package field to one column of the
 * Package table. The constructor prepares an insert statement over seventeen columns, a delete
 * matched on packageId and a shared delete-all statement, all tied to the same database. Each
 * write wraps its statement in a transaction that is committed only if the statement returns
 * normally, so an exception in the middle of a batch leaves nothing written. The two reads bind
 * their arguments into a pooled query, resolve column indexes once, build one Package per cursor
 * row with identical mapping, and release the cursor and query in a finally block.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belnenex.spstemplate.storage.entities.Package;

import java.util.ArrayList;
import java.util.List;

public class PackageDao_Impl implements PackageDao {
  /**
   * Database shared by the three statement holders and by both queries; every transaction here
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and its binding; kept for the object's lifetime so the compiled statement
   * is reused across insertAll calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPackage;

  /**
   * Deletes by packageId only, reusing one compiled statement across calls.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPackage;

  /**
   * Shared no-argument statement that empties the Package table; acquired and released by
   * deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackage = new EntityInsertionAdapter<Package>(__db) {
      @Override
      public String createQuery() {
        // The column list sets placeholder positions 1 to 17, and bind must use the same order;
        // adding a field means updating both, and OR ABORT makes a key conflict throw.
        return "INSERT OR ABORT INTO `Package`(`packageId`,`packageName`,`details`,`price`,`activationCode`,`deactivationCode`,`statusCode`,`volume`,`duration`,`companyId`,`packageTypeId`,`activationDailingMode`,`deActivationDailingMode`,`statusDailingMode`,`activationSMS`,`deActiveSMS`,`statusSMS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Package value) {
        // Each boxed field is checked for null so an absent value is stored as SQL NULL rather
        // than unboxed, which would throw NullPointerException.
        if (value.packageId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.packageId);
        }
        if (value.packageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageName);
        }
        if (value.details == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.details);
        }
        if (value.price == null) {
          stmt.bindNull(4);
        } else {
          // price is written with bindDouble and read back by both queries with getFloat, so
          // values return at float precision.
          stmt.bindDouble(4, value.price);
        }
        if (value.activationCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.activationCode);
        }
        if (value.deactivationCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deactivationCode);
        }
        if (value.statusCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.statusCode);
        }
        if (value.volume == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.volume);
        }
        if (value.duration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.duration);
        }
        if (value.companyId == null) {
          stmt.bindNull(10);
        } else {
          // companyId and packageTypeId go in as longs at positions 10 and 11, the two columns
          // getAllByType filters on.
          stmt.bindLong(10, value.companyId);
        }
        if (value.packageTypeId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.packageTypeId);
        }
        if (value.activationDailingMode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.activationDailingMode);
        }
        if (value.deActivationDailingMode == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.deActivationDailingMode);
        }
        if (value.statusDailingMode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.statusDailingMode);
        }
        if (value.activationSMS == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.activationSMS);
        }
        if (value.deActiveSMS == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.deActiveSMS);
        }
        if (value.statusSMS == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.statusSMS);
        }
      }
    };
    this.__deletionAdapterOfPackage = new EntityDeletionOrUpdateAdapter<Package>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Package` WHERE `packageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Package value) {
        // A Package whose packageId is null binds NULL, and since = NULL matches no row in SQL,
        // delete then removes nothing.
        if (value.packageId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.packageId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike delete, this statement takes no arguments and empties the table, including rows
        // with a null packageId.
        final String _query = "Delete FROM Package";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Package... packages) {
    // The transaction makes the whole varargs batch atomic: if the third of five packages fails,
    // the first two are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackage.insert(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Package packageEntity) {
    __db.beginTransaction();
    try {
      // The row count returned by handle is not used, so deleting a package that is not stored
      // completes silently.
      __deletionAdapterOfPackage.handle(packageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so later deleteAll calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Package> getAllByType(Integer packageTypeId, int companyId) {
    // Placeholder 1 is companyId and 2 is packageTypeId, the SQL order, which is the reverse of
    // the method's parameter order.
    final String _sql = "SELECT * FROM Package WHERE companyId = ? and packageTypeId = ?";
    // The 2 is the number of arguments the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    // A null packageTypeId binds NULL; because packageTypeId = NULL is never true, the result is
    // then an empty list rather than every package of the company.
    if (packageTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, packageTypeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once before the loop, so the mapping survives a change in
      // column order, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfActivationCode = _cursor.getColumnIndexOrThrow("activationCode");
      final int _cursorIndexOfDeactivationCode = _cursor.getColumnIndexOrThrow("deactivationCode");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfPackageTypeId = _cursor.getColumnIndexOrThrow("packageTypeId");
      final int _cursorIndexOfActivationDailingMode = _cursor.getColumnIndexOrThrow("activationDailingMode");
      final int _cursorIndexOfDeActivationDailingMode = _cursor.getColumnIndexOrThrow("deActivationDailingMode");
      final int _cursorIndexOfStatusDailingMode = _cursor.getColumnIndexOrThrow("statusDailingMode");
      final int _cursorIndexOfActivationSMS = _cursor.getColumnIndexOrThrow("activationSMS");
      final int _cursorIndexOfDeActiveSMS = _cursor.getColumnIndexOrThrow("deActiveSMS");
      final int _cursorIndexOfStatusSMS = _cursor.getColumnIndexOrThrow("statusSMS");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<Package> _result = new ArrayList<Package>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Package _item;
        _item = new Package();
        // Integer columns need an isNull check because getInt yields 0 for NULL, which would turn
        // a missing id into id 0.
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _item.packageId = null;
        } else {
          _item.packageId = _cursor.getInt(_cursorIndexOfPackageId);
        }
        // String columns need no check: getString already returns null for a NULL value.
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.details = _cursor.getString(_cursorIndexOfDetails);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.activationCode = _cursor.getString(_cursorIndexOfActivationCode);
        _item.deactivationCode = _cursor.getString(_cursorIndexOfDeactivationCode);
        _item.statusCode = _cursor.getString(_cursorIndexOfStatusCode);
        _item.volume = _cursor.getString(_cursorIndexOfVolume);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _item.companyId = null;
        } else {
          _item.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        }
        if (_cursor.isNull(_cursorIndexOfPackageTypeId)) {
          _item.packageTypeId = null;
        } else {
          _item.packageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
        }
        _item.activationDailingMode = _cursor.getString(_cursorIndexOfActivationDailingMode);
        _item.deActivationDailingMode = _cursor.getString(_cursorIndexOfDeActivationDailingMode);
        _item.statusDailingMode = _cursor.getString(_cursorIndexOfStatusDailingMode);
        _item.activationSMS = _cursor.getString(_cursorIndexOfActivationSMS);
        _item.deActiveSMS = _cursor.getString(_cursorIndexOfDeActiveSMS);
        _item.statusSMS = _cursor.getString(_cursorIndexOfStatusSMS);
        // Rows are added in cursor order; the SQL has no ORDER BY, so that order is not fixed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list instead of one Package; it holds no element when nothing matches, and more than
   * one only if packageId is not unique in the table.
   */
  @Override
  public List<Package> getPackageById(Integer packageId) {
    final String _sql = "SELECT * FROM Package WHERE packageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAllByType, a null packageId binds NULL and yields an empty list.
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, packageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfActivationCode = _cursor.getColumnIndexOrThrow("activationCode");
      final int _cursorIndexOfDeactivationCode = _cursor.getColumnIndexOrThrow("deactivationCode");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("statusCode");
      final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfPackageTypeId = _cursor.getColumnIndexOrThrow("packageTypeId");
      final int _cursorIndexOfActivationDailingMode = _cursor.getColumnIndexOrThrow("activationDailingMode");
      final int _cursorIndexOfDeActivationDailingMode = _cursor.getColumnIndexOrThrow("deActivationDailingMode");
      final int _cursorIndexOfStatusDailingMode = _cursor.getColumnIndexOrThrow("statusDailingMode");
      final int _cursorIndexOfActivationSMS = _cursor.getColumnIndexOrThrow("activationSMS");
      final int _cursorIndexOfDeActiveSMS = _cursor.getColumnIndexOrThrow("deActiveSMS");
      final int _cursorIndexOfStatusSMS = _cursor.getColumnIndexOrThrow("statusSMS");
      final List<Package> _result = new ArrayList<Package>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Package _item;
        _item = new Package();
        // Row mapping here matches getAllByType field for field, so a column change must be made
        // in both loops.
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _item.packageId = null;
        } else {
          _item.packageId = _cursor.getInt(_cursorIndexOfPackageId);
        }
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.details = _cursor.getString(_cursorIndexOfDetails);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.price = null;
        } else {
          _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.activationCode = _cursor.getString(_cursorIndexOfActivationCode);
        _item.deactivationCode = _cursor.getString(_cursorIndexOfDeactivationCode);
        _item.statusCode = _cursor.getString(_cursorIndexOfStatusCode);
        _item.volume = _cursor.getString(_cursorIndexOfVolume);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _item.companyId = null;
        } else {
          _item.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        }
        if (_cursor.isNull(_cursorIndexOfPackageTypeId)) {
          _item.packageTypeId = null;
        } else {
          _item.packageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
        }
        _item.activationDailingMode = _cursor.getString(_cursorIndexOfActivationDailingMode);
        _item.deActivationDailingMode = _cursor.getString(_cursorIndexOfDeActivationDailingMode);
        _item.statusDailingMode = _cursor.getString(_cursorIndexOfStatusDailingMode);
        _item.activationSMS = _cursor.getString(_cursorIndexOfActivationSMS);
        _item.deActiveSMS = _cursor.getString(_cursorIndexOfDeActiveSMS);
        _item.statusSMS = _cursor.getString(_cursorIndexOfStatusSMS);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getAllByType: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
