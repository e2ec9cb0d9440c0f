/*
 * Robolectric tests drive the app screen by screen, from the main screen's recovery button through
 * the permission request, the scan, the folder list, the photo list and its tick summary, the
 * preview, the restore copy, the SD-card tree choice, and the listing of restored photos. Each
 * test clears process-wide singletons first and writes padded PNG files under the shadow external
 * storage with photo(). Each test takes the intent the previous activity started from its shadow
 * and builds the next activity from it. Scans and restores run on real threads, so waitUntil and
 * waitForStart poll while idling the main looper until the expected finish or start appears, or 20
 * s pass.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common.PrefsManager;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.constants.StorageConstants;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.CategoryActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FastAnimationActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FileInfoActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.FileListActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.MainActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RecoveryResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.RestoreResultActivity;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Jobs 9-13: scan, folder list, file list, preview, restore and the restored folder. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndRestoreTest {
    /**
     * The recovery button is expected to request this permission first and WRITE second, in one
     * request.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * A fixed base time in milliseconds; tests add whole seconds to it so that photos get a known
     * age order.
     */
    private static final long T0 = 1_600_000_000_000L;
    /**
     * Read again in each setUp, since each test can get its own shadow storage directory.
     */
    private File ext;

    @Before
    public void setUp() throws Exception {
        // Without this, scan results, preferences and ad flags left by an earlier test in the same
        // class loader would change what this test sees.
        TestSupport.resetProcessState();
        ext = Environment.getExternalStorageDirectory();
    }

    @Test
    public void recoveryButtonAsksPermissionScansAndListsFolders() throws Exception {
        // The five Camera photos get modified times T0+1000 to T0+5000, all newer than the
        // Screenshots photo at T0.
        File camera = new File(ext, "DCIM/Camera");
        for (int i = 0; i < 5; i++) {
            // 20480 bytes is above the 10240-byte floor that FileScannerTest shows a photo must
            // exceed, so every photo here is counted.
            photo(camera, "c" + i + ".png", 20480, T0 + 1000 * (i + 1));
        }
        photo(new File(ext, "Pictures/Screenshots"), "s.png", 20480, T0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowMain = shadowOf(main);
        // Starts left from setup are dropped, so the next started activity checked is the one the
        // click or the permission result causes.
        shadowMain.clearNextStartedActivities();
        main.findViewById(R.id.btn_recovery).performClick();
        ShadowActivity.PermissionsRequest request = shadowMain.getLastRequestedPermission();
        assertArrayEquals(new String[]{READ, WRITE}, request.requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        // With both results denied, the app shows the storage_permission toast and starts nothing.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});
        assertEquals(main.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowMain.getNextStartedActivity());

        // The shadow app must hold the permissions as well, because the result array passed below
        // does not grant them by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        int granted = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted, granted});
        Intent scanIntent = shadowMain.getNextStartedActivity();
        assertEquals(FastAnimationActivity.class.getName(), scanIntent.getComponent().getClassName());

        FastAnimationActivity scan = Robolectric.buildActivity(FastAnimationActivity.class, scanIntent).setup().get();
        // The scan runs on a real thread, and the activity finishes once it has started the folder
        // list.
        waitUntil(scan::isFinishing);
        // The name shown is that of whichever of the six files was reported last, which the scan
        // order does not fix.
        assertTrue(text(scan, R.id.tv_scan_name).matches("c[0-4]\\.png|s\\.png"));
        // The tip shows how many photos were found: five in Camera plus one in Screenshots.
        assertEquals("6", text(scan, R.id.tv_wait_tip));
        Intent categoryIntent = shadowOf(scan).getNextStartedActivity();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, categoryIntent).setup().get();

        List<View> rows = rows(categories);
        // Screenshots comes first: its one photo is older than every Camera photo.
        assertEquals(2, rows.size());
        assertEquals("1\npics", text(rows.get(0), R.id.tv_photo_count));
        assertEquals(1, ((ViewGroup) rows.get(0).findViewById(R.id.lv_image_content)).getChildCount());
        assertEquals("5\npics", text(rows.get(1), R.id.tv_photo_count));
        // Camera reports five pics but holds four thumbnail views.
        assertEquals(4, ((ViewGroup) rows.get(1).findViewById(R.id.lv_image_content)).getChildCount());
    }

    @Test
    public void folderRowListsItsPhotosWithTheTickSummary() throws Exception {
        // An afternoon time in this machine's zone: the list shows it on the 24-hour clock.
        long afternoon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-09-13 15:45:10").getTime();
        photo(new File(ext, "DCIM/Camera"), "a.png", 20480, afternoon);
        photo(new File(ext, "DCIM/Camera"), "b.png", 25600, afternoon + 1000);
        // a.png is older by one second, so it is row 0.
        RecoveryResultActivity list = openCameraFolder();

        List<View> items = rows(list);
        assertEquals(2, items.size());
        View item = items.get(0);
        assertEquals("2020-09-13 15:45:10", text(item, R.id.tv_time));
        // 20480 bytes shows as "20 KB"; b.png's 25600 bytes would show as "25 KB".
        assertEquals("20 KB", text(item, R.id.size));
        assertEquals("png", text(item, R.id.tv_type));
        assertEquals("(0 File(s), 0 Byte(s) size)", text(list, R.id.tv_delete_size));
        tick(items.get(0));
        // Each tick toggles a row and updates the summary: a gives 1 file of 20 KB, adding b gives
        // 20480+25600 = 46080 bytes, shown as "45 KB", and unticking a leaves b's 25 KB.
        assertEquals("(1 File(s), 20 KB size)", text(list, R.id.tv_delete_size));
        tick(items.get(1));
        assertEquals("(2 File(s), 45 KB size)", text(list, R.id.tv_delete_size));
        tick(items.get(0));
        assertEquals("(1 File(s), 25 KB size)", text(list, R.id.tv_delete_size));

        // A group with no files makes the list activity finish at once and hand over to the result
        // screen with a "not found" message.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), RecoveryResultActivity.class)
                .putExtra("info", new FileGroup("Empty", new ArrayList<File>()));
        RecoveryResultActivity emptyList = Robolectric.buildActivity(RecoveryResultActivity.class, empty).setup().get();
        assertTrue(emptyList.isFinishing());
        Intent result = shadowOf(emptyList).getNextStartedActivity();
        RestoreResultActivity screen = Robolectric.buildActivity(RestoreResultActivity.class, result).setup().get();
        assertEquals("No Recovery Photos Found", text(screen, R.id.tv_info));
    }

    /** Native graphics decode for real, as a device does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAListedPhotoShowsItDecoded() throws Exception {
        // photo() pads the PNG with zeros, so the preview must still decode the image correctly
        // from a file longer than the PNG data.
        File photo = photo(new File(ext, "DCIM/Camera"), "a.png", 20480, T0);
        RecoveryResultActivity list = openCameraFolder();

        rows(list).get(0).performClick();
        // The row click opens the preview with startActivityForResult, passing the File itself as
        // the "info" extra.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(photo, started.intent.getSerializableExtra("info"));
        FileInfoActivity info = Robolectric.buildActivity(FileInfoActivity.class, started.intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) info.findViewById(R.id.im_photo)).getDrawable();
        // The decoded bitmap has the PNG's own 90 by 70 size, not a scaled one.
        assertEquals(90, shown.getBitmap().getWidth());
        assertEquals(70, shown.getBitmap().getHeight());
        // An opaque RGB pixel gives the same ARGB int from ImageIO and from the Android bitmap, so
        // one pixel checks that real image data was decoded.
        assertEquals(ImageIO.read(photo).getRGB(31, 17), shown.getBitmap().getPixel(31, 17));
    }

    @Test
    public void restoreCopiesTheTickedPhotos() throws Exception {
        File a = photo(new File(ext, "DCIM/Camera"), "a.png", 20480, T0);
        File b = photo(new File(ext, "DCIM/Camera"), "b.png", 20480, T0 + 1000);
        photo(new File(ext, "DCIM/Camera"), "c.png", 20480, T0 + 2000);
        RecoveryResultActivity list = openCameraFolder();
        // The restore button is the second child of the first child of the cv_option view.
        View restore = ((ViewGroup) ((ViewGroup) list.findViewById(R.id.cv_option)).getChildAt(0)).getChildAt(1);

        restore.performClick();
        // With no row ticked, the app shows a toast and opens no confirmation dialog.
        assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Rows 0 and 1 are a.png and b.png by age; c.png is left unticked and must not be copied.
        tick(rows(list).get(0));
        tick(rows(list).get(1));
        restore.performClick();
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        Intent done = waitForStart(list);
        assertEquals(RestoreResultActivity.class.getName(), done.getComponent().getClassName());
        // The result text holds the count of copied files and the target folder name.
        assertEquals("2\nFile Restored to\n/DeletedPhotosRecovery/", done.getStringExtra("info"));
        File[] restored = new File(ext, "DeletedPhotosRecovery").listFiles();
        assertEquals(2, restored.length);
        for (File source : new File[]{a, b}) {
            File copy = new File(ext, "DeletedPhotosRecovery/" + source.getName());
            // Each copy must match its source byte for byte, including the zero padding.
            assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        }
    }

    /** Robolectric's getExternalFilesDirs gives one dir only, even after ShadowEnvironment.addExternalDir. */
    @Implements(className = "android.app.ContextImpl")
    public static class ShadowContextWithSdCard extends ShadowContextImpl {
        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            // A second entry makes the app see a removable volume beside primary storage.
            return new File[]{getExternalFilesDir(type), ShadowEnvironment.addExternalDir("sdcard")};
        }
    }

    @Test
    @Config(shadows = ShadowContextWithSdCard.class)
    public void restoreWithSdCardAsksForItsTreeFirst() throws Exception {
        File a = photo(new File(ext, "DCIM/Camera"), "a.png", 20480, T0);
        RecoveryResultActivity list = openCameraFolder();
        tick(rows(list).get(0));
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.cv_option)).getChildAt(0)).getChildAt(1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        clickOk(confirm);
        // With a second volume present, OK on the restore confirmation opens a further dialog
        // about the SD card rather than starting the copy.
        AlertDialog sdCard = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(confirm, sdCard);
        clickOk(sdCard);
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The tree picker is started for request code 100, which the two results below are
        // delivered to.
        assertEquals(100, picker.requestCode);
        // Cleared so that the null check after the wrong pick and the later waitForStart see only
        // new starts.
        shadowOf(list).clearNextStartedActivities();

        Uri primary = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A");
        // A tree on primary storage is refused with a toast, and the restore does not start.
        shadowOf(list).callOnActivityResult(100, Activity.RESULT_OK, new Intent().setData(primary));
        assertEquals("Please Select Right SD Card.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        Uri card = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        // The result carries the read and write grant flags, as a document-tree picker's result
        // does.
        shadowOf(list).callOnActivityResult(100, Activity.RESULT_OK, new Intent().setData(card)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The accepted tree URI is stored under "sdCardUri" before the copy runs.
        assertEquals(card.toString(), PrefsManager.getInstance().getString("sdCardUri", ""));
        Intent done = waitForStart(list);
        assertEquals("1\nFile Restored to\n/DeletedPhotosRecovery/", done.getStringExtra("info"));
        // The copy still lands in the DeletedPhotosRecovery folder under primary storage.
        assertTrue(new File(ext, "DeletedPhotosRecovery/" + a.getName()).isFile());
    }

    @Test
    public void openFolderListsRestoredPhotosAndOpensOneInAViewer() throws Exception {
        // rootPath is fixed when StorageConstants loads, maybe in an earlier test's storage.
        File root = new File(StorageConstants.rootPath);
        // listFiles gives null when the folder does not exist yet, hence the empty-array fallback;
        // old files are deleted so that only this test's files are counted.
        File[] old = root.listFiles();
        for (File file : old == null ? new File[0] : old) {
            assertTrue(file.delete());
        }
        photo(root, "r1.png", 20480, T0);
        photo(root, "r2.png", 20480, T0);
        // A non-image file of the same size must be left out of the listing.
        Files.write(new File(root, "notes.txt").toPath(), new byte[20480]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_open_folder).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, listIntent).setup().get();
        List<View> rows = rows(list);
        // Only the two PNG files become rows.
        assertEquals(2, rows.size());

        rows.get(0).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_VIEW intent that the viewer app receives.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        // The photo is shared through the app's FileProvider content URI with a read grant, not as
        // a file path.
        assertEquals("com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.fileProvider", uri.getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The manifest's provider serves it to the viewer (name and size of the restored photo).
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // With a null projection, FileProvider returns the display name in column 0 and the
            // size in column 1.
            assertTrue(cursor.moveToFirst());
            // Both files have the same modified time, so either may be the first row.
            assertTrue(cursor.getString(0).matches("r[12]\\.png"));
            assertEquals(20480, cursor.getLong(1));
        }
    }

    /** Main screen -> recovery button (permission held) -> scan -> folder list -> the Camera row. */
    private RecoveryResultActivity openCameraFolder() throws Exception {
        // With the permissions already held, the recovery click starts the scan straight away,
        // with no request or dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_recovery).performClick();
        FastAnimationActivity scan = Robolectric.buildActivity(FastAnimationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(scan::isFinishing);
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        // Tests that use this helper put photos only in DCIM/Camera, so the Camera folder is the
        // first and only row.
        rows(categories).get(0).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals("Camera", ((FileGroup) intent.getSerializableExtra("info")).getTitle());
        return Robolectric.buildActivity(RecoveryResultActivity.class, intent).setup().get();
    }

    /** A PNG of random pixels, 90 x 70, padded with zeros to the given size. */
    private static File photo(File dir, String name, int size, long modified) throws IOException {
        BufferedImage image = new BufferedImage(90, 70, BufferedImage.TYPE_INT_RGB);
        // Seeding from the name gives the same pixels each time a file of that name is made.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 70; y++) {
                // Random pixels barely compress, so the PNG stays near the raw 90*70*3 = 18900
                // bytes; the next assert checks that it fits the requested size.
                image.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        assertTrue(png.size() <= size);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        // Arrays.copyOf pads with zero bytes, so the file has exactly the requested size that the
        // size filter and KB labels depend on.
        Files.write(file.toPath(), Arrays.copyOf(png.toByteArray(), size));
        // The modified time sets the photo's age order and the time shown in the list.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static List<View> rows(Activity activity) {
        // Rows are the children of rv_result's first child, so only rows that were laid out are
        // returned.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv_result)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            rows.add(items.getChildAt(i));
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tick(View row) {
        // Clicking the checkbox toggles the tick; a second click on the same row clears it.
        row.findViewById(R.id.checked).performClick();
    }

    private static void clickOk(AlertDialog dialog) {
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, such as showing a further dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The lambda stores the intent in an array cell, since it cannot assign to a local
        // variable.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Background tasks run on real threads: idle the main looper until done, at most 20 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling on each pass runs the callbacks the background thread posted to the main
            // thread, which is where finishing and activity starts happen.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The test fails once 20 s pass without the condition becoming true.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
