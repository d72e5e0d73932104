package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * Part of the upload client replacement (no served Qiniu version fits): the upload settings.
 * Timeouts are in seconds; concurrentTaskCount caps the uploads running at once. The address
 * comes from the "qiniu.upload.url" setting (see UploadManager), so useHttps and zone only record
 * what was asked.
 */
public final class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;
    public final int concurrentTaskCount;
    public final boolean useHttps;
    public final Zone zone;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        concurrentTaskCount = builder.concurrentTaskCount;
        useHttps = builder.useHttps;
        zone = builder.zone;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private int concurrentTaskCount = 3;
        private boolean useHttps;
        private Zone zone;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
