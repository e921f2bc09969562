package app.search;

import com.MainActivity;

/**
 * All fragments here assume their host is MainActivity.
 */
public class BaseFragment
        extends VjrNq1AbGVwHg1oz6zyqFc.R8J9Nluj5y.hgMXwljYyrvX3aRiugqSwYq.RGg4GtDf3W8Z9nu217OF0Wiqre {
    public MainActivity getMainActivity() {
        // The cast fails if the fragment is hosted by another activity.
        return (MainActivity) Q7XFnivB0D7BKaiGWV9CJy0YZNN();
    }
}
