/*
 * Implements the PackageType data-access operations on a RoomDatabase. The constructor builds one
 * insertion adapter, one deletion adapter and two reusable delete statements, and each public
 * method runs its SQL inside its own transaction. Writes bind a PackageType's three fields by
 * position and bind null fields as SQL NULL. The read path binds a company id, walks a Cursor and
 * rebuilds PackageType objects. Shared statements are acquired before the transaction and released
 * in finally, so later calls can reuse them.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belnenex.spstemplate.storage.entities.PackageType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PackageTypeDao_Impl implements PackageTypeDao {
  private final RoomDatabase __db;

  /**
   * Binds packageTypeId, companyID and packageName to positions 1 to 3. INSERT OR ABORT makes a
   * duplicate packageTypeId fail the statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPackageType;

  /**
   * Deletes by primary key only, so the other fields of the passed PackageType are ignored. A null
   * packageTypeId is bound as NULL, and in SQL NULL = NULL is not true, so that matches no row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPackageType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Removes only rows whose packageName is exactly 'Status Check'. The name is written into the
   * SQL, so nothing is bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatus;

  public PackageTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageType = new EntityInsertionAdapter<PackageType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PackageType`(`packageTypeId`,`companyID`,`packageName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageType value) {
        // Each nullable field is checked first because bindLong takes a primitive long, and
        // unboxing a null Integer would throw.
        if (value.packageTypeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.packageTypeId);
        }
        if (value.companyID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.companyID);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
      }
    };
    this.__deletionAdapterOfPackageType = new EntityDeletionOrUpdateAdapter<PackageType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PackageType` WHERE `packageTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageType value) {
        if (value.packageTypeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.packageTypeId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM PackageType";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM PackageType where packageName = 'Status Check'";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(PackageType... packageTypes) {
    // All elements of the varargs array are inserted in one transaction. If any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageType.insert(packageTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PackageType packageType) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPackageType.handle(packageType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, in finally, so it goes back to the shared holder even when the delete
    // throws.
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
  public void deleteStatus() {
    // Follows the same acquire, transaction, release order as deleteAll, using its own shared
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatus.release(_stmt);
    }
  }

  @Override
  public List<PackageType> getAllTypes(int companyId) {
    // The column is declared as companyID. SQLite matches identifiers case-insensitively, so
    // companyId names the same column.
    final String _sql = "SELECT * FROM PackageType WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageTypeId = _cursor.getColumnIndexOrThrow("packageTypeId");
      final int _cursorIndexOfCompanyID = _cursor.getColumnIndexOrThrow("companyID");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      // The list is presized to the row count. A company with no rows yields an empty list, never
      // null.
      final List<PackageType> _result = new ArrayList<PackageType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageType _item;
        _item = new PackageType();
        // isNull is checked before getInt so that a NULL column stays null instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfPackageTypeId)) {
          _item.packageTypeId = null;
        } else {
          _item.packageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyID)) {
          _item.companyID = null;
        } else {
          _item.companyID = _cursor.getInt(_cursorIndexOfCompanyID);
        }
        // No null check is needed here because getString returns null for a NULL column.
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's pool happen in finally, so both are
      // done even if column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
