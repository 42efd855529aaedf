/*
 * Formats interest-rate and sale-progress fields read from a product JSONObject, and maps a
 * corner-type code to a drawable resource.
 */
package com.talleno.talleno.widge;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.R;

public class ProductUtil {

    /**
     * "8.0%" for a fixed rate, "6.0%~9.0%" for a range, then "+1.0%" when there is an award rate.
     */
    public static String getProductInterest(JSONObject product) {
        Double fixedInterest = product.getDouble("interest");
        // A missing or zero interest switches to the range form. For example, interest 0 with
        // bounds 6.0 and 9.0 gives "6.0%~9.0%".
        String s = fixedInterest == null || fixedInterest == 0
                ? product.getDouble("minInterest") + "%~" + product.getDouble("maxInterest") + "%"
                : fixedInterest + "%";
        Double award = product.getDouble("awardInterest");
        // Only a positive award is appended. For example, 8.0 with an award of 1.5 gives
        // "8.0%+1.5%".
        if (award != null && award > 0) {
            s += "+" + award + "%";
        }
        return s;
    }

    public static String getProductInterestString(JSONObject product) {
        return getProductInterest(product);
    }

    public static Float getSaleProcess(JSONObject product) {
        // A missing ratio reads as 0, and any other value is returned unscaled.
        Double finishRatio = product.getDouble("finishRatio");
        if (finishRatio == null) {
            return 0.f;
        }
        return finishRatio.floatValue();
    }

    public static int getProductTypeResource(String cornerType) {
        if ("1".equals(cornerType)) {
            return R.drawable.corner_new;
        }
        if ("2".equals(cornerType)) {
            return R.drawable.corner_hot;
        }
        // 0 means no corner drawable, for any code other than "1" and "2".
        return 0;
    }
}
