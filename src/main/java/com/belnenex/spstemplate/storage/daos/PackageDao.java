/*
 * Declares Room data access for the Package table: filter by company and package type, look up by
 * packageId, insert a batch, delete one entity by key, and clear the table.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belnenex.spstemplate.storage.entities.Package;

import java.util.List;

@Dao
public interface PackageDao {
    @Query("SELECT * FROM Package WHERE companyId = :companyId and packageTypeId = :packageTypeId")
    List<Package> getAllByType(Integer packageTypeId, int companyId);

    /**
     * Returns a list, which is empty when no row has that id.
     */
    @Query("SELECT * FROM Package WHERE packageId = :packageId")
    List<Package> getPackageById(Integer packageId);

    @Insert
    void insertAll(Package... packages);

    @Delete
    void delete(Package packageEntity);

    @Query("Delete FROM Package")
    void deleteAll();

}
