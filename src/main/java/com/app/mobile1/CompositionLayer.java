/*
 * Groups child layers under one layer. The constructor builds a child for each model, pairs matted
 * layers with their mattes and links parents by id. Drawing clips every child to the precomp size
 * mapped through the parent matrix, and the bounds are the union of the children's bounds.
 * Progress is remapped by time remapping, time stretch and start offset before every child
 * receives it.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.collection.LongSparseArray;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {

  /**
   * Kept in model order; drawing walks from the end, so the first model is drawn last and sits on
   * top.
   */
  public final List<BaseLayer> layers = new ArrayList<>();
  public final RectF newClipRect = new RectF();
  public final RectF rect = new RectF();

  @Nullable public BaseKeyframeAnimation<Float, Float> timeRemapping;

  public CompositionLayer(LottieDrawable lottieDrawable, LayerModel layerModel, List<LayerModel> layerModels,
      LottieComposition composition) {
    super(lottieDrawable, layerModel);

    FloatAnimationFactory timeRemapping = layerModel.getTimeRemapping();
    if (timeRemapping != null) {
      this.timeRemapping = timeRemapping.createAnimation();
      addAnimation(this.timeRemapping);
      this.timeRemapping.addUpdateListener(this);
    }else {
      this.timeRemapping = null;
    }

    LongSparseArray<BaseLayer> layerMap = new LongSparseArray<>(composition.getLayers().size());
    BaseLayer mattedLayer = null;
    // Walking backwards, a layer with an ADD or INVERT matte claims the next layer reached, which
    // is the model just before it, as its matte, and that matte is not added to layers; models [A,
    // B with ADD] leave layers = [B] with A as B's matte.
    for (int i = layerModels.size() - 1; i >= 0; i--) {
      LayerModel lm = layerModels.get(i);
      BaseLayer layer = BaseLayer.forModel(lm, lottieDrawable, composition);

      if (layer != null) {
        layerMap.put(layer.getLayerModel().getId(), layer);

        if (mattedLayer != null) {
          mattedLayer.setMatteLayer(layer);
          mattedLayer = null;
        } else {
          layers.add(0, layer);

          switch (lm.getMatteType()) {
            case ADD:
            case INVERT:
              mattedLayer = layer;
              break;
            default:
              break;
          }
        }
      }
    }

    // Parents are linked only after every layer exists, so a parent can sit anywhere in the list;
    // an id with no matching layer leaves the child without a parent.
    for (int i = 0; i < layerMap.size(); i++) {
      BaseLayer layerView = layerMap.get(layerMap.keyAt(i));
      if (layerView == null) {
        continue;
      }
      BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
      if (parentLayer != null) {
        layerView.setParentLayer(parentLayer);
      }
    }
  }

  @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Tracer.beginSection("CompositionLayer#draw");
    canvas.save();
    newClipRect.set(0, 0, layerModel.getPreCompWidth(), layerModel.getPreCompHeight());
    parentMatrix.mapRect(newClipRect);

    for (int i = layers.size() - 1; i >= 0; i--) {
      boolean nonEmptyClip = true;
      // With a zero-size precomp no clip is applied; a clip that leaves nothing visible skips the
      // child.
      if (!newClipRect.isEmpty()) {
        nonEmptyClip = canvas.clipRect(newClipRect);
      }
      if (nonEmptyClip) {
        BaseLayer layer = layers.get(i);
        layer.draw(canvas, parentMatrix, parentAlpha);
      }
    }
    canvas.restore();
    Tracer.endSection("CompositionLayer#draw");
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    for (int i = layers.size() - 1; i >= 0; i--) {
      rect.set(0, 0, 0, 0);
      layers.get(i).getBounds(rect, boundsMatrix, true);
      outBounds.union(rect);
    }
  }

  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);

    // Setting a callback for this property replaces time remapping with the callback's values;
    // passing null removes time remapping.
    if (property == DrawingDefaults.FLOAT_THIRTEEN) {
      if (callback == null) {
        timeRemapping = null;
      } else {
        //noinspection unchecked
        timeRemapping = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
        addAnimation(timeRemapping);
      }
    }
  }

  @Override
  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    super.setProgress(progress);

    if (timeRemapping != null) {
      float duration = lottieDrawable.getComposition().getDuration();
      // Example: a remapped value of 1.5 becomes 1500 ms, and with a 3000 ms composition the
      // progress becomes 0.5; the long cast drops fractions of a millisecond.
      progress = (long) (timeRemapping.getValue() * 1000) / duration;
    }

    // A stretch of 2 halves the progress, and a stretch of 0 is skipped so there is no division by
    // zero; 0.5 / 2 minus a start progress of 0.1 gives 0.15.
    if (layerModel.getTimeStretch() != 0) {
      progress /= layerModel.getTimeStretch();
    }
    progress -= layerModel.getStartProgress();
    for (int i = layers.size() - 1; i >= 0; i--) {
      layers.get(i).setProgress(progress);
    }
  }

  @Override
  public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    for (int i = 0; i < layers.size(); i++) {
      layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
  }
}
