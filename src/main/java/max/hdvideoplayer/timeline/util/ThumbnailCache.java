package max.hdvideoplayer.timeline.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes video thumbnails off the UI thread and keeps them in memory by path, an eighth of the
 * app's memory at most.
 */
public final class ThumbnailCache {
  private final LruCache<String, Bitmap> cache;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public ThumbnailCache(Context context) {
    int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    this.cache = new LruCache<String, Bitmap>(memoryClass * 1024 * 1024 / 8) {
      @Override
      protected int sizeOf(String path, Bitmap bitmap) {
        return bitmap.getByteCount();
      }
    };
  }

  /**
   * Shows the video's thumbnail in imageView. A row recycled for another path before the
   * thumbnail is made keeps the other one.
   */
  public void loadCover(final String path, final ImageView imageView) {
    imageView.setTag(path);
    Bitmap cached = this.cache.get(path);
    if (cached != null) {
      imageView.setImageBitmap(cached);
      return;
    }
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
          return;
        }
        ThumbnailCache.this.cache.put(path, bitmap);
        ThumbnailCache.this.handler.post(new Runnable() {
          @Override
          public void run() {
            if (path.equals(imageView.getTag())) {
              imageView.setImageBitmap(bitmap);
            }
          }
        });
      }
    });
  }
}
