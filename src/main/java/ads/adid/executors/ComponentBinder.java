package ads.adid.executors;

public final class ComponentBinder implements EventListener {

    public final DependencyHolder holder;

    public ComponentBinder(DependencyHolder holder) {
        this.holder = holder;
    }

    // Copies the held value into the event's settings config.
    @Override
    public final void apply(SettingsEvent event) {
        DependencyHolder deps = holder;
        // Reads the provider chain on every event, so a later change to the held value shows up in
        // the next config.
        event.settings.config.value = deps.valueProvider.valueProvider.value;
    }
}
