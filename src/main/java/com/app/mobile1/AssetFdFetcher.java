/*
 * Supplies the AssetFileDescriptor steps to AssetPathFetcher: it opens an asset path through
 * AssetManager.openFd, reports the data class, and closes the descriptor afterwards.
 */
package com.app.mobile1;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFdFetcher extends AssetPathFetcher<AssetFileDescriptor> {

  public AssetFdFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public void closeResource(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public AssetFileDescriptor loadFromAssets(AssetManager assetManager, String path)
      throws IOException {
    // openFd throws IOException for assets stored compressed in the package, so those cannot be
    // opened this way.
    return assetManager.openFd(path);
  }
}
