package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Launcher for an activity result contract.
 *
 * It should be launched with [launch] to start an activity result.
 */
public abstract class ActivityLauncher<I> {

    /** Starts {@code target}; a context that is no activity needs a new task. */
    public static void startActivity(Context ctx, Class<?> target) {
        Intent intent = new Intent(ctx, target);
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * @param input The type of the input required to launch.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        // The single-argument form always launches with null options.
        launch(input, null);
    }

    /**
     * Launch the activity result.
     *
     * @param input The required input for the contract.
     * @param options Additional options for how the Activity should be started.
     */
    public abstract void launch(@SuppressLint("UnknownNullness") I input, @Nullable ActivityOptionsCompat options);

    /**
     * Unregister this activity result launcher.
     */
    @MainThread
    public abstract void unregister();

    /**
     * The contract used by this launcher
     */
    @NonNull
    public abstract ActivityResultContract<I, ?> getContract();
}
