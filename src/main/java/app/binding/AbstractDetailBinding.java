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
 * be null: SimpleDetailBinding passes null for tagLayout, itemList, searchEdit and bottomLayout.
 * Code written against this type must check those four.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {

    public final TextView titleView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;
    public final TextView footerView;
    public final TextView dateView;
    public final RelativeLayout headerLayout;
    public final FlexboxLayout flexLayout;
    public final LinearLayout tagLayout;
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
                                    TextView titleView, View dividerView, ImageView iconView, TextView subtitleView,
                                    AppCompatButton actionButton, TextView footerView, TextView dateView,
                                    RelativeLayout headerLayout, FlexboxLayout flexLayout, LinearLayout tagLayout,
                                    RecyclerView itemList, EditText searchEdit, TextView countView, RelativeLayout bottomLayout,
                                    RelativeLayout sideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.flexLayout = flexLayout;
        this.tagLayout = tagLayout;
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
