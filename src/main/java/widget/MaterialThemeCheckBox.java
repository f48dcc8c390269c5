/*
 * A check box that can tint its button from the current theme colors. The constructor wraps the
 * context with the Material theme overlay, applies an explicit buttonTint attribute if one is
 * present, and stores the useMaterialThemeColors flag without applying it. onAttachedToWindow
 * applies the theme tint when the flag is set and no tint is present. The computed tint list is
 * cached on first use and reused afterwards.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import app.theme.ThemeColors;

public class MaterialThemeCheckBox extends AppCompatCheckBox {
  private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * Row order matters: ColorStateList picks the first row that matches the view's state, and each
   * row lines up with the same index in the colors array built below.
   */
  private static final int[][] tintStates = new int[][] {
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };
  private ColorStateList themeTintList;
  private boolean useMaterialThemeColors;

  public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, R.attr.checkboxStyle);
  }

  /**
   * Built once from colorControlActivated, colorOnSurface and colorSurface, so later theme changes
   * do not rebuild it. Each color is blended with the surface color using factor 1.0 for enabled
   * checked, 0.54 for enabled unchecked and 0.38 for both disabled rows.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (this.themeTintList == null) {
      int checkedColor = ThemeColors.getViewColor(this, R.attr.colorControlActivated);
      int uncheckedColor = ThemeColors.getViewColor(this, R.attr.colorOnSurface);
      int backgroundColor = ThemeColors.getViewColor(this, R.attr.colorSurface);
      int[] colors = new int[tintStates.length];
      colors[0] = ThemeColors.blendColors(backgroundColor, checkedColor, 1.0f);
      colors[1] = ThemeColors.blendColors(backgroundColor, uncheckedColor, 0.54f);
      colors[2] = ThemeColors.blendColors(backgroundColor, uncheckedColor, 0.38f);
      colors[3] = ThemeColors.blendColors(backgroundColor, uncheckedColor, 0.38f);
      this.themeTintList = new ColorStateList(tintStates, colors);
    }
    return this.themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Re-applies the theme tint on attach only when the flag is set and the button tint list is null,
    // so a non-null result is left untouched.
    if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false clears the tint to null, which also removes a tint set from the buttonTint
   * attribute.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }

  public MaterialThemeCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
    Context themedContext = getContext();
    TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet,
        R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);
    if (typedArray.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this,
          MaterialResources.getColorStateList(themedContext, typedArray, R.styleable.MaterialCheckBox_buttonTint)
      );
    }
    // Defaults to false when the attribute is absent.
    this.useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
    typedArray.recycle();
  }
}
