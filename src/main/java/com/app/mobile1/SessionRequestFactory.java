/*
 * Supplies playlist parsers, either plain or built from a multivariant playlist.
 */
package com.app.mobile1;

import com.app.mobile1.UriDataLoader.Parser;

public interface SessionRequestFactory {
  Parser<BasePlaylist> createRequest();

  Parser<BasePlaylist> createRequestWith(MultivariantPlaylist castedPlaylist);
}
