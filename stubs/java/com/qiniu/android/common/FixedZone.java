package com.qiniu.android.common;

/** Part of the upload client replacement (no served Qiniu version fits): a named, fixed region. */
public class FixedZone extends Zone {
    public static final Zone zone2 = new FixedZone("z2");

    private final String region;

    public FixedZone(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
