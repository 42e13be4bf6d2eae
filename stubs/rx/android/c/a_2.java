// Stand-in for RxAndroid 1's AndroidSchedulers (shrunk names).
package rx.android.c;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    /**
     * The main-thread scheduler: work is posted to the main Looper.
     */
    public static Scheduler a() {
        return Schedulers.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
