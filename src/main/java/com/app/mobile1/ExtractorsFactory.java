package com.app.mobile1;

/**
 * Creates a fresh set of extractors for one stream.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
