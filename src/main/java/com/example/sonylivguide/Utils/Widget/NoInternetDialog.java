/*
 * checkConnection asks ConnectivityManager for the active network and returns true when that
 * network is connected. Otherwise it shows an alert whose only button dismisses it, then returns
 * false, so callers just stop on false.
 */
package com.example.sonylivguide.Utils.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, and says so in a dialog where it has none.
 */
public class NoInternetDialog {

    Context context;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network at all, and it counts the same as a
        // network that is present but not connected.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet");
        builder.setMessage("No internet connection. Check your connection and try again.");
        builder.setPositiveButton("OK", null);
        builder.show();
        return false;
    }
}
