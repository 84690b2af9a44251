/*
 * Turns a File into a load request whose fetcher opens the file through a pluggable StreamOpener,
 * so one loader class serves both descriptor and stream data. A factory subclass supplies the
 * opener, and its load method builds a FileLoader that shares it. buildLoadData pairs an ObjectKey
 * of the file with a FileFetcher. The fetcher opens the file in loadData and keeps the result in
 * its data field until cleanup closes it, so cleanup only releases something after loadData has
 * run.
 */
package com.app.mobile1;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {

  /**
   * Shared by every fetcher this loader builds; it decides the data type and how the file is
   * opened and closed.
   */
  public final StreamOpener<Data> streamOpener;

  public FileLoader(StreamOpener<Data> streamOpener) {
    this.streamOpener = streamOpener;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File model, int width, int height,
      @NonNull RequestOptions options) {
    // The file alone keys the request, so equal File objects get equal keys whatever the width,
    // height or options, none of which are used here.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, streamOpener));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File; whether it can actually be opened is only found out when the fetcher
    // runs.
    return true;
  }

  public interface StreamOpener<Data> {
    Data open(File file) throws FileNotFoundException;
    void close(Data data) throws IOException;
    Class<Data> getDataClass();
  }

  public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(new StreamOpener<ParcelFileDescriptor>() {
        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Opened read-only; a missing file surfaces as FileNotFoundException, which loadData
          // passes to its callback.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public void close(ParcelFileDescriptor fileDescriptor) throws IOException {
          fileDescriptor.close();
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }
      });
    }
  }

  public static class FileStreamFactory extends FileLoaderFactory<InputStream> {

    public FileStreamFactory() {
      super(new StreamOpener<InputStream>() {
        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }
  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final StreamOpener<Data> opener;
    /**
     * Written by loadData and read by cleanup; it stays null if opening failed, which makes
     * cleanup do nothing.
     */
    public Data data;

    public FileFetcher(File file, StreamOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataCallback<? super Data> callback) {
      try {
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        // Only FileNotFoundException is caught. The log line is written only when debug logging is
        // enabled for this tag, but the failure always reaches the callback.
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          // A close failure is swallowed so cleanup never throws to its caller.
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      // Delegates to the opener so the declared type always matches what open returns.
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource2 getDataSource() {
      return DataSource2.LOCAL;
    }
  }

  public static class FileLoaderFactory<Data> implements ResourceLoader<File, Data> {

    public final FileLoader.StreamOpener<Data> streamOpener;

    public FileLoaderFactory(FileLoader.StreamOpener<Data> streamOpener) {
      this.streamOpener = streamOpener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> load(@NonNull ModelLoaderRegistry registry) {
      // Each call makes a new loader, and all of them share this factory's single opener.
      return new FileLoader<>(streamOpener);
    }

    @Override
    public final void clear() {
     // Nothing to do.
    }
  }
}
