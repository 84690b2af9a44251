package com.app.mobile1;

import android.view.View;

/**
 * Groups a list by the finder's group titles and draws the finder's header view above the first
 * row of each group, pinned for the group on top. The margins and offsets are kept as given.
 */
public class GroupItemDecoration extends StickyHeaderDecoration {
    public final GroupViewFinder finder;
    public int headerTextMargin;
    public int headerPadding;
    public int leftPadding;
    public int topOffset;

    /**
     * The group title of a position, and the views drawn for its group.
     */
    public interface GroupViewFinder extends ViewFinder2 {
        String getGroupTitle(int position);

        View createHeaderView(int position);

        View createGroupView(int position);

        @Override
        default String getLabel(int index) {
            return getGroupTitle(index);
        }

        @Override
        default View findView(int i) {
            return createHeaderView(i);
        }
    }

    public static class Builder {
        public final GroupItemDecoration decoration;

        public Builder(GroupViewFinder finder) {
            decoration = new GroupItemDecoration(finder);
        }

        public static Builder setViewFinder(GroupViewFinder finder) {
            return new Builder(finder);
        }

        public Builder setHeaderHeight(int headerHeight) {
            decoration.headerHeight = headerHeight;
            return this;
        }

        public Builder setHeaderTextMargin(int headerTextMargin) {
            decoration.headerTextMargin = headerTextMargin;
            return this;
        }

        public Builder setHeaderPadding(int headerPadding) {
            decoration.headerPadding = headerPadding;
            return this;
        }

        public Builder setLeftPadding(int leftPadding) {
            decoration.leftPadding = leftPadding;
            return this;
        }

        public Builder setTopOffset(int topOffset) {
            decoration.topOffset = topOffset;
            return this;
        }

        public GroupItemDecoration build() {
            return decoration;
        }
    }

    public GroupItemDecoration(GroupViewFinder finder) {
        super(finder);
        this.finder = finder;
    }
}
