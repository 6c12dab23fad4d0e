/*
 * Declares Room data access for the PackageType table: list a company's types, insert a batch,
 * delete one by key, clear the table, or delete only rows whose packageName is exactly 'Status
 * Check'.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belnenex.spstemplate.storage.entities.PackageType;

import java.util.List;

@Dao
public interface PackageTypeDao {
    @Query("SELECT * FROM PackageType WHERE companyId = :companyId")
    List<PackageType> getAllTypes(int companyId);

    @Insert
    void insertAll(PackageType... packageTypes);

    @Delete
    void delete(PackageType packageType);

    @Query("Delete FROM PackageType")
    void deleteAll();

    @Query("Delete FROM PackageType where packageName = 'Status Check'")
    void deleteStatus();

}
