/*
 * Copies a file byte for byte in 8 KB chunks after creating the destination's folders, and
 * try-with-resources closes both streams even when the copy fails.
 */
package com.zalvidor.shentu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static void saveFile(String srcPath, String destPath) throws IOException {
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        try (FileInputStream in = new FileInputStream(srcPath); FileOutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of file, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }
}
