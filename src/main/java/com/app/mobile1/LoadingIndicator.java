/*
 * Drives a four-part loading animation. create builds four ItemGroup objects, each wrapping one
 * CharMatchTarget numbered 1 to 4. update passes the same progress to every group, and finish asks
 * each group to refresh.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

public class LoadingIndicator extends BaseTextStyle {
    public float scale = 0.75f;
    public float offset = 0.0f;
    public List<ItemGroup> spriteGroups = new ArrayList<>();
    public boolean running = false;

    public static LoadingIndicator create() {
        LoadingIndicator animator = new LoadingIndicator();

        List<ItemGroup> spriteGroups = new ArrayList<>(4);
        for (int i = 1; i <= 4; i++) {
            List<CharMatchTarget> list = new ArrayList(4);
            CharMatchTarget spriteGroup = new CharMatchTarget(i);
            list.add(spriteGroup);
            spriteGroups.add(new ItemGroup(list));
        }

        animator.setSpriteGroups(spriteGroups);

        return animator;
    }

    @Override
    public void update(float progress) {
        // Groups receive the progress value unchanged and in list order.
        for (ItemGroup spriteGroup : spriteGroups) {
            spriteGroup.setProgress(progress);
        }
    }

    @Override
    public void finish() {
        for (ItemGroup spriteGroup : spriteGroups) {
            spriteGroup.refresh();
        }
    }

    public float getOffset() {
        return offset;
    }

    public List<ItemGroup> getSpriteGroups() {
        return spriteGroups;
    }

    public float getScale() {
        return scale;
    }

    public boolean isRunning() {
        return running;
    }

    public LoadingIndicator setSpriteGroups(List<ItemGroup> spriteGroups) {
        // A null list is replaced with an empty one, so update and finish never loop over null.
        this.spriteGroups = spriteGroups != null ? spriteGroups : new ArrayList<>();
        return this;
    }

}
