/*
 * Fixes BaseRequestBuilder's self type to this class and adds no members.
 */
package com.app.mobile1;

public final class TranscodeRequestBuilder<TranscodeType> extends BaseRequestBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
