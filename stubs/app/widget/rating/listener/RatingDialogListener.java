// Stand-in for the app-rating library's dialog listener: the answer given in a RatingDialog.
package app.widget.rating.listener;

public interface RatingDialogListener {
    void onRatingSelected(int stars, String comment);

    void onRatingNeutral();

    void onRatingNegative();
}
