// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that makes the
// system permission request and hands back its result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<SingleSubject<Boolean>> pending = new SparseArray<>();
    private int nextCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    Single<Boolean> request(String[] permissions) {
        SingleSubject<Boolean> subject = SingleSubject.create();
        int code = nextCode++ & 0xff;
        pending.put(code, subject);
        requestPermissions(permissions, code);
        return subject;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SingleSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) return;
        pending.remove(requestCode);
        boolean all = grantResults.length == permissions.length;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        subject.onSuccess(all);
    }
}
