// Stand-in for AndFix (com.alipay.euler.andfix), which is not served: only the members this app calls.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.IOException;

/**
 * Hot patching is not rebuilt: no patch is ever applied to the running code, so every call does
 * nothing.
 */
public class PatchManager {

    public PatchManager(Context context) {
    }

    /** @param appVersion the app version the patches are for */
    public void init(String appVersion) {
    }

    /** Applies the patches added before. */
    public void loadPatch() {
    }

    /** @param path a patch file to add and apply */
    public void addPatch(String path) throws IOException {
    }
}
