/*
 * Runs the video area of a call screen. The constructor inflates the call layout into this view,
 * onFinishInflate finds its child views, and initVideo builds a local preview window, a
 * placeholder image and, unless screenRotation is 1, a centred camera view inside renderContainer.
 * startVideo replaces the camera view with the remote renderer and passes the remote surface to
 * SipService, while showLocalPreview passes the local surface with call id -1. stopVideo and
 * removeVideoViews undo those steps. The control panel and bar are hidden by hideHandler 5000 ms
 * after a what-1 message is queued, and touches on renderContainer bring them back.
 * remoteVideoReady, set by the renderer callback on the first remote frame, decides whether the
 * remote view is shown or kept gone.
 */
package com.misato.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.CallingActivity;
import com.misato.activity.CameraListener;
import com.misato.activity.views.CameraView;
import com.misato.util.Logger;
import com.misato.service.SipCallSession;
import com.misato.service.SipService;
import com.misato.util.CameraSizeFinder;

import org.webrtc.videoengine.ViERenderer;

public class CallVideoLayout extends FrameLayout {
	public static final String TAG = "CallVideoLayout";

	View controlPanel;

	LinearLayout controlBar;
    private RelativeLayout infoPanel;
    RelativeLayout localWindowLayout;
	SurfaceView remotePreview;
	private CameraView cameraView;
    SurfaceView localPreview;
    ViewGroup renderContainer;

	private ImageView avatarView;
	private ImageView noVideoIndicator;
	private ImageView optionsButton;
	private ImageView speakerButton;
	private ImageView toggleButton;

	ImageView localPlaceholder;

	private TextView nameText;
	private TextView hintText;
	private TextView retryText;
	private TextView progressText;
	private TextView connectingText;
	private TextView durationText;

	private View headerView;

	private ScaleAnimation enlargeAnimation;
	ScaleAnimation shrinkAnimation;

	Context context;
	CallingActivity activity;

	/**
	 * Set to true only by renderCallback on the first rendered remote frame and never cleared
	 * here, so once frames have arrived the remote view is always shown instead of kept gone.
	 */
	boolean remoteVideoReady = false;

	/**
	 * Cleared by markPreviewStale; the next showLocalPreview(true) then clears the local window in
	 * SipService before setting it again, and sets this back to true.
	 */
	private boolean previewAttached = true;
	/**
	 * Lets showInfoPanel start the pulse animation only once, until hideInfoPanel sets this again.
	 */
	private boolean animationPending = true;

	// Size of the video area
	private int videoHeight;
	/**
	 * Width base for the remote renderer's height and for scaling the camera view in initVideo.
	 */
	int videoWidth;

