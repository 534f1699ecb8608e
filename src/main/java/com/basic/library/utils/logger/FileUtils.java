/*
 * Provides java.io.File helpers for the logger: existence checks, creating a file with its parent
 * directory, counting, listing and deleting directory entries whose names contain a given string,
 * and renaming. The filtered listing counts matches first and then fills an array of exactly that
 * size, and the deletion helpers work from that listing. Problems come back as false, 0 or null
 * instead of exceptions.
 */
package com.basic.library.utils.logger;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * An existing directory counts as success; otherwise mkdir creates only the last path element,
     * so a missing grandparent makes this false.
     */
    public static boolean createDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (isFileExists(dir)) {
            return dir.isDirectory();
        }
        return dir.mkdir();
    }

    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!createDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    public static int getFilesCnt(File dir) {
        return getFilesWithPrefixCnt(dir, null);
    }

    /**
     * With a null prefix every entry from listFiles is counted, directories included; with a
     * prefix only regular files whose name contains it anywhere count. A missing or non-directory
     * path gives 0.
     */
    public static int getFilesWithPrefixCnt(File dir, String prefix) {
        File[] files = getFiles(dir);
        if (files == null) {
            return 0;
        }
        if (prefix == null) {
            return files.length;
        }
        int cnt = 0;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile() && (file.getName().contains(prefix))) {
                cnt++;
            }
        }
        return cnt;
    }

    public static File[] getFiles(File dir) {
        return getFilesWithPrefix(dir, null);
    }

    public static File[] getFilesWithPrefix(File dir, String prefix) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return null;
        }
        File[] allFiles = dir.listFiles();
        if (prefix == null) {
            return allFiles;
        }
        int filesWithPrefixCnt = getFilesWithPrefixCnt(dir, prefix);
        if (filesWithPrefixCnt == 0) {
            return null;
        }
        // Sizing by the earlier count leaves no empty slots, and zero matches already returned
        // null above instead of an empty array.
        File[] filterFiles = new File[filesWithPrefixCnt];
        int pos = 0;
        for (int i = 0; i < allFiles.length; i++) {
            File file = allFiles[i];
            if (file.isFile() && (file.getName().contains(prefix))) {
                filterFiles[pos] = file;
                pos++;
            }
        }
        return filterFiles;
    }

    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    public static int delFilesDir(File dir) {
        return delFileWithPrefix(dir, null);
    }

    public static int delFileWithPrefix(File dir, String prefix) {
        return delFileWithPrefixCnt(dir, prefix, -1);
    }

    /**
     * delType caps the number deleted: 0 deletes nothing, -1 or any other negative deletes every
     * match, and n stops after n, so n=2 with five matches removes the first two in listFiles
     * order. Files whose delete call fails still count.
     */
    public static int delFileWithPrefixCnt(File dir, String prefix, int delType) {

        if (delType == 0) {
            return 0;
        }
        File[] filterFiles = getFilesWithPrefix(dir, prefix);
        if (filterFiles == null) {
            return 0;
        }
        int delCnt = 0;
        for (int i = 0; i < filterFiles.length; i++) {
            File file = filterFiles[i];
            if (file.isFile()) {
                file.delete();
                delCnt++;
                if (delType != -1 && delCnt == delType) {
                    return delCnt;
                }
            }
        }
        return delCnt;
    }

    public static void renameFile(File file, String newName) {
        File newFile = new File(newName);
        if (isFileExists(file)) {
            file.renameTo(newFile);
        }
    }

}
