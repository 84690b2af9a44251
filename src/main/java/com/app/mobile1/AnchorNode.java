package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

import java.util.ArrayList;
import java.util.List;

/**
 * One side, or the size, of a widget in the layout solver's dependency graph. It is resolved to
 * a value once all its targets are, and then tells its dependencies.
 */
public class AnchorNode implements Dependency {
    public enum AnchorSide {
        UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP, BOTTOM, BASELINE
    }

    public ConstraintRunBase run;
    public AnchorSide side = AnchorSide.UNKNOWN;
    public boolean delegateToRun;
    public boolean ready;
    public boolean resolved;
    public int margin;
    // When set, the margin is marginFactor times the size that marginDependency resolves to.
    public int marginFactor = 1;
    public DimensionDependency marginDependency;
    public int value;
    public final List<Dependency> dependencies = new ArrayList<>();
    public final List<AnchorNode> targets = new ArrayList<>();

    public AnchorNode(ConstraintRunBase run) {
        this.run = run;
    }

    /**
     * Only the first value counts; each dependency is then updated.
     */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependency node : dependencies) {
            node.update(node);
        }
    }

    /**
     * Once every target is resolved, the node is ready: the run decides its value when the node
     * is delegated to it, otherwise a single resolved target gives the value plus margin.
     */
    @Override
    public void update(Dependency node) {
        for (AnchorNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        ready = true;
        if (delegateToRun) {
            run.update(this);
            return;
        }
        AnchorNode target = null;
        int count = 0;
        for (AnchorNode candidate : targets) {
            if (!(candidate instanceof DimensionDependency)) {
                target = candidate;
                count++;
            }
        }
        if (target != null && count == 1 && target.resolved) {
            if (marginDependency != null) {
                margin = marginFactor * marginDependency.value;
            }
            resolve(target.value + margin);
        }
    }

    public void addDependency(Dependency dependency) {
        dependencies.add(dependency);
        if (resolved) {
            dependency.update(dependency);
        }
    }

    public void reset() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
        ready = false;
        delegateToRun = false;
    }
}
