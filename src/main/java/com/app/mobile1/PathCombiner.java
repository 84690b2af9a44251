/*
 * Combines the paths of preceding shapes into one Android Path, either by appending them or by a
 * boolean path operation chosen by the model's mode. attach takes over the path shapes that come
 * before this node in the content list, removing them from it, and link forwards linking to each
 * of them. getPath rebuilds the result on every call into one reused Path, which stays empty while
 * the model is hidden.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op, used by combine, needs API 19 (KitKat).
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathCombiner implements PathShape, DrawingContent {
    /**
     * Filled by attach walking backwards, so index 0 is the shape nearest before this node.
     */
    public final List<PathShape> contents = new ArrayList<>();
    public final String name;
    public final Path firstPath = new Path();
    public final Path otherPaths = new Path();
    public final Path resultPath = new Path();

    public final MergePathsModel params;

    public PathCombiner(MergePathsModel params) {
        this.name = params.getName();
        this.params = params;
    }

    /**
     * Appends each child path as it is, with no group transform, into the already reset result.
     */
    public final void mergeAll() {
        for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(contents.get(i).getPath());
        }
    }

    @Override
    public void link(List<TreeNode> newContents, List<TreeNode> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).link(newContents, contentsAfter);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void combine(Path.Op op) {
        otherPaths.reset();
        firstPath.reset();
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathShape pathContent = contents.get(i);
            // Each child of a group is moved by the group's matrix before being appended.
            if (pathContent instanceof ShapeGroup) {
                ShapeGroup group = (ShapeGroup) pathContent;
                List<PathShape> paths = group.getPathContents();
                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    path.transform(group.getTransformMatrix());
                    otherPaths.addPath(path);
                }
            } else {
                otherPaths.addPath(pathContent.getPath());
            }
        }
        PathShape pathContent = contents.get(0);
        if (pathContent instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup) pathContent;
            List<PathShape> paths = group.getPathContents();
            for (int i = 0; i < paths.size(); i++) {
                Path path = paths.get(i).getPath();
                path.transform(group.getTransformMatrix());
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(pathContent.getPath());
        }
        // get(0) above needs at least one content, which attach must have supplied.
        resultPath.op(firstPath, otherPaths, op);
    }

    @Override
    public void attach(ListIterator<TreeNode> newContents) {
        // Moves the iterator back to just before this node; if this node is absent it ends at the
        // start and nothing is added.
        while (newContents.hasPrevious() && newContents.previous() != this) {
            // Intentionally blank.
        }
        while (newContents.hasPrevious()) {
            TreeNode content = newContents.previous();
            // Every earlier PathShape is moved out of the shared list into contents; other node
            // kinds stay where they are.
            if (content instanceof PathShape) {
                contents.add((PathShape) content);
                newContents.remove();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Reset first so each call starts empty; callers always get the same Path object, which
        // changes on the next call.
        resultPath.reset();
        if (params.isHidden()) {
            return resultPath;
        }
        // A mode not listed below leaves the result empty.
        switch (params.getMode()) {
            case MERGE:
                mergeAll();
                break;
            case ADD:
                combine(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE subtracts the first shape from the rest, not the rest from
                // the first.
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                combine(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                combine(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
