// Stand-in for Glide's disk cache strategies (the stand-in caches nothing).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    RESOURCE
}
