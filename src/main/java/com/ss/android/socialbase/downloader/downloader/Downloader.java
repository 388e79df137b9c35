/*
 * Keeps one shared downloader, created either lazily from a context or from a builder, and passes
 * the builder and context on to DownloadSetup. getInstance and initOrCover share the same static
 * instance, so whichever runs first decides how it is created.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public class Downloader extends BaseDownloader {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully published instance.
     */
    private static volatile Downloader instance;

    // Registers the default initializer when the class is loaded
    static {
        DownloadSetup.setInitializer(new DownloadInitializer());
        instance = null;
    }


    private Downloader() {
    }

    public Downloader(DownloaderBuilder builder) {
        DownloadSetup.setBuilder(builder);
    }

    public static Downloader getInstance(Context context) {
        if (Downloader.instance == null) {
            synchronized (Downloader.class) {
                // Checked again inside the lock because another thread may have created it while
                // this one waited.
                if (Downloader.instance == null) {
                    DownloadSetup.setContext(context);
                    Downloader.instance = new Downloader();
                }
            }
        }
        return Downloader.instance;
    }

    public synchronized static void init(DownloaderBuilder builder) {
        // Passes false, so an already initialized setup keeps its builder.
        initOrCover(builder, false);
    }

    public synchronized static void initOrCover(DownloaderBuilder builder, boolean isCover) {
        if (builder == null) {
            return;
        }
        if (Downloader.instance == null) {
            Downloader.instance = builder.build();
        } else if (!DownloadSetup.isInitialized()) {
            DownloadSetup.setBuilder(builder);
        } else if (isCover) {
            DownloadSetup.coverBuilder(builder);
        }
    }

    public static DownloadTask with(Context context) {
        return BaseDownloader.with(context);
    }
}
