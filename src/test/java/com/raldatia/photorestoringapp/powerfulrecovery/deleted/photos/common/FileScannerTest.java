/*
 * Tests check FileScanner against real files on the shadow external storage: which files count,
 * how they are grouped by folder name, the order inside each group, and when a later scan reuses
 * earlier results. file() writes files of zeros with a chosen size and modified time. scan()
 * starts a scan, waits for the listener's onStart while idling the main looper, and maps each
 * group's title to its file names.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.TestSupport;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.callbacks.ScanListener;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model.FileGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** FileScanner's rules: which files count, how they are grouped, when results are reused. */
@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {
    /**
     * Fixed base time in milliseconds; offsets in whole seconds give each file its age order.
     */
    private static final long T0 = 1_600_000_000_000L;
    private File ext;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcessState();
        ext = Environment.getExternalStorageDirectory();
    }

    @Test
    public void keepsLargeJpgJpegPngAnywhereGroupedOldestFirstByFolderName() throws Exception {
        file("DCIM/Camera/a.jpg", 20000, T0 + 3000);
        file("Old/Camera/b.jpeg", 20000, T0 + 1000);
        file("DCIM/Camera/c.png", 20000, T0 + 2000);
        // 10241 bytes is kept and 10240 is not, so a file must be larger than 10240 bytes to
        // count.
        file("DCIM/Camera/edge.jpg", 10241, T0 + 4000);
        file("DCIM/Camera/small.jpg", 10240, T0);
        // Uppercase extensions and GIF files are not counted.
        file("DCIM/Camera/UPPER.JPG", 20000, T0);
        file("DCIM/Camera/d.gif", 20000, T0);
        // Files in a dot-folder are still counted.
        file(".hidden/h.jpg", 20000, T0 + 5000);
        // A .nomedia file in Secret does not stop Secret/Inner from being scanned.
        file("Secret/.nomedia", 0, T0);
        file("Secret/Inner/n.png", 20000, T0 + 6000);

        Map<String, List<String>> groups = scan();

        Map<String, List<String>> expected = new LinkedHashMap<>();
        // Old/Camera and DCIM/Camera share the name Camera, so their files form one group ordered
        // by modified time: b 1000, c 2000, a 3000, edge 4000.
        expected.put("Camera", Arrays.asList("b.jpeg", "c.png", "a.jpg", "edge.jpg"));
        expected.put(".hidden", Arrays.asList("h.jpg"));
        expected.put("Inner", Arrays.asList("n.png"));
        // Map equality ignores key order, so this checks which groups exist and the order of names
        // within each group.
        assertEquals(expected, groups);
        // Each photo is reported once.
        assertEquals(6, FileScanner.getInstance().getScannedCount());
    }

    @Test
    public void secondScanReusesResultsUntilCancelled() throws Exception {
        file("DCIM/Camera/a.jpg", 20000, T0);
        assertEquals(Arrays.asList("a.jpg"), scan().get("Camera"));
        // Written after the first scan, so a scan that reuses earlier results does not see this
        // file.
        file("DCIM/Camera/b.jpg", 20000, T0 + 1000);

        boolean[] ready = {false};
        FileScanner.getInstance().startScan(listener(ready));
        // Without a cancel, the listener hears onStart during the startScan call itself, with no
        // looper idle, and the earlier results are kept.
        assertTrue(ready[0]);
        assertEquals(1, FileScanner.getInstance().getCategories().get(0).getFiles().size());

        // Once the scanner is marked cancelled, the next scan reads the storage again and finds
        // both files.
        FileScanner.getInstance().setCancelled(true);
        Map<String, List<String>> rescanned = scan();
        assertEquals(1, rescanned.size());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), rescanned.get("Camera"));
    }

    private void file(String path, int size, long modified) throws IOException {
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        // Only size, extension and modified time matter to the scanner, so zero-filled content is
        // enough.
        Files.write(file.toPath(), new byte[size]);
        assertTrue(file.setLastModified(modified));
    }

    /** Runs a scan (a real background thread) to its end: group title -> file names. */
    private static Map<String, List<String>> scan() throws InterruptedException {
        boolean[] ready = {false};
        FileScanner.getInstance().startScan(listener(ready));
        long end = System.currentTimeMillis() + 20_000;
        while (!ready[0]) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Idling lets the listener calls that the scan thread posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (FileGroup group : FileScanner.getInstance().getCategories()) {
            List<String> names = new ArrayList<>();
            for (File file : group.getFiles()) {
                names.add(file.getName());
            }
            groups.put(group.getTitle(), names);
        }
        return groups;
    }

    private static ScanListener listener(boolean[] ready) {
        return new ScanListener() {
            @Override
            public void onFileFound(String fileName) {
            }

            @Override
            public void onStart() {
                // The helpers treat onStart as the signal that getCategories can be read.
                ready[0] = true;
            }
        };
    }
}
