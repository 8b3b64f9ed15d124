/*
 * Loads bitmaps off the main thread and delivers every listener callback on the main looper
 * through mainHandler. Each load hops to the executor, which posts onLoadingStarted and looks up a
 * key from buildKey in memoryCache. A cache hit is delivered at once; otherwise the load joins an
 * existing holder in inFlightRequests or finishedRequests. If neither holds one, a new
 * FetchRequest is created, its holder is tracked and it is queued on loader. onLoadSuccess and
 * onLoadFailed move the holder into finishedRequests. putFinished then fans the result out to
 * every container after cacheClearDelay.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {

    /**
     * A cached pool creates threads on demand, so concurrent loads do not wait behind each other
     * before reaching the cache and maps.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Milliseconds a finished request stays in finishedRequests so late callers can join it.
     */
    public int cacheClearDelay = 50;

    /**
     * Keyed by the cache key, holding a holder from the moment its request is created until
     * success or failure removes it.
     */
    public final Map<String, LoadHolder> inFlightRequests =
            Collections.synchronizedMap(new HashMap<String, LoadHolder>());

    public final Map<String, LoadHolder> finishedRequests =
            Collections.synchronizedMap(new HashMap<String, LoadHolder>());

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public final ImageCache memoryCache;


    public final FetchQueue loader;


    public BitmapLoader(FetchQueue queue, ImageCache imageCache) {
        loader = queue;
        // A null cache argument falls back to a BitmapSource.
        memoryCache = imageCache == null ? new BitmapSource() : imageCache;
    }


    public void load(String requestUrl, ImageListener listener) {
        load(requestUrl, listener, 0, 0);
    }


    public void load(String requestUrl, ImageListener listener,
                     int maxWidth, int maxHeight) {
        load(requestUrl, listener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }


    public void load(final String requestUrl, final ImageListener listener,
                     final int maxWidth, final int maxHeight, final ImageView.ScaleType scaleType) {
    	
    	executor.execute(new Runnable() {
			
			@Override
			public void run() {
				loadInBackground(requestUrl, listener, maxWidth, maxHeight, scaleType);
			}
		});
    }

    public final void loadInBackground(String requestUrl, final ImageListener listener,
                      int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // Posted before any lookup, so on the main queue onLoadingStarted always runs ahead of the
        // completion posted later by this same call.
        mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				listener.onLoadingStarted();
			}
		});
        final String cacheKey = buildKey(requestUrl, maxWidth, maxHeight, scaleType);
        // Try to look up the request in the cache of remote images.
        Bitmap cachedBitmap = memoryCache.get(cacheKey);
        if (cachedBitmap != null) {
        	// Cache-hit containers carry no key and no listener, and are never added to a holder.
        	final ImageContainer imageContainer = new ImageContainer(cachedBitmap, requestUrl, null, null);
            mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					listener.onLoadComplete(imageContainer, true);
		            // In the shown code, onCleared is only called on this cache-hit path, right
		            // after the immediate completion.
		            listener.onCleared();
				}
			});
            return;
        }

        ImageContainer imageContainer = new ImageContainer(null, requestUrl, cacheKey, listener);

        // Check to see if a request is already in-flight.
        LoadHolder existingRequest = inFlightRequests.get(cacheKey);
        if (existingRequest == null) {
            // Joining a holder that has already finished still works until its delayed delivery
            // removes it, because that delivery walks every container including late ones.
            existingRequest = finishedRequests.get(cacheKey);
        }

        if (existingRequest != null) {
            existingRequest.addContainer(imageContainer);
            return;
        }

        // The request is not already in flight. Create the new request and
        // track it.
        FetchRequest<Bitmap> newRequest =
        		createFetcher(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

        // Tracked before the queue gets it, so a fetch that ends at once finds its holder.
        inFlightRequests.put(cacheKey, new LoadHolder(newRequest, imageContainer));
        loader.add(newRequest);
    }

    public void onLoadSuccess(final String requestUrl, final LoadResponse<Bitmap> response) {
        // The incoming key is used for the cache and for both maps. Only a key equal to the one
        // loadInBackground built finds the holder; any other key leaves the cache entry stored but
        // nobody notified.
        memoryCache.put(requestUrl, response.result);

        // Remove the request from the list of in-flight requests.
        LoadHolder request = inFlightRequests.remove(requestUrl);
        // A missing holder, for instance one already handled, means the bitmap is only cached and
        // no listener hears about it.
        if (request != null) {
            // Update the response bitmap.
            request.bitmap = response.result;

            // Store the response
            request.setResponse(response);
            // The holder keeps its bitmap and response while it sits in finishedRequests.
            putFinished(requestUrl, request);
        }
    }

    /**
     * Removal runs on the main thread cacheClearDelay ms later, 50 ms by default.
     * Each container of the holder then gets the bitmap or the error, late joiners included.
     */
    public final void putFinished(String requestUrl, LoadHolder request){
        finishedRequests.put(requestUrl, request);

        // Schedule the clearing of the finished request to run.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishedRequests.remove(requestUrl);
                for (ImageContainer container : request.containers) {
                    // A set error takes precedence, so those containers get onErrorResponse and
                    // never a bitmap.
                    if (request.error != null) {
                        container.listener.onErrorResponse(request.error);
                    } else {
                        container.bitmap = request.bitmap;
                        container.listener.onLoadComplete(container, false);
                    }
                }
            }
        }, cacheClearDelay);
    }

    public void onLoadFailed(String requestUrl, final LoadResponse<Bitmap> response) {
        LoadHolder loadHolder = inFlightRequests.remove(requestUrl);
        // As in onLoadSuccess, nothing is delivered when no in-flight holder matches the key.
        if ((loadHolder) != null) {
            loadHolder.setError(response.error);
            loadHolder.setResponse(response);
            putFinished(requestUrl, loadHolder);
        }
    }

    public FetchRequest<Bitmap> createFetcher(String requestUrl, int maxWidth, int maxHeight,
                                       ImageView.ScaleType scaleType, final String cacheKey) {
    	// RGB_565 decodes at two bytes per pixel with no alpha channel. The callback is bound to
    	// cacheKey so results come back under the same key.
    	return new BitmapFetchRequest(requestUrl, new FetchCallback(this, cacheKey),
                maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565);
    }

    public final String buildKey(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        String keyFromCache = memoryCache.buildKey(requestUrl, maxWidth, maxHeight, scaleType);
        // A null or empty key from the cache makes the loader use its own format.
        if(!TextUtils.isEmpty(keyFromCache)){
            return keyFromCache;
        }
        // For example, a.png at 100 by 200 with a scale type ordinal of 3 gives
        // #W100#H200#S3a.png; the capacity hint only sizes the builder.
        return new StringBuilder(requestUrl.length() + 12)
                .append("#W").append(maxWidth)
                .append("#H").append(maxHeight)
                .append("#S").append(scaleType.ordinal())
                .append(requestUrl).toString();
        
    }


    /**
     * loadInBackground posts these callbacks to the main thread.
     */
    public static interface ImageListener extends LoadResponse.ErrorListener<Bitmap> {

        void onLoadingStarted();


        /**
         * isImmediate is true on the cache-hit path and false when putFinished delivers.
         */
        void onLoadComplete(final ImageContainer response, boolean isImmediate);

        void onCleared();

    }

    /**
     * Bitmap cache consulted before a new request is created.
     */
    public static interface ImageCache {

        public abstract Bitmap get(String key);


        public abstract void put(String requestUrl, Bitmap bitmap);


        String buildKey(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType);
    }

    /**
     * The bitmap stays null until a cache hit or putFinished fills it.
     */
    public class ImageContainer {

        public Bitmap bitmap;

        public final ImageListener listener;


        public final String requestUrl;


        public final String requestKey;

        public ImageContainer(Bitmap bitmap, String requestUrl,
                              String requestKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.requestKey = requestKey;
            this.listener = listener;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * Groups every container waiting on one request. The first container comes from the
     * constructor, and a null error after completion means success.
     */
    static class LoadHolder {

		public final FetchRequest<?> request;

        

		public Bitmap bitmap;
		public LoadResponse<Bitmap> response;
        /**
         * A synchronized list, because containers are added from executor threads while delivery
         * reads them on the main thread.
         */
        public final List<ImageContainer> containers = Collections.synchronizedList(new ArrayList<ImageContainer>());
        public LoadError error;


		public LoadHolder(FetchRequest<?> request, ImageContainer container) {
			this.request = request;
			containers.add(container);
		}



		public LoadResponse<Bitmap> getResponse() {
			return response;
		}

        public void setError(LoadError error) {
            this.error = error;
        }

        public LoadError getError() {
            return error;
        }

		public void setResponse(LoadResponse<Bitmap> response) {
			this.response = response;
		}



        public void addContainer(ImageContainer container) {
            containers.add(container);
        }



    }


}
