// Stand-in for RxAndroid 1's AndroidSchedulers.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    /**
     * The main-thread scheduler: work is posted to the main Looper.
     */
    public static Scheduler mainThread() {
        return Schedulers.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
