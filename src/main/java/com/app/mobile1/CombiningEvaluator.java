/*
 * Combines Evaluator children into one match: And needs every child to match a node, while Or
 * needs any one. Children sit in a shared list, and count caches its size. matches, getLast and
 * replaceLast use count rather than the list size, so each change to children must be followed by
 * updateCount, as the collection constructor and Or.add do. toString joins children with a space
 * for And and a comma for Or.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> children = new ArrayList<>();
    /**
     * Cached children.size(); it is stale until updateCount runs after any direct change to
     * children.
     */
    public int count = 0;

    public CombiningEvaluator() {
    }

    public CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        children.addAll(evaluators);
        updateCount();
    }

    /**
     * Needs at least one child; with count 0 the index is -1 and ArrayList.set throws.
     */
    public void replaceLast(Evaluator replacement) {
        children.set(count - 1, replacement);
    }

    public Evaluator getLast() {
        return count > 0 ? children.get(count - 1) : null;
    }

    public void updateCount() {
        count = children.size();
    }

    public static final class And extends CombiningEvaluator {
        public And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        public And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(BaseNode root, BaseNode node) {
            // Stops at the first child that fails; with no children, it returns true.
            for (int i = 0; i < count; i++) {
                if (!children.get(i).matches(root, node)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return CollectionUtils.join(children, " ");
        }
    }

    public static final class Or extends CombiningEvaluator {
        public Or() {
        }

        public Or(Collection<Evaluator> evaluators) {
            if (count > 1) {
                children.add(new And(evaluators));
            } else { // 0 or 1
                children.addAll(evaluators);
            }
            updateCount();
        }

        public Or(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(BaseNode root, BaseNode node) {
            for (int i = 0; i < count; i++) {
                if (children.get(i).matches(root, node)) {
                    return true;
                }
            }
            return false;
        }

        public void add(Evaluator evaluator) {
            children.add(evaluator);
            updateCount();
        }

        @Override
        public String toString() {
            return CollectionUtils.join(children, ", ");
        }
    }
}
