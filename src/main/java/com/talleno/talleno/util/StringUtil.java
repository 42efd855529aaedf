package com.talleno.talleno.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isPhoneNm(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String formatMoney(String amount, int decimals) {
        if (isEmpty(amount)) {
            amount = "0";
        }
        return new BigDecimal(amount).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatFloatStr(String value, int decimals) {
        return formatMoney(value, decimals);
    }

    /** 把 start..end 的文字设为 color(0 不改颜色)和 textSize(dp) */
    public static void addColorAndSize(TextView tv, int start, int end, int color, int textSize) {
        SpannableString span = new SpannableString(tv.getText());
        if (color != 0) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /** 银行卡号:16-19位数字并通过Luhn校验 */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            int d = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
