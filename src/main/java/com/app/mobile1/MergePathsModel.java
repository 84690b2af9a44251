package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Merge paths as MergePathParser reads them; create builds a PathCombiner that merges the shapes
 * before it in this mode.
 */
public class MergePathsModel implements PlayerFactory2 {
    public final String name;
    public final MergePaths.MergePathsMode mode;
    public final boolean hidden;

    public MergePathsModel(String name, MergePaths.MergePathsMode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public MergePaths.MergePathsMode getMode() {
        return mode;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new PathCombiner(this);
    }
}
