package com.quavavia.shopmanager.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions and reports, through a RequestSubscriber, whether all were granted:
 * new EasyPermissions(activity).request(permissions).subscribe(subscriber). The system answer is
 * caught by a fragment without a view that is added to the activity for the request.
 */
public class EasyPermissions {

    private static final String FRAGMENT_TAG = "EasyPermissions";
    private static final int REQUEST_CODE = 0x2b1;

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    public EasyPermissions(Activity activity) {
        mActivity = activity;
    }

    public EasyPermissions request(String... permissions) {
        mPermissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /**
     * Answers at once when every permission is already granted (always true before Android 6),
     * otherwise after the user has answered the system dialog.
     */
    public void subscribe(RequestSubscriber<Boolean> subscriber) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isAllGranted()) {
            if (subscriber != null) {
                subscriber.onPermissionsRequestResult(true);
            }
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        FragmentManager manager = mActivity.getFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.mPermissions = mPermissions;
        fragment.mSubscriber = subscriber;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private boolean isAllGranted() {
        if (mActivity == null) {
            return false;
        }
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests once it is attached and removes itself when the answer comes.
     */
    public static class PermissionsFragment extends Fragment {
        private String[] mPermissions;
        private RequestSubscriber<Boolean> mSubscriber;
        private boolean mRequested;

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onResume() {
            super.onResume();
            if (!mRequested && mPermissions != null) {
                mRequested = true;
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (mSubscriber != null) {
                mSubscriber.onPermissionsRequestResult(granted);
            }
        }
    }
}
