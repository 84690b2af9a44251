package com.app.mobile1;

/**
 * Base class that reads its values from a {@link DataSource4}.
 */
public abstract class DataQuery {

    /**
     * The data source.
     */
    public final DataSource4 source;

    /**
     * @param source the data source
     */
    public DataQuery(final DataSource4 source) { this.source = source; }

    /**
     * @return the data source
     */
    public final DataSource4 getSource() { return source; }

    /**
     * Reads from the source on each call; neither the count nor the total is cached here.
     */
    public final int getCount() { return source.getWidth(); }

    /**
     * Creates a new instance of this query type for the given source.
     *
     * @param newSource the replacement source
     *
     * @return the new query
     */
    public abstract DataQuery withSource(final DataSource4 newSource);

    /**
     * Subclasses build the model from the current source and may fail with DecodeException.
     */
    public abstract BaseModel execute() throws DecodeException;

    public abstract AiFormatSpec apply(int index, AiFormatSpec record) throws DecodeException;

    /**
     * Like getCount, this asks the source each time, so it follows any change in the source.
     */
    public final int getTotal() {
        return source.getHeight();
    }
}
