/*
 * Answers brand and layout questions from static flags in CommonFunction, with no state of its
 * own. Each answer depends only on those flags.
 */
package com.fenrofen.base.util;

import android.content.Context;

import com.fenrofen.base.common.CommonFunction;

/**
 * Brand-specific UI switches, read from the {@link CommonFunction} build flags.
 * CommonFunction.FUC_CUSTOM_UI_TYPE names the brand UI: {@link #UI_TYPE_ARENTI} or
 * {@link #UI_TYPE_FENROFEN}.
 */
public class CustomUiManager {
    /**
     * Compared with CommonFunction.FUC_CUSTOM_UI_TYPE; any other value counts as neither brand.
     */
    private static final int UI_TYPE_ARENTI = 1;
    private static final int UI_TYPE_FENROFEN = 2;

    /**
     * Whether this build shows the Fenrofen brand UI; the same answer as {@link #isFenrofen()}.
     */
    public static final boolean isFenrofen = CommonFunction.FUC_CUSTOM_UI_TYPE == UI_TYPE_FENROFEN;

    /**
     * Returns the field, which is computed once when the class is initialised, so both forms
     * always agree.
     */
    public static boolean isFenrofen() {
        return isFenrofen;
    }

    /**
     * The Arenti brand UI with the old add-device layout (CommonFunction.FUC_TYPE_LAYOUT_ADD 0),
     * which picks the device series from the server's list.
     */
    public static boolean isArentiOldAdd() {
        // Both conditions must hold, so the Fenrofen UI never counts as the old add layout,
        // whatever FUC_TYPE_LAYOUT_ADD holds.
        return CommonFunction.FUC_CUSTOM_UI_TYPE == UI_TYPE_ARENTI && CommonFunction.FUC_TYPE_LAYOUT_ADD == 0;
    }

    /**
     * 1 when the cloud page offers the activation-code exchange (CommonFunction.FUC_CLOUD_ACTIVATION_CODE).
     */
    public static int getShowCloudStorageActivationCode(Context context) {
        // The context is not used. The flag is returned as it is, so a value other than 0 or 1
        // reaches the caller unchanged.
        return CommonFunction.FUC_CLOUD_ACTIVATION_CODE;
    }
}
