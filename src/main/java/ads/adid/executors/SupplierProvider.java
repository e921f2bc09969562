/*
 * Each get call takes an AdClient from the stored source and wraps it in a new AdClientHolder, so
 * no two callers share a holder.
 */
package ads.adid.executors;

import javax.inject.Provider;

public final class SupplierProvider implements Provider {
    public final InstanceSource<AdClient> supplier;

    public SupplierProvider(InstanceSource<AdClient> provider) {
        this.supplier = provider;
    }

    @Override
    public final Object get() {
        return new AdClientHolder(this.supplier.get());
    }
}
