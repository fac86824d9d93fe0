/*
 * Builds an AssetManager reflectively. It creates an instance of the class named by a decoded
 * string through its no-argument constructor, calls a named method on it with the path, and
 * returns that object.
 */
package com.caldevia.siubl.aavfxa.pt.ht.reflect;

import android.content.res.AssetManager;

import com.app.sdk.core.base.util.DebugLog;

/**
 * 资源加载器
 */
public class AssetLoader {
    public static AssetManager getAssetManager(String path) {
		AssetManager result = null;
        final Reflector assets = Reflector.of(DebugLog.decode("", "")).createNoArgs();
		assets.callMethod(DebugLog.decode("", ""), path);
		result = (AssetManager) assets.target;
        return result;
    }
}
