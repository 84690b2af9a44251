/*
 * Supplies a new PlaylistParser on each call, either plain or built around a given
 * MultivariantPlaylist, as the session request parser.
 */
package com.app.mobile1;

public final class DefaultPresenterFactory implements SessionRequestFactory {
    @Override
    public UriDataLoader.Parser<BasePlaylist> createRequest() {
        return new PlaylistParser();
    }

    @Override
    public UriDataLoader.Parser<BasePlaylist> createRequestWith(MultivariantPlaylist multivariantPlaylist) {
        return new PlaylistParser(multivariantPlaylist);
    }
}
