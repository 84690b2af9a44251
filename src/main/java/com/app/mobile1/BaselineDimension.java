package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

/**
 * A vertical run's baseline dimension: once updated, the baseline's margin is the widget's
 * baseline distance.
 */
public class BaselineDimension extends DimensionDependency {

    public BaselineDimension(VerticalRun run) {
        super(run);
    }

    @Override
    public void update(Dependency node) {
        VerticalRun verticalRun = (VerticalRun) run;
        verticalRun.baseline.margin = run.widget.getBaselineDistance();
        resolved = true;
    }
}
