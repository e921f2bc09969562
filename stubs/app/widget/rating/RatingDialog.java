// Stand-in for the app-rating library's dialog (not served): stars with a label per star, a text,
// and buttons whose answer goes to the target fragment.
package app.widget.rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.widget.rating.listener.RatingDialogListener;

import java.util.List;

public final class RatingDialog {
    public final AlertDialog dialog;
    public final RatingBar stars;
    public Fragment targetFragment;
    public int requestCode;

    public RatingDialog(Activity activity, final Builder builder) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(builder.text);
        final TextView label = new TextView(activity);
        stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                label.setText(builder.items != null && rating >= 1 ? builder.items.get((int) rating - 1) : "");
            }
        });
        stars.setRating(builder.stars);
        content.addView(text);
        content.addView(stars, new LinearLayout.LayoutParams(-2, -2));
        content.addView(label);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(builder.titleRes)
                .setView(content)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The comment is always empty here; the library passes the text typed into
                        // its comment box.
                        listener().onRatingSelected((int) stars.getRating(), "");
                    }
                });
        // No neutral button is built, so onRatingNeutral never fires here; the library's dialog
        // can show one.
        if (builder.negativeRes != 0) {
            dialogBuilder.setNegativeButton(builder.negativeRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener().onRatingNegative();
                }
            });
        }
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(builder.dismissable);
    }

    RatingDialogListener listener() {
        return (RatingDialogListener) targetFragment;
    }

    public void setListener(Fragment fragment, int requestCode) {
        this.targetFragment = fragment;
        this.requestCode = requestCode;
    }

    public void show() {
        dialog.show();
    }

    public static final class Builder {
        int stars;
        int negativeRes;
        int titleRes;
        int positiveRes;
        String text;
        boolean cancelable = true;
        boolean dismissable = true;
        List<String> items;

        public Builder setStars(int stars) {
            this.stars = stars;
            return this;
        }

        public Builder setNegativeText(int res) {
            negativeRes = res;
            return this;
        }

        public Builder setTitleRes(int res) {
            titleRes = res;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositiveRes(int res) {
            positiveRes = res;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissable(boolean dismissable) {
            this.dismissable = dismissable;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public RatingDialog create(Activity activity) {
            return new RatingDialog(activity, this);
        }
    }
}
