/*
 * Creates the RxJava single, computation, IO, trampoline and new-thread schedulers once in a
 * static initializer. Each scheduler except trampoline is built through a holder class, so its
 * instance is constructed only when its Callable is called. The RxJavaPlugins init methods call
 * those Callables and may substitute hooked instances. The public getters pass the stored
 * scheduler through RxJavaPlugins again so that runtime hooks also apply; only computation and IO
 * have getters.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * A utility class that provides access to standard Scheduler instances.
 */
public final class Schedulers {

    static final Scheduler computationScheduler;

    static final Scheduler ioScheduler;

    static final Scheduler singleScheduler;

    public static Scheduler getComputationScheduler() {
        // Passing through onComputationScheduler lets a hook installed after startup replace the
        // scheduler on each call.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler getIoScheduler() {
        // Same hook pass-through as above, for the IO scheduler.
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the scheduler, only on
     * first access to instance.
     */
    static final class ComputationHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class IoHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class SingleHolder {
        static final Scheduler instance = new SingleScheduler();
    }

    /**
     * Defers holder access until RxJavaPlugins invokes call during initialization.
     */
    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    static {
        // These finals are assigned here. The block can also assign newThreadScheduler and
        // trampolineScheduler, which are declared further down, because Java allows assigning a
        // later-declared final by its simple name.
        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());

        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());

        ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());

        // Trampoline comes straight from TrampolineScheduler with no RxJavaPlugins init hook.
        trampolineScheduler = TrampolineScheduler.instance();

        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }

    /**
     * Lazily creates the new-thread scheduler the same way as the other holders.
     */
    static final class NewThreadHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    /**
     * A Scheduler instance that creates a new Thread for each work.
     */
    static final Scheduler newThreadScheduler;

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.instance;
        }
    }
    /**
     * A Trampolining Scheduler.
     */
    static final Scheduler trampolineScheduler;

}
