// Stand-in for XBanner's page transformer names.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
