/*
 * Declares the Room data access methods for the Company table: read every row, insert a batch,
 * delete one entity by its key, and clear the whole table.
 */
package com.belnenex.spstemplate.storage.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belnenex.spstemplate.storage.entities.Company;

import java.util.List;

@Dao
public interface CompanyDao {
    @Query("SELECT * FROM Company")
    List<Company> getAllCompanies();

    @Insert
    void insertAll(Company... companies);

    @Delete
    void delete(Company company);

    @Query("Delete FROM Company")
    void deleteAll();

}
