package ads.adid.executors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PairProvider implements Provider {

    /**
     * Fields are public and final, set once by the constructor.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<TimeSource> valueProvider;

    public PairProvider(Provider<Executor> executorProvider, Provider<TimeSource> value) {
        this.executorProvider = executorProvider;
        this.valueProvider = value;
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call, so every returned Pair2 may hold fresh
        // instances, executor first.
        return new Pair2(executorProvider.get(), valueProvider.get());
    }
}