    /**
     * Hides the video controls when message 1 arrives.
     */
	Handler hideHandler = new Handler() {
		@Override
		public void handleMessage(final Message message) {
			if (message.what == 1) {
				controlPanel.setVisibility(View.INVISIBLE);
				controlBar.setVisibility(View.INVISIBLE);
			}
		}
	};
    /**
     * Acts only on ACTION_DOWN. It returns true for every event, so the whole gesture is consumed
     * by this listener.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				toggleControls(view);
			}
			return true;
		}
	};
    private View.OnClickListener renderClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			toggleRemoteHeight();
		}
	};
    /**
     * Registered for ViERenderer in initVideo when the local renderer is created; surface size
     * changes reshape the local preview.
     */
    private ViERenderer.SurfaceRenderCallback renderCallback = new ViERenderer.SurfaceRenderCallback() {
		@Override
		public void onSurfaceSizeChanged(int width, int height) {
			resizeLocalPreview(width, height);
		}

		@Override
		public void onFirstFrameRendered() {
			remoteVideoReady = true;
		}
	};
    /**
     * Tapping the retry text hides the info panel and re-arms its pulse animation.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideInfoPanel();
		}
	};

	public CallVideoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as root with attach set to true adds the layout's views directly as
		// children of this FrameLayout.
		LayoutInflater.from(context).inflate(R.layout.call_video, this, true);
		this.context = context;
		previewAttached = true;
	}

    // Keeps the local preview in the aspect ratio of the rendered surface
    private void resizeLocalPreview(int width, int height) {
        // The zero checks keep the ratio and the height division from dividing by zero; before
        // initVideo there is no preview. Only the height changes. Example: params 120x160 and
        // surface 640x480 give ratios 0.75 and 1.33, so the height becomes 120*480/640 = 90.
        if (width != 0 && height != 0 && localPreview != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localPreview.getLayoutParams();
            if (params.width * 1.0F / params.height != width * 1.0F / height) {
                params.height = params.width * height / width;
                localPreview.requestLayout();
                localPlaceholder.requestLayout();
            }
        }
    }

    /**
     * Hides the controls if they are shown. Otherwise it shows them and restarts the timer;
     * cancelling first leaves only one pending hide message. isShown is also false when an
     * ancestor is hidden.
     */
    private void toggleControls(View view) {
        if (controlPanel != null && controlPanel.isShown()) {
            controlPanel.setVisibility(View.INVISIBLE);
            controlBar.setVisibility(View.INVISIBLE);
        } else {
            controlPanel.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
            cancelHideTimer();
            hideHandler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    /**
     * Handles three cases. With video and no renderer, it creates one and registers it. With video
     * and an existing renderer, it shows it or keeps it gone and re-attaches it. Without video, it
     * detaches the renderer and clears the window, but keeps the object for reuse.
     */
    private void updateRemoteRenderer(final SipCallSession call, final boolean videoMode) {
        if (remotePreview == null && videoMode) {
            remotePreview = ViERenderer.CreateRenderer(context, true);

            // Sets the height from videoWidth at a 352:288 ratio. For example, a videoWidth of 480
            // gives 480*352/288 = 586 (integer division).
            int height = videoWidth * 352 / 288;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);

            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if (!remoteVideoReady) {
                remotePreview.setVisibility(View.GONE);
            }
            // Index 0 puts the remote view below every other child of renderContainer, so the
            // local window and placeholder stay on top.
            renderContainer.addView(remotePreview, 0, params);
            remotePreview.setOnClickListener(renderClickListener);
            Logger.debug(TAG, "Render window added");

            // Pass the remote video window to the SIP service
			SipService.setVideoWindow(call.getCallId(), remotePreview, false);
        } else if (remotePreview != null && videoMode) {
            if (!remoteVideoReady) {
                remotePreview.setVisibility(View.GONE);
            } else {
                showRemoteFullScreen();
            }

			// Make sure it is attached
            if (remotePreview.getParent() == null) {
                renderContainer.addView(remotePreview, 0);
            }

			// Pass the remote video window to the SIP service
			SipService.setVideoWindow(call.getCallId(), remotePreview, false);
        } else if (remotePreview != null && !videoMode) {
            remotePreview.setVisibility(View.GONE);
            renderContainer.removeView(remotePreview);

			// Detach the remote video window from the SIP service
			SipService.setVideoWindow(call.getCallId(), null, false);
        }
    }

    /**
     * Posts to the UI thread through the activity. It does nothing before initVideo stores an
     * activity.
     */
    private void updateVideoView(final boolean videoMode) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
				public void run() {
                    showLocalPreview(videoMode);
                    if (localWindowLayout != null) {
                        localWindowLayout.setVisibility(videoMode ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Call id -1 with true as the last argument addresses the local window. When hiding, the
     * window is cleared first and the view is made gone 100 ms later. When showing, the
     * placeholder is made gone 500 ms after the preview becomes visible.
     */
    final void showLocalPreview(boolean state) {
        if (localPreview != null) {
            if (state) {
                localPreview.setVisibility(View.VISIBLE);
                if (!previewAttached) {
                    // Preview was detached: stop then start again
					SipService.setVideoWindow(-1, null, true);
					SipService.setVideoWindow(-1, localPreview, true);
                    previewAttached = true;
                } else {
					SipService.setVideoWindow(-1, localPreview, true);
                }
            } else {
				SipService.setVideoWindow(-1, null, true);
                localPreview.postDelayed(new Runnable() {
                    public void run() {
                        localPreview.setVisibility(View.GONE);
                    }
                }, 100L);
            }

            if (state) {
                localPreview.postDelayed(new Runnable() {
                    public void run() {
                        if (localPlaceholder != null) {
                            localPlaceholder.setVisibility(View.GONE);
                        }
                    }
                }, 500L);
            }
        } else {
            Logger.warn(TAG, "No camera preview available to be shown");
        }
    }

    // Switches the remote video between its scaled height and full height
    private void toggleRemoteHeight() {
        if (remotePreview != null && remotePreview.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) remotePreview.getLayoutParams();
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = videoWidth * 352 / 288;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            renderContainer.requestLayout();
        }
    }

    /**
     * Releases the camera before removing the view. It also clears the black background that
     * initVideo set on renderContainer.
     */
    private void removeCameraView() {
        if (cameraView != null) {
            cameraView.release();
            cameraView.setVisibility(View.GONE);
            renderContainer.removeView(cameraView);
            cameraView = null;
            renderContainer.setBackgroundColor(Color.TRANSPARENT); // reset color
        }
    }

	/**
	 * Callers check first that remotePreview is not null. It hides the connecting text, shows the
	 * controls with a new 5 s hide timer, and paints this layout black behind the video.
	 */
	private void showRemoteFullScreen() {
        connectingText.setVisibility(View.GONE);
        remotePreview.setVisibility(View.GONE);

        controlPanel.setVisibility(View.VISIBLE);
        controlBar.setVisibility(View.VISIBLE);
        remotePreview.setVisibility(View.VISIBLE);
        startHideTimer(); // hide after 5 secs
        setBackgroundColor(Color.BLACK); // opaque black
    }

	/**
	 * The enlarge and shrink animations start each other when they end, so one start here keeps
	 * the panel pulsing.
	 */
	public final void showInfoPanel() {
		infoPanel.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.VISIBLE);
		retryText.setVisibility(View.VISIBLE);

		if (animationPending) {
			infoPanel.startAnimation(enlargeAnimation);
			animationPending = false;
		}
	}

	public final void setProgress(int progress) {
		// The value gets a percent sign before it is passed as the format argument; for example,
		// 40 becomes "40%".
		progressText.setText(String.format(getResources().getString(R.string.loading), progress + "%"));
	}

	/**
	 * Must run before startVideo, showLocalVideo and toggleRemoteVideo do anything, since those
	 * check activity. The local window and placeholder are built only while localPreview is null,
	 * which holds at first and again after removeVideoViews.
	 */
	public final void initVideo(CallingActivity activity, int videoWidth, int videoHeight, int screenRotation, CameraListener cameraListener) {
		// Camera Initialization
		this.activity = activity;
		this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        // Local Renderer (self preview)
        if (localPreview == null) {
            Logger.debug(TAG, "Create Local Renderer");
            localPreview = ViERenderer.CreateLocalRenderer(context);
            ViERenderer.setSurfaceRenderCallback(renderCallback);

            // Create Windows Layout
            Resources resources = activity.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.video_preview_width);
            int height = resources.getDimensionPixelSize(R.dimen.video_preview_height);
            int margins = resources.getDimensionPixelSize(R.dimen.video_preview_margins);
            localWindowLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The local window sits at the top right, inset by the margin. It stays gone until
            // updateVideoView shows it.
            params.rightMargin = margins;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.topMargin = margins;
            renderContainer.addView(localWindowLayout, params);
            localWindowLayout.setBackgroundResource(R.drawable.video_preview_background);
            RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(width, height);
            int padding = resources.getDimensionPixelSize(R.dimen.video_preview_padding);
            localWindowLayout.addView(localPreview, 0, previewParams);
            localWindowLayout.setVisibility(View.GONE);

            // Placeholder
            localPlaceholder = new ImageView(activity);
            localPlaceholder.setImageResource(R.drawable.contact_big);
            localPlaceholder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Reuses the same params object, so the placeholder covers the same top-right spot as
            // the local window.
            renderContainer.addView(localPlaceholder, params);
            localPlaceholder.setVisibility(View.GONE);

        } else {
			Logger.debug(TAG, "NO NEED TO Create Local Renderer");
        }

        // Rendering on full screen
        if (screenRotation != 1) {
            if (cameraView == null) {
                // Compute window size
                Camera.Size size = CameraSizeFinder.getInstance().findPreviewSize(this.videoWidth, this.videoHeight);
                // The value -1 equals MATCH_PARENT. If no preview size is found, both values stay
                // -1, the portrait branch skips its scaling, and the camera view fills its parent.
                int previewWidth = -1;
                int previewHeight = -1;
                if (size != null) {
                    previewWidth = size.width;
                    previewHeight = size.height;
                }

                RelativeLayout.LayoutParams params;
                // A landscape size is scaled so its height equals videoWidth, then width and
                // height are swapped in the params. For example, 640x480 with a videoWidth of 480
                // gives params of 480 wide by 640 high.
                if (previewWidth > previewHeight) {
                    // Landscape
                    if (previewHeight != -1) {
                        previewWidth = previewWidth * this.videoWidth / previewHeight;
                        previewHeight = this.videoWidth;
                    }
                    params = new RelativeLayout.LayoutParams(previewHeight, previewWidth);
                } else {
                    // Portrait
                    if (previewWidth != -1) {
                        // For example, 480x640 with a videoWidth of 360 gives a height of
                        // 640*360/480 = 480 and a width of 360.
                        previewHeight = previewHeight * this.videoWidth / previewWidth;
                        previewWidth = this.videoWidth;
                    }
                    params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                }
                cameraView = new CameraView(activity, this.videoWidth, this.videoHeight, cameraListener);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                cameraView.setLayoutParams(params);

                // Show the camera view
                renderContainer.setBackgroundColor(Color.BLACK); // Black opaque background
                // Index 0 keeps the camera view beneath the local window and placeholder.
                renderContainer.addView(cameraView, 0);

            }
        }
    }

    /**
     * call must not be null whenever a remote renderer exists, because updateRemoteRenderer reads
     * its call id.
     */
    public final void stopVideo(SipCallSession call) {
        // Stop rendering local video
        showLocalPreview(false);
        // Stop rendering remote video
        updateRemoteRenderer(call, false);
    }

    public final void startVideo(final SipCallSession call, final boolean videoMode) {
        if (activity != null)
        {
            // The connecting text stays until showRemoteFullScreen hides it, once frames have
            // arrived.
            renderContainer.setOnTouchListener(touchListener);

            // Make sure we don't have a camera view showing
            connectingText.setVisibility(View.VISIBLE);
            removeCameraView();
            // The remote renderer is set up only when the call's media has video. The local window
            // follows videoMode either way.
            if (call != null && call.mediaHasVideo()) {
                updateRemoteRenderer(call, true);
            }
            updateVideoView(videoMode);
            // A selected button means video is off; isVideoEnabled and toggleRemoteVideo read this
            // state.
            toggleButton.setSelected(!videoMode);
            // Queued without cancelling earlier hide messages, so an older message can hide the
            // controls sooner.
            hideHandler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

	public final void setDisplayName(String displayName) {
		nameText.setText(displayName);
	}

	public final void setContact(String displayName, BitmapDrawable avatar) {
		nameText.setText(displayName);
		avatarView.setImageDrawable(avatar);
	}

	/**
	 * Does nothing when no remote renderer exists. When visible is false, it shows the no-video
	 * indicator and the controls, and makes the background transparent again.
	 */
	public final void setRemoteVideoVisible(boolean visible) {
        if (remotePreview != null) {
            if (!visible) {
                noVideoIndicator.setVisibility(View.VISIBLE);

                remotePreview.setVisibility(View.GONE);
                controlBar.setVisibility(View.VISIBLE);
                controlPanel.setVisibility(View.VISIBLE);
				setBackgroundColor(Color.TRANSPARENT);
			} else {
                noVideoIndicator.setVisibility(View.GONE);
                if (!remoteVideoReady) {
                    remotePreview.setVisibility(View.GONE);
                } else {
                    showRemoteFullScreen();
                }
            }
        }
    }

	/**
	 * Shows the info panel with the duration but without the progress and retry texts. It does not
	 * start the pulse animation.
	 */
	public final void showRinging() {
		infoPanel.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.GONE);
		retryText.setVisibility(View.GONE);
		durationText.setVisibility(View.VISIBLE);
	}

	/**
	 * Six specific ids are swapped for paired ids, and any other id is looked up unchanged.
	 * getString throws Resources.NotFoundException for an id with no resource. An empty string
	 * leaves the previous hint in place.
	 */
	public final void setHintText(int status) {
		String text = null;
		int messageId = status;
		// Map a status string to its hint string; other ids are shown as they are
		switch (status) {
		case 2131361874:
			messageId = 2131361880;
			break;
		case 2131361875:
			messageId = 2131361881;
			break;
		case 2131361876:
			messageId = 2131361882;
			break;
		case 2131361877:
			messageId = 2131361883;
			break;
		case 2131361878:
			messageId = 2131361884;
			break;
		case 2131361879:
			messageId = 2131361885;
			break;
        default:
			break;
        }
        text = getResources().getString(messageId);
        if (text != null && text.length() > 0) {
            hintText.setText(text);
        }
    }

	public final void hideInfoPanel() {
		infoPanel.setVisibility(View.GONE);
		animationPending = true;
	}

	/**
	 * Shows the controls without starting a hide timer, so they stay until toggled or until a
	 * message already pending fires.
	 */
	public final void showControls() {
		headerView.setVisibility(View.GONE);
		controlPanel.setVisibility(View.VISIBLE);
		controlBar.setVisibility(View.VISIBLE);
		optionsButton.setVisibility(View.VISIBLE);
		toggleButton.setVisibility(View.VISIBLE);
	}

	public final boolean isControlPanelShown() {
		return controlPanel.getVisibility() == View.VISIBLE;
	}

	/**
	 * localWindowLayout is null before initVideo and after removeVideoViews, so call this only
	 * between them.
	 */
	public final boolean isLocalWindowShown() {
		return localWindowLayout.getVisibility() == View.VISIBLE;
	}

	public final void markPreviewStale() {
		// The next showLocalPreview(true) then resets the local window in SipService before
		// setting it again.
		previewAttached = false;
		if ((renderContainer != null) && (controlPanel.getParent() != null)) {
		}
		if ((localPreview != null) && (localPreview.getVisibility() != View.VISIBLE)) {
		}
	}

	public final void refreshRemoteView() {
		if (remotePreview != null && renderContainer != null) {
			if (controlPanel.getParent() != null) {
			}
		}
	}

	/**
	 * Affects only the direct children of this layout, not nested views. The camera view is
	 * released here; showAll does not restore it, so it needs another initVideo.
	 */
	public final void hideAll() {
        int count = getChildCount();
        for (int x = 0; x < count; x++) {
            getChildAt(x).setVisibility(View.GONE);
        }
        // Remove the camera preview
        removeCameraView();
    }

    public final void showAll() {
        int count = getChildCount();
        // Makes every direct child visible, whatever its state was before hideAll.
        for (int x = 0; x < count; x++) {
            getChildAt(x).setVisibility(View.VISIBLE);
        }
    }

    public final void removeVideoViews() {
        // The views sit in renderContainer. Without localPreview the next initVideo builds the
        // local window and its placeholder again.
        if (localWindowLayout != null) {
            renderContainer.removeView(localWindowLayout);
            renderContainer.removeView(localPlaceholder);
            localWindowLayout = null;
            localPreview = null;
        }

        if (remotePreview != null) {
            renderContainer.removeView(remotePreview);
            // With this null, the next updateRemoteRenderer in video mode creates and registers a
            // new renderer.
            remotePreview = null;
        }

        // Remove the camera view if present
        removeCameraView();
    }

    public final void showLocalVideo() {
        if (activity != null) {
            updateVideoView(true);
        }
    }

    /**
     * Shows or hides only the local window, based on the button's current selection. It does not
     * change the button's selection.
     */
    public final void toggleRemoteVideo() {
        if (activity != null) {
            if (remotePreview != null) {
                boolean selected = toggleButton.isSelected();
                updateVideoView(!selected);
            }
        }
    }

    public final boolean isVideoEnabled() {
		return !toggleButton.isSelected();
	}

	/**
	 * Removes every pending what-1 message, so no queued hide fires.
	 */
	public final void cancelHideTimer() {
		if (hideHandler != null) {
			hideHandler.removeMessages(1);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headerView = findViewById(R.id.call_header);
		controlPanel = findViewById(R.id.controlPanel);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		speakerButton = (ImageView) findViewById(R.id.speakerButton);
		renderContainer = (ViewGroup) findViewById(R.id.background_container);
		nameText = (TextView) findViewById(R.id.nameView);
		hintText = (TextView) findViewById(R.id.statusView);
		toggleButton = (ImageView) findViewById(R.id.cameraButton);
		noVideoIndicator = (ImageView) findViewById(R.id.noVideoIndicator);
		controlBar = (LinearLayout) findViewById(R.id.controlBar);
		optionsButton = (ImageView) findViewById(R.id.optionsButton);
		connectingText = (TextView) findViewById(R.id.connectingText);
		infoPanel = (RelativeLayout) findViewById(R.id.infoPanel);
		progressText = (TextView) findViewById(R.id.progressText);
		retryText = (TextView) findViewById(R.id.retryText);
		retryText.setOnClickListener(retryClickListener);
		durationText = (TextView) findViewById(R.id.durationText);
		enlargeAnimation = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		enlargeAnimation.setFillAfter(true);
		enlargeAnimation.setDuration(300L);
		enlargeAnimation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(final Animation animation) {
				infoPanel.startAnimation(shrinkAnimation);
			}

			public void onAnimationRepeat(final Animation animation) {
			}

			public void onAnimationStart(final Animation animation) {
			}
		});
		shrinkAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shrinkAnimation.setFillAfter(true);
		shrinkAnimation.setDuration(300L);
		shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(final Animation animation) {
				infoPanel.startAnimation(enlargeAnimation);
			}

			public void onAnimationRepeat(final Animation animation) {
			}

			public void onAnimationStart(final Animation animation) {
			}
		});
	}

	/**
	 * Queues one more hide message without removing earlier ones; whichever fires first hides the
	 * controls.
	 */
	public final void startHideTimer() {
		if (hideHandler != null) {
			hideHandler.sendEmptyMessageDelayed(1, 5000L);
		}
	}
}
