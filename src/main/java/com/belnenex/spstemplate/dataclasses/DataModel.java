/*
 * Holds one package record parsed from JSON with Gson, with its provider as an enum and its other
 * details as public strings. It is Serializable so the whole record can be passed around as one
 * object, and toString turns it into a labelled multi-line summary.
 */
package com.belnenex.spstemplate.dataclasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean isNew = false;
    /**
     * Gson reads the JSON key "Provider" into this field. The other fields are matched by their
     * own capitalised names.
     */
    @SerializedName("Provider")
    public Provider provider;
    public String Name;
    public String Activation;
    public String Deactivation;
    public String Duration;
    public String Charges;
    public String Description;
    public String Type;
    public String RemainingData;

    public static enum Provider {U, T, W, Z, M}

    @Override
    public String toString() {
        // The summary shows Description under the "Volume" label, and it leaves out isNew,
        // Deactivation, Type and RemainingData.
        String msg = "Provider: " + getProviderName(provider) + "\n" +
                "Package: " + this.Name + "\n" +
                "Duration: " + this.Duration + "\n" +
                "Charges: " + this.Charges + "\n" +
                "Volume: " + this.Description + "\n"
                + "Activation: " + Activation + "\n"
                + "View More on: http://tinyurl.com/3gpackages";
        return msg;
    }

    /**
     * A null provider, as Gson leaves it for a missing or unknown value, gives an empty name.
     */
    String getProviderName(Provider provider) {
        if (provider == null) {
            return "";
        }
        switch (provider) {
            case M:
                return "Mobilink";
            case U:
                return "Ufone";
            case T:
                return "Telenor";
            case Z:
                return "Zong";
            case W:
                return "Warid";
            default:
                return "";
        }
    }
}
