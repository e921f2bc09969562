/*
 * Dialog click listener whose constructor and click handler both do nothing; the fragment argument
 * is not kept.
 */
package app.search;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(VideoDetailFragment videoDetailFragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


}
