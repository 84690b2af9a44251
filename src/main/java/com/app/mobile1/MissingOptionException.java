package com.app.mobile1;

import java.util.List;

/**
 * 缺少必需选项时抛出，带着未提供的选项列表
 */
public class MissingOptionException extends CliParseException {
    public final List missingOptions;

    public MissingOptionException(List missingOptions) {
        super("Missing required option" + (missingOptions.size() == 1 ? "" : "s") + ": " + missingOptions);
        this.missingOptions = missingOptions;
    }
}
