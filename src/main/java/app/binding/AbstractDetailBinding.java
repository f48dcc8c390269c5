package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import app.plates.Favorite;

/**
 * Shared view fields for DetailItemBinding and SimpleDetailBinding. The fields are final but may
 * be null: SimpleDetailBinding passes null for searchPanel, itemList, searchEdit and bottomLayout.
 * Code written against this type must check those four.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {

    public final TextView districtView;
    public final View detailsPanel;
    public final ImageView favStarView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;
    public final TextView populationView;
    public final TextView stateView;
    public final RelativeLayout headerLayout;
    public final FlexboxLayout otherCodesLayout;
    public final LinearLayout searchPanel;
    public final RecyclerView itemList;
    public final EditText searchEdit;
    public final TextView countView;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout sideLayout;

    /**
     * Assigned only by the subclasses' setViewModel, and read once per pass in their executeBindings().
     */
    protected Favorite viewModel;

    protected AbstractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView districtView, View detailsPanel, ImageView favStarView, TextView subtitleView,
                                    AppCompatButton actionButton, TextView populationView, TextView stateView,
                                    RelativeLayout headerLayout, FlexboxLayout otherCodesLayout, LinearLayout searchPanel,
                                    RecyclerView itemList, EditText searchEdit, TextView countView, RelativeLayout bottomLayout,
                                    RelativeLayout sideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.districtView = districtView;
        this.detailsPanel = detailsPanel;
        this.favStarView = favStarView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.populationView = populationView;
        this.stateView = stateView;
        this.headerLayout = headerLayout;
        this.otherCodesLayout = otherCodesLayout;
        this.searchPanel = searchPanel;
        this.itemList = itemList;
        this.searchEdit = searchEdit;
        this.countView = countView;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
    }

    /**
     * Accepts null. Both subclasses then pass null text for subtitleView and actionButton on the
     * next pass.
     */
    public abstract void setViewModel(@Nullable Favorite viewModel);

    /** The layout's one variable, viewModel, has the id 1 that setViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 1)
            return false;
        setViewModel((Favorite) variable);
        return true;
    }

    /** The view model is a plain object, so no observed field can change. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
