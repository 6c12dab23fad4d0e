/*
 * Defines the Room entity for a package type, a named category tied to a company through companyID
 * and keyed by packageTypeId. Besides public fields and plain getters and setters, it implements
 * Parcelable. The two Integers are written with writeValue so nulls round-trip, and all three
 * fields are read back in the same order.
 */
package com.belnenex.spstemplate.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity
public class PackageType implements Parcelable {
    /**
     * Without ColumnInfo the column takes the field name, packageTypeId, which the DAO's SQL uses.
     */
    @PrimaryKey
    public Integer packageTypeId;

    @ColumnInfo(name = "companyID")
    public Integer companyID;

    @ColumnInfo(name = "packageName")
    public String packageName;

    public Integer getPackageTypeId() {
        return this.packageTypeId;
    }

    public void setPackageTypeId(Integer packageTypeId) {
        this.packageTypeId = packageTypeId;
    }

    public Integer getCompanyID() {
        return this.companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below: id, then company id, then name.
        dest.writeValue(this.packageTypeId);
        dest.writeValue(this.companyID);
        dest.writeString(this.packageName);
    }

    public PackageType() {
    }

    protected PackageType(Parcel in) {
        this.packageTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.companyID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<PackageType> CREATOR = new Parcelable.Creator<PackageType>() {
        @Override
        public PackageType createFromParcel(Parcel source) {
            return new PackageType(source);
        }

        @Override
        public PackageType[] newArray(int size) {
            return new PackageType[size];
        }
    };
}
