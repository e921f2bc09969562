/*
 * Holds the assets and views of one unified native ad, with every getter and setter synchronized
 * on the instance. Text assets such as headline, body, price and store live in one string map
 * under fixed keys, and the named getters read them back through getAsset. The create overloads
 * build an instance either from an UnifiedNativeAdMapper, unwrapping its wrapped views, or from
 * separate values, and fix the type to 6. reset destroys any web views and clears most of the
 * other references.
 */
package ads.adid.executors;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.collection.SimpleArrayMap;
import app.sdk.platform.lib.common.IObjectWrapper;
import app.sdk.platform.lib.common.ObjectWrapper;
import app.ads.logging.AdLogger;

import java.util.Collections;
import java.util.List;

public final class UnifiedNativeAdData {

    /**
     * The fields are public, so code that reads or writes them directly does not take the instance
     * lock that the accessors use.
     */
    public AdWebView webView;
    public AdWebView secondaryWebView;
    public IObjectWrapper adChoicesOverlay;
    public VideoController videoController;
    public AdSourceInfo adSource;
    public String adapterName;
    public String adapterClassName;
    public int type;
    public List<?> imageBinders;
    public NativeImage icon;
    /**
     * Starts as an immutable empty list, so getImages returns an empty list rather than null until
     * setImages replaces it, and that default list cannot be added to.
     */
    public List<NativeImage> images = Collections.emptyList();
    public Bundle extras;
    public IObjectWrapper adChoicesContent;
    /**
     * Both maps are never replaced, only cleared, so the references returned by getNamedImages and
     * getAssets stay tied to this instance and see later changes.
     */
    public SimpleArrayMap<String, ImageBinderProxy> namedImages = new SimpleArrayMap<>();
    public SimpleArrayMap<String, String> assets = new SimpleArrayMap<>();
    public View adView;
    public View mediaView;
    public double starRating;
    public float mediaAspectRatio;
    public DrawableImage logo;
    public DrawableImage mediaContent;

    public final synchronized AdWebView getWebView(){
        return webView;
    }

    public final synchronized View getMediaView(){
        return mediaView;
    }

    public final synchronized double getStarRating(){
        return starRating;
    }

    public final synchronized void setImages(List<NativeImage> list){
        images = list;
    }

