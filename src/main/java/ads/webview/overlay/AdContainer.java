/*
 * Hosts one ad session's overlay as a FrameLayout. It builds child views from JSON commands:
 * color, video, editable text or button, image and web views. Each add method places its view by
 * pixel margins, registers that view's command handlers with SdkUtils, and files the view in a
 * type-specific map and in the shared views map under the command's "id". Remove methods take the
 * id out of both maps and either detach the view or report an error to the host's ad sessions.
 * Touch events and exposure changes become JSON messages that carry containerId, adSessionId and
 * targetId and go out through MessageUtils.
 */
package ads.webview.overlay;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ads.messaging.util.internal.MessageUtils;
import ads.tracking.sdk.library.core.session.BaseViewListener;
import ads.tracking.sdk.library.core.session.ViewListener;
import sdk.core.SdkUtils;

public class AdContainer extends FrameLayout {
    /**
     * Grows in step with commandNames: each add method appends its handlers and then their names
     * in the same order, so for entries added here, element i of this list belongs to element i of
     * commandNames.
     */
    public ArrayList<ResultHandler> commandHandlers = new ArrayList<>();
    /**
     * Compared with a command's "container_id" in matchesSession, and sent as "id" in exposure and
     * touch messages.
     */
    public int containerId;
    public HashMap<Integer, AdVideoView> videoViews = new HashMap<>();
    public HashMap<Integer, AdTextView> textViews = new HashMap<>();
    /**
     * Written into "m_target" of every exposure and touch message this container sends.
     */
    public int targetId;
    public boolean isReady;
    public int nextViewId;
    // true for editable text views, false for buttons and labels
    public HashMap<Integer, Boolean> textViewFlags = new HashMap<>();
    public HashMap<Integer, AdColorView> colorViews = new HashMap<>();
    public VideoView videoView;
    public HashMap<Integer, AdImageView> imageViews = new HashMap<>();
    /**
     * While true, the touch-end cases in onTouchEvent leave host.currentTargetId unchanged.
     */
    public boolean targetLocked;
    public int counter;
    public ViewListener viewListener;
    public boolean hasOverlay;
    public ArrayList<String> commandNames = new ArrayList<>();
    public HashMap<Integer, AdWebView> webViews = new HashMap<>();
    public HashMap<Integer, AdButton> buttons = new HashMap<>();
    public boolean sizeFlag;
    /**
     * Holds every child added by the add methods, keyed by the command's "id", next to its
     * type-specific map. The remove methods drop the id from both.
     */
    public HashMap<Integer, View> views = new HashMap<>();
    public boolean isPaused;
    public float scale = 0.0f;
    public double volume = 0.0d;
    public long timestamp = 0L;
    public Context context;
    public String adSessionId;

    public AdContainer(Context context, String adSessionId) {
        super(context);
        this.context = context;
        this.adSessionId = adSessionId;
        // -16777216 is 0xFF000000 as an ARGB int, which is opaque black.
        setBackgroundColor(-16777216);
    }

    /**
     * Forwards only when a listener is set and the view is non-null. Otherwise the call does
     * nothing.
     */
    public void notifyViewAdded(View view) {
        BaseViewListener viewListener = this.viewListener;
        if (viewListener != null && view != null) {
            viewListener.onViewAdded(view);
        }
    }

    /**
     * Returns true only when both the command's "container_id" equals containerId and its
     * "ad_session_id" equals adSessionId. A command for another container of the same session
     * gives false.
     */
    public boolean matchesSession(AdCommand adCommand) {
        JSONObject json = adCommand.json;
        return SdkUtils.getInt(json, "container_id") == this.containerId && SdkUtils.getString(json, "ad_session_id").equals(this.adSessionId);
    }

