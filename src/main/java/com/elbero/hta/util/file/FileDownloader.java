/*
 * Downloads a URL into a file on a background AsyncTask, resuming from a ".tmp" file with an HTTP
 * Range request and checking the result against an optional MD5 before copying it to the
 * destination. Callers build a DownloadTask and call start or cancel on the main thread. Tasks
 * whose URLs hash to the same key share one Worker through a static map, and later tasks only add
 * their callbacks to it. A worker leaves the map when it finishes or when every task that joined
 * it has detached, and its callbacks get progress, completion and cancellation events.
 */
package com.elbero.hta.util.file;

import android.os.AsyncTask;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileDownloader {

    /**
     * Maps the MD5 of a URL to the worker running it; start, cancel and onPostExecute all touch it
     * on the main thread.
     */
    static private Map<String, Worker> mWorkers;

    private FileDownloader() {
    }

    static {
        mWorkers = new HashMap<>();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Interrupts and cancels each worker, then forgets them; since a cancelled AsyncTask skips
     * onPostExecute, no success or error callback follows, and onDownloadCancelled is not called
     * here.
     */
    public static void cancelAll() {
        for (Worker worker : mWorkers.values()) {
            worker.cancel(true);
        }
        mWorkers.clear();
    }

    private static class Worker extends AsyncTask<Void, Integer, Boolean> {
        private String key;
        private String url;
        private String dstFile;
        private String tempFile;
        private String checkSum;
        private boolean overwrite;
        /**
         * Counts the tasks that started or joined this worker, minus those that detached; reaching
         * zero stops the download.
         */
        private int submitCount;
        private List<DownloadCallbacks> mCallbacks;

        Worker(DownloadTask task) {
            // A copy-on-write list lets the background thread iterate callbacks for onPostDownload
            // while the main thread adds or removes them.
            mCallbacks = new CopyOnWriteArrayList<>();
            key = task.mTaskKey;
            url = task.mUrl;
            tempFile = task.mTempFile;
            dstFile = task.mDstFile;
            checkSum = task.mCheckSum;
            overwrite = task.mOverwrite;
            if (task.mCallbacks != null) {
                mCallbacks.add(task.mCallbacks);
            }
            submitCount = 1;
        }

        /**
         * A later task with the same key contributes only its callbacks and a count; its file
         * paths, checksum and overwrite flag are ignored.
         */
        void attach(DownloadTask task) {
            if (task != null) {
                if (task.mCallbacks != null) {
                    mCallbacks.add(task.mCallbacks);
                }
                submitCount += 1;
            }
        }

        void detatch(DownloadTask task) {
            if (task != null && task.mCallbacks != null) {
                mCallbacks.remove(task.mCallbacks);
                task.mCallbacks.onDownloadCancelled();
                submitCount -= 1;
            }

            // When no submitter remains, the worker leaves the map before cancel, so a new start
            // for this URL creates a fresh worker.
            if (submitCount == 0) {
                mWorkers.remove(task.mTaskKey);
                cancel(true);
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            HttpURLConnection conn = null;

            InputStream in = null;
            FileOutputStream out = null;

            try {
                File dst = new File(dstFile);
                File parent;

                // The tempFile path is used only for its directory; the temp file itself is named
                // after the destination plus ".tmp" in that directory.
                if (tempFile == null) {
                    parent = dst.getParentFile();
                } else {
                    parent = new File(tempFile).getParentFile();
                }

                if (parent != null) {
                    if (!parent.exists()) {
                        if (!parent.mkdirs()) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }

                long skipLen = 0;
                int lastProgress = 0;


                // An existing destination is kept if overwrite is off and it passes checkSum
                // (always so when no checksum was given), skipping any network work.
                if (dst.exists()) {
                    if (overwrite || !checkSum(dst, checkSum)) {
                        dst.delete();
                    } else {
                        publishProgress(100);
                        return true;
                    }
                }

                File tmp = new File(parent, dst.getName() + ".tmp");

                // A leftover temp file is resumed from its current length unless overwrite asks
                // for a clean start.
                if (tmp.exists()) {
                    if (!overwrite) {
                        skipLen = tmp.length();
                    } else {
                        tmp.delete();
                    }
                }

                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();

                long totalLen = 0;
                // A HEAD request learns the full size before any body is fetched; any status other
                // than 200 fails the download.
                conn.setRequestMethod("HEAD");

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    totalLen = conn.getContentLength();
                    conn.disconnect();
                } else {
                    return false;
                }

                // For example, 250000 bytes already on disk of 1000000 gives 25; with both at
                // zero, NaN casts to 0.
                lastProgress = (int) (skipLen / (double) totalLen * 100);
                publishProgress(lastProgress);

                // Append to a partial temp file, restart an oversized one, or reuse a complete one
                if (totalLen > skipLen) {
                    out = new FileOutputStream(tmp, true);
                } else if (totalLen < skipLen) {
                    skipLen = 0;
                    out = new FileOutputStream(tmp, false);
                } else {
                    // Equal sizes mean the temp file may already be complete: a checksum match
                    // copies it straight to the destination, a mismatch rewrites it.
                    if (!checkSum(tmp, checkSum)) {
                        skipLen = 0;
                        out = new FileOutputStream(tmp, false);
                    } else {
                        boolean result = CopyUtil.copyFile(tmp.getAbsolutePath(), dst.getAbsolutePath(), true);
                        for (DownloadCallbacks callbacks : mCallbacks) {
                            callbacks.onPostDownload();
                        }
                        return result;
                    }
                }

                // A second connection does the actual GET, since the HEAD one was disconnected.
                conn = (HttpURLConnection) url.openConnection();

                // Request only the bytes still missing
                if (skipLen > 0) {
                    // For example, 250000 saved bytes gives "bytes=250000-", asking for everything
                    // from that offset.
                    String range = "bytes=" + skipLen + "-";
                    conn.setRequestProperty("Range", range);
                }

                int rsp = conn.getResponseCode();
                // Any other status, such as a refused range, falls through to the false return at
                // the end.
                if (rsp == HttpURLConnection.HTTP_OK || rsp == HttpURLConnection.HTTP_PARTIAL) {
                    if (rsp == HttpURLConnection.HTTP_OK && skipLen > 0) {
                        // The server sent the whole body, so the partial file is rewritten from the start
                        out.close();
                        out = new FileOutputStream(tmp, false);
                        skipLen = 0;
                    }
                    in = conn.getInputStream();

                    byte[] buffer = new byte[32768];

                    // Reading stops when read returns no bytes; cancellation is checked after each
                    // chunk arrives, and quitting leaves the temp file in place for a later
                    // resume.
                    while (true) {
                        int len = in.read(buffer);
                        if (len > 0) {
                            if (Thread.interrupted() || isCancelled()) {
                                return false;
                            }
                            out.write(buffer, 0, len);
                            skipLen += len;

                            // Progress is published only when the whole percent changes, so
                            // listeners see at most about a hundred updates.
                            int newProgress = (int) (skipLen / (double) totalLen * 100);
                            if (newProgress != lastProgress) {
                                publishProgress(newProgress);
                                lastProgress = newProgress;
                            }
                        } else {
                            break;
                        }
                    }

                    // Only a byte count equal to the HEAD length counts as complete; a checksum
                    // mismatch deletes the temp file so the next attempt starts over, while a
                    // short count keeps it.
                    if (skipLen == totalLen) {
                        out.close();
                        if (!checkSum(tmp, checkSum)) {
                            tmp.delete();
                        } else {
                            boolean result = CopyUtil.copyFile(tmp.getAbsolutePath(), dst.getAbsolutePath(), true);
                            for (DownloadCallbacks callbacks : mCallbacks) {
                                callbacks.onPostDownload();
                            }
                            return result;
                        }
                    }
                }

                return false;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs on every exit path, including the early returns; closing an already
                // closed stream is harmless.
                closeQuietly(out);
                closeQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return false;
        }

        /**
         * A null expected sum counts as a match; otherwise the computed MD5 must equal it exactly
         * as a string, so letter case matters.
         */
        private boolean checkSum(File target, String md5sum) {
            if (md5sum != null) {
                String fileMd5 = null;
                try {
                    fileMd5 = MD5.md5(target);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

                return fileMd5.equals(md5sum);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean checkSum) {
            mWorkers.remove(key);

            if (checkSum) {
                for (DownloadCallbacks callbacks : mCallbacks) {
                    callbacks.onDownloadSuccess();
                }
            } else {
                for (DownloadCallbacks callbacks : mCallbacks) {
                    callbacks.onDownloadErr();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... percent) {
            int progress = percent[0];
            // Negative percentages, which arise when the server reports no content length, are
            // dropped rather than passed to listeners.
            if (progress < 0) {
                return;
            }
            for (DownloadCallbacks callbacks : mCallbacks) {
                callbacks.onProgressUpdate(progress);
            }
        }
    }

    public static class DownloadTask {
        private final String mUrl;
        private final String mDstFile;
        private final String mTempFile;
        private final String mCheckSum;
        private final boolean mOverwrite;
        private final String mTaskKey;
        private final DownloadCallbacks mCallbacks;

        public DownloadTask(String url, String tempFile, String dstFile, String checkSum, DownloadCallbacks callbacks) {
            this(url, tempFile, dstFile, checkSum, false, callbacks);
        }

        public DownloadTask(String url, String tempFile, String dstFile, String checkSum, boolean overwrite, DownloadCallbacks callbacks) {
            mUrl = url;
            mDstFile = dstFile;
            mTempFile = tempFile;
            mCheckSum = checkSum;
            mCallbacks = callbacks;
            mOverwrite = overwrite;
            // The key depends on the URL alone, so two tasks for one URL with different
            // destinations still share a worker.
            mTaskKey = MD5.md5(url);
        }

        /**
         * Joins a running worker for the same key instead of opening a second download, or starts
         * a new one on the shared thread pool.
         */
        public void start() {
            ThreadUtils.checkMainThread();
            Worker worker = mWorkers.get(mTaskKey);
            if (worker != null) {
                worker.attach(this);
            } else {
                worker = new Worker(this);
                mWorkers.put(mTaskKey, worker);
                worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        public void cancel() {
            ThreadUtils.checkMainThread();
            Worker worker = mWorkers.get(mTaskKey);
            if (worker != null) {
                worker.detatch(this);
            } else {
                // With no running worker there is nothing to stop, so only this task's callbacks
                // are told of the cancellation.
                if (mCallbacks != null) {
                    mCallbacks.onDownloadCancelled();
                }
            }
        }
    }

    /**
     * onPostDownload runs on the worker thread after a successful copy; onProgressUpdate (0 to
     * 100), onDownloadSuccess and onDownloadErr arrive on the main thread.
     */
    public interface DownloadCallbacks {
        void onProgressUpdate(int progress);

        void onPostDownload();

        void onDownloadCancelled();

        void onDownloadSuccess();

        void onDownloadErr();
    }
}
