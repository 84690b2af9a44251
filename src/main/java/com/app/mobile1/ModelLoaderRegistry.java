/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a
 * ResourceLoader. From these it builds ModelLoaders for a requested type. buildFetcher and
 * getLoaders call each matching entry's load with this registry, and that load may call back into
 * the registry. recursionGuard holds the entries currently being built, so nested lookups skip
 * them instead of looping. On any throwable the guard is cleared. The public add, query, remove
 * and replace methods are synchronized, so only one thread at a time uses the entries and the
 * guard, and the lock is reentrant for nested calls from the same thread.
 */
package com.app.mobile1;

import com.bumptech.glide.Registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.util.Preconditions;
import java.util.Set;

public class ModelLoaderRegistry {

    public static final MultiModelLoaderFactory defaultFactory = new MultiModelLoaderFactory();
    /**
     * This one shared loader reports that it handles nothing and builds no load data. It is
     * returned when every match was skipped because of recursion.
     */
    public static final ModelLoader<Object, Object> emptyFetcher = new EmptyModelLoader();

    public final MultiModelLoaderFactory factory;
    /**
     * These are the entries whose loader is being built further up the current call chain. Nested
     * calls on the same thread see them because the synchronized methods are reentrant.
     */
    public final Set<Entry<?, ?>> recursionGuard = new HashSet<>();
    /**
     * List order sets priority: entries earlier in the list produce loaders earlier in every
     * result.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    public final Pools.Pool<List<Throwable>> listPool;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
        this(listPool, defaultFactory);
    }

    @VisibleForTesting
    public ModelLoaderRegistry(
            @NonNull Pools.Pool<List<Throwable>> listPool, @NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
        this.listPool = listPool;
        factory = multiModelLoaderFactory;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <Model, Data> ModelLoader<Model, Data> getEmptyFetcher() {
        // A single instance is cast to every Model/Data pair.
        return (ModelLoader<Model, Data>) emptyFetcher;
    }

    public final <Model, Data> void add(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ResourceLoader<? extends Model, ? extends Data> resourceLoader,
            boolean append) {
        Entry<?, ?> entry = new Entry<>(modelClass, dataClass, resourceLoader);
        // append=false inserts at index 0, so the new entry is tried before all existing entries.
        // This method is not synchronized itself; append calls it while holding the lock.
        entries.add(append ? entries.size() : 0, entry);
    }

    public synchronized <Model, Data> void append(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ResourceLoader<? extends Model, ? extends Data> resourceLoader) {
        add(modelClass, dataClass, resourceLoader, true);
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> build(@NonNull Entry<?, ?> entry) {
        // The entry's loader receives this registry and may re-enter buildFetcher or getLoaders. A
        // null loader is rejected by checkNotNull.
        return (ModelLoader<Model, Data>) Preconditions.checkNotNull(entry.factory.load(this));
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> buildFetcher(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyRecursiveEntries = false;
            for (Entry<?, ?> entry : entries) {
                if (recursionGuard.contains(entry)) {
                    ignoredAnyRecursiveEntries = true;
                    continue;
                }
                if (entry.handlesModelAndData(modelClass, dataClass)) {
                    // The entry is guarded only while its own build runs. If build throws, the
                    // remove below is skipped and the catch block clears the whole guard.
                    recursionGuard.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    recursionGuard.remove(entry);
                }
            }
            // More than one loader is wrapped in a MultiModelLoader built by factory, and exactly
            // one is returned as is. Zero loaders give the empty loader when entries were skipped
            // for recursion, so the nested lookup still succeeds; otherwise the exception reports
            // that no loader exists for the pair.
            if (loaders.size() > 1) {
                return factory.build(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (ignoredAnyRecursiveEntries) {
                return getEmptyFetcher();
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            // Clearing the guard, including entries added by outer frames, keeps a failed build
            // from leaving entries blocked for later calls. The throwable is then rethrown
            // unchanged.
            recursionGuard.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> result = new ArrayList<>();
            for (Entry<?, ?> entry : entries) {
                // Skip entries that are already being built further up the chain to avoid infinite recursion.
                if (recursionGuard.contains(entry)) {
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    recursionGuard.add(entry);
                    @SuppressWarnings("unchecked")
                    ModelLoader<Model, ?> loader = this.build(entry);
                    result.add(loader);
                    recursionGuard.remove(entry);
                }
            }
            return result;
        } catch (Throwable t) {
            recursionGuard.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // Each data class is listed once, in the order first seen, among the entries that
            // handle the model.
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final <Model, Data> ResourceLoader<Model, Data> getFetcher(@NonNull Entry<?, ?> entry) {
        // This returns the ResourceLoader stored in the entry.
        return (ResourceLoader<Model, Data>) entry.factory;
    }

    @NonNull
    public synchronized <Model, Data> List<ResourceLoader<? extends Model, ? extends Data>> removeFetchers(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ResourceLoader<? extends Model, ? extends Data>> removed = new ArrayList<>();
        for (Iterator<Entry<?, ?>> entryIterator = entries.iterator(); entryIterator.hasNext(); ) {
            Entry<?, ?> entry = entryIterator.next();
            // Matching uses assignability, so entries registered for supertypes of the requested
            // classes are removed as well.
            if (entry.handlesModelAndData(modelClass, dataClass)) {
                entryIterator.remove();
                removed.add(this.<Model, Data>getFetcher(entry));
            }
        }

        return removed;
    }

    @NonNull
    public synchronized <Model, Data> List<ResourceLoader<? extends Model, ? extends Data>> replace(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ResourceLoader<? extends Model, ? extends Data> resourceLoader) {
        // Every matching entry is removed before the new one is appended at the end. The removed
        // loaders are returned to the caller.
        List<ResourceLoader<? extends Model, ? extends Data>> removed =
                removeFetchers(modelClass, dataClass);
        append(modelClass, dataClass, resourceLoader);
        return removed;
    }

    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ResourceLoader<? extends Model, ? extends Data> factory;

        public Entry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull ResourceLoader<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(@NonNull Class<?> modelClass) {
            // An entry handles a class when its own class is the same or a supertype. For example,
            // an Object entry handles String.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handlesModelAndData(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            return handlesModel(modelClass)
                    && this.dataClass.isAssignableFrom(dataClass);
        }
    }

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Nullable
        @Override
        public LoadData<Object> buildLoadData(
                @NonNull Object model, int width, int height, @NonNull RequestOptions options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object model) {
            return false;
        }
    }

    public static class MultiModelLoaderFactory {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }
}
