/*
 * Integer range whose length counts both ends, so 3:7 has length 5. Ranges order first by start
 * and then by end: 3:7 against 3:9 gives -2. Anything that is not a Range compares as -1 and is
 * never equal. hashCode adds both ends modulo 100, so equal ranges always share a hash.
 */
package com.app.mobile1;

public class IntRange2 implements Range {
    public int start;
    public int end;

    public int length() {
        return end - start + 1;
    }

    @Override
    public int compareTo(Object o) {
        if (!(o instanceof Range)) {
            return -1;
        }

        Range dr = (Range)o;
        if (start - dr.getStart() == 0) {
            return end - dr.getEnd();
        } else {
            return start - dr.getStart();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Range)) {
            return false;
        }

        Range dr = (Range)o;
        return start == dr.getStart() && end == dr.getEnd();
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        return start % 100 + end % 100;
    }

    @Override
    public String toString() {
        return start + ":" + end;
    }
}
