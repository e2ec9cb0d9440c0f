/*
 * Static helpers for files and intents. They copy and restore files with media scanning, build
 * file URIs and file-size text, and check external storage and SD-card tree URIs. They also launch
 * share, rate and store intents. restoreFiles runs on a background AsyncTask: it copies each file
 * into a folder under external storage through copyFileAndScan, copyFile and copyStream, then
 * opens the restore result screen. Several methods swallow exceptions and report failure as false,
 * a log line or a toast.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.R;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.RecoveryApplication;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.util.Preconditions;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.util.StreamCloser;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.constants.StorageConstants;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * From Android N, a content URI is built through the app's FileProvider, whose authority must
     * match the provider declared for the app. Older versions get a plain file URI.
     */
    public static Uri getFileUri(File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(RecoveryApplication.getInstance(),
                    "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
    /**
     * Each branch divides by the unit below its limit, with at most two decimals and locale
     * separators. For example, 1536 is at least 1024 and below 1024*1024, so it gives 1536/1024 =
     * "1.5 KB". A value of 512 gives "512 Byte(s)".
     */
    public static String formatFileSize(long size) {
        DecimalFormat dec = new DecimalFormat();
        dec.setMaximumFractionDigits(2);

        if (size < 1024) {
            try {
                return dec.format(size) + " Byte(s)";
            } catch (Exception ignored) {
                return size + " Byte(s)";
            }
        } else if (size < 1024 * 1024) {
            return dec.format((double) size / 1024) + " KB";
        } else if (size < 1024 * 1024 * 1024){
            return dec.format((double) size / (1024 * 1024)) + " MB";
        } else if (size < 1024 * 1024 * 1024 * (long) 1024){
            return dec.format((double) size / (1024 * 1024 * 1024)) + " GB";
        } else {
            return dec.format((double) size / (1024 * 1024 * 1024 * (long) 1024)) + " TB";
        }
    }

    /**
     * Returns true only if the read loop reaches end of stream without an IOException. Both
     * streams are closed in finally in every case, so callers must not reuse them.
     */
    public static boolean copyStream(FileInputStream fileInputStream, FileOutputStream fileOutputStream) {
        boolean succeed = false;
        try {
            Preconditions.requireNonNull(fileInputStream);
            Preconditions.requireNonNull(fileOutputStream);
            byte[] buffer = new byte[8128];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            succeed = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamCloser.close(fileOutputStream);
            StreamCloser.close(fileInputStream);
        }
        return succeed;
    }

    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_friend_text));
        shareIntent.setType("text/plain");

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.menu_share)));
    }

    /**
     * Opens the URI from the duplicate_rate_us string in the Play Store app only. If no activity
     * can handle it, a toast is shown instead.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        String id = context.getString(R.string.duplicate_rate_us);
        intent.setData(Uri.parse(id));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShortToast(R.string.google_play_not_found);
        }
    }


    /**
     * Every exception from copyFile is swallowed here and turned into false, including the
     * argument and state checks. The media scan runs only after a successful copy, and its
     * completion listener does nothing.
     */
    public static boolean copyFileAndScan(Context context, File sourceFile, File finalFile, boolean isOverWrite) {
        try {
            boolean isCopied = copyFile(sourceFile, finalFile, isOverWrite);
            if (isCopied)
                MediaScannerConnection.scanFile(context, new String[]{finalFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            return isCopied;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The checks run in order: source is a directory, destination is a directory, source is
     * unreadable, destination exists without isOverWrite. Each throws, and the first one that
     * applies wins. Returns false only when copyStream fails.
     */
    public static boolean copyFile(File sourceFile, File finalFile, boolean isOverWrite) throws IOException {

        if (sourceFile.isDirectory())
            throw new IllegalArgumentException("Source location is directory");

        if (finalFile.isDirectory())
            throw new IllegalArgumentException("Destination location is directory");

        if (!sourceFile.canRead())
            throw new IllegalArgumentException("Can't read source file");

        if (finalFile.exists() && !isOverWrite)
            throw new IllegalStateException("File " + finalFile.getName() + " Already Exists");

        if (finalFile.exists()) {
            FileInputStream in = new FileInputStream(sourceFile);
            FileOutputStream out;
            try {
                // Opening with append false truncates the existing file, so the old content is
                // fully replaced.
                out = new FileOutputStream(finalFile, false);
            } catch (IOException e) {
                // Closes the already-open input stream before rethrowing, because copyStream,
                // which would close it, is never reached.
                StreamCloser.close(in);
                throw e;
            }
            if (!copyStream(in, out))
                return false;
        } else {
            File dir = new File(finalFile.getParent());
            // mkdir creates only the last directory level, so the grandparent directory must
            // already exist.
            if (!dir.exists() && !dir.mkdir())
                throw new IOException("Directory doesn't exists");

            if (!finalFile.createNewFile())
                throw new IOException("Failed to create new file");

            FileInputStream in = new FileInputStream(sourceFile);
            FileOutputStream out;
            try {
                out = new FileOutputStream(finalFile, false);
            } catch (IOException e) {
                StreamCloser.close(in);
                throw e;
            }
            if (!copyStream(in, out))
                return false;
        }
        return true;
    }

    public static void openFile(Context context, File fileName) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri file = Uri.fromFile(fileName);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mimeType;
                if (mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString()))) {
                    mimeType = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString()));
                } else {
                    mimeType = "*/*";
                }
                intent.setDataAndType(file, mimeType);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = FileProvider.getUriForFile(RecoveryApplication.getInstance(),
                        "com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.fileProvider", fileName);
                context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                // This branch runs only on N or later, so the content URI from FileProvider is the
                // one set.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.setData(Uri.fromFile(fileName)); //without grant
                } else {
                    intent.setData(uri); //grant
                }
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Complete action using"));
            }
        } catch (Exception exception) {
            Logger.logDebug("RecoveryPhoto item clicked: " + exception.getLocalizedMessage());
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the background copy loop. The
     * loading indicator is shown first and hidden in showRestoredMessage.
     */
    public static void restoreFiles(final BaseActivity activity, final ArrayList<File> files) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showLoading();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Creates the restore folder and any missing parent folders before copying.
                File restoreFile = new File(Environment.getExternalStorageDirectory(), StorageConstants.folderName);
                if (!restoreFile.exists()) {
                    restoreFile.mkdirs();
                }

                for (File file : files) {
                    // folderName is joined to the file name as plain text, so files land inside
                    // the folder only when folderName ends with a path separator.
                    File newFile = new File(Environment.getExternalStorageDirectory(), StorageConstants.folderName + file.getName());
                    if (newFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        newFile.delete();
                    }

                    // The result is ignored. A failed copy still counts toward the number shown
                    // afterwards.
                    copyFileAndScan(activity, file, newFile, true);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                showRestoredMessage(activity, files);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static void showRestoredMessage(BaseActivity activity, ArrayList<File> files) {
        activity.hideLoading();
        // The count is the number of files passed in, not the number actually copied.
        ActivityNavigator.openRestoreResult(activity,
                files.size() + "\nFile Restored to\n" + StorageConstants.folderName);
    }
    public static boolean hasExternalSdCard() {
        // The array holds one entry per storage volume, and a volume that is not available gives a
        // null entry. A second non-null entry is taken to mean removable storage is present.
        File[] storages = ContextCompat.getExternalFilesDirs(RecoveryApplication.getInstance(), null);
        return storages.length > 1 && storages[0] != null && storages[1] != null;
    }

    public static void requestSdCardAccess(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(R.layout.dialog_sdcard)
                .setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openDocumentTree(activity);
                    }
                })
                .create()
                .show();
    }

    public static void openDocumentTree(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Request code 100 is what the calling activity's onActivityResult must match to
            // receive the chosen tree URI.
            activity.startActivityForResult(intent, 100);
        } catch (Exception exception) {
            Logger.logError(Log.getStackTraceString(exception));
        }
    }


    /**
     * getTreeDocumentId requires API 21. The && order checks the authority before the tree
     * document id is read.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSdCardRootUri(Uri uri) {
        return isExternalStorageAuthority(uri) && isRootTreeUri(uri) && !isPrimaryStorageUri(uri);
    }

    public static boolean isExternalStorageAuthority(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * A tree id that ends in ":" names the volume root. For example, "primary:" is a root, while
     * "primary:DCIM" is a folder inside it.
     */
    private static boolean isRootTreeUri(Uri uri) {
        String docId = DocumentsContract.getTreeDocumentId(uri);
        return docId.endsWith(":");
    }

    public static boolean isPrimaryStorageUri(Uri uri) {
        return isExternalStorageAuthority(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary");
    }

    /**
     * The endsWith check is case-sensitive and runs before the regex. So "a.jpg" reaches the
     * case-insensitive regex, but "a.JPG" returns false immediately.
     */
    public static boolean isImageFile(String path) {
        String imagePattern = "(.*)((\\.(jpg||jpeg||png))$)";

        if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")) {
            Pattern pattern = Pattern.compile(imagePattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(path);

            return matcher.matches();
        }
        return false;
    }


    /**
     * Only packages with a launcher activity count as installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null;
    }





    public static void launchOrOpenStore(Context context, String packageName) {
        if (isAppInstalled(context, packageName)) {
            openApp(context, packageName);
        } else {
            openInPlayStore(context, packageName);
        }
    }

    /**
     * If the package has no launch intent, startActivity throws and the Play Store page is opened
     * instead.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            openInPlayStore(context, packageName);
        }
    }

    public static void openInPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setPackage("com.android.vending");
        // Restricted to the Play Store package; shows a toast when nothing can handle the market
        // URI.
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShortToast(R.string.google_play_not_found);
        }
    }
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * density + 0.5f);
    }

    public static void shareFile(Context context, File file) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = FileUtils.getFileUri(file);
            share.putExtra(Intent.EXTRA_STREAM, uri);

            // Any failure, including an unknown file type or no matching app, ends in the
            // no_app_found toast.
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType(MimeTypes.getFileType(file.getAbsolutePath()).mimeType);

            context.startActivity(Intent.createChooser(share, "Share"));
        } catch (Exception e) {
            ToastUtils.showShortToast(R.string.no_app_found);
        }
    }

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Killing the process right after starting MainActivity in a new task means nothing after
        // this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
