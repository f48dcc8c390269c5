/*
 * Shows the privacy policy in a WebView, picking an online or offline URL from string resources
 * depending on whether a network is present, and filling the device language into it. onCreateView
 * builds the URL through getPrivacyUrl, which asks isNetworkAvailable, then loads it with caching
 * off. Once the view exists, setupMenu registers a menu provider tied to the view lifecycle that
 * empties the options menu and makes Up navigate back.
 */
package com.welbelia.kennzeichen.ui.privacy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.countrypicker.ui.IdResIds
import app.countrypicker.ui.LayoutResIds
import app.countrypicker.ui.StringResIds
import java.util.Locale

class PrivacyFragment : Fragment() {
    /**
     * Returns null only when the fragment has no context; otherwise the chosen resource string is
     * used as a format with the language code as its single argument, so a German default locale
     * passes "de".
     */
    private fun getPrivacyUrl(): String? {
        val language = Locale.getDefault().getLanguage()
        val context = this.context
        val urlFormat: String? =
            if (context != null) {
                if (isNetworkAvailable(context)) {
                    context.getString(StringResIds.privacy_url_online)
                } else {
                    context.getString(StringResIds.privacy_url_offline)
                }
            } else {
                null
            }
        return if (urlFormat != null) String.format(urlFormat, language) else null
    }

    /**
     * Counts the device as online when the active network uses Wi-Fi, cellular or Ethernet; only
     * the transport type is checked, not whether the network reaches the internet.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the capabilities of the active network are read, while older releases
        // compare the NetworkInfo type; both paths return false when there is no active network.
        return if (Build.VERSION.SDK_INT >= 23) {
            val net = connectivityManager.activeNetwork ?: return false
            val nc = connectivityManager.getNetworkCapabilities(net) ?: return false
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val active = connectivityManager.activeNetworkInfo
            active != null &&
                (active.type == ConnectivityManager.TYPE_MOBILE ||
                    active.type == ConnectivityManager.TYPE_WIFI ||
                    active.type == ConnectivityManager.TYPE_ETHERNET)
        }
    }

    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // Removes the items already added to the menu, so the policy page shows none
                    // of them.
                    menu.clear()
                }

                override fun onPrepareMenu(menu: Menu) {}

                // Handle the menu selection
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.getItemId()) {
                        // The Up arrow navigates up through the navigation graph; every other id
                        // is also reported as handled.
                        android.R.id.home -> {
                            NavHostFragment
                                .findNavController(this@PrivacyFragment)
                                .navigateUp()
                            true
                        }

                        else -> true
                    }
            },
            this.viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutResIds.fragment_privacy, container, false)

        val webView = view.findViewById<WebView>(IdResIds.web_view)
        // LOAD_NO_CACHE makes the WebView fetch the page from its source on each load instead of
        // reusing a cached copy.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val url = getPrivacyUrl()
        if (url != null) {
            webView.loadUrl(url)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is bound to viewLifecycleOwner with RESUMED, so it is active only while the
        // view is resumed and is removed when the view is destroyed.
        setupMenu()
    }
}
