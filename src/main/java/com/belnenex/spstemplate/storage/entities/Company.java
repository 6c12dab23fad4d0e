package com.belnenex.spstemplate.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for a mobile company; companyId is a primitive, so its column is NOT NULL.
 */
@Entity
public class Company {
    @ColumnInfo(name = "companyId")
    @PrimaryKey
    public int companyId;

    @ColumnInfo(name = "companyName")
    public String companyName;
}
