// Stand-in for Fetch2: settings of a Fetch instance (parallel downloads, retries of a failed download,
// the OkHttp client).
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

public class FetchConfiguration {
    final int concurrentLimit;
    final int autoRetryMaxAttempts;
    final OkHttpClient client;

    private FetchConfiguration(Builder builder) {
        concurrentLimit = builder.concurrentLimit;
        autoRetryMaxAttempts = builder.autoRetryMaxAttempts;
        client = builder.downloader != null ? builder.downloader.getClient() : new OkHttpClient();
    }

    public static class Builder {
        private int concurrentLimit = 1;
        private int autoRetryMaxAttempts;
        private OkHttpDownloader downloader;

        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setAutoRetryMaxAttempts(int attempts) {
            autoRetryMaxAttempts = Math.max(0, attempts);
            return this;
        }

        /** This stand-in watches no network state, so there is nothing to switch on. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
