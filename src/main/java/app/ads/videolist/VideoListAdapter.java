/*
 * Shows VideoItem entries as cards from the same video_item layout, with a larger thumbnail and up
 * to five description lines. A tap on a card's container or thumbnail, at any position, goes to
 * the host ReleasesFragment's onStartClicked, so items here do not open individual videos.
 */
package app.ads.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free.videotube.playtube.videoder.video.downloader.R;

import app.model.VideoItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.search.ReleasesFragment;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, which getItemCount reports as zero items.
     */
    public List<VideoItem> videos;
    public ReleasesFragment host;

    public VideoListAdapter(ReleasesFragment host, List<VideoItem> videos) {
        this.videos = videos;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        // The cast holds because onCreateViewHolder builds only VideoCardViewHolder.
        VideoCardViewHolder videoHolder = (VideoCardViewHolder) holder;
        videoHolder.title.setText(video.title);
        videoHolder.description.setText(video.description);
        videoHolder.description.setMaxLines(5);

        // The cast needs the thumbnail's parent in video_item to be a LinearLayout; the existing
        // params object is changed in place to 250 wide by 300 tall.
        LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) videoHolder.thumbnail.getLayoutParams();
        params.height = 300;
        params.width = 250;
        RequestCreator request = Picasso.get()
                .load(video.imageUrl);
        // Decodes to 200 by 300 pixels and crops the center to fill, so a 2:3 bitmap is then shown
        // in the 250 by 300 view.
        request.resize(200, 300);
        request.centerCrop();
        request.into(videoHolder.thumbnail, null);

        // The listeners ignore the item, so a recycled holder keeps no per-item state.
        videoHolder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onStartClicked();
            }
        });
        videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onStartClicked();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
            // Inflated unattached, because RecyclerView adds the row to parent itself.
            v = inflater.inflate(R.layout.video_item, parent, false);
        RecyclerView.ViewHolder vh = new VideoCardViewHolder(v);
        return vh;
    }

    public class VideoCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView description;
        public RelativeLayout videoView;

        public VideoCardViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.video_thumbnail);
            title = (TextView) v.findViewById(R.id.video_title);
            description = (TextView) v.findViewById(R.id.video_description);
            videoView = (RelativeLayout) v.findViewById(R.id.video_view);
        }
    }
}
