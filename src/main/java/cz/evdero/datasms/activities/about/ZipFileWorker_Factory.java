/*
 * Creates ZipFileWorker instances from a Context and WorkerParameters given on each call; the
 * factory has no state, so one shared instance serves every caller.
 */
package cz.evdero.datasms.activities.about;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ZipFileWorker_Factory {
  public ZipFileWorker_Factory() {
  }

  /**
   * Both arguments come from the caller at run time, not from providers, and are passed on
   * unchanged.
   */
  public ZipFileWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams);
  }

  public static ZipFileWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZipFileWorker newInstance(Context context, WorkerParameters workerParams) {
    return new ZipFileWorker(context, workerParams);
  }

  private static final class InstanceHolder {
    static final ZipFileWorker_Factory INSTANCE = new ZipFileWorker_Factory();
  }
}
