/*
 * Extracts a gzip-compressed tar archive into a target directory, creating the directory and any
 * missing parent folders as it goes. Each entry path is resolved against the target, and entries
 * whose canonical path falls outside it are skipped. IO failures are printed and not rethrown, so
 * the method always returns normally.
 */
package com.app.mobile1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class ZipUtils {
    public static final byte[] LOCAL_FILE_HEADER = new byte[]{31, -117, 3, 4};
    public static final byte[] END_OF_CENTRAL_DIR = new byte[]{31, -117, 5, 6};

    public static void unzip(File zipFileName, String extPlace) {
        File f = new File(extPlace);
        // Creates the target and all its missing parents; a failure here is not reported.
        if (!(f.exists() && f.isDirectory())) {
            f.mkdirs();
        }
        byte[] buffer = new byte[1024];
        String strDir = extPlace;
        FileInputStream in = null;
        GZIPInputStream source = null;
        TarArchiveInputStream zinp = null;
        try {
            in = new FileInputStream(zipFileName);
            source = new GZIPInputStream(in);
            zinp = new TarArchiveInputStream(source);
            while (true) {
                // getNextEntry returns null after the last entry, which ends the loop.
                ArchiveEntry ze = zinp.getNextEntry();
                if (ze == null) {
                    break;
                }
                File temp = new File(strDir + File.separator + ze.getName());
                // An entry name such as "../x" resolves outside the target and is skipped without
                // being written.
                if (!isInsideDirectory(f, temp)) {
                    continue;
                }
                if (ze.isDirectory()) {
                    temp.mkdirs();
                } else {
                    File parent = temp.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    FileOutputStream fout = new FileOutputStream(temp);
                    while (true) {
                        // Reads from the tar stream stop at the end of the current entry's data,
                        // so each output file receives only its own bytes.
                        int size = zinp.read(buffer);
                        if (size == -1) {
                            break;
                        }
                        fout.write(buffer, 0, size);
                    }
                    fout.flush();
                    fout.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (zinp != null) {
                    zinp.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths so that "..", "." and links are resolved before the check. The
     * separator is appended to the base so that a sibling such as "/data/outX" does not count as
     * inside "/data/out".
     */
    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }
}
