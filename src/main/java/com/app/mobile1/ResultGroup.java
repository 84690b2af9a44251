/*
 * Read-only page of results: the page index and size plus lists of items, tags and extras.
 */
package com.app.mobile1;

import java.util.Collections;
import java.util.List;

public class ResultGroup {

  public final int pageIndex;
  public final int pageSize;
  public final List<ResultItem> items;
  public final List<ResultTag> tags;
  public final List<ResultTag> extras;

  public ResultGroup(
      int pageIndex,
      int pageSize,
      List<ResultItem> items,
      List<ResultTag> tags,
      List<ResultTag> extras) {

    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
    // items must be non-null, as unmodifiableList throws on null; null tags or extras become empty
    // lists. All three are read-only views, so later changes to the caller's lists still show
    // through.
    this.items = Collections.unmodifiableList(items);

    if (tags == null) {
      this.tags = Collections.emptyList();
    } else {
      this.tags = Collections.unmodifiableList(tags);
    }

    if (extras == null) {
      this.extras = Collections.emptyList();
    } else {
      this.extras = Collections.unmodifiableList(extras);
    }
  }
}
