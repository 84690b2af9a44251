/*
 * Reads a whole file into a String, using the given charset, or the platform default when none is
 * given.
 */
package com.app.mobile1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class FileTextReader {
    /**
     * 读取某编码的文件到String中
     *
     * @param file     文件
     * @param encoding 编码
     * @return 读取出来的String或null
     */
    public static String readFileToString(File file, String encoding) {
        StringWriter writer = new StringWriter();
        InputStreamReader reader = null;
        try {
            //充值类FileReader的默认编码变成设置的编码
            if (null == encoding || "".equals(encoding.trim())) {
                reader = new InputStreamReader(new FileInputStream(file));
            } else {
                reader = new InputStreamReader(new FileInputStream(file), encoding);
            }
            // The buffer holds 64K chars, so a 200K-char file is read in four passes, the last one
            // being partial.
            char[] chars = new char[64 * 1024];// 一次读取64KB
            int len;
            while (-1 != (len = reader.read(chars))) {
                writer.write(chars, 0, len);
            }
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The reader is closed on both the success and the failure path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
