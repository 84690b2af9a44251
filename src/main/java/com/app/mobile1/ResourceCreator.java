/*
 * Builds a non-null refresh footer for a context and refresh layout.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceCreator {
  @NonNull
  RefreshFooter createResource(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
