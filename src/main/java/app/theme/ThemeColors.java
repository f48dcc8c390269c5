/*
 * Resolves theme and style attributes to colors or color state lists, and does small color
 * arithmetic on ARGB ints. Attribute lookups go through MaterialAttributes. A resolved TypedValue
 * becomes a color through its resource id when it has one, and otherwise through its raw data. The
 * -Or and -OrNull variants tolerate a missing attribute, while getStyleColor, getViewColor and
 * blendViewColors throw instead.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeColors {
    public static int withAlpha(int color, int alpha) {
        // alpha scales the color's existing alpha rather than replacing it, with integer division.
        // Alpha 128 on an opaque color gives 255*128/255 = 128, while the same 128 on a color
        // already at alpha 128 gives 16384/255 = 64.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int getThemeColorOr(Context context, int attrResId, int fallbackColor) {
        Integer resolvedColor = resolveColorOrNull(context, attrResId);
        return resolvedColor != null ? resolvedColor : fallbackColor;
    }

    public static int getStyleColor(Context context, int styleResId, String attributeName) {
        return resolveTypedColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, styleResId, attributeName));
    }

    public static int getViewColor(View view, int attrResId) {
        return resolveTypedColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrResId));
    }

    public static int getViewColorOr(View view, int attrResId, int fallbackColor) {
        // Falls back instead of throwing when the attribute is missing.
        return getThemeColorOr(view.getContext(), attrResId, fallbackColor);
    }

    public static Integer resolveColorOrNull(Context context, int attrResId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        return typedValue != null ? resolveTypedColor(context, typedValue) : null;
    }

    public static ColorStateList resolveColorStateListOr(Context context, int attrResId, ColorStateList fallbackColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        ColorStateList resolved = typedValue != null ? resolveTypedColorStateList(context, typedValue) : null;
        return resolved != null ? resolved : fallbackColor;
    }

    public static ColorStateList resolveColorStateListOrNull(Context context, int attrResId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        if (typedValue == null) {
            return null;
        }
        // Unlike resolveTypedColorStateList, an inline data value of 0 (transparent black) returns
        // null here instead of a transparent list.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        }
        if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        }
        return null;
    }

    public static boolean isLightColor(int color) {
        // The int 0 is never light. Otherwise luminance ignores alpha and must exceed 0.5: white
        // (1.0) is light, but mid gray 0xFF808080 (about 0.216) is not.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * The argument order is the reverse of ColorUtils.compositeColors, which takes the foreground
     * first.
     */
    public static int compositeOver(int background, int foreground) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColors(int base, int overlay, float ratio) {
        // ratio scales the overlay's own alpha before compositing. A ratio of 0.25 on an opaque
        // overlay gives round(63.75) = 64, and a ratio of 1 keeps it unchanged.
        int overlayAlpha = Math.round(Color.alpha(overlay) * ratio);
        return compositeOver(base, ColorUtils.setAlphaComponent(overlay, overlayAlpha));
    }

    public static int blendViewColors(View view, int baseAttr, int overlayAttr, float ratio) {
        return blendColors(getViewColor(view, baseAttr), getViewColor(view, overlayAttr), ratio);
    }

    private static int resolveTypedColor(Context context, TypedValue typedValue) {
        // A nonzero resourceId names a color resource read through the context's theme. Otherwise
        // the attribute held an inline color in data.
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }

    private static ColorStateList resolveTypedColorStateList(Context context, TypedValue typedValue) {
        return typedValue.resourceId != 0 ? ContextCompat.getColorStateList(context, typedValue.resourceId) : ColorStateList.valueOf(typedValue.data);
    }
}
