// Stand-in for HiPermission me.weyye.hipermission (not served): a permission with its label and icon.
package me.weyye.hipermission;

import java.io.Serializable;

public class PermissionItem implements Serializable {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }

    public PermissionItem(String permission) {
        Permission = permission;
    }
}
