package com.app.mobile1;

import java.io.IOException;

public interface StreamLoader {

    void reset();

    /**
     * May block, so it also declares InterruptedException.
     */
    boolean readFrom(ExtractorInput extractorInput) throws IOException, InterruptedException;

    void setListener(StatementBinder listener);
}
