/*
 * Saves, loads and deletes Java-serialized draft objects as files directly under the external
 * storage root, each named by the caller. Writing takes a PublishVideoDataBean, and reading
 * returns an Object that the caller must cast. Every failure is printed or logged instead of
 * thrown, so reading yields null when it fails.
 */
package com.app.mobile1;

import android.os.Environment;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;

public class SerializableFileUtils<T> {
    public static void deleteFile(String txtName) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        // The path is root + "/" + name, the same scheme used by the read and write methods.
        final File file = new File(externalStorageDirectory + "/" + txtName);
        if (file.exists()) {
            boolean isDelete = file.delete();
// Logs either outcome; a missing file logs nothing.
String result = isDelete ? "删除成功" : "删除失败";
            AppLogger.e("===z", result);
        }
    }

    public static Object readObjectFromFile(String txtName) {
        Object obj = null;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        FileInputStream f = null;
        try {

            f = new FileInputStream(externalStorageDirectory + "/" + txtName);
            // The file lies in shared storage: only a draft's own classes are read, any other
            // class throws and null is returned.
            ObjectInputStream objectInputStream = new ObjectInputStream(f) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // The allowed class names are matched exactly, so subclasses and other list
                    // types are rejected too.
                    if (!Arrays.asList(PublishVideoDataBean.class.getName(), IndexLableLetterBean.class.getName(),
                            ArrayList.class.getName()).contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in draft");
                    }
                    return super.resolveClass(desc);
                }
            };
            // Returns the single top-level object in the stream.
            obj = objectInputStream.readObject();

            // The finally block closes f again, which covers the paths where reading threw before
            // this point.
            f.close();
            objectInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null when the file is missing, reading fails or a class is rejected.
        return obj;
    }

    public static void writeVideoDataToFile(String txtName, PublishVideoDataBean publishVideoDataBean) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        try {
            // An existing file with the same name is overwritten.
            FileOutputStream f = new FileOutputStream(externalStorageDirectory + "/" + txtName);
            ObjectOutputStream s = new ObjectOutputStream(f);
            s.writeObject(publishVideoDataBean);

            f.close();
            s.close();
            // Success is logged only when no exception occurred.
            AppLogger.e("===z", "文件写入成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
