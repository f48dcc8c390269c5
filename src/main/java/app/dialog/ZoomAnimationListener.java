/*
 * Listener for ImageZoomFragment's collapse animation. It makes the thumbnail visible again, hides
 * the overlay, and clears the fragment's running animator through the fragment's static accessors.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class ZoomAnimationListener extends AnimatorListenerAdapter {
    final ImageView thumbView;
    final ImageZoomFragment fragment;

    ZoomAnimationListener(ImageView thumbView, ImageZoomFragment fragment) {
        this.thumbView = thumbView;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.thumbView.setAlpha(1.0f);
        ImageView imageView = ImageZoomFragment.getExpandedImageView(this.fragment);
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView = null;
        }
        imageView.setVisibility(View.GONE);
        ImageZoomFragment.setZoomAnimator(this.fragment, null);
    }

    /**
     * Cancel does the same as end, so a collapse interrupted by a new zoom still leaves the
     * thumbnail visible and the overlay hidden before the new zoom shows it. If both callbacks
     * run, the state is the same.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.thumbView.setAlpha(1.0f);
        ImageView imageView = ImageZoomFragment.getExpandedImageView(this.fragment);
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedImageView");
            imageView = null;
        }
        imageView.setVisibility(View.GONE);
        ImageZoomFragment.setZoomAnimator(this.fragment, null);
    }
}
