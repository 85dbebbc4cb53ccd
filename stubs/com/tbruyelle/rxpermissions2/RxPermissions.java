// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks for permissions through a
// headless fragment (ActivityCompat's request flow) and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment f = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return !isGranted(permission);
    }

    /** Emits true once every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            // the asking fragment is added on the main thread, as fragments must be
            return Observable.defer(() -> fragment().request(permissions).toObservable())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        });
    }

    /** For each item of the upstream, asks for the permissions and emits whether all are granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.flatMap(item -> request(permissions));
    }

    /** Another name the app calls request by. */
    public Observable<Boolean> requestPermissions(String... permissions) {
        return request(permissions);
    }
}
