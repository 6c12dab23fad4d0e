/*
 * Implements CompanyDao on a RoomDatabase. The constructor builds reusable statements for insert,
 * delete-by-key and delete-all. Each write runs in its own transaction that is marked successful
 * only after the statement finishes, so an exception makes endTransaction roll the work back.
 * Reads run a pooled query and map each cursor row into a new Company.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belnenex.spstemplate.storage.entities.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyDao_Impl implements CompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCompany;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions, companyId at 1 and companyName at 2,
        // and bind must follow it; OR ABORT makes a key clash throw.
        return "INSERT OR ABORT INTO `Company`(`companyId`,`companyName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // companyId is written with no null check, whereas a null companyName is stored as SQL
        // NULL.
        stmt.bindLong(1, value.companyId);
        if (value.companyName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.companyName);
        }
      }
    };
    this.__deletionAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Company` WHERE `companyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        stmt.bindLong(1, value.companyId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM Company";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Company... companies) {
    __db.beginTransaction();
    try {
      // With several companies, a failure on any one throws before setTransactionSuccessful, so
      // the whole batch is rolled back, not just the failing row.
      __insertionAdapterOfCompany.insert(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Company company) {
    __db.beginTransaction();
    try {
      // Only companyId is bound, so whichever row has that key is removed regardless of the other
      // fields.
      __deletionAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public List<Company> getAllCompanies() {
    final String _sql = "SELECT * FROM Company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop, and a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Company _item;
        _item = new Company();
        _item.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
