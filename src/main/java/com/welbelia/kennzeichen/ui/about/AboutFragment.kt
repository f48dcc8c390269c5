/*
 * Builds the about screen, with app name and version, upgrade and purchase-history actions, a
 * feedback email, clickable links and a navigation shortcut. onCreateView inflates the layout,
 * stores the upgrade section and name text in lateinit fields and attaches every click handler.
 * onResume reads those fields, so it relies on onCreateView having run first. Pro status from
 * AppState.instance.proData picks both the shown name and whether the upgrade section is hidden.
 * The emailRequested flag allows only one feedback chooser per resume, and onViewCreated installs
 * a menu provider that clears the options menu and handles Up.
 */
package com.welbelia.kennzeichen.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.welbelia.kennzeichen.KennzeichenApp
import com.welbelia.kennzeichen.R
import app.dialog.UpgradeDialogFragment
import navigation.FragmentUtils
import app.plates.AppState
import version.AppVersionInfo

class AboutFragment : Fragment() {

    /**
     * Set on the first feedback tap and cleared in onResume, so two quick taps open only one
     * chooser until the screen resumes again.
     */
    private var emailRequested = false
    private lateinit var upgradeLayout: LinearLayout
    private lateinit var appNameTextView: TextView

    /**
     * Only an explicit true counts as pro, so a null proData, for example before it is first set,
     * gives the plain name.
     */
    private fun getAppName(): String {
        return getString(if (AppState.instance.proData.value == true)
                R.string.app_name_pro else R.string.app_name)
    }

    /**
     * The subject takes the form "<name> V<versionName> (<code>) (Android: <release> - Device:
     * <manufacturer> <model>)". With no attached context, nothing happens.
     */
    private fun sendFeedbackEmail() {
        val context = context
        if (context != null) {
            var appName = getAppName()
            try {
                val packageInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                appName += " V" + packageInfo.versionName + " (" + AppVersionInfo.versionCode(
                        packageInfo
                ) + ")"
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package lookup fails, only the version part is skipped, and the Android
                // and device suffix is still appended.
                e.printStackTrace()
            }

            val androidVersion = Build.VERSION.RELEASE
            val device = Build.MANUFACTURER + " " + Build.MODEL

            appName += " (Android: $androidVersion - Device: $device)"

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf("feedback@vendor.example")
            )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            // createChooser lets the user pick a handler, and the catch turns a missing email app
            // into a short toast instead of a crash.
            try {
                startActivity(
                        Intent.createChooser(
                                emailIntent,
                                getString(R.string.stringResSendFeedback)
                        )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                        context,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows "<name> <versionName> (<code>)", for example "<name> 2.1 (42)" for version 2.1 with
     * code 42.
     */
    private fun updateVersionText() {
        var version = ""
        try {
            val context = context
            if (context != null) {
                val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                version =
                    packageInfo.versionName + " (" + AppVersionInfo.versionCode(packageInfo) + ")"
                version = getAppName() + " " + version 
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // With no context or a failed lookup, version stays empty, so the text is cleared rather
        // than left stale.
        appNameTextView.text = version
    }

    /**
     * Tying the provider to viewLifecycleOwner at RESUMED adds it while the view is resumed and
     * removes it below that state.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(
                object : MenuProvider {

                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menu.clear()
                    }

                    override fun onMenuItemSelected(item: MenuItem): Boolean {
                        // Handle the menu selection
                        if (item.itemId == android.R.id.home) {
                            findNavController().navigateUp()
                        }
                        // Returning true for every item marks all selections as handled, including
                        // those that are not Up.
                        return true
                    }

                    override fun onMenuClosed(menu: Menu) {}
                },
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
        )
    }

    private fun showUpgradeDialog() {
        val dialog = UpgradeDialogFragment(
                R.string.upgradeTitle,
                R.string.upgradeMessage,
                false
        )
        // The fragment is shown through parentFragmentManager under the tag "upgradeToPro".
        dialog.show(parentFragmentManager, "upgradeToPro")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.about, container, false)

        // Separate upgrade layout
        upgradeLayout = root.findViewById(R.id.upgradeLayout)

        // Click on upgrade button -> show upgrade dialog 
        val upgradeButton = root.findViewById<Button>(R.id.upgradeButton)
        upgradeButton.setOnClickListener { showUpgradeDialog() }

        // Click on purchase history -> query purchase history or show upgrade dialog (if not upgraded)
        root.findViewById<TextView>(R.id.purchaseText).setOnClickListener {
            // If the fragment is detached, activity is null and the tap is ignored. The
            // application object is cast to KennzeichenApp to reach its purchase manager.
            activity?.let {
                val app = it.application as KennzeichenApp
                val purchaeManager = app.getPurchaseManager()
                if (purchaeManager.isPurchased) {
                    purchaeManager.queryPurchaseHistory(it)
                } else {
                    showUpgradeDialog()
                }
            }
        }

        // Make links clickable
        root.findViewById<TextView>(R.id.descriptionText).movementMethod =
                LinkMovementMethod.getInstance()
        root.findViewById<TextView>(R.id.linkText).movementMethod =
                LinkMovementMethod.getInstance()
    
        appNameTextView = root.findViewById(R.id.appNameText)

        // Click on email -> send email
        root.findViewById<View>(R.id.feedbackView).setOnClickListener {
            if (!emailRequested) {
                emailRequested = true
                sendFeedbackEmail()
            }
        }

        root.findViewById<TextView>(R.id.navigateText).setOnClickListener {
            activity?.let {
                val navController =
                        FragmentUtils.findController(
                                it,
                                R.id.nav_host
                        )
                // If no nav controller is found for nav_host, the tap does nothing.
                navController?.navigate(R.id.navigationTarget)
            }
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        emailRequested = false
        // This only hides the section and never shows it again, so once pro is seen it stays
        // hidden for the life of this view.
        if (AppState.instance.proData.value == true) {
            upgradeLayout.visibility = View.GONE
        }
        // This runs on every resume, so the name reflects any pro change since the screen was last
        // shown.
        updateVersionText()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
    }
}
