package com.evrarel.updateapk;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded files go.
 */
public class StorageUtils {

    /**
     * The external cache dir when storage is mounted, else the internal cache dir.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
