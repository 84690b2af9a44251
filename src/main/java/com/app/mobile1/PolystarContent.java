/*
 * Builds the outline of a Lottie polygon or star from animated properties and caches it as a Path.
 * The constructor creates one keyframe animation per property, adds each to the layer and listens
 * to it. Any value change marks the path dirty and invalidates the drawable. getPath rebuilds only
 * when dirty: it picks buildPolygon or buildStar by type, closes the path and lets the trim-path
 * helper modify it. link registers simultaneous-mode strokes with that helper, and onItemUpdated
 * routes value callbacks to the matching animation.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

public class PolystarContent implements
        PathShape,
        BaseKeyframeAnimation.AnimationListener,
        PageView {
  public final String name;
  public final LottieDrawable drawable;
  public final PolystarShape.Type starType;
  public final BaseKeyframeAnimation<?, Float> points;
  public final BaseKeyframeAnimation<?, PointF> position;
  public final BaseKeyframeAnimation<?, Float> rotation;
  /**
   * Present only for STAR shapes and null for polygons, which is why onItemUpdated checks it
   * before use.
   */
  @Nullable
  public final BaseKeyframeAnimation<?, Float> innerRadius;
  public final BaseKeyframeAnimation<?, Float> outerRadius;
  @Nullable
  public final BaseKeyframeAnimation<?, Float> innerRoundness;
  public final BaseKeyframeAnimation<?, Float> outerRoundness;
  public final boolean hidden;
  public final Path path = new Path();
  /**
   * False until the first getPath and again after each markDirty; while true, getPath returns the
   * cached path untouched.
   */
  public boolean pathValid;

  public PathModifier trimPathHelper = new PathModifier();

  public PolystarContent(LottieDrawable drawable, BaseLayer layer, PolystarShape polystarShape) {
    this.drawable = drawable;
    this.name = polystarShape.getName();
    starType = polystarShape.getType();
    hidden = polystarShape.isHidden();

    points = polystarShape.getPoints().createAnimation();
    position = polystarShape.getPosition().createAnimation();
    rotation = polystarShape.getRotation().createAnimation();
    outerRadius = polystarShape.getOuterRadius().createAnimation();
    outerRoundness = polystarShape.getOuterRoundedness().createAnimation();
    if (starType == PolystarShape.Type.STAR) {
      innerRadius = polystarShape.getInnerRadius().createAnimation();
      innerRoundness = polystarShape.getInnerRoundedness().createAnimation();
    } else {
      innerRadius = null;
      innerRoundness = null;
    }

    layer.addAnimation(points);
    layer.addAnimation(position);
    layer.addAnimation(rotation);
    layer.addAnimation(outerRadius);
    layer.addAnimation(outerRoundness);
    if (starType == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadius);
      layer.addAnimation(innerRoundness);
    }

    points.addUpdateListener(this);
    position.addUpdateListener(this);
    rotation.addUpdateListener(this);
    outerRadius.addUpdateListener(this);
    outerRoundness.addUpdateListener(this);
    if (starType == PolystarShape.Type.STAR) {
      innerRadius.addUpdateListener(this);
      innerRoundness.addUpdateListener(this);
    }
  }

  @Override
  public void onValueChanged() {
    markDirty();
  }

  public final void markDirty() {
    pathValid = false;
    // Clearing pathValid first means the next getPath after this redraw request rebuilds the
    // outline.
    drawable.invalidateSelf();
  }

  @Override
  public void link(List<TreeNode> listTreeNode, List<TreeNode> startingContents) {
    // Only strokes in SIMULTANEOUSLY merge mode join the helper, and this object listens to them
    // so their changes also dirty the path.
    for (int i = 0; i < listTreeNode.size(); i++) {
      TreeNode content = listTreeNode.get(i);
      if (content instanceof StrokeContent) {
        StrokeContent strokeContent = (StrokeContent) content;
        if (strokeContent.getMergeMode() == MergeMode.MergeModeType.SIMULTANEOUSLY) {
          trimPathHelper.addModifier(strokeContent);
          strokeContent.addUpdateListener(this);
        }
      }
    }
  }

  @Override
  public void onItemChanged(KeyPath keyPath, int depth, List<KeyPath> accumulator,
        KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void onItemUpdated(
          T property, @Nullable LottieValueCallback<T> callback) {
    BaseKeyframeAnimation animation;
    // Properties are matched by identity against the shared defaults. Unmatched properties, and
    // inner properties on a polygon, are ignored.
    if (property == DrawingDefaults.FLOAT_SIX) {
      animation = points;
    } else if (property == DrawingDefaults.FLOAT_SEVEN) {
      animation = rotation;
    } else if (property == DrawingDefaults.OFFSET_POINT) {
      animation = position;
    } else if (property == DrawingDefaults.FLOAT_EIGHT && innerRadius != null) {
      animation = innerRadius;
    } else if (property == DrawingDefaults.FLOAT_NINE) {
      animation = outerRadius;
    } else if (property == DrawingDefaults.FLOAT_TEN && innerRoundness != null) {
      animation = innerRoundness;
    } else if (property == DrawingDefaults.FLOAT_ELEVEN) {
      animation = outerRoundness;
    } else {
      return;
    }

    animation.setValueCallback(callback);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }
    path.reset();

    // A hidden shape yields an empty path, cached as valid until the next change.
    if (hidden) {
      pathValid = true;
      return path;
    }

    switch (starType) {
      case POLYGON:
        buildPolygon();
        break;
      case STAR:
        buildStar();
        break;
      default:
        break;
    }

    // The path is closed before trimming, so the trim helper works on the finished outline.
    path.close();

    trimPathHelper.apply(path);

    pathValid = true;
    return path;
  }

  public final void buildPolygon() {
    // Fractional point counts are floored here, e.g. 5.7 draws 5 sides.
    int points = (int) Math.floor(this.points.getValue());
    double rotation = this.rotation == null ? 0 : this.rotation.getValue();
    // Subtracting 90 degrees puts the first vertex straight above the center in y-down
    // coordinates: rotation 0 gives -90 degrees, so the vertex is at (0, -r).
    double currentAngle = Math.toRadians(rotation - 90);
    // E.g. 5 points gives 72 degrees between vertices.
    double anglePerPoint = (float) (2f * Math.PI / points);
    float roundedness = outerRoundness.getValue() / 100f;
    float outerRadius = this.outerRadius.getValue();

    float x;
    float y;
    x = (float) (outerRadius * Math.cos(currentAngle));
    y = (float) (outerRadius * Math.sin(currentAngle));
    path.moveTo(x, y);
    currentAngle += anglePerPoint;
    // points is already whole, so ceil leaves it unchanged; the loop draws one edge per vertex and
    // ends back at the start.
    int roundedPoints = (int) Math.ceil(points);
    for (int i = 0; i < roundedPoints; i++) {
      float previousX = x;
      float previousY = y;
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));

      if (roundedness != 0) {
        // Each control direction is the vertex's radius angle minus 90 degrees, which is the
        // tangent of the circle at that vertex, so rounded edges bow outward like an arc.
        double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // Control arms have length radius times roundedness times 0.25, e.g. radius 100 and
        // roundedness 50 (0.5) gives arms of 12.5.
        float cp1x = previousX - cp1Dx * (outerRadius * roundedness * 0.25f);
        float cp1y = previousY - cp1Dy * (outerRadius * roundedness * 0.25f);
        float cp2x = x + cp2Dx * (outerRadius * roundedness * 0.25f);
        float cp2y = y + cp2Dy * (outerRadius * roundedness * 0.25f);

        path.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
      } else {
        path.lineTo(x, y);
      }
      currentAngle += anglePerPoint;
    }
    PointF position = this.position.getValue();
    // Vertices are computed around the origin, then shifted to the animated position.
    path.offset(position.x, position.y);
    path.close();
  }

  public final void buildStar() {
    // Kept as a float here so a fractional count can draw a partial point.
    float points = this.points.getValue();
    double rotation = this.rotation == null ? 0 : this.rotation.getValue();
    double currentAngle = Math.toRadians(rotation - 90);
    float anglePerPoint = (float) (2f * Math.PI / points);
    float halfAnglePerPoint = anglePerPoint / 2f;
    // E.g. 5.4 points gives partialPointAmount 0.4.
    float partialPointAmount = points - (int) points;
    if (partialPointAmount != 0) {
      // Centers the partial point: with 5.4 points the step is about 66.7 degrees, and its half of
      // 33.3 degrees times 0.6 adds 20 degrees to the start.
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }

    float longRadius = outerRadius.getValue();
    float shortRadius = this.innerRadius.getValue();
    float innerRoundedness = innerRoundness != null ? innerRoundness.getValue() / 100f : 0f;
    float outerRoundedness = outerRoundness != null ? outerRoundness.getValue() / 100f : 0f;

    float x;
    float y;
    float previousX;
    float previousY;
    float partialPointRadius = 0;
    if (partialPointAmount != 0) {
      // The partial point's tip lies between the radii in proportion, e.g. inner 50, outer 100 and
      // amount 0.4 give a radius of 70.
      partialPointRadius = shortRadius + (longRadius - shortRadius) * partialPointAmount;
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      // The first step shrinks with the fraction: 66.7 × 0.4 / 2 ≈ 13.3 degrees for 5.4 points.
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      x = (float) (longRadius * Math.cos(currentAngle));
      y = (float) (longRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
    }

    boolean longSegment = false;
    // Two vertices per point, rounded up, e.g. 5.4 points gives 12 iterations.
    double numPoints = Math.ceil(points) * 2;
    for (int i = 0; i < numPoints; i++) {
      // Vertices alternate between the radii; longSegment starts false, so the first vertex after
      // the start is on the inner radius.
      float radius = longSegment ? longRadius : shortRadius;
      float dTheta = halfAnglePerPoint;
      // For a partial point, the second-to-last step uses the narrower spacing and the last vertex
      // uses partialPointRadius, matching how the outline began.
      if (partialPointRadius != 0 && i == numPoints - 2) {
        dTheta = anglePerPoint * partialPointAmount / 2f;
      }
      if (partialPointRadius != 0 && i == numPoints - 1) {
        radius = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp1Radius = longSegment ? shortRadius : longRadius;
        float cp2Radius = longSegment ? longRadius : shortRadius;

        float cp1x = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
        float cp1y = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
        float cp2x = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
        float cp2y = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;

        // Only the first segment's start arm and the last segment's end arm touch the partial
        // point, so only those shrink by partialPointAmount.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPoints - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }

        // Control points step back from the previous vertex and forward from the current one along
        // their tangents.
        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }

      currentAngle += dTheta;
      longSegment = !longSegment;
    }
    PointF position = this.position.getValue();
    path.offset(position.x, position.y);
    path.close();
  }
}
