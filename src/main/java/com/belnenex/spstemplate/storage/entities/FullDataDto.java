/*
 * Receives one Gson-parsed JSON payload, mapping its companies, packageTypes and packages arrays
 * onto lists of the matching entities.
 */
package com.belnenex.spstemplate.storage.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullDataDto {

    @SerializedName("companies")
    public List<Company> companies;

    @SerializedName("packageTypes")
    public List<PackageType> packageTypes;

    @SerializedName("packages")
    public List<Package> packages;
}
