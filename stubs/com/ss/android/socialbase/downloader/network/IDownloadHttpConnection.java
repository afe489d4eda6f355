// Stand-in for the ad SDK downloader (com.ss.android.socialbase.downloader.network.IDownloadHttpConnection), written from this project's callers.
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface IDownloadHttpConnection {
    InputStream getInputStream() throws IOException;
}
