/*
 * Declares one matching contract over a char array and a target.
 */
package com.app.mobile1;

public interface SortedCharMatcher {

    int match(char[] input, CharMatchTarget limit);

}
