/*
 * Runs a command through a child sh process and returns its standard output as a string, and reads
 * Android system properties through reflection. execShell writes the command to the shell's stdin
 * and closes it, then drains stdout with readStream before waiting for exit. A single shared
 * instance is reached through the nested holder class.
 */
package com.app.mobile1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellExecutor {
    public ShellExecutor() {
    }

    public static final ShellExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely on first access.
     */
    public static class InstanceHolder {
        public static final ShellExecutor INSTANCE = new ShellExecutor();

        public static ShellExecutor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null on any exception. Standard error is never read, so only stdout ends up in the
     * result.
     */
    public String execShell(String cmd) {
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            outputStream = new BufferedOutputStream(process.getOutputStream());
            inputStream = new BufferedInputStream(process.getInputStream());
            outputStream.write(cmd.getBytes());
            // The newline ends the command line, and closing stdin gives the shell end of input.
            // The shell then exits after running the command, which lets the read loop below reach
            // end of stream.
            outputStream.write('\n');
            outputStream.flush();
            outputStream.close();
            // Output is read until end of stream before waiting for the process. Any exception
            // makes the method return null.
            StringBuilder output = new StringBuilder();
            String chunk;
            // readStream returns an empty string once a read yields nothing or end of stream,
            // which ends this loop.
            while ((chunk = readStream(inputStream)).length() > 0) {
                output.append(chunk);
            }
            process.waitFor();
            return output.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // destroy runs even after a normal exit, so the child process is always released here.
            if (process != null) {
                process.destroy();
            }
        }

    }

    /**
     * Reads in 512-byte chunks and keeps going only while a read fills the whole buffer, so one
     * call stops at the first short read; for example, 700 available bytes come back as 512 then
     * 188. Read errors are printed and whatever was read so far is returned. Bytes are decoded
     * with the platform default charset.
     */
    public static String readStream(BufferedInputStream inputStream) {
        if (inputStream == null)
            return "";

        byte buffer[] = new byte[512];
        int len;
        StringBuilder outputStr = new StringBuilder();
        try {
            do {
                len = inputStream.read(buffer);
                if (len > 0) {
                    outputStr.append(new String(buffer, 0, len));
                }
            } while (len >= buffer.length);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStr.toString();
    }


    /**
     * Calls the static android.os.SystemProperties.get(String) by reflection, hence the null
     * receiver. Any Throwable, including the class being absent, leaves the result null.
     */
    public  String getSystemProperty(String name) {
        String value = null;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            Object object = method.invoke(null, name);
            if (object != null){
                value = (String) object;
            }
        } catch (Throwable e) {
        }
        return value;
    }

}
