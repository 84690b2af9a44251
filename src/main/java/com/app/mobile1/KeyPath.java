package com.app.mobile1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of layer and content names searched through the animation's content tree. "*" matches
 * any one name, "**" any number of names; a group named "__container" is passed through.
 */
public class KeyPath {

    public final List<String> keys;
    // The content this path resolved to, once a search reached it.
    public LayoutListener resolvedElement;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(KeyPath keyPath) {
        keys = new ArrayList<>(keyPath.keys);
        resolvedElement = keyPath.resolvedElement;
    }

    /** A copy with the key appended; this path is left as it is. */
    public KeyPath addKey(String key) {
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.keys.add(key);
        return newKeyPath;
    }

    /** A copy that resolves to the given content. */
    public KeyPath resolve(LayoutListener element) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.resolvedElement = element;
        return keyPath;
    }

    /** Whether the name at this depth can be the key. */
    public boolean matches(String key, int depth) {
        if (isContainer(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        return keyAtDepth.equals(key) || keyAtDepth.equals("**") || keyAtDepth.equals("*");
    }

    /** How many names the key uses up at this depth: 0, 1, or 2 when a "**" ends at the key. */
    public int getIncrement(String key, int depth) {
        if (isContainer(key)) {
            return 0;
        }
        if (!keys.get(depth).equals("**")) {
            return 1;
        }
        if (depth == keys.size() - 1) {
            return 0;
        }
        return keys.get(depth + 1).equals(key) ? 2 : 0;
    }

    /** Whether the key is the last name this path asks for. */
    public boolean fullyMatches(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyAtDepth = keys.get(depth);
        if (!keyAtDepth.equals("**")) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        if (!isLastDepth && keys.get(depth + 1).equals(key)) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        if (isLastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    /** Whether the search goes on into the key's children. */
    public boolean partiallyMatches(String key, int depth) {
        if (isContainer(key)) {
            return true;
        }
        return depth < keys.size() - 1 || keys.get(depth).equals("**");
    }

    private boolean isContainer(String key) {
        return "__container".equals(key);
    }

    private boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals("**");
    }

}
