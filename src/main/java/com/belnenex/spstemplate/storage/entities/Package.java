/*
 * Defines a Room entity for one package, keyed by packageId. It holds the price, volume and
 * duration, plus the codes, dialing modes and SMS texts for activation, deactivation and status
 * checks. It travels between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor handle all seventeen fields in the same order, and the boxed number fields go
 * through writeValue so null survives. toString builds a multi-line summary for display.
 */
package com.belnenex.spstemplate.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belnenex.spstemplate.util.Common;

@Entity
public class Package implements Parcelable {
    @ColumnInfo(name = "packageId")
    @PrimaryKey
    public Integer packageId;

    @ColumnInfo(name = "packageName")
    public String packageName;

    @ColumnInfo(name = "details")
    public String details;

    /**
     * Boxed Float, so a missing price can be null; toString then prints it as "null".
     */
    @ColumnInfo(name = "price")
    public Float price;

    @ColumnInfo(name = "activationCode")
    public String activationCode;

    @ColumnInfo(name = "deactivationCode")
    public String deactivationCode;

    @ColumnInfo(name = "statusCode")
    public String statusCode;

    @ColumnInfo(name = "volume")
    public String volume;

    @ColumnInfo(name = "duration")
    public String duration;

    @ColumnInfo(name = "companyId")
    public Integer companyId;

    @ColumnInfo(name = "packageTypeId")
    public Integer packageTypeId;

    /**
     * toString compares this with "call" or "sms", ignoring case. Any other value leaves the
     * activation text empty rather than "Not Available".
     */
    @ColumnInfo(name = "activationDailingMode")
    public String activationDailingMode;

    @ColumnInfo(name = "deActivationDailingMode")
    public String deActivationDailingMode;

    @ColumnInfo(name = "statusDailingMode")
    public String statusDailingMode;

    @ColumnInfo(name = "activationSMS")
    public String activationSMS;

    @ColumnInfo(name = "deActiveSMS")
    public String deActiveSMS;

    @ColumnInfo(name = "statusSMS")
    public String statusSMS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor reads the fields back in exactly
        // this sequence, so adding or moving a field means changing both places.
        dest.writeValue(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.details);
        dest.writeValue(this.price);
        dest.writeString(this.activationCode);
        dest.writeString(this.deactivationCode);
        dest.writeString(this.statusCode);
        dest.writeString(this.volume);
        dest.writeString(this.duration);
        dest.writeValue(this.companyId);
        dest.writeValue(this.packageTypeId);
        dest.writeString(this.activationDailingMode);
        dest.writeString(this.deActivationDailingMode);
        dest.writeString(this.statusDailingMode);
        dest.writeString(this.activationSMS);
        dest.writeString(this.deActiveSMS);
        dest.writeString(this.statusSMS);
    }

    public Package() {
    }

    protected Package(Parcel in) {
        // readValue returns the boxed value or null, matching the writeValue call. The cast relies
        // on the write order being kept.
        this.packageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageName = in.readString();
        this.details = in.readString();
        this.price = (Float) in.readValue(Float.class.getClassLoader());
        this.activationCode = in.readString();
        this.deactivationCode = in.readString();
        this.statusCode = in.readString();
        this.volume = in.readString();
        this.duration = in.readString();
        this.companyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activationDailingMode = in.readString();
        this.deActivationDailingMode = in.readString();
        this.statusDailingMode = in.readString();
        this.activationSMS = in.readString();
        this.deActiveSMS = in.readString();
        this.statusSMS = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel source) {
            return new Package(source);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    @Override
    public String toString() {
        // The company name comes from the shared Common.selectedCompanyName, not from companyId,
        // so the summary shows whichever company is currently selected.
        String packDetails = "Company: " + Common.selectedCompanyName + "\nPackage Name: " + packageName + "\nPrice: " + price + "\nDuration: " + duration + "\n";
        String activation = "", deactivation = "", remaining = "";

        // A code that is null, empty or "0" makes the action "Not Available". For example, code
        // "*123#" with mode "CALL" gives "Dial *123#", and code "8000" with mode "sms" and
        // activationSMS "ON" gives "SMS ON to 8000".
        if (!TextUtils.isEmpty(activationCode) && !activationCode.equals("0")) {

            if (activationDailingMode.equalsIgnoreCase("call")) {
                activation = "Dial " + activationCode;

            } else if (activationDailingMode.equalsIgnoreCase("sms")) {
                activation = "SMS " + activationSMS + " to " + activationCode;
            }
        } else {
            activation = "Not Available";
        }

        if (!TextUtils.isEmpty(deactivationCode) && !deactivationCode.equals("0")) {

            if (deActivationDailingMode.equalsIgnoreCase("call")) {
                deactivation = "Dial " + deactivationCode;

            } else if (deActivationDailingMode.equalsIgnoreCase("sms")) {
                deactivation = "SMS " + deActiveSMS + " to " + deactivationCode;
            }
        } else {
            deactivation = "Not Available";
        }

        // The status code and SMS are shown under the "Remaining Volume" label, using the same
        // null, empty or "0" rule as the other two codes.
        if (!TextUtils.isEmpty(statusCode) && !statusCode.equals("0")) {

            if (statusDailingMode.equalsIgnoreCase("call")) {
                remaining = "Dial " + statusCode;

            } else if (statusDailingMode.equalsIgnoreCase("sms")) {
                remaining = "SMS " + statusSMS + " to " + statusCode;
            }
        } else {
            remaining = "Not Available";
        }

        packDetails += "Activation: " + activation + "\nDeactivation: " + deactivation + "\nRemaining Volume: " + remaining + "\n";

        return packDetails;
    }
}