    public final synchronized Bundle getExtras(){
        // Created lazily, so getExtras never returns null; after reset or a create with a null
        // bundle, the first call makes a new empty Bundle.
        if(extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public final synchronized String getStore(){
        return getAsset("store");
    }

    public final synchronized SimpleArrayMap<String, ImageBinderProxy> getNamedImages(){
        return namedImages;
    }

    public final synchronized List<NativeImage> getImages(){
        return images;
    }

    public final synchronized IObjectWrapper getAdChoicesContent(){
        return adChoicesContent;
    }

    public final synchronized List<?> getImageBinders(){
        return imageBinders;
    }

    /**
     * Not synchronized: it reads imageBinders once, so a concurrent setImageBinders or reset
     * cannot make it throw or read a different list.
     */
    public final DrawableImage getFirstImage(){
        List<?> list = imageBinders;
        if(list == null || list.size() == 0){
            return null;
        }
        Object obj = list.get(0);
        // Only the first element is checked, and an element that is not an IBinder gives null
        // rather than a cast failure.
        if(obj instanceof IBinder){
            return ImageBinderProxy.asInterface((IBinder)obj);
        }
        return null;
    }

    public final synchronized String getAdapterClassName(){
        return adapterClassName;
    }

    public final synchronized AdSourceInfo getAdSource(){
        return adSource;
    }

    public final synchronized void setType(int adType){
        type = adType;
    }

    public final synchronized String getHeadline(){
        // The key matches the one written by create, so a headline passed there comes back here.
        return getAsset("headline");
    }

    public final synchronized DrawableImage getMediaContent(){
        return mediaContent;
    }

    public final synchronized IObjectWrapper getAdChoicesOverlay(){
        return adChoicesOverlay;
    }

    public final synchronized String getPrice(){
        return getAsset("price");
    }

    public final synchronized SimpleArrayMap<String, String> getAssets(){
        return assets;
    }

    public final synchronized VideoController getVideoController(){
        return videoController;
    }

    public final synchronized View getAdView(){
        return adView;
    }

    public final synchronized AdWebView getSecondaryWebView(){
        return secondaryWebView;
    }

    public final synchronized String getCallToAction(){
        return getAsset("call_to_action");
    }

    public final synchronized NativeImage getIcon(){
        return icon;
    }

    /**
     * Returns null both for a key never set and for one set to null, because setAsset removes the
     * key in that case. The named getters call this while already holding the lock, which works
     * because Java monitors are reentrant.
     */
    public final synchronized String getAsset(String str){
        return assets.get(str);
    }

    public final synchronized DrawableImage getLogo(){
        return logo;
    }

    public final synchronized int getType(){
        return type;
    }

    public final synchronized float getMediaAspectRatio(){
        return mediaAspectRatio;
    }

    public final synchronized String getAdapterName(){
        return adapterName;
    }

    public final synchronized String getBody(){
        return getAsset("body");
    }

    public final synchronized void setMediaContent(DrawableImage image){
        mediaContent = image;
    }

    public final synchronized void setVideoController(VideoController controller){
        videoController = controller;
    }

    public final synchronized void setSecondaryWebView(AdWebView webView){
        secondaryWebView = webView;
    }

    public final synchronized void setAdSource(AdSourceInfo sourceInfo){
        adSource = sourceInfo;
    }

    public final synchronized void setAdapterName(String adapterId){
        adapterName = adapterId;
    }

    public final synchronized void setImageBinders(List<ImageBinderProxy> list){
        imageBinders = list;
    }

    public final synchronized String getAdvertiser(){
        return getAsset("advertiser");
    }

    public final synchronized void setIcon(NativeImage image){
        icon = image;
    }

    /**
     * Returns null for a null wrapper without calling ObjectWrapper; the target type is inferred
     * from the call site, so a wrong expected type fails only where the result is used.
     */
    public static <T> T unwrap(IObjectWrapper objectWrapper){
        if(objectWrapper == null){
            return null;
        }
        return ObjectWrapper.unwrap(objectWrapper);
    }

    public final synchronized void setMediaView(View view){
        mediaView = view;
    }

    public final synchronized void setStarRating(double rating){
        starRating = rating;
    }

    public final synchronized void setLogo(DrawableImage image){
        logo = image;
    }

    public final synchronized void setAdapterClassName(String adapterId){
        adapterClassName = adapterId;
    }

    public final synchronized void setWebView(AdWebView adWebView){
        webView = adWebView;
    }

    public final synchronized void setAdChoicesOverlay(IObjectWrapper objectWrapper){
        adChoicesOverlay = objectWrapper;
    }

    public final synchronized void setAsset(String key, String adapterClassName){
        // A null value removes the key instead of storing null; for example, setAsset("price",
        // null) after setAsset("price", "1.99") makes getPrice return null and leaves the map one
        // entry smaller.
        if(adapterClassName == null){
            assets.remove(key);
            return;
        }
        assets.put(key, adapterClassName);
    }

    public final synchronized void setNamedImage(String adapterName, ImageBinderProxy binderProxy){
        // As with assets, a null proxy removes the name, so the map never holds null values.
        if(binderProxy == null){
            namedImages.remove(adapterName);
            return;
        }
        namedImages.put(adapterName, binderProxy);
    }

    public final synchronized void setMediaAspectRatio(float aspectRatio){
        mediaAspectRatio = aspectRatio;
    }

    public final synchronized void reset(){
        // Each web view is destroyed before its reference is dropped, because once the field is
        // null this class has no other path left to destroy it.
        if(webView != null){
            webView.destroy();
            webView = null;
        }
        if(secondaryWebView != null){
            secondaryWebView.destroy();
            secondaryWebView = null;
        }
        adChoicesOverlay = null;
        // The maps are cleared in place, not replaced, so map references handed out earlier also
        // see the empty state.
        namedImages.clear();
        assets.clear();
        videoController = null;
        adSource = null;
        adView = null;
        imageBinders = null;
        extras = null;
        mediaView = null;
        adChoicesContent = null;
        logo = null;
        mediaContent = null;
        // type, starRating, mediaAspectRatio, images, icon and adapterName are left unchanged.
        adapterClassName = null;
    }

    public static UnifiedNativeAdData create(UnifiedNativeAdMapper mapper){
        try{
            // keeps the RemoteException handler valid for the mapper calls
            if(false){
                throw (RemoteException) null;
            }
            // unwrap turns the wrapped ad and media views into Views, and a null wrapper gives a
            // null view. The mapper's image list goes to imageBinders, where getFirstImage reads
            // it later.
            return create(mapper.getVideoController(), mapper.getAdSource(), unwrap(mapper.getWrappedAdView()), mapper.getHeadline(), mapper.getImages(), mapper.getBody(), mapper.getExtras(), mapper.getCallToAction(), unwrap(mapper.getWrappedMediaView()), mapper.getAdChoicesContent(), mapper.getStore(), mapper.getPrice(), mapper.getStarRating(), mapper.getLogo(), mapper.getAdvertiser(), mapper.getMediaAspectRatio());
        }catch(RemoteException e){
            // On RemoteException the failure is logged and null is returned, so callers must check
            // for null before using the result.
            AdLogger.error("Failed to get native ad assets from unified ad mapper", e);
            return null;
        }
    }

    public static UnifiedNativeAdData create(VideoController controller, AdSourceInfo sourceInfo, View view, String headline, List images, String body, Bundle bundle, String callToAction, View mediaView, IObjectWrapper adChoicesContent, String store, String price, double starRating, DrawableImage logo, String advertiser, float mediaAspectRatio){
        // Fields are written directly, without the setters' lock, because the instance is not
        // shared until it is returned.
        UnifiedNativeAdData ad = new UnifiedNativeAdData();
        // Every instance built here gets type 6, and getType reports that value until setType
        // changes it.
        ad.type = 6;
        ad.videoController = controller;
        ad.adSource = sourceInfo;
        ad.adView = view;
        // Strings go through setAsset, so a null argument leaves no map entry; with headline
        // "Sale" and body null, getHeadline returns "Sale" and getBody returns null.
        ad.setAsset("headline", headline);
        // The raw list is stored as imageBinders, not as images, so getImages still returns the
        // empty default.
        ad.imageBinders = images;
        ad.setAsset("body", body);
        ad.extras = bundle;
        ad.setAsset("call_to_action", callToAction);
        ad.mediaView = mediaView;
        ad.adChoicesContent = adChoicesContent;
        ad.setAsset("store", store);
        ad.setAsset("price", price);
        ad.starRating = starRating;
        ad.logo = logo;
        ad.setAsset("advertiser", advertiser);
        ad.setMediaAspectRatio(mediaAspectRatio);
        return ad;
    }
}
