package com.app.mobile1;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Encodes text for Aztec 2D barcodes.
 *
 */
public final class AztecEncoder {
    /**
     * The index here is the mode number used everywhere below: 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED,
     * 4 PUNCT.
     */
    public static final String[] MODE_NAMES = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

    /**
     * LATCH_TABLE[from][to] is the latch from mode "from" to mode "to",
     * where modes are {UPPER, LOWER, DIGIT, MIXED, PUNCT}: the bit count
     * is in the upper 16 bits, the code in the lower 16 bits.
     */
    public static final int[][] LATCH_TABLE = {
            { 0, 327708, 327710, 327709, 656318 }, // UPPER
            { 590318, 0, 327710, 327709, 656318 }, // LOWER
            { 262158, 590300, 0, 590301, 932798 }, // DIGIT
            { 327709, 327708, 656318, 0, 327710 }, // MIXED
            { 327711, 656380, 656382, 656381, 0 } // PUNCT
    };

    /**
     * CHAR_MAP[mode][c] represents the character in mode "mode" with
     * ASCII code "c". E.g. CHAR_MAP[UPPER][(byte)'C'] == 4; This map is
     * sparse (it's full of zeros).
     */
    public static final int[][] CHAR_MAP = new int[5][256];
    static {
        // A zero entry means the character has no code in that mode. Space is code 1 in UPPER,
        // LOWER, DIGIT and MIXED. Example: '5' in DIGIT is '5'-'0'+2 = 7.
        CHAR_MAP[0][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) CHAR_MAP[0][c] = (c - 'A' + 2);
        CHAR_MAP[1][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) CHAR_MAP[1][c] = (c - 'a' + 2);
        CHAR_MAP[2][' '] = 1;
        for (int c = '0'; c <= '9'; c++) CHAR_MAP[2][c] = (c - '0' + 2);
        CHAR_MAP[2][','] = 12;
        CHAR_MAP[2]['.'] = 13;
        int[] mixedTable = {
                '\0', ' ', '\1', '\2', '\3', '\4', '\5', '\6', '\7', '\10', '\11', '\12',
                '\13', '\14', '\15', '\33', '\34', '\35', '\36', '\37', '@', '\\', '^', '_',
                '`', '|', '~', '\177'
        };
        // A character's MIXED code is its index in mixedTable, so ' ' is 1.
        for (int i = 0; i < mixedTable.length; i++) {
            CHAR_MAP[3][mixedTable[i]] = i;
        }
        int[] punctTable = {
                '\0', '\r', '\0', '\0', '\0', '\0', '!', '"', '#', '$', '%', '&', '\'',
                '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[',
                ']', '{', '}'
        };
        // Zero entries are skipped, leaving PUNCT codes 2 to 5 for the pairs encode() detects: CR
        // LF 2, ". " 3, ", " 4, ": " 5.
        for (int i = 0; i < punctTable.length; i++) {
            if (punctTable[i] > 0) CHAR_MAP[4][punctTable[i]] = i;
        }
    }

    // Create a table which maps 'toMode' values to the 5-bit value of
    // that mode's shift-mode indicator.
    public static final int[][] SHIFT_TABLE = new int[6][6]; // mode shift codes, per table
    static {
        // -1 marks a mode pair with no shift; addCharacter() only shifts where the entry is 0 or
        // more.
        for (int[] table : SHIFT_TABLE)
            Arrays.fill(table, -1);
        SHIFT_TABLE[0][4] = 0; // UPPER -> PUNCT

        SHIFT_TABLE[1][4] = 0; // LOWER -> PUNCT
        SHIFT_TABLE[1][0] = 28; // LOWER -> UPPER

        SHIFT_TABLE[3][4] = 0; // MIXED -> PUNCT

        SHIFT_TABLE[2][4] = 0; // DIGIT -> PUNCT
        SHIFT_TABLE[2][0] = 15; // DIGIT -> UPPER
    }

    public final byte[] text;

    public AztecEncoder(byte[] text) {
        // The array is kept by reference, so later changes to it change what encode() reads.
        this.text = text;
    }

    /**
     * @return the best encoding of the text accounting only for
     *         simplistic differentiation between the commonality of
     *         certain token sequences.
     */
    public AiFormatSpec encode() {
        // Each token is one candidate encoding of the bytes seen so far, and the search starts
        // from the initial token alone. Empty text returns that token's encoding.
        Collection<AztecToken> tokens = Collections.singletonList(AztecToken.INITIAL);

        for (int index = 0; index < text.length; index++) {
            int char1 = index + 1;
            // Past the last byte nextChar is '\0', so a trailing '.' or '\r' never forms a pair. &
            // 0xFF keeps indexes in 0..255 for CHAR_MAP.
            char nextChar = char1 < text.length ? (char) (text[char1] & 0xFF) : '\0';
            int pairCode;

            switch ((char) (text[index] & 0xFF)) {
                case '\r':
                    pairCode = nextChar == '\n' ? 2 : 0;
                    break;
                case '.':
                    pairCode = nextChar == ' ' ? 3 : 0;
                    break;
                case ',':
                    pairCode = nextChar == ' ' ? 4 : 0;
                    break;
                case ':':
                    pairCode = nextChar == ' ' ? 5 : 0;
                    break;
                default:
                    pairCode = 0;
                    break;
            }

            if (pairCode > 0) {
                tokens = addShiftTokens(tokens, index, pairCode); // double character
                // A pair consumes two bytes, so the loop skips the second one.
                index += 1;
            } else {
                tokens = processCharacter(tokens, index);
            }
        }

        // Find the token with the minimum number of bits
        AztecToken best = Collections.min(tokens, new Comparator<AztecToken>() {
            @Override
            public int compare(AztecToken a, AztecToken b) {
                return a.bitCount() - b.bitCount();
            }
        });

        return best.toSpec(text);
    }

