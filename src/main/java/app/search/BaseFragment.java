/*
 * Gives fragments typed access to their hosting MainActivity.
 */
package app.search;

import com.MainActivity;

public class BaseFragment
        extends androidx.fragment.app.Fragment {
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
