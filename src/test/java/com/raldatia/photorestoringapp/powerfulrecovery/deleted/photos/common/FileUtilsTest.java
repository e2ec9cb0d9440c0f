/*
 * Drives FileUtils with chosen inputs under Robolectric and compares each result with a fixed
 * expectation. Only the copy test touches disk: it writes small files into the app's cache
 * directory with the write helper and checks the outcome by reading them back with read.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** FileUtils' rules behind the restore, the size texts, the SD-card tree and the image filter. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void copyFileRefusesBadSourcesAndTargetsAndOverwritesOnlyWhenAsked() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = write(new File(dir, "new.jpg"), "new");
        // The target starts longer than the source, so reading exactly "new" afterwards shows the
        // copy replaced the old content rather than writing over its start.
        File target = write(new File(dir, "old.jpg"), "older and longer");

        // A directory on either side, or a missing source, is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(dir, target, true));
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(source, dir, true));
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(new File(dir, "gone.jpg"), target, true));
        assertThrows(IllegalStateException.class, () -> FileUtils.copyFile(source, target, false));
        assertEquals("older and longer", read(target));

        assertTrue(FileUtils.copyFile(source, target, true));
        assertEquals("new", read(target));
        // If the restored folder is absent, this copy can pass only by creating the parent
        // directory.
        File fresh = new File(dir, "restored/new.jpg");
        assertTrue(FileUtils.copyFile(source, fresh, false));
        assertEquals("new", read(fresh));
        // A write that fails, as on a full volume, is no copy.
        assertFalse(FileUtils.copyFile(source, new File("/dev/full"), true));
    }

    @Test
    public void formatFileSizePicksTheUnitWithTwoDecimals() {
        // Below 1024 the count stays in bytes with a grouping comma, so 1023 gives "1,023"; zero
        // decimals are dropped, so 1024 gives "1 KB".
        assertEquals("0 Byte(s)", FileUtils.formatFileSize(0));
        assertEquals("1,023 Byte(s)", FileUtils.formatFileSize(1023));
        assertEquals("1 KB", FileUtils.formatFileSize(1024));
        assertEquals("1.5 KB", FileUtils.formatFileSize(1536));
        // 1234567 / 1048576 is about 1.177, which rounds to 1.18.
        assertEquals("1.18 MB", FileUtils.formatFileSize(1234567));
        // 3 << 29 equals 1.5 × 2^30, hence 1.5 GB; 2 << 40 equals 2 × 2^40, hence 2 TB.
        assertEquals("1.5 GB", FileUtils.formatFileSize(3L << 29));
        assertEquals("2 TB", FileUtils.formatFileSize(2L << 40));
    }

    @Test
    public void onlyTheRootOfANonPrimaryVolumeIsAnSdCardTree() {
        String tree = "content://com.android.externalstorage.documents/tree/";
        // Only a non-primary volume id followed by the encoded colon %3A and nothing more, under
        // the external storage authority, counts as a root.
        assertTrue(FileUtils.isSdCardRootUri(Uri.parse(tree + "1234-5678%3A")));
        assertFalse(FileUtils.isSdCardRootUri(Uri.parse(tree + "primary%3A")));
        assertFalse(FileUtils.isSdCardRootUri(Uri.parse(tree + "1234-5678%3ADCIM")));
        assertFalse(FileUtils.isSdCardRootUri(Uri.parse("content://other.documents/tree/1234-5678%3A")));
    }

    @Test
    public void isImageFileTakesLowerCaseJpgJpegPngOnly() {
        assertTrue(FileUtils.isImageFile("/s/a.jpg"));
        assertTrue(FileUtils.isImageFile("/s/a.jpeg"));
        assertTrue(FileUtils.isImageFile("/s/a.png"));
        // Matching is case-sensitive and needs a dot before the extension, so A.JPG and a bare jpg
        // fail.
        assertFalse(FileUtils.isImageFile("/s/A.JPG"));
        assertFalse(FileUtils.isImageFile("/s/a.gif"));
        assertFalse(FileUtils.isImageFile("/s/jpg"));
    }

    private static File write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
