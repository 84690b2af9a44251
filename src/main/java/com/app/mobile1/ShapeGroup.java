/*
 * Groups Lottie shape contents under one optional animated transform and acts as a node that
 * draws, measures, builds paths and resolves key paths for its children. The first constructor
 * creates the children from model items and takes the first transform item. The main constructor
 * hooks that transform's animations into the layer and listens for changes so the drawable
 * invalidates. Drawing, bounds and paths walk the children in reverse list order. The matrix, path
 * and rect fields are scratch state that each call overwrites.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements ChartRenderer2, PathShape, BaseKeyframeAnimation.AnimationListener, LayoutListener {
  /**
   * Overwritten by transformBounds, drawWithMatrix, getPath and getTransformMatrix;
   * getTransformMatrix can return this very object.
   */
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final RectF rect = new RectF();

  public final String name;
  public final boolean hidden;
  public final LottieDrawable lottieDrawable;
  public final List<TreeNode> contents;
  
  /**
   * Null when the group has no transform item; then opacity and property callbacks do nothing.
   */
  @Nullable public TransformAnimation transform;
  @Nullable public List<PathShape> pathContents;

  public ShapeGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroupData shapeGroup) {
    this(lottieDrawable, layer, shapeGroup.getName(), shapeGroup.isHidden(),
        createContents(lottieDrawable, layer, shapeGroup.getItems()),
        findTransform(shapeGroup.getItems()));
  }

  public ShapeGroup(
      LottieDrawable lottieDrawable,
      BaseLayer layer,
      String name,
      boolean hidden,
      List<TreeNode> contentList,
      @Nullable AnimatableTransform transform) {
    this.name = name;
    this.lottieDrawable = lottieDrawable;
    this.hidden = hidden;
    this.contents = contentList;

    if (transform != null) {
      this.transform = new TransformAnimation(transform);
      this.transform.addAnimationsToLayer(layer);
      this.transform.addListener(this);

    }

    // DrawingContent children are collected last to first, and the second loop walks that list
    // backwards, so attach runs in the original order. Example: [A,B,C] gives [C,B,A], then attach
    // runs on A, B, C.
    List<DrawingContent> greedyContents = new ArrayList<>();
    for (int i = contentList.size() - 1; i >= 0; i--) {
      TreeNode content = contentList.get(i);
      if (content instanceof DrawingContent) {
        greedyContents.add((DrawingContent) content);
      }
    }

    for (int i = greedyContents.size() - 1; i >= 0; i--) {
      // Each attach gets a fresh iterator positioned past the last child of the full content list.
      greedyContents.get(i).attach(contentList.listIterator(contentList.size()));
    }
  }

  public static List<TreeNode> createContents(
      LottieDrawable drawable, BaseLayer layer, List<PlayerFactory2> contentModels) {
    // Models whose create returns null are dropped, so indices in contents need not line up with
    // the item list.
    List<TreeNode> contents = new ArrayList<>(contentModels.size());
    for (int i = 0; i < contentModels.size(); i++) {
      PlayerFactory2 contentModel = contentModels.get(i);
      TreeNode content = contentModel.create(drawable, layer);
      if (content != null) {
        contents.add(content);
      }
    }
    return contents;
  }

  /**
   * Only the first AnimatableTransform counts; null when the items hold none.
   */
  @Nullable
  public static AnimatableTransform findTransform(List<PlayerFactory2> contentModels) {
    for (int i = 0; i < contentModels.size(); i++) {
      PlayerFactory2 contentModel = contentModels.get(i);
      if (contentModel instanceof AnimatableTransform) {
        return (AnimatableTransform) contentModel;
      }
    }
    return null;
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void link(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
    // Children are linked from last to first, each getting the outer contents plus the later
    // siblings as before and its earlier siblings as after. Example: before [X], contents [A,B]: B
    // gets [X] and [A], then A gets [X,B] and []. The same list object keeps growing after each
    // call.
    List<TreeNode> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
    myContentsBefore.addAll(contentsBefore);

    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      content.link(myContentsBefore, contents.subList(0, i));
      myContentsBefore.add(content);
    }
  }

  @Override
  public void onItemChanged(KeyPath key, int depth, List<KeyPath> accumulator, KeyPath currentPartialKey) {
    if (!key.matches(getName(), depth)) {
      return;
    }
    // A group named __container adds no key segment and can't match itself, but its children are
    // still searched.
    if (!"__container".equals(getName())) {
      currentPartialKey = currentPartialKey.addKey(getName());

      if (key.fullyMatches(getName(), depth)) {
        accumulator.add(currentPartialKey.resolve(this));
      }
    }

    if (key.partiallyMatches(getName(), depth)) {
      // The KeyPath decides how far depth advances past this group's name before the children are
      // asked.
      int newDepth = depth + key.getIncrement(getName(), depth);
      for (int i = 0; i < contents.size(); i++) {
        TreeNode content = contents.get(i);
        if (content instanceof LayoutListener) {
          ((LayoutListener) content)
              .onItemChanged(key, newDepth, accumulator, currentPartialKey);
        }
      }
    }
  }

  @Override
  public <T> void onItemUpdated(T property, @Nullable LottieValueCallback<T> callback) {
    if (transform != null) {
      // Property callbacks reach only the transform; without one they are ignored.
      transform.setValueCallback(property, callback);
    }
  }

  @Override public void transformBounds(
      RectF bounds, Matrix parentMatrix, boolean applyParentTransform) {
    matrix.set(parentMatrix);

    if (transform != null) {
      matrix.preConcat(transform.getMatrix());
    }

    // rect is zeroed only once before the loop, so each child receives the rect left by the child
    // before it.
    rect.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof ChartRenderer2) {
        ((ChartRenderer2) content).transformBounds(rect, matrix, applyParentTransform);
        bounds.union(rect);
      }
    }
  }

  @Override public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden group skips its whole subtree and leaves the scratch matrix untouched.
    if (hidden) {
      return;
    }

    matrix.set(parentMatrix);
    if (transform != null) {
      matrix.preConcat(transform.getMatrix());
      int opacity = transform.getOpacity() == null ? 100 : transform.getOpacity().getValue();
      // Group opacity is a percentage that scales parentAlpha: 200 with opacity 50 gives about
      // 100, truncated to int. A null opacity keeps the full value.
      parentAlpha = (int) (parentAlpha * (opacity / 100f) / 255f * 255);
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof ChartRenderer2) {
        ((ChartRenderer2) content).drawWithMatrix(canvas, matrix, parentAlpha);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }


  @Override
  public Path getPath() {
    // Only the group's own transform is used, never a parent matrix. The returned Path is the
    // shared field, reset on the next call.
    matrix.reset();

    if (transform != null) {
      matrix.set(transform.getMatrix());
    }

    path.reset();

    // A hidden group returns an empty path, but the matrix has already been updated above.
    if (hidden) {
      return path;
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof PathShape) {
        path.addPath(((PathShape) content).getPath(), matrix);
      }
    }
    return path;
  }

  public List<PathShape> getPathContents() {
    // Built on the first call and reused afterwards.
    if (pathContents == null) {
      pathContents = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        TreeNode content = contents.get(i);
        if (content instanceof PathShape) {
          pathContents.add((PathShape) content);
        }
      }
    }
    return pathContents;
  }

  public Matrix getTransformMatrix() {
    if (transform != null) {
      return transform.getMatrix();
    }
    // With no transform this returns identity in the shared matrix, which the next draw or bounds
    // call overwrites.
    matrix.reset();
    return matrix;
  }

}
