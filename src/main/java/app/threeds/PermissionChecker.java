/*
 * Takes a one-time snapshot, in the constructor, of whether seven runtime permissions are granted
 * to the given context. Four of these results are exposed through getters. The checks are not
 * rerun afterwards, so a grant or revocation after construction shows only in a new instance.
 */
package app.threeds;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    /**
     * The context is held for the object's lifetime; passing an Activity keeps that Activity
     * referenced as long as this checker is.
     */
    private final Context context;

    /**
     * Every flag starts false and is only ever set to true, so false means the permission was not
     * granted when the constructor ran.
     */
    private boolean accountsGranted = false;
    private boolean storageGranted = false;
    private boolean bluetoothGranted = false;
    private boolean phoneStateGranted = false;
    private boolean coarseLocationGranted = false;
    private boolean fineLocationGranted = false;
    private boolean locationExtraGranted = false;



    public PermissionChecker(Context context) {
        this.context = context;
        // Runs before the constructor returns, so the getters give meaningful values as soon as
        // the object exists.
        checkPermissions();
    }

    private void setAccountsGranted(boolean accountsGranted) {
        this.accountsGranted = accountsGranted;
    }

    private void setStorageGranted(boolean storageGranted) {
        this.storageGranted = storageGranted;
    }

    private void setBluetoothGranted(boolean bluetoothGranted) {
        this.bluetoothGranted = bluetoothGranted;
    }

    private void setPhoneStateGranted(boolean phoneStateGranted) {
        this.phoneStateGranted = phoneStateGranted;
    }

    /**
     * Each permission is checked independently through ContextCompat, so the order of the checks
     * does not matter, and a denied permission leaves its flag at false.
     */
    private void checkPermissions() {


        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            setPhoneStateGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setCoarseLocationGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setFineLocationGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) == PackageManager.PERMISSION_GRANTED) {
            setLocationExtraGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            setAccountsGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setStorageGranted(true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            setBluetoothGranted(true);
        }
    }

    private void setCoarseLocationGranted(boolean coarseLocationGranted) {
        this.coarseLocationGranted = coarseLocationGranted;
    }

    private void setFineLocationGranted(boolean fineLocationGranted) {
        this.fineLocationGranted = fineLocationGranted;
    }


    private void setLocationExtraGranted(boolean locationExtraGranted) {
        this.locationExtraGranted = locationExtraGranted;
    }

    /**
     * Reports the state captured at construction, not the current grant.
     */
    public boolean isBluetoothGranted() {
        return bluetoothGranted;
    }

    public boolean isPhoneStateGranted() {
        return phoneStateGranted;
    }

    public boolean isCoarseLocationGranted() {
        return coarseLocationGranted;
    }

    public boolean isFineLocationGranted() {
        return fineLocationGranted;
    }

}
