/*
 * Checks that Gson maps a JSON object with capitalised keys such as Provider and Name onto
 * DataModel, and that toString renders one labelled line per field in a fixed order. A provider
 * code that matches no enum constant still parses, and the provider line then has nothing after
 * its label.
 */
package com.belnenex.spstemplate;

import com.belnenex.spstemplate.dataclasses.DataModel;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataModelTest {

    @Test
    public void gsonReadsTheProviderKeyAndToStringNamesIt() {
        DataModel model = new Gson().fromJson("{\"Provider\": \"U\", \"Name\": \"Super Card\", \"Duration\": \"30 Days\","
                + " \"Charges\": \"Rs. 500\", \"Description\": \"5 GB\", \"Activation\": \"*5#\"}", DataModel.class);

        assertEquals(DataModel.Provider.U, model.provider);
        assertEquals("Provider: Ufone\nPackage: Super Card\nDuration: 30 Days\nCharges: Rs. 500\nVolume: 5 GB\n"
                + "Activation: *5#\nView More on: http://tinyurl.com/3gpackages", model.toString());

        DataModel unknown = new Gson().fromJson("{\"Provider\": \"X\", \"Name\": \"Other\"}", DataModel.class);
        assertTrue(unknown.toString().startsWith("Provider: \nPackage: Other\n"));
    }
}