    public static Collection<AztecToken> simplifyTokens(Iterable<AztecToken> tokens) {
        List<AztecToken> simplestTokens = new LinkedList<AztecToken>();

        // A new token is dropped if a kept one subsumes it, and it evicts every kept token it
        // subsumes, so no subsumed candidate remains. Cost grows quadratically with the number of
        // candidates.
        tokenLoop:
        for (AztecToken token : tokens) {
            Iterator<AztecToken> iterator = simplestTokens.iterator();
            while (iterator.hasNext()) {
                AztecToken existingToken = iterator.next();

                if (existingToken.subsumes(token)) {
                    continue tokenLoop;
                }

                if (token.subsumes(existingToken)) {
                    iterator.remove();
                }
            }
            simplestTokens.add(token);
        }

        return simplestTokens;
    }

    public static Collection<AztecToken> addShiftTokens(Iterable<AztecToken> tokens,
                                                        int index,
                                                        int shiftCode) {
        LinkedList<AztecToken> mergedTokens = new LinkedList<AztecToken>();

        for (AztecToken token : tokens) {
            addLatchesAndShifts(token, index, shiftCode, mergedTokens);
        }

        return simplifyTokens(mergedTokens);
    }

    public static void addLatchesAndShifts(AztecToken token,
                                           int index,
                                           int shiftCode,
                                           Collection<AztecToken> mergedTokens) {
        AztecToken commonTokenPrefix = token.beforeIndex(index);
        // The pair code is also its PUNCT code, so it can be latched to or, unless already in
        // PUNCT, shifted to.
        mergedTokens.add(commonTokenPrefix.latchTo(4, shiftCode)); // PUNCT
        if (token.mode() != 4) {
            mergedTokens.add(commonTokenPrefix.shiftTo(4, shiftCode));
        }

        if (shiftCode == 3 || shiftCode == 4) {
            // ". " and ", " can also be written in DIGIT mode
            AztecToken digitTokenPrefix = commonTokenPrefix.latchTo(2, 16 - shiftCode).latchTo(2, 1);
            mergedTokens.add(digitTokenPrefix);
        }

        // Only a token already in binary shift can take both bytes raw.
        if (token.binaryShiftCount() > 0) {
            mergedTokens.add(token.binaryShift(index).binaryShift(index + 1));
        }
    }

    public final Collection<AztecToken> processCharacter(Iterable<AztecToken> tokens, int index) {
        LinkedList<AztecToken> mergedTokens = new LinkedList<AztecToken>();

        for (AztecToken token : tokens) {
            addCharacter(token, index, mergedTokens);
        }

        return simplifyTokens(mergedTokens);
    }

    public final void addCharacter(AztecToken token, int index, Collection<AztecToken> mergedTokens) {
        char c = (char) (text[index] & 0xFF);
        // token.mode() indexes CHAR_MAP, so it must be 0 to 4.
        int[] charMap = CHAR_MAP[token.mode()];
        AztecToken previousCommonToken = null; // temp, lazily initialized
        // True when the current mode can encode c as is.
        boolean canReachWithoutShiftOrLatch = charMap[c] > 0;

        // Modes where c has code 0 add nothing. A byte with no code in any mode, such as '\0',
        // survives only through the binary shift below.
        for (int mode = 0; mode <= 4; mode++) {
            int modeCharCode = CHAR_MAP[mode][c];

            if (modeCharCode > 0) {
                // lazy-init the temp
                if (previousCommonToken == null) {
                    // The prefix before index is computed at most once per token and shared by
                    // every candidate built from it.
                    previousCommonToken = token.beforeIndex(index);
                }
                // latching: jump into a different mode (mode 2 is DIGIT)
                if (!canReachWithoutShiftOrLatch || mode == token.mode() || mode == 2) {
                    // A latch is tried when the current mode lacks c, when staying in the current
                    // mode, and always for DIGIT, so a DIGIT candidate is kept even when the
                    // current mode has c.
                    AztecToken latchedToken = previousCommonToken.latchTo(mode, modeCharCode);
                    mergedTokens.add(latchedToken);
                }
                // shifting: one character in a different mode
                if (!canReachWithoutShiftOrLatch && SHIFT_TABLE[token.mode()][mode] >= 0) {
                    // Shifts are tried only when the current mode lacks c and SHIFT_TABLE has an
                    // entry for the pair.
                    AztecToken shiftedToken = previousCommonToken.shiftTo(mode, modeCharCode);
                    mergedTokens.add(shiftedToken);
                }
            }
        }

        if (token.binaryShiftCount() > 0 || CHAR_MAP[token.mode()][c] == 0) {
            // either we are currently in binary-shift state, or we need
            // to *start* binary shifting because we have a character
            // that's outside the alphabet
            mergedTokens.add(token.binaryShift(index));
        }
    }
}
