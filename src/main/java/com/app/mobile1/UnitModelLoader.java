package com.app.mobile1;

import androidx.annotation.NonNull;

/**
 * A loader whose data is the model itself, as it stands: a Uri model gives that Uri.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) INSTANCE;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull RequestOptions requestOptions) {
        return new LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    public static class UnitFetcher<Model> implements DataFetcher<Model> {
        public final Model resource;

        public UnitFetcher(Model resource) {
            this.resource = resource;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
            callback.onDataReady(resource);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            return (Class<Model>) resource.getClass();
        }

        @NonNull
        @Override
        public DataSource2 getDataSource() {
            return DataSource2.LOCAL;
        }
    }
}
