/*
 * Keeps the selected company in static fields that the start screen writes and later screens read;
 * they live as long as the process and start as 0 and null. isNetworkAvailable returns true only
 * when an active network exists and is connected.
 */
package com.belnenex.spstemplate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the screens: the company picked on the start screen.
 */
public class Common {
    public static int selectedCompanyId;
    public static String selectedCompanyName;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
