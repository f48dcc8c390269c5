/*
 * Animates a thumbnail ImageView into a full-size overlay ImageView and back, and navigates to the
 * map for a favorite. bindViews stores the container and overlay views. zoomImageFromThumb
 * computes start bounds from the thumbnail, hides it, and animates the overlay's position and
 * scale. It then sets a click listener on the overlay that runs collapseImage. zoomAnimator holds
 * the running animation, so each new zoom or collapse cancels it first; ZoomAnimationListener uses
 * the two static accessors to restore the thumbnail and clear that field after collapsing.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.mapview.viewmodel.MapViewModel;

import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.plates.AppState;
import app.plates.Favorite;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for screens that zoom a thumbnail into a full-size overlay view and back. bindViews must
 * run before zoomImageFromThumb, or the view fields are still null and the uninitialized-property checks
 * throw.
 */
public abstract class ImageZoomFragment extends BaseMenuFragment {
    /**
     * The container whose visible rectangle is the zoom target, and the origin for both bounds.
     */
    private View fragmentContainer;
    private ImageView expandedImageView;
    private int shortAnimDuration;
    /**
     * The running zoom or collapse animation, or null when idle; the listeners of both clear it.
     */
    private Animator zoomAnimator;

    /**
     * These static accessors let ZoomAnimationListener, a separate class, read the overlay view
     * and clear zoomAnimator.
     */
    public static final ImageView getExpandedImageView(ImageZoomFragment fragment) {
        return fragment.expandedImageView;
    }

    public static final void setZoomAnimator(ImageZoomFragment fragment, Animator animator) {
        fragment.zoomAnimator = animator;
    }

