/*
 * Dialog that lets the user pick one of three countries (DE, AT, CH) and applies the choice to the
 * activity-scoped CountryCodeViewModel. onCreateView fetches that view model, wires each option
 * row to onCountryClick with its code, and hides the pro hints for pro users. A click either
 * selects the country, shows the not-available upgrade dialog, or does neither, and then always
 * dismisses this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import adapter.SearchViewModel;

import app.countrypicker.ui.BoolResIds;
import app.countrypicker.ui.CountryCodeViewModel;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import app.countrypicker.ui.StringResIds;

import app.plates.AppState;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySelectionDialog extends DialogFragment {
    /**
     * Activity-scoped, so the selection reaches every screen that reads CountryCodeViewModel from
     * the same activity. It stays null if the view was created without an activity.
     */
    private CountryCodeViewModel mainViewModel;

    private final void bindCountryOption(View root, String code, int optionId) {
        LinearLayout option = root.findViewById(optionId);
        // Each row captures its own code in the lambda, so all three rows share one click handler.
        option.setOnClickListener(view -> onCountryClick(code, view));
    }

    private void onCountryClick(String code, View clickedView) {
        Boolean bdata = AppState.Companion.getInstance().getProData().getValue();
        // Throws if the pro value has not been set yet, unlike onCreateView, which treats null as
        // not pro.
        Intrinsics.checkNotNull(bdata);
        if (bdata.booleanValue()) {
            FragmentActivity act = requireActivity();
            Intrinsics.checkNotNullExpressionValue(act, "requireActivity(...)");
            SearchViewModel searchViewModel = new ViewModelProvider(act).get(SearchViewModel.class);
            // The search query is cleared before the new country is selected, so a filter typed
            // for the old country does not carry over to the new one.
            searchViewModel.setSearchQuery("");
            CountryCodeViewModel countryCodeViewModel = mainViewModel;
            if (countryCodeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                countryCodeViewModel = null;
            }
            countryCodeViewModel.selectCountry(code);
        } else if (!Intrinsics.areEqual(code, "DE")) {
            androidx.fragment.app.FragmentManager fm = requireActivity().getSupportFragmentManager();
            UpgradeDialogFragment dial = new UpgradeDialogFragment(StringResIds.countryNotAvailableTitle, StringResIds.countryNotAvailableMessage, false);
            dial.show(fm, "CountryNotAvailabel");
        }
        // Reached on every path, so the picker closes after any tap on a country row.
        dismiss();
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity act = getActivity();
        if (act != null) {
            mainViewModel = new ViewModelProvider(act).get(CountryCodeViewModel.class);
        }
        View root = inflater.inflate(LayoutResIds.dialogSelectCountry, container, false);
        Intrinsics.checkNotNull(root);
        bindCountryOption(root, "DE", IdResIds.optionGermany);
        bindCountryOption(root, "AT", IdResIds.optionAustria);
        bindCountryOption(root, "CH", IdResIds.optionSwitzerland);
        Boolean bdata = AppState.Companion.getInstance().getProData().getValue();
        if (bdata != null && bdata.booleanValue()) {
            TextView proHint = root.findViewById(IdResIds.proHint);
            proHint.setVisibility(View.GONE);
            TextView proHintDetail = root.findViewById(IdResIds.proHintDetail);
            proHintDetail.setVisibility(View.GONE);
        }
        RelativeLayout viewDismiss = root.findViewById(IdResIds.dismissArea);
        viewDismiss.setOnClickListener(v -> dismissOnClick(v));
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside cancels the dialog, in addition to the dismissArea tap handler set in
        // onCreateView.
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    @Override
    public int getTheme() {
        return BoolResIds.dialogTheme;
    }
}
