/*
 * Binds the main screen layout: a ConstraintLayout root with a fragment container, a bottom
 * navigation bar and an optional footer view. inflate creates the layout detached, attaches it
 * only on request, and passes the root to bind. bind requires the first two views and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding {
    public final FragmentContainerView fragmentContainer;

    public final BottomNavigationView bottomNavigation;

    public final View footerView;
    private final ConstraintLayout rootView;
    /**
     * Set from the same cast of rootView as the private root, so contentLayout and getRoot()
     * return the same object.
     */
    public final ConstraintLayout contentLayout;

    private MainLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            FragmentContainerView fragmentContainer,
            BottomNavigationView bottomNavigation,
            View footerView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        this.footerView = footerView;
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        // attachToRoot is applied through addView rather than passed to the inflater, so bind
        // always receives the ConstraintLayout root. A true flag with a null root throws
        // NullPointerException.
        View rootView = inflater.inflate(LayoutResIds.mainLayout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static MainLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = IdResIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = IdResIds.bottomNavigation;
                BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                if (bottomNavigation != null) {
                    // Not required; may be null.
                    id = IdResIds.footerView;
                    // No null check follows, so the block is never left from here. Callers must
                    // test footerView for null before using it.
                    View footerView = ViewBindings.findChildViewById(rootView, id);
                    return new MainLayoutBinding(
                            (ConstraintLayout) rootView,
                            contentLayout,
                            fragmentContainer,
                            bottomNavigation,
                            footerView
                    );
                }
            }
        }
        // Reached only when fragmentContainer or bottomNavigation is missing, because once both
        // are found the method always returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
