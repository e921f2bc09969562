// Stand-in for AdColony's message handler.
package ads.webview.overlay;

public interface ResultHandler {
    void handle(AdCommand command);
}
