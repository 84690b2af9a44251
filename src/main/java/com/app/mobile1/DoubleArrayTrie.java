/*
 * Builds a double-array trie from a sorted word list and looks up every stored word that is a
 * prefix of a query string. buildTrie resets the state and sizes the arrays, then fetchSiblings
 * groups the words of a node by their next character. insert places each group in the arrays and
 * recurses depth-first into each child group. Inner slots store a child offset in base, and every
 * used slot stores its parent's offset in check. Leaves store a negative base that encodes a
 * value, and commonPrefixSearchRange walks these arrays one character at a time.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public class DoubleArrayTrie {

    /**
     * Each slot holds the begin offset of the node that owns it; 0 means free, which is sound
     * because insert never picks a begin below 1.
     */
    public int check[] = null;
    /**
     * For an inner node this is the begin offset of its children; for a leaf it is -(value)-1, so
     * it is always negative.
     */
    public int base[] = null;
    /**
     * Marks begin offsets already taken so that two sibling groups never share one; buildTrie sets
     * it to null after a build.
     */
    public boolean used[] = null;
    public int size = 0;
    public int allocSize = 0;
    public List<String> words;
    public int progress = 0;
    public int nextCheckPos;
    public int error_ = 0;

    public static class Node {
        public int code;
        public int depth;
        public int left;
        public int right;
    }

    public final int resize(int newSize) {
        int[] base2 = new int[newSize];
        int[] check2 = new int[newSize];
        boolean used2[] = new boolean[newSize];
        if (allocSize > 0) {
            System.arraycopy(base, 0, base2, 0, allocSize);
            System.arraycopy(check, 0, check2, 0, allocSize);
            if (used != null) {
                System.arraycopy(used, 0, used2, 0, allocSize);
            }
        }

        base = base2;
        check = check2;
        used = used2;

        return allocSize = newSize;
    }

    /**
     * Splits words[left, right) into runs that share the character at parent.depth, gives each run
     * a child node, and returns the number of children. Words that end exactly at depth get code
     * 0, so they sort first.
     */
    public final int fetchSiblings(Node parent, List<Node> siblings) {
        if (error_ < 0) {
            return 0;
        }
        int prev = 0;

        for (int i = parent.left; i < parent.right; i++) {
            if ((wordLengths != null ? wordLengths[i] : words.get(i).length()) < parent.depth) {
                continue;
            }
            String tmp = words.get(i);
            int cur = 0;
            // Code is the character plus 1, which keeps 0 free for the end-of-word marker.
            if ((wordLengths != null ? wordLengths[i] : tmp.length()) != parent.depth) {
                cur = tmp.charAt(parent.depth) + 1;
            }

            // Codes must not fall within the range, so the input must be sorted; otherwise the
            // build stops with error -3.
            if (prev > cur) {
                error_ = -3;
                return 0;
            }
            if (cur != prev || siblings.size() == 0) {
                Node tmp_node = new Node();
                tmp_node.depth = parent.depth + 1;
                tmp_node.code = cur;
                tmp_node.left = i;
                if (siblings.size() != 0) {
                    siblings.get(siblings.size() - 1).right = i;
                }
                siblings.add(tmp_node);
            }

            prev = cur;
        }
        // The last child's range runs to the parent's end, since no later sibling closes it.
        if (siblings.size() != 0) {
            siblings.get(siblings.size() - 1).right = parent.right;
        }

        return siblings.size();
    }

    public final int insert(List<Node> siblings) {
        if (error_ < 0) {
            return 0;
        }
        int begin = 0;
        // The scan starts at the first free slot seen so far, but not below code0, so that begin =
        // pos - code0 stays at least 1.
        int pos = ((siblings.get(0).code + 1 > nextCheckPos) ? siblings.get(0).code + 1 : nextCheckPos) - 1;
        int nonzero_num = 0;
        boolean first = false;

        if (allocSize <= pos) {
            resize(pos + 1);
        }

        outer:
        while (true) {
            pos++;

            if (allocSize <= pos) {
                resize(pos + 1);
            }

            if (check[pos] != 0) {
                nonzero_num++;
                continue;
            } else if (first == false) {
                nextCheckPos = pos;
                first = true;
            }

            begin = pos - siblings.get(0).code;
            // Growth uses keys total over leaves placed so far. For example, with 1000 keys and 99
            // leaves the ratio is 10 and the arrays grow tenfold. The factor is never below 1.05.
            if (allocSize <= (begin + siblings.get(siblings.size() - 1).code)) {
                // progress can be zero
                double _progress = 1.0 * keySize / (progress + 1);
                if (1.05 > _progress) {
                    resize((int) (allocSize * 1.05));
                } else {
                    resize((int) (allocSize * _progress));
                }
            }

            // A begin already used by another group would make two parents claim the same slot.
            if (used[begin]) {
                continue;
            }

            for (int i = 1; i < siblings.size(); i++) {
                if (check[begin + siblings.get(i).code] != 0) {
                    continue outer;
                }
            }

            break;
        }

        // If at least 95% of the slots scanned since nextCheckPos were occupied,
        // move nextCheckPos up to the current position.
        if (1.0 * nonzero_num / (pos - nextCheckPos + 1) >= 0.95) {
            nextCheckPos = pos;
        }
        used[begin] = true;

        size = (size > begin + siblings.get(siblings.size() - 1).code + 1) ? size : begin
                + siblings.get(siblings.size() - 1).code + 1;

        for (int i = 0; i < siblings.size(); i++) {
            check[begin + siblings.get(i).code] = begin;
        }

        for (int i = 0; i < siblings.size(); i++) {
            List<Node> new_siblings = new ArrayList<>();

            if (fetchSiblings(siblings.get(i), new_siblings) == 0) {
                // A leaf encodes the value, or the word index when no values are given, as -x-1.
                // For example, index 3 is stored as -4.
                base[begin + siblings.get(i).code] = (wordValues != null ? (-wordValues[siblings.get(i).left]) : (-siblings.get(i).left)) - 1;
                // A negative value cannot be encoded as a negative base, so the build fails with
                // -2.
                if (wordValues != null && (-(wordValues[siblings.get(i).left]) - 1) >= 0) {
                    error_ = -2;
                    return 0;
                }
                progress++;
            } else {
                // Recursion fills each child's subtree before the next sibling is placed, and
                // stores the subtree's begin as this slot's base.
                int h = insert(new_siblings);
                base[begin + siblings.get(i).code] = h;
            }
        }
        return begin;
    }

    public int build(List<String> key) {
        return buildTrie(key, null, null, key.size());
    }

    /**
     * Returns 0 without building if keySize exceeds the list, or otherwise error_ (0 on success,
     * -2 or -3). length and value may be null.
     */
    public int buildTrie(List<String> key, int length[], int value[], int keySize) {
        if (keySize > key.size()) {
            return 0;
        }
        words = key;
        wordLengths = length;
        this.keySize = keySize;
        wordValues = value;

        progress = 0;
        size = 0;
        allocSize = 0;
        error_ = 0;

        // Preallocates 2,097,152 slots; insert grows the arrays further if needed.
        resize(65536 * 32);

        // On empty arrays the first insert picks pos = code0 + 1 and so begin = 1, which matches
        // this root base.
        base[0] = 1;
        nextCheckPos = 0;

        Node root_node = new Node();
        root_node.left = 0;
        root_node.right = this.keySize;
        root_node.depth = 0;

        List<Node> siblings = new ArrayList<>();
        fetchSiblings(root_node, siblings);
        insert(siblings);

        used = null;

        words = null;

        return error_;
    }

    public int wordLengths[];
    public int keySize;
    public int wordValues[];

    public List<Integer> commonPrefixSearch(String key) {
        return commonPrefixSearchRange(key, 0, 0, 0);
    }

    /**
     * len is an end index into key, not a count; len <= 0 means the whole key. For example, with
     * "a" and "ab" stored, "abc" yields both of their values.
     */
    public List<Integer> commonPrefixSearchRange(String key, int start,int len,int nodePos) {

        if (len <= 0) {
            len = key.length();
        }

        if (nodePos <= 0) {
            nodePos = 0;
        }

        List<Integer> result = new ArrayList<>();

        char[] keyChars = key.toCharArray();

        int b = this.base[nodePos];
        int p=0;

        for (int i = start; i < len; i++) {
            p = b;
            // Slot b + 0 is the end-of-word child, so a negative base there means the prefix read
            // so far is a stored word.
            int n = this.base[p];
            if (b == this.check[p] && n < 0) {
                result.add(-n - 1);
            }

            // Follows the transition for character + 1; a check mismatch means no stored word
            // extends this prefix.
            p = b + (int) (keyChars[i]) + 1;
            if (b == this.check[p]) {
                b = this.base[p];
            } else {
                return result;
            }
        }

        // Checks the end-of-word slot once more after the last character.
        p = b;
        int n = this.base[p];

        if (b == this.check[p] && n < 0) {
            result.add(-n - 1);
        }

        return result;
    }
}
