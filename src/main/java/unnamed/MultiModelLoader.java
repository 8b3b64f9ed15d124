/*
 * Combines several model loaders of one data type into one loader. buildLoadData takes a fetcher
 * from every loader that handles the model and puts them all behind a single MultiFetcher. That
 * fetcher starts the first one. Whenever the current fetcher fails or delivers null, it moves to
 * the next one with the same priority and callback, collecting failures in a list borrowed from
 * the pool. The caller gets one LoadException only when the last fetcher misses; cleanup returns
 * the list to the pool and cleans up every fetcher.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link ModelLoader} that combines multiple {@link ModelLoader}s for the same data type and
 * tries each ModelLoader until one succeeds or all fail.
 *
 * @param <Model> The model class.
 * @param <Data>  The data class.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
  /**
   * Supplies the lists in which MultiFetcher collects failures; every fetcher this loader builds
   * shares it.
   */
  public final Pools.Pool<List<Throwable>> pool;
  public final List<ModelLoader<Model, Data>> loaders;

  public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> loaders,
                          @NonNull Pools.Pool<List<Throwable>> pool) {
    this.loaders = loaders;
    this.pool = pool;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                      @NonNull Options options) {
    int size = loaders.size();
    List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
    SourceKey sourceKey = null;
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> loader = loaders.get(i);
      if (loader.handles(model)) {
        ModelLoader.LoadData<Data> current = loader.buildLoadData(model, width, height, options);
        if (current != null) {
          // When several loaders yield load data, the last key wins. For example, if loaders A and
          // B both match, the result carries B's key but holds both fetchers in the order A, then
          // B.
          sourceKey = current.sourceKey;
          fetchers.add(current.fetcher);
        }
      }
    }
    // If no loader matches, or none returns load data, the result is null instead of a
    // MultiFetcher over an empty list.
    return !fetchers.isEmpty() ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, pool)) : null;
  }

  @Override
  public String toString() {
    return "MultiModelLoader{"
        + "modelLoaders=" + Arrays.toString(loaders.toArray())
        + '}';
  }

  @Override
  public boolean handles(@NonNull Model model) {
    // This returns true as soon as any loader handles the model, yet buildLoadData may still
    // return null if each such loader gives no load data.
    for (ModelLoader<Model, Data> loader : loaders) {
      if (loader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
    public final List<DataFetcher<Data>> fetchers;
    public final Pools.Pool<List<Throwable>> pool;

    /**
     * The index only grows, so a repeated loadData call resumes at the current fetcher and never
     * retries one that already missed.
     */
    public int currentIndex;
    public Priority priority;
    public DataCallback<? super Data> callback;
    @Nullable
    public List<Throwable> exceptions;
    /**
     * Declared volatile so that a cancel from another thread is seen by tryNext when it runs on a
     * fetcher's callback thread.
     */
    public volatile boolean isCancelled;

    public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> pool) {
      this.pool = pool;
      Preconditions.checkNotEmpty(fetchers);
      this.fetchers = fetchers;
      this.currentIndex = 0;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      // The list is borrowed only once, and later calls from tryNext keep it, so failures from
      // earlier fetchers accumulate.
      this.exceptions = exceptions != null ? exceptions : pool.acquire();
      // This fetcher passes itself as the callback, so results come back through onDataReady or
      // onLoadFailed and not straight to the caller.
      fetchers.get(currentIndex).loadData(priority, this);
    }

    @Override
    public void cleanup() {
      if (exceptions != null) {
        pool.release(exceptions);
      }
      // Clearing the field makes a later loadData borrow a fresh list instead of one already
      // handed back to the pool.
      exceptions = null;
      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cleanup();
      }
    }

    public final void tryNext() {
      // After cancel, no further fetcher starts and the callback is not told.
      if (isCancelled) {
        return;
      }
      // With three fetchers, a miss at index 0 starts index 1 and a miss at index 1 starts index
      // 2, while a miss at index 2 reports failure.
      if (currentIndex < fetchers.size() - 1) {
        currentIndex++;
        loadData(priority, callback);
      } else {
        Preconditions.checkNotNull(exceptions);
        // A copy is passed because cleanup releases the original list to the pool.
        callback.onLoadFailed(new LoadException("Fetch failed", new ArrayList<>(exceptions)));
      }
    }

    @Override
    public void cancel() {
      isCancelled = true;
      for (DataFetcher<Data> fetcher : fetchers) {
        fetcher.cancel();
      }
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      // The first fetcher stands for all of them in source and class.
      return fetchers.get(0).getDataSource();
    }

    @Override
    @NonNull
    public Class<Data> getDataClass() {
      return fetchers.get(0).getDataClass();
    }

    @Override
    public void onDataReady(@Nullable Data data) {
      // A null result counts as a miss: the next fetcher is tried, but no exception is recorded.
      if (data != null) {
        callback.onDataReady(data);
      } else {
        tryNext();
      }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
      // The list is null before loadData and after cleanup, so a failure arriving then trips the
      // check.
      Preconditions.checkNotNull(exceptions).add(e);
      tryNext();
    }
  }
}
