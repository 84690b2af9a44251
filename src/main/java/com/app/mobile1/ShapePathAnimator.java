/*
 * Drives a list of ShapePath objects with one progress value: update stores the progress and
 * scales every path, and finish clears each path's data. createDefault builds an animator with one
 * path made from four ResponseInfo keyframes. setPaths stores the given list itself.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public class ShapePathAnimator extends BaseTextStyle {

    public List<ShapePath> paths = new ArrayList<>();
    public float progress = 0f;


   public static ShapePathAnimator createDefault() {
       ShapePathAnimator animator = new ShapePathAnimator();

       List<ResponseInfo> keyframes = new ArrayList<>(4);
       keyframes.add(new ResponseInfo(0f, 2f));
       keyframes.add(new ResponseInfo(1f, 4f));
       keyframes.add(new ResponseInfo(2f, 3f));
       keyframes.add(new ResponseInfo(3f, 4f));

       ShapePath shapePath = new ShapePath(keyframes);

       List<ShapePath> shapePaths = new ArrayList<>(1);
       shapePaths.add(shapePath);
       animator.setPaths(shapePaths);

       return animator;
   }


    @Override
    public void update(float progress) {
        this.progress = progress;
        for (ShapePath sp : paths) {
            // Every path gets the same progress value.
            sp.scaleData(progress);
        }
    }

    @Override
    public void finish() {
        for (ShapePath sp : paths) {
            sp.clearData();
        }
    }

    public float getProgress() {
        return progress;
    }

    public List<ShapePath> getPaths() {
        return paths;
    }

    public ShapePathAnimator setPaths(List<ShapePath> paths) {
        // A null list becomes an empty list, so update and finish never iterate over null.
        this.paths = paths == null ? new ArrayList<>() : paths;
        return this;
    }
}
