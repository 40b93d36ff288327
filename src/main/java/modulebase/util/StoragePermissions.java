/*
 * Groups the external storage read and write permissions for passing as one varargs array.
 */
package modulebase.util;

import android.Manifest;

public class StoragePermissions {
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
