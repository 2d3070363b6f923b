/*
 * Caches bitmaps decoded from drawable resources, keyed by resource id, through soft references
 * that the garbage collector can clear under memory pressure. Cleared references arrive on the
 * shared queue, and cleanCahe removes their table entries before each insert and in clearCache.
 * getBitmap returns the cached bitmap while it is still reachable; otherwise it decodes the
 * resource again and stores a fresh reference.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Hashtable;

public class BitmapCache {

    static volatile BitmapCache cache;
    Hashtable bitmapRefs;
    ReferenceQueue queue;

    public static BitmapCache getInstance() {
        if (cache == null) {
            synchronized (BitmapCache.class) {
                if (cache == null) {
                    cache = new BitmapCache();
                }
            }
        }

        return cache;
    }

    public BitmapCache() {
        bitmapRefs = new Hashtable();
        queue = new ReferenceQueue();
    }

    private void addCacheBitmap(Bitmap bitmap, Integer key) {
        cleanCahe();

        BitmapRef ref = new BitmapRef(bitmap, queue, key);

        bitmapRefs.put(key, ref);
    }

    private void cleanCahe() {
        BitmapRef ref = null;

        while ((ref = (BitmapRef) queue.poll()) != null) {
            bitmapRefs.remove(ref._key);
        }
    }

    public void clearCache() {
        cleanCahe();
        bitmapRefs.clear();
        // After every entry is dropped, garbage collection and finalization are requested.
        System.gc();
        System.runFinalization();
    }

    public Bitmap getBitmap(int id, Context c) {
        Bitmap bitmap = null;

        if (bitmapRefs.containsKey(id)) {
            BitmapRef ref = (BitmapRef) bitmapRefs.get(id);
            bitmap = (Bitmap) ref.get();
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(c.getResources(), id);
            addCacheBitmap(bitmap, id);
        }

        return bitmap;
    }

    /**
     * Carries the resource id so an entry polled from the queue can be removed from the table by
     * key.
     */
    class BitmapRef extends SoftReference {
        Integer _key = 0;

        public BitmapRef(Bitmap bmp, ReferenceQueue q, int id) {
            super(bmp, q);
            _key = id;
        }

    }
}
