/*
 * Shows a list of VideoItem entries in a RecyclerView and opens a detail page when one is tapped.
 * Each row is inflated from video_item and filled with a title, a description and a thumbnail
 * loaded by Picasso. Taps on the thumbnail or on the row container go to openVideo, which swaps a
 * VideoDetailFragment into the host activity's fragmentContainer.
 */
package app.ads.videolist;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free.videotube.playtube.videoder.video.downloader.R;

import app.model.VideoItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.search.VideoDetailFragment;

import java.util.List;

public class LoadingVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position on every bind and count query; it may be null, which getItemCount treats as
     * an empty list.
     */
    public List<VideoItem> videos;
    /**
     * The activity whose support FragmentManager openVideo uses to show the detail page.
     */
    public FragmentActivity host;

    public LoadingVideoAdapter(FragmentActivity host, List<VideoItem> videos) {
        this.videos = videos;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get type 0 and real videos get type 1; a null list would throw here, but
        // getItemCount then reports zero, so no position is requested.
        VideoItem video = videos.get(position);
        return video != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VideoItemViewHolder) {
            // Final so the listeners below can capture it; each bind captures this position's
            // item, so a recycled holder opens its new video.
            final VideoItem video = videos.get(position);
            VideoItemViewHolder videoHolder = (VideoItemViewHolder) holder;
            videoHolder.title.setText(video.title);
            videoHolder.description.setText(video.description);


            RequestCreator request = Picasso.get()
                    .load(video.imageUrl);
            // Picasso decodes the image to 123 by 70 pixels, and centerCrop scales it to fill that
            // box and trims the overflow; centerCrop needs this size set first.
            request.resize(123, 70);
            request.centerCrop();
            // With a null callback, success or failure of the load is not reported back.
            request.into(videoHolder.thumbnail, null);
            videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo(video);
                }
            });

            // Tapping anywhere on the row opens the same video as tapping the thumbnail.
            videoHolder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo(video);
                }
            });
        } else {
            ((LoadingViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Replaces whatever fragment sits in fragmentContainer with the detail page for this video,
     * tagged videoFragment.
     */
    public final void openVideo(VideoItem video) {
        VideoDetailFragment page = VideoDetailFragment.newInstance(video);

        FragmentTransaction fragmentTransaction = host.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, page, "videoFragment");
        // An unnamed back-stack entry lets Back undo the replace and return to the list.
        fragmentTransaction.addToBackStack((String)null);
        fragmentTransaction.commit();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        // attachToRoot is false because RecyclerView attaches row views itself; parent is still
        // passed so the layout's params resolve against it.
        v = inflater.inflate(R.layout.video_item, parent, false);
        RecyclerView.ViewHolder vh = new VideoItemViewHolder(v);
        return vh;
    }

    /**
     * Finds the four subviews of a video_item row once per inflate, so binding does no lookups.
     */
    public class VideoItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView description;
        public RelativeLayout videoView;

        public VideoItemViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.video_thumbnail);
            title = (TextView) v.findViewById(R.id.video_title);
            description = (TextView) v.findViewById(R.id.video_description);
            videoView = (RelativeLayout) v.findViewById(R.id.video_view);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        protected LoadingViewHolder() {
            super(null);
        }
    }
}
