/*
 * Pairs each markup kind with the cache loader and resource type used to fetch it and the fragment
 * that shows it: MRAID uses a media loader and a web fragment, VAST a metadata loader and a video
 * fragment.
 */
package ads.markup;

import ads.video.player.BaseAdFragment;
import ads.video.player.InterstitialWebFragment;
import ads.video.player.VideoAdFragment;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;
import app.ads.sdk.core.cache.loader.MediaCacheLoader;
import app.cache.loader.VastCacheLoader;

public enum MarkupType {
	MRAID("MRAID", new MediaCacheLoader(), ResourceType.MEDIA) {
		@Override
		public final BaseAdFragment createFragment() {
			return new InterstitialWebFragment();
		}
	},
	VAST("VAST", new VastCacheLoader(), ResourceType.META_DATA) {
		@Override
		public final BaseAdFragment createFragment() {
			return new VideoAdFragment();
		}
	};
	/**
	 * Created once per constant, so every use of a markup type shares the same loader.
	 */
	public CreativeCacheLoader loader;
	public ResourceType queryType;

	private MarkupType(String type, CreativeCacheLoader loader,
			ResourceType queryType) {
		this.loader = loader;
		this.queryType = queryType;
	}

	// Every constant supplies its own implementation.
	public BaseAdFragment createFragment() {
		throw null;
	}
}
