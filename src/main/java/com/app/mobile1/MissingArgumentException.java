package com.app.mobile1;

/**
 * 选项缺少参数时抛出
 */
public class MissingArgumentException extends CliParseException {
    public final CliOption option;

    public MissingArgumentException(CliOption option) {
        super("Missing argument for option: " + option.getKey());
        this.option = option;
    }
}
