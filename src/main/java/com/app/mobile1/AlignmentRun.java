/*
 * Positions a guideline-type widget on one axis through its single start anchor node. apply links
 * that node to a run of the parent, update computes a percentage position once the node is ready,
 * and applyToWidget copies start.value to X or Y. The constructor clears the widget's own runs, so
 * only this node drives its position.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

public class AlignmentRun extends ConstraintRunBase {

	public AlignmentRun(ConstraintWidget widget) {
		super(widget);
		widget.horizontalRun.clear();
		widget.verticalRun.clear();
		this.orientation = ((GuidelineWidget) widget).getOrientation();
	}

	@Override
	public void apply() {
		GuidelineWidget guideline = (GuidelineWidget) widget;
		int begin = guideline.getGuideBegin();
		int end = guideline.getGuideEnd();
		guideline.getGuidePercent();
		// Orientation 1 anchors the node on the parent's horizontal run, otherwise on the vertical run
		if (guideline.getOrientation() == 1) {
			// A value of -1 means unset: begin wins over end, and the percent fallback applies
			// only when both are -1.
			if (begin != -1) {
				start.targets.add(widget.getParent().horizontalRun.start);
				widget.getParent().horizontalRun.start.dependencies.add(start);
				start.margin = begin;
			} else if (end != -1) {
				start.targets.add(widget.getParent().horizontalRun.end);
				widget.getParent().horizontalRun.end.dependencies.add(start);
				// The end offset is stored negated because the node is measured back from the
				// parent's end.
				start.margin = -end;
			} else {
				start.delegateToRun = true;
				start.targets.add(widget.getParent().horizontalRun.end);
				widget.getParent().horizontalRun.end.dependencies.add(start);
			}
			connectTo(widget.horizontalRun.start);
			connectTo(widget.horizontalRun.end);
		} else {
			if (begin != -1) {
				start.targets.add(widget.getParent().verticalRun.start);
				widget.getParent().verticalRun.start.dependencies.add(start);
				start.margin = begin;
			} else if (end != -1) {
				start.targets.add(widget.getParent().verticalRun.end);
				widget.getParent().verticalRun.end.dependencies.add(start);
				start.margin = -end;
			} else {
				start.delegateToRun = true;
				start.targets.add(widget.getParent().verticalRun.end);
				widget.getParent().verticalRun.end.dependencies.add(start);
			}
			connectTo(widget.verticalRun.start);
			connectTo(widget.verticalRun.end);
		}
	}

	/**
	 * Links start to the given node: the node lists start as a target, and start lists the node as
	 * a dependency.
	 */
	public final void connectTo(AnchorNode node) {
		start.dependencies.add(node);
		node.targets.add(start);
	}

	@Override
	public void applyToWidget() {
		if (((GuidelineWidget) widget).getOrientation() == 1) {
			widget.setX(start.value);
		} else {
			widget.setY(start.value);
		}
	}

	@Override
	public void clear() {
		start.reset();
	}

	@Override
	public boolean supportsWrapComputation() {
		return false;
	}

	@Override
	public void update(Dependency dependency) {
		if (!start.ready) {
			return;
		}
		if (start.resolved) {
			return;
		}
		AnchorNode node = start.targets.get(0);
		GuidelineWidget guideline = (GuidelineWidget) widget;
		// Rounds half up by adding 0.5 before truncating, e.g. target value 301 at percent 0.5
		// gives 150.5 + 0.5 = 151.
		int done = (int) (0.5f + node.value * guideline.getGuidePercent());
		start.resolve(done);
	}
}
