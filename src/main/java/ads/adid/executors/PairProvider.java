package ads.adid.executors;

import android.util.Pair;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PairProvider implements Provider {

    /**
     * Fields are public and final, set once by the constructor.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<TimeSource> timeSourceProvider;

    public PairProvider(Provider<Executor> executorProvider, Provider<TimeSource> timeSourceProvider) {
        this.executorProvider = executorProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call, so every returned Pair may hold fresh
        // instances, executor first.
        return new Pair(executorProvider.get(), timeSourceProvider.get());
    }
}
