package com.app.mobile1;

/**
 * A step of the idle call chains: each method returns without work.
 */
public class FormParser {

    public void parse() {
    }

    public void parseForm() {
    }

    public void prepare() {
    }

    public void process() {
    }

    public void reset() {
    }

    public void validate() {
    }
}