    public final void bindViews(View root, int fragmentContainerId, int expandedImageViewId) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.fragmentContainer = root.findViewById(fragmentContainerId);
        this.expandedImageView = root.findViewById(expandedImageViewId);
        // The platform's short animation time in milliseconds, used for both zoom directions.
        this.shortAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public final void zoomImageFromThumb(final ImageView thumbView, Bitmap zoomedImage) {
        Intrinsics.checkNotNullParameter(thumbView, "thumbView");
        Intrinsics.checkNotNullParameter(zoomedImage, "zoomedImage");
        Animator currentAnimator = this.zoomAnimator;
        if (currentAnimator != null) {
            // Cancelling first lets a running collapse's listener restore the thumbnail and hide
            // the overlay before this call shows the overlay again; a running zoom only has
            // zoomAnimator cleared.
            currentAnimator.cancel();
        }
        ImageView imageView = this.expandedImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView = null;
        }
        imageView.setImageBitmap(zoomedImage);
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        // Both rectangles start in screen coordinates. Subtracting the container's offset below
        // makes them relative to the container's top-left corner.
        thumbView.getGlobalVisibleRect(startBounds);
        View view = this.fragmentContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentContainer");
            view = null;
        }
        view.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        RectF startRect = new RectF(startBounds);
        RectF finalRect = new RectF(finalBounds);
        // widen the start bounds to the aspect ratio of the final bounds
        float finalAspectRatio = finalRect.width() / finalRect.height();
        float startAspectRatio = startRect.width() / startRect.height();
        // startScale makes the final bounds match the start bounds along the matching axis. For
        // example, a 100x50 thumbnail and a 400x800 container have aspect ratios 2 and 0.5, so
        // startScale = 100 / 400 = 0.25.
        float startScale = finalAspectRatio > startAspectRatio ? startRect.height() / finalRect.height() : startRect.width() / finalRect.width();
        if (finalAspectRatio > startAspectRatio) {
            float startWidth = finalRect.width() * startScale;
            float deltaWidth = (startWidth - startRect.width()) / 2;
            startRect.left -= (int) deltaWidth;
            startRect.right += (int) deltaWidth;
        } else {
            // Continuing the example: startHeight = 800 * 0.25 = 200 and deltaHeight = (200 - 50)
            // / 2 = 75. The start rect grows by 75 at top and bottom to 100x200, the same 0.5
            // aspect as the container. The int cast drops any fraction.
            float startHeight = finalRect.height() * startScale;
            float deltaHeight = (startHeight - startRect.height()) / 2.0f;
            startRect.top -= (int) deltaHeight;
            startRect.bottom += (int) deltaHeight;
        }
        // The thumbnail is hidden, not removed, so it keeps its layout space and comes back when
        // ZoomAnimationListener resets its alpha.
        thumbView.setAlpha(0.0f);
        ImageView imageView3 = this.expandedImageView;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView3 = null;
        }
        imageView3.setVisibility(View.VISIBLE);
        ImageView imageView4 = this.expandedImageView;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView4 = null;
        }
        // The pivot sits at the top-left corner, so scaling grows from the same corner that X and
        // Y animate, and the overlay matches the computed rectangle at every frame.
        imageView4.setPivotX(0.0f);
        ImageView imageView5 = this.expandedImageView;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView5 = null;
        }
        imageView5.setPivotY(0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ImageView imageView6 = this.expandedImageView;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView6 = null;
        }
        // X, Y and both scales run together, from the widened start rectangle to the container
        // bounds.
        AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(imageView6, View.X, startRect.left, finalRect.left));
        ImageView imageView7 = this.expandedImageView;
        if (imageView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView7 = null;
        }
        AnimatorSet.Builder builder2 = builder.with(ObjectAnimator.ofFloat(imageView7, View.Y, startRect.top, finalRect.top));
        ImageView imageView8 = this.expandedImageView;
        if (imageView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView8 = null;
        }
        AnimatorSet.Builder builder3 = builder2.with(ObjectAnimator.ofFloat(imageView8, View.SCALE_X, startScale, 1.0f));
        ImageView imageView9 = this.expandedImageView;
        if (imageView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView9 = null;
        }
        builder3.with(ObjectAnimator.ofFloat(imageView9, View.SCALE_Y, startScale, 1.0f));
        animatorSet.setDuration(this.shortAnimDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // This listener only clears the field. The collapse uses ZoomAnimationListener, which also
        // restores the thumbnail.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ImageZoomFragment.this.zoomAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ImageZoomFragment.this.zoomAnimator = null;
            }
        });
        animatorSet.start();
        // Stored so the collapse click or another zoom can cancel it.
        this.zoomAnimator = animatorSet;
        ImageView imageView10 = this.expandedImageView;
        if (imageView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView10 = null;
        }
        imageView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The tap reuses the startRect and startScale captured here, so the overlay
                // collapses back to where this zoom began, even if the thumbnail has moved since.
                ImageZoomFragment.collapseImage(ImageZoomFragment.this, startRect, startScale, thumbView, view2);
            }
        });
    }

    private static final void collapseImage(ImageZoomFragment fragment, RectF startRect, float startScale, ImageView thumbView, View view) {
        Animator currentAnimator = fragment.zoomAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        AnimatorSet collapseAnimators = new AnimatorSet();
        ImageView imageView = fragment.expandedImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView = null;
        }
        // Single-value ofFloat animates from each property's current value, so a collapse started
        // mid-zoom continues smoothly from wherever the overlay is.
        AnimatorSet.Builder builder = collapseAnimators.play(ObjectAnimator.ofFloat(imageView, View.X, startRect.left));
        ImageView imageView2 = fragment.expandedImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView2 = null;
        }
        AnimatorSet.Builder builder2 = builder.with(ObjectAnimator.ofFloat(imageView2, View.Y, startRect.top));
        ImageView imageView3 = fragment.expandedImageView;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView3 = null;
        }
        AnimatorSet.Builder builder3 = builder2.with(ObjectAnimator.ofFloat(imageView3, View.SCALE_X, startScale));
        ImageView imageView4 = fragment.expandedImageView;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView4 = null;
        }
        builder3.with(ObjectAnimator.ofFloat(imageView4, View.SCALE_Y, startScale));
        collapseAnimators.setDuration(fragment.shortAnimDuration);
        collapseAnimators.setInterpolator(new DecelerateInterpolator());
        collapseAnimators.addListener(new ZoomAnimationListener(thumbView, fragment));
        collapseAnimators.start();
        fragment.zoomAnimator = collapseAnimators;
    }

    public final void gotoMap(Favorite adminEntity, NavDirections action, int popUpToId) {
        Intrinsics.checkNotNullParameter(adminEntity, "adminEntity");
        Intrinsics.checkNotNullParameter(action, "action");
        FragmentActivity activity = getActivity();
        // Nothing happens when the fragment has no activity.
        if (activity != null) {
            MapViewModel mapViewModel = new ViewModelProvider(activity).get(MapViewModel.class);
            // The entity is highlighted and selected on the activity-scoped MapViewModel before
            // navigating, so the destination can read it from the same activity.
            mapViewModel.setHighlighted(true);
            mapViewModel.selectEntity(adminEntity, activity);
            Boolean bdata = (Boolean) AppState.Companion.getInstance().getProData().getValue();
            // navigation options popping the back stack up to popUpToId
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(popUpToId, bdata != null ? bdata.booleanValue() : false, false).build();
            NavHostFragment.findNavController(this).navigate(action, navOptions);
        }
    }
}
