package com.bribetra.sdk.adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.banner.show.LoadState;
import ads.webview.overlay.ActivityRedirector;
import ads.webview.overlay.AdColorView;
import ads.webview.overlay.AdCommand;
import ads.webview.overlay.AdContainer;
import ads.webview.overlay.AdTextView;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.core.SdkUtils;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    @Test
    public void aZoneWithoutFillIsPassedAndTheNextOneShows() throws Exception {
        // The entry with an empty zone gets no fill, and the next one loads.
        ServedNetwork adColony = new ServedNetwork(sdk, "{\"n\":\"AdColony\",\"k\":\"demo-adcolony-app\"}",
                "[{\"n\":\"AdColony\",\"z\":\"\"},{\"n\":\"AdColony\",\"z\":\"demo-zone\"}]");
        adColony.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);
        adColony.showAndClose(AdColonyInterstitialActivity.class);
        // Only the first four events are checked; more may follow the close.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), adColony.events.subList(0, 4));
    }

    private static AdCommand command(String name, String json) throws Exception {
        // Every command carries the container id and session of the container built in the test.
        return new AdCommand(name, new JSONObject(json).put("container_id", 1).put("ad_session_id", "session-1"));
    }

    @Test
    public void theOverlayFollowsItsCommandsAndReportsTouchesAndExposure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRedirector.configure(activity, "demo-adcolony-app");
        AdContainer container = new AdContainer(activity, "session-1");
        container.containerId = 1;
        activity.setContentView(container);
        List<String> messages = new ArrayList<>();
        // Each handler records the message name, container_x and exposure, with -1 for a field
        // that is absent.
        for (String type : List.of("AdContainer.on_touch_began", "AdContainer.on_touch_ended", "AdContainer.on_exposure_change")) {
            SdkUtils.registerHandler(type, message -> messages.add(message.name + " " + message.json.optInt("container_x", -1)
                    + " " + message.json.optDouble("exposure", -1)));
        }

        // org.json reads these unquoted keys and single-quoted strings leniently.
        AdColorView color = container.addColorView(command("ColorView.create", "{id:5,x:10,y:20,width:50,height:60,color:'#ff0000'}"));
        AdTextView text = (AdTextView) container.addTextOrButton(command("TextView.create",
                "{id:6,editable:true,text:'Hi',x:0,y:0,width:100,height:40,font_color:'#ffffff',background_color:''}"));
        // Dispatched by name; the new bounds replace those given at creation.
        SdkUtils.dispatch(command("ColorView.set_bounds", "{id:5,x:30,y:40,width:70,height:80}"));
        SdkUtils.dispatch(command("ColorView.set_visible", "{id:5,visible:true}"));
        FrameLayout.LayoutParams bounds = (FrameLayout.LayoutParams) color.getLayoutParams();
        assertEquals("30 40 70 80", bounds.leftMargin + " " + bounds.topMargin + " " + bounds.width + " " + bounds.height);
        assertEquals(View.VISIBLE, color.getVisibility());
        assertEquals("Hi", text.getText().toString());

        assertTrue(container.removeColorView(command("ColorView.destroy", "{id:5}")));
        // A second destroy of the same id finds nothing and returns false.
        assertFalse(container.removeColorView(command("ColorView.destroy", "{id:5}")));
        assertTrue(container.removeTextView(command("TextView.destroy", "{id:6}")));
        assertFalse(container.removeTextView(command("TextView.destroy", "{id:6}")));
        // Both views are gone, so the container has no children left.
        assertEquals(0, container.getChildCount());

        // A touch at (3, 4) is reported with container_x 3 and no exposure.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 3, 4, 0));
        // The exposure message carries 0.5 and no container_x.
        container.sendExposureChange(0.5f, 1.0);
        assertEquals(List.of("AdContainer.on_touch_began 3 -1.0", "AdContainer.on_touch_ended 3 -1.0",
                "AdContainer.on_exposure_change -1 0.5"), messages);
    }
}
