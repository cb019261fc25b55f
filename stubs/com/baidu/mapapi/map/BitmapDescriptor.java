// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An image for a marker, from a drawable or mipmap resource; decoded when first drawn.
 */
public class BitmapDescriptor {

    private final int mResId;
    private Bitmap mBitmap;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /** @return the image, or null when the resource does not decode to a bitmap */
    Bitmap getBitmap(Resources resources) {
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(resources, mResId);
        }
        return mBitmap;
    }

    /** Frees the decoded image; it is decoded again when next drawn. */
    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
