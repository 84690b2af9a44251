/*
 * Dependency node that carries a resolved size rather than a position. Its side is set to the
 * horizontal or vertical dimension according to the run type, and resolving it pushes an update to
 * each dependent node.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

public class DimensionDependency extends AnchorNode {
    public int dimensionValue;

    public DimensionDependency(ConstraintRunBase run) {
        super(run);
        side = run instanceof HorizontalRun ? AnchorNode.AnchorSide.HORIZONTAL_DIMENSION : AnchorNode.AnchorSide.VERTICAL_DIMENSION;
    }

    @Override
    public void resolve(int value) {
        // Resolution happens once, so a later call with a different value is ignored.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependency node : dependencies) {
            node.update(node);
        }
    }


}
