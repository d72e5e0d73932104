package com.huawei.hms.ml.scan;

/**
 * Part of the scanner stand-in (Huawei scan kit is not served): the scan options. The code sets
 * none, so this only carries the builder the code calls.
 */
public class HmsScanAnalyzerOptions {

    HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
