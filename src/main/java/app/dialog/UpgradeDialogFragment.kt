/*
 * Shows an upgrade offer as a dialog: the title and description come from resource ids stored in
 * the arguments, and the buy button shows the purchase manager's formatted price. The buy and
 * restore clicks go to the app's purchase manager and then dismiss. Tapping the content area or
 * outside the dialog closes it, and onDismiss may then navigate up. The view binding is only valid
 * between onCreateView and onDestroyView.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.DialogButtonsBinding
import app.countrypicker.ui.BoolResIds
import app.countrypicker.ui.IdResIds
import app.countrypicker.ui.StringResIds
import com.welbelia.kennzeichen.KennzeichenApp
import navigation.FragmentUtils

class UpgradeDialogFragment() : DialogFragment() {

    // Kept in the arguments, so the system can create the dialog again after a rotation or a
    // process restore.
    constructor(titleRes: Int, descriptionRes: Int, finishOnDismiss: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("titleRes", titleRes)
            putInt("descriptionRes", descriptionRes)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    /**
     * Each getter reads the arguments on every access, so requireArguments throws if the fragment
     * was built with the no-argument constructor and never given arguments.
     */
    private val titleRes get() = requireArguments().getInt("titleRes")
    private val descriptionRes get() = requireArguments().getInt("descriptionRes")
    private val finishOnDismiss get() = requireArguments().getBoolean("finishOnDismiss")

    private var binding: DialogButtonsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView has cleared
     * binding.
     */
    private val localBinding get() = binding!!

    private fun restorePurchase() {
        // When the fragment is no longer attached, activity is null and the click does nothing.
        val currentActivity = activity ?: return
        val purchaseManager = (currentActivity.application as KennzeichenApp).purchaseManager
        if (purchaseManager.isPurchased) {
            purchaseManager.queryPurchaseHistory(currentActivity)
            dismiss()
        }
    }

    private fun buyUpgrade() {
        val currentActivity = activity ?: return
        val purchaseManager = (currentActivity.application as KennzeichenApp).purchaseManager
        if (purchaseManager.isPurchased) {
            purchaseManager.launchPurchaseFlow(currentActivity)
            dismiss()
        }
    }

    override fun getTheme(): Int {
        // DialogFragment reads this theme when onCreateDialog builds the dialog.
        return BoolResIds.dialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only when finishOnDismiss is set does closing this dialog also navigate up (leave the
        // screen) with the controller found under IdResIds.controllerId.
        if (!finishOnDismiss) return
        // Both exception types from the lookup or navigateUp are swallowed, so dismissing this
        // dialog never throws from here.
        try {
            val currentActivity = activity
            if (currentActivity != null) {
                FragmentUtils.findController(currentActivity, IdResIds.controllerId)?.navigateUp()
            }
        } catch (ex: IllegalStateException) {
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // An outside touch cancels the dialog, which also dismisses it, so onDismiss runs as it
        // does for the close tap.
        dialog.setCanceledOnTouchOutside(true)
        // Must happen before any content view is set on the window; the layout supplies its own
        // titleView instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonsBinding.inflate(inflater, container, false)
        localBinding.buyButton.setOnClickListener(this::onBuyClick)
        // Tapping the content area dismisses the dialog along the same path as an outside touch.
        localBinding.contentLayout.setOnClickListener(this::onCloseClick)
        localBinding.restoreView.setOnClickListener(this::onRestoreClick)
        localBinding.titleView.setText(titleRes)
        localBinding.descriptionView.apply {
            setText(descriptionRes)
            // Lets a description longer than the view's height scroll inside the TextView.
            movementMethod = ScrollingMovementMethod()
        }
        val price = (activity?.application as KennzeichenApp).purchaseManager.formattedPrice
        val upgradePriceFormat = getString(StringResIds.upgradePriceFormat)
        // For example, a format of "Upgrade for %s" with a price of "€1.99" gives the label
        // "Upgrade for €1.99".
        localBinding.buyButton.text = String.format(
            upgradePriceFormat, price
        )
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        binding = null
    }

    /**
     * The unused view parameter makes this match View.OnClickListener for the method references
     * above.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRestoreClick(view: View) {
        restorePurchase()
    }

    private fun onBuyClick(view: View) {
        buyUpgrade()
    }

}
