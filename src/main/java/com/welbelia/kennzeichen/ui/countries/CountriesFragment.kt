/*
 * Shows a searchable, scrolling list of countries. onCreateView inflates the binding, and
 * onViewCreated then sets up the list, the search field and the observer. Each text change sends
 * the whole query to viewModel.setSearchQuery, and every list the view model emits in countries
 * goes to the adapter through submitList. The binding is nulled in onDestroyView, so the binding!!
 * calls hold only between those two callbacks. On resume the search field takes focus and asks for
 * the soft keyboard, and the keyboard is hidden when the field loses focus.
 */
package com.welbelia.kennzeichen.ui.countries

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchListBinding
import countrylist.CountriesViewModel
import countrylist.CountryAdapter

class CountriesFragment : Fragment() {

    /**
     * This is non-null only while the view exists, so the fragment holds no views after
     * onDestroyView.
     */
    private var binding: SearchListBinding? = null
    private val viewModel: CountriesViewModel by viewModels()
    private lateinit var adapter: CountryAdapter
    private lateinit var searchEditText: EditText

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // This uses the search field's window token, so it needs searchEditText, which setupSearch
        // assigns.
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
    }

    private fun observeCountries() {
        // Because the observer is bound to viewLifecycleOwner, updates stop when the view is
        // destroyed, so the adapter is never fed after the binding is cleared.
        viewModel.countries.observe(viewLifecycleOwner) { countries -> adapter.submitList(countries) }
    }

    //
    // Setup RecyclerView
    // 1. Remove offsets.
    // 2. Disable nested scrolling.
    // 3. Disable animations
    // 4. Use fixed size
    //

    private class ZeroOffsetDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every item gets zero insets on all four sides, so rows sit flush against one another.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    private fun setupRecycler() {
        adapter = CountryAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.apply {
            adapter = this@CountriesFragment.adapter
            this.layoutManager = layoutManager
            // With no item animator, items change without animation when a new list is submitted.
            itemAnimator = null 
            // This tells RecyclerView that changes to the adapter's content do not change the
            // list's own size.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(ZeroOffsetDecoration())
        }
    }

    private fun setupSearch() {
        searchEditText = binding!!.searchInput
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the full current text, not just the changed part.
                viewModel.setSearchQuery(s.toString())
            }
        })

        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SearchListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // SHOW_IMPLICIT is only a request, and the system may choose not to show the keyboard.
        searchEditText.requestFocus()
        val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        setupSearch()
        observeCountries()
    }
}
