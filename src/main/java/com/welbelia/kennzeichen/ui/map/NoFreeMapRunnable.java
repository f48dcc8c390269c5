/*
 * Shows the no-free-map upgrade dialog through the fragment's parent manager for non-pro users. An
 * IllegalStateException from showing it, such as when the fragment is detached, is swallowed, so
 * the dialog is skipped.
 */
package com.welbelia.kennzeichen.ui.map;

import app.dialog.UpgradeDialogFragment;

import app.countrypicker.ui.StringResIds;

final class NoFreeMapRunnable implements Runnable {
    final MapFragment fragment;

    NoFreeMapRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            UpgradeDialogFragment dlg = new UpgradeDialogFragment(StringResIds.stringResNoFreeMapTitle, StringResIds.stringResNoFreeMapMessage, true);
            dlg.show(fragment.getParentFragmentManager(), "NoFreeMap");
        } catch (IllegalStateException e) {
        }
    }
}
