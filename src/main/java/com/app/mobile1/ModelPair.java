/*
 * Immutable holder pairing a MultivariantPlaylist (first) with a MediaPlaylist (second).
 */
package com.app.mobile1;

public final class ModelPair {
    public final MultivariantPlaylist first;
    public final MediaPlaylist second;

    public ModelPair(final MultivariantPlaylist mainModel, final MediaPlaylist variantModel) {
        this.first = mainModel;
        this.second = variantModel;
    }
}
