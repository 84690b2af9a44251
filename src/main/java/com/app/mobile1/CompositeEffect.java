/*
 * Combines a `LoadingIndicator` and a `ShapePathAnimator` into one text style. `update` and
 * `finish` forward each call to the first effect and then to the second.
 */
package com.app.mobile1;

public class CompositeEffect extends BaseTextStyle {

    public LoadingIndicator firstEffect = new LoadingIndicator();
    public ShapePathAnimator secondEffect = new ShapePathAnimator();

    /**
     * Uses each part's factory instead of the plain instances built by the field initialisers.
     */
    public static CompositeEffect createDefault(){
        CompositeEffect effect = new CompositeEffect();
        effect.setFirstEffect(LoadingIndicator.create());
        effect.setSecondEffect(ShapePathAnimator.createDefault());
        return effect;
    }

    public CompositeEffect() {

    }

    @Override
    public void update(float value) {
        firstEffect.update(value);
        secondEffect.update(value);
    }

    public LoadingIndicator getFirstEffect() {
        return firstEffect;
    }

    public void setFirstEffect(LoadingIndicator primary) {
        // Null is replaced with a fresh default, so neither field is ever null and
        // `update`/`finish` can call them without checks.
        firstEffect = primary == null ? new LoadingIndicator() : primary;
    }

    public ShapePathAnimator getSecondEffect() {
        return secondEffect;
    }

    public void setSecondEffect(ShapePathAnimator secondEffect) {
        this.secondEffect = secondEffect == null ? new ShapePathAnimator() : secondEffect;
    }

    @Override
    public void finish() {
        firstEffect.finish();
        secondEffect.finish();
    }
}
