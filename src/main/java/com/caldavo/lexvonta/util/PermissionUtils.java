/*
 * Checks and requests Android runtime permissions for an Activity or Fragment and reports success
 * through PermissionCallback with the request code. A single permission is picked by an index code
 * into ALL_PERMISSIONS. When it is missing, a shared explanation dialog is shown first, and either
 * of its buttons starts the system request. The system's answer is handled by
 * onRequestPermissionsResult when the caller forwards it; that method calls back, reports an event
 * or sends the user to the app's settings page. One static dialog field is shared by the Activity
 * and Fragment paths.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.dialogs.PermissionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    /**
     * Each code is the index of its permission in ALL_PERMISSIONS, so the two must keep the same
     * order; requestPermission and isPermissionDenied do nothing with codes outside 0..9.
     */
    public static final int codeGetAccounts = 0;
    public static final int codeReadStorage = 1;
    public static final int codeWriteStorage = 2;
    public static final int codeRecordAudio = 3;
    public static final int codeReadPhoneState = 4;
    public static final int codeCamera = 5;
    public static final int codeFineLocation = 6;
    public static final int codeCoarseLocation = 7;
    public static final int codeReceiveSms = 8;
    public static final int codeSendSms = 9;

    public static final int requestCodeTen = 10;
    public static final int requestCodeEleven = 11;
    public static final int requestCodeTwelve = 12;
    public static final int requestCodeHundred = 100;

    public static final String PERMISSION_GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_READ_PHONE_STATE= "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";

    public static final  String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_RECEIVE_SMS="android.permission.RECEIVE_SMS";
    public static final String PERMISSION_SEND_SMS = "android.permission.SEND_SMS";

    private static final String placeholder = "";
    /**
     * Shared by requestPermission and requestPermissionFragment. It is set when a dialog is built
     * and cleared by either dialog button, so at most one explanation dialog is tracked at a time,
     * and it holds its owner activity while set.
     */
    private static PermissionDialog permissionDialog;
    /**
     * The order here defines what each code constant above means.
     */
    public static final String[] ALL_PERMISSIONS = new String[]{PERMISSION_GET_ACCOUNTS, PERMISSION_READ_EXTERNAL_STORAGE, PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_RECORD_AUDIO, PERMISSION_READ_PHONE_STATE, PERMISSION_CAMERA, PERMISSION_ACCESS_FINE_LOCATION, PERMISSION_ACCESS_COARSE_LOCATION, PERMISSION_RECEIVE_SMS, PERMISSION_SEND_SMS};
    public static final String[] MIXED_PERMISSIONS = new String[]{PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_ACCESS_COARSE_LOCATION, PERMISSION_READ_PHONE_STATE};
    public static final String[] STORAGE_PERMISSIONS;

    static {
        STORAGE_PERMISSIONS = new String[]{PERMISSION_READ_EXTERNAL_STORAGE, PERMISSION_WRITE_EXTERNAL_STORAGE};
    }
    public static final String[] CAMERA_AUDIO_PERMISSIONS = new String[]{PERMISSION_CAMERA, PERMISSION_RECORD_AUDIO};
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{PERMISSION_CAMERA, PERMISSION_WRITE_EXTERNAL_STORAGE};


    /**
     * Exceptions from the check are not caught here, unlike in the other methods.
     */
    public static boolean hasPermission(Context context, String str){
        return PermissionChecker.checkSelfPermission(context, str) == placeholder.length();
    }

    /**
     * Returns false both when the permission is granted and when the activity is null or the code
     * is out of range, so false does not prove a grant. A RuntimeException from the check also
     * shows a toast and returns false.
     */
    public static boolean isPermissionDenied(Activity activity, int code){
        if (activity == null || code < 0 || code >= ALL_PERMISSIONS.length) {
            return false;
        }
        final String permission = ALL_PERMISSIONS[code];
        boolean deny;
        try {
            if (Build.VERSION.SDK_INT >=16) {
                PermissionChecker.checkSelfPermission(activity, permission);
            }
            deny = true;
            if (PermissionChecker.checkSelfPermission(activity, permission) == placeholder.length()){
                deny = false;
            }
            return deny;

        }catch(RuntimeException e){
            Toast.makeText(activity, StringResolver.decode(new byte[]{}, new byte[]{}), placeholder.length()).show();
            return false;
        }
    }


    /**
     * Stores 2 under the pref key EncodedStrings.encodedUpperY and builds a message with the app
     * name, then opens the system details page for this app. It is reached from
     * handleDeniedPermissions when any result is not granted.
     */
    private static void showPermissionSettingsDialog(Activity activity, String explanation) {
        PrefsUtil.put(activity,EncodedStrings.encodedUpperY, 2);
        final String s = FormatUtils.format(StringResolver.getInstance().getString(547),UiUtils.getString(R.string.app_name));
        openAppSettings(activity,s);
    }


    /**
     * Checks every entry before deciding, and if any one is missing it requests the whole array,
     * not just the missing ones, so the answer comes to the fragment's own result callback under
     * code. An empty array counts as granted at once. A RuntimeException from a check shows a
     * toast and returns with neither the callback nor a request.
     */
    public static void requestPermissionsIfNeeded(Fragment fragment, String[] permissions, PermissionCallback callback, int code) {
        if (permissions.length > 0) {
            boolean allPermissionsGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean permissionGranted;
                try{
                    if (Build.VERSION.SDK_INT >= 16) {
                        PermissionChecker.checkSelfPermission(fragment.getActivity(), permissions[i]);
                    }
                    permissionGranted = false;
                    if (PermissionChecker.checkSelfPermission(fragment.getActivity(), permissions[i]) == placeholder.length()) {
                        permissionGranted = true;
                    }
                if (!permissionGranted) {
                    allPermissionsGranted = false;
                }

                }catch (RuntimeException e){
                    Toast.makeText(fragment.getActivity(), "please open this permission", placeholder.length()).show();
                    return;
                }

            }
            if (allPermissionsGranted) {
                callback.onPermissionGranted(code);
            }else{
                fragment.requestPermissions(permissions, code);
            }
        }
        else{
            callback.onPermissionGranted(code);
        }
    }
    /**
     * Collects each permission whose result is non-zero, which means not
     * PackageManager.PERMISSION_GRANTED. For example, [CAMERA, RECORD_AUDIO] with results [0, -1]
     * leaves RECORD_AUDIO in the list, so the user goes to settings, while results [0, 0] report
     * event (2, 1, 1) and call back. grantResults must be at least as long as permissions.
     */
    private static void handleDeniedPermissions(Activity activity, int code, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (activity == null){
            return;
        }
        Map<String, Integer> permissionsMap = new HashMap();
        List<String> arrayList = new ArrayList();
        for (int i = 0; i < permissions.length; i++) {
            permissionsMap.put(permissions[i], Integer.valueOf(grantResults[i]));
            if (grantResults[i] != 0){
                arrayList.add(permissions[i]);
            }

        }
        if (arrayList.size() == 0) {
            EventReporter.report(2, 1, 1);
            callback.onPermissionGranted(code);
            return;
        }
        showPermissionSettingsDialog(activity,StringResolver.getInstance().getString(375));
    }

    /**
     * Only an already granted permission reaches callback directly. Otherwise the dialog leads to
     * ActivityCompat.requestPermissions, whose answer arrives in the activity's result callback
     * with the same code. A null activity or a code outside ALL_PERMISSIONS does nothing.
     */
    public static void requestPermission(final Activity activity, final int code, PermissionCallback callback) {

        if (activity == null){
            return;
        }
        if (code >= 0 && code < ALL_PERMISSIONS.length) {
            final String permission = ALL_PERMISSIONS[code];
            boolean permissionGranted;
            try {
                permissionGranted = false;
                if (PermissionChecker.checkSelfPermission(activity, permission) == placeholder.length()) {
                    permissionGranted = true;
                }
            }catch(RuntimeException e){
                Toast.makeText(activity, "please open this permission", placeholder.length()).show();
                return;
            }
            if (!permissionGranted) {
                // Confirming or cancelling the explanation both go on to the system request
                if (permissionDialog == null || permissionDialog.getOwnerActivity() != activity) { // a dialog of another (maybe gone) page is not reused
                    permissionDialog = new PermissionDialog(activity, StringResolver.getInstance().getString(505), new PermissionDialog.PermissionDialogListener() {
                        @Override
                        public void onConfirm() {
                            permissionDialog = null;
                            ActivityCompat.requestPermissions(activity,new String[]{permission},code);
                        }

                        @Override
                        public void onCancel() {
                            permissionDialog = null;
                            ActivityCompat.requestPermissions(activity,new String[]{permission},code);
                        }
                    });
                    permissionDialog.setOwnerActivity(activity);
                    permissionDialog.show();
                } else if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
            } else {
                callback.onPermissionGranted(code);
            }
        }
    }

    /**
     * Fragment version of requestPermission. The dialog is owned by the fragment's activity, and
     * the request goes through fragment.requestPermissions, so the answer arrives in the
     * fragment's result callback. fragment.getActivity() is used unchecked, so the fragment has to
     * be attached.
     */
    public static void requestPermissionFragment(final Fragment fragment, final int code, PermissionCallback callback) {
        if (fragment == null){
            return;
        }
        if (code >= 0 && code < ALL_PERMISSIONS.length) {
            final String permission = ALL_PERMISSIONS[code];
            boolean permissionGranted;
            try{
                if (Build.VERSION.SDK_INT >= 16){
                    PermissionChecker.checkSelfPermission(fragment.getActivity(),permission);
                }
                permissionGranted = false;
                if (PermissionChecker.checkSelfPermission(fragment.getActivity(),permission) == placeholder.length()){
                    permissionGranted = true;
                }
            }
            catch (RuntimeException e){
                Toast.makeText(fragment.getActivity(), "please open this permission", placeholder.length()).show();
                return;
            }
            if (!permissionGranted) {
                if (permissionDialog == null || permissionDialog.getOwnerActivity() != fragment.getActivity()) {
                    permissionDialog = new PermissionDialog(fragment.getActivity(), StringResolver.getInstance().getString(505), new PermissionDialog.PermissionDialogListener() {
                        @Override
                        public void onConfirm() {
                            permissionDialog = null;
                            fragment.requestPermissions(new String[]{permission}, code);
                        }

                        @Override
                        public void onCancel() {
                            permissionDialog = null;
                            fragment.requestPermissions(new String[]{permission}, code);
                        }
                    });
                    permissionDialog.setOwnerActivity(fragment.getActivity());
                    permissionDialog.show();
                    // Returning here keeps the freshly shown dialog from falling through to the
                    // reuse checks below.
                    return;
                }

                if (permissionDialog.isShowing()) {
                    return;
                }

                permissionDialog.show();

            }
            else {
                callback.onPermissionGranted(code);
            }


        }
    }


    /**
     * shouldShowRequestPermissionRationale is false both for a granted permission and for one
     * denied with no further prompt allowed. Both cases go to handleDeniedPermissions, which calls
     * back only if every result is granted and otherwise opens settings. Only permissions[0] is
     * checked. When a rationale may still be shown, only a single granted result calls back, and
     * anything else reports event (2, 2, 1) and stops.
     */
    public static void onRequestPermissionsResult(final Activity activity, final int code, @NonNull final String[] permissions, @NonNull final int[] grantResults, PermissionCallback callback) {
        if (activity == null){
            return;
        }
        if (permissions != null && permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            handleDeniedPermissions(activity,code, permissions, grantResults, callback);
            return;

        }
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventReporter.report(2, 1, 1);
            callback.onPermissionGranted(code);
            return;
        }
        EventReporter.report(2,2,1);
    }

    /**
     * Builds an APPLICATION_DETAILS_SETTINGS intent whose data Uri carries this package name under
     * a decoded scheme, and starts it from the activity.
     */
    private static void openAppSettings(Activity activity, String explanation) {

        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        intent.setData(Uri.fromParts(StringResolver.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Receives the request code that was passed in, so one callback can tell several requests
     * apart.
     */
    public interface PermissionCallback {
        void onPermissionGranted(int i);
    }


}