    /**
     * Reads position, size and color from the command into a new color view, adds it hidden at
     * those pixel bounds, paints its background, and wires its three ColorView commands before
     * recording it under the command's id.
     */
    public AdColorView addColorView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        AdColorView adColorView = new AdColorView(this.context, adCommand, id, this);
        JSONObject json = adColorView.command.json;
        adColorView.adSessionId = SdkUtils.getString(json, "ad_session_id");
        adColorView.viewX = SdkUtils.getInt(json, "x");
        adColorView.viewY = SdkUtils.getInt(json, "y");
        adColorView.viewWidth = SdkUtils.getInt(json, "width");
        adColorView.viewHeight = SdkUtils.getInt(json, "height");
        adColorView.color = SdkUtils.getString(json, "color");
        // Visibility 4 is View.INVISIBLE, so the view takes its layout space but is added hidden.
        adColorView.setVisibility(4);
        // Width and height are used as raw pixels. The left and top margins put the top-left
        // corner at (x, y), and gravity 0 sets no alignment bits, so the margins alone decide the
        // position.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adColorView.viewWidth, adColorView.viewHeight);
        params.setMargins(adColorView.viewX, adColorView.viewY, 0, 0);
        params.gravity = 0;
        adColorView.container.addView(adColorView, params);
        adColorView.setBackgroundColor(ColorParser.parse(adColorView.color));
        ArrayList<ResultHandler> handlers = adColorView.container.commandHandlers;
        ColorViewBoundsHandler boundsHandler = new ColorViewBoundsHandler(adColorView);
        // Each handler is registered under its command name through SdkUtils and also kept on the
        // container's commandHandlers list.
        SdkUtils.registerHandler("ColorView.set_bounds", boundsHandler);
        handlers.add(boundsHandler);
        ArrayList<ResultHandler> handlers1 = adColorView.container.commandHandlers;
        ColorViewVisibleHandler visibleHandler = new ColorViewVisibleHandler(adColorView);
        SdkUtils.registerHandler("ColorView.set_visible", visibleHandler);
        handlers1.add(visibleHandler);
        ArrayList<ResultHandler> handlers2 = adColorView.container.commandHandlers;
        ColorViewColorHandler colorHandler = new ColorViewColorHandler(adColorView);
        SdkUtils.registerHandler("ColorView.set_color", colorHandler);
        handlers2.add(colorHandler);
        // Names follow the same order as the handlers added above, keeping commandNames
        // index-aligned with commandHandlers.
        adColorView.container.commandNames.add("ColorView.set_bounds");
        adColorView.container.commandNames.add("ColorView.set_visible");
        adColorView.container.commandNames.add("ColorView.set_color");
        // HashMap.put replaces any earlier entry with the same id in both maps.
        this.colorViews.put(id, adColorView);
        this.views.put(id, adColorView);
        return adColorView;
    }

    /**
     * Removes the id from views and colorViews before checking either result. If only one map held
     * it, that entry is still dropped, and the method reports an error and returns false. True
     * means the view was detached from this layout.
     */
    public boolean removeColorView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        View removedView = this.views.remove(Integer.valueOf(id));
        AdColorView removedColorView = this.colorViews.remove(Integer.valueOf(id));
        if (removedView != null && removedColorView != null) {
            removeView(removedColorView);
            return true;
        }
        // The error carries the command name and the id as text; for example, id 7 is sent as "7".
        SdkUtils.getHost().getAdSessions().reportError(adCommand.name, "" + id);
        return false;
    }

    /**
     * Works like removeColorView but pairs views with imageViews. It succeeds only when both maps
     * held the id.
     */
    public boolean removeImageView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        View removedView = this.views.remove(Integer.valueOf(id));
        AdImageView removedImageView = this.imageViews.remove(Integer.valueOf(id));
        if (removedView != null && removedImageView != null) {
            removeView(removedImageView);
            return true;
        }
        SdkUtils.getHost().getAdSessions().reportError(adCommand.name, "" + id);
        return false;
    }

    /**
     * Works like the other remove methods, but also winds down playback before detaching the view.
     */
    public boolean removeVideoView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        View removedView = this.views.remove(Integer.valueOf(id));
        AdVideoView removedVideoView = this.videoViews.remove(Integer.valueOf(id));
        if (removedView != null && removedVideoView != null) {
            // The player is released only if one was created, and stopRequested is set only when a
            // playback handle exists. The executor is shut down in every successful removal, and
            // all three steps happen before removeView.
            boolean hasPlayer = removedVideoView.mediaPlayer != null;
            if (hasPlayer) {
                removedVideoView.releaseMediaPlayer();
            }
            if (removedVideoView.playbackHandle != null) {
                removedVideoView.stopRequested = true;
            }
            removedVideoView.executor.shutdown();
            removeView(removedVideoView);
            return true;
        }
        SdkUtils.getHost().getAdSessions().reportError(adCommand.name, "" + id);
        return false;
    }

    /**
     * Copies layout, timer, progress, file and video-size settings from the command and adds the
     * view hidden. It optionally adds a centered spinner and starts an asynchronous MediaPlayer
     * preparation, then wires the six VideoView commands.
     */
    public AdVideoView addVideoView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        AdVideoView adVideoView = new AdVideoView(this.context, adCommand, id, this);
        JSONObject json = adVideoView.command.json;
        adVideoView.adSessionId = SdkUtils.getString(json, "ad_session_id");
        adVideoView.viewX = SdkUtils.getInt(json, "x");
        adVideoView.viewY = SdkUtils.getInt(json, "y");
        adVideoView.viewWidth = SdkUtils.getInt(json, "width");
        adVideoView.viewHeight = SdkUtils.getInt(json, "height");
        adVideoView.timerEnabled = SdkUtils.getBoolean(json, "enable_timer");
        adVideoView.progressEnabled = SdkUtils.getBoolean(json, "enable_progress");
        adVideoView.filePath = SdkUtils.getString(json, "filepath");
        adVideoView.videoWidth = SdkUtils.getInt(json, "video_width");
        adVideoView.videoHeight = SdkUtils.getInt(json, "video_height");
        // This display scale sizes the progress spinner below.
        adVideoView.density = SdkUtils.getHost().deviceInfo.getDisplayScale();
        StringBuilder builder = MessageUtils.newBuilder("Original video dimensions = ")
                .append(adVideoView.videoWidth).append("x").append(adVideoView.videoHeight);
        LogConfig infoConfig = LogConfig.info;
        String message = builder.toString();
        AdLogger.log(0, infoConfig.level, message, infoConfig.category);
        adVideoView.setVisibility(4);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adVideoView.viewWidth, adVideoView.viewHeight);
        params.setMargins(adVideoView.viewX, adVideoView.viewY, 0, 0);
        params.gravity = 0;
        adVideoView.container.addView(adVideoView, params);
        // The spinner is square and centered (gravity 17 is Gravity.CENTER). Its side is density
        // times 100 pixels, so a scale of 2.0 gives 200 by 200. No spinner is added when
        // SdkUtils.getContext() returns null.
        if (adVideoView.progressEnabled) {
            Context progressContext = SdkUtils.getContext();
            if (progressContext != null) {
                adVideoView.progressBar = new ProgressBar(progressContext);
                int size = (int) (adVideoView.density * 100.0F);
                adVideoView.container.addView(adVideoView.progressBar, new FrameLayout.LayoutParams(size, size, 17));
            }
        }
        adVideoView.mediaPlayer = new MediaPlayer();
        // Reset before prepareAsync. The prepared and error callbacks on adVideoView report the
        // outcome later.
        adVideoView.isPrepared = false;
        try {
            // Any path starting with "http", including "https", is handed to the player as a
            // stream URL and flags isStreaming. Every other string is opened as a local file.
            if (!adVideoView.filePath.startsWith("http")) {
                // The stream stays in a field of the view, and the player reads from its file
                // descriptor.
                adVideoView.inputStream = new FileInputStream(adVideoView.filePath);
                adVideoView.mediaPlayer.setDataSource(adVideoView.inputStream.getFD());
            } else {
                adVideoView.isStreaming = true;
                adVideoView.mediaPlayer.setDataSource(adVideoView.filePath);
            }
            // adVideoView is passed as the error, prepared and completion listener, so it
            // implements all three MediaPlayer callback interfaces. They are attached before
            // prepareAsync, so a callback has a receiver whenever it fires.
            adVideoView.mediaPlayer.setOnErrorListener(adVideoView);
            adVideoView.mediaPlayer.setOnPreparedListener(adVideoView);
            adVideoView.mediaPlayer.setOnCompletionListener(adVideoView);
            adVideoView.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            StringBuilder errorBuilder = MessageUtils.newBuilder("Failed to create/prepare MediaPlayer: ")
                    .append(e.toString());
            LogConfig errorConfig = LogConfig.error;
            String errorMessage = errorBuilder.toString();
            AdLogger.log(0, errorConfig.level, errorMessage, errorConfig.category);
            adVideoView.onPrepareFailed();
        }
        // Handlers are wired whether or not preparation started successfully.
        ArrayList<ResultHandler> handlers = adVideoView.container.commandHandlers;
        VideoViewPlayHandler playHandler = new VideoViewPlayHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.play", playHandler);
        handlers.add(playHandler);
        ArrayList<ResultHandler> handlers1 = adVideoView.container.commandHandlers;
        VideoViewBoundsHandler boundsHandler = new VideoViewBoundsHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.set_bounds", boundsHandler);
        handlers1.add(boundsHandler);
        ArrayList<ResultHandler> handlers2 = adVideoView.container.commandHandlers;
        VideoViewVisibleHandler visibleHandler = new VideoViewVisibleHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.set_visible", visibleHandler);
        handlers2.add(visibleHandler);
        ArrayList<ResultHandler> handlers3 = adVideoView.container.commandHandlers;
        VideoViewPauseHandler pauseHandler = new VideoViewPauseHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.pause", pauseHandler);
        handlers3.add(pauseHandler);
        ArrayList<ResultHandler> handlers4 = adVideoView.container.commandHandlers;
        VideoViewSeekHandler seekHandler = new VideoViewSeekHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.seek_to_time", seekHandler);
        handlers4.add(seekHandler);
        ArrayList<ResultHandler> handlers5 = adVideoView.container.commandHandlers;
        VideoViewVolumeHandler volumeHandler = new VideoViewVolumeHandler(adVideoView);
        SdkUtils.registerHandler("VideoView.set_volume", volumeHandler);
        handlers5.add(volumeHandler);
        adVideoView.container.commandNames.add("VideoView.play");
        adVideoView.container.commandNames.add("VideoView.set_bounds");
        adVideoView.container.commandNames.add("VideoView.set_visible");
        adVideoView.container.commandNames.add("VideoView.pause");
        adVideoView.container.commandNames.add("VideoView.seek_to_time");
        adVideoView.container.commandNames.add("VideoView.set_volume");
        this.videoViews.put(id, adVideoView);
        this.views.put(id, adVideoView);
        return adVideoView;
    }

    /**
     * Uses textViewFlags to choose between textViews and buttons, then succeeds only when both
     * views and the chosen map held the id. The flag is removed in every case.
     */
    public boolean removeTextView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        View removedView = this.views.remove(Integer.valueOf(id));
        // Boolean.TRUE.equals treats a missing flag (null) like false, so an unknown id is looked
        // up in buttons.
        TextView removedTextView = Boolean.TRUE.equals(this.textViewFlags.remove(Integer.valueOf(id))) ? this.textViews.remove(Integer.valueOf(id)) : this.buttons.remove(Integer.valueOf(id));
        if (removedView != null && removedTextView != null) {
            removeView(removedTextView);
            return true;
        }
        SdkUtils.getHost().getAdSessions().reportError(adCommand.name, "" + id);
        return false;
    }

    /**
     * Chooses the view by two command flags. "editable" builds an AdTextView here with full
     * styling and ten TextView handlers; otherwise "button" picks the device-default button style;
     * otherwise a plain AdButton is made. Buttons are configured by their own init.
     */
    public View addTextOrButton(AdCommand adCommand) {
        JSONObject json = adCommand.json;
        int id = SdkUtils.getInt(json, "id");
        if (SdkUtils.getBoolean(json, "editable")) {
            AdTextView adTextView = new AdTextView(this.context, adCommand, id, this);
            JSONObject textJson = adTextView.command.json;
            adTextView.adSessionId = SdkUtils.getString(textJson, "ad_session_id");
            adTextView.viewX = SdkUtils.getInt(textJson, "x");
            adTextView.viewY = SdkUtils.getInt(textJson, "y");
            adTextView.viewWidth = SdkUtils.getInt(textJson, "width");
            adTextView.viewHeight = SdkUtils.getInt(textJson, "height");
            adTextView.fontFamily = SdkUtils.getInt(textJson, "font_family");
            adTextView.fontStyle = SdkUtils.getInt(textJson, "font_style");
            adTextView.fontSize = SdkUtils.getInt(textJson, "font_size");
            adTextView.backgroundColor = SdkUtils.getString(textJson, "background_color");
            adTextView.fontColor = SdkUtils.getString(textJson, "font_color");
            adTextView.text = SdkUtils.getString(textJson, "text");
            adTextView.alignX = SdkUtils.getInt(textJson, "align_x");
            adTextView.alignY = SdkUtils.getInt(textJson, "align_y");
            adTextView.setVisibility(4);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adTextView.viewWidth, adTextView.viewHeight);
            params.setMargins(adTextView.viewX, adTextView.viewY, 0, 0);
            params.gravity = 0;
            adTextView.container.addView(adTextView, params);
            // A font_family outside 0 to 3 matches no case and leaves the view's default typeface.
            switch (adTextView.fontFamily) {
                case 0:
                    adTextView.setTypeface(Typeface.DEFAULT);
                    break;
                case 1:
                    adTextView.setTypeface(Typeface.SERIF);
                    break;
                case 2:
                    adTextView.setTypeface(Typeface.SANS_SERIF);
                    break;
                case 3:
                    adTextView.setTypeface(Typeface.MONOSPACE);
                    break;
            }
            // Style values 0 to 3 are Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC. Each is
            // applied to the typeface chosen above, so the family switch must run first.
            switch (adTextView.fontStyle) {
                case 0:
                    adTextView.setTypeface(adTextView.getTypeface(), 0);
                    break;
                case 1:
                    adTextView.setTypeface(adTextView.getTypeface(), 1);
                    break;
                case 2:
                    adTextView.setTypeface(adTextView.getTypeface(), 2);
                    break;
                case 3:
                    adTextView.setTypeface(adTextView.getTypeface(), 3);
                    break;
            }
            adTextView.setText(adTextView.text);
            // TextView.setTextSize(float) reads the value as scaled pixels (sp), unlike the pixel
            // bounds used for layout.
            adTextView.setTextSize(adTextView.fontSize);
            // The horizontal and vertical results of toGravity are combined with a bitwise OR into
            // one gravity value.
            adTextView.setGravity(adTextView.toGravity(true, adTextView.alignX) | adTextView.toGravity(false, adTextView.alignY));
            // An empty string skips the call and keeps the view's default; the font color below
            // follows the same rule.
            if (!adTextView.backgroundColor.equals("")) {
                adTextView.setBackgroundColor(ColorParser.parse(adTextView.backgroundColor));
            }
            if (!adTextView.fontColor.equals("")) {
                adTextView.setTextColor(ColorParser.parse(adTextView.fontColor));
            }
            ArrayList<ResultHandler> handlers = adTextView.container.commandHandlers;
            TextViewVisibleHandler visibleHandler = new TextViewVisibleHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_visible", visibleHandler);
            handlers.add(visibleHandler);
            ArrayList<ResultHandler> handlers1 = adTextView.container.commandHandlers;
            TextViewBoundsHandler boundsHandler = new TextViewBoundsHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_bounds", boundsHandler);
            handlers1.add(boundsHandler);
            ArrayList<ResultHandler> handlers2 = adTextView.container.commandHandlers;
            TextViewFontColorHandler fontColorHandler = new TextViewFontColorHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_font_color", fontColorHandler);
            handlers2.add(fontColorHandler);
            ArrayList<ResultHandler> handlers3 = adTextView.container.commandHandlers;
            TextViewBackgroundColorHandler backgroundColorHandler = new TextViewBackgroundColorHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_background_color", backgroundColorHandler);
            handlers3.add(backgroundColorHandler);
            ArrayList<ResultHandler> handlers4 = adTextView.container.commandHandlers;
            TextViewTypefaceHandler typefaceHandler = new TextViewTypefaceHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_typeface", typefaceHandler);
            handlers4.add(typefaceHandler);
            ArrayList<ResultHandler> handlers5 = adTextView.container.commandHandlers;
            TextViewFontSizeHandler fontSizeHandler = new TextViewFontSizeHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_font_size", fontSizeHandler);
            handlers5.add(fontSizeHandler);
            ArrayList<ResultHandler> handlers6 = adTextView.container.commandHandlers;
            TextViewFontStyleHandler fontStyleHandler = new TextViewFontStyleHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_font_style", fontStyleHandler);
            handlers6.add(fontStyleHandler);
            ArrayList<ResultHandler> handlers7 = adTextView.container.commandHandlers;
            TextViewGetTextHandler getTextHandler = new TextViewGetTextHandler(adTextView);
            SdkUtils.registerHandler("TextView.get_text", getTextHandler);
            handlers7.add(getTextHandler);
            ArrayList<ResultHandler> handlers8 = adTextView.container.commandHandlers;
            TextViewSetTextHandler setTextHandler = new TextViewSetTextHandler(adTextView);
            SdkUtils.registerHandler("TextView.set_text", setTextHandler);
            handlers8.add(setTextHandler);
            ArrayList<ResultHandler> handlers9 = adTextView.container.commandHandlers;
            TextViewAlignHandler alignHandler = new TextViewAlignHandler(adTextView);
            SdkUtils.registerHandler("TextView.align", alignHandler);
            handlers9.add(alignHandler);
            adTextView.container.commandNames.add("TextView.set_visible");
            adTextView.container.commandNames.add("TextView.set_bounds");
            adTextView.container.commandNames.add("TextView.set_font_color");
            adTextView.container.commandNames.add("TextView.set_background_color");
            adTextView.container.commandNames.add("TextView.set_typeface");
            adTextView.container.commandNames.add("TextView.set_font_size");
            adTextView.container.commandNames.add("TextView.set_font_style");
            adTextView.container.commandNames.add("TextView.get_text");
            adTextView.container.commandNames.add("TextView.set_text");
            adTextView.container.commandNames.add("TextView.align");
            this.textViews.put(id, adTextView);
            this.views.put(id, adTextView);
            // True marks an editable text view, so removeTextView will look in textViews for this
            // id.
            this.textViewFlags.put(id, true);
            return adTextView;
        } else if (SdkUtils.getBoolean(json, "button")) {
            AdButton adButton = new AdButton(this.context, android.R.style.Widget_DeviceDefault_Button, adCommand, id, this);
            adButton.init();
            this.buttons.put(id, adButton);
            this.views.put(id, adButton);
            this.textViewFlags.put(id, false);
            return adButton;
        } else {
            AdButton adButton2 = new AdButton(this.context, adCommand, id, this);
            adButton2.init();
            this.buttons.put(id, adButton2);
            this.views.put(id, adButton2);
            this.textViewFlags.put(id, false);
            return adButton2;
        }
    }

    /**
     * Loads the image file, optionally rescales and repositions the view from the drawable's
     * intrinsic size, then adds it hidden, either at fixed pixel bounds or wrapping its content,
     * and wires three ImageView commands.
     */
    public AdImageView addImageView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        AdImageView adImageView = new AdImageView(this.context, adCommand, id, this);
        JSONObject json = adImageView.command.json;
        adImageView.adSessionId = SdkUtils.getString(json, "ad_session_id");
        adImageView.viewX = SdkUtils.getInt(json, "x");
        adImageView.viewY = SdkUtils.getInt(json, "y");
        adImageView.viewWidth = SdkUtils.getInt(json, "width");
        adImageView.viewHeight = SdkUtils.getInt(json, "height");
        adImageView.filePath = SdkUtils.getString(json, "filepath");
        adImageView.dpiScaling = SdkUtils.getBoolean(json, "dpi");
        adImageView.invertY = SdkUtils.getBoolean(json, "invert_y");
        adImageView.wrapContent = SdkUtils.getBoolean(json, "wrap_content");
        // The image must be set before the dpi branch, which reads the drawable's intrinsic width
        // and height.
        adImageView.setImageURI(Uri.fromFile(new File(adImageView.filePath)));
        if (adImageView.dpiScaling) {
            // scale to the display density and place the view left of x
            float displayScale = SdkUtils.getHost().getDeviceInfo().getDisplayScale();
            // The ratio keeps the image's aspect while matching height to height times display
            // scale. Example: height 50, scale 2.0 and intrinsic 300x200 give ratio 0.5, height
            // 100 and width 150. x then moves left by 150, and y moves down by 100 with invert_y
            // or up by 100 without it.
            float ratio = adImageView.viewHeight * displayScale / adImageView.getDrawable().getIntrinsicHeight();
            adImageView.viewHeight = (int) (adImageView.getDrawable().getIntrinsicHeight() * ratio);
            adImageView.viewWidth = (int) (adImageView.getDrawable().getIntrinsicWidth() * ratio);
            adImageView.viewX -= adImageView.viewWidth;
            adImageView.viewY = adImageView.invertY ? adImageView.viewY + adImageView.viewHeight
                    : adImageView.viewY - adImageView.viewHeight;
        }
        adImageView.setVisibility(4);
        FrameLayout.LayoutParams params;
        // -2 is LayoutParams.WRAP_CONTENT, so the view sizes to its image and the computed width
        // and height are ignored. The x and y margins still apply.
        if (adImageView.wrapContent) {
            params = new FrameLayout.LayoutParams(-2, -2);
        } else {
            params = new FrameLayout.LayoutParams(adImageView.viewWidth, adImageView.viewHeight);
        }
        params.setMargins(adImageView.viewX, adImageView.viewY, 0, 0);
        params.gravity = 0;
        adImageView.container.addView(adImageView, params);
        ArrayList<ResultHandler> handlers = adImageView.container.commandHandlers;
        ImageViewVisibleHandler visibleHandler = new ImageViewVisibleHandler(adImageView);
        SdkUtils.registerHandler("ImageView.set_visible", visibleHandler);
        handlers.add(visibleHandler);
        ArrayList<ResultHandler> handlers1 = adImageView.container.commandHandlers;
        ImageViewBoundsHandler boundsHandler = new ImageViewBoundsHandler(adImageView);
        SdkUtils.registerHandler("ImageView.set_bounds", boundsHandler);
        handlers1.add(boundsHandler);
        ArrayList<ResultHandler> handlers2 = adImageView.container.commandHandlers;
        ImageViewImageHandler imageHandler = new ImageViewImageHandler(adImageView);
        SdkUtils.registerHandler("ImageView.set_image", imageHandler);
        handlers2.add(imageHandler);
        adImageView.container.commandNames.add("ImageView.set_visible");
        adImageView.container.commandNames.add("ImageView.set_bounds");
        adImageView.container.commandNames.add("ImageView.set_image");
        this.imageViews.put(id, adImageView);
        this.views.put(id, adImageView);
        return adImageView;
    }

    /**
     * Either reuses a prebuilt module web view or creates a new one, records it under the
     * command's id, and replies with its moduleId.
     */
    public AdWebView addWebView(AdCommand adCommand) {
        JSONObject json = adCommand.json;
        int id = SdkUtils.getInt(json, "id");
        boolean isModule = SdkUtils.getBoolean(json, "is_module");
        AppLifecycleHost host = SdkUtils.getHost();
        AdWebView adWebView;
        if (isModule) {
            // A module_id missing from host.modules is logged and returns null. In that case
            // nothing is stored and no reply is sent.
            adWebView = host.modules.get(SdkUtils.getInt(json, "module_id"));
            if (adWebView == null) {
                StringBuilder builder = new StringBuilder().append("Module WebView created with invalid id");
                LogConfig errorConfig = LogConfig.error;
                String message = builder.toString();
                AdLogger.log(0, errorConfig.level, message, errorConfig.category);
                return null;
            }
            // The module view is attached to this container under the command's id and then
            // reloaded.
            adWebView.attach(adCommand, id, -1, this);
            adWebView.reload();
        } else {
            // A new view gets the session manager's bridge.
            adWebView = new AdWebView(this.context, adCommand, id, host.getSessionManager().getBridge(), this);
        }
        this.webViews.put(id, adWebView);
        this.views.put(id, adWebView);
        // The reply tells the sender which moduleId the view uses. Both branches send it once the
        // view is stored.
        JSONObject replyJson = new JSONObject();
        SdkUtils.putInt(replyJson, "module_id", adWebView.moduleId);
        adCommand.reply(replyJson).send();
        return adWebView;
    }

    /**
     * Succeeds only when both webViews and views held the id. The module's session is then removed
     * from the session manager before the view is detached.
     */
    public boolean removeWebView(AdCommand adCommand) {
        int id = SdkUtils.getInt(adCommand.json, "id");
        AppLifecycleHost host = SdkUtils.getHost();
        View removedView = this.views.remove(Integer.valueOf(id));
        AdWebView removedWebView = this.webViews.remove(Integer.valueOf(id));
        if (removedWebView != null && removedView != null) {
            host.getSessionManager().removeSession(removedWebView.moduleId);
            removeView(removedWebView);
            return true;
        }
        host.getAdSessions().reportError(adCommand.name, "" + id);
        return false;
    }

    /**
     * Sends "AdContainer.on_exposure_change" with this container's id and session, the given
     * exposure and volume, and targetId as "m_target".
     */
    public final void sendExposureChange(float exposure, double volume) {
        JSONObject json = new JSONObject();
        SdkUtils.putInt(json, "id", this.containerId);
        SdkUtils.putString(json, "ad_session_id", this.adSessionId);
        SdkUtils.putFloat(json, "exposure", exposure);
        SdkUtils.putDouble(json, "volume", volume);
        int target = this.targetId;
        try {
            // JSONObject.put(String, int) declares JSONException. A failure is logged, and the
            // message is still sent without "m_target".
            json.put("m_target", target);
        } catch (JSONException e) {
            logJsonError(e);
        }
        if (json == null) {
            json = new JSONObject();
        }
        MessageUtils.sendMessage(json, "m_type", "AdContainer.on_exposure_change", json);
    }

    /**
     * Logs a JSON put failure with the internal-error level and category from LogConfig.
     */
    private static void logJsonError(JSONException e) {
        StringBuilder builder = MessageUtils.newBuilder("JSON Error in ADCMessage constructor: ")
                .append(e.toString());
        LogConfig config = LogConfig.internalError;
        String message = builder.toString();
        AdLogger.log(0, config.level, message, config.category);
    }

    /**
     * Returning false never takes events away from child views. Under Android dispatch this
     * container's onTouchEvent sees only events that no child consumed.
     */
    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 (ACTION_MASK) drops the pointer-index bits and leaves the bare action
        // code.
        int action = motionEvent.getAction() & 255;
        // Accepted codes are DOWN 0, UP 1, MOVE 2, CANCEL 3, POINTER_DOWN 5 and POINTER_UP 6. Any
        // other action returns false and is left unconsumed.
        if (action != 0 && action != 1 && action != 3 && action != 2 && action != 5 && action != 6) {
            return false;
        }
        AppLifecycleHost host = SdkUtils.getHost();
        AdSessions adSessions = host.getAdSessions();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        JSONObject json = new JSONObject();
        // view_id -1 and view coordinates equal to container coordinates mark a touch on the
        // container itself, since the event is in its own coordinate space.
        SdkUtils.putInt(json, "view_id", -1);
        SdkUtils.putString(json, "ad_session_id", this.adSessionId);
        SdkUtils.putInt(json, "container_x", x);
        SdkUtils.putInt(json, "container_y", y);
        SdkUtils.putInt(json, "view_x", x);
        SdkUtils.putInt(json, "view_y", y);
        SdkUtils.putInt(json, "id", this.containerId);
        int target;
        int pointerIndex;
        switch (action) {
            case 0:
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_began", json);
                break;
            case 1:
                // On the last finger up, unless targetLocked is set, the host's current target
                // becomes the container id that adSessions stores for this session.
                if (!this.targetLocked) {
                    host.currentTargetId = adSessions.containerIds.get(this.adSessionId);
                }
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_ended", json);
                break;
            case 2:
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_moved", json);
                break;
            case 3:
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_cancelled", json);
                break;
            case 5:
                // The index sits in bits 8 to 15. For example, action 0x0105 gives masked action 5
                // and index (0x0105 & 0xFF00) >> 8 = 1, so the second pointer's coordinates
                // replace the primary ones set above.
                pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                SdkUtils.putInt(json, "container_x", (int) motionEvent.getX(pointerIndex));
                SdkUtils.putInt(json, "container_y", (int) motionEvent.getY(pointerIndex));
                SdkUtils.putInt(json, "view_x", (int) motionEvent.getX(pointerIndex));
                SdkUtils.putInt(json, "view_y", (int) motionEvent.getY(pointerIndex));
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                // An additional finger going down is reported with the same "on_touch_began" type
                // as the first.
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_began", json);
                break;
            case 6:
                // The index is extracted as for POINTER_DOWN. Only this case also adds "x" and
                // "y", and it updates the host target like the UP case.
                pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                SdkUtils.putInt(json, "container_x", (int) motionEvent.getX(pointerIndex));
                SdkUtils.putInt(json, "container_y", (int) motionEvent.getY(pointerIndex));
                SdkUtils.putInt(json, "view_x", (int) motionEvent.getX(pointerIndex));
                SdkUtils.putInt(json, "view_y", (int) motionEvent.getY(pointerIndex));
                SdkUtils.putInt(json, "x", (int) motionEvent.getX(pointerIndex));
                SdkUtils.putInt(json, "y", (int) motionEvent.getY(pointerIndex));
                if (!this.targetLocked) {
                    host.currentTargetId = adSessions.containerIds.get(this.adSessionId);
                }
                target = this.targetId;
                try {
                    json.put("m_target", target);
                } catch (JSONException e) {
                    logJsonError(e);
                }
                if (json == null) {
                    json = new JSONObject();
                }
                MessageUtils.sendMessage(json, "m_type", "AdContainer.on_touch_ended", json);
                break;
        }
        // Returning true for every accepted action consumes the gesture. Under Android dispatch,
        // consuming DOWN is what keeps the later MOVE and UP events arriving here.
        return true;
    }
}
