package app.webview.viewport;

/**
 * Runs a load request on the thread it is posted to, the main thread.
 */
public final class LoadContentTask implements Runnable {
    public final WebViewLoader loader;
    public final WebViewLoader.LoadRequest request;

    public LoadContentTask(WebViewLoader loader, WebViewLoader.LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        // Runs on whatever thread it is posted to; run itself does not switch threads.
        loader.loadContentInUiThread(request);
    }
}
