/*
 * Finds image files across device storage in the background and groups them by parent folder name.
 * startScan builds a de-duplicated list of roots (the removable volume, the data directory,
 * primary external storage and vold.fstab mount points). It then runs a ScanTask that walks each
 * root depth-first, appends each qualifying file to foundFiles and reports it through the
 * ScanListener. When the walk ends without being cancelled, the files are sorted oldest-first and
 * bucketed into FileGroup entries, which are read through getCategories. All results live in the
 * single shared instance and persist until reset, so a later startScan reuses them.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks.ScanListener;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Scanner;
import java.util.regex.Pattern;

public class FileScanner {
    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guarantees one-time construction.
     */
    private static class SingletonHolder {
        // Singleton Instance
        private static FileScanner instance = new FileScanner();
    }

    /**
     * Accumulates every accepted image across scans; while it is non-empty, startScan reuses the
     * results instead of rescanning.
     */
    private ArrayList<File> foundFiles = new ArrayList();
    /**
     * Groups appear in first-seen order after sorting; categoryNames holds their titles in the
     * same order.
     */
    private ArrayList<FileGroup> categories = new ArrayList();
    private ArrayList<String> categoryNames = new ArrayList();
    /**
     * ScanTask checks this per directory entry; a true value stops the walk and suppresses
     * grouping.
     */
    private boolean cancelled = false;
    /**
     * Counts files reported to the listener in the current scan; it grows only when a listener is
     * present.
     */
    private int scannedCount = 0;

    private FileScanner() { }

    /**
     * Roots are added in priority order and each path only once, so a volume reported by several
     * sources is scanned once. An empty result returns null, and startScan then does nothing.
     */
    private ArrayList<String> collectSearchPaths(Context context) {
        ArrayList list = new ArrayList();
        String removableDir = this.findRemovableVolumePath(context);
        ArrayList<String> voldPoints = this.readVoldMountPoints();
        String defaultExternalDir = Environment.getExternalStorageDirectory().getPath();
        String androidDir = Environment.getDataDirectory().getAbsolutePath();
        if(removableDir != null) {
            list.add(removableDir);
        }

        if(androidDir != null && !list.contains(androidDir)) {
            list.add(androidDir);
        }

        if(defaultExternalDir != null && !list.contains(defaultExternalDir)) {
            list.add(defaultExternalDir);
        }

        if(voldPoints != null) {
            for(int i = 0; i < voldPoints.size(); i++) {
                String item = voldPoints.get(i);
                if(!list.contains(item)) {
                    list.add(item);
                }
            }
        }

        return list.isEmpty() ? null : list;
    }

    private boolean containsCategory(String category) {
        if (TextUtils.isEmpty(category))
            return false;

        for(FileGroup item : categories) {
            if(item.getTitle().equals(category))
                return true;
        }
        return false;
    }

    /**
     * Returns the path of the first volume whose isRemovable() is true. It returns null when no
     * volume is removable or a reflective call fails, and such failures are logged rather than
     * thrown.
     */
    private String findRemovableVolumePath(Context context) {
        StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        String retval = null;
        try {
            // StorageManager.getVolumeList() is hidden, so it is called via reflection
            Object[] volumes = (Object[])storageManager.getClass().getMethod("getVolumeList", new Class[0]).invoke(storageManager);
            for(int i = 0; true; i++) {
                if (i >= Array.getLength(volumes)) break;
                Object voladdr = Array.get(volumes, i);

                String volInfoStr = (String)voladdr.getClass().getDeclaredMethod("getPath").invoke(voladdr);
                Boolean isRemovable = ((Boolean)voladdr.getClass().getDeclaredMethod("isRemovable").invoke(voladdr));
                if (!isRemovable) continue;
                retval = volInfoStr;
                break;
            }
        }
        catch (Throwable throwable) {
            Logger.logError(Log.getStackTraceString(throwable));
        }
        return retval;
    }

    private ArrayList<File> getCategoryFiles(String category) {
        if(TextUtils.isEmpty(category))
            return null;

        for(FileGroup item : categories) {
            if(item.getTitle().equals(category))
                return item.getFiles();
        }
        return null;
    }

    /**
     * Keeps fstab lines starting with dev_mount or fuse_mount and takes the third space-separated
     * field as the mount point; e.g. "dev_mount sdcard /mnt/sdcard auto" yields /mnt/sdcard. The
     * HashSet drops duplicates. Any error, such as a missing file or a line with fewer than three
     * fields, yields null, and so does an empty result.
     */
    private ArrayList<String> readVoldMountPoints() {
        File fstabFile = new File("/system/etc/vold.fstab");
        HashSet<String> mountpoints = new HashSet<String>();
        try {
            InputStream defaultFilePath = new FileInputStream(fstabFile);
            Scanner scanner = new Scanner(defaultFilePath);
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                if (!line.startsWith("dev_mount") && !line.startsWith("fuse_mount"))
                    continue;
                String[] lineElements = line.replace("\t", " ").split(" ");
                mountpoints.add(lineElements[2]);
            }
            scanner.close();
            defaultFilePath.close();
            // collectSearchPaths already adds the primary external storage path separately, so a
            // non-removable one is dropped here.
            if (!Environment.isExternalStorageRemovable()) {
                mountpoints.remove(Environment.getExternalStorageDirectory().getPath());
            }
            ArrayList<String> dirs = new ArrayList();
            for(String dirItem : mountpoints) {
                dirs.add(dirItem);
            }
            return dirs.isEmpty() ? null : dirs;
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    public static FileScanner getInstance() {
        return FileScanner.SingletonHolder.instance;
    }

    /**
     * A cancelled previous scan discards its partial results first; otherwise existing results
     * short-circuit straight to onStart. If no roots are found, the listener is never called.
     */
    public void startScan(ScanListener listener) {
        if(this.cancelled) {
            reset();
            this.cancelled = false;
        }

        if(this.foundFiles.size() > 0) {
            listener.onStart();
            return;
        }
        ArrayList<String> directories = this.collectSearchPaths(RecoveryApplication.getInstance());
        if(directories != null) {
            this.scannedCount = 0;
            ScanTask task = new ScanTask(directories, listener);
            // execute runs doInBackground on AsyncTask's executor and onPostExecute on the main
            // thread; stopping goes through setCancelled, not the task itself.
            task.execute(new Void[0]);
        }
    }

    /**
     * Setting true makes a running ScanTask return at its next entry and skip grouping; the
     * partial results are cleared only on the next startScan.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        this.scannedCount = 0;
    }

    /**
     * Returns the live list, so callers see later additions, and reset empties it.
     */
    public ArrayList<FileGroup> getCategories() {
        return this.categories;
    }

    public int getScannedCount() {
        return this.scannedCount;
    }

    public void reset() {
        this.foundFiles.clear();
        this.categories.clear();
        this.categoryNames.clear();
        this.scannedCount = 0;
    }

    /**
     * Orders files oldest first by last-modified time; e.g. timestamps 200, 100 and 300 sort to
     * 100, 200, 300.
     */
    public class FileModifiedComparator implements Comparator<File> {
        @Override
        public int compare(File f1, File f2) {
            if(f1.lastModified() > f2.lastModified())
                return 1;
            if(f1.lastModified() < f2.lastModified())
                return -1;
            return 0;
        }

        public FileModifiedComparator() {
            super();
        }
    }

    /**
     * The walk runs in doInBackground and the grouping in onPostExecute; each override only
     * forwards to a named helper.
     */
    public class ScanTask extends AsyncTask<Void, String, Void> {
        private ArrayList<String> folders;
        private ScanListener listener;

        ScanTask(ArrayList<String> folders, ScanListener listener) {
            super();
            this.folders = folders;
            this.listener = listener;
        }

        protected Void scanFolders(Void[] params) {
            for (int i = 0; i < folders.size(); i++)
                this.scanFolder(this.folders.get(i), false);
            return null;
        }

        /**
         * Depth-first walk. parentNoMedia turns true in a folder holding a .nomedia file and
         * passes to all its subfolders, as it does for dot-named folders. listFiles returns null
         * for unreadable paths or non-directories, which ends this branch silently.
         */
        public void scanFolder(String folder, boolean parentNoMedia) {
            File[] files = new File(folder).listFiles();

            if (files != null) {
                File noMediaFile;
                boolean hidden = (noMediaFile = new File(folder + "/.nomedia")) != null && noMediaFile.exists();
                if (hidden) {
                    parentNoMedia = true;
                }

                for (File curFile : files) {
                    // Returning here unwinds each enclosing call at its own next check, so the
                    // whole walk stops quickly.
                    if (FileScanner.this.cancelled) {
                        return;
                    }
                    if (curFile.isFile()) {
                        String fileName = curFile.getName();
                        // endsWith is case-sensitive, so a name like IMG.JPG is skipped at this
                        // step.
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                            boolean isJPG = Pattern.compile("(.*)((\\.(jpg||jpeg||png))$)", Pattern.CASE_INSENSITIVE).matcher(fileName).matches();
                            // Only files over 10240 bytes (10 KiB) are kept. contains() stops a
                            // file reachable from two roots from being listed twice; it is a
                            // linear search over foundFiles.
                            if ((isJPG || parentNoMedia) && !FileScanner.this.foundFiles.contains(curFile) && curFile.length() > 10240L) {
                                this.onScanProgress(curFile.getName());
                                FileScanner.this.foundFiles.add(curFile);
                            }
                        }
                    }
                    if (curFile.isDirectory()) {
                        Pattern hiddenPat = Pattern.compile("(^\\.)(.*)", Pattern.CASE_INSENSITIVE);
                        // Dot-named folders and anything below a .nomedia folder are still
                        // scanned, only with the flag set to true.
                        if (!hiddenPat.matcher(curFile.getName()).matches() && !parentNoMedia) {
                            this.scanFolder(curFile.getAbsolutePath(), parentNoMedia);
                        } else {
                            this.scanFolder(curFile.getAbsolutePath(), true);
                        }
                    }
                }
            }
        }

        /**
         * When cancelled, nothing is grouped and the listener gets no onStart.
         */
        protected void onScanFinished(Void result) {
            if(FileScanner.this.cancelled) {
                return;
            }

            Collections.sort(FileScanner.this.foundFiles, new FileModifiedComparator());
            for (File file : FileScanner.this.foundFiles) {
                // e.g. /storage/DCIM/Camera/a.jpg splits into [..., DCIM, Camera, a.jpg], giving
                // the category Camera. Same-named folders under different paths share one group.
                String[] pathParts = file.getAbsolutePath().split("/");
                // files are grouped by the name of their parent folder
                String category = pathParts[pathParts.length - 2];
                // Because the sort runs first, each group's files and the order of the groups both
                // follow ascending modification time.
                if(FileScanner.this.containsCategory(category)) {
                    FileScanner.this.getCategoryFiles(category).add(file);
                } else {
                    ArrayList<File> groupFiles = new ArrayList<>();
                    groupFiles.add(file);
                    FileScanner.this.categoryNames.add(category);
                    FileScanner.this.categories.add(new FileGroup(category, groupFiles));
                }
            }
            if(this.listener != null) {
                this.listener.onStart();
            }
        }

        /**
         * Counts and forwards one accepted file name; with a null listener or no values, nothing
         * is counted.
         */
        protected void onScanProgress(String... values) {
            super.onProgressUpdate(values);
            if(this.listener != null && values != null && values.length > 0) {
                FileScanner.this.scannedCount = FileScanner.this.scannedCount + 1;
                this.listener.onFileFound(values[0]);
            }
        }

        protected Void runInBackground(Void[] params) {
            return this.scanFolders(params);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return this.runInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            this.onScanFinished(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            this.onScanProgress(values);
        }
    }
}
