// Stand-in for HiPermission me.weyye.hipermission (not served): permissions already granted are
// reported at once; the others are asked through the activity's ActivityResultRegistry (no
// explanation dialog). All granted -> onFinish; otherwise onDeny for each refused one, then onClose.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class HiPermission {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private List<PermissionItem> permissions = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = new ArrayList<>(permissions);
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i).Permission;
            if (checkPermission(context, permission)) {
                callback.onGuarantee(permission, i);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        // A context that is not a ComponentActivity gets every missing permission reported through
        // onDeny, then onClose, without the user being asked. HiPermission itself starts its own
        // permission activity from any context and asks from there.
        if (!(context instanceof ComponentActivity)) {
            for (String permission : missing) {
                callback.onDeny(permission, indexOf(permission));
            }
            callback.onClose();
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) context).getActivityResultRegistry().register(
                "hipermission#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    boolean allGranted = true;
                    for (String permission : missing) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            callback.onGuarantee(permission, indexOf(permission));
                        } else {
                            allGranted = false;
                            callback.onDeny(permission, indexOf(permission));
                        }
                    }
                    if (allGranted) {
                        callback.onFinish();
                    } else {
                        callback.onClose();
                    }
                });
        holder[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }

    private int indexOf(String permission) {
        for (int i = 0; i < permissions.size(); i++) {
            if (permission.equals(permissions.get(i).Permission)) return i;
        }
        return -1;
    }
}
