/*
 * Builds a fresh ContextHelper on each get call, wrapping the Context the held provider returns at
 * that time.
 */
package ads.adid.executors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Implements raw Provider, so get returns Object and callers must cast.
 */
public final  class ContextProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextHelper(contextProvider.get());
    }
}
