package com.app.mobile1;

/**
 * The state of a Data Matrix encoding: the message and the position in it, the codewords written,
 * the smallest symbol that holds them, and the encodation to switch to next (-1 for none).
 */
public final class EncodeState {

    public final String msg;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public QrVersion symbolInfo;

    public EncodeState(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    public String message() {
        return msg;
    }

    public char currentChar() {
        return msg.charAt(pos);
    }

    public boolean hasMoreChars() {
        return pos < msg.length();
    }

    public int remainingChars() {
        return msg.length() - pos;
    }

    public int codewordCount() {
        return codewords.length();
    }

    public void write(String codewords) {
        this.codewords.append(codewords);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public void switchEncoding(int encoding) {
        newEncoding = encoding;
    }

    public QrVersion symbol() {
        return symbolInfo;
    }

    public void refreshSymbol() {
        fitSymbol(codewordCount());
    }

    /**
     * Takes the smallest symbol that holds len data codewords, unless the current one does.
     */
    public void fitSymbol(int len) {
        if (symbolInfo != null && len <= symbolInfo.capacity()) {
            return;
        }
        QrVersion best = null;
        for (QrVersion version : QrVersion.VERSIONS) {
            if (version.capacity() >= len && (best == null || version.capacity() < best.capacity())) {
                best = version;
            }
        }
        if (best == null) {
            throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + len);
        }
        symbolInfo = best;
    }

    public void resetSymbol() {
        symbolInfo = null;
    }
}
