/*
 * Matches a char array against a target's start-to-end range by delegating to a
 * ValueFormatterHelper whose decimal separator is set up in the constructor.
 */
package com.app.mobile1;

public class CharArrayMatcher implements SortedCharMatcher {

    public ValueFormatterHelper analyzer = new ValueFormatterHelper();

    public CharArrayMatcher() {
        analyzer.initDecimalSeparator();
    }

    @Override
    public int match(char[] sequence, CharMatchTarget matchTarget) {
        return analyzer.formatLabel(sequence, matchTarget.getStart(), matchTarget.getEnd());
    }
}
