package com.app.mobile1;

/**
 * Pairs an id passed to IdHolder with a single character and tells whether that character is '$'.
 */
public final class DollarSymbolToken extends IdHolder {
    public final char symbol;

    public DollarSymbolToken(int id, char symbol) {
        super(id);
        this.symbol = symbol;
    }

    public char getSymbol() {
        return symbol;
    }

    public boolean isDollar() {
        return symbol == '$';
    }
}
